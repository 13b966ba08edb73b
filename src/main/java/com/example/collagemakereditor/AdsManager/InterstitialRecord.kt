package com.example.collagemakereditor.AdsManager

/**
 * Holds one process-wide mutable flag, which is false until something sets it.
 */
object InterstitialRecord {
    var isInterstitialShows: Boolean = false
}
