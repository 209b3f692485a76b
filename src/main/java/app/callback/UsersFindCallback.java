/*
 * Connects a Parse query over UsersSocialModel to the UsersActivity that issued it. done routes
 * the typed list through onUsersFound, which accepts a raw List before calling the activity.
 */
package app.callback;

import code.chat.Activity.UsersActivity;

import com.ads.control.UsersSocialModel;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * Delivers the user query results and error to UsersActivity.showUsersOrGoBack.
 */
public final class UsersFindCallback implements FindCallback<UsersSocialModel> {
  public final UsersActivity usersActivity;

  public UsersFindCallback(UsersActivity usersActivity) {
    this.usersActivity = usersActivity;
  }

  public final void onUsersFound(List users, ParseException e) {
    this.usersActivity.showUsersOrGoBack(users, e);
  }

  @Override
  public final void done(List<UsersSocialModel> users, ParseException e) {
    onUsersFound(users, e);
  }
}
