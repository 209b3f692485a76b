package app.callback;

import code.chat.Activity.RegisterActivity;

import com.ads.control.UsersSocialModel;
import com.parse.ParseException;
import com.parse.SignUpCallback;

/**
 * Reports the sign-up outcome, with the user object being signed up, to
 * RegisterActivity.createUserProfile; e is null on success.
 */
public final class RegisterSignUpCallback implements SignUpCallback {
  public final RegisterActivity registerActivity;
  public final UsersSocialModel socialUser;

  public RegisterSignUpCallback(RegisterActivity registerActivity, UsersSocialModel socialUser) {
    this.registerActivity = registerActivity;
    this.socialUser = socialUser;
  }

  @Override
  public final void done(ParseException e) {
    this.registerActivity.createUserProfile(this.socialUser, e);
  }
}
