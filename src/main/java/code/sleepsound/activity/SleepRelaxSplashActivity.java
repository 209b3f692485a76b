/*
 * Posts a delayed task on the main thread that opens the mix screen and closes the splash.
 */
package code.sleepsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.hinbook.library.R;

/**
 * First screen of the sound relax part: shows the splash for a moment, then opens the mix screen.
 */
public class SleepRelaxSplashActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openMixes = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SleepRelaxSplashActivity.this, MixCustomActivity.class));
            // Finishing keeps the splash out of the back stack, so back from the mix screen does
            // not return here.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_relax_splash);
        handler.postDelayed(openMixes, 1500);
    }

    @Override
    protected void onDestroy() {
        // Removing the task stops a splash that was closed within the delay from opening the mix
        // screen later.
        handler.removeCallbacks(openMixes);
        super.onDestroy();
    }
}
