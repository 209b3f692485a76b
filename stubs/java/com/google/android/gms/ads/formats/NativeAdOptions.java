package com.google.android.gms.ads.formats;

/**
 * Stand-in (stubs/) for the Google Mobile Ads SDK: options of native ads.
 */
public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
