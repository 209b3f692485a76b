package vedic.socialbuzz.ui;

import android.util.Log;
import android.widget.Toast;

import app.res2.SocialHelper;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the lookup of the followed user's follow entry. It toggles the current user's id in that
 * entry's followers list and saves it. It then queries the current user's follower rows so
 * GroupMembershipQueryCallback can update the user's side.
 */
public class GroupMembershipToggleCallback implements FindCallback<ParseObject> {

    public final GroupActivity activity;
    public final String userId;
    public final boolean join;

    public GroupMembershipToggleCallback(GroupActivity activity, String userId, boolean join) {
        this.activity = activity;
        this.userId = userId;
        this.join = join;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
            if (objects != null) {
                // No entry exists for the user. A fresh one is inserted, pointing at a user-class
                // object built from userId without fetching it.
                if (objects.size() == 0) {
                    GroupActivity.invokeInsertFreshEntry(activity, userId,
                            ParseObject.createWithoutData(SocialHelper.userClassName, userId),
                            join);
                } else {
                    for (ParseObject object : objects) {
                        List<String> followers = object.getList(SocialHelper.followingFollowedByKey);

                        if (followers == null) {
                            followers = new ArrayList<>();
                        }
                        if (followers.contains(ParseUser.getCurrentUser().getObjectId())) {
                            if (!join)
                                followers.remove(ParseUser.getCurrentUser().getObjectId());
                        } else if (join) {
                            followers.add(ParseUser.getCurrentUser().getObjectId());
                        }

                        object.put(SocialHelper.followingFollowedByKey, followers);

                        // The entry is saved in the background, and the follow-up query starts
                        // only after it is stored. If the save fails, the query is skipped and the
                        // message is shown.
                        object.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException ee) {
                                if (ee == null) {
                                    Log.d("GroupActivity", "onBindViewHolder: Chance 3a");

                                    ParseQuery<ParseObject> query = ParseQuery.getQuery(SocialHelper.followersClassName);
                                    Log.d("GroupActivity", "onBindViewHolder: Chance 3b");
                                    query.whereEqualTo(SocialHelper.followerUserPointerKey, ParseUser.getCurrentUser());
                                    // One query is issued for each matched entry, and each gets its own
                                    // GroupMembershipQueryCallback.
                                    query.findInBackground(new GroupMembershipQueryCallback(GroupMembershipToggleCallback.this));

                                } else {
                                    SocialHelper.hideHud();
                                    ee.printStackTrace();
                                    SocialHelper.showToast(activity.context, ee.getMessage());
                                }
                            }
                        });
                    }
                }
                // This runs on the empty path and after the loop alike, so the HUD is down
                // whichever branch ran.
                SocialHelper.hideHud();
            } else {
                SocialHelper.hideHud();
                Toast.makeText(activity.context, "Unknown error", Toast.LENGTH_SHORT).show();
            }
        } else {
            e.printStackTrace();
            SocialHelper.hideHud();
            SocialHelper.showToast(activity.context, e.getMessage());
        }
    }

}
