/*
 * Wraps a single BlackListClass lookup made for a registration form and hands its outcome back to
 * the RegisterActivity that started it.
 */
package app.callback;

import code.chat.Activity.RegisterActivity;
import code.chat.Models.BlackListClass;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Carries the form values through the async blacklist lookup so
 * RegisterActivity.handleUsernameCheck receives them alongside the lookup result.
 */
public final class RegisterBlacklistCallback implements GetCallback<BlackListClass> {
  public final String email;
  public final RegisterActivity registerActivity;
  public final String name;
  public final String password;

  /**
   * Values are stored exactly as given; nothing here checks for null or empty fields.
   */
  public RegisterBlacklistCallback(
      RegisterActivity registerActivity, String name, String email, String password) {
    this.registerActivity = registerActivity;
    this.name = name;
    this.email = email;
    this.password = password;
  }

  public final void onBlacklistChecked(ParseObject checkResult, ParseException e) {
    // The argument order changes here. The constructor takes name, email, password, while
    // handleUsernameCheck receives name, password, email, followed by the record cast to
    // BlackListClass and the error.
    this.registerActivity.handleUsernameCheck(
        this.name, this.password, this.email, (BlackListClass) checkResult, e);
  }

  @Override
  public final void done(BlackListClass blacklist, ParseException e) {
    onBlacklistChecked(blacklist, e);
  }
}
