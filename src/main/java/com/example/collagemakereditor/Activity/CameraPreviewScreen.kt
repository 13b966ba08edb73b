/*
 * Shows an image whose URI arrives as a string extra, and lets the user close the screen or open a
 * gallery picker on top of it. onCreate looks up the views first, because the other steps use the
 * lateinit fields. It then starts an asynchronous Coil load into the preview and wires the two
 * buttons. The back key goes to the gallery fragment while it is visible; otherwise it closes the
 * activity.
 */
package com.example.collagemakereditor.Activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import coil.Coil
import coil.request.ImageRequest

import com.example.collagemakereditor.Fragments.GalleryFragment
import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.HelperClass

class CameraPreviewScreen : AppCompatActivity() {
    lateinit var cancel:ImageView
    lateinit var ok:ImageView
    lateinit var fragment:FrameLayout
    private lateinit var preview: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces light mode before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_camera_preview_screen)

        initView()
        setupViews()
        clickListener()
    }

    private fun clickListener() {

        cancel.setOnClickListener {
            finish()
        }

        ok.setOnClickListener {
            try {

                // Adds the gallery into the R.id.fragment container for picking up to MAX_COLLAGE
                // images, with single, free-style and shape modes off; any exception is swallowed,
                // leaving the screen unchanged.
                val fragment =
                    HelperClass.addGalleryFragment(this, R.id.fragment, null)
                fragment.limitMax = GalleryFragment.MAX_COLLAGE
                fragment.setCollageSingleMode1(false)
                fragment.setIsFreeStyle(false)
                fragment.setIsShape(false)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun setupViews() {
        // The value is null when the extra is absent.
        val imageUri = intent.getStringExtra("image_uri")

        Coil.imageLoader(preview.context).enqueue(
            ImageRequest.Builder(preview.context)
                .data(imageUri)
                .target(preview)
                .build()
        )
    }

    private fun initView() {
        preview = findViewById(R.id.preview)
        cancel = findViewById(R.id.cancel)
        ok = findViewById(R.id.ok)
        fragment = findViewById(R.id.fragment)
    }




    private fun getAllViews() {
        preview = findViewById(R.id.preview)
        cancel = findViewById(R.id.cancel)
        ok
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val galleryFragment =
                HelperClass.getGalleryFragment(this)
            // A missing or hidden gallery closes the screen; a visible one handles back itself.
            if (galleryFragment == null || !galleryFragment.isVisible) finish() else galleryFragment.onBackPressed()
        }
        // Returns false for every key, so the event counts as not consumed.
        return false
    }
}
