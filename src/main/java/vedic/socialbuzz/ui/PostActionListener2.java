/*
 * Routes taps on rows of the post list shown in ProfileSocialActivity by the id of the tapped
 * child view. The image view opens AdPhotos for the post, the profile view opens the poster's
 * ProfileSocialActivity, and the delete view asks for confirmation before handing off to
 * DeleteConfirmListener. Rows are looked up by the position passed in, in the shared items list.
 */
package vedic.socialbuzz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.SocialHelper;
import app.res2.DrawableIds;
import app.res2.ViewIds;
import app.res2.StringRes2;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

public class PostActionListener2 implements ProfileSocialActivity.ItemActionListener {
    public final ProfileSocialActivity activity;
    public final List items;
    public final RecyclerView recyclerView;

    public PostActionListener2(ProfileSocialActivity activity, List items, RecyclerView recyclerView) {
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(int i, View view) {
        // The position must be a valid index into items, and every item there is expected to be a
        // ParseObject.
        ParseObject socialObject = (ParseObject) items.get(i);
        if (view.getId() == ViewIds.PostImage) {
            Intent intent=new Intent(activity.context,AdPhotos.class);
            Bundle bundle=new Bundle();
            // Bundle keys are case-sensitive, so this "objectID" and the "OBJECTID" used for
            // profiles are different extras.
            bundle.putString("objectID",socialObject.getObjectId());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }else if(view.getId()==ViewIds.profileAction){
            Intent intent=new Intent(activity.context,ProfileSocialActivity.class);
            Bundle bundle=new Bundle();
            // Opens a new ProfileSocialActivity for the post's owner, identified by the objectId
            // of its user pointer.
            bundle.putString("OBJECTID",socialObject.getParseObject(SocialHelper.userPointerKey).getObjectId());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }else if(view.getId()==ViewIds.actionDelete){
            String objectId = socialObject.getParseObject(SocialHelper.commentUserPointerKey).getObjectId();
            // Assumes someone is logged in; getCurrentUser() must be non-null for this comparison.
            if (objectId.equals(ParseUser.getCurrentUser().getObjectId())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                // The dialog cannot be dismissed by tapping outside it. Cancel only closes it,
                // while Delete passes this listener, the post and its position to
                // DeleteConfirmListener.
                builder.setMessage("Are you sure you want to delete?").setTitle(StringRes2.app_name_social).setPositiveButton("Delete", new DeleteConfirmListener(this,socialObject,i)).setNegativeButton("Cancel", null).setCancelable(false).setIcon(DrawableIds.logo_social);
                builder.create().show();
            } else {
                SocialHelper.showToast(activity.context, "Post dosen't belong to you!");
            }
        }
    }

    @Override
    public void onItemLongClick(int i) {

    }
}
