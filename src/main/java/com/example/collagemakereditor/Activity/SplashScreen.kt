/*
 * Runs the launch screen: it reads remote configuration, copies ad unit ids and switches into
 * shared preferences, and may preload a loading interstitial before revealing a start button.
 * Remote config completion drives the flow; loadAdAndSaveIds stores the values and either loads
 * the interstitial or reveals the button at once. On tap, a full-screen dialog is shown, then the
 * interstitial if one is loaded, and otherwise the next screen opens directly. The ad callbacks
 * share mInterstitialAd, dialog and parentView with the click handler, so the dialog must exist
 * before any tap.
 */
package com.example.collagemakereditor.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.airbnb.lottie.LottieAnimationView
import com.example.collagemakereditor.AdsManager.InterstitialRecord
import com.example.collagemakereditor.Modal.PreferenceClass
import com.example.collagemakereditor.R
import com.example.collagemakereditor.RemoteConfigData.MyConstants
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * gotoNext picks the destination from the preference flag, and the ad callbacks decide whether the
 * splash itself is finished.
 */
class SplashScreen : AppCompatActivity() {
    private lateinit var start: TextView
    /**
     * Created in onCreate before anything reads it, which is why later reads use !!.
     */
    var preferenceStore: PreferenceClass? = null
    /**
     * Made invisible once the interstitial appears, so the splash content is hidden behind the ad.
     */
    internal lateinit var parentView: ConstraintLayout
    //////ads
    var mInterstitialAd: InterstitialAd? = null
    private var isPause = false
    /**
     * Built by showLoadingLayout in onCreate; the click handler and both ad callbacks dereference
     * it with !!.
     */
    var dialog: Dialog? = null

    private var _splashTime = 2000
    private lateinit var loading: LottieAnimationView
    private lateinit var id: String

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate for the system splash
        // to hand over correctly.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView adds content, otherwise
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Forces light mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)
        parentView = findViewById(R.id.splashLO)
        start = findViewById(R.id.start)
        loading = findViewById(R.id.loading)
        preferenceStore = PreferenceClass(this)
        // The dialog is built first so it already exists when the start button becomes tappable.
        showLoadingLayout()
        intializeRemoteConfig()
        eventListener()

    }

    private fun eventListener() {
        // Without a connection, or with no loaded ad, the tap skips the dialog and opens the next
        // screen at once.
        start.setOnClickListener {
            if (isNetworkConnectionAvailable()) {
                if (mInterstitialAd != null) {
                    dialog!!.show()
                    // Show the loading dialog briefly before the interstitial appears
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Making the blank view visible just before the ad covers the dialog's
                        // content while the interstitial takes over.
                        val blank: View = dialog!!.findViewById(R.id.blank_view)
                        blank.visibility = View.VISIBLE
                        mInterstitialAd?.show(this@SplashScreen)
                    }, 950L)

                } else {
                    gotoNext()
                }
            } else {
                gotoNext()
            }
        }
    }

    private fun isNetworkConnectionAvailable(): Boolean {
        // Only checks that some network is active; it does not test whether that network reaches
        // the internet.
        val connectMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectMgr.activeNetworkInfo != null
    }

    internal fun gotoNext() {
        // The next screen is only started here; the splash stays on the back stack unless a caller
        // finishes it, as the ad-dismiss callback does.
        if (preferenceStore!!.permissionActivityAllow) {
            startActivity(Intent(this, HomeScreen::class.java))
        } else {
            startActivity(Intent(this, PermissionScreen::class.java))
        }
    }

    /**
     * Called on every path that ends the wait: ad loaded, ad failed to load, config fetch failed,
     * or loading interstitial switched off, so the start button always replaces the animation.
     */
    private fun uiVisibility() {
        loading.visibility = View.GONE
        start.visibility = View.VISIBLE
    }

    private fun checkAndRequestPermissions(): Boolean {
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val read =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val write =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (write != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (read != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        return listPermissionsNeeded.size != 3
    }

    /**
     * The result arrives asynchronously through the callback; until then the loading animation
     * stays up and the start button stays hidden.
     */
    private fun loadInterstitialAd(interstitial_splash_key: String) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, interstitial_splash_key,
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // The full-screen callback is attached before the ad can be shown, so show,
                    // dismiss and show failure all go through these handlers.
                    mInterstitialAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // IS_EVENT is stored as false after a dismissed ad and as true
                                // after either kind of ad failure.
                                SharedPrefrenceAUtils.saveBoolean(this@SplashScreen, MyConstants.IS_EVENT, false)
                                gotoNext()
                                 dialog!!.dismiss()
                                // The splash content was hidden for the ad, so the splash is finished
                                // rather than left blank on the back stack.
                                finish()
                            }

                            // The ad reference is kept. The next screen opens and the dialog is
                            // closed, as when the ad is dismissed.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                InterstitialRecord.isInterstitialShows = false
                                SharedPrefrenceAUtils.saveBoolean(this@SplashScreen, MyConstants.IS_EVENT, true)
                                gotoNext()
                                dialog!!.dismiss()
                            }

                            override fun onAdShowedFullScreenContent() {
                                // The reference is dropped as soon as the ad is on screen, so a
                                // later tap or onResume cannot show the same ad twice.
                                InterstitialRecord.isInterstitialShows = true
                                mInterstitialAd = null
                                parentView.visibility = View.INVISIBLE
                            }

                        }
                    uiVisibility()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load leaves the start button working; the tap then sees a null ad
                    // and goes straight to gotoNext.
                    InterstitialRecord.isInterstitialShows = false
                    mInterstitialAd = null
                    uiVisibility()
                    SharedPrefrenceAUtils.saveBoolean(this@SplashScreen, MyConstants.IS_EVENT, true)
                    Log.i("FAILED", loadAdError.toString())
                }
            })
    }

    var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * The chain is: initialize Firebase, apply settings, fetch and activate, then on success store
     * ids and maybe load the ad.
     */
    private fun intializeRemoteConfig() {
        FirebaseApp.initializeApp(this)
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 3600-second minimum interval, a fetch within an hour of the previous one reuses
        // cached values instead of contacting the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600).build()
        mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
        // Only a successful completion leads to loadAdAndSaveIds; the failure listener below
        // reveals the start button so the screen is not left waiting.
        mFirebaseRemoteConfig!!.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                loadAdAndSaveIds()
            }
        }
        mFirebaseRemoteConfig!!.fetchAndActivate().addOnFailureListener(this) { e ->
            Log.d("failed", "onFailure: " + e.message)
            uiVisibility()
        }
    }

    /**
     * Each remote key is saved in shared preferences under the same name, so other screens read
     * these values without touching remote config.
     */
    private fun loadAdAndSaveIds() {
        SharedPrefrenceAUtils.saveString(
            this,
            "KEY_LOADING_INTERSITIAL_AD_ID",
            mFirebaseRemoteConfig!!.getString("KEY_LOADING_INTERSITIAL_AD_ID")
        )
        SharedPrefrenceAUtils.saveString(
            this,
            "KEY_INTERSITIAL_AD_ID",
            mFirebaseRemoteConfig!!.getString(
                "KEY_INTERSITIAL_AD_ID"
            )
        )
        SharedPrefrenceAUtils.saveString(this, "KEY_BANNER_AD_ID", mFirebaseRemoteConfig!!.getString("KEY_BANNER_AD_ID"))
        SharedPrefrenceAUtils.saveString(this, "KEY_NATIVE_AD_ID", mFirebaseRemoteConfig!!.getString("KEY_NATIVE_AD_ID"))
        // This switch is saved here and also read directly below to decide whether the loading
        // interstitial is requested.
        SharedPrefrenceAUtils.saveBoolean(this, "KEY_LOADING_INTERSITIAL", mFirebaseRemoteConfig!!.getBoolean(
            "KEY_LOADING_INTERSITIAL"))
        SharedPrefrenceAUtils.saveBoolean(this, "KEY_ALL_INTERSITIAL", mFirebaseRemoteConfig!!.getBoolean(
            "KEY_ALL_INTERSITIAL"))
        SharedPrefrenceAUtils.saveBoolean(this, "KEY_ALL_BANNER", mFirebaseRemoteConfig!!.getBoolean(
            "KEY_ALL_BANNER"))
        SharedPrefrenceAUtils.saveBoolean(this, "KEY_ALL_NATIVE", mFirebaseRemoteConfig!!.getBoolean(
            "KEY_ALL_NATIVE"))
        SharedPrefrenceAUtils.saveString(this, "KEY_HOME_SCREEN_NATIVE", mFirebaseRemoteConfig!!.getString(
            "KEY_HOME_SCREEN_NATIVE"))
        SharedPrefrenceAUtils.saveString(this, "KEY_COLLAGE_GALLERY_OPEN_INTERSITIAL", mFirebaseRemoteConfig!!.getString(
            "KEY_COLLAGE_GALLERY_OPEN_INTERSITIAL"))
        SharedPrefrenceAUtils.saveString(this, "KEY_COLLAGE_CAMERA_OPEN_INTERSITIAL", mFirebaseRemoteConfig!!.getString(
            "KEY_COLLAGE_CAMERA_OPEN_INTERSITIAL"))
        SharedPrefrenceAUtils.saveString(this, "KEY_FREESTYLE_CAMERA_OPEN_INTERSITIAL", mFirebaseRemoteConfig!!.getString(
            "KEY_FREESTYLE_CAMERA_OPEN_INTERSITIAL"))
        SharedPrefrenceAUtils.saveString(this, "KEY_FREESTYLE_GALLERY_OPEN_INTERSITIAL", mFirebaseRemoteConfig!!.getString(
            "KEY_FREESTYLE_GALLERY_OPEN_INTERSITIAL"))
        SharedPrefrenceAUtils.saveString(this, "KEY_EDITOR_GALLERY_OPEN_INTERSITIAL", mFirebaseRemoteConfig!!.getString(
            "KEY_EDITOR_GALLERY_OPEN_INTERSITIAL"))
        SharedPrefrenceAUtils.saveString(this, "KEY_EDITOR_CAMERA_OPEN_INTERSITIAL", mFirebaseRemoteConfig!!.getString(
            "KEY_EDITOR_CAMERA_OPEN_INTERSITIAL"))
        SharedPrefrenceAUtils.saveString(this, "KEY_MY_WORK_INTERSITIAL", mFirebaseRemoteConfig!!.getString(
            "KEY_MY_WORK_INTERSITIAL"))
        SharedPrefrenceAUtils.saveString(this, "KEY_SAVE_BUTTON_INTERSITIAL", mFirebaseRemoteConfig!!.getString(
            "KEY_SAVE_BUTTON_INTERSITIAL"))
        SharedPrefrenceAUtils.saveString(this, "KEY_MY_WORK_ACTIVITY_BANNER", mFirebaseRemoteConfig!!.getString(
            "KEY_MY_WORK_ACTIVITY_BANNER"))
        SharedPrefrenceAUtils.saveString(this, "KEY_FREESTYLE_COLLAGE_EDITOR_BANNER" , mFirebaseRemoteConfig!!.getString(
            "KEY_FREESTYLE_COLLAGE_EDITOR_BANNER"))
        SharedPrefrenceAUtils.saveString(this, "KEY_SHARE_ACTIVITY_BANNER" , mFirebaseRemoteConfig!!.getString(
            "KEY_SHARE_ACTIVITY_BANNER"))
        SharedPrefrenceAUtils.saveString(this, "KEY_GALLERY_SELECTION_ACTIVITY_BANNER" , mFirebaseRemoteConfig!!.getString(
            "KEY_GALLERY_SELECTION_ACTIVITY_BANNER"))
       SharedPrefrenceAUtils.saveString(this, "KEY_IMAGE_PREVIEW_FROM_MYWORK_BANNER" , mFirebaseRemoteConfig!!.getString(
           "KEY_IMAGE_PREVIEW_FROM_MYWORK_BANNER"))


        // When the switch is off, no ad is requested and the start button appears straight away.
        if (mFirebaseRemoteConfig!!.getBoolean("KEY_LOADING_INTERSITIAL")) {
            // The id is read back from preferences right after being written, so it equals the
            // remote value just fetched.
            id = SharedPrefrenceAUtils.getString(this, "KEY_LOADING_INTERSITIAL_AD_ID")
            loadInterstitialAd(id)
        } else {
            uiVisibility()
        }
    }

    private fun showLoadingLayout() {
        // The dialog fills the screen with a transparent background and serves as the cover shown
        // while the interstitial is about to appear.
        dialog = Dialog(this)
        dialog!!.setContentView(R.layout.custom)
        // A touch outside cancels the dialog, but a pending delayed ad show from the click handler
        // still runs.
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog!!.window
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before showing, so each pause leads to at most one attempt to show
        // the ad on return.
        if (isPause) {
            isPause = false
            // Because the ad reference is nulled once shown, only an ad that has loaded but not
            // yet appeared can be shown here.
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(this)
            }
        }
    }
}
