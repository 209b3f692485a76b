/*
 * Finishes saving an audio comment, reaching the record button's post, dialog and fragment through
 * the upload callback it was built with. On success it hides the HUD, fetches the post's author if
 * needed and passes a "left comment" notice to CommentNotifyCallback, closes the sheet, confirms
 * with a toast and refreshes the results list.
 */
package app.groups;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import app.res2.SocialHelper;

public class SearchAudioCommentSaveCallback implements SaveCallback {
    public final AudioUploadCallback audioUploadCallback;

    public SearchAudioCommentSaveCallback(AudioUploadCallback audioUploadCallback) {
        this.audioUploadCallback = audioUploadCallback;
    }

    @Override
    public void done(ParseException e) {
        // The HUD is hidden on both branches, so it never stays up after the save ends.
        if (e == null) {
            SocialHelper.hideHud();
            String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            audioUploadCallback.recordButtonListener.post.getParseObject(SocialHelper.userPointerKey).fetchIfNeededInBackground(
                    new CommentNotifyCallback(this, message)
            );
            audioUploadCallback.recordButtonListener.dialog.dismiss();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(
                    audioUploadCallback.recordButtonListener.itemClickListener.fragment), "Comment posted!");
            SocialSearchFragment.getResultsList(audioUploadCallback.recordButtonListener.itemClickListener.fragment).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(
                    audioUploadCallback.recordButtonListener.itemClickListener.fragment), e.getMessage());
        }
    }
}
