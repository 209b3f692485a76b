/*
 * Finishes a comment save in the chain built on CommentImageUploadCallback. On success it hides
 * the HUD, starts the author fetch that leads to a push notification, dismisses the sheet and
 * refreshes the list. On failure it hides the HUD and shows the error.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

public class CommentTextSavedCallback implements SaveCallback {

    public final CommentImageUploadCallback imageCallback;

    public CommentTextSavedCallback(final CommentImageUploadCallback imageCallback) {
        this.imageCallback = imageCallback;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            // The HUD is hidden before anything else, so it disappears even if a later step
            // throws.
            SocialHelper.hideHud();
            final String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            // The notification goes to the buzz's user pointer and is sent from
            // CommentTextAuthorFetchCallback after the background fetch. The steps below do not
            // wait for it.
            imageCallback.textListener.buzz.getParseObject(SocialHelper.userPointerKey)
                    .fetchIfNeededInBackground(new CommentTextAuthorFetchCallback(this, message));

            imageCallback.textListener.dialog.dismiss();
            SocialHelper.showToast(imageCallback.textListener.itemClickListener.activity.context, "Comment posted!");
            GroupActivity.getRecyclerView(imageCallback.textListener.itemClickListener.activity).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(imageCallback.textListener.itemClickListener.activity.context,
                    e.getMessage());
        }
    }
}
