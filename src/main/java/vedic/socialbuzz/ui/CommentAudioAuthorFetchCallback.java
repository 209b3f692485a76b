/*
 * Last step of the audio-comment chain: it sends a new-comment push notification to the post's
 * author after that user object has been fetched.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class CommentAudioAuthorFetchCallback implements GetCallback<ParseObject> {

    public final CommentAudioSavedCallback savedCallback;
    public final String message;

    public CommentAudioAuthorFetchCallback(final CommentAudioSavedCallback savedCallback, final String message) {
        this.savedCallback = savedCallback;
        this.message = message;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null) {
            // The fetched object is the buzz's user pointer, cast to ParseUser. The context is
            // reached back through the saved callback, the upload callback and the toggle
            // listener.
            SocialHelper.sendPushNotification(message, (ParseUser) object,
                    savedCallback.uploadCallback.toggleListener.itemClickListener.activity.context,
                    SocialHelper.newCommentPushType);
        } else {
            // The comment is already saved at this point, so a failed fetch only skips the
            // notification.
            e.printStackTrace();
        }
    }
}
