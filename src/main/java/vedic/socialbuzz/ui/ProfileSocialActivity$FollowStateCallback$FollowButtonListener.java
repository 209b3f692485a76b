package vedic.socialbuzz.ui;

import android.view.View;
import android.widget.TextView;

import app.res2.StringRes2;
import app.res2.ViewIds;

/**
 * Click handler installed on the follow button when the current user's follow record query
 * returned at least one row. The action string is chosen from the following ids held by the
 * activity at click time.
 */
public class ProfileSocialActivity$FollowStateCallback$FollowButtonListener implements View.OnClickListener {

    public final ProfileSocialActivity$FollowStateCallback stateCallback;

    public ProfileSocialActivity$FollowStateCallback$FollowButtonListener(ProfileSocialActivity$FollowStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    @Override
    public void onClick(View view) {
        // A profile id already in the following ids sends "un-follow", otherwise "follow". The
        // label is set before the update is started.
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
