/*
 * Loads an adaptive anchored banner into a given container. The container is resized to the
 * banner's dimensions in pixels, then a new AdView is added and an ad is requested. The ad size
 * comes from the screen width in dp. A failed load hides both the container and the surrounding
 * layout. The one shared adView field holds only the most recently created banner and is replaced
 * on each call.
 */
package com.example.collagemakereditor.AdsManager

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object BannerAdManager {
    private var adView: AdView? = null

    fun loadAdmobBannerAd(
        context: Context,
        adContainer: FrameLayout,
        adid: String,
        bannerLayout: RelativeLayout
    ) {
        val adRequest = AdRequest.Builder().build()
        // The context must be an Activity, because the cast throws ClassCastException otherwise.
        val adSize = getAdSize(context as Activity)
        val params = adContainer.layoutParams
        val metrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(metrics)
        val density = metrics.density
        // Ad sizes are in dp, so multiplying by density gives pixels; for example, 360 x 56 dp at
        // density 2.0 gives a 720 x 112 px container.
        params.width = (adSize.width * density).toInt()
        params.height = (adSize.height * density).toInt()
        adContainer.layoutParams = params
        adView = AdView(context)
        adView!!.adUnitId = adid
        adView!!.setAdSize(adSize)
        // Clearing the container first means repeated calls never stack banners inside it.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        adView!!.loadAd(adRequest)
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("BannerListener", "Loaded: Success")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.e("BannerListener", "LoadError: " + loadAdError.message)
                // On failure both the container and bannerLayout are hidden, so their space is
                // removed from the layout.
                adContainer.visibility = View.GONE
                bannerLayout.visibility = View.GONE
            }
        }
    }

    private fun getAdSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()
        // Converts the screen width from pixels to dp, as the adaptive size expects; for example,
        // 1080 px at density 3.0 gives 360.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
