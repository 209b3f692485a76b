/*
 * Receives the groups the current user belongs to and offers them in a single-choice dialog. It
 * fills the shared names and ids lists in the same order, so the index tapped in the dialog picks
 * the matching id in GroupSelectListener. An empty result or a query error ends with a toast
 * instead of a dialog.
 */
package app.groups;

import androidx.appcompat.app.AlertDialog;

import app.res2.SocialHelper;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class GroupListCallback implements FindCallback<ParseObject> {
    public final ShareDialogListener parent;
    /**
     * Passed in empty by ShareDialogListener and filled here; names and ids grow together and stay
     * index-aligned.
     */
    public final List names;
    public final List ids;

    public GroupListCallback(ShareDialogListener parent, List linkedList, List collectionIds) {
        this.parent=parent;
        this.names=linkedList;
        this.ids=collectionIds;
    }

    @Override
    public void done(List<ParseObject> result, ParseException e) {
        SocialHelper.hideHud();
        if (e == null) {

            if(result.size()>0) {
                for (ParseObject object : result) {
                    // Index i of the dialog shows the group's name, and index i of ids holds that
                    // group's object id.
                    names.add(object.getString(SocialHelper.collectionNameKey));
                    ids.add(object.getObjectId());
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(SocialSearchFragment.getHostContext(parent.parent.fragment));
                builder.setTitle("Choose a Group");
                // A checked index of -1 shows the list with no item preselected.
                builder.setSingleChoiceItems(HomeFragment.toStringArray(names), -1, new GroupSelectListener(this));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
            else{
                SocialHelper.hideHud();
                // The overlay was already hidden above; a user with no groups sees only this
                // toast.
                SocialHelper.showToast(SocialSearchFragment.getHostContext(parent.parent.fragment),"You dont have any groups!" );
            }
        } else {
            SocialHelper.hideHud();
            e.printStackTrace();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(parent.parent.fragment), e.getMessage());
        }
    }
}
