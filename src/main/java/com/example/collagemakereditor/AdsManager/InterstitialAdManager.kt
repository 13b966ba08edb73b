/*
 * Keeps one interstitial ad preloaded and shows it behind a short loading dialog. loadInterstitial
 * starts a request only when no ad is held and none is in flight, and only when the stored
 * KEY_ALL_INTERSITIAL flag is true. showInterstitial either opens the dialog and, after a delay,
 * shows the ad, or calls onAdClosed at once. The full-screen callbacks request the next ad. On
 * dismissal or a show failure they also close the shared dialog and call onAdClosed.
 * setCallbackListener must be called before showing, because adCallback is dereferenced with !!.
 */
package com.example.collagemakereditor.AdsManager

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.collagemakereditor.R
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.example.collagemakereditor.RemoteConfigData.Singleton
import com.example.collagemakereditor.showLoadingLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * One shared instance, built with the application context on first use of the companion's instance.
 */
class InterstitialAdManager private constructor(private val context: Context) {

    var mInterstitialAd: InterstitialAd? = null
    var isShowing = false
    /**
     * Set through activityPaused and read only when the loading dialog's delay ends, so a pause
     * during that delay cancels the show.
     */
    private var isActivityPasued = false

    var adCallback: AdCallback? = null
    private var activity: Activity? = null
    /**
     * Stays true from the moment a request is issued until the load succeeds or fails, which keeps
     * loadInterstitial from starting duplicate requests.
     */
    private var isLoading = false
    lateinit var loadingAdLayout: ConstraintLayout
    lateinit var adUnit: String

    fun loadInterstitial() {
        if (mInterstitialAd == null && !isLoading) {
            initInterstitial()
        }
    }

    fun setCallbackListener(callback: AdCallback?) {
        adCallback = callback
    }

    private fun initInterstitial() {
        // When the flag is false, no request is made and mInterstitialAd stays null, so
        // showInterstitial goes straight to onAdClosed.
        if (SharedPrefrenceAUtils.getBoolean(context, "KEY_ALL_INTERSITIAL")) {
            adUnit = SharedPrefrenceAUtils.getString(context, "KEY_INTERSITIAL_AD_ID")
            val adRequest = AdRequest
                .Builder()
                .build()
            InterstitialAd.load(context, adUnit, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            loadInterstitial()
                            isShowing = false
                            dialog!!.dismiss()
                            adCallback!!.onAdClosed()
                            Log.d(TAG, "The ad was dismissed.")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            loadInterstitial()
                            isShowing = false
                            dialog!!.dismiss()
                            adCallback!!.onAdClosed()
                            Log.d(TAG, "The ad failed to show.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            // The ad is cleared once shown so that the loadInterstitial call below
                            // sees no ad and requests a fresh one, because each loaded ad is shown
                            // only once.
                            mInterstitialAd = null
                            loadInterstitial()
                            loadingAdLayout.visibility = View.GONE
                            Log.d(TAG, "The ad was shown.")
                        }
                    }
                    Log.d(TAG, "onAdLoaded")
                    isLoading = false
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(TAG, adError.toString())
                    mInterstitialAd = null
                    isLoading = false
                    isShowing = false
                }
            })
            Log.d(TAG, "Interstitial ad requested.")
            // This is set after the request is issued, and both load callbacks reset it to false.
            isLoading = true
        }
    }

    fun showInterstitial(activity: Activity) {
        this.activity = activity
        if (mInterstitialAd != null) {
            showAdLoadingLayout(activity)
        } else {
            // With no ready ad, the caller continues immediately, with no dialog and no delay.
            adCallback!!.onAdClosed()
        }
    }

    private fun showAdLoadingLayout(activity: Activity) {
        dialog = showLoadingLayout(activity)
        dialog?.show()
        // Shows the loading dialog for 900 ms, then checks pause state and ad availability again
        // when the delay ends. If the activity is paused or there is no ad, the dialog is closed and
        // the caller continues through onAdClosed.
        Handler(Looper.myLooper()!!).postDelayed({
            if (!isActivityPasued && mInterstitialAd != null) {
                isShowing = true
                dialog!!.findViewById<View>(R.id.blank_view).visibility = View.VISIBLE
                mInterstitialAd!!.show(activity)
            } else {
                dialog!!.dismiss()
                adCallback!!.onAdClosed()
            }
        }, 900)
    }

    fun activityPaused(isActivityPasued: Boolean) {
        this.isActivityPasued = isActivityPasued
    }

    interface AdCallback {
        fun onAdClosed()
    }

    companion object {
        val TAG = InterstitialAdManager::class.java.name
        var instance: InterstitialAdManager? = null
            get() {
                if (field == null) {
                    field = InterstitialAdManager(Singleton.getApplicationContextSingleton())
                }
                return field
            }

        /**
         * The dialog lives in the companion, so it is shared by all callers. Each
         * showAdLoadingLayout call replaces it, and the full-screen callbacks dismiss whichever
         * dialog was opened last.
         */
        var dialog: Dialog? = null
    }
}
