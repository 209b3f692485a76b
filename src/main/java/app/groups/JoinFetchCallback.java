/*
 * Receives the group owner's user object once it has been fetched and sends them the join message
 * built by JoinSaveCallback. The push uses the follow push type and the fragment's context. A
 * fetch error is only printed.
 */
package app.groups;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class JoinFetchCallback implements GetCallback<ParseObject> {
    public final JoinSaveCallback saveCallback;
    public final String message;

    public JoinFetchCallback(JoinSaveCallback joinSaveCallback, String message) {
        this.saveCallback = joinSaveCallback;
        this.message = message;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null) {
            // The cast holds because the owner field of a group stores the user who created it.
            SocialHelper.sendPushNotification(message, (ParseUser) object, saveCallback.clickListener.adapter.fragment.context, SocialHelper.groupFollowPushType);
        } else {
            e.printStackTrace();
        }
    }
}
