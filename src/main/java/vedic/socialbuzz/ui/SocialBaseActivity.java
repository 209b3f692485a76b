/*
 * Base activity for the social screens; it only forwards onCreate to AppCompatActivity unchanged.
 */
package vedic.socialbuzz.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SocialBaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
