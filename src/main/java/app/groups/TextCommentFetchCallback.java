/*
 * Last step of the text-comment chain: it takes the post author fetched by TextCommentSaveCallback
 * and sends the prepared new-comment push. It gets the fragment context through
 * TextCommentSaveCallback's SendClickListener.
 */
package app.groups;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.res2.SocialHelper;

public class TextCommentFetchCallback implements GetCallback<ParseObject> {

    public final TextCommentSaveCallback textCommentSaveCallback;
    public final String message;

    public TextCommentFetchCallback(TextCommentSaveCallback textCommentSaveCallback, String message) {
        this.textCommentSaveCallback = textCommentSaveCallback;
        this.message = message;
    }

    @Override
    public void done(ParseObject parseObject, ParseException e) {
        if (e==null) {
            // The fetched object must be a user for this cast to succeed; a fetch error is only
            // logged.
            SocialHelper.sendPushNotification(message, (ParseUser) parseObject,
                    HomeFragment.getContext(textCommentSaveCallback.sendClickListener.postClickListener.fragment), SocialHelper.newCommentPushType);
        } else {
            e.printStackTrace();
        }
    }
}
