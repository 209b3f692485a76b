/*
 * Finishes a user lookup during a group join: on success it sends a group-follow push notification
 * to the fetched user, and on failure it only prints the stack trace.
 */
package app.groups;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class UserLookupCallback implements GetCallback<ParseObject> {
    public final String username;
    public final GroupResultJoinSaveCallback joinSaveCallback;

    public UserLookupCallback(GroupResultJoinSaveCallback joinSaveCallback, String username) {
        this.joinSaveCallback = joinSaveCallback;
        this.username = username;
    }
    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null) {
            // The Context comes from the search fragment, reached through the join callback's
            // listener and adapter.
            SocialHelper.sendPushNotification(username, (ParseUser) object, joinSaveCallback.listener.adapter.fragment.context, SocialHelper.groupFollowPushType);
        } else {
            e.printStackTrace();
        }
    }
}
