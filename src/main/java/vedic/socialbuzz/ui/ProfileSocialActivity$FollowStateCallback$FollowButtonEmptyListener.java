package vedic.socialbuzz.ui;

import android.view.View;
import android.widget.TextView;

import app.res2.StringRes2;
import app.res2.ViewIds;

/**
 * Click handler installed on the follow button when the follow record query returned no rows. It
 * behaves the same as the non-empty handler: the action depends on the following ids at click
 * time.
 */
public class ProfileSocialActivity$FollowStateCallback$FollowButtonEmptyListener implements View.OnClickListener {

    public final ProfileSocialActivity$FollowStateCallback stateCallback;

    public ProfileSocialActivity$FollowStateCallback$FollowButtonEmptyListener(ProfileSocialActivity$FollowStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    @Override
    public void onClick(View view) {
        // "un-follow" when the profile id is already followed, otherwise "follow". The label
        // changes before invokeUpdateFollow runs.
        if (ProfileSocialActivity.getFollowingIds(stateCallback.activity).contains(stateCallback.activity.profileObjectId)) {
            ((TextView) stateCallback.activity.findViewById(ViewIds.FollowText)).setText(StringRes2.unfollow);
            ProfileSocialActivity$FollowStateCallback state = stateCallback;
            ProfileSocialActivity.invokeUpdateFollow(state.activity, state.object, "un-follow");
        } else {
            ((TextView) stateCallback.activity.findViewById(ViewIds.FollowText)).setText(StringRes2.follow);
            ProfileSocialActivity$FollowStateCallback state = stateCallback;
            ProfileSocialActivity.invokeUpdateFollow(state.activity, state.object, "follow");
        }
    }
}
