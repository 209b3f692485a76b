/*
 * Maps one row of the Parse "MessageList" class: the latest Message pointer and its id, text, an
 * optional image, a read flag, a counter, and both users as pointers and id strings. setMessage
 * also resets both hidden flags to false whenever a new message is stored. The counter is only
 * changed by increment or reset, never set to a given value. getTime formats the row's updatedAt
 * through TimeFormat.
 */
package code.chat.Models;

import com.ads.control.UsersSocialModel;
import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import app.util.TimeFormat;

@ParseClassName(MessagerListClass.CLASS)
public class MessagerListClass extends ParseObject {
    public  static final String CLASS = "MessageList";
    public static final String COL_COUNT = "count";
    public static final String COL_IMAGE = "image";
    public static final String COL_READ = "read";
    public static final String COL_CREATED_AT = "createdAt";
    public static final String COL_UPDATED_AT = "updatedAt";
    public static final String COL_TEXT = "text";
    public static final String COL_HIDDEN_SENDER = "hiddenBySender";
    public static final String COL_HIDDEN_RECEIVER = "hiddenByReceiver";
    public static final String COL_MESSAGE = "message";
    public static final String COL_MESSAGE_ID = "messageId";
    public static final String COL_USER_TO = "toUser";
    public static final String COL_USER_FROM = "fromUser";
    public static final String COL_USER_TO_ID = "toUserId";
    public static final String COL_USER_FROM_ID = "fromUserId";

    public static ParseQuery<MessagerListClass> getMessageQuery(){
        return ParseQuery.getQuery(MessagerListClass.class);
    }


    public int getCount() {
        return getInt(COL_COUNT);
    }
    public Message getMessage(){
        return (Message) getParseObject(COL_MESSAGE);
    }

    public String getMessageId(){
        return getString(COL_MESSAGE_ID);
    }

    public  String getMessageImageUrl(){
        // Returns an empty string rather than null when no image file is set. The file is looked
        // up twice, once for the check and once for the URL.
        return (getParseFile(MessagerListClass.COL_IMAGE) !=null )? getParseFile(MessagerListClass.COL_IMAGE).getUrl() : "";
    }

    public boolean getRead(){
        return getBoolean(COL_READ);
    }

    public String getText(){
        return getString(COL_TEXT);
    }

    public String getTime(){
        // getUpdatedAt is null for an object that has never been saved or fetched, so calling this
        // on such an object throws a NullPointerException.
        return TimeFormat.formatTime(getUpdatedAt().getTime());
    }

    public UsersSocialModel getUserFrom() {
        return (UsersSocialModel) getParseObject(COL_USER_FROM);
    }

    public String getUserFromId()  { return getString(COL_USER_FROM_ID);   }

    public UsersSocialModel getUserTo(){
        return  (UsersSocialModel)getParseObject(COL_USER_TO);
    }

    public String getUserToId() {
        return getString(COL_USER_TO_ID);
    }

    public void resetCount(){
        // Puts a literal 0, unlike setCount, which changes the value relative to what is stored.
        put(MessagerListClass.COL_COUNT,0);
    }

    public void setCount(){
        // Despite its name, this takes no value: increment adds 1 as an atomic operation applied
        // on save, so a stored 3 becomes 4.
        increment(MessagerListClass.COL_COUNT);
    }

    public void setImage(ParseFile image){ put(COL_IMAGE,image);    }

    public void setMessage(Message message) {
        put(COL_MESSAGE,message);
        put(COL_HIDDEN_SENDER,false);
        put(COL_HIDDEN_RECEIVER,false);
    }

    public void setMessageId(String messageId) {
        put(COL_MESSAGE_ID,messageId);
    }

    public void setRead(boolean isRead){ put(COL_READ,isRead);    }

    public void setReceiverHidden(boolean isHidden){
        put(COL_HIDDEN_RECEIVER,isHidden);
    }

    public  void setSenderHidden(boolean isHidden){
        put(COL_HIDDEN_SENDER,isHidden);
    }

    public void setText(String value)  { put(COL_TEXT, value); }

    public void setUserFrom(UsersSocialModel user){ put(COL_USER_FROM,user);    }

    public void setUserFromId(String userFromId) {
        put(COL_USER_FROM_ID,userFromId);
    }

    public void setUserTo(UsersSocialModel user) { put(COL_USER_TO, user); }

    public void setUserToId(String userToId){ put(COL_USER_TO_ID,userToId);  }

}
