/*
 * Holds the LoginActivity that started a Parse login, so the async result reaches that same
 * instance once the login call completes.
 */
package app.callback;

import code.chat.Activity.LoginActivity;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

/**
 * Relays the user and the error unchanged to LoginActivity.handleLoginResult.
 */
public final class LoginCallback implements LogInCallback {
  public final LoginActivity loginActivity;

  public LoginCallback(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  @Override
  public final void done(ParseUser parseUser, ParseException e) {
    this.loginActivity.handleLoginResult(parseUser, e);
  }
}
