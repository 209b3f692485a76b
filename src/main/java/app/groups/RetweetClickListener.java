/*
 * Toggles whether the current user has reshared a post. The user's id is added to or removed from
 * the post's reshared-by list, and the post is saved in the background. The row icon is switched
 * to match, and the post is written back into the fragment's posts list with only its row rebound.
 */
package app.groups;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

public class RetweetClickListener implements DialogInterface.OnClickListener {
    public final PostItemClickListener parent;
    public final ParseObject post;
    /**
     * onClick casts this to ImageView to swap the icon, so it must be one.
     */
    public final View view;
    /**
     * Adapter position of the post, used both to replace it in the posts list and to rebind that
     * one row.
     */
    public final int position;

    public RetweetClickListener(PostItemClickListener globalParent, ParseObject post, View v, int position) {
        this.parent=globalParent;
        this.post=post;
        this.view=v;
        this.position=position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List list = post.getList(SocialHelper.rebuzzedByKey);

        // A post never reshared has no list yet; starting empty makes the first tap add the user.
        if(list==null){
            list=new ArrayList();
        }
        // e.g. list ["u1"] with current user "u1" removes it and shows the plain icon; with
        // current user "u2" the list becomes ["u1","u2"] and the filled icon shows.
        if(list.contains(ParseUser.getCurrentUser().getObjectId())){

            list.remove(ParseUser.getCurrentUser().getObjectId());
            post.put(SocialHelper.rebuzzedByKey, list);
            // No save callback, so the icon and row reflect the new state at once and a failed
            // save is not reported here.
            post.saveInBackground();
            ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(SocialSearchFragment.getHostContext(parent.fragment), DrawableIds.retweet));
            SocialSearchFragment.getPosts(parent.fragment).set(position, post);
            SocialSearchFragment.getResultsList(parent.fragment).getAdapter().notifyItemChanged(position);


        }
        else {
            ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(SocialSearchFragment.getHostContext(parent.fragment), DrawableIds.retweeted));
            list.add(ParseUser.getCurrentUser().getObjectId());
            post.put(SocialHelper.rebuzzedByKey, list);
            post.saveInBackground();
            SocialSearchFragment.getPosts(parent.fragment).set(position, post);
            SocialSearchFragment.getResultsList(parent.fragment).getAdapter().notifyItemChanged(position);

        }
    }
}
