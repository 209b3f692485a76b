package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds or removes the post in the group picked from the dialog, then closes the dialog.
 */
public class ProfileSocialActivity$PostActionListener$ShareToGroupClickListener$GroupsLoadCallback$GroupChoiceListener implements DialogInterface.OnClickListener {

    public final ProfileSocialActivity$PostActionListener$ShareToGroupClickListener$GroupsLoadCallback groupsCallback;

    public ProfileSocialActivity$PostActionListener$ShareToGroupClickListener$GroupsLoadCallback$GroupChoiceListener(ProfileSocialActivity$PostActionListener$ShareToGroupClickListener$GroupsLoadCallback groupsCallback) {
        this.groupsCallback = groupsCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // A missing list is treated as empty, so the first share adds to a fresh list.
        List collections = groupsCallback.shareListener.post.getList(SocialHelper.inCollectionsKey);
        if (collections == null) collections = new ArrayList();

        // Toggle the post's membership in the chosen group
        if (collections.contains(groupsCallback.objectIds.get(which))) {
            collections.remove(groupsCallback.objectIds.get(which));
            groupsCallback.shareListener.post.put(SocialHelper.inCollectionsKey, collections);
            // Saved without a callback, so the icon and list row change right away whether or not
            // the save succeeds.
            groupsCallback.shareListener.post.saveInBackground();

            ProfileSocialActivity$PostActionListener$ShareToGroupClickListener share = groupsCallback.shareListener;
            ((ImageView) share.view).setImageDrawable(ContextCompat.getDrawable(share.postListener.activity.context, DrawableIds.retweet));
            List<ParseObject> objects = ProfileSocialActivity.getPosts(share.postListener.activity);
            // position must still index this post in the activity's list for the right row to
            // refresh.
            objects.set(share.position, share.post);
            ProfileSocialActivity.getRecyclerView(share.postListener.activity).getAdapter().notifyItemChanged(share.position);

        } else {

            ProfileSocialActivity$PostActionListener$ShareToGroupClickListener share = groupsCallback.shareListener;
            ((ImageView) share.view).setImageDrawable(ContextCompat.getDrawable(share.postListener.activity.context, DrawableIds.retweeted));
            // Adding shows the "retweeted" icon, removing shows "retweet".
            collections.add(groupsCallback.objectIds.get(which));
            share.post.put(SocialHelper.inCollectionsKey, collections);
            share.post.saveInBackground();
            List<ParseObject> post = ProfileSocialActivity.getPosts(share.postListener.activity);
            post.set(share.position, share.post);
            ProfileSocialActivity.getRecyclerView(share.postListener.activity).getAdapter().notifyItemChanged(share.position);
        }
        // The dialog closes after a single pick.
        dialogInterface.dismiss();
    }
}
