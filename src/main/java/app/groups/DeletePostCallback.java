/*
 * Finishes a comment delete. It hides the progress overlay first. On success it removes the entry
 * at the stored position from the shared items list and redraws both the comment recycler and the
 * fragment's main recycler. On failure it shows the server's error message.
 */
package app.groups;

import app.res2.SocialHelper;

import com.parse.DeleteCallback;
import com.parse.ParseException;

public class DeletePostCallback implements DeleteCallback {

    public final ConfirmDeleteListener confirmListener;

    public DeletePostCallback(ConfirmDeleteListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void done(ParseException e) {
        SocialHelper.hideHud();
        if (e == null) {
            // Removal is by the index captured when the row was tapped. For example, deleting
            // position 2 of five entries leaves four, and the former entries 3 and 4 shift down to
            // 2 and 3.
            confirmListener.commentListener.items.remove(confirmListener.position);
            confirmListener.commentListener.recyclerView.getAdapter().notifyDataSetChanged();
            HomeFragment.getRecycler(confirmListener.commentListener.fragment).getAdapter().notifyDataSetChanged();
        } else {
            SocialHelper.showToast(HomeFragment.getContext(confirmListener.commentListener.fragment), e.getMessage());
        }
    }
}
