/*
 * Runs when the dialog's Delete button is pressed: it calls showHud on the fragment's host
 * context, then deletes the stored post in the background, handing itself to the delete callback.
 */
package app.groups;

import android.content.DialogInterface;

import app.res2.SocialHelper;

import com.parse.ParseObject;

public class DeleteConfirmListener  implements
        DialogInterface.OnClickListener{

    public final ParseObject object;
    public final PostItemClickListener2 itemListener;
    public final int position;


    public DeleteConfirmListener(PostItemClickListener2 itemListener,ParseObject object, int position){

        this.itemListener = itemListener;
        this.object = object;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        SocialHelper.showHud(SocialSearchFragment.getHostContext(itemListener.fragment));

        object.deleteInBackground(new CommentDeleteCallback(this));



    }
}
