package com.cyvinia.multiplefmstations.utils;

import android.app.Application;

import app.push.NotificationService;

public class RRadioApplication extends Application {

    @Override public void onCreate() {
        super.onCreate();

        // Application.onCreate runs once per process before any activity, so notifications are
        // configured before any screen opens.
        NotificationService.configure(this)
                .setDisplayOption(NotificationService.DisplayOption.Notification)
                .setEnabled(true)
                .init();
    }
}
