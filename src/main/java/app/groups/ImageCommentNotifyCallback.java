/*
 * Last step of the image-comment chain: when the post owner's user object has been fetched, it
 * pushes a new-comment notification with the prepared message to that user. The fragment's host
 * context is reached back through the save and upload callbacks, and a failed fetch is only
 * printed.
 */
package app.groups;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.res2.SocialHelper;

public class ImageCommentNotifyCallback implements GetCallback<ParseObject> {
    public final ImageCommentSaveCallback imageCommentSaveCallback;
    public final String message;

    public ImageCommentNotifyCallback(ImageCommentSaveCallback imageCommentSaveCallback, String message) {
        this.imageCommentSaveCallback = imageCommentSaveCallback;
        this.message = message;
    }

    @Override
    public void done(ParseObject parseObject, ParseException e) {
        if (e == null) {
            ParseUser user = (ParseUser) parseObject;
            SocialHelper.sendPushNotification(message, user, SocialSearchFragment.getHostContext(
                    imageCommentSaveCallback.imageUploadCallback.sendCommentListener.itemClickListener.fragment
            ), SocialHelper.newCommentPushType);
        } else {
            e.printStackTrace();
        }
    }
}
