/*
 * When a Parse save finishes, reports the saved Message together with the error, which is null on
 * success, to onListLinked on the ChatActivity captured at construction.
 */
package app.callback;

import code.chat.Activity.ChatActivity;
import code.chat.Models.Message;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class ChatMessageSaveCallback implements SaveCallback {
  public final ChatActivity chatActivity;
  public final Message message;

  public ChatMessageSaveCallback(ChatActivity chatActivity, Message message) {
    this.chatActivity = chatActivity;
    this.message = message;
  }

  @Override
  public final void done(ParseException e) {
    this.chatActivity.onListLinked(this.message, e);
  }
}
