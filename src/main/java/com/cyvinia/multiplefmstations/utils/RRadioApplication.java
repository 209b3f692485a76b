/*
 * Initializes the OneSignal SDK when the app starts, using the app id from string resources, and
 * leaves push notifications enabled.
 */
package com.cyvinia.multiplefmstations.utils;

import android.app.Application;

import com.hinbook.library.R;
import com.onesignal.OneSignal;

public class RRadioApplication extends Application {

    @Override public void onCreate() {
        super.onCreate();

        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.onesignal_app_id));
        OneSignal.disablePush(false);
    }
}
