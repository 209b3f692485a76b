/*
 * Wraps one BlackListClass lookup started during registration and returns its outcome to the
 * RegisterActivity instance held in registerActivity.
 */
package app.callback;

import code.chat.Activity.RegisterActivity;
import code.chat.Models.BlackListClass;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Same shape as RegisterBlacklistCallback but reports to RegisterActivity.handleNameCheck,
 * carrying name, email and password through the async lookup.
 */
public final class RegisterUserBlacklistCallback implements GetCallback<BlackListClass> {
  public final String email;
  public final RegisterActivity registerActivity;
  public final String name;
  public final String password;

  /**
   * Nothing is validated on the way in; null or empty values pass through unchanged.
   */
  public RegisterUserBlacklistCallback(
      RegisterActivity registerActivity, String name, String email, String password) {
    this.registerActivity = registerActivity;
    this.name = name;
    this.email = email;
    this.password = password;
  }

  public final void onUserBlacklistChecked(ParseObject checkResult, ParseException e) {
    // The order differs from the constructor's: handleNameCheck gets name, password, email, then
    // the record cast back to BlackListClass and the error.
    this.registerActivity.handleNameCheck(
        this.name, this.password, this.email, (BlackListClass) checkResult, e);
  }

  @Override
  public final void done(BlackListClass blacklist, ParseException e) {
    onUserBlacklistChecked(blacklist, e);
  }
}
