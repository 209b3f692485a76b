/*
 * Ends the text-comment chain: once the target user object has been fetched, it sends that user a
 * new-comment push with the prepared message. The host context comes from the fragment, reached
 * through the save callback and send listener, and a fetch error is only printed.
 */
package app.groups;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.res2.SocialHelper;

public class TextCommentNotifyCallback implements GetCallback<ParseObject> {
    public final SearchTextCommentSaveCallback textCommentSaveCallback;
    public final String message;

    public TextCommentNotifyCallback(SearchTextCommentSaveCallback textCommentSaveCallback, String message) {
        this.textCommentSaveCallback = textCommentSaveCallback;
        this.message = message;
    }

    @Override
    public void done(ParseObject parseObject, ParseException e) {
        if (e == null) {
            ParseUser user = (ParseUser) parseObject;
            SocialHelper.sendPushNotification(message, user, SocialSearchFragment.getHostContext(
                    textCommentSaveCallback.sendCommentListener.itemClickListener.fragment
            ), SocialHelper.newCommentPushType);
        } else {
            e.printStackTrace();
        }
    }
}
