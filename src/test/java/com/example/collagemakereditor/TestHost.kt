package com.example.collagemakereditor

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import com.example.collagemakereditor.Activity.CollageScreen
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.File
import java.time.Duration
import mediastore.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests do as the phone and as the user before a screen starts. */
object TestHost {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Registers the media store and points the remote config at the shipped file (or at none). */
    fun start(remoteConfig: Boolean = true) {
        if (remoteConfig) {
            System.setProperty("remoteconfig.file", File("stubs/remote_config.properties").absolutePath)
        } else {
            System.clearProperty("remoteconfig.file")
        }
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /** A photo of one colour in the media store, as the camera or a download would leave it. */
    fun seedPhoto(name: String, colour: Int = Color.RED, width: Int = 80, height: Int = 60,
                  folder: String = "Pictures/Holiday/"): Long {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, folder)
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(colour)
        context.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        idle()
        return uri.lastPathSegment!!.toLong()
    }

    /** An interstitial as a loaded one would be (the ad stand-in never loads one); onShow is its show. */
    fun loadedAd(onShow: () -> Unit = {}): InterstitialAd = object : InterstitialAd() {
        override fun show(activity: Activity) = onShow()
        override fun getFullScreenContentCallback(): FullScreenContentCallback? = null
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
    }

    fun idle(seconds: Long = 0) {
        if (seconds > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** CollageScreen as the gallery's listener (Utils.HelperClass) starts it. */
    fun openCollage(ids: LongArray, orientations: IntArray = IntArray(ids.size), freeStyle: Boolean = false,
                    editor: Boolean = false): CollageScreen {
        val intent = Intent(context, CollageScreen::class.java)
            .putExtra("photo_id_list", ids).putExtra("photo_orientation_list", orientations)
            .putExtra("is_free_style", freeStyle).putExtra("is_shape", false).putExtra("is_editor", editor)
        return Robolectric.buildActivity(CollageScreen::class.java, intent).setup().get().also { idle(1) }
    }
}
