/*
 * Posts a comment from the comment sheet's text field. An empty field only gets an error on the
 * input. Otherwise it builds an unsaved comment pointing at the post and the current user, then
 * takes one of two paths. When the activity's avatarPicked flag is set, the preview image is
 * compressed to JPEG and uploaded first, and ImageUploadCallback then saves the comment as type 4.
 * Otherwise the comment is saved as type 1, and TextCommentSaveCallback finishes the flow.
 */
package vedic.socialbuzz.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import app.res2.SocialHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.ByteArrayOutputStream;

public class SendCommentClickListener implements View.OnClickListener {

    public final PostActionListener listener;
    public final EditText commentInput;
    public final ParseObject postObject;
    public final BottomSheetDialog dialog;

    public SendCommentClickListener(PostActionListener listener, EditText commentInput, ParseObject postObject, BottomSheetDialog dialog) {
        this.listener = listener;
        this.commentInput = commentInput;
        this.postObject = postObject;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only a zero-length body is rejected; a body of spaces passes this check and is posted.
        if(commentInput.getText().toString().isEmpty())
            commentInput.setError("Say something!");
        else {
            SocialHelper.showHud(listener.activity.context);
            ParseObject commentObject = new ParseObject(SocialHelper.commentsClassName);
            commentObject.put(SocialHelper.buzzPointerKey, postObject);
            commentObject.put(SocialHelper.commentBodyKey, commentInput.getText().toString());
            commentObject.put(SocialHelper.commentUserPointerKey, ParseUser.getCurrentUser());

            if (listener.activity.avatarPicked) {
                // Requires the preview to hold a BitmapDrawable; quality 100 keeps the most JPEG
                // detail at the largest file size.
                Bitmap bitmap = ((BitmapDrawable) listener.activity.pickedImage.getDrawable()).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] image = stream.toByteArray();

                ParseFile file = new ParseFile("image.jpg", image);
                file.saveInBackground(
                        new ImageUploadCallback(this, commentObject, file)
                );
            } else {
                commentObject.put(SocialHelper.commentContentTypeKey, 1); // text
                commentObject.saveInBackground(
                        new TextCommentSaveCallback(this)
                );

            }
        }
    }
}
