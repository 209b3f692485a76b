package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

/**
 * Sends the new-comment push to the post's author once the author object is loaded.
 */
public class ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback$CommentSavedCallback$CommentNotifyCallback implements GetCallback<ParseObject> {

    public final ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback$CommentSavedCallback savedCallback;
    public final String message;

    public ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback$CommentSavedCallback$CommentNotifyCallback(ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback$CommentSavedCallback savedCallback, String message) {
        this.savedCallback = savedCallback;
        this.message = message;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        // A failed lookup is only logged. The comment is already saved and the user has already
        // been told it was posted.
        if (e == null) {
            SocialHelper.sendPushNotification(message, (ParseUser) object,
                    savedCallback.uploadCallback.recordListener.postListener.activity.context,
                    SocialHelper.newCommentPushType
            );
        } else {
            e.printStackTrace();
        }
    }
}
