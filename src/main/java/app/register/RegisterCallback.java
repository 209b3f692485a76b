/*
 * Waits for a Parse sign-up to finish, then passes the new user, the password given for it and the
 * result error, null on success, to the activity's onSignUpComplete.
 */
package app.register;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

import vedic.socialbuzz.ui.RegisterSocialActivity;

public final class RegisterCallback implements SignUpCallback {
    public final RegisterSocialActivity activity;
    public final String password;
    public final ParseUser user;

    public RegisterCallback(RegisterSocialActivity activity, ParseUser user, String password) {
        this.activity = activity;
        this.user = user;
        this.password = password;
    }

    @Override
    public final void done(ParseException e) {
        this.activity.onSignUpComplete(this.user, this.password, e);
    }
}
