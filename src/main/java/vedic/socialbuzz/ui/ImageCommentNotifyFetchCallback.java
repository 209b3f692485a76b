/*
 * Handles the last step of posting an image comment. Once the post author's user object is
 * fetched, it sends that user a new-comment push with the prepared message. The context comes
 * through the chain of save callback, upload callback, click listener and post listener. A failed
 * fetch only prints its stack trace, and no push is sent.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class ImageCommentNotifyFetchCallback implements GetCallback<ParseObject> {

    public final ImageCommentSaveCallback commentSaveCallback;
    public final String message;

    public ImageCommentNotifyFetchCallback(ImageCommentSaveCallback commentSaveCallback, String message) {
        this.commentSaveCallback = commentSaveCallback;
        this.message = message;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if(e == null)
            SocialHelper.sendPushNotification(message, (ParseUser) object,
                    commentSaveCallback.imageUploadCallback.clickListener.listener.activity.context,
                    SocialHelper.newCommentPushType);
        else
            e.printStackTrace();
    }
}
