/*
 * Runs when the user confirms deleting a comment. It shows the progress overlay and starts a
 * background delete of the captured object. It hands itself to DeletePostCallback so that callback
 * can reach the list, the position and the recycler.
 */
package app.groups;

import android.content.DialogInterface;

import app.res2.SocialHelper;

import com.parse.ParseObject;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final CommentClickListener commentListener;

    public final ParseObject object;
    public final int position;

    public ConfirmDeleteListener(CommentClickListener commentClickListener, ParseObject object, int position) {
        this.commentListener = commentClickListener;
        this.object = object;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The overlay stays up until DeletePostCallback hides it, which that callback does first
        // on both success and failure.
        SocialHelper.showHud(HomeFragment.getContext(commentListener.fragment));
        object.deleteInBackground(new DeletePostCallback(this));
    }
}
