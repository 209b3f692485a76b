/*
 * Handles the positive button of a delete confirmation dialog. It shows the progress HUD, then
 * deletes the stored post object in the background and hands itself to CommentDeleteCallback, so
 * that callback can reach this listener's activity and stored position. The clicked button index
 * is not checked.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;

import app.res2.SocialHelper;

import com.parse.ParseObject;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final PostActionListener2 listener;
    public final  ParseObject postObject;
    public final int position;

    public DeleteConfirmListener(PostActionListener2 listener, ParseObject postObject, int position) {
        this.listener = listener;
        this.postObject = postObject;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SocialHelper.showHud(listener.activity.context);
        postObject.deleteInBackground(
                new CommentDeleteCallback(this)
        );
    }
}
