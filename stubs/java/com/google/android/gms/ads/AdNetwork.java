package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in (stubs/) for the Google Mobile Ads SDK: there is no ad network on this machine, so
 * every ad request fails, on the main thread, with a network error, and nothing is ever shown.
 */
final class AdNetwork {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdNetwork() {
    }

    static void failLater(AdListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR));
        }
    }
}
