package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

import org.json.JSONArray;

/**
 * Handles the lookup of the current user's follow record, then creates or updates it.
 */
public class ProfileSocialActivity$FollowListUpdater implements FindCallback<ParseObject> {

    public final ProfileSocialActivity activity;
    public final String userId;
    public final String action;

    public ProfileSocialActivity$FollowListUpdater(ProfileSocialActivity activity, String userId, String action) {
        this.activity = activity;
        this.userId = userId;
        this.action = action;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        if (e == null) {

            // No follow record for the current user yet: create an empty one
            if (list.size() == 0) {
                ParseObject temp = new ParseObject(SocialHelper.followersClassName);
                temp.put(SocialHelper.followingFollowedByKey, new JSONArray());
                temp.put(SocialHelper.followingKey, new JSONArray());
                temp.put(SocialHelper.followerUserPointerKey, ParseUser.getCurrentUser());
                temp.saveInBackground(new ProfileSocialActivity$FollowListUpdater$FollowSaveCallback(this));
            }

            // The stored following list is replaced with the activity's full list, not merged.
            // Each matching record gets its own save and its own FollowSavedCallback.
            for (ParseObject object : list) {
                object.put(SocialHelper.followingKey, ProfileSocialActivity.getFollowingIds(activity));
                object.saveInBackground(new ProfileSocialActivity$FollowListUpdater$FollowSavedCallback(this));
            }
        } else {
            e.printStackTrace();
            SocialHelper.hideHud();
            SocialHelper.showToast(activity.context, e.getMessage());
        }
    }
}
