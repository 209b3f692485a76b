/*
 * Shows a fixed layout whose back icon closes the screen.
 */
package code.sleepsound.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hinbook.library.R;

/**
 * Shows the ads and privacy policy of the sound relax part.
 */
public class AdPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_policy);
        // finish returns to the screen that opened this one, the same as the system back button.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
