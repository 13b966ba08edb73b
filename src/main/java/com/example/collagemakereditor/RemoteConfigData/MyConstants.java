package com.example.collagemakereditor.RemoteConfigData;

/**
 * Preference keys shared between screens.
 */
public class MyConstants {
    /**
     * Saved through SharedPrefrenceAUtils.saveBoolean: true when the splash interstitial failed to
     * load or show, false once it was shown and closed.
     */
    public static final String IS_EVENT = "IS_EVENT";
}
