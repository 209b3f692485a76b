/*
 * Handles the save of an image comment. On success it hides the HUD, builds a message from the
 * current user's full name and fetches the post's owner to notify them. It then closes the comment
 * sheet, confirms with a toast and redraws the fragment's results list. On failure it hides the
 * HUD and shows the error.
 */
package app.groups;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import app.res2.SocialHelper;

public class ImageCommentSaveCallback implements SaveCallback {

    public final ImageUploadCallback imageUploadCallback;

    public ImageCommentSaveCallback(ImageUploadCallback imageUploadCallback) {
        this.imageUploadCallback = imageUploadCallback;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            SocialHelper.hideHud();
            String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            // Fetching only if needed means an owner object that is already loaded skips a network
            // round trip before the push is sent.
            imageUploadCallback.sendCommentListener.post.getParseObject(SocialHelper.userPointerKey).fetchIfNeededInBackground(
                    new ImageCommentNotifyCallback(this, message)
            );
            imageUploadCallback.sendCommentListener.dialog.dismiss();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(imageUploadCallback.sendCommentListener.itemClickListener.fragment), "Comment posted!");
            SocialSearchFragment.getResultsList(imageUploadCallback.sendCommentListener.itemClickListener.fragment).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(
                    imageUploadCallback.sendCommentListener.itemClickListener.fragment), e.getMessage());
        }
    }
}
