/*
 * Finishes a post delete: it removes the post from the activity's list at the clicked position and
 * refreshes the list, or shows the error.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.DeleteCallback;
import com.parse.ParseException;

public class PostDeleteCallback implements DeleteCallback {

    public final PostDeleteClickListener clickListener;

    public PostDeleteCallback(PostDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void done(ParseException e) {
        // The HUD shown by PostDeleteClickListener is hidden on both outcomes.
        SocialHelper.hideHud();
        if (e == null) {
            // remove(int) drops the entry by index, so position must still point at this post when
            // the delete finishes.
            GroupActivity.getTweets(clickListener.itemClickListener.activity).remove(clickListener.position);
            GroupActivity.getRecyclerView(clickListener.itemClickListener.activity).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.showToast(clickListener.itemClickListener.activity.context, e.getMessage());
        }
    }
}
