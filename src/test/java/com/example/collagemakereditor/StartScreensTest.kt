/*
 * Drives the launcher screens under Robolectric. Each test first calls TestHost.start, which
 * registers the media store and either points the remote config at its file or clears it. The
 * splashStart helper then builds SplashScreen, moves the main looper on, taps Start and returns
 * the intent that the tap fired. The tests check four things: that a first run goes to the
 * permission screen and later runs go home, that a double tap shows the interstitial once, that
 * fetched config values land in shared preferences, and that with no config nothing is saved.
 */
package com.example.collagemakereditor

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.collagemakereditor.Activity.HomeScreen
import com.example.collagemakereditor.Activity.PermissionScreen
import com.example.collagemakereditor.Activity.SplashScreen
import com.example.collagemakereditor.RemoteConfigData.MyConstants
import com.example.collagemakereditor.RemoteConfigData.SharedPrefrenceAUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's splash, the remote config it copies, and the permission screen. */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {

    private fun splashStart(): Intent {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // Three seconds of main-looper time let the splash's delayed work run, so Start is
        // expected to be shown and the loading view gone.
        TestHost.idle(3)
        val start = splash.findViewById<TextView>(R.id.start)
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.loading).visibility)
        start.performClick()
        // nextStartedActivity removes the intent from the shadow's queue as it returns it, so each
        // call sees only the start fired by its own tap.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstRunAsksPermissionThenSplashGoesStraightHome() {
        // Robolectric gives each test a fresh application, so preferences start empty and this run
        // counts as the first.
        TestHost.start()
        val toPermission = splashStart()
        assertEquals(PermissionScreen::class.java.name, toPermission.component!!.className)

        val permission = Robolectric.buildActivity(PermissionScreen::class.java, toPermission).setup().get()
        permission.findViewById<View>(R.id.allow).performClick()
        assertEquals(HomeScreen::class.java.name, shadowOf(permission).nextStartedActivity.component!!.className)

        // A new splash in the same test now routes home, so tapping allow left state behind that
        // the splash reads on its next start.
        assertEquals(HomeScreen::class.java.name, splashStart().component!!.className)
    }

    @Test
    fun aSecondTapOnStartWhileTheAdOpensShowsItOnce() {
        TestHost.start()
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        TestHost.idle(3)
        var shows = 0
        // As the shown ad's callback does, the reference is cleared once the ad is on screen.
        splash.mInterstitialAd = TestHost.loadedAd { shows++; splash.mInterstitialAd = null }
        val start = splash.findViewById<View>(R.id.start)

        // Both taps land before the looper runs. idle(1) then lets any posted show run, and a
        // count of 1 proves the second tap did not show the ad again.
        start.performClick()
        start.performClick()
        TestHost.idle(1)

        assertEquals(1, shows)
    }

    @Test
    fun fetchedConfigIsCopiedIntoPreferences() {
        TestHost.start()
        splashStart()
        val context = TestHost.context
        assertEquals("test-interstitial", SharedPrefrenceAUtils.getString(context, "KEY_INTERSITIAL_AD_ID"))
        assertEquals("1", SharedPrefrenceAUtils.getString(context, "KEY_MY_WORK_INTERSITIAL"))
        // The raw map is read so that the stored types, booleans here, are checked as well as the
        // values.
        val saved = context.getSharedPreferences(SharedPrefrenceAUtils.PREFRENCE_NAME, 0).all
        assertEquals(true, saved["KEY_ALL_NATIVE"])
        assertEquals(true, saved[MyConstants.IS_EVENT])
    }

    @Test
    fun withoutConfigNothingIsSavedAndStartStillShows() {
        TestHost.start(remoteConfig = false)
        assertEquals(PermissionScreen::class.java.name, splashStart().component!!.className)
        val prefs = TestHost.context.getSharedPreferences(SharedPrefrenceAUtils.PREFRENCE_NAME, 0)
        // An empty map shows that the splash wrote no preference at all on its way to Start when
        // the config file property was cleared.
        assertEquals(emptyMap<String, Any>(), prefs.all)
    }
}
