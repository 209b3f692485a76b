/*
 * Finishes saving a changed follow list started from a group membership query, and the progress
 * HUD is hidden first in both outcomes. On success the saved list becomes the activity's following
 * ids and the follower display is refreshed. On failure the error is printed and its message is
 * shown as a toast.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.List;

public class FollowSaveCallback implements SaveCallback {
    private final GroupMembershipQueryCallback membershipCallback;
    private final List followingIds;

    FollowSaveCallback(GroupMembershipQueryCallback membershipCallback, List followingIds) {
        this.membershipCallback = membershipCallback;
        this.followingIds = followingIds;
    }

    @Override
    public void done(ParseException e) {
        SocialHelper.hideHud();

        if (e == null) {
            GroupActivity.setFollowingIds(membershipCallback.toggleCallback.activity, followingIds);

            // A push goes to the target user only when the new list contains their id, so a save
            // that removed the id sends nothing.
            if (GroupActivity.getFollowingIds(membershipCallback.toggleCallback.activity).contains(membershipCallback.toggleCallback.userId)) {
                SocialHelper.sendPushNotification(ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " started following you.",
                        (ParseUser) ParseObject.createWithoutData(SocialHelper.userClassName, membershipCallback.toggleCallback.userId),
                        membershipCallback.toggleCallback.activity.context, SocialHelper.groupFollowPushType);
            }

            GroupActivity.displayFollowers(membershipCallback.toggleCallback.activity);
        } else {
            e.printStackTrace();
            SocialHelper.showToast(membershipCallback.toggleCallback.activity.context, e.getMessage());
        }
    }
}
