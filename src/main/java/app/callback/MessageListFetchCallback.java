/*
 * Same fetch bridge as the one that reports to onMessagerSaved, but this one delivers the Message
 * captured at construction, the fetched MessagerListClass and the error to
 * ChatActivity.onMessagerSaveFailed. The fetched object goes through onMessageListFetched as a
 * ParseObject and is cast back before that call.
 */
package app.callback;

import code.chat.Activity.ChatActivity;
import code.chat.Models.Message;
import code.chat.Models.MessagerListClass;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class MessageListFetchCallback implements GetCallback<MessagerListClass> {
  public final ChatActivity chatActivity;
  public final Message message;

  public MessageListFetchCallback(ChatActivity chatActivity, Message message) {
    this.chatActivity = chatActivity;
    this.message = message;
  }

  public final void onMessageListFetched(ParseObject messagerList, ParseException e) {
    this.chatActivity.onMessagerSaveFailed(this.message, (MessagerListClass) messagerList, e);
  }

  @Override
  public final void done(MessagerListClass messagerList, ParseException e) {
    onMessageListFetched(messagerList, e);
  }
}
