// Stand-in for the mobile ads SDK (no ad network here): banner events, none of which fire.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdClosed() {}
}
