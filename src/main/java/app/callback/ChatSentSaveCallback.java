package app.callback;

import code.chat.Activity.ChatActivity;
import code.chat.Models.Message;
import code.chat.Models.MessagerListClass;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Holds no activity: forwards the message, its list entry and the save error to the static
 * ChatActivity.linkMessageToFoundList.
 */
public final class ChatSentSaveCallback implements SaveCallback {
  public final Message message;
  public final MessagerListClass messagerList;

  public ChatSentSaveCallback(Message message, MessagerListClass messagerList) {
    this.message = message;
    this.messagerList = messagerList;
  }

  @Override
  public final void done(ParseException e) {
    ChatActivity.linkMessageToFoundList(this.message, this.messagerList, e);
  }
}
