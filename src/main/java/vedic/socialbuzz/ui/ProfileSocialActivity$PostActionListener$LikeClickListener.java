package vedic.socialbuzz.ui;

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

/**
 * Toggles the current user's id in the post's rebuzzedBy list and updates the icon and list row to
 * match.
 */
public class ProfileSocialActivity$PostActionListener$LikeClickListener implements DialogInterface.OnClickListener {

    public final ParseObject post;
    public final ProfileSocialActivity$PostActionListener postListener;
    public final View view;
    public final int position;

    public ProfileSocialActivity$PostActionListener$LikeClickListener(ProfileSocialActivity$PostActionListener postListener, ParseObject object, View view, int position) {
        this.postListener = postListener;
        this.post = object;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A missing list is treated as empty, so the first action always adds.
        List rebuzzedBy = post.getList(SocialHelper.rebuzzedByKey);
        if (rebuzzedBy == null) rebuzzedBy = new ArrayList();
        if (rebuzzedBy.contains(ParseUser.getCurrentUser().getObjectId())) {
            // remove with a String removes the first matching entry by value.
            rebuzzedBy.remove(ParseUser.getCurrentUser().getObjectId());
            post.put(SocialHelper.rebuzzedByKey, rebuzzedBy);
            // Saved without a callback: the icon and row change at once, and a failed save is not
            // shown or reverted.
            post.saveInBackground();
            ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(postListener.activity.context, DrawableIds.retweet));
            // position must still point at this post in the activity's list, or a different row is
            // overwritten.
            ProfileSocialActivity.getPosts(postListener.activity).set(position, post);
            ProfileSocialActivity.getRecyclerView(postListener.activity).getAdapter().notifyItemChanged(position);
        } else {

            ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(postListener.activity.context, DrawableIds.retweeted));
            rebuzzedBy.add(ParseUser.getCurrentUser().getObjectId());
            post.put(SocialHelper.rebuzzedByKey, rebuzzedBy);
            post.saveInBackground();
            ProfileSocialActivity.getPosts(postListener.activity).set(position, post);
            ProfileSocialActivity.getRecyclerView(postListener.activity).getAdapter().notifyItemChanged(position);
        }
    }
}
