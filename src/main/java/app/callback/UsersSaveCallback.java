package app.callback;

import code.chat.Activity.UsersActivity;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Forwards a save outcome to UsersActivity.showUpdateResult; saveException is null on success.
 */
public final class UsersSaveCallback implements SaveCallback {
  public final UsersActivity usersActivity;

  public UsersSaveCallback(UsersActivity usersActivity) {
    this.usersActivity = usersActivity;
  }

  @Override
  public final void done(ParseException saveException) {
    this.usersActivity.showUpdateResult(saveException);
  }
}
