/*
 * Second half of a follow or unfollow: it edits the current user's follower rows after
 * GroupMembershipToggleCallback has updated the other user's entry. When no row exists,
 * GroupActivity.invokeInsertFreshEntry creates one. Otherwise each row's list is edited and saved
 * with FollowSaveCallback. The join flag picks add or remove, and the HUD is hidden on every
 * outcome.
 */
package vedic.socialbuzz.ui;

import android.widget.Toast;

import app.res2.SocialHelper;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the current user's follower rows and puts toggleCallback.userId into, or takes it out
 * of, each row's following list. This is the second half of a follow or unfollow.
 */
public class GroupMembershipQueryCallback implements FindCallback<ParseObject> {

    /**
     * Supplies the activity, the target userId and the join flag chosen at the start of the follow
     * action.
     */
    public final GroupMembershipToggleCallback toggleCallback;

    public GroupMembershipQueryCallback(GroupMembershipToggleCallback groupMembershipToggleCallback) {
        this.toggleCallback = groupMembershipToggleCallback;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
            if (objects != null) {
                // An empty result means the current user has no follower row yet. The fresh entry
                // gets the target id, the current user and the join flag.
                if (objects.size() == 0) {
                    GroupActivity.invokeInsertFreshEntry(toggleCallback.activity,
                            toggleCallback.userId, ParseUser.getCurrentUser(),
                            toggleCallback.join);
                } else {
                    for (ParseObject object : objects) {
                        // A missing list becomes an empty one, so a join on a new row adds the id
                        // and a leave does nothing.
                        List<String> followingGroups = object.getList(SocialHelper.isFollowingKey);

                        if (followingGroups == null) {
                            followingGroups = new ArrayList<>();
                        }
                        // There are four cases. Joining with the id absent adds it, for example
                        // ["a"] becomes ["a","b"]. Leaving with it present removes the first
                        // match. Joining when present or leaving when absent leaves the list
                        // unchanged, but it is still saved.
                        if (followingGroups.contains(toggleCallback.userId)) {
                            if (!toggleCallback.join)
                                followingGroups.remove(toggleCallback.userId);
                        } else if (toggleCallback.join) {
                            followingGroups.add(toggleCallback.userId);
                        }

                        object.put(SocialHelper.isFollowingKey, followingGroups);
                        // Each row is saved separately. FollowSaveCallback gets this callback and
                        // the edited list.
                        object.saveInBackground(new FollowSaveCallback(this, followingGroups));
                    }
                    // The HUD is hidden as soon as the saves start, not when they finish.
                    SocialHelper.hideHud();
                }
            } else {
                // A null list with no exception is reported as an unknown error.
                SocialHelper.hideHud();
                Toast.makeText(toggleCallback.activity.context, "Unknown error", Toast.LENGTH_SHORT).show();
            }
        } else {
            e.printStackTrace();
            SocialHelper.hideHud();
            SocialHelper.showToast(toggleCallback.activity.context, e.getMessage());
        }
    }
}
