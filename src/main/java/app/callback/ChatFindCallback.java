/*
 * Passes the result of a Parse query for Message objects, the found list and any error, on to the
 * ChatActivity given at construction, by way of onMessagesFound.
 */
package app.callback;

import code.chat.Activity.ChatActivity;
import code.chat.Models.Message;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public final class ChatFindCallback implements FindCallback<Message> {
  public final ChatActivity chatActivity;

  public ChatFindCallback(ChatActivity chatActivity) {
    this.chatActivity = chatActivity;
  }

  public final void onMessagesFound(List messages, ParseException e) {
    this.chatActivity.onMessagesFound(messages, e);
  }

  @Override
  public final void done(List<Message> messages, ParseException e) {
    onMessagesFound(messages, e);
  }
}
