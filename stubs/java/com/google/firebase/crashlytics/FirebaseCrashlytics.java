// Stand-in (stubs/) for Firebase Crashlytics: there is no crash-reporting service here, so
// recorded exceptions are written to the log with their stack trace and counted.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private int recordedCount;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void recordException(Throwable t) {
        if (t == null) {
            Log.w(TAG, "recordException called with null");
            return;
        }
        int count;
        synchronized (this) {
            count = ++recordedCount;
        }
        Log.e(TAG, "Recorded non-fatal exception #" + count, t);
    }
}
