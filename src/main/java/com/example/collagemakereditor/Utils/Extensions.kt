/*
 * Small Android helpers for building and launching activity intents, short toasts, bitmap
 * rotation, a main-thread executor, a flip animation for image buttons, and a coroutine version of
 * the pre-execute, background, post-execute pattern.
 */
package com.example.collagemakereditor.Utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.widget.ImageButton
import android.widget.Toast
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

inline fun <reified T : Any> Context.createIntent(): Intent {
    return Intent(this, T::class.java)
}


/**
 * The bundle lambda runs with the new intent as receiver before startActivity, so callers can add
 * extras or flags; the default adds nothing.
 */
inline fun <reified T : Any> Context.launchActivity(bundle: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    bundle(intent)
    startActivity(intent)
}

fun Context.showMessage(str: String) {
    Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
}

/**
 * createBitmap shifts the rotated result back into view, with filtering on; a 100x50 source
 * rotated by 90 comes back 50x100.
 */
fun rotateBitmap(source: Bitmap, angle: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle.toFloat())
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
}


/**
 * API 28 and above use the context's own main executor; older releases construct MainExecutor
 * instead.
 */
fun Context.mainExecutor(): Executor {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        mainExecutor
    } else MainExecutor()
}


fun ImageButton.toggleButton(
    flag: Boolean,
    rotationAngle: Float,
    firstIcon: Int,
    secondIcon: Int,
    action: Function1<Boolean, Unit>
) {
    // A true flag turns the button from rotationAngle back to 0, and a false flag turns it from 0
    // out to rotationAngle. In both cases action receives the opposite of flag when the 200 ms
    // animation ends.
    if (flag) {
        // A button already at 0 is first set to rotationAngle, so the animation has some distance
        // to cover.
        if (this.rotationY == 0.0f) {
            this.rotationY = rotationAngle
        }
        this.animate()
            .rotationY(0f).apply {
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        action(!flag)

                    }

                })
                duration = 200
            }

        // The icon changes after 100 ms, halfway through the flip.
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            setImageResource(firstIcon)
        }


    } else {
        if (this.rotationY == rotationAngle) {
            this.rotationY = 0.0f
        }
        this.animate().rotationY(rotationAngle).apply {
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    action(!flag)
                }
            })
            duration = 200
        }
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            setImageResource(secondIcon)
        }
    }
}

/**
 * onPreExecute and onPostExecute run on the scope's dispatcher, and only doInBackground moves to
 * Dispatchers.IO. Returns the launched Job.
 */
fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
) = launch {
    onPreExecute()
    val result = withContext(Dispatchers.IO) {
        doInBackground()
    }
    onPostExecute(result)
}
