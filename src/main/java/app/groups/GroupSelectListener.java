/*
 * Handles the tap on a group in the share dialog by adding the post to that group or removing it.
 * The group id is toggled in the post's collections list and saved in the background, and the
 * share icon is swapped. The post's row in the fragment's list is then refreshed and the dialog is
 * closed.
 */
package app.groups;

import android.content.DialogInterface;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectListener implements DialogInterface.OnClickListener {
    public final GroupListCallback parent;

    public GroupSelectListener(GroupListCallback parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // parent.parent is the ShareDialogListener holding the post, its row view and its
        // position; a post in no group yet starts with an empty list.
        List list = parent.parent.post.getList(SocialHelper.inCollectionsKey);
        if(list==null){
            list=new ArrayList();
        }
        // which indexes both lists built by GroupListCallback; e.g. names ["Work","Home"], ids
        // ["x1","y2"] and which=1 toggles "y2".
        if(list.contains(parent.ids.get(which))){

            list.remove(parent.ids.get(which));
            parent.parent.post.put(SocialHelper.inCollectionsKey,list);
            // Saved without a callback, so the icon and row change at once whatever the save
            // outcome.
            parent.parent.post.saveInBackground();
            ((ImageView) parent.parent.view).setImageDrawable(ContextCompat.getDrawable(SocialSearchFragment.getHostContext(parent.parent.parent.fragment), DrawableIds.retweet));


            // The same post object is written back at its position and only that row is rebound.
            SocialSearchFragment.getPosts(parent.parent.parent.fragment).set(parent.parent.position, parent.parent.post);
            SocialSearchFragment.getResultsList(parent.parent.parent.fragment).getAdapter().notifyItemChanged(parent.parent.position);
        }
        else {
            ((ImageView) parent.parent.view).setImageDrawable(ContextCompat.getDrawable(SocialSearchFragment.getHostContext(parent.parent.parent.fragment), DrawableIds.retweeted));
            list.add(parent.ids.get(which));
            parent.parent.post.put(SocialHelper.inCollectionsKey,list);
            parent.parent.post.saveInBackground();



            SocialSearchFragment.getPosts(parent.parent.parent.fragment).set(parent.parent.position, parent.parent.post);
            SocialSearchFragment.getResultsList(parent.parent.parent.fragment).getAdapter().notifyItemChanged(parent.parent.position);

        }

        // A tap in a single-choice list does not close an AlertDialog by itself, so it is
        // dismissed here.
        dialog.dismiss();
    }
}
