/*
 * Finishes deleting a comment: hides the progress HUD, then on success removes the item at the
 * confirmed position from the comment list and refreshes both that list and the fragment's results
 * list; on failure shows the error message as a toast.
 */
package app.groups;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import app.res2.SocialHelper;

public class  CommentDeleteCallback implements DeleteCallback{

    public final DeleteConfirmListener confirmListener;

    public CommentDeleteCallback(DeleteConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }

    @Override
    public void done(ParseException e) {

        SocialHelper.hideHud();


        if (e == null) {

            // The position comes from the delete confirmation, so the list must not have changed
            // since it was shown.
            confirmListener.itemListener.items.remove(confirmListener.position);
            confirmListener.itemListener.recyclerView.getAdapter().notifyDataSetChanged();
            SocialSearchFragment.getResultsList(confirmListener.itemListener.fragment).getAdapter().notifyDataSetChanged();

        } else {

            SocialHelper.showToast(SocialSearchFragment.getHostContext(confirmListener.itemListener.fragment), e.getMessage());
        }

    }
}
