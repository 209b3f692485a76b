/*
 * Keeps a message and its MessagerListClass entry. When a Parse save completes, passes both with
 * the error to the static ChatActivity.linkMessageToListOnSave, with no activity instance
 * involved.
 */
package app.callback;

import code.chat.Activity.ChatActivity;
import code.chat.Models.Message;
import code.chat.Models.MessagerListClass;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class ChatSentCallback implements SaveCallback {
  public final Message message;
  public final MessagerListClass messagerList;

  public ChatSentCallback(Message message, MessagerListClass messagerList) {
    this.message = message;
    this.messagerList = messagerList;
  }

  @Override
  public final void done(ParseException e) {
    ChatActivity.linkMessageToListOnSave(this.message, this.messagerList, e);
  }
}
