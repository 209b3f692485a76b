/*
 * Handles taps on rows of a list of posts, choosing the action by the id of the view that was
 * tapped. The post image opens AdPhotos, the profile action opens ProfileSocialActivity for the
 * post's user, and the delete action asks the owner to confirm in a dialog. The dialog's Delete
 * button gets a DeleteConfirmListener carrying this listener, the post and its position, and that
 * listener reaches the fragment through this object.
 */
package app.groups;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.DrawableIds;
import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.ViewIds;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

import vedic.socialbuzz.ui.AdPhotos;
import vedic.socialbuzz.ui.ProfileSocialActivity;

public class PostItemClickListener2 implements SocialSearchFragment.ResultClickListener{

    public final SocialSearchFragment fragment;
    public final List items;
    public final RecyclerView recyclerView;

    public PostItemClickListener2(SocialSearchFragment fragment, List items, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(int position, View accessedView) {

        // Every item is cast to ParseObject, so the list must hold only posts and position must
        // lie within its bounds.
        final ParseObject post = (ParseObject) items.get(position);

        if (accessedView.getId() == ViewIds.PostImage) {

            Intent i = new Intent(SocialSearchFragment.getHostContext(fragment), AdPhotos.class);
            Bundle b = new Bundle();
            // Sends the post's own id under the key objectID; the profile branch below uses the
            // upper case key OBJECTID.
            b.putString("objectID", post.getObjectId());
            i.putExtras(b);
            fragment.startActivity(i);

        } else if (accessedView.getId() == ViewIds.profileAction) {

            Intent i = new Intent(SocialSearchFragment.getHostContext(fragment), ProfileSocialActivity.class);

            Bundle b = new Bundle();
            // Reads the post's user pointer and passes that user's object id, not the post's.
            b.putString("OBJECTID", post.getParseObject(SocialHelper.userPointerKey).getObjectId());
            i.putExtras(b);
            fragment.startActivity(i);

        } else if (accessedView.getId() == ViewIds.actionDelete) {


            // Ownership is read through the comment user pointer key, a different constant from
            // the user pointer key the profile branch uses.
            ParseObject userObject = post.getParseObject(SocialHelper.commentUserPointerKey);

            // Only the owner of the post may delete it
            if(userObject.getObjectId().equals(ParseUser.getCurrentUser().getObjectId())){


                AlertDialog.Builder builder =
                        new AlertDialog.Builder(SocialSearchFragment.getHostContext(fragment));
                // The dialog cannot be closed with back or an outside tap, so the user must
                // choose; Cancel has no listener and only closes it.
                builder.setMessage("Are you sure you want to delete?")
                        .setTitle(StringRes2.app_name_social)
                        .setPositiveButton("Delete", new DeleteConfirmListener(this, post, position))
                        .setNegativeButton("Cancel", null)
                        .setCancelable(false)
                        .setIcon(DrawableIds.logo_social);
                builder.create().show();

            }else{

                // Users who do not own the post get a toast instead, and nothing is deleted.
                SocialHelper.showToast(SocialSearchFragment.getHostContext(fragment),"Post dosen't belong to you!");
            }


        }

    }

    @Override
    public void onItemLongClick(int position) {

    }
}
