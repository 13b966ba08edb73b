/*
 * Drives the camera flow on Robolectric: every test opens CameraScreen, and most click its capture
 * button and read the intent it starts toward CameraPreviewScreen, whose "image_uri" extra names
 * the saved photo in the media store. The helpers chain in order: camera builds and lays out the
 * screen, capture clicks and checks the started intent, and photoColour decodes the saved image
 * through the content resolver and samples its centre. The permission tests skip
 * TestHost.grantPermissions, so the screen has to ask for CAMERA before it can capture. The other
 * tests grant it before opening. The preview tests then reach the collage gallery and tap its
 * GridView through the tap extension.
 */
package com.example.collagemakereditor

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.GridView
import com.example.collagemakereditor.Activity.CameraPreviewScreen
import com.example.collagemakereditor.Activity.CameraScreen
import com.example.collagemakereditor.Activity.CollageScreen
import com.example.collagemakereditor.Activity.HomeScreen
import com.example.collagemakereditor.Fragments.GalleryFragment
import com.example.collagemakereditor.Fragments.ImgeChooserFragment
import com.example.collagemakereditor.ScreenChecks.assertColour
import com.example.collagemakereditor.ScreenChecks.layout
import com.example.collagemakereditor.Utils.HelperClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The camera: capture into the media store, the preview, and OK into the collage gallery. */
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    /**
     * Centre colour expected from a capture through the back lens, compared through assertColour
     * rather than by exact equality.
     */
    private val backLens = 0xFF2E5A87.toInt()
    /**
     * Centre colour expected once switchCamera has moved capture to the other lens.
     */
    private val frontLens = 0xFF8A4B2D.toInt()

    /**
     * Runs before each test, ahead of any activity being built here.
     */
    @Before
    fun start() = TestHost.start()

    /**
     * setup() takes the activity through create, start and resume; the optional intent lets the
     * first test start it exactly as HomeScreen asked. layout() follows so views have sizes before
     * anything is clicked.
     */
    private fun camera(intent: Intent? = null): CameraScreen =
        Robolectric.buildActivity(CameraScreen::class.java, intent).setup().get().also { layout() }

    /** Captures; the intent that opens the preview. */
    private fun capture(camera: CameraScreen): Intent {
        // One click is expected both to save the photo and to start the preview; the started
        // intent is read only after layout() has run.
        camera.binding.capture.performClick()
        layout()
        // nextStartedActivity removes the intent it returns, so each capture consumes its own
        // preview intent, and a later call sees only later starts.
        return shadowOf(camera).nextStartedActivity
            .also { assertEquals(CameraPreviewScreen::class.java.name, it.component!!.className) }
    }

    /**
     * Reads the photo back through the "image_uri" string and samples its middle pixel; for a
     * 640x480 image that is (320, 240).
     */
    private fun photoColour(preview: Intent): Int {
        val uri = Uri.parse(preview.getStringExtra("image_uri"))
        val bitmap = TestHost.context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /**
     * The grid is laid out before getChildAt, since an unlaid grid has no child views to pass to
     * performItemClick; the position doubles as the item id.
     */
    private fun GalleryFragment.tap(position: Int) {
        val grid = requireView().findViewById<GridView>(R.id.gridView)
        layout()
        grid.performItemClick(grid.getChildAt(position), position, position.toLong())
    }

    /**
     * Follows the whole path: HomeScreen's collage button, the chooser's camera button, a capture,
     * the media store row, the preview's OK, the gallery and its next button.
     */
    @Test
    fun captureThePreviewAndOkLeadToTheCollageGalleryHoldingThePhoto() {
        TestHost.grantPermissions()
        val home = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        home.findViewById<View>(R.id.collage).performClick()
        layout()
        // single() fails the test unless exactly one ImgeChooserFragment is attached.
        home.supportFragmentManager.fragments.filterIsInstance<ImgeChooserFragment>().single().binding.camera.performClick()
        val camera = camera(shadowOf(home).nextStartedActivity)

        val previewIntent = capture(camera)

        val uri = Uri.parse(previewIntent.getStringExtra("image_uri"))
        // The capture must land as a media store row under DCIM/Camera/, read back through its
        // RELATIVE_PATH column.
        TestHost.context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.RELATIVE_PATH), null, null, null)!!
            .use { assertTrue(it.moveToFirst()); assertEquals("DCIM/Camera/", it.getString(0)) }
        assertColour(backLens, photoColour(previewIntent))

        val preview = Robolectric.buildActivity(CameraPreviewScreen::class.java, previewIntent).setup().get()
        preview.ok.performClick()
        layout()
        val gallery = HelperClass.getGalleryFragment(preview)!!
        // The gallery's view must sit directly inside the preview's fragment container.
        assertEquals(preview.fragment, gallery.requireView().parent)
        assertEquals(GalleryFragment.MAX_COLLAGE, gallery.limitMax)
        // Two taps on the same cell still leave exactly one id in photo_id_list, as asserted
        // below.
        gallery.tap(0)
        gallery.tap(0)
        gallery.requireView().findViewById<View>(R.id.gallery_next).performClick()

        val collage = shadowOf(preview).nextStartedActivity
        assertEquals(CollageScreen::class.java.name, collage.component!!.className)
        // The id sent on is the URI's last segment read as a number, so a row ending in /42 must
        // arrive as [42].
        assertArrayEquals(longArrayOf(uri.lastPathSegment!!.toLong()), collage.getLongArrayExtra("photo_id_list"))
    }

    /**
     * Flash starts off, so the first click lands on ic_flash; a second click turns it off again.
     * The lit and unlit captures must differ, and only the unlit one matches the plain back-lens
     * colour.
     */
    @Test
    fun flashLightsTheCaptureAndSwapsItsIcon() {
        TestHost.grantPermissions()
        val camera = camera()
        val flash = camera.binding.flash

        flash.performClick()
        assertEquals(R.drawable.ic_flash, shadowOf(flash.drawable).createdFromResId)
        val lit = photoColour(capture(camera))

        flash.performClick()
        assertEquals(R.drawable.ic_no_flash, shadowOf(flash.drawable).createdFromResId)
        val unlit = photoColour(capture(camera))
        assertColour(backLens, unlit)
        assertNotEquals(unlit, lit)
    }

    /**
     * After one switch, captures take the front-lens colour; the back button finishes the screen.
     */
    @Test
    fun switchCameraCapturesThroughTheOtherLensAndBackCloses() {
        TestHost.grantPermissions()
        val camera = camera()

        camera.binding.switchCamera.performClick()
        layout()
        assertColour(frontLens, photoColour(capture(camera)))

        camera.binding.backBtn.performClick()
        assertTrue(camera.isFinishing)
    }

    /**
     * Without the grant, opening the screen must request CAMERA alone, and a capture click must
     * start nothing.
     */
    @Test
    fun withoutTheCameraPermissionItAsksFirstAndCapturesOnceGranted() {
        val camera = camera()
        val request = shadowOf(camera).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // Drains the started-intent queue so the null check below sees only what the capture click
        // started.
        shadowOf(camera).nextStartedActivity
        camera.binding.capture.performClick()
        layout()
        assertNull(shadowOf(camera).nextStartedActivity)

        TestHost.grantPermissions()
        // Robolectric records the request without answering it, so the result is handed to the
        // activity by hand.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        layout()

        assertColour(backLens, photoColour(capture(camera)))
    }

    /**
     * A denied result must show this exact toast text and finish the screen.
     */
    @Test
    fun aRefusedCameraPermissionClosesTheScreenWithAToast() {
        val camera = camera()
        val request = shadowOf(camera).lastRequestedPermission

        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals("Camera permission not granted", ShadowToast.getTextOfLatestToast())
        assertTrue(camera.isFinishing)
    }

    @Test
    fun previewBackClosesTheGalleryFirstThenTheScreen() {
        TestHost.grantPermissions()
        // Set by hand because this test starts at the camera rather than at HomeScreen.
        HomeScreen.ActiveFeature = "collage"
        val preview = Robolectric.buildActivity(CameraPreviewScreen::class.java, capture(camera())).setup().get()
        preview.ok.performClick()
        layout()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)

        // The first back press only removes the gallery fragment; the second finishes the screen.
        preview.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        layout()
        assertNull(HelperClass.getGalleryFragment(preview))
        assertFalse(preview.isFinishing)

        preview.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(preview.isFinishing)
    }
}
