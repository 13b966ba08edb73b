/*
 * Robolectric tests that drive CollageScreen from the photo ids and orientations it is opened
 * with, through what its collage view draws, to the file its save writes. Photos are seeded into
 * the media store first, and the screen is then opened on their ids. Colours are read back by
 * sampling pixels at quarter points, where each photo of a two-photo layout is expected to sit.
 * The save test follows one saved file through a media store query, the share screen's preview and
 * My Work's list.
 */
package com.example.collagemakereditor

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import com.example.collagemakereditor.Activity.CollageScreen
import com.example.collagemakereditor.Activity.ImageShareScreen
import com.example.collagemakereditor.Activity.MyWorkScreen
import com.example.collagemakereditor.ScreenChecks.assertColour
import com.example.collagemakereditor.ScreenChecks.pixels
import com.example.collagemakereditor.ScreenChecks.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** CollageScreen's core: the picked photos, the layout picker, and save into the media store, My Work and the share screen. */
@RunWith(RobolectricTestRunner::class)
class CollageSaveTest {

    @Before
    fun start() {
        // Every test starts from TestHost's start with permissions granted, before any photo is
        // seeded or any screen is opened.
        TestHost.start()
        TestHost.grantPermissions()
    }

    /**
     * Opens CollageScreen on the given media store ids; orientations defaults to one zero per id,
     * so only tests that need rotation pass it.
     */
    private fun collage(vararg ids: Long, orientations: IntArray = IntArray(ids.size)) =
        TestHost.openCollage(ids, orientations)

    @Test
    fun theLayoutPickerAppliesTheTappedLayout() {
        val screen = collage(TestHost.seedPhoto("red.png", Color.RED), TestHost.seedPhoto("blue.png", Color.BLUE))
        val view = screen.collageView
        // With the default layout, the first id (red) is expected on the left half and the second
        // (blue) on the right, sampled at a quarter of the width and three quarters.
        pixels(view).let {
            assertColour(Color.RED, it.getPixel(view.width / 4, view.height / 4))
            assertColour(Color.BLUE, it.getPixel(view.width * 3 / 4, view.height / 4))
        }

        // The layout button must bring the flipper into view with the picker recycler as its
        // current child, offering 16 layouts.
        screen.binding.buttonCollageLayout.performClick()
        TestHost.idle()
        val picker = screen.binding.recyclerViewCollage
        assertEquals(View.VISIBLE, screen.binding.collageViewFlipper.visibility)
        assertEquals(picker, screen.binding.collageViewFlipper.currentView)
        assertEquals(16, picker.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the !! also checks that position 1 is on screen.
        picker.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(1, view.layoutIndex)
        // Layout 1 puts blue at the top-left quarter point and red at the bottom-left one, so the
        // photos are stacked rather than side by side.
        pixels(view).let {
            assertColour(Color.BLUE, it.getPixel(view.width / 4, view.height / 4))
            assertColour(Color.RED, it.getPixel(view.width / 4, view.height * 3 / 4))
        }
    }

    @Test
    fun thePhotosOrientationIsTurnedUpright() {
        // An 80x60 photo opened with orientation 90 must reach the collage as 60x80, with width
        // and height swapped.
        val screen = collage(TestHost.seedPhoto("wide.png", width = 80, height = 60), orientations = intArrayOf(90))

        val photo = screen.collageView.photos.single().bitmap
        assertEquals(60, photo.width)
        assertEquals(80, photo.height)
    }

    @Test
    fun theCamerasFileOpensAsTheOnePhoto() {
        // The camera path goes through the selected_image_path extra with a file path instead of
        // media store ids, so the file is written as a JPEG in the cache folder first.
        val file = File(TestHost.context.cacheDir, "camera.jpg")
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        val intent = Intent(TestHost.context, CollageScreen::class.java).putExtra("selected_image_path", file.path)

        val screen = Robolectric.buildActivity(CollageScreen::class.java, intent).setup().get()

        val shown = screen.collageView.photos.single().bitmap
        assertEquals(40, shown.width)
        // Pixel (20, 15) is the middle of the 40x30 image; JPEG loss is why the colour is checked
        // with assertColour rather than by exact equality.
        assertColour(Color.MAGENTA, shown.getPixel(20, 15))
    }

    @Test
    fun aPhotoGoneFromTheMediaStoreClosesTheEditorWithAToast() {
        val id = TestHost.seedPhoto("gone.png")
        // The row is deleted after seeding, so the id handed to the screen points at nothing.
        TestHost.context.contentResolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null, null)

        val screen = collage(id)

        assertEquals("Image not found", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun saveWritesAJpegUnderPicturesAppNameThatTheShareScreenShowsAndMyWorkLists() {
        // A green photo in another folder is seeded so the My Work assertion can show that only
        // the saved collage is listed.
        TestHost.seedPhoto("elsewhere.png", Color.GREEN, folder = "Pictures/Holiday/")
        val screen = collage(TestHost.seedPhoto("red.png", Color.RED), TestHost.seedPhoto("blue.png", Color.BLUE))

        screen.binding.save.performClick()
        TestHost.idle()

        // nextStartedActivity takes the intent that save started, which must target
        // ImageShareScreen and carry the written file's path.
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(ImageShareScreen::class.java.name, share.component!!.className)
        val path = share.getStringExtra("imagePath")!!
        // Looks the saved file up by its DATA path to check the folder it was filed under and that
        // it was stored as a JPEG.
        TestHost.context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.MIME_TYPE),
            MediaStore.Images.Media.DATA + "=?", arrayOf(path), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Pictures/Collage Maker Editor/", it.getString(0))
            assertEquals("image/jpeg", it.getString(1))
        }
        val saved = BitmapFactory.decodeFile(path)
        // The saved image has the sticker view's width, and red and blue still sit left and right
        // at mid-height.
        assertEquals(screen.binding.LoadStickerview.width, saved.width)
        assertColour(Color.RED, saved.getPixel(saved.width / 4, saved.height / 2))
        assertColour(Color.BLUE, saved.getPixel(saved.width * 3 / 4, saved.height / 2))

        val shown = Robolectric.buildActivity(ImageShareScreen::class.java, share).setup().get()
        // The share screen sets its preview drawable later, so the test polls until it is a
        // BitmapDrawable before reading pixels.
        waitUntil { shown.shareImageview!!.drawable is BitmapDrawable }
        val preview = (shown.shareImageview!!.drawable as BitmapDrawable).bitmap
        assertColour(Color.RED, preview.getPixel(preview.width / 4, preview.height / 2))

        val myWork = Robolectric.buildActivity(MyWorkScreen::class.java).setup().get()
        // My Work fills its adapter later too; its list must hold exactly the saved file's name.
        waitUntil { myWork.adapter.itemCount > 0 }
        assertEquals(View.VISIBLE, myWork.binding.recyclerview.visibility)
        assertEquals(listOf(File(path).name), myWork.adapter.list.map { it.name })
    }
}
