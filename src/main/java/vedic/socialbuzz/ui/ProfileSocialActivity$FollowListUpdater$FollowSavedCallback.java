package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

/**
 * Finishes a follow update once the record is saved. The HUD is hidden in both outcomes.
 */
public class ProfileSocialActivity$FollowListUpdater$FollowSavedCallback implements SaveCallback {

    public final ProfileSocialActivity$FollowListUpdater listUpdater;

    public ProfileSocialActivity$FollowListUpdater$FollowSavedCallback(ProfileSocialActivity$FollowListUpdater listUpdater) {
        this.listUpdater = listUpdater;
    }

    @Override
    public void done(ParseException e) {
        SocialHelper.hideHud();
        if (e == null) {
            // The following count changes only when viewing one's own profile. On another profile
            // this count belongs to that user.
            if (listUpdater.activity.profileObjectId.equals(ParseUser.getCurrentUser().getObjectId())) {
                listUpdater.activity.followingCount.setText(SocialHelper.formatCount(
                        ProfileSocialActivity.getFollowingIds(listUpdater.activity).size()));
            }
            // Only "follow" notifies the other user; "un-follow" sends nothing. The message starts
            // with the current user's full name.
            if (listUpdater.action.equals("follow")) {

                ParseObject o = ParseObject.createWithoutData(SocialHelper.userClassName, listUpdater.userId);
                SocialHelper.sendPushNotification(ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) +
                        " started following you.", (ParseUser) o, listUpdater.activity.context, SocialHelper.userFollowPushType);
            }
        } else {
            e.printStackTrace();
            SocialHelper.showToast(listUpdater.activity.context, e.getMessage());
        }
    }
}
