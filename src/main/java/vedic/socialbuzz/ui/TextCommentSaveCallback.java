/*
 * Handles the save result of a text comment. On success it hides the HUD and starts fetching the
 * post's author, so TextCommentNotifyFetchCallback can push the message. It then closes the sheet,
 * shows a toast and rebinds the activity's post list. On failure it hides the HUD and shows the
 * error, and the sheet stays open.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

public class TextCommentSaveCallback implements  SaveCallback{

    public final SendCommentClickListener clickListener;

    public TextCommentSaveCallback(SendCommentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            SocialHelper.hideHud();

            String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
            clickListener.postObject.getParseObject(SocialHelper.userPointerKey).fetchIfNeededInBackground(
                    new TextCommentNotifyFetchCallback(this,message)
            );

            clickListener.dialog.dismiss();
            SocialHelper.showToast(clickListener.listener.activity.context, "Comment posted!");

            ProfileSocialActivity.getRecyclerView(clickListener.listener.activity).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(clickListener.listener.activity.context, e.getMessage());
        }
    }
}
