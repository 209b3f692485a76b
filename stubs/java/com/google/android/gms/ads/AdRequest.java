package com.google.android.gms.ads;

/**
 * Stand-in (stubs/) for the Google Mobile Ads SDK: a request for an ad.
 */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
