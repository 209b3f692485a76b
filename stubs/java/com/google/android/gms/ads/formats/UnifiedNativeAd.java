package com.google.android.gms.ads.formats;

/**
 * Stand-in (stubs/) for the Google Mobile Ads SDK: a native ad; none is ever loaded here.
 */
public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
