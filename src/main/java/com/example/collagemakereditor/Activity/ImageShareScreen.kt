/*
 * Shows a saved image whose path comes from the launching intent's "imagePath" extra, and offers
 * ways to share it. onCreate first looks up the views and the path. It then decodes the bitmap off
 * the main thread at screen size, wires the click handlers and decides whether to load a banner.
 * Share taps reach myClickHandler, which wraps the file in a FileProvider content URI and sends it
 * to a fixed package, to the first matching share target, or to any app. The back icon and the
 * hardware back key both open a confirm dialog instead of leaving directly.
 */
package com.example.collagemakereditor.Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.example.collagemakereditor.AdsManager.BannerAdManager
import com.example.collagemakereditor.R
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.Utils.Bitmap_Operations.BitmapLoaderUtils
import com.example.collagemakereditor.Utils.executeAsyncTask
import com.example.collagemakereditor.Utils.launchActivity
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageShareScreen : AppCompatActivity() {
    var shareImageview: ImageView? = null
    /**
     * Starts empty and is replaced only when the launching intent carries extras; the bitmap load
     * and every share branch read it.
     */
    var imagePath = ""
    private var bundle: Bundle? = null
    private var back: ImageView? = null
    private var bannerlayout: RelativeLayout? = null
    private var homeBtn: ImageView? = null
    private var flAdaptiveBannerContainer: FrameLayout? = null
    /**
     * Assigned only inside loadBanner, so reading it before a banner has loaded throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adsid: String
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the app-wide default to light mode before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.save_share_image_activity)
        // initliaze must run first, because clickListner and intBanner dereference the views it
        // looks up with !!.
        initliaze()
        clickListner()
        intBanner()

    }

    private fun clickListner() {
        // The back icon goes through the same confirm dialog as the hardware back key.
        back!!.setOnClickListener {
            alertDialogueBuilder()
        }
        homeBtn!!.setOnClickListener {
            // Opens HomeScreen, then finishAffinity removes this activity and those below it in
            // the task, so pressing back on home does not return here.
            launchActivity<HomeScreen>()
            finish()
            finishAffinity()
        }

    }

    private fun initliaze() {
        back = findViewById(R.id.back)
        bannerlayout = findViewById(R.id.bannerlayout)
        homeBtn = findViewById(R.id.home_btn)
        shareImageview = findViewById(R.id.share_imageView)
        flAdaptiveBannerContainer = findViewById(R.id.fl_adaptive_banner_container)

        bundle = intent.extras
        if (bundle != null){
            // getString gives null when the key is absent, and toString() turns that into the text
            // "null", so imagePath then names a nonexistent file.
            imagePath = bundle!!.getString("imagePath").toString()
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Screen width and height are read on the main thread and passed to the loader as a
            // two-element array, width first, as the target size.
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val bitmapLoaderUtils = BitmapLoaderUtils()
            executeAsyncTask(
                onPreExecute = {},
                doInBackground = {
                    try {
                        bitmapLoaderUtils.load(intArrayOf(displayMetrics.widthPixels,displayMetrics.heightPixels),imagePath)
                    } catch (e: Exception) {
                        null
                    }
                },
                onPostExecute = { result ->
                    if (result != null) {
                        shareImageview!!.setImageBitmap(result)
                    }else {
                        Toast.makeText(
                            this@ImageShareScreen,
                            getString(R.string.error_img_not_found), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )
        }

    }

    /**
     * Returns true only when an active network exists and reports connected or connecting; a null
     * activeNetworkInfo throws at !!, and the catch keeps the false default.
     */
    private fun internetAvailable(): Boolean {
        var isConnected = false
        try {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            isConnected = activeNetwork!!.isConnectedOrConnecting
        } catch (ignored: java.lang.Exception) {
        }
        return isConnected
    }

    /**
     * Each view id is tested with its own if, but a view has one id, so at most one branch runs
     * per click.
     */
    fun myClickHandler(view: View) {
        if (view.id == R.id.instagramShare) {
            try {
                // The file is exposed through the provider authority; a missing target app or a
                // path outside the provider's roots throws, and the catch turns either into a
                // toast.
                val uri =
                    FileProvider.getUriForFile(
                        this,
                        "com.photoeditor.collagemaker.edit.photocollage.provider",
                        File(imagePath)
                    )
                val share = Intent()
                share.type = "image/*"
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_STREAM, uri)
                // Pinning the package means startActivity fails with ActivityNotFoundException
                // when that app is not installed.
                share.setPackage("com.instagram.android")
                startActivity(share)
            } catch (e: Exception) {
                Toast.makeText(this@ImageShareScreen, getString(R.string.no_instagram_app), Toast.LENGTH_SHORT).show()
            }
        }
        if (view.id == R.id.share_imageView) {
            // Tapping the preview image only shows a message; no file operation happens here.
            Toast.makeText(this@ImageShareScreen, getString(R.string.saved_image_message), Toast.LENGTH_SHORT).show()
        }
        if (view.id == R.id.whatsup_share) {
            try {
                val uri =
                    FileProvider.getUriForFile(
                        this,
                        "com.photoeditor.collagemaker.edit.photocollage.provider",
                        File(imagePath)
                    )
                val share = Intent()
                share.type = "image/*"
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_STREAM, uri)
                share.setPackage("com.whatsapp")
                startActivity(share)
            } catch (e: Exception) {
                Toast.makeText(this@ImageShareScreen, getString(R.string.no_whatsapp_app), Toast.LENGTH_SHORT).show()
            }
        }
        if (view.id == R.id.facebook_share) {
            initShareIntent("face")
        }
        if (view.id == R.id.more) {
            val uri =
                FileProvider.getUriForFile(
                    this,
                    "com.photoeditor.collagemaker.edit.photocollage.provider",
                    File(imagePath)
                )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(shareIntent)
        }
    }

    // Targets the first share activity whose package or class name contains the given type.
    private fun initShareIntent(type: String) {
        // Example: with type "face", an activity whose lowercased package or class name contains
        // "face" is taken, and the loop stops at the first such match in the order the package
        // manager returns them.
        var found = false
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/jpeg"
        // Only activities that accept ACTION_SEND with the image/jpeg type are candidates.
        val resInfo = packageManager.queryIntentActivities(share, 0)
        if (!resInfo.isEmpty()) {
            for (info in resInfo) {
                if (info.activityInfo.packageName.lowercase(Locale.getDefault()).contains(type) || info.activityInfo.name.lowercase(
                        Locale.getDefault()
                    ).contains(type)
                ) {
                    val uri = FileProvider.getUriForFile(
                        this,
                        "com.photoeditor.collagemaker.edit.photocollage.provider",
                        File(imagePath)
                    )
                    share.putExtra(Intent.EXTRA_SUBJECT, "Created With #Photo Collage Editor App")
                    share.putExtra(Intent.EXTRA_TEXT, "Created With #Photo Collage Editor App")
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    share.setPackage(info.activityInfo.packageName)
                    found = true
                    break
                }
            }
            // This branch is reached only when candidates exist but none match. If the query
            // returns no activities at all, the whole block is skipped and neither a toast nor a
            // chooser appears.
            if (!found) {
                Toast.makeText(
                    this,
                    getString(R.string.no_facebook_app),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // The chooser still wraps the intent even though setPackage has already fixed a single
            // target.
            startActivity(Intent.createChooser(share, "Select"))
        }
    }

    /**
     * Back opens the confirm dialog, super.onKeyDown is never called, and false is returned for
     * every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            alertDialogueBuilder()
        }
        return false
    }

    private fun alertDialogueBuilder() {
        val builder = AlertDialog.Builder(this, R.style.RoundedCornersDialog)
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        val dialogLayout = layoutInflater.inflate(R.layout.custom_dialog, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        val yesBtn = dialogLayout.findViewById<TextView>(R.id.yes_Btn)
        val noBtn = dialogLayout.findViewById<TextView>(R.id.no_btn)

        // Yes finishes this activity. No opens HomeScreen while this activity stays in the back
        // stack.
        yesBtn.setOnClickListener {
            finish()
            dialog.dismiss()
        }
        noBtn.setOnClickListener {
            launchActivity<HomeScreen>()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun intBanner() {

        // A banner loads only when the global flag is true and the per-screen value is exactly
        // "1"; otherwise both containers are hidden.
        if (SharedPrefrenceAUtils.getBoolean(
                this@ImageShareScreen,
                "KEY_ALL_BANNER"
            ) && SharedPrefrenceAUtils.getString(
                this@ImageShareScreen,
                "KEY_SHARE_ACTIVITY_BANNER"
            ).equals("1")
        ) {
            // post queues loadBanner to run after the current layout pass of the container.
            flAdaptiveBannerContainer!!.post { loadBanner() }
        } else {
            flAdaptiveBannerContainer!!.visibility = View.GONE
            bannerlayout!!.visibility = View.GONE
        }
    }

    private fun loadBanner() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The ad unit id is read from preferences on every load, so a changed value applies
            // the next time a banner loads.
            adsid = SharedPrefrenceAUtils.getString(this@ImageShareScreen, "KEY_BANNER_AD_ID")
            BannerAdManager.loadAdmobBannerAd(
                this@ImageShareScreen,
                flAdaptiveBannerContainer!!,
                adsid,
                bannerlayout!!
            )
        }
    }

}
