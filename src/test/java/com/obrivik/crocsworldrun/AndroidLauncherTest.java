/*
 * Drives AndroidLauncher under Robolectric through Phone.open and checks the calls the game makes
 * into it: showAds with codes 0, 1 and 2, hasRewardedVideo, showRewardedVideo and the two version
 * getters. The current interstitial is read from launcher.admobInterstitial before and after each
 * show. InterstitialAd counts its shows in timesShown, and its static failNextLoad fails one load,
 * so the failure test sets it before Phone.open. phone.idle() follows each call so that work the
 * launcher posts to the UI thread has run before the asserts.
 */
package com.obrivik.crocsworldrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obrivik.crocsworldrun.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 13 (the ads bridge) and 14 (the back key), through the launcher as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void adsBridgeHidesAndShowsTheBannerAndShowsEachInterstitialOnceThenLoadsTheNext() {
        Phone<AndroidLauncher> phone = Phone.open(AndroidLauncher.class);
        AndroidLauncher launcher = phone.activity;

        launcher.showAds(0);
        phone.idle();
        assertEquals(View.GONE, launcher.adView.getVisibility());
        launcher.showAds(1);
        phone.idle();
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());

        InterstitialAd ad = launcher.admobInterstitial;
        assertTrue(launcher.hasRewardedVideo());
        // showAds(2) shows the loaded interstitial once, and the launcher then loads another:
        // admobInterstitial must be a new object afterwards, and a video is still offered.
        launcher.showAds(2);
        phone.idle();
        assertEquals(1, ad.timesShown);
        InterstitialAd next = launcher.admobInterstitial;
        assertNotSame(ad, next);
        assertTrue(launcher.hasRewardedVideo());
        launcher.showRewardedVideo();
        phone.idle();
        // showRewardedVideo shows the newly loaded ad, not the one already shown: the first ad's
        // count stays at 1 and the second's reaches 1.
        assertEquals(1, ad.timesShown);
        assertEquals(1, next.timesShown);
        // Another showAds(2) leaves next at one show, so an ad that has been shown is not shown
        // again; hasRewardedVideo stays true because a replacement has loaded.
        launcher.showAds(2);
        phone.idle();
        assertEquals(1, next.timesShown);
        assertTrue(launcher.hasRewardedVideo());

        assertEquals("9", launcher.getAppVersion());
        assertEquals(Build.VERSION.RELEASE, launcher.getSystemVersion());
    }

    @Test
    public void noVideoWhenTheInterstitialFailsToLoad() {
        // The flag is cleared by the load it fails, so only the launch's load fails; with a null
        // ad, showAds(2) and showRewardedVideo need only return without throwing.
        InterstitialAd.failNextLoad = true;
        Phone<AndroidLauncher> phone = Phone.open(AndroidLauncher.class);

        assertFalse(phone.activity.hasRewardedVideo());
        assertNull(phone.activity.admobInterstitial);
        phone.activity.showAds(2);
        phone.activity.showRewardedVideo();
        phone.idle();
    }

    @Test
    public void backKeyLeavesTheGameOpen() {
        Phone<AndroidLauncher> phone = Phone.open(AndroidLauncher.class);

        // A full down and up of the back key is sent, as the system would send it; isFinishing
        // stays false, so the key does not close the activity.
        phone.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        phone.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        phone.idle();

        assertFalse(phone.activity.isFinishing());
    }
}
