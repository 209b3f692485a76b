package com.google.android.gms.ads;

import java.util.List;

/**
 * Stand-in (stubs/) for the Google Mobile Ads SDK: settings of every ad request, such as the
 * devices that get test ads.
 */
public class RequestConfiguration {

    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
