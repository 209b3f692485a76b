package vedic.socialbuzz.ui;

import androidx.appcompat.app.AlertDialog;

import app.res2.SocialHelper;
import app.groups.HomeFragment;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

/**
 * Turns the group query result into a single-choice dialog. The names are shown as items and
 * objectIds are kept for the pick.
 */
public class ProfileSocialActivity$PostActionListener$ShareToGroupClickListener$GroupsLoadCallback implements FindCallback<ParseObject> {

    public final ProfileSocialActivity$PostActionListener$ShareToGroupClickListener shareListener;
    public final List names;
    public final List objectIds;

    public ProfileSocialActivity$PostActionListener$ShareToGroupClickListener$GroupsLoadCallback(ProfileSocialActivity$PostActionListener$ShareToGroupClickListener shareListener, List names, List objectIds) {
        this.shareListener = shareListener;
        this.names = names;
        this.objectIds = objectIds;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        // The HUD is hidden first, so it is down whatever the outcome.
        SocialHelper.hideHud();
        if (e == null) {
            if (list.size() > 0) {
                // names and objectIds are appended together, so a dialog index maps directly to an
                // object id.
                for (ParseObject collection : list) {
                    names.add(collection.getString(SocialHelper.collectionNameKey));
                    objectIds.add(collection.getObjectId());
                }

                final AlertDialog.Builder b1 = new AlertDialog.Builder(shareListener.postListener.activity.context);
                b1.setTitle("Choose a Group");
                // -1 means no item is preselected.
                b1.setSingleChoiceItems(HomeFragment.toStringArray(names), -1, new ProfileSocialActivity$PostActionListener$ShareToGroupClickListener$GroupsLoadCallback$GroupChoiceListener(this));
                b1.create().show();
            } else {
                SocialHelper.hideHud();
                SocialHelper.showToast(shareListener.postListener.activity.context, "You dont have any groups!");
            }
        } else {
            SocialHelper.hideHud();
            e.printStackTrace();
            SocialHelper.showToast(shareListener.postListener.activity.context, e.getMessage());
        }
    }
}
