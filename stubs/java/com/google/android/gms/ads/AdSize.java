package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in (stubs/) for the Google Mobile Ads SDK: the size of a banner (no banner is ever shown
 * here).
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
