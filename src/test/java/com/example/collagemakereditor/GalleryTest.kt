/*
 * Robolectric tests of the gallery fragment as HomeScreen hosts it: albums read from the media
 * store, photos picked inside an album, the footer that counts and lists the picks, and Next
 * handing the picks to CollageScreen. Three photos are seeded before each test, two in Holiday and
 * one in Camera, whose id is kept. The gallery is either added directly with a feature set on
 * HomeScreen or reached through a home button and the chooser. The last test swaps in a media
 * store provider that counts open cursors or refuses every query.
 */
package com.example.collagemakereditor

import android.content.Intent
import android.database.Cursor
import android.database.CursorWrapper
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.example.collagemakereditor.Activity.CollageScreen
import com.example.collagemakereditor.Activity.HomeScreen
import com.example.collagemakereditor.Fragments.GalleryFragment
import com.example.collagemakereditor.Fragments.ImgeChooserFragment
import com.example.collagemakereditor.ScreenChecks.layout
import com.example.collagemakereditor.Utils.GalleryViewItem
import com.example.collagemakereditor.Utils.HelperClass
import mediastore.MediaStoreProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The gallery as HomeScreen hosts it: albums from the media store, picking, the footer and Next. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    /**
     * Id of the one Camera photo, used to check which photos an album or a started intent holds.
     */
    private var green = 0L
    private lateinit var controller: ActivityController<HomeScreen>
    private val home: HomeScreen get() = controller.get()

    @Before
    fun start() {
        TestHost.start()
        TestHost.grantPermissions()
        TestHost.seedPhoto("red.png", Color.RED, folder = "Pictures/Holiday/")
        TestHost.seedPhoto("blue.png", Color.BLUE, folder = "Pictures/Holiday/")
        green = TestHost.seedPhoto("green.png", Color.GREEN, folder = "DCIM/Camera/")
        controller = Robolectric.buildActivity(HomeScreen::class.java).setup()
    }

    private fun gallery(feature: String): GalleryFragment {
        // ActiveFeature is static on HomeScreen, so it is set before the fragment is added for the
        // gallery to read it.
        HomeScreen.ActiveFeature = feature
        return HelperClass.addGalleryFragment(home, R.id.gallery_fragment_container, null).also { layout() }
    }

    /** Through the home button and the chooser's Gallery, as the user gets there. */
    private fun galleryFromHome(button: Int): GalleryFragment {
        home.findViewById<View>(button).performClick()
        layout()
        // Exactly one chooser must be open; its Gallery entry then opens the gallery fragment.
        home.supportFragmentManager.fragments.filterIsInstance<ImgeChooserFragment>().single().binding.gallery.performClick()
        TestHost.idle(1)
        return HelperClass.getGalleryFragment(home)!!
    }

    private val GalleryFragment.grid: GridView get() = requireView().findViewById(R.id.gridView)
    private fun GalleryFragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()
    private fun GalleryFragment.items() = (0 until grid.adapter.count).map { grid.adapter.getItem(it) as GalleryViewItem }

    private fun GalleryFragment.tap(position: Int): View {
        layout()
        // getChildAt counts only visible children, so the adapter position is offset by the first
        // visible one.
        val cell = grid.getChildAt(position - grid.firstVisiblePosition)
        grid.performItemClick(cell, position, position.toLong())
        layout()
        return cell
    }

    /**
     * Taps the first item whose folder name matches; a missing name gives -1, and the tap then
     * fails.
     */
    private fun GalleryFragment.openAlbum(name: String) = tap(items().indexOfFirst { it.folderName == name })
    private fun GalleryFragment.next(): Intent {
        requireView().findViewById<View>(R.id.gallery_next).performClick()
        // Next must start CollageScreen, and the intent is returned for its extras.
        return shadowOf(home).nextStartedActivity.also { assertEquals(CollageScreen::class.java.name, it.component!!.className) }
    }

    private val View.badge: TextView get() = findViewById(R.id.textViewSelectedItemCount)
    private val View.removeIcon: View get() = findViewById(R.id.remove_image)

    @Test
    fun albumsComeFromTheMediaStoreAnAlbumShowsItsPhotosAndBackStepsOut() {
        val gallery = gallery("collage")
        val albums = mapOf("Holiday" to "2", "Camera" to "1")
        // Album items carry the folder name and the photo count as text: Holiday 2, Camera 1.
        assertEquals(albums, gallery.items().associate { it.folderName to it.count })

        gallery.openAlbum("Holiday")
        assertEquals("Holiday", gallery.text(R.id.textView_header))
        assertEquals(2, gallery.items().size)
        // Items inside an album have an empty folder name, and the Camera photo must not be among
        // them.
        assertTrue(gallery.items().all { it.folderName.isEmpty() && it.imageIdForThumb != green })

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back returns to the album list with the same counts; the second removes the
        // gallery fragment.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        layout()
        assertEquals("Gallery", gallery.text(R.id.textView_header))
        assertEquals(albums, gallery.items().associate { it.folderName to it.count })
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        layout()
        assertNull(HelperClass.getGalleryFragment(home))
    }

    @Test
    fun picksAreCountedOnTheCellAndInTheFooterAndTheRemoveIconTakesOneOff() {
        val gallery = gallery("collage")
        gallery.openAlbum("Holiday")

        // The same cell tapped twice, then another cell once: the cell's badge shows 2 and the
        // footer counts 3.
        gallery.tap(0)
        val cell = gallery.tap(0)
        gallery.tap(1)

        assertEquals("2", cell.badge.text.toString())
        assertEquals(View.VISIBLE, cell.badge.visibility)
        assertEquals(View.VISIBLE, cell.removeIcon.visibility)
        assertEquals("(3)", gallery.text(R.id.gallery_delete_all))

        // Each remove takes off one pick; at zero the badge turns invisible and the remove icon
        // gone, leaving the footer at (1).
        cell.removeIcon.performClick()
        assertEquals("1", cell.badge.text.toString())
        cell.removeIcon.performClick()
        assertEquals(View.INVISIBLE, cell.badge.visibility)
        assertEquals(View.GONE, cell.removeIcon.visibility)
        assertEquals("(1)", gallery.text(R.id.gallery_delete_all))
    }

    @Test
    fun aTapPastTheLimitOnlyShowsTheLimitToast() {
        val gallery = gallery("collage")
        gallery.openAlbum("Holiday")
        // MAX_COLLAGE taps on one cell raise no toast; the next tap only shows the limit toast and
        // the footer stays at (9).
        repeat(GalleryFragment.MAX_COLLAGE) { gallery.tap(0) }
        assertNull(ShadowToast.getLatestToast())

        gallery.tap(1)

        assertEquals("You can select at most 9 photos", ShadowToast.getTextOfLatestToast())
        assertEquals("(9)", gallery.text(R.id.gallery_delete_all))
    }

    @Test
    fun theFooterCountOffersRemoveAllWhichClearsThePicks() {
        val gallery = gallery("collage")
        gallery.openAlbum("Holiday")
        val cell = gallery.tap(0)
        gallery.tap(1)

        // Tapping the footer count reveals remove all, which clears every pick and hides itself
        // again.
        gallery.requireView().findViewById<View>(R.id.gallery_delete_all).performClick()
        val removeAll = gallery.requireView().findViewById<View>(R.id.gallery_remove_all)
        assertEquals(View.VISIBLE, removeAll.visibility)
        removeAll.performClick()

        assertEquals("(0)", gallery.text(R.id.gallery_delete_all))
        assertEquals(View.INVISIBLE, cell.badge.visibility)
        assertEquals(View.INVISIBLE, removeAll.visibility)
        // With nothing picked, Next shows a toast and starts no activity.
        gallery.requireView().findViewById<View>(R.id.gallery_next).performClick()
        assertEquals("Select at least 1 photo", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun collageChooserGalleryAndNextOpenCollageScreenWithThePickedPhotos() {
        val gallery = galleryFromHome(R.id.collage)
        gallery.openAlbum("Holiday")
        // Picked in the order 1 then 0; the ids array must keep that order, not the grid's.
        gallery.tap(1)
        gallery.tap(0)

        val started = gallery.next()

        val ids = gallery.items().map { it.imageIdForThumb }
        assertArrayEquals(longArrayOf(ids[1], ids[0]), started.getLongArrayExtra("photo_id_list"))
        assertArrayEquals(intArrayOf(0, 0), started.getIntArrayExtra("photo_orientation_list"))
        // The extras' defaults are true, so false means the flags were put in as false.
        assertFalse(started.getBooleanExtra("is_free_style", true))
        assertFalse(started.getBooleanExtra("is_editor", true))
    }

    @Test
    fun freeStyleHandsTheFreeStyleFlagOn() {
        val gallery = galleryFromHome(R.id.freestyle)
        gallery.openAlbum("Camera")
        gallery.tap(0)

        // The default is false, so true means free style set the flag.
        assertTrue(gallery.next().getBooleanExtra("is_free_style", false))
    }

    @Test
    fun inTheEditorOneTapOpensCollageScreenWithThatPhoto() {
        val gallery = gallery("editor")
        // The editor gallery hides Next: one tap in an album starts CollageScreen with that
        // photo's id and is_editor true, and the cell shows no badge.
        assertEquals(View.GONE, gallery.requireView().findViewById<View>(R.id.gallery_next).visibility)
        gallery.openAlbum("Camera")

        val cell = gallery.tap(0)

        val started = shadowOf(home).nextStartedActivity
        assertEquals(CollageScreen::class.java.name, started.component!!.className)
        assertArrayEquals(longArrayOf(green), started.getLongArrayExtra("photo_id_list"))
        assertTrue(started.getBooleanExtra("is_editor", false))
        assertEquals(View.GONE, cell.badge.visibility)
    }

    @Test
    fun comingBackToTheGalleryStartsWithNothingPicked() {
        val gallery = gallery("collage")
        gallery.openAlbum("Holiday")
        gallery.tap(0)

        // Leaving and coming back to the screen must reset the footer to (0) and every item's pick
        // count to zero.
        controller.pause().stop().restart().start().resume()
        layout()

        assertEquals("(0)", gallery.text(R.id.gallery_delete_all))
        assertTrue(gallery.items().all { it.selectedItemCount == 0 })
    }

    @Test
    fun afterScrollingDownTheCellsOfRemovedPicksLoseTheirBadges() {
        // Thirty photos make the Trip album longer than one screen, so its last cells exist only
        // after scrolling.
        repeat(30) { TestHost.seedPhoto("trip$it.png", folder = "Pictures/Trip/") }
        val gallery = gallery("collage")
        gallery.openAlbum("Trip")
        gallery.grid.smoothScrollToPosition(29)
        // smoothScrollToPosition runs later, so the test waits until position 29 is on screen.
        ScreenChecks.waitUntil { gallery.grid.lastVisiblePosition == 29 }
        val one = gallery.tap(29)
        val two = gallery.tap(28)

        // Both ways of removing a pick, the cell's icon and remove all, must hide the badge of a
        // cell reached by scrolling.
        one.removeIcon.performClick()
        assertEquals(View.INVISIBLE, one.badge.visibility)
        gallery.requireView().findViewById<View>(R.id.gallery_delete_all).performClick()
        gallery.requireView().findViewById<View>(R.id.gallery_remove_all).performClick()
        assertEquals(View.INVISIBLE, two.badge.visibility)
    }

    @Test
    fun theFooterStripSwipesSidewaysToTheLastPick() {
        val gallery = gallery("collage")
        gallery.openAlbum("Holiday")
        // Nine picks make the footer strip wider than the screen, so its last child starts out of
        // view.
        repeat(GalleryFragment.MAX_COLLAGE) { gallery.tap(0) }
        val footer = gallery.requireView().findViewById<ViewGroup>(R.id.selected_image_linear)
        val last = footer.getChildAt(footer.childCount - 1)
        assertFalse(last.getGlobalVisibleRect(Rect()))

        val at = IntArray(2).also { footer.getLocationInWindow(it) }
        val y = at[1] + footer.height / 2f
        val x = home.window.decorView.width - 10f
        // A swipe through the decor view at the footer's vertical centre, from 10 pixels inside
        // the right edge to x 10, with events 50 ms apart.
        listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x - 100, MotionEvent.ACTION_MOVE to 10f,
            MotionEvent.ACTION_UP to 10f).forEachIndexed { i, (action, ex) ->
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, i * 50L, action, ex, y, 0))
        }
        layout()
        assertTrue(last.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun aRotationClosesTheChooserAndTheButtonOpensItAgain() {
        // The chooser opened before the recreate must be gone after it, and the collage button
        // must still lead to a working gallery.
        home.findViewById<View>(R.id.collage).performClick()
        layout()
        controller.recreate()
        layout()
        assertTrue(home.supportFragmentManager.fragments.none { it is ImgeChooserFragment })
        assertNotNull(galleryFromHome(R.id.collage))
    }

    /** The media store counting the cursors it hands out that are still open, or refusing as without the permission. */
    class WatchedMediaStore : MediaStoreProvider() {
        /**
         * Throws a SecurityException while refused; otherwise counts the cursor as open and wraps
         * it.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            if (refused) throw SecurityException("Permission Denial: reading the media store")
            open++
            return object : CursorWrapper(super.query(uri, projection, selection, args, sort)) {
                // Counted down only on the first close, so a cursor closed twice does not go below
                // its real count.
                override fun close() { if (!isClosed) open--; super.close() }
            }
        }

        /**
         * Kept in the companion, so the count and refusal are shared by every instance and must be
         * reset by the test.
         */
        companion object { var open = 0; var refused = false }
    }

    @Test
    fun theGalleryClosesItsQueryAndARefusedQueryGivesAnEmptyGallery() {
        // Registers the counting provider under the media authority before the gallery queries.
        Robolectric.setupContentProvider(WatchedMediaStore::class.java, "media")
        WatchedMediaStore.open = 0
        WatchedMediaStore.refused = false
        assertEquals(2, gallery("collage").items().size)
        // After the album list loads, every cursor the gallery opened must be closed again.
        assertEquals(0, WatchedMediaStore.open)

        WatchedMediaStore.refused = true
        // With the query refused, the gallery must come up empty rather than fail.
        assertEquals(0, gallery("collage").items().size)
    }
}
