/*
 * Each test seeds Collage_1.jpg, reads its file path from the MediaStore DATA column and opens
 * ImageShareScreen with that path in the imagePath extra. It then clicks buttons by id and checks
 * the intents, toasts and dialogs that follow. install() adds an app that accepts shared images.
 * Turning activity checks on makes a start with no resolving app throw, which is how the per-app
 * buttons reach their toasts. Shared streams are matched to the image by the uri's last path
 * segment against the file name.
 */
package com.example.collagemakereditor

import android.app.Application
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.example.collagemakereditor.Activity.HomeScreen
import com.example.collagemakereditor.Activity.ImageShareScreen
import com.example.collagemakereditor.ScreenChecks.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The share screen over a saved collage: the share buttons, home and the back dialog. */
@RunWith(RobolectricTestRunner::class)
class ShareScreenTest {
    /**
     * path is set in start() for each test; screen is set by open() and is the target of every
     * tap().
     */
    private lateinit var path: String
    private lateinit var screen: ImageShareScreen

    @Before
    fun start() {
        // FileProvider keeps the storage roots it first saw, and each test has its own storage folder.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as HashMap<*, *>).clear() }
        TestHost.start()
        TestHost.grantPermissions()
        val id = TestHost.seedPhoto("Collage_1.jpg", folder = "Pictures/Collage Maker Editor/")
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        // use closes the cursor after reading column 0 of the first row.
        path = TestHost.context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
    }

    private fun open(imagePath: String = path): ImageShareScreen {
        // imagePath is the extra the screen reads its file from; open(other) points it at a
        // missing file.
        val intent = Intent(TestHost.context, ImageShareScreen::class.java).putExtra("imagePath", imagePath)
        screen = Robolectric.buildActivity(ImageShareScreen::class.java, intent).setup().get()
        return screen
    }

    /** An app on the phone that takes shared images. */
    private fun install(packageName: String) {
        val component = ComponentName(packageName, "$packageName.ShareActivity")
        val packages = shadowOf(TestHost.context.packageManager)
        packages.addActivityIfNotPresent(component)
        // Accepts ACTION_SEND of any image type, with the DEFAULT category that implicit starts
        // require.
        packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        })
    }

    private fun tap(id: Int) = screen.findViewById<View>(id).performClick()

    private fun streamOf(intent: Intent) = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)

    @Test
    fun eachShareButtonWithoutItsAppShowsItsToast() {
        // Only an app outside the three named packages is installed, so each button must show its
        // own toast and nothing may start.
        install("com.example.gallery")
        shadowOf(TestHost.context as Application).checkActivities(true)
        open()

        tap(R.id.instagramShare)
        assertEquals("Instagram is not installed", ShadowToast.getTextOfLatestToast())
        tap(R.id.whatsup_share)
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())
        tap(R.id.facebook_share)
        assertEquals("Facebook is not installed", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun anInstalledAppGetsTheImageDirectly() {
        install("com.instagram.android")
        install("com.whatsapp")
        shadowOf(TestHost.context as Application).checkActivities(true)
        open()

        tap(R.id.instagramShare)
        val instagram = shadowOf(screen).nextStartedActivity
        tap(R.id.whatsup_share)
        val whatsapp = shadowOf(screen).nextStartedActivity

        // Each intent is addressed to its app's package, WhatsApp's as ACTION_SEND, and no toast
        // may appear.
        assertEquals(listOf("com.instagram.android", "com.whatsapp"), listOf(instagram.`package`, whatsapp.`package`))
        assertEquals(Intent.ACTION_SEND, whatsapp.action)
        assertEquals(File(path).name, streamOf(instagram)!!.lastPathSegment)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun facebookIsPickedAmongTheSharingAppsInAChooser() {
        install("com.example.gallery")
        // Activity checks stay off here. The Facebook button must start a chooser whose wrapped
        // send is fixed to the Facebook package.
        install("com.facebook.katana")
        open()

        tap(R.id.facebook_share)

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.facebook.katana", send.`package`)
        assertEquals(File(path).name, streamOf(send)!!.lastPathSegment)
    }

    @Test
    fun moreSendsTheImageToAnyApp() {
        open()

        tap(R.id.more)

        val send = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNull(send.`package`)
        assertEquals("image/*", send.type)
        assertEquals(File(path).name, streamOf(send)!!.lastPathSegment)
    }

    @Test
    fun homeOpensTheHomeScreenAndClosesThisOne() {
        open()

        // Home must start HomeScreen and finish this screen.
        tap(R.id.home_btn)

        assertEquals(HomeScreen::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    private fun dialogButton(id: Int): TextView = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById(id)!!

    @Test
    fun backAsksWhereNoGoesHomeAndYesClosesTheScreen() {
        open()

        tap(R.id.back)
        // No on the back dialog goes home but keeps this screen open, and the dialog closes.
        dialogButton(R.id.no_btn).performClick()
        assertEquals(HomeScreen::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertFalse(screen.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The hardware back key must show the dialog again; Yes then finishes the screen without
        // starting anything.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        dialogButton(R.id.yes_Btn).performClick()
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aMissingImageShowsTheNotFoundToast() {
        // A file next to the real one that does not exist: the load must end in the not-found
        // toast and leave the image view empty.
        open(File(path).parent + "/none.jpg")

        // The toast comes after a background load, so the looper is run until it appears.
        waitUntil { ShadowToast.getLatestToast() != null }

        assertEquals("Image not found", ShadowToast.getTextOfLatestToast())
        assertNull(screen.shareImageview!!.drawable)
    }
}
