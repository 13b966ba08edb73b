package com.example.collagemakereditor

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.example.collagemakereditor.Fragments.FilterFragment
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.Utils.Bitmap_Operations.BitmapLoaderUtils
import com.example.collagemakereditor.Utils.GalleryImageUtility
import com.example.collagemakereditor.Utils.LibUtility
import com.example.collagemakereditor.Utils.MyAsyncTask
import com.example.collagemakereditor.Utils.RotationDetectorGesture
import com.example.collagemakereditor.collagelist.Collage
import com.example.collagemakereditor.collagelist.CollageFour
import com.example.collagemakereditor.collagelist.CollageNine
import com.example.collagemakereditor.collagelist.CollageOne
import com.example.collagemakereditor.collagelist.CollageTwo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules the screens rest on: gesture angle, thumbnails, preferences, collage sets, scaling, filters. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun rotationAngleFoldsPastHalfTurn() {
        val angles = mutableListOf<Float>()
        val detector = RotationDetectorGesture { angles.add(it.angle) }
        twoFingerTurn(detector, 170.0, -170.0)
        twoFingerTurn(detector, -170.0, 170.0)
        twoFingerTurn(detector, 0.0, 90.0)
        assertEquals(-20f, angles[0], 0.01f)
        assertEquals(20f, angles[1], 0.01f)
        assertEquals(-90f, angles[2], 0.01f)
    }

    /** First finger held at (500, 500); the second goes down at [from] degrees around it and moves to [to]. */
    private fun twoFingerTurn(detector: RotationDetectorGesture, from: Double, to: Double) {
        fun at(deg: Double) = floatArrayOf(
            500f + 200f * Math.cos(Math.toRadians(deg)).toFloat(),
            500f + 200f * Math.sin(Math.toRadians(deg)).toFloat())
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, vararg points: FloatArray): MotionEvent {
            val props = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it][0]; y = points[it][1]; pressure = 1f; size = 1f } }
            return MotionEvent.obtain(t, t, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        val first = floatArrayOf(500f, 500f)
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, first))
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), first, at(from)))
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, first, at(to)))
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), first, at(to)))
        detector.onTouchEvent(event(MotionEvent.ACTION_UP, first))
    }

    @Test
    fun thumbnailTurnsWithItsOrientation() {
        TestHost.start()
        val id = TestHost.seedPhoto("wide.png", Color.GREEN, 80, 60)
        val turned = GalleryImageUtility.getThumbnailBitmap(TestHost.context, id, 90)!!
        val upright = GalleryImageUtility.getThumbnailBitmap(TestHost.context, id, 0)!!
        assertEquals(listOf(60, 80), listOf(turned.width, turned.height))
        assertEquals(listOf(80, 60), listOf(upright.width, upright.height))
        assertNull(GalleryImageUtility.getThumbnailBitmap(TestHost.context, id + 100, 90))
    }

    @Test
    fun missingPreferenceReadsEmptyAndEnabled() {
        val context = TestHost.context
        assertEquals("", SharedPrefrenceAUtils.getString(context, "KEY_NATIVE_AD_ID"))
        assertTrue(SharedPrefrenceAUtils.getBoolean(context, "KEY_ALL_NATIVE"))
        SharedPrefrenceAUtils.saveBoolean(context, "KEY_ALL_NATIVE", false)
        assertFalse(SharedPrefrenceAUtils.getBoolean(context, "KEY_ALL_NATIVE"))
    }

    @Test
    fun collageSetForEachPhotoCount() {
        val expected = mapOf(0 to CollageOne::class.java, 1 to CollageOne::class.java, 2 to CollageTwo::class.java,
            3 to CollageFour::class.java, 4 to CollageFour::class.java, 5 to CollageNine::class.java,
            8 to CollageNine::class.java, 9 to CollageNine::class.java, 12 to CollageNine::class.java)
        val slots = mapOf(CollageOne::class.java to 1, CollageTwo::class.java to 2, CollageFour::class.java to 4, CollageNine::class.java to 9)
        for ((count, type) in expected) {
            val collage = Collage.CreateCollage(count, 100, 100)
            assertEquals("count $count", type, collage.javaClass)
            assertTrue(collage.collageLayoutList.isNotEmpty())
            collage.collageLayoutList.forEach { assertEquals("count $count", slots[type], it.shapeList.size) }
        }
    }

    @Test
    fun heartLayoutMasksBothSlotsAndClearsTheSecond() {
        val layouts = CollageTwo(1000, 500).collageLayoutList
        val heart = layouts[2]
        assertEquals(listOf(0 to R.drawable.mask_heart, 1 to R.drawable.mask_heart), heart.maskPairList.map { it.index to it.id })
        assertEquals(1, heart.clearIndex)
        assertTrue(layouts[0].maskPairList.isEmpty())
        assertEquals(-1, layouts[0].clearIndex)
        assertEquals(600f, heart.shapeList[0][1].x)
    }

    @Test
    fun loaderFitsTheBoxKeepingAspectAndNeverEnlarges() {
        val file = File(TestHost.context.cacheDir, "photo.png")
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val loader = BitmapLoaderUtils()
        val fitted = loader.load(intArrayOf(100, 70), file.path)!!
        val small = loader.load(intArrayOf(1080, 2400), file.path)!!
        assertEquals(listOf(93, 70), listOf(fitted.width, fitted.height))
        assertEquals(listOf(400, 300), listOf(small.width, small.height))
        assertNull(loader.load(intArrayOf(100, 100), File(TestHost.context.cacheDir, "none.png").path))
    }

    @Test
    fun filterPositionOutsideTheListLeavesTheImageUnfiltered() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val red = Color.rgb(200, 40, 40)
        val source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(red) }
        var shown: Bitmap? = null
        val filter = FilterFragment()
        filter.setBitmapWithParameter(source)
        filter.setFullBitmapReadyListener(object : FilterFragment.FullBitmapReady {
            override fun onBitmapReady(bitmap: Bitmap?) { shown = bitmap }
            override fun onCancel() {}
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, filter).commitNow()

        fun apply(position: Int): Int {
            filter.filterAdapterClick(position)
            val until = System.currentTimeMillis() + 10_000
            while (filter.ft!!.status != MyAsyncTask.Status.FINISHED && System.currentTimeMillis() < until) {
                Thread.sleep(5); TestHost.idle()
            }
            return shown!!.getPixel(4, 4)
        }
        val gray = apply(1)
        assertEquals(Color.red(gray), Color.blue(gray))
        assertEquals(red, apply(LibUtility.filterResThumb.size))
        assertEquals(red, apply(-3))
    }
}
