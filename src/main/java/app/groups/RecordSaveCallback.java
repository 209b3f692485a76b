/*
 * Runs after an audio comment saves. It hides the HUD, starts the author fetch that leads to
 * RecordFetchCallback's push, dismisses the comment sheet, shows a success toast and refreshes the
 * fragment's list adapter. On error it hides the HUD and shows the message.
 */
package app.groups;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import app.res2.SocialHelper;

public class RecordSaveCallback implements SaveCallback {

    public final RecordUploadCallback recordUploadCallback;

    public RecordSaveCallback(RecordUploadCallback recordUploadCallback) {
        this.recordUploadCallback = recordUploadCallback;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            SocialHelper.hideHud();
            // The message starts with the current user's full-name field; the text and image paths
            // build the same text.
            String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            recordUploadCallback.recordButtonListener.parentPost.getParseObject(SocialHelper.userPointerKey).
                    fetchIfNeededInBackground(new RecordFetchCallback(this, message));
            // The sheet is dismissed without waiting for the author fetch, so the push may go out
            // after the sheet is gone.
            recordUploadCallback.recordButtonListener.dialog.dismiss();
            SocialHelper.showToast(HomeFragment.getContext(recordUploadCallback.recordButtonListener.
                    postClickListener.fragment), "Comment posted!");
            HomeFragment.getRecycler(recordUploadCallback.recordButtonListener.postClickListener.fragment).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(HomeFragment.getContext(recordUploadCallback.recordButtonListener.
                    postClickListener.fragment), e.getMessage());
        }
    }
}
