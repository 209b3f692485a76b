package app.callback;

import code.chat.Activity.UsersActivity;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * Delivers results to UsersActivity.onUsersListed, not onUsersLoaded as its own method name
 * suggests.
 */
public final class UsersListCallback implements FindCallback {
  public final UsersActivity usersActivity;

  public UsersListCallback(UsersActivity usersActivity) {
    this.usersActivity = usersActivity;
  }

  public final void onUsersLoaded(List messages, ParseException e) {
    this.usersActivity.onUsersListed(messages, e);
  }

  @Override
  public final void done(Object object, Throwable th) {
    // Null casts through; other types throw.
    onUsersLoaded((List) object, (ParseException) th);
  }
}
