package app.callback;

import code.chat.Activity.UsersActivity;

import com.parse.LogOutCallback;
import com.parse.ParseException;

/**
 * Forwards the logout outcome to UsersActivity.goToMainAndClear; e is null on success.
 */
public final class UsersLogOutCallback implements LogOutCallback {
  public final UsersActivity usersActivity;

  public UsersLogOutCallback(UsersActivity usersActivity) {
    this.usersActivity = usersActivity;
  }

  @Override
  public final void done(ParseException e) {
    this.usersActivity.goToMainAndClear(e);
  }
}
