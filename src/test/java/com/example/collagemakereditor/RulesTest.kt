/*
 * Three separate checks. RotationDetectorGesture is fed synthetic two-finger touch streams, and
 * the angle it reports is compared with the expected angle. A seeded photo's thumbnail size is
 * checked for orientations 0 and 90. FilterFragment is run on a uniform red bitmap at filter
 * positions outside LibUtility.filterResThumb, reading the centre pixel back after its background
 * task finishes.
 */
package com.example.collagemakereditor

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.example.collagemakereditor.Fragments.FilterFragment
import com.example.collagemakereditor.Utils.GalleryImageUtility
import com.example.collagemakereditor.Utils.LibUtility
import com.example.collagemakereditor.Utils.MyAsyncTask
import com.example.collagemakereditor.Utils.RotationDetectorGesture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules the screens rest on: gesture angle, thumbnails, filters. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun rotationAngleFoldsPastHalfTurn() {
        val angles = mutableListOf<Float>()
        // Every angle the listener reports is collected in order, across all three turns.
        val detector = RotationDetectorGesture { angles.add(it.angle) }
        twoFingerTurn(detector, 170.0, -170.0)
        twoFingerTurn(detector, -170.0, 170.0)
        twoFingerTurn(detector, 0.0, 90.0)
        // The expected value is the start angle minus the end angle, folded into a half turn
        // either way: 170 − (−170) = 340 becomes −20, −340 becomes 20, and 0 − 90 = −90.
        assertEquals(-20f, angles[0], 0.01f)
        assertEquals(20f, angles[1], 0.01f)
        assertEquals(-90f, angles[2], 0.01f)
    }

    /** First finger held at (500, 500); the second goes down at [from] degrees around it and moves to [to]. */
    private fun twoFingerTurn(detector: RotationDetectorGesture, from: Double, to: Double) {
        // A point on a circle of radius 200 around the held finger. Screen y grows downward, so
        // rising degrees go clockwise on screen.
        fun at(deg: Double) = floatArrayOf(
            500f + 200f * Math.cos(Math.toRadians(deg)).toFloat(),
            500f + 200f * Math.sin(Math.toRadians(deg)).toFloat())
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, vararg points: FloatArray): MotionEvent {
            // Pointer ids 0 and 1 equal their indices, so ids and indices agree in every event.
            val props = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it][0]; y = points[it][1]; pressure = 1f; size = 1f } }
            // After the pointer count and arrays come meta state 0, button state 0, x and y
            // precision 1, device 0, edge flags 0, source 0 and flags 0.
            return MotionEvent.obtain(t, t, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        val first = floatArrayOf(500f, 500f)
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, first))
        // Index 1, shifted into the action's pointer-index bits, marks the second finger as the
        // one going down.
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), first, at(from)))
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, first, at(to)))
        // Lifting the second finger ends the two-finger turn before the first finger's ACTION_UP.
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), first, at(to)))
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, first))
    }

    @Test
    fun thumbnailTurnsWithItsOrientation() {
        TestHost.start()
        // An 80×60 photo: orientation 90 must give a 60×80 thumbnail and 0 must keep 80×60. An id
        // 100 past the seeded row has no image and must give null.
        val id = TestHost.seedPhoto("wide.png", Color.GREEN, 80, 60)
        val turned = GalleryImageUtility.getThumbnailBitmap(TestHost.context, id, 90)!!
        val upright = GalleryImageUtility.getThumbnailBitmap(TestHost.context, id, 0)!!
        assertEquals(listOf(60, 80), listOf(turned.width, turned.height))
        assertEquals(listOf(80, 60), listOf(upright.width, upright.height))
        assertNull(GalleryImageUtility.getThumbnailBitmap(TestHost.context, id + 100, 90))
    }

    @Test
    fun filterPositionOutsideTheListLeavesTheImageUnfiltered() {
        // Any AppCompatActivity will do as a host; the fragment only needs attaching.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val red = Color.rgb(200, 40, 40)
        val source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(red) }
        var shown: Bitmap? = null
        val filter = FilterFragment()
        // The source and listener are set before the fragment is attached; the listener keeps the
        // last bitmap handed back.
        filter.setBitmapWithParameter(source)
        filter.setFullBitmapReadyListener(object : FilterFragment.FullBitmapReady {
            override fun onBitmapReady(bitmap: Bitmap?) { shown = bitmap }
            override fun onCancel() {}
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, filter).commitNow()

        fun apply(position: Int): Int {
            filter.filterAdapterClick(position)
            val until = System.currentTimeMillis() + 10_000
            // Polls the filter task for up to 10 s. Each loop sleeps 5 ms and idles the main
            // looper so the task's main-thread finish can run.
            while (filter.filterTask!!.status != MyAsyncTask.Status.FINISHED && System.currentTimeMillis() < until) {
                Thread.sleep(5); TestHost.idle()
            }
            return shown!!.getPixel(4, 4)
        }
        // Position 1 applies a real filter first. Then the list size, just past the end, and −3
        // must each give back the plain red source.
        apply(1)
        assertEquals(red, apply(LibUtility.filterResThumb.size))
        assertEquals(red, apply(-3))
    }
}
