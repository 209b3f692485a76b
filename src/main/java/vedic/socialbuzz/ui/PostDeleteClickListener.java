/*
 * Deletes the chosen post on the server when the dialog option is clicked and passes the list
 * update to PostDeleteCallback.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;

import app.res2.SocialHelper;

import com.parse.ParseObject;

public class PostDeleteClickListener implements DialogInterface.OnClickListener {


    public final ItemClickListener itemClickListener;
    public final ParseObject object;
    public final int position;

    public PostDeleteClickListener(ItemClickListener itemClickListener, ParseObject object, int position) {
        this.itemClickListener = itemClickListener;
        this.object = object;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The HUD stays up until PostDeleteCallback runs, whatever the delete's result.
        SocialHelper.showHud(itemClickListener.activity.context);
        // position goes along through this listener, so the callback removes the same index.
        object.deleteInBackground(new PostDeleteCallback(this));
    }
}
