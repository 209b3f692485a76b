package com.google.firebase.remoteconfig;

/**
 * Stand-in (stubs/) for Firebase Remote Config: how often values may be fetched (every fetch reads
 * the local values here).
 */
public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
