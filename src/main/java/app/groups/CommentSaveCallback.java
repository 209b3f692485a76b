/*
 * Runs after an image comment saves. It hides the HUD, starts fetching the parent post's author
 * for a push notification, closes the comment sheet, confirms with a toast and refreshes the list
 * adapter. On failure it hides the HUD and shows the error.
 */
package app.groups;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import app.res2.SocialHelper;

public class CommentSaveCallback implements SaveCallback {

    public final CommentImageSaveCallback commentImageSaveCallback;

    public CommentSaveCallback(CommentImageSaveCallback commentImageSaveCallback) {
        this.commentImageSaveCallback = commentImageSaveCallback;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            SocialHelper.hideHud();
            String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            // fetchIfNeededInBackground goes to the server only when the pointer's data is not
            // loaded yet. The push is sent later, in CommentFetchCallback, and does not hold up
            // the steps below.
            commentImageSaveCallback.sendClickListener.parentPost.getParseObject(SocialHelper.userPointerKey).
                    fetchIfNeededInBackground(new CommentFetchCallback(this, message));
            commentImageSaveCallback.sendClickListener.dialog.dismiss();
            SocialHelper.showToast(HomeFragment.getContext(commentImageSaveCallback.sendClickListener.
                    postClickListener.fragment), "Comment posted!");
            HomeFragment.getRecycler(commentImageSaveCallback.sendClickListener.
                    postClickListener.fragment).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(HomeFragment.getContext(commentImageSaveCallback.sendClickListener.
                    postClickListener.fragment), e.getMessage());
        }
    }
}
