package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

/**
 * Finishes posting an audio comment: notifies the post's author and closes the sheet.
 */
public class ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback$CommentSavedCallback implements SaveCallback {

    public final ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback uploadCallback;

    public ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback$CommentSavedCallback(ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            // Hidden before the follow-up work, which does not use the HUD.
            SocialHelper.hideHud();
            String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            // Load the post's author to notify them
            ParseObject object = uploadCallback.recordListener.post.getParseObject(SocialHelper.userPointerKey);
            object.fetchIfNeededInBackground(
                    new ProfileSocialActivity$PostActionListener$RecordAudioClickListener$CommentUploadCallback$CommentSavedCallback$CommentNotifyCallback(this, message));
            // The sheet closes and success is shown without waiting for the author lookup or push.
            uploadCallback.recordListener.sheet.dismiss();
            SocialHelper.showToast(uploadCallback.recordListener.postListener.activity.context, "Comment posted!");
            ProfileSocialActivity.getRecyclerView(uploadCallback.recordListener.postListener.activity).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(uploadCallback.recordListener.postListener.activity.context, e.getMessage());
        }
    }
}
