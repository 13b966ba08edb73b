package com.example.collagemakereditor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Lets the screens lay out and finish their background loads, and reads their colours back. */
object ScreenChecks {
    fun layout() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until check holds; the loads run on background threads meanwhile. */
    fun waitUntil(check: () -> Boolean) {
        repeat(200) {
            layout()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    fun pixels(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** Equal but for JPEG rounding. */
    fun assertColour(expected: Int, actual: Int) {
        val near = listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(expected) - it(actual)) <= 8 }
        assertTrue("expected #%08x, was #%08x".format(expected, actual), near)
    }
}
