/*
 * Handles the save result of an image comment whose file is already uploaded. On success it hides
 * the HUD, starts fetching the post's author for the push, closes the comment sheet, shows a toast
 * and rebinds the activity's post list. On failure it hides the HUD and shows the error, and the
 * sheet stays open.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

public class ImageCommentSaveCallback implements  SaveCallback {

    public final ImageUploadCallback imageUploadCallback;

    public ImageCommentSaveCallback(ImageUploadCallback imageUploadCallback) {
        this.imageUploadCallback = imageUploadCallback;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            SocialHelper.hideHud();

            String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            // The push itself is sent later by ImageCommentNotifyFetchCallback, and the sheet
            // closes without waiting for that fetch.
            imageUploadCallback.clickListener.postObject.getParseObject(SocialHelper.userPointerKey).fetchIfNeededInBackground(
                    new ImageCommentNotifyFetchCallback(this,message)
            );

            imageUploadCallback.clickListener.dialog.dismiss();
            SocialHelper.showToast(imageUploadCallback.clickListener.listener.activity.context, "Comment posted!");

            ProfileSocialActivity.getRecyclerView(imageUploadCallback.clickListener.listener.activity).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(imageUploadCallback.clickListener.listener.activity.context, e.getMessage());
        }
    }
}
