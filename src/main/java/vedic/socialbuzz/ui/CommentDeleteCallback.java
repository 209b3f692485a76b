/*
 * Finishes a comment deletion: the progress hud is hidden, then on success the comment at the
 * confirmed position leaves the listener's list, and that list and the profile screen's list are
 * redrawn; on failure the error message is shown as a toast.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.DeleteCallback;
import com.parse.ParseException;

public class CommentDeleteCallback implements DeleteCallback {

    public final DeleteConfirmListener confirmListener;

    public CommentDeleteCallback(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void done(ParseException e) {
        // Hidden before the branch, so both outcomes clear it.
        SocialHelper.hideHud();
        if (e == null) {
            confirmListener.listener.items.remove(confirmListener.position);
            confirmListener.listener.recyclerView.getAdapter().notifyDataSetChanged();

            ProfileSocialActivity.getRecyclerView(confirmListener.listener.activity).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.showToast(confirmListener.listener.activity.context, e.getMessage());
        }
    }
}
