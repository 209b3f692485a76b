/*
 * Runs after the audio comment itself is saved. On success it starts the background fetch of the
 * post author for the push notification, then closes the sheet and refreshes the list. On failure
 * it only hides the HUD and shows the error.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

public class CommentAudioSavedCallback implements SaveCallback {

    public final CommentAudioUploadCallback uploadCallback;

    public CommentAudioSavedCallback(final CommentAudioUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {

            // The notification text starts with the current user's full name.
            final String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            // fetchIfNeeded loads the author pointer only if its data is not present yet. The push
            // is sent later by CommentAudioAuthorFetchCallback, and the UI steps below do not wait
            // for it.
            uploadCallback.toggleListener.buzz.getParseObject(SocialHelper.userPointerKey)
                    .fetchIfNeededInBackground(new CommentAudioAuthorFetchCallback(this, message));

            SocialHelper.hideHud();
            uploadCallback.toggleListener.dialog.dismiss();
            SocialHelper.showToast(uploadCallback.toggleListener.itemClickListener.activity.context, "Comment posted!");
            // Refreshes the whole list rather than a single row.
            GroupActivity.getRecyclerView(uploadCallback.toggleListener.itemClickListener.activity).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(uploadCallback.toggleListener.itemClickListener.activity.context,
                    e.getMessage());
        }
    }
}
