/*
 * Handles taps on rows of a comment list by which view was tapped. A photo tap opens the photo
 * screen for the row's object, and a profile tap opens the comment author's profile. A delete tap
 * opens a confirmation dialog only when the current user is the author. The items list and
 * recycler given here are shared with ConfirmDeleteListener and DeletePostCallback: after a
 * successful delete, DeletePostCallback removes the entry from items and refreshes both this
 * recycler and the fragment's main recycler.
 */
package app.groups;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.social.R;
import app.res2.SocialHelper;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

import vedic.socialbuzz.ui.AdPhotos;
import vedic.socialbuzz.ui.ProfileSocialActivity;

/**
 * Keeps the fragment for its context and for starting activities. Also keeps the list and recycler
 * that the delete chain edits later, reached through this instance.
 */
public class CommentClickListener implements HomeFragment.ItemActionListener {

    public final HomeFragment fragment;
    /**
     * This is an untyped list, and the position from onItemClick indexes it directly.
     * DeletePostCallback later removes from it by that same position.
     */
    public final List items;
    public final RecyclerView recyclerView;

    public CommentClickListener(HomeFragment fragment, List items, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemRemove(int position) {

    }

    @Override
    public void onItemClick(int position, View view) {
        // The cast expects every element to be a ParseObject, and position must lie within items.
        ParseObject object = (ParseObject) items.get(position);
        if (view.getId() == R.id.PostImage) {
            Intent viewIntent = new Intent(HomeFragment.getContext(fragment), AdPhotos.class);
            Bundle dataBundle = new Bundle();
            // The photo screen receives the row's own objectId under the key "objectID". The
            // profile launch below uses "OBJECTID" instead.
            dataBundle.putString("objectID", object.getObjectId());
            viewIntent.putExtras(dataBundle);

            fragment.startActivity(viewIntent);
        } else if (view.getId() == R.id.profileAction) {
            try {
                Intent profileIntent = new Intent(HomeFragment.getContext(fragment), ProfileSocialActivity.class);
                Bundle dataBundle = new Bundle();
                // The profile comes from the comment's user pointer, not the comment itself. If
                // the pointer is absent, getObjectId throws and the catch only logs it, so nothing
                // opens.
                ParseObject parseObject = object.getParseObject(SocialHelper.commentUserPointerKey);
                dataBundle.putString("OBJECTID", parseObject.getObjectId());
                profileIntent.putExtras(dataBundle);
                fragment.startActivity(profileIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.actionDelete) {
            // Ownership is checked by comparing the author pointer's objectId with the logged-in
            // user's objectId. Anyone else gets a toast instead of the dialog.
            if (object.getParseObject(SocialHelper.commentUserPointerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeFragment.getContext(fragment));
                // Cancel has a null listener, so it only closes the dialog. Because setCancelable
                // is false, back-press and outside taps do nothing, and the user must choose a
                // button.
                builder.setMessage("Are you sure you want to delete?")
                        .setTitle(R.string.app_name_social)
                        .setPositiveButton("Delete", new ConfirmDeleteListener(this, object, position))
                        .setNegativeButton("Cancel", null)
                        .setCancelable(false)
                        .setIcon(R.drawable.logo_social);
                AlertDialog dialog = builder.create();
                dialog.show();

            } else {
                SocialHelper.showToast(HomeFragment.getContext(fragment), "Post dosen't belong to you!");
            }
        }
    }

}
