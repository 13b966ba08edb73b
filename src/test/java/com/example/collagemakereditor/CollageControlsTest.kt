/*
 * Drives CollageScreen's editing controls on Robolectric and checks what they draw, using photos
 * seeded into the media store. Each test seeds solid or two-tone photos with photo or twoTone and
 * opens them with TestHost.openCollage as a grid, in free style or in the single-photo editor. It
 * then clicks binding buttons, sets slider values, clicks rows in the background picker, or
 * dispatches hand-built MotionEvents to LoadStickerview. Results are read through shot, which
 * renders the sticker layer to a bitmap for pixel sampling, and through fields of the collage view
 * such as selected, photos and currentLayout. The seeded counter gives each photo in a test its
 * own file name.
 */
package com.example.collagemakereditor

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.provider.MediaStore
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.collagemakereditor.Activity.CollageScreen
import com.example.collagemakereditor.Activity.ImageShareScreen
import com.example.collagemakereditor.Fragments.BackgroundColorImageFragment
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.ScreenChecks.assertColour
import com.example.collagemakereditor.ScreenChecks.pixels
import com.example.collagemakereditor.ViewModal.AppViewModal
import com.google.android.gms.ads.AdView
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

/** The collage editor's controls, driven through CollageScreen as the gallery starts it. */
@RunWith(RobolectricTestRunner::class)
class CollageControlsTest {
    /**
     * Starts the host and grants permissions before every test, so every screen opens with access
     * to the seeded photos.
     */
    @Before
    fun host() {
        TestHost.start()
        TestHost.grantPermissions()
    }

    /**
     * Each ratio button is read from its "w:h" label, and the view must keep that shape within
     * 0.02 while fitting inside its parent. Cancel must give back the parent's full width and
     * height.
     */
    @Test
    fun ratioButtonsGiveTheirWidthToHeightAndCancelRestoresTheWholeArea() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        val b = screen.binding
        val area = b.LoadStickerview.parent as View
        b.buttonRatio.performClick()
        TestHost.idle()
        assertEquals(View.VISIBLE, b.ratioHeader.visibility)
        assertEquals(b.collageRatioHorizontalScrollView, b.collageViewFlipper.currentView)
        for (button in listOf(b.button12, b.button169)) {
            button.performClick()
            TestHost.idle()
            // "16:9" splits into 16f and 9f, so the view's width over height must be about 1.78.
            val (w, h) = button.text.split(":").map { it.toFloat() }
            val view = b.LoadStickerview
            assertEquals(button.text.toString(), w / h, view.width.toFloat() / view.height, 0.02f)
            assertTrue(view.width <= area.width && view.height <= area.height)
            // The view fills the area along at least one side rather than shrinking inside it.
            assertTrue(view.width == area.width || view.height == area.height)
            // The second shape's second point must sit at the new width, so the layout's points
            // are rescaled along with the view.
            assertEquals(view.width.toFloat(), screen.collageView.currentLayout!!.shapeList[1][1].x)
        }
        b.ratioCancel.performClick()
        TestHost.idle()
        assertEquals(View.GONE, b.ratioHeader.visibility)
        assertEquals(area.width, b.LoadStickerview.width)
        assertEquals(area.height, b.LoadStickerview.height)
    }

    /**
     * Done keeps 1:1 as the largest square that fits: an area of 480x640 gives 480x480. A later
     * 16:9 followed by cancel must return to that square, not to the full area.
     */
    @Test
    fun ratioDoneKeepsTheLargestFittingRatioThatALaterCancelReturnsTo() {
        val b = open(photo(Color.RED), photo(Color.BLUE)).binding
        val area = b.LoadStickerview.parent as View
        b.buttonRatio.performClick()
        TestHost.idle()
        b.button11.performClick()
        b.ratioDone.performClick()
        TestHost.idle()
        // side is the shorter side of the area, the largest square that fits in it.
        val side = minOf(area.width, area.height)
        assertEquals(side to side, b.LoadStickerview.width to b.LoadStickerview.height)
        b.buttonRatio.performClick()
        TestHost.idle()
        b.button169.performClick()
        b.ratioCancel.performClick()
        TestHost.idle()
        assertEquals(side to side, b.LoadStickerview.width to b.LoadStickerview.height)
    }

    /**
     * With two photos side by side, the point 3 px left of the middle is red at zero padding. At
     * padding 10 it turns white, as do the point 3 px right of it and one 3 px in from the left
     * edge, while the quarter points keep each photo's colour.
     */
    @Test
    fun paddingLeavesBackgroundBetweenAndAroundThePhotos() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        val b = screen.binding
        b.buttonSpace.performClick()
        assertEquals(b.seekbarSpaceContainer, b.collageViewFlipper.currentView)
        val before = shot(screen)
        // The centre of the rendered sticker layer; mid also serves as the seam between the two
        // photos.
        val (mid, y) = before.width / 2 to before.height / 2
        assertColour(Color.RED, before.getPixel(mid - 3, y))
        b.seekbarPadding.value = 10f
        assertEquals("10", b.paddingValue.text.toString())
        val after = shot(screen)
        assertColour(Color.WHITE, after.getPixel(mid - 3, y))
        assertColour(Color.WHITE, after.getPixel(mid + 3, y))
        assertColour(Color.WHITE, after.getPixel(3, y))
        assertColour(Color.RED, after.getPixel(mid / 2, y))
        assertColour(Color.BLUE, after.getPixel(mid * 3 / 2, y))
    }

    /**
     * At zero rounding, a pixel 2 px below the top edge and 3 px left of the seam is red. A
     * rounding of 50 turns it white, along with the outer corner, while the middle of the left
     * photo stays red.
     */
    @Test
    fun roundCutsEachPhotosCorners() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        val b = screen.binding
        val x = screen.collageView.width / 2 - 3
        assertColour(Color.RED, shot(screen).getPixel(x, 2))
        b.seekbarRound.value = 50f
        assertEquals("50", b.roundValue.text.toString())
        val after = shot(screen)
        assertColour(Color.WHITE, after.getPixel(2, 2))
        assertColour(Color.WHITE, after.getPixel(x, 2))
        assertColour(Color.RED, after.getPixel(x / 2, after.height / 2))
    }

    /**
     * In free style, with m the shorter side: for 480x640, m is 480, the point checked is (96,
     * 336), and the tap lands at (72, 192). That point is white until the tapped photo, number 0,
     * is sized to 100.
     */
    @Test
    fun sizeSliderSizesTheSelectedPhotoInFreeStyle() {
        val screen = open(photo(Color.RED), photo(Color.BLUE), freeStyle = true)
        val view = screen.collageView
        val m = minOf(view.width, view.height)
        val x = (0.3f * view.width - 0.1f * m).toInt()
        val y = (0.3f * view.height + 0.3f * m).toInt()
        assertColour(Color.WHITE, shot(screen).getPixel(x, y))
        tap(screen, 0.3f * view.width - 0.15f * m, 0.3f * view.height)
        assertEquals(0, view.selected)
        screen.binding.seekbarSize.value = 100f
        assertEquals("100", screen.binding.sizeValue.text.toString())
        assertColour(Color.RED, shot(screen).getPixel(x, y))
    }

    /**
     * The first photo is red on top and green below, and padding 10 opens a gap at the centre.
     * Blur 20 fills that gap with a red-green mix with little blue, a blurred copy of the first
     * photo; setting blur to 0 clears blurBackground and the gap turns white again.
     */
    @Test
    fun blurShowsTheFirstPhotoBlurredBehindThePhotosAndZeroTurnsItOff() {
        val screen = open(twoTone(Color.RED, Color.GREEN), photo(Color.BLUE))
        val b = screen.binding
        b.buttonBlur.performClick()
        assertEquals(b.seekbarBlurContainer, b.collageViewFlipper.currentView)
        b.seekbarPadding.value = 10f
        b.seekbarCollageBlur.value = 20f
        val gap = shot(screen).getPixel(screen.collageView.width / 2, screen.collageView.height / 2)
        // The failure message gives the sampled colour in hex.
        assertTrue(Integer.toHexString(gap), Color.red(gap) in 40..215 && Color.green(gap) in 40..215 && Color.blue(gap) < 40)
        b.seekbarCollageBlur.value = 0f
        assertNull(screen.collageView.blurBackground)
        assertColour(Color.WHITE, shot(screen).getPixel(screen.collageView.width / 2, screen.collageView.height / 2))
    }

    /**
     * Opening the picker must set bgchceck to "bg" and show its container. Pattern row 3 must show
     * its fixed colour in the gap; row 1, then colour row 5, shows yellow.
     */
    @Test
    fun backgroundPickerShowsAPatternOrAColourBehindThePhotos() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        val b = screen.binding
        b.seekbarPadding.value = 10f
        b.buttonBackground.performClick()
        TestHost.idle()
        assertEquals("bg", ViewModelProvider(screen)[AppViewModal::class.java].bgchceck.value)
        assertEquals(View.VISIBLE, b.backgroundFrameContainer.visibility)
        val fragment = picker(screen)
        click(fragment, R.id.recyclerViewPattern, 3)
        // gap samples the collage view's centre, which padding 10 leaves between the two photos.
        assertColour(0xFFF2D09D.toInt(), gap(screen))
        click(fragment, R.id.recyclerViewPattern, 1)
        TestHost.idle()
        click(fragment, R.id.recyclerViewColor, 5)
        assertColour(Color.YELLOW, gap(screen))
    }

    /**
     * After a colour is chosen, picking pattern row 3 and then row 0 must bring back that same
     * yellow.
     */
    @Test
    fun noPatternClearsThePatternBackToTheColour() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        screen.binding.seekbarPadding.value = 10f
        screen.binding.buttonBackground.performClick()
        TestHost.idle()
        val fragment = picker(screen)
        click(fragment, R.id.recyclerViewPattern, 1)
        TestHost.idle()
        click(fragment, R.id.recyclerViewColor, 5)
        click(fragment, R.id.recyclerViewPattern, 3)
        click(fragment, R.id.recyclerViewPattern, 0)
        assertColour(Color.YELLOW, gap(screen))
    }

    /**
     * The frame picker uses the same container and pattern list. Row 1 is confirmed with OK; after
     * reopening, row 0 shows the photo at x = 1, and cancel must restore the confirmed frame's
     * colour there.
     */
    @Test
    fun frameCancelPutsBackTheFrameThatWasThereWhenThePickerOpened() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        val y = screen.collageView.height / 2
        screen.binding.frameBtn.performClick()
        TestHost.idle()
        click(picker(screen), R.id.recyclerViewPattern, 1)
        picker(screen).requireView().findViewById<View>(R.id.ok).performClick()
        TestHost.idle()
        screen.binding.frameBtn.performClick()
        TestHost.idle()
        click(picker(screen), R.id.recyclerViewPattern, 0)
        assertColour(Color.RED, shot(screen).getPixel(1, y))
        picker(screen).requireView().findViewById<View>(R.id.cancel).performClick()
        TestHost.idle()
        assertColour(0xFFCC1414.toInt(), shot(screen).getPixel(1, y))
    }

    /**
     * The controller is built again from an opened screen's intent, so it holds its own activity
     * to recreate. OK must leave bgchceck with no observers, and after a rotation with the frame
     * picker open, the back stack must be empty.
     */
    @Test
    fun aClosedPickerStopsWatchingAndARotationClosesAnOpenOne() {
        val controller = Robolectric.buildActivity(CollageScreen::class.java, open(photo(Color.RED)).intent).setup()
        val screen = controller.get().also { TestHost.idle(1) }
        screen.binding.buttonBackground.performClick()
        TestHost.idle()
        picker(screen).requireView().findViewById<View>(R.id.ok).performClick()
        TestHost.idle()
        assertFalse(ViewModelProvider(screen)[AppViewModal::class.java].bgchceck.hasObservers())
        screen.binding.frameBtn.performClick()
        TestHost.idle()
        controller.recreate()
        TestHost.idle(1)
        assertEquals(0, controller.get().supportFragmentManager.backStackEntryCount)
    }

    /**
     * A tap in the left photo selects photo 0 and shows its menu. Each move, zoom and rotate step
     * is undone by its opposite, and the two clockwise rotate buttons together reach 95 degrees.
     */
    @Test
    fun aTapSelectsAPhotoAndItsMenuMovesZoomsTurnsFlipsFitsAndCentresIt() {
        val screen = open(twoTone(Color.RED, Color.GREEN), photo(Color.BLUE))
        val b = screen.binding
        val view = screen.collageView
        tap(screen, view.width / 4f, view.height / 2f)
        assertEquals(0, view.selected)
        assertEquals(View.VISIBLE, b.collageContextMenu.visibility)
        val photo = view.photos[0]
        b.buttonCollageContextMoveRight.performClick()
        b.buttonCollageContextMoveDown.performClick()
        assertTrue(photo.dx > 0 && photo.dy > 0)
        b.buttonCollageContextMoveLeft.performClick()
        b.buttonCollageContextMoveUp.performClick()
        assertTrue(photo.dx == 0f && photo.dy == 0f)
        b.buttonCollageContextZoomIn.performClick()
        assertEquals(1.1f, photo.scale, 0.001f)
        b.buttonCollageContextZoomOut.performClick()
        assertEquals(1f, photo.scale, 0.001f)
        b.buttonCollageContextRotateRight.performClick()
        b.buttonCollageContextRotatePositive.performClick()
        assertEquals(95f, photo.rotation)
        b.buttonCollageContextRotateNegative.performClick()
        b.buttonCollageContextRotateLeft.performClick()
        assertEquals(0f, photo.rotation)
        val top = (view.width / 4) to (view.height / 4)
        // At a quarter of the height the two-tone photo shows its red top, and a vertical flip
        // brings its green bottom there.
        assertColour(Color.RED, shot(screen).getPixel(top.first, top.second))
        b.buttonCollageContextFlipVertical.performClick()
        assertColour(Color.GREEN, shot(screen).getPixel(top.first, top.second))
        b.buttonCollageContextFlipHorizontal.performClick()
        assertTrue(photo.flipHorizontal && photo.flipVertical)
        b.buttonCollageContextMoveRight.performClick()
        b.buttonCenter.performClick()
        assertTrue(photo.dx == 0f && photo.dy == 0f)
        b.buttonCollageContextZoomIn.performClick()
        // Fit sets fit and returns the scale to 1; the whole photo then sits inside its cell,
        // leaving white 2 px below the top.
        b.buttonFit.performClick()
        assertTrue(photo.fit && photo.scale == 1f)
        assertColour(Color.WHITE, shot(screen).getPixel(top.first, 2))
    }

    /**
     * Swap shows its prompt, and the next tap on the other photo hides the prompt and exchanges
     * the colours at the two quarter points.
     */
    @Test
    fun swapThenATapOnAnotherPhotoExchangesTheirSlots() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        val (w, h) = screen.collageView.width to screen.collageView.height
        tap(screen, w / 4f, h / 2f)
        screen.binding.buttonSwap.performClick()
        assertEquals(View.VISIBLE, screen.binding.selectImageSwap.visibility)
        tap(screen, w * 3 / 4f, h / 2f)
        assertEquals(View.GONE, screen.binding.selectImageSwap.visibility)
        assertColour(Color.BLUE, shot(screen).getPixel(w / 4, h / 2))
        assertColour(Color.RED, shot(screen).getPixel(w * 3 / 4, h / 2))
    }

    /**
     * Hiding the prompt cancels the swap, so the next tap only selects photo 1 and the left side
     * stays red.
     */
    @Test
    fun hidingTheSwapRequestCancelsTheSwap() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        val (w, h) = screen.collageView.width to screen.collageView.height
        tap(screen, w / 4f, h / 2f)
        screen.binding.buttonSwap.performClick()
        screen.binding.hideSelectImageWarning.performClick()
        assertEquals(View.GONE, screen.binding.selectImageSwap.visibility)
        tap(screen, w * 3 / 4f, h / 2f)
        assertEquals(1, screen.collageView.selected)
        assertColour(Color.RED, shot(screen).getPixel(w / 4, h / 2))
    }

    /**
     * Three photos offer 20 layouts. Deleting the tapped one leaves two photos, two shapes and 16
     * layouts, and hides the menu.
     */
    @Test
    fun deleteGivesTheLayoutsOfOnePhotoFewer() {
        val screen = open(photo(Color.RED), photo(Color.BLUE), photo(Color.GREEN))
        val view = screen.collageView
        assertEquals(20, screen.binding.recyclerViewCollage.adapter!!.itemCount)
        tap(screen, view.width / 4f, view.height / 4f)
        // Each photo is one solid colour, so its (0, 0) pixel identifies it after the delete.
        val gone = view.photos[view.selected].bitmap.getPixel(0, 0)
        screen.binding.buttonDelete.performClick()
        assertEquals(2, view.photos.size)
        assertFalse(view.photos.any { it.bitmap.getPixel(0, 0) == gone })
        assertEquals(2, view.currentLayout!!.shapeList.size)
        assertEquals(16, screen.binding.recyclerViewCollage.adapter!!.itemCount)
        assertEquals(View.GONE, screen.binding.collageContextMenu.visibility)
    }

    /**
     * With a single photo, delete leaves it in place and still drawn.
     */
    @Test
    fun deleteKeepsTheLastPhoto() {
        val screen = open(photo(Color.RED))
        tap(screen, 10f, 10f)
        screen.binding.buttonDelete.performClick()
        assertEquals(1, screen.collageView.photos.size)
        assertColour(Color.RED, shot(screen).getPixel(10, 10))
    }

    /**
     * Filter with nothing selected shows the select prompt instead of the effect container; hiding
     * the prompt dismisses it.
     */
    @Test
    fun filterWithNoPhotoSelectedAsksForOne() {
        val b = open(photo(Color.RED), photo(Color.BLUE)).binding
        b.buttonCollageContextFilter.performClick()
        assertEquals(View.VISIBLE, b.selectImageFilter.visibility)
        assertEquals(View.GONE, b.collageEffectFragmentContainer.visibility)
        b.hideSelectImageWarningFilter.performClick()
        assertEquals(View.GONE, b.selectImageFilter.visibility)
    }

    /**
     * The first finger, going down in photo 0, drags it by (20, 10). A second finger then goes
     * down 40 px to its right and moves to 80 px below it. Their gap doubling from 40 to 80 gives
     * scale 2, and the turn from 0 to 90 degrees gives rotation 90, while dx stays 20 because the
     * first finger stays still.
     */
    @Test
    fun oneFingerDragsAndTwoFingersPinchAndTurnTheSelectedPhoto() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        val (x, y) = screen.collageView.width / 4f to screen.collageView.height / 4f
        touch(screen, MotionEvent.ACTION_DOWN, x, y)
        touch(screen, MotionEvent.ACTION_MOVE, x + 20, y + 10)
        val photo = screen.collageView.photos[0]
        assertEquals(20f, photo.dx, 0.01f)
        assertEquals(10f, photo.dy, 0.01f)
        touch(screen, secondDown, x + 20, y + 10, x + 20 + 40, y + 10)
        touch(screen, MotionEvent.ACTION_MOVE, x + 20, y + 10, x + 20, y + 10 + 80)
        assertEquals(2f, photo.scale, 0.01f)
        assertEquals(90f, photo.rotation, 0.5f)
        assertEquals(20f, photo.dx, 0.01f)
    }

    /**
     * Pointer up without index bits lifts pointer 0, leaving the finger with id 1 at x + 40. Its
     * move to x + 50 must add only 10 to dx and nothing to dy.
     */
    @Test
    fun theFingerLeftDownDragsOnWithoutAJump() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        val (x, y) = screen.collageView.width / 4f to screen.collageView.height / 4f
        touch(screen, MotionEvent.ACTION_DOWN, x, y)
        touch(screen, secondDown, x, y, x + 40, y + 40)
        touch(screen, MotionEvent.ACTION_POINTER_UP, x, y, x + 40, y + 40)
        touch(screen, MotionEvent.ACTION_MOVE, x + 50, y + 40, firstId = 1)
        assertEquals(10f, screen.collageView.photos[0].dx, 0.01f)
        assertEquals(0f, screen.collageView.photos[0].dy, 0.01f)
    }

    /**
     * Free style uses the free_style title and hides the layout button. Red sits left of a blue
     * photo in the middle; dragging red down by 0.4 of the height moves it there, leaves white
     * behind, and leaves blue in place.
     */
    @Test
    fun freeStyleLaysThePhotosFreelyAndATouchMovesTheOneUnderTheFinger() {
        val screen = open(photo(Color.RED), photo(Color.BLUE), freeStyle = true)
        val b = screen.binding
        val view = screen.collageView
        assertEquals(screen.getString(R.string.free_style), b.headerTitle.text.toString())
        assertEquals(View.GONE, b.buttonCollageLayout.visibility)
        val m = minOf(view.width, view.height)
        val x = 0.3f * view.width - 0.15f * m
        val y = 0.3f * view.height
        val before = shot(screen)
        assertColour(Color.WHITE, before.getPixel(2, 2))
        assertColour(Color.RED, before.getPixel(x.toInt(), y.toInt()))
        assertColour(Color.BLUE, before.getPixel(view.width / 2, y.toInt()))
        val dy = 0.4f * view.height
        touch(screen, MotionEvent.ACTION_DOWN, x, y)
        touch(screen, MotionEvent.ACTION_MOVE, x, y + dy)
        touch(screen, MotionEvent.ACTION_UP, x, y + dy)
        val after = shot(screen)
        assertColour(Color.RED, after.getPixel(x.toInt(), (y + dy).toInt()))
        assertColour(Color.WHITE, after.getPixel(x.toInt(), y.toInt()))
        assertColour(Color.BLUE, after.getPixel(view.width / 2, y.toInt()))
    }

    /**
     * A tap on the middle photo shows the menu; a tap at (2, 2), over no photo, clears selected to
     * -1 and hides the menu.
     */
    @Test
    fun aTapOnNoPhotoInFreeStyleHidesThePhotoMenu() {
        val screen = open(photo(Color.RED), photo(Color.BLUE), freeStyle = true)
        val view = screen.collageView
        tap(screen, view.width / 2f, 0.3f * view.height)
        assertEquals(View.VISIBLE, screen.binding.collageContextMenu.visibility)
        tap(screen, 2f, 2f)
        assertEquals(-1, view.selected)
        assertEquals(View.GONE, screen.binding.collageContextMenu.visibility)
    }

    /**
     * The editor gets one tall 40x100 photo and the edit title. Its red top appears in the middle
     * of the top quarter, while the left edge shows a red-green mix from the blurred copy behind
     * it.
     */
    @Test
    fun editorShowsTheWholePhotoOverItsOwnBlurredCopy() {
        val screen = open(twoTone(Color.RED, Color.GREEN, 40, 100), editor = true)
        val view = screen.collageView
        assertEquals(screen.getString(R.string.edit), screen.binding.headerTitle.text.toString())
        val shot = shot(screen)
        assertColour(Color.RED, shot.getPixel(view.width / 2, view.height / 4))
        val side = shot.getPixel(2, view.height / 2)
        assertTrue(Integer.toHexString(side), Color.red(side) in 40..215 && Color.green(side) in 40..215)
    }

    /**
     * A picked colour replaces blur 10: the edge turns yellow and the blur slider reads 0. Cancel
     * restores 10, and the blurred solid red photo colours the edge again.
     */
    @Test
    fun aPickedColourTakesThePlaceOfTheBlurAndCancelPutsTheBlurBack() {
        val screen = open(photo(Color.RED, 40, 100), editor = true)
        val b = screen.binding
        b.buttonBlur.performClick()
        b.seekbarCollageBlur.value = 10f
        b.buttonBackground.performClick()
        TestHost.idle()
        click(picker(screen), R.id.recyclerViewPattern, 1)
        TestHost.idle()
        click(picker(screen), R.id.recyclerViewColor, 5)
        assertColour(Color.YELLOW, shot(screen).getPixel(2, screen.collageView.height / 2))
        assertEquals(0f, b.seekbarCollageBlur.value)
        picker(screen).requireView().findViewById<View>(R.id.cancel).performClick()
        TestHost.idle()
        assertEquals(10f, b.seekbarCollageBlur.value)
        assertColour(Color.RED, shot(screen).getPixel(2, screen.collageView.height / 2))
    }

    /**
     * Save must clear the selection to -1 and hide the photo menu.
     */
    @Test
    fun saveHidesThePhotoMenuWithTheSelection() {
        val screen = open(photo(Color.RED), photo(Color.BLUE))
        tap(screen, screen.collageView.width / 4f, screen.collageView.height / 2f)
        assertEquals(View.VISIBLE, screen.binding.collageContextMenu.visibility)
        screen.binding.save.performClick()
        TestHost.idle()
        assertEquals(-1, screen.collageView.selected)
        assertEquals(View.GONE, screen.binding.collageContextMenu.visibility)
    }

    /**
     * With no flags saved, the banner stays hidden and empty. Once the banner, ad id and
     * save-interstitial keys are saved, a newly opened screen holds an AdView with that unit id,
     * and save still starts ImageShareScreen with an imagePath.
     */
    @Test
    fun bannerFollowsItsFlagsAndSaveOpensTheShareScreenWhenNoAdLoads() {
        val off = open(photo(Color.RED))
        assertEquals(View.GONE, off.binding.bannerlayout.visibility)
        assertEquals(0, off.binding.flAdaptiveBannerContainer.childCount)
        SharedPrefrenceAUtils.saveString(TestHost.context, "KEY_FREESTYLE_COLLAGE_EDITOR_BANNER", "1")
        SharedPrefrenceAUtils.saveString(TestHost.context, "KEY_BANNER_AD_ID", "test-banner")
        SharedPrefrenceAUtils.saveString(TestHost.context, "KEY_SAVE_BUTTON_INTERSITIAL", "1")
        val screen = open(photo(Color.BLUE))
        assertEquals("test-banner", (screen.binding.flAdaptiveBannerContainer.getChildAt(0) as AdView).adUnitId)
        screen.binding.save.performClick()
        TestHost.idle()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ImageShareScreen::class.java.name, next.component!!.className)
        assertNotNull(next.getStringExtra("imagePath"))
    }

    /**
     * Pointer-down of the finger at index 1: the index is shifted into the action's index bits,
     * giving 5 or (1 shl 8) = 261.
     */
    private val secondDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
    /**
     * Counts photos seeded by this test instance so each file name differs.
     */
    private var seeded = 0

    /**
     * Seeds an 80x60 solid photo by default and returns its media store id.
     */
    private fun photo(colour: Int, width: Int = 80, height: Int = 60): Long =
        TestHost.seedPhoto("photo${seeded++}.png", colour, width, height)

    /** A photo whose top half is one colour and bottom half another. */
    private fun twoTone(top: Int, bottom: Int, width: Int = 80, height: Int = 60): Long {
        // Seeds a solid photo to get a row, then writes the two-tone picture into that row's URI
        // with "wt", truncating the old bytes, and idles before returning the id.
        val id = photo(top, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(top)
        Canvas(bitmap).drawRect(0f, height / 2f, width.toFloat(), height.toFloat(), Paint().apply { color = bottom })
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        TestHost.context.contentResolver.openOutputStream(uri, "wt")!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        TestHost.idle()
        return id
    }

    private fun open(vararg ids: Long, freeStyle: Boolean = false, editor: Boolean = false) =
        TestHost.openCollage(ids, freeStyle = freeStyle, editor = editor)

    /** What save draws: the sticker layer with the collage view in it. */
    private fun shot(screen: CollageScreen): Bitmap = pixels(screen.binding.LoadStickerview)

    private fun gap(screen: CollageScreen): Int = shot(screen).getPixel(screen.collageView.width / 2, screen.collageView.height / 2)

    /**
     * The background and frame pickers share this container; the cast throws if it holds no
     * fragment.
     */
    private fun picker(screen: CollageScreen) =
        screen.supportFragmentManager.findFragmentById(R.id.background_frame_container) as BackgroundColorImageFragment

    /**
     * findViewHolderForAdapterPosition gives null for rows not laid out, so the !! fails the test
     * there.
     */
    private fun click(fragment: BackgroundColorImageFragment, list: Int, position: Int) {
        fragment.requireView().findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestHost.idle()
    }

    /**
     * A tap is a down and an up at the same point, which selects whatever photo lies under it.
     */
    private fun tap(screen: CollageScreen, x: Float, y: Float) {
        touch(screen, MotionEvent.ACTION_DOWN, x, y)
        touch(screen, MotionEvent.ACTION_UP, x, y)
    }

    /**
     * xy holds x, y pairs, one pair per pointer, so four values make two pointers. Ids count up
     * from firstId, and the event is sent to LoadStickerview so it passes through the sticker
     * layer as real touches do.
     */
    private fun touch(screen: CollageScreen, action: Int, vararg xy: Float, firstId: Int = 0) {
        val count = xy.size / 2
        val properties = Array(count) { MotionEvent.PointerProperties().apply { id = firstId + it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(count) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f; size = 1f } }
        // Down and event times and the meta and button states are 0, precision is 1 on both axes,
        // and the source is the touchscreen.
        val event = MotionEvent.obtain(0L, 0L, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0,
            InputDevice.SOURCE_TOUCHSCREEN, 0)
        screen.binding.LoadStickerview.dispatchTouchEvent(event)
        event.recycle()
    }
}
