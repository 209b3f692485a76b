/*
 * Handles the last step of posting a text comment. Once the post author's user object is fetched,
 * it sends that user a new-comment push with the prepared message, using the context reached
 * through the save callback's click listener. A failed fetch only prints its stack trace, and no
 * push is sent.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class TextCommentNotifyFetchCallback implements GetCallback<ParseObject> {

    public final TextCommentSaveCallback textCommentSaveCallback;

    public final String message;

    public TextCommentNotifyFetchCallback(TextCommentSaveCallback textCommentSaveCallback, String message) {
        this.textCommentSaveCallback = textCommentSaveCallback;
        this.message = message;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if(e == null)
            SocialHelper.sendPushNotification(message, (ParseUser) object,
                    textCommentSaveCallback.clickListener.listener.activity.context,
                    SocialHelper.newCommentPushType);
        else
            e.printStackTrace();
    }
}
