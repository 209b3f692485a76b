/*
 * Receives the UsersSocialModel records from a Parse find query and hands them, with the error, to
 * the UsersActivity given at construction. done goes through onUsersLoaded, which takes the list
 * as a raw List.
 */
package app.callback;

import code.chat.Activity.UsersActivity;

import com.ads.control.UsersSocialModel;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * Delivers results to UsersActivity.showUsers, not to showUsersOrGoBack as its own method name,
 * onUsersLoaded, suggests.
 */
public final class UsersListCallback implements FindCallback<UsersSocialModel> {
  public final UsersActivity usersActivity;

  public UsersListCallback(UsersActivity usersActivity) {
    this.usersActivity = usersActivity;
  }

  public final void onUsersLoaded(List users, ParseException e) {
    this.usersActivity.showUsers(users, e);
  }

  @Override
  public final void done(List<UsersSocialModel> users, ParseException e) {
    onUsersLoaded(users, e);
  }
}
