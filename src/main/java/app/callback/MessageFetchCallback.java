/*
 * Bridges a Parse get for a MessagerListClass back to ChatActivity.onMessagerSaved, pairing the
 * fetched list entry with the Message captured at construction. done passes through
 * onMessageFetched, which takes a ParseObject and casts it back to MessagerListClass; a null entry
 * casts without error.
 */
package app.callback;

import code.chat.Activity.ChatActivity;
import code.chat.Models.Message;
import code.chat.Models.MessagerListClass;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class MessageFetchCallback implements GetCallback<MessagerListClass> {
  public final ChatActivity chatActivity;
  public final Message message;

  public MessageFetchCallback(ChatActivity chatActivity, Message message) {
    this.chatActivity = chatActivity;
    this.message = message;
  }

  public final void onMessageFetched(ParseObject messagerList, ParseException e) {
    this.chatActivity.onMessagerSaved(this.message, (MessagerListClass) messagerList, e);
  }

  @Override
  public final void done(MessagerListClass messagerList, ParseException e) {
    onMessageFetched(messagerList, e);
  }
}
