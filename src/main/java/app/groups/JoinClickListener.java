/*
 * Toggles the current user's membership in one group when its join or leave button is tapped.
 * Membership is kept in two places: the group's members list of user ids and the user's list of
 * group ids. Both are updated in memory, the user is saved without a callback, and the group save
 * reports back through JoinSaveCallback.
 */
package app.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.SocialHelper;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

public class JoinClickListener implements View.OnClickListener {
    public final ParseObject object;
    public final RecyclerView.ViewHolder holder;
    public final GroupAdapter adapter;

    public JoinClickListener(GroupAdapter groupAdapter, ParseObject tempGroup, RecyclerView.ViewHolder holder) {
        this.adapter = groupAdapter;
        this.object = tempGroup;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        List<String> members = object.getList(SocialHelper.membersKey);
        // A group or user with no stored list is treated as having an empty one.
        if (members == null) members = new ArrayList<>();
        final ParseUser currentUser = ParseUser.getCurrentUser();
        // If the user's id is in the members list, this is a leave: the id is removed from both
        // lists. Otherwise it is a join, and the ids are added to both.
        if (members.contains(currentUser.getObjectId())) {
            members.remove(currentUser.getObjectId());
            object.put(SocialHelper.membersKey, members);
            List<String> inGroupsArray = currentUser.getList(SocialHelper.userInCollectionsKey);
            if (inGroupsArray == null) inGroupsArray = new ArrayList<>();
            inGroupsArray.remove(object.getObjectId());
            currentUser.put(SocialHelper.userInCollectionsKey, inGroupsArray);
            currentUser.saveInBackground();
        } else {
            List<String> inGroupsArray = currentUser.getList(SocialHelper.userInCollectionsKey);
            if (inGroupsArray == null) inGroupsArray = new ArrayList<>();
            inGroupsArray.add(object.getObjectId());
            currentUser.put(SocialHelper.userInCollectionsKey, inGroupsArray);
            currentUser.saveInBackground();
            members.add(currentUser.getObjectId());
            object.put(SocialHelper.membersKey, members);
        }
        // The group is saved after either branch. Its callback reads the updated members list to
        // set the label and the count.
        object.saveInBackground(new JoinSaveCallback(this));
    }
}
