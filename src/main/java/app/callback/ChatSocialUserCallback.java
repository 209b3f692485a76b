/*
 * Receives the result of a Parse get for one UsersSocialModel and forwards it with the error to
 * ChatActivity.onUserFound. done routes through onSocialUserFetched, which widens the user to
 * ParseObject and casts it back.
 */
package app.callback;

import code.chat.Activity.ChatActivity;

import com.ads.control.UsersSocialModel;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class ChatSocialUserCallback implements GetCallback<UsersSocialModel> {
  public final ChatActivity chatActivity;

  public ChatSocialUserCallback(ChatActivity chatActivity) {
    this.chatActivity = chatActivity;
  }

  public final void onSocialUserFetched(ParseObject user, ParseException e) {
    this.chatActivity.onUserFound((UsersSocialModel) user, e);
  }

  @Override
  public final void done(UsersSocialModel user, ParseException e) {
    onSocialUserFetched(user, e);
  }
}
