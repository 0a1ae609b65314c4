// Stand-in for the mobile ads SDK (no ad network here): load answers at once with an ad that
// records each show, or with a failure when failNextLoad is set, as a server without fill does.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static boolean failNextLoad;
    public int timesShown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (failNextLoad) {
            failNextLoad = false;
            callback.onAdFailedToLoad(new LoadAdError("no fill"));
        } else {
            callback.onAdLoaded(new InterstitialAd());
        }
    }

    public void show(Activity activity) {
        timesShown++;
    }
}
