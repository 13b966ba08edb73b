/*
 * Requests a native ad using the unit ID stored under KEY_NATIVE_AD_ID and renders it into a given
 * FrameLayout. When an ad loads, the ad this instance held before is destroyed and the ad layout
 * is inflated. populateUnifiedNativeAdViewSmall then binds and fills that layout's asset views,
 * and the new view replaces the frame's children and is made visible. A failed load hides the
 * frame. Each instance keeps only its latest ad, so repeated requests on one instance leave a
 * single live ad.
 */
package com.example.collagemakereditor.AdsManager

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.collagemakereditor.R
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdsManager(private val activity: Activity) {
    private var mNativeAd: NativeAd? = null
    lateinit var adUnit: String

    fun requestNativeAd(
        frameLayout: FrameLayout,
        largenative: Boolean
    ) {
        adUnit = SharedPrefrenceAUtils.getString(activity, "KEY_NATIVE_AD_ID")
        val builder = AdLoader.Builder(activity, adUnit).forNativeAd { nativeAd ->
            if (mNativeAd != null) {
                mNativeAd!!.destroy()
            }
            mNativeAd = nativeAd
            // Both branches inflate R.layout.ad_unified, so the resulting view is the same for
            // either value of largenative.
            val adView: NativeAdView = if (largenative) {
                activity.layoutInflater
                    .inflate(
                        R.layout.ad_unified, null
                    ) as NativeAdView
            } else {
                activity.layoutInflater
                    .inflate(
                        R.layout.ad_unified, null
                    ) as NativeAdView
            }
            populateUnifiedNativeAdViewSmall(nativeAd, adView)
            // Removing existing children means a reload replaces the old ad view rather than
            // adding a second one.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
            frameLayout.visibility = View.VISIBLE
        }
        val adOptions =
            NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("adfailedtoload", "Admob Ad Error: $loadAdError")
                // Hidden on failure. A later successful request shows it again.
                frameLayout.visibility = View.GONE
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun populateUnifiedNativeAdViewSmall(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        // Asset views are registered on the NativeAdView here, before nativeAd is assigned at the
        // end, so that assignment binds the ad to these views.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        // The media view is registered only when the layout's ad_media view is visible; a layout
        // that hides it shows no media content.
        if (adView.findViewById<View>(R.id.ad_media)
                .visibility == View.VISIBLE) {
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        }
        (adView.headlineView as TextView).text = nativeAd.headline
        // A missing body or call-to-action is made INVISIBLE and keeps its space, whereas a
        // missing icon is set to GONE and its space collapses.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        // This is assigned last, after every asset view is set and filled, so the ad is bound to
        // the completed view.
        adView.nativeAd = nativeAd
    }

    companion object {
        private val TAG = NativeAdsManager::class.java.name
    }
}
