/*
 * Runs after a text-only comment saves. It hides the HUD, starts the author fetch whose result
 * TextCommentFetchCallback turns into a push, closes the sheet, shows a success toast and
 * refreshes the list adapter. On error it hides the HUD and shows the message.
 */
package app.groups;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import app.res2.SocialHelper;

public class TextCommentSaveCallback implements SaveCallback {

    public final SendClickListener sendClickListener;

    public TextCommentSaveCallback(SendClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            SocialHelper.hideHud();
            String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            sendClickListener.parentPost.getParseObject(SocialHelper.userPointerKey).
                    fetchIfNeededInBackground(new TextCommentFetchCallback(this, message));
            sendClickListener.dialog.dismiss();
            SocialHelper.showToast(HomeFragment.getContext(sendClickListener.postClickListener.
                    fragment), "Comment posted!");
            // The adapter is told that its whole data set changed; no single item position is
            // given.
            HomeFragment.getRecycler(sendClickListener.postClickListener.fragment).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(HomeFragment.getContext(sendClickListener.postClickListener.fragment), e.getMessage());
        }
    }
}
