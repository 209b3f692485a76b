/*
 * Splash screen that shows its layout, then after 1500 ms starts RadioMainActivity and finishes
 * itself, so back does not return to it.
 */
package com.cyvinia.multiplefmstations.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvinia.multiplefmstations.RadioMainActivity;

import app.layout.LayoutIds;

/**
 * The radio's first screen: shows its logo for a moment, then opens RadioMainActivity in its place.
 */
public class RSplashScreenActivity extends AppCompatActivity {

    public static final long SPLASH_DELAY_MS = 1500;

    /**
     * Bound to the main looper, so the runnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable openMain = () -> {
        startActivity(new Intent(this, RadioMainActivity.class));
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_splash_screen_r);
        handler.postDelayed(openMain, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops a splash that was closed early from opening the main
        // screen later.
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }
}
