/*
 * Handles the second step of posting an image comment and runs after the JPEG file upload
 * finishes. On success it attaches the uploaded file to the still-unsaved comment, marks its
 * content type and saves it, with ImageCommentSaveCallback taking over. On failure it hides the
 * HUD and shows the error, and the comment is never saved.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

public class ImageUploadCallback implements  SaveCallback{

    public final SendCommentClickListener clickListener;
    public final ParseObject commentObject;

    public final  ParseFile imageFile;

    public ImageUploadCallback(SendCommentClickListener clickListener, ParseObject commentObject, ParseFile imageFile) {
        this.clickListener = clickListener;
        this.commentObject = commentObject;
        this.imageFile = imageFile;
    }

    @Override
    public void done(ParseException e) {
        if(e == null) {
            commentObject.put(SocialHelper.commentImageKey, imageFile);
            commentObject.put(SocialHelper.commentContentTypeKey, 4); // image comment
            commentObject.saveInBackground(
                    new ImageCommentSaveCallback(this)
            );
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(clickListener.listener.activity.context, e.getMessage());
        }
    }
}
