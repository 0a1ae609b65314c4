// Stand-in for the mobile ads SDK (no ad network here): keeps the request configuration.
package com.google.android.gms.ads;

public final class MobileAds {
    static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
