/*
 * Final step of the recorded-comment chain: once the target user object has been fetched, it sends
 * that user a new-comment push with the prepared message. The host context is reached back through
 * the save, upload and record callbacks to the fragment, and a failed fetch is only printed.
 */
package app.groups;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.res2.SocialHelper;

public class CommentNotifyCallback implements GetCallback<ParseObject> {
    public final SearchAudioCommentSaveCallback commentSaveCallback;
    public final String message;

    public CommentNotifyCallback(SearchAudioCommentSaveCallback commentSaveCallback, String message) {
        this.commentSaveCallback = commentSaveCallback;
        this.message = message;
    }

    @Override
    public void done(ParseObject parseObject, ParseException e) {
        if (e == null) {
            ParseUser user = (ParseUser) parseObject;
            SocialHelper.sendPushNotification(message, user, SocialSearchFragment.getHostContext(
                    commentSaveCallback.audioUploadCallback.recordButtonListener.itemClickListener.fragment
            ), SocialHelper.newCommentPushType);
        } else {
            e.printStackTrace();
        }
    }
}
