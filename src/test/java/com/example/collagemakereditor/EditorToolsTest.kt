/*
 * Robolectric tests that open each editor tool from its CollageScreen button and check its effect
 * on the photo bitmap, the sticker view or the saved image. Each test starts from one 80x60 photo
 * of a fixed colour opened in editor mode, so a pixel at (40, 30) is its centre. Helpers make
 * taps, touch events and drags, and wait for the filter task. The back stack count stands for the
 * number of open tools, and most tests check it returns to zero once a tool's ok or cancel is
 * pressed. Saved images are read back from the file named in the share screen's intent.
 */
package com.example.collagemakereditor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.collagemakereditor.Activity.CollageScreen
import com.example.collagemakereditor.Fragments.AdjustFragment
import com.example.collagemakereditor.Fragments.BorderFragment
import com.example.collagemakereditor.Fragments.CropFragment
import com.example.collagemakereditor.Fragments.DrawFragment
import com.example.collagemakereditor.Fragments.FilterFragment
import com.example.collagemakereditor.Fragments.ShapeFragment
import com.example.collagemakereditor.Fragments.StickerFragment
import com.example.collagemakereditor.Fragments.WriteTextFragment
import com.example.collagemakereditor.Utils.MyAsyncTask
import com.example.collagemakereditor.ViewModal.AppViewModal
import com.xiaopo.flying.sticker.Sticker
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
import org.robolectric.shadows.ShadowToast

/** The editor's tools, each opened from its CollageScreen button and read back from the photo or the saved image. */
@RunWith(RobolectricTestRunner::class)
class EditorToolsTest {
    /**
     * An uneven grey-green, so a greyscale, inverted or brightened pixel is told apart from the
     * original by its channels.
     */
    private val photoColour = Color.rgb(100, 140, 60)
    private lateinit var screen: CollageScreen

    @Before
    fun start() {
        TestHost.start()
        TestHost.grantPermissions()
        // Seeded as 80x60; the crop, border and pixel coordinates below all rely on this size.
        val id = TestHost.seedPhoto("p.png", photoColour, 80, 60)
        screen = TestHost.openCollage(longArrayOf(id), editor = true)
    }

    /**
     * Read again on each use, since tools may put a new bitmap into the collage's first photo.
     */
    private val photo: Bitmap get() = screen.collageView.photos[0].bitmap

    /**
     * Taps the tool's button, idles, and returns the only fragment of type T; single() fails if
     * the tool did not open or opened twice.
     */
    private inline fun <reified T : Fragment> tool(button: View): T {
        button.performClick()
        TestHost.idle(1)
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same, with no meta state; the event is recycled once
        // dispatched.
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY)
        // Ten evenly spaced moves, so for i = 5 the pointer is halfway between the two points,
        // which gives move-driven views a path and not a jump.
        for (i in 1..10) touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10)
        touch(view, MotionEvent.ACTION_UP, toX, toY)
        TestHost.idle()
    }

    private fun tapItem(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestHost.idle()
    }

    /**
     * The click goes to the item's img child, not to the item view itself.
     */
    private fun tapShape(fragment: ShapeFragment, position: Int) {
        fragment.binding.recyclerview.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.img).performClick()
        TestHost.idle()
    }

    /**
     * A tap at the centre of the collage view selects the photo there; the filter button acts on
     * the selected photo.
     */
    private fun selectPhoto() {
        val view = screen.collageView
        touch(view, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f)
        touch(view, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f)
    }

    private fun filter(fragment: FilterFragment, position: Int) {
        // Scrolling first lets far positions such as 22 get a view holder, without which tapItem's
        // !! would fail.
        fragment.binding.recyclerViewFilter.scrollToPosition(position)
        TestHost.idle(1)
        tapItem(fragment.binding.recyclerViewFilter, position)
        // Polls the fragment's filter task for up to ten seconds, sleeping 5 ms and idling the
        // main looper between checks so its result can be delivered.
        val end = System.currentTimeMillis() + 10_000
        while (fragment.filterTask!!.status != MyAsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            TestHost.idle()
        }
    }

    /**
     * Each open tool adds one back stack entry, so zero means every tool has closed.
     */
    private fun openTools() = screen.supportFragmentManager.backStackEntryCount

    private fun savedImage(): Bitmap {
        screen.binding.save.performClick()
        TestHost.idle(1)
        // nextStartedActivity removes the intent it returns, so each call reads the file of the
        // latest save.
        return BitmapFactory.decodeFile(shadowOf(screen).nextStartedActivity.getStringExtra("imagePath"))
    }

    /** How many pixels of the image's middle half are near the colour. */
    private fun countNear(image: Bitmap, colour: Int, tolerance: Int = 40): Int {
        var n = 0
        // Only the middle half is scanned: for an 80x60 image, x 20 to 59 and y 15 to 44.
        for (y in image.height / 4 until image.height * 3 / 4) for (x in image.width / 4 until image.width * 3 / 4) {
            val p = image.getPixel(x, y)
            // Near means the three channel differences add up to under the tolerance; for
            // photoColour with tolerance 40, rgb(110, 150, 70) adds to 30 and counts.
            if (Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour)) +
                Math.abs(Color.blue(p) - Color.blue(colour)) < tolerance) n++
        }
        return n
    }

    @Test
    fun filterChangesThePhotoAndCancelRestoresIt() {
        selectPhoto()
        val fragment = tool<FilterFragment>(screen.binding.buttonCollageContextFilter)
        filter(fragment, 1)
        val grey = photo.getPixel(40, 30)
        // Filter position 1 must leave the centre pixel with equal red, green and blue.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey))
        fragment.binding.buttonCancelFilter.performClick()
        TestHost.idle()
        // Cancel must restore the exact original colour, not just something close.
        assertEquals(photoColour, photo.getPixel(40, 30))
        assertEquals(0, openTools())
    }

    @Test
    fun adjustBrightnessRaisesThePixels() {
        val fragment = tool<AdjustFragment>(screen.binding.adjustBtn)
        // The adjust tool opens on brightness, so the header shows the brightness label.
        assertEquals(fragment.binding.brightness.text, fragment.binding.headerTitle.text)
        fragment.binding.slider.value = 75f
        assertEquals("75", fragment.binding.seekvalue.text.toString())
        fragment.binding.ok.performClick()
        TestHost.idle()
        // Brightness 75 must take the centre's red channel from 100 to about 150, within 3.
        assertEquals(150.0, Color.red(photo.getPixel(40, 30)).toDouble(), 3.0)
        assertEquals(0, openTools())
    }

    @Test
    fun cropGivesTheCropsSize() {
        val fragment = tool<CropFragment>(screen.binding.cropBtn)
        val view = fragment.binding.cropView
        // scale is how much the 80x60 photo is enlarged to fit the crop view, and right is the x
        // of its right edge when centred.
        val scale = minOf(view.width / 80f, view.height / 60f)
        val right = (view.width + 80 * scale) / 2
        // Dragging the right edge left by 30 photo pixels (30 * scale on screen) leaves a crop 80
        // - 30 = 50 wide at the full 60 height.
        drag(view, right, view.height / 2f, right - 30 * scale, view.height / 2f)
        fragment.binding.ok.performClick()
        TestHost.idle()
        assertEquals(50, photo.width)
        assertEquals(60, photo.height)
        assertEquals(0, openTools())
    }

    @Test
    fun borderOfNPixelsGrowsThePhotoBy2N() {
        val fragment = tool<BorderFragment>(screen.binding.borderBtn)
        // With 12 pixels per side the photo grows to 80 + 24 = 104 by 60 + 24 = 84.
        fragment.binding.slider.value = 12f
        tapItem(fragment.binding.recyclerViewColor, 3)
        assertEquals(104, photo.width)
        assertEquals(84, photo.height)
        // (5, 5) lies inside the 12-pixel border, which colour position 3 makes red; (52, 42) is
        // the old centre (40, 30) moved by 12 on each axis.
        assertEquals(Color.RED, photo.getPixel(5, 5))
        assertEquals(photoColour, photo.getPixel(52, 42))
        // The bordered size must survive ok as well as the live preview.
        fragment.binding.ok.performClick()
        TestHost.idle()
        assertEquals(104, photo.width)
        assertEquals(0, openTools())
    }

    @Test
    fun drawnStrokesAppearOnThePhoto() {
        val fragment = tool<DrawFragment>(screen.binding.drawBtn)
        val view = fragment.binding!!.drawingView
        // A stroke straight across the middle of the drawing view.
        drag(view, 0f, view.height / 2f, view.width.toFloat(), view.height / 2f)
        fragment.binding!!.ok.performClick()
        TestHost.idle()
        val stroke = photo.getPixel(40, 30)
        // The stroke must darken the photo's centre while row 2, far from the line, keeps the
        // photo colour.
        assertTrue(Color.red(stroke) < 40 && Color.green(stroke) < 40 && Color.blue(stroke) < 40)
        assertEquals(photoColour, photo.getPixel(40, 2))
        assertEquals(0, openTools())
    }

    /**
     * Opens the text sheet, picks the font at the given grid position when one is given, enters
     * the message and confirms it; the result is the sticker view's current sticker.
     */
    private fun addText(message: String, font: Int?): Sticker {
        screen.binding.buttonText.performClick()
        TestHost.idle()
        val root = (screen.supportFragmentManager.findFragmentByTag("text") as WriteTextFragment).requireView()
        font?.let { tapItem(root.findViewById(R.id.gridview_font), it) }
        root.findViewById<EditText>(R.id.edittext_font).setText(message)
        root.findViewById<ImageView>(R.id.button_font_ok).performClick()
        TestHost.idle()
        return screen.binding.LoadStickerview.currentSticker
    }

    @Test
    fun textAppearsInTheSavedImageInItsFont() {
        val before = countNear(savedImage(), Color.BLACK)
        val plain = addText("iiiiii", null)
        // The same narrow letters in the font at position 2 must give a sticker wider by over 10
        // pixels than in the default font.
        val mono = addText("iiiiii", 2)
        assertTrue(mono.width > plain.width + 10)
        // Dark text pixels added to the saved image's middle half must number more than 20 beyond
        // the count before any text.
        assertTrue(countNear(savedImage(), Color.BLACK) > before + 20)
    }

    @Test
    fun textComesOutAtThePreviewsSize() {
        addText("Hello", null)
        val image = savedImage()
        // Rows holding any near-black pixel (channel sum under 90) mark the text's vertical extent
        // in the saved image.
        val rows = (0 until image.height).filter { y ->
            (0 until image.width).any { x -> image.getPixel(x, y).let { Color.red(it) + Color.green(it) + Color.blue(it) < 90 } }
        }
        val preview = screen.layoutInflater.inflate(R.layout.fragment_write_text, null)
            .findViewById<TextView>(R.id.textview_font).textSize
        // That extent must be 0.72 of the text size of the sheet's preview TextView, within 0.2 of
        // that size.
        assertEquals(0.72f * preview, (rows.last() - rows.first()).toFloat(), 0.2f * preview)
    }

    @Test
    fun emojiAppearsInTheSavedImage() {
        val before = savedImage()
        screen.binding.stickerBtn.performClick()
        TestHost.idle(1)
        val sheet = screen.supportFragmentManager.findFragmentByTag("sticker") as StickerFragment
        tapItem(sheet.binding.recyclerview, 0)
        val sticker = screen.binding.LoadStickerview.currentSticker
        // The sticker is drawn alone on a transparent bitmap of the sticker view's size, so any
        // opaque pixel comes from the emoji.
        val alone = Bitmap.createBitmap(screen.binding.LoadStickerview.width, screen.binding.LoadStickerview.height,
            Bitmap.Config.ARGB_8888)
        sticker.draw(Canvas(alone))
        val pixels = IntArray(alone.width * alone.height)
        alone.getPixels(pixels, 0, alone.width, 0, 0, alone.width, alone.height)
        // At least one pixel must be fully opaque.
        assertEquals(255, pixels.maxOf { Color.alpha(it) })
        val after = savedImage()
        // Over 300 middle-half pixels that matched the photo colour before must be covered in the
        // saved image.
        assertTrue(countNear(after, photoColour) < countNear(before, photoColour) - 300)
    }

    @Test
    fun shapeAppearsInTheSavedImage() {
        val shape = BitmapFactory.decodeResource(screen.resources, R.drawable.body_1)
        // The reference colour is sampled from the centre of the shape resource tapped at position
        // 0.
        val colour = shape.getPixel(shape.width / 2, shape.height / 2)
        val fragment = tool<ShapeFragment>(screen.binding.shapeBtn)
        tapShape(fragment, 0)
        fragment.binding.ok.performClick()
        TestHost.idle()
        assertEquals(0, openTools())
        // Over 500 middle-half pixels of the saved image must be near that colour.
        assertTrue(countNear(savedImage(), colour) > 500)
    }

    @Test
    fun filterPositionsPickTheirPaintFromTheOriginal() {
        selectPhoto()
        val fragment = tool<FilterFragment>(screen.binding.buttonCollageContextFilter)
        val inverted = Color.rgb(155, 115, 195)
        filter(fragment, 13)
        assertEquals(inverted, photo.getPixel(40, 30))
        filter(fragment, 13)
        assertEquals(inverted, photo.getPixel(40, 30))
        filter(fragment, 22)
        val peachy = photo.getPixel(40, 30)
        assertEquals(100, Color.red(peachy))
        assertEquals(70.0, Color.green(peachy).toDouble(), 1.0)
        assertEquals(127.0, Color.blue(peachy).toDouble(), 1.0)
        filter(fragment, 0)
        assertEquals(photoColour, photo.getPixel(40, 30))
        filter(fragment, 1)
        fragment.binding.buttonApplyFilter.performClick()
        TestHost.idle()
        assertEquals(0, openTools())
    }

    @Test
    fun emptyTextShowsAToastAndAddsNothing() {
        screen.binding.buttonText.performClick()
        TestHost.idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("text") as WriteTextFragment
        sheet.requireView().findViewById<ImageView>(R.id.button_font_ok).performClick()
        TestHost.idle()
        assertEquals(screen.getString(R.string.canvas_text_enter_text), ShadowToast.getTextOfLatestToast())
        assertNull(screen.binding.LoadStickerview.currentSticker)
        assertTrue(sheet.isAdded)
    }

    @Test
    fun glassesTakeTheVectorPathAndOtherShapesTheRasterPath() {
        val density = screen.resources.displayMetrics.density
        val fragment = tool<ShapeFragment>(screen.binding.shapeBtn)
        fragment.binding.glases.performClick()
        TestHost.idle()
        tapShape(fragment, 0)
        val glasses = screen.binding.LoadStickerview.currentSticker
        // The glasses sticker must be 96 by 48 density-independent pixels, converted with the
        // screen density.
        assertEquals((96 * density).toInt(), glasses.width)
        assertEquals((48 * density).toInt(), glasses.height)
        fragment.binding.face.performClick()
        TestHost.idle()
        tapShape(fragment, 0)
        val hair = BitmapFactory.decodeResource(screen.resources, R.drawable.hair_1)
        val sticker = screen.binding.LoadStickerview.currentSticker
        assertTrue(sticker !== glasses)
        // The face tab's first shape must be a new sticker with the exact pixel size of the hair
        // bitmap.
        assertEquals(hair.width, sticker.width)
        assertEquals(hair.height, sticker.height)
    }

    @Test
    fun aToolWorksOnTheSelectedPhoto() {
        // Seeded second first, but passed as first, second, so the blue photo is at index 1.
        val second = TestHost.seedPhoto("q.png", Color.BLUE, 80, 60)
        val first = TestHost.seedPhoto("r.png", photoColour, 80, 60)
        screen = TestHost.openCollage(longArrayOf(first, second))
        val view = screen.collageView
        // A tap at 90% of width and height lands on the second photo, which becomes selected.
        touch(view, MotionEvent.ACTION_DOWN, view.width * 0.9f, view.height * 0.9f)
        touch(view, MotionEvent.ACTION_UP, view.width * 0.9f, view.height * 0.9f)
        assertEquals(1, view.selected)
        val fragment = tool<BorderFragment>(screen.binding.borderBtn)
        fragment.binding.slider.value = 5f
        tapItem(fragment.binding.recyclerViewColor, 3)
        // A 5-pixel border grows only the selected photo, 80 + 10 = 90, while the first stays 80
        // wide.
        assertEquals(90, view.photos[1].bitmap.width)
        assertEquals(80, view.photos[0].bitmap.width)
    }

    @Test
    fun cancelAndBackCloseAToolBeforeTheScreen() {
        val original = photo
        val adjust = tool<AdjustFragment>(screen.binding.adjustBtn)
        adjust.binding.slider.value = 90f
        adjust.binding.cancel.performClick()
        TestHost.idle()
        assertEquals(0, openTools())
        // Cancel must leave the very same bitmap instance, so no adjusted copy was put in.
        assertTrue(photo === original)
        tool<CropFragment>(screen.binding.cropBtn)
        // The first back closes the open crop tool and keeps the screen; only a second back
        // finishes it.
        screen.binding.back.performClick()
        TestHost.idle()
        assertEquals(0, openTools())
        assertFalse(screen.isFinishing)
        screen.binding.back.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aClosedCropOrDrawToolStopsWatchingThePhoto() {
        // resultimg on the activity's AppViewModal is what the crop and draw tools observe.
        val photo = ViewModelProvider(screen)[AppViewModal::class.java].resultimg
        for (button in listOf(screen.binding.cropBtn, screen.binding.drawBtn)) {
            tool<Fragment>(button)
            assertTrue(photo.hasObservers())
            // Closing the tool with back must remove its observer, or the next tool would see two.
            screen.binding.back.performClick()
            TestHost.idle()
            assertFalse(photo.hasObservers())
        }
    }

    @Test
    fun aRotationClosesAnOpenToolAndAnOpenSheetKeepsWorking() {
        // A second controller on the same intent, so the screen can be recreated like a rotation.
        val controller = Robolectric.buildActivity(CollageScreen::class.java, screen.intent).setup()
        for (button in listOf(R.id.adjust_btn, R.id.crop_btn, R.id.border_btn, R.id.draw_btn, R.id.shape_btn)) {
            controller.get().findViewById<View>(button).performClick()
            TestHost.idle(1)
            controller.recreate()
            TestHost.idle(1)
            // After each recreate no tool may still be on the back stack.
            assertEquals(0, controller.get().supportFragmentManager.backStackEntryCount)
        }
        controller.get().binding.stickerBtn.performClick()
        // The sticker and text sheets are opened together before the recreate, and both must still
        // be found by tag after it.
        controller.get().binding.buttonText.performClick()
        TestHost.idle(1)
        controller.recreate()
        TestHost.idle(1)
        screen = controller.get()
        tapItem((screen.supportFragmentManager.findFragmentByTag("sticker") as StickerFragment).binding.recyclerview, 0)
        val emoji = screen.binding.LoadStickerview.currentSticker
        assertNotNull(emoji)
        val text = (screen.supportFragmentManager.findFragmentByTag("text") as WriteTextFragment).requireView()
        text.findViewById<EditText>(R.id.edittext_font).setText("Hi")
        text.findViewById<ImageView>(R.id.button_font_ok).performClick()
        TestHost.idle()
        // The text confirmed after recreate must become a new current sticker, replacing the
        // emoji.
        assertTrue(screen.binding.LoadStickerview.currentSticker !== emoji)
    }
}
