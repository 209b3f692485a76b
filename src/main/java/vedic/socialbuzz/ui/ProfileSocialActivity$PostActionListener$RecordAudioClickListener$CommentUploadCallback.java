package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

/**
 * Runs after the recorded audio file upload. The comment is saved only once the file exists on the
 * server.
 */
public class ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback implements SaveCallback {

    public final ParseObject comment;
    public final ParseFile file;
    public final ProfileSocialActivity$PostActionListener$RecordAudioClickListener recordListener;

    public ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback(ProfileSocialActivity$PostActionListener$RecordAudioClickListener recordListener, ParseObject object, ParseFile file) {
        this.recordListener = recordListener;
        this.comment = object;
        this.file = file;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            // File uploaded: attach it to the comment and save
            comment.put(SocialHelper.commentImageKey, file);
            // The content type is stored together with the file in the same save.
            comment.put(SocialHelper.commentContentTypeKey, 3);
            comment.saveInBackground(new ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback$CommentSavedCallback(this));
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(recordListener.postListener.activity.context, e.getMessage());
        }
    }
}
