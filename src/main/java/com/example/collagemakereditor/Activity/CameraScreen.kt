package com.example.collagemakereditor.Activity

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.collagemakereditor.R
import com.example.collagemakereditor.Utils.mainExecutor
import com.example.collagemakereditor.databinding.ActivityCameraScreenBinding

class CameraScreen : AppCompatActivity() {

    lateinit var binding: ActivityCameraScreenBinding
    /**
     * Null until the camera is bound, so capture does nothing before the permission is granted.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var flashOn = false
    private val cameraPermissionId = 21

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityCameraScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clickListener()
        // The camera is bound only once CAMERA is granted; otherwise it is asked for first and
        // onRequestPermissionsResult binds it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), cameraPermissionId)
        }
    }

    private fun clickListener() {
        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.capture.setOnClickListener {
            takePhoto()
        }

        binding.flash.setOnClickListener {
            flashOn = !flashOn
            // The mode is kept on the field too, so a rebind after a lens switch keeps it.
            imageCapture?.flashMode = if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            binding.flash.setImageResource(if (flashOn) R.drawable.ic_flash else R.drawable.ic_no_flash)
        }

        binding.switchCamera.setOnClickListener {
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            // Before the permission is granted only the choice is kept; startCamera uses it later.
            if (imageCapture != null) {
                startCamera()
            }
        }
    }

    /**
     * Unbinds whatever was bound before and binds the preview and the capture to the chosen lens.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.cameraView.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            capture.flashMode = if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            imageCapture = capture
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, capture)
        }, mainExecutor())
    }

    /**
     * Saves the photo as a new image in DCIM/Camera of the media store, then opens the preview
     * screen with its uri.
     */
    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            contentResolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        ).build()
        imageCapture.takePicture(
            outputOptions,
            mainExecutor(),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    startActivity(
                        Intent(this@CameraScreen, CameraPreviewScreen::class.java)
                            .putExtra("image_uri", outputFileResults.savedUri.toString())
                    )
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e("CameraScreen", "Capture failed: " + exception.message, exception)
                    Toast.makeText(this@CameraScreen, exception.message, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraPermissionId) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                // Without the camera there is nothing this screen can do, so it closes.
                Toast.makeText(this, R.string.camera_permission_not_granted_msg, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
