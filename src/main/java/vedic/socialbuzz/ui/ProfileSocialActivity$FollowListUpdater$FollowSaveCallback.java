package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Handles the save of a newly created, empty follow record.
 */
public class ProfileSocialActivity$FollowListUpdater$FollowSaveCallback implements SaveCallback {

    public final ProfileSocialActivity$FollowListUpdater listUpdater;

    public ProfileSocialActivity$FollowListUpdater$FollowSaveCallback(ProfileSocialActivity$FollowListUpdater listUpdater) {
        this.listUpdater = listUpdater;
    }

    @Override
    public void done(ParseException e) {
        // The record now exists, so rerunning the update with the same user id and action reaches
        // the update branch. If creation fails, nothing is retried.
        if (e == null) {
            // Record created: run the follow update again
            ProfileSocialActivity$FollowListUpdater updater = listUpdater;
            ProfileSocialActivity.invokeUpdateFollowing(updater.activity, updater.userId, updater.action);
        } else {
            SocialHelper.hideHud();
            e.printStackTrace();
            SocialHelper.showToast(listUpdater.activity.context, e.getMessage());
        }
    }
}
