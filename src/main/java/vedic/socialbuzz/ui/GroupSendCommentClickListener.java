/*
 * Checks the comment box, then builds a new comment linked to the post and to the current user. It
 * passes the comment to CommentImageUploadCallback, either after uploading the picked image or at
 * once, so the comment is always saved in that one callback. The progress indicator shown here is
 * hidden there when the upload fails.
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

/**
 * Sends a comment on a group post: the typed text, with the picked image when there is one.
 * CommentImageUploadCallback stores the image (if any) on the comment and saves it.
 */
public class GroupSendCommentClickListener implements View.OnClickListener {

    public final ItemClickListener itemClickListener;
    public final EditText commentInput;
    public final ParseObject buzz;
    public final BottomSheetDialog dialog;

    public GroupSendCommentClickListener(ItemClickListener itemClickListener, EditText commentInput, ParseObject buzz, BottomSheetDialog dialog) {
        this.itemClickListener = itemClickListener;
        this.commentInput = commentInput;
        this.buzz = buzz;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only a truly empty string is refused. Text made only of spaces passes and is saved.
        if (commentInput.getText().toString().isEmpty()) {
            commentInput.setError("Say something!");
        } else {
            SocialHelper.showHud(itemClickListener.activity.context);
            ParseObject comment = new ParseObject(SocialHelper.commentsClassName);
            comment.put(SocialHelper.buzzPointerKey, buzz);
            comment.put(SocialHelper.commentBodyKey, commentInput.getText().toString());
            comment.put(SocialHelper.commentUserPointerKey, ParseUser.getCurrentUser());

            // imagePicked decides whether an image goes with the comment. The preview's drawable
            // must be a BitmapDrawable, or the cast throws.
            if (itemClickListener.activity.imagePicked) {
                Bitmap bitmap = ((BitmapDrawable) itemClickListener.activity.pickedImage.getDrawable()).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG at quality 100 keeps full detail. The whole encoded image is held in memory
                // as one byte array before the upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                ParseFile file = new ParseFile("image.jpg", stream.toByteArray());
                // The same ParseFile is handed to the callback so it can be attached to the
                // comment once it has been stored.
                file.saveInBackground(new CommentImageUploadCallback(this, comment, file));
            } else {
                // No image to upload: the comment is saved as text at once.
                new CommentImageUploadCallback(this, comment, null).done(null);
            }
        }
    }
}
