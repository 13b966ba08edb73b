/*
 * Drives HomeScreen under Robolectric. Each test builds the activity with home(), clicks a view by
 * id and lets the main looper run. It then checks what the activity started, showed or asked for
 * through Robolectric's shadows. Handlers added by installHandler decide whether an intent
 * resolves, so one test can cover both the toast for no matching app and the intent that starts
 * when an app can take it. Permission prompts are answered by hand through lastRequestedPermission
 * and onRequestPermissionsResult. The last test puts a loaded ad on the shared
 * InterstitialAdManager and clears it in finally, whatever the asserts do.
 */
package com.example.collagemakereditor

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import com.example.collagemakereditor.Activity.HomeScreen
import com.example.collagemakereditor.Activity.MyWorkScreen
import com.example.collagemakereditor.AdsManager.InterstitialAdManager
import com.example.collagemakereditor.Fragments.GalleryFragment
import com.example.collagemakereditor.Fragments.ImgeChooserFragment
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.Utils.HelperClass
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home screen: drawer dialogs, back and exit, the Collage button's way to the gallery, My Work. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private fun home(): HomeScreen {
        // TestHost.start() runs before the build so its setup is in place when onCreate runs;
        // setup() takes the activity through create, start, resume and visible.
        TestHost.start()
        return Robolectric.buildActivity(HomeScreen::class.java).setup().get()
    }

    private fun drawerDialog(home: HomeScreen, item: Int): AlertDialog {
        // getLatestDialog returns the newest dialog seen, so if this click shows none an earlier
        // dialog comes back; with no dialog at all the cast throws.
        home.findViewById<View>(item).performClick()
        TestHost.idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.tap(id: Int) {
        // The !! fails the test when the dialog layout lacks the id; idling lets posted work such
        // as dismissals and activity starts finish before the caller asserts.
        findViewById<View>(id)!!.performClick()
        TestHost.idle()
    }

    /** Installs an app that answers [action] for [scheme] links (or any data when null). */
    private fun installHandler(action: String, scheme: String? = null, type: String? = null) {
        // Each call adds another filter to the same fixed component. A second call with another
        // scheme therefore widens one app rather than adding a new one.
        val component = ComponentName("com.other.app", "com.other.app.Main")
        val pm = shadowOf(TestHost.context.packageManager)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(action).apply {
            // Implicit startActivity resolution matches only filters that carry CATEGORY_DEFAULT,
            // so without it the handler would never be found.
            addCategory(Intent.CATEGORY_DEFAULT)
            scheme?.let { addDataScheme(it) }
            type?.let { addDataType(it) }
        })
    }

    @Test
    fun rateUsOpensTheStoreElseTheWebListing() {
        val home = home()
        // With activity checks on, starting an intent that no installed activity resolves throws.
        // With only an https handler present, the Yes tap must end on the web listing.
        shadowOf(home.application).checkActivities(true)
        installHandler(Intent.ACTION_VIEW, "https")
        val rate = drawerDialog(home, R.id.rate_us)
        rate.tap(R.id.yes_Btn)
        assertFalse(rate.isShowing)
        val web = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertTrue(web.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))

        // Once market links resolve too, the same Yes tap starts the store link instead.
        installHandler(Intent.ACTION_VIEW, "market")
        drawerDialog(home, R.id.rate_us).tap(R.id.yes_Btn)
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.startsWith("market://details?id="))
    }

    @Test
    fun shareAppSendsTheStoreLinkWhenAnAppCanTakeIt() {
        val home = home()
        // No ACTION_SEND handler exists yet, so the click must show the no-app toast and start
        // nothing.
        home.findViewById<View>(R.id.share_app).performClick()
        assertEquals("There is no app available for this task", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)

        // The filter's data type has to be text/plain to match the type the share intent carries.
        installHandler(Intent.ACTION_SEND, type = "text/plain")
        home.findViewById<View>(R.id.share_app).performClick()
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id="))
    }

    @Test
    fun moreAppsAndPrivacyPolicyDialogs() {
        val home = home()
        // Nothing is installed here, so Yes on More Apps ends in the same no-app toast.
        drawerDialog(home, R.id.more_app).tap(R.id.yes_Btn)
        assertEquals("There is no app available for this task", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)

        val policy = drawerDialog(home, R.id.privacy_policy)
        policy.tap(R.id.no_btn)
        assertFalse(policy.isShowing)
        assertNull(shadowOf(home).nextStartedActivity)
        // Activity checks are off in this test, so the https start is recorded even though no
        // handler is installed.
        drawerDialog(home, R.id.privacy_policy).tap(R.id.yes_Btn)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("https://"))
    }

    @Test
    fun backClosesTheDrawerFirstThenAsksToExit() {
        val home = home()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opening the drawer animates. Without frames() drawing and advancing the clock, isOpen
        // would still be false.
        home.findViewById<View>(R.id.drawer).performClick()
        frames(home)
        assertTrue(drawer.isOpen)

        // First back: the open drawer takes it, and no exit dialog may appear.
        pressBack(home)
        frames(home)
        assertFalse(drawer.isOpen)
        assertNull(ShadowDialog.getLatestDialog())

        // Second back, with the drawer shut, shows the exit dialog; No must leave the activity
        // running.
        pressBack(home)
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(exit.isShowing)
        exit.tap(R.id.no_btn)
        assertFalse(exit.isShowing)
        assertFalse(home.isFinishing)
    }

    /** Draws the screen for a second, as the display would, so the drawer's slide runs. */
    private fun frames(home: HomeScreen) {
        // The decor view has a nonzero size only because setup() laid it out; createBitmap throws
        // for a width or height of zero.
        val root = home.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // 60 draws at 16 ms each advance the main looper about 0.96 s in total, enough for the
        // slide to settle.
        repeat(60) {
            root.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private fun pressBack(home: HomeScreen) {
        // Back is sent as a down and up pair, as a real key press makes; Activity handles back on
        // the up after tracking the down.
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        TestHost.idle()
    }

    @Test
    fun collageAsksPermissionsThenGalleryChoiceOpensTheGallery() {
        val home = home()
        // The remote-config key is stored before the click so the collage path reads it when it
        // runs.
        SharedPrefrenceAUtils.saveString(home, "KEY_COLLAGE_GALLERY_OPEN_INTERSITIAL", "1")
        home.findViewById<View>(R.id.collage).performClick()
        val asked = shadowOf(home).lastRequestedPermission
        // The prompt must ask for READ_MEDIA_IMAGES then CAMERA, and the chooser must not open
        // until they are answered.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        assertTrue(home.supportFragmentManager.fragments.none { it is ImgeChooserFragment })

        // Granting first keeps the permission state the activity can query in line with the
        // granted result passed next.
        TestHost.grantPermissions()
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        TestHost.idle()
        val chooser = home.supportFragmentManager.fragments.filterIsInstance<ImgeChooserFragment>().single()
        assertEquals("collage", chooser.screentype)

        // Choosing Gallery must remove the chooser and place a GalleryFragment in
        // gallery_fragment_container, limited to MAX_COLLAGE images.
        chooser.binding.gallery.performClick()
        TestHost.idle(1)
        val gallery: GalleryFragment = HelperClass.getGalleryFragment(home)!!
        assertEquals(R.id.gallery_fragment_container, (gallery.requireView().parent as View).id)
        assertTrue(home.supportFragmentManager.fragments.none { it is ImgeChooserFragment })
        assertEquals(GalleryFragment.MAX_COLLAGE, gallery.limitMax)
    }

    /** The user taps Allow: the system grants and answers the activity's last request. */
    private fun allow(home: HomeScreen) {
        // Robolectric records the request but delivers no answer, so the callback is called
        // directly with every permission granted.
        val asked = shadowOf(home).lastRequestedPermission
        TestHost.grantPermissions()
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        TestHost.idle()
    }

    @Test
    fun editorAndMyWorkGoOnOnceThePermissionsAreAllowed() {
        val home = home()
        home.findViewById<View>(R.id.editor).performClick()
        allow(home)
        assertEquals("editor", home.supportFragmentManager.fragments.filterIsInstance<ImgeChooserFragment>().single().screentype)

        // Revoking both permissions makes the My Work click ask again, so allow() answers a fresh
        // request.
        shadowOf(home.application).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        home.findViewById<View>(R.id.mywork).performClick()
        allow(home)
        assertEquals(MyWorkScreen::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun myWorkOpensMyWorkScreenAfterTheChooserWasClosed() {
        TestHost.grantPermissions()
        val home = home()
        SharedPrefrenceAUtils.saveString(home, "KEY_MY_WORK_INTERSITIAL", "1")
        home.findViewById<View>(R.id.collage).performClick()
        TestHost.idle()
        // Back on the chooser's dialog must dismiss it and remove the fragment, so My Work then
        // goes straight to MyWorkScreen.
        home.supportFragmentManager.fragments.filterIsInstance<ImgeChooserFragment>().single().requireDialog().onBackPressed()
        TestHost.idle(1)
        assertTrue(home.supportFragmentManager.fragments.none { it is ImgeChooserFragment })

        home.findViewById<View>(R.id.mywork).performClick()
        TestHost.idle(1)
        assertEquals(MyWorkScreen::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun myWorkOpensAndTheAdDialogClosesWhenTheScreenIsPausedBeforeTheAd() {
        TestHost.grantPermissions()
        val home = home()
        SharedPrefrenceAUtils.saveString(home, "KEY_MY_WORK_INTERSITIAL", "1")
        val ads = InterstitialAdManager.instance!!
        // With a loaded ad, the My Work click shows the ad dialog first. activityPaused(true) then
        // stands for the screen pausing before the ad shows.
        ads.mInterstitialAd = TestHost.loadedAd()
        try {
            home.findViewById<View>(R.id.mywork).performClick()
            assertTrue(InterstitialAdManager.dialog!!.isShowing)
            ads.activityPaused(true)
            TestHost.idle(1)

            // Even though it paused, the screen must still open MyWorkScreen and close the ad
            // dialog.
            assertEquals(MyWorkScreen::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
            assertFalse(InterstitialAdManager.dialog!!.isShowing)
        } finally {
            // The ad and the paused flag live on the shared manager instance, so both are reset
            // for later tests.
            ads.mInterstitialAd = null
            ads.activityPaused(false)
        }
    }
}
