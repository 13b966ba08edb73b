// Stand-in for Google Mobile Ads (not served by any registry here): the banner and native load
// events. Each method does nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
