/*
 * Ties a Parse save result to the Message it concerns. On completion it calls
 * ChatActivity.onSaveDone with that message and the exception, which is null when the save
 * succeeded.
 */
package app.callback;

import code.chat.Activity.ChatActivity;
import code.chat.Models.Message;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class MessageSaveCallback implements SaveCallback {
  public final ChatActivity chatActivity;
  public final Message message;

  public MessageSaveCallback(ChatActivity chatActivity, Message message) {
    this.chatActivity = chatActivity;
    this.message = message;
  }

  @Override
  public final void done(ParseException saveException) {
    this.chatActivity.onSaveDone(this.message, saveException);
  }
}
