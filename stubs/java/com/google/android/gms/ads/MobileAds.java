package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in (stubs/) for the Google Mobile Ads SDK: its set-up, which there is no ad network here
 * to apply to.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
