/*
 * Checks MyWorkScreen and SlidersScreen against images written to the MediaStore by
 * TestHost.seedPhoto. Only photos under appFolder are expected in the grid. myWork() waits for the
 * screen's dialog to hide as the sign that loading has finished. slider() follows a grid tap to
 * the intent it starts and builds SlidersScreen from that intent. delete() plays the system's part
 * in a delete request, removing the row itself on confirm, then sends the result back through the
 * activity result registry.
 */
package com.example.collagemakereditor

import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.example.collagemakereditor.Activity.MyWorkScreen
import com.example.collagemakereditor.Activity.SlidersScreen
import com.example.collagemakereditor.ScreenChecks.waitUntil
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My Work lists the app's saved images; the slider names, shares and deletes them. */
@RunWith(RobolectricTestRunner::class)
class MyWorkTest {
    /**
     * The relative path of the app's own saved images; photos seeded in any other folder must stay
     * out of the grid.
     */
    private val appFolder = "Pictures/Collage Maker Editor/"

    @Before
    fun start() {
        TestHost.start()
        TestHost.grantPermissions()
    }

    /**
     * getLatestDialog returns null if the screen showed no dialog during setup, and the check then
     * throws, so the screen is expected to show one while it loads.
     */
    private fun myWork(): MyWorkScreen = Robolectric.buildActivity(MyWorkScreen::class.java).setup().get()
        .also { waitUntil { !ShadowDialog.getLatestDialog().isShowing } }

    /**
     * The MediaStore content uri for a row id, which is the form the share and delete intents are
     * compared against.
     */
    private fun uri(id: Long): Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

    /** Taps the saved image at position and opens the slider that tap starts. */
    private fun slider(myWork: MyWorkScreen, position: Int): SlidersScreen {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // then fails the test; the caller idles first where needed.
        myWork.binding.recyclerview.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = shadowOf(myWork).nextStartedActivity
        assertEquals(SlidersScreen::class.java.name, intent.component!!.className)
        // The slider is built from the exact intent the tap started, so it gets the same extras;
        // idling lets its pages load.
        return Robolectric.buildActivity(SlidersScreen::class.java, intent).setup().get().also { TestHost.idle() }
    }

    private val SlidersScreen.name: String get() = findViewById<TextView>(R.id.file_name).text.toString()

    @Test
    fun withNothingSavedTheEmptyAnimationShows() {
        // A photo in another folder only: the grid must still count as empty.
        TestHost.seedPhoto("holiday.png", folder = "Pictures/Holiday/")

        val screen = myWork()

        assertEquals(View.VISIBLE, screen.binding.emptylottie.visibility)
        assertEquals(View.GONE, screen.binding.recyclerview.visibility)
    }

    @Test
    fun theSavedImagesAreListedAndATapOpensTheSliderOnIt() {
        TestHost.seedPhoto("holiday.png", folder = "Pictures/Holiday/")
        TestHost.seedPhoto("one.jpg", Color.RED, folder = appFolder)
        TestHost.seedPhoto("two.jpg", Color.BLUE, folder = appFolder)

        val screen = myWork()

        assertEquals(View.VISIBLE, screen.binding.recyclerview.visibility)
        assertEquals(View.GONE, screen.binding.emptylottie.visibility)
        // The grid's order is not asserted, so names are compared as a set. The slider must then
        // follow list order: position 1 shows names[1], and paging to 0 shows names[0].
        val names = screen.adapter.list.map { it.name }
        assertEquals(setOf("one.jpg", "two.jpg"), names.toSet())
        TestHost.idle()
        val slider = slider(screen, 1)
        assertEquals(names[1], slider.name)

        slider.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(0, false)
        TestHost.idle()
        assertEquals(names[0], slider.name)
    }

    @Test
    fun shareSendsTheShownImage() {
        val id = TestHost.seedPhoto("one.jpg", folder = appFolder)
        val slider = slider(myWork(), 0)

        slider.findViewById<View>(R.id.share).performClick()

        val chooser = shadowOf(slider).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser must wrap an ACTION_SEND whose stream is the content uri of the seeded row
        // id.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(uri(id), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    /** Asks to delete the shown image and answers as the system's dialog; returns the uri asked for. */
    private fun delete(slider: SlidersScreen, confirm: Boolean): Uri {
        slider.findViewById<View>(R.id.delete).performClick()
        // The delete click registers an IntentSender request whose code is needed to answer it.
        // The uri being deleted is read from the clip data of the intent the application starts.
        val request = shadowOf(slider).lastIntentSenderRequest
        val asked = shadowOf(TestHost.context as Application).nextStartedActivity
        val uri = asked.clipData!!.getItemAt(0).uri
        // On confirm the test removes the row itself, as the system dialog would; the result code
        // is then sent to the slider.
        if (confirm) TestHost.context.contentResolver.delete(uri, null, null)
        slider.activityResultRegistry.dispatchResult(request.requestCode,
            if (confirm) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        TestHost.idle()
        return uri
    }

    @Test
    fun aConfirmedDeleteRemovesTheImageAndItsPage() {
        TestHost.seedPhoto("one.jpg", folder = appFolder)
        TestHost.seedPhoto("two.jpg", folder = appFolder)
        val screen = myWork()
        val slider = slider(screen, 0)
        // Takes the first two grid items as (uri, name) pairs, and throws if there are fewer than
        // two. The slider opened on item 0, so item 1 is the one kept.
        val (shown, kept) = screen.adapter.list.map { it.uri to it.name }

        val uri = delete(slider, confirm = true)

        // The deleted uri must be the shown page's; the pager drops to one page showing the kept
        // name, and the slider stays open.
        assertEquals(shown.first, uri)
        assertEquals(1, slider.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        assertEquals(kept.second, slider.name)
        assertFalse(slider.isFinishing)

        // Deleting the last page must finish the slider. Pausing and resuming My Work reloads it,
        // and its empty animation shows.
        delete(slider, confirm = true)
        assertTrue(slider.isFinishing)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(View.VISIBLE, screen.binding.emptylottie.visibility)
    }

    @Test
    fun aCancelledDeleteKeepsTheImage() {
        TestHost.seedPhoto("one.jpg", folder = appFolder)
        val screen = myWork()
        val slider = slider(screen, 0)

        // A cancel must leave the page, the name and, after My Work resumes, the grid list
        // unchanged.
        delete(slider, confirm = false)

        assertEquals(1, slider.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        assertEquals("one.jpg", slider.name)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(listOf("one.jpg"), screen.adapter.list.map { it.name })
    }

    @Test
    fun aReturnGathersTheRowsApartFromTheShownGrid() {
        TestHost.seedPhoto("one.jpg", folder = appFolder)
        val screen = myWork()
        TestHost.seedPhoto("two.jpg", folder = appFolder)

        // The background step of a return, before its result reaches the grid.
        screen.getData()
        assertEquals(1, screen.adapter.itemCount)

        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(setOf("one.jpg", "two.jpg"), screen.adapter.list.map { it.name }.toSet())
    }
}
