package vedic.socialbuzz.ui;

import android.view.View;
import android.widget.TextView;

import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.ViewIds;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the result of the follow record query to the profile screen. It sets the follow label,
 * message button visibility and both counts, and picks the follow button's click listener.
 */
public class ProfileSocialActivity$FollowStateCallback implements FindCallback<ParseObject> {

    public final ProfileSocialActivity activity;
    public final ParseObject object;

    public ProfileSocialActivity$FollowStateCallback(ProfileSocialActivity activity, ParseObject object) {
        this.activity = activity;
        this.object = object;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        // On a query error nothing on screen is changed and no listener is installed.
        if (e == null) {
            List<String> out2 = new ArrayList<>();
            List<String> in = new ArrayList<>();
            // Only the first returned record is read. Any further records are ignored.
            if (list.size() > 0) {

                if (ProfileSocialActivity.getFollowingIds(activity).contains(activity.profileObjectId)) {
                    ((TextView) activity.findViewById(ViewIds.FollowText)).setText(StringRes2.unfollow);
                    activity.messageButton.setVisibility(View.VISIBLE);
                } else {
                    ((TextView) activity.findViewById(ViewIds.FollowText)).setText(StringRes2.follow);
                    activity.messageButton.setVisibility(View.GONE);
                }
                // A missing list counts as empty, so the shown count is formatCount(0) rather than
                // a crash.
                List<String> temp = list.get(0).getList(SocialHelper.followingKey);
                in.addAll(temp == null ? new ArrayList<>() : temp);
                activity.followingCount.setText(SocialHelper.formatCount(in.size()));
                List<String> temp1 = list.get(0).getList(SocialHelper.followingFollowedByKey);
                out2.addAll(temp1 == null ? new ArrayList<>() : temp1);
                activity.followersCount.setText(SocialHelper.formatCount(out2.size()));

                // Own profile: no follow or message buttons
                if (ParseUser.getCurrentUser().getObjectId().equals(activity.profileObjectId)) {
                    activity.messageButton.setVisibility(View.GONE);
                    activity.followButton.setVisibility(View.GONE);
                }

                activity.followButton.setOnClickListener(new ProfileSocialActivity$FollowStateCallback$FollowButtonListener(this));

            } else {

                if (ProfileSocialActivity.getFollowingIds(activity).contains(activity.profileObjectId)) {
                    ((TextView) activity.findViewById(ViewIds.FollowText)).setText(StringRes2.unfollow);
                    activity.messageButton.setVisibility(View.VISIBLE);
                } else {
                    ((TextView) activity.findViewById(ViewIds.FollowText)).setText(StringRes2.follow);
                    activity.messageButton.setVisibility(View.GONE);
                }
                activity.followButton.setOnClickListener(new ProfileSocialActivity$FollowStateCallback$FollowButtonEmptyListener(this));
                if (ParseUser.getCurrentUser().getObjectId().equals(activity.profileObjectId)) {
                    activity.messageButton.setVisibility(View.GONE);
                    activity.followButton.setVisibility(View.GONE);
                }
                // No record yet: both counts show zero.
                activity.followingCount.setText(SocialHelper.formatCount(0));
                activity.followersCount.setText(SocialHelper.formatCount(0));
            }

        }
    }
}
