package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

/**
 * Runs once the comment's image has uploaded (or at once for a text comment, with no file): puts
 * the image and content type 4 on the comment, or type 1 without an image, and saves it.
 */
public class CommentImageUploadCallback implements SaveCallback {

    public final GroupSendCommentClickListener textListener;
    public final ParseObject comment;
    public final ParseFile imageFile;

    public CommentImageUploadCallback(GroupSendCommentClickListener textListener, ParseObject comment, ParseFile imageFile) {
        this.textListener = textListener;
        this.comment = comment;
        this.imageFile = imageFile;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            if (imageFile != null) {
                comment.put(SocialHelper.commentImageKey, imageFile);
                comment.put(SocialHelper.commentContentTypeKey, 4);
            } else {
                comment.put(SocialHelper.commentContentTypeKey, 1);
            }
            comment.saveInBackground(new CommentTextSavedCallback(this));
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(textListener.itemClickListener.activity.context, e.getMessage());
        }
    }
}
