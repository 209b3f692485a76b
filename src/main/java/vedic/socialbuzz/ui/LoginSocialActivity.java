package vedic.socialbuzz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.res2.SocialHelper;
import app.res2.ViewIds;
import app.res2.LayoutIds;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

/**
 * First screen of the social part. A signed-in user goes straight on to the dashboard; anyone
 * else signs in here, or moves on to sign up or to the password reset.
 */
public class LoginSocialActivity extends SocialBaseActivity {

    /**
     * Lets the anonymous listeners below refer to this activity.
     */
    public Context context = this;
    public EditText usernameField;
    public EditText passwordField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login_socail);

        // SocialDashboard reads the current user at once, so only a saved user skips the form.
        if (ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser().getObjectId() != null) {
            openDashboard();
            return;
        }

        usernameField = findViewById(ViewIds.etUserName);
        passwordField = findViewById(ViewIds.etPassword);

        findViewById(ViewIds.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (usernameField.getText().toString().length() <= 0) {
                    SocialHelper.showToast(context, "Kindly enter username first!");
                } else if (passwordField.getText().toString().length() <= 0) {
                    SocialHelper.showToast(context, "Kindly enter password first!");
                } else {
                    // Hidden again by the callback, on success and on failure.
                    SocialHelper.showHud(context);
                    ParseUser.logInInBackground(usernameField.getText().toString(), passwordField.getText().toString(), new LogInCallback() {
                        @Override
                        public void done(ParseUser user, ParseException e) {
                            SocialHelper.hideHud();
                            if (user != null) {
                                openDashboard();
                            } else {
                                e.printStackTrace();
                                SocialHelper.showAlert(e.getMessage(), context);
                            }
                        }
                    });
                }
            }
        });

        findViewById(ViewIds.btnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RegisterSocialActivity.class));
            }
        });

        findViewById(ViewIds.actionForgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ForgotPasswordSocialActivity.class));
            }
        });
    }

    // the dashboard replaces this screen, so Back from it leaves the social part
    public final void openDashboard() {
        startActivity(new Intent(context, SocialDashboard.class));
        finish();
    }
}
