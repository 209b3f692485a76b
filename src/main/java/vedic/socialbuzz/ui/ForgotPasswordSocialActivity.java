/*
 * Sends a password-reset request for a typed email address through Parse. A progress hud is shown
 * while the request runs and hidden in its callback. Success shows a toast and leaves the screen,
 * and failure shows the server's message in an alert and keeps the screen open.
 */
package vedic.socialbuzz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.res2.SocialHelper;
import app.res2.ViewIds;
import app.res2.LayoutIds;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;

public class ForgotPasswordSocialActivity extends SocialBaseActivity {

    /**
     * Held so the click listener and the reset callback can reach the activity as a Context.
     */
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_forgot_password);
        final EditText emailField = findViewById(ViewIds.etEmail);

         findViewById(ViewIds.backAction).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 ForgotPasswordSocialActivity.this.onBackPressed();
             }
         });

         findViewById(ViewIds.btnRegister).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                // Only emptiness is checked, so any non-empty text is sent as is, while an empty
                // field just shows a toast.
                if (emailField.getText().toString().length() > 0) {

                    SocialHelper.showHud(context);

                    ParseUser.requestPasswordResetInBackground(emailField.getText().toString(), new RequestPasswordResetCallback() {
                        public void done(ParseException e) {
                            // The hud is hidden before the result is examined, so it closes on
                            // success and on failure alike.
                            SocialHelper.hideHud();
                            if (e == null) {
                                SocialHelper.showToast(context, "Thanks, you are going to receive an email shortly with a link to reset your password!");
                                ForgotPasswordSocialActivity.super.onBackPressed();
                            } else {
                                e.printStackTrace();
                                // The alert shows the exception's own message, so the user sees
                                // why the request failed.
                                SocialHelper.showAlert(e.getMessage(), context);
                            }
                        }
                    });
                } 
                
                else {
                    SocialHelper.showToast(context, "Please type your email!");
                }
             }
         });
    }

}
