/*
 * Handles the end of the image upload started by SendClickListener. On success it attaches the
 * saved file to the pending comment and saves the comment, which continues in CommentSaveCallback.
 * On failure it hides the progress HUD and shows the error.
 */
package app.groups;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import app.res2.SocialHelper;

public class CommentImageSaveCallback implements SaveCallback {

    public final SendClickListener sendClickListener;
    public final ParseObject object;
    public final ParseFile file;

    public CommentImageSaveCallback(SendClickListener sendClickListener, ParseObject object, ParseFile file) {
        this.sendClickListener = sendClickListener;
        this.object = object;
        this.file = file;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            object.put(SocialHelper.commentImageKey, file);
            // The image path writes content type 4, where the text-only path writes 1 and the
            // audio path writes 3.
            object.put(SocialHelper.commentContentTypeKey, 4);
            object.saveInBackground(new CommentSaveCallback(this));
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(HomeFragment.getContext(sendClickListener.
                    postClickListener.fragment), e.getMessage());
        }
    }
}
