/*
 * Maps a Parse "Message" row: its text, a read flag, the sender and receiver stored both as
 * UsersSocialModel pointers and as plain id strings, and a pointer plus id to the
 * MessagerListClass row it belongs to. Getters read locally held fields. The exception is getRead,
 * which fetches the object first when its data is not loaded. Setters only put values locally, so
 * nothing reaches the server until a caller saves the object.
 */
package code.chat.Models;

import com.ads.control.UsersSocialModel;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("Message")
public class Message extends ParseObject {
    public static final String MESSAGE = "message";
    public static final String COL_READ = "read";
    public static final String RECEIVER_AUTHOR = "toUser";
    public static final String SENDER_AUTHOR = "fromUser";
    public static final String COL_MESSAGE_LIST = "messageList";
    public static final String COL_MESSAGE_LIST_ID = "messageListID";
    public  static final String RECEIVER_AUTHOR_ID = "toUserId";
    public  static final String SENDER_AUTHOR_ID = "fromUserId";


    public static ParseQuery<Message> getMessageParseQuery(){
        return ParseQuery.getQuery(Message.class);
    }

    public String getMessage() {
        return getString(MESSAGE);
    }

    public MessagerListClass getMessageOnList(){
        // The cast assumes the pointer was stored as a MessagerListClass, and the method returns
        // null when the column is unset.
        return (MessagerListClass) getParseObject(COL_MESSAGE_LIST);
    }

    public String getMessageOnListId(){
        return getString(COL_MESSAGE_LIST_ID);
    }

    public  boolean getRead(){
        // fetchIfNeeded blocks on a network fetch when the object has no data. A failed fetch is
        // logged and reads as false, the same result as an unread message.
        try {
            return fetchIfNeeded().getBoolean(Message.COL_READ);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return false;
    }

    public  UsersSocialModel getReceiverAuthor(){
        // Pointer and id columns are written by separate setters, so the code here does not keep
        // them in sync.
        return (UsersSocialModel) getParseObject(RECEIVER_AUTHOR);
    }

    public String getReceiverAuthorId(){
        return getString(RECEIVER_AUTHOR_ID);
    }

    public UsersSocialModel getSenderAuthor(){
        return (UsersSocialModel) getParseObject(SENDER_AUTHOR);
    }

    public String getSenderAuthorId(){
        return getString(SENDER_AUTHOR_ID);
    }


    public void setMessage(String message) {
        put(MESSAGE,message);
    }

    public void setMessageOnList(MessagerListClass messageListClass) {
        put(COL_MESSAGE_LIST,messageListClass);
    }

    public void setMessageOnListId(String messageListId) {
        put(COL_MESSAGE_LIST_ID,messageListId);
    }

    public void setRead(boolean read) {
        put(Message.COL_READ,read);
    }

    public  void setReceiverAuthor(UsersSocialModel authorReceiver){
        put(RECEIVER_AUTHOR,authorReceiver);
    }

    public void  setReceiverAuthorId(String receiveId){
        put(RECEIVER_AUTHOR_ID,receiveId);
    }

    public void setSenderAuthor(UsersSocialModel authorSender){
        put(SENDER_AUTHOR,authorSender);
    }

    public void setSenderAuthorId(String senderId){
        put(SENDER_AUTHOR_ID,senderId);
    }
}
