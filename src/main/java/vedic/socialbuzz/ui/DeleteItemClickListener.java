/*
 * Handles taps inside a post's comment list. The comment is taken from the shared items list by
 * position, and the tapped view's id picks the action. An image tap opens AdPhotos with the
 * comment's id, and an author tap opens ProfileSocialActivity with the author's id. Delete checks
 * that the current user wrote the comment, asks for confirmation, then deletes in the background.
 * On success it removes the row and redraws both this list and the activity's main list.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.DrawableIds;
import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.ViewIds;

import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

/**
 * Routes clicks inside the comments list of a group post: the image opens the photos screen, the
 * author opens the profile, and the delete action removes the comment once its author confirms.
 */
public class DeleteItemClickListener implements GroupActivity.ItemActionListener {
    public final GroupActivity activity;
    /**
     * This is the same list the comment adapter draws from, so removing an entry here changes what
     * recyclerView shows once it is notified.
     */
    public final List items;
    public final RecyclerView recyclerView;

    public DeleteItemClickListener(GroupActivity activity, List list, RecyclerView recyclerView) {
        this.activity = activity;
        this.items = list;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemAction(final int position, View view) {
        // The list is raw, so nothing checks at compile time that each entry is a ParseObject. A
        // different entry type throws here.
        final ParseObject comment = (ParseObject) items.get(position);
        if (view.getId() == ViewIds.PostImage) {
            Intent intent = new Intent(activity.context, AdPhotos.class);
            Bundle bundle = new Bundle();
            // AdPhotos receives "objectID" while the profile screen receives "OBJECTID". Each key
            // must match what that screen reads.
            bundle.putString("objectID", comment.getObjectId());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (view.getId() == ViewIds.profileAction) {
            Intent intent = new Intent(activity.context, ProfileSocialActivity.class);
            Bundle bundle = new Bundle();
            // This passes the comment author's id, not the comment's own id.
            bundle.putString("OBJECTID", comment.getParseObject(SocialHelper.commentUserPointerKey).getObjectId());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (view.getId() == ViewIds.actionDelete) {
            String objectId = comment.getParseObject(SocialHelper.commentUserPointerKey).getObjectId();
            // The delete branch goes on only when the comment's user pointer matches the current
            // user. It requires a signed-in user, because getCurrentUser is dereferenced directly.
            if (objectId.equals(ParseUser.getCurrentUser().getObjectId())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                // The dialog is not cancelable, so only Delete or Cancel closes it. Cancel has no
                // listener and simply dismisses.
                builder.setMessage("Are you sure you want to delete?").setTitle(StringRes2.app_name_social)
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SocialHelper.showHud(activity.context);
                                // position was captured when the tap happened and is used again
                                // after the network call. The list must keep its order until the
                                // delete returns.
                                comment.deleteInBackground(new DeleteCallback() {
                                    @Override
                                    public void done(ParseException e) {
                                        // The indicator is hidden before the result is checked, so
                                        // it disappears on success and on failure alike.
                                        SocialHelper.hideHud();
                                        if (e == null) {
                                            // Because the argument is an int, this removes by
                                            // index, not by object.
                                            items.remove(position);
                                            recyclerView.getAdapter().notifyDataSetChanged();
                                            // Both the comment list and the activity's post list
                                            // are redrawn after the removal.
                                            GroupActivity.getRecyclerView(activity).getAdapter().notifyDataSetChanged();
                                        } else {
                                            SocialHelper.showToast(activity.context, e.getMessage());
                                        }
                                    }
                                });
                            }
                        }).setNegativeButton("Cancel", null).setCancelable(false).setIcon(DrawableIds.logo_social);
                builder.create().show();
            } else {
                // Non-authors get only a toast, and no dialog is opened.
                SocialHelper.showToast(activity.context, "Post dosen't belong to you!");
            }
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongAction(int position) {
    }
}
