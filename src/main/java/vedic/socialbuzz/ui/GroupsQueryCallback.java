/*
 * Turns the query result for the user's groups into a single-choice dialog. Each group's name and
 * id are appended to the two lists supplied by ShareToGroupClickListener. GroupChoiceClickListener
 * later uses the tapped index to look up the matching id.
 */
package vedic.socialbuzz.ui;

import androidx.appcompat.app.AlertDialog;

import app.res2.SocialHelper;
import app.groups.HomeFragment;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class GroupsQueryCallback implements FindCallback<ParseObject> {

    /**
     * Filled in step with groupIds: index i in both lists is the same group.
     */
    public final List groupNames;
    public final List groupIds;
    public final ShareToGroupClickListener shareListener;

    public GroupsQueryCallback(ShareToGroupClickListener shareListener, List groupNames, List groupIds) {
        this.shareListener = shareListener;
        this.groupNames = groupNames;
        this.groupIds = groupIds;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        // The HUD is hidden first on every outcome, because the query has finished.
        SocialHelper.hideHud();
        if (e == null) {
            // An empty result shows a toast instead of an empty dialog.
            if (objects.size() > 0) {
                for (ParseObject group : objects) {
                    // The name and id are appended together so the indexes of both lists stay
                    // aligned.
                    groupNames.add(group.getString(SocialHelper.collectionNameKey));
                    groupIds.add(group.getObjectId());
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(shareListener.itemClickListener.activity.context);
                builder.setTitle("Choose a Group");

                // -1 means no row starts selected. Tapping a row calls GroupChoiceClickListener
                // right away, without a confirm button.
                builder.setSingleChoiceItems(HomeFragment.toStringArray(groupNames), -1, new GroupChoiceClickListener(this));

                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                SocialHelper.hideHud();
                SocialHelper.showToast(shareListener.itemClickListener.activity.context,
                        "You dont have any groups!");
            }
        } else {
            SocialHelper.hideHud();
            e.printStackTrace();
            // The query error message is shown to the user as it is.
            SocialHelper.showToast(shareListener.itemClickListener.activity.context, e.getMessage());
        }
    }
}
