/*
 * Continues an image comment after its JPEG file has been uploaded. A successful upload is put on
 * the comment with content type 4 and the comment is saved, with ImageCommentSaveCallback
 * finishing the flow. A failed upload hides the HUD and shows the error, and the comment is never
 * saved.
 */
package app.groups;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import app.res2.SocialHelper;

public class ImageUploadCallback implements SaveCallback {
    public final ParseObject comment;
    public final ParseFile file;
    public final SendCommentListener sendCommentListener;
    public ImageUploadCallback(SendCommentListener sendCommentListener,
                               ParseObject comment, ParseFile file) {
        this.sendCommentListener = sendCommentListener;
        this.comment = comment;
        this.file = file;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            comment.put(SocialHelper.commentImageKey, file);
            comment.put(SocialHelper.commentContentTypeKey, 4);
            comment.saveInBackground(new ImageCommentSaveCallback(this));
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(sendCommentListener.itemClickListener.fragment), e.getMessage());

        }
    }
}
