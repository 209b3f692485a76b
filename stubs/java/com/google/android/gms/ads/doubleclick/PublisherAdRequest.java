package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in (stubs/) for the Google Mobile Ads SDK: a request for an ad of an ad manager account.
 */
public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
