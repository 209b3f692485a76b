/*
 * Last step of the image-comment chain: it takes the post author fetched by CommentSaveCallback
 * and sends that user the new-comment push with the prepared message. It reaches the fragment
 * context by walking back through CommentSaveCallback, CommentImageSaveCallback, SendClickListener
 * and PostClickListener.
 */
package app.groups;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.res2.SocialHelper;

public class CommentFetchCallback implements GetCallback<ParseObject> {

    public final CommentSaveCallback commentSaveCallback;
    public final String message;

    public CommentFetchCallback(CommentSaveCallback commentSaveCallback, String message) {
        this.commentSaveCallback = commentSaveCallback;
        this.message = message;
    }

    @Override
    public void done(ParseObject parseObject, ParseException e) {
        if (e==null) {
            // The fetched object must be a user, or this cast throws.
            SocialHelper.sendPushNotification(message, (ParseUser) parseObject,
                    HomeFragment.getContext(commentSaveCallback.commentImageSaveCallback.sendClickListener.
                            postClickListener.fragment), SocialHelper.newCommentPushType);
        } else {
            // A failed fetch only logs, because the comment is already saved and the sheet already
            // closed.
            e.printStackTrace();
        }
    }
}
