package app.groups;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import app.res2.SocialHelper;

/**
 * Finishes saving a text comment sent from SendCommentListener. On success it hides the HUD,
 * fetches the post's author if needed and passes a "left comment" notice to
 * TextCommentNotifyCallback, closes the comment sheet, confirms with a toast and refreshes the
 * fragment's results list.
 */
public class SearchTextCommentSaveCallback implements SaveCallback {
    public final SendCommentListener sendCommentListener;
    public SearchTextCommentSaveCallback(SendCommentListener sendCommentListener) {
        this.sendCommentListener = sendCommentListener;
    }

    @Override
    public void done(ParseException e) {
        // The HUD is hidden on both branches, so it never stays up after the save ends.
        if (e == null) {
            SocialHelper.hideHud();
            String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            sendCommentListener.post.getParseObject(SocialHelper.userPointerKey).fetchIfNeededInBackground(
                    new TextCommentNotifyCallback(this, message)
            );
            sendCommentListener.dialog.dismiss();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(sendCommentListener.itemClickListener.fragment), "Comment posted!");
            SocialSearchFragment.getResultsList(sendCommentListener.itemClickListener.fragment).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(sendCommentListener.itemClickListener.fragment), e.getMessage());
        }
    }
}
