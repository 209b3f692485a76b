/*
 * Posts a comment on the post shown in the comment sheet. Empty text is rejected with a field
 * error. Otherwise a comment object is filled with the post, the text and the current user. It is
 * saved directly with content type 1, or, when the fragment reports a changed image, first has
 * that image uploaded as a JPEG through ImageUploadCallback.
 */
package app.groups;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.ByteArrayOutputStream;

import app.res2.SocialHelper;

public class SendCommentListener implements View.OnClickListener {
    public final PostItemClickListener itemClickListener;
    public final EditText commentText;
    public final ParseObject post;
    public final BottomSheetDialog dialog;

    public SendCommentListener(PostItemClickListener itemClickListener,
                               EditText commentText, ParseObject post, BottomSheetDialog dialog) {
        this.itemClickListener = itemClickListener;
        this.commentText = commentText;
        this.post = post;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the text is checked, so an image with no text is rejected as well.
        if (commentText.getText().toString().isEmpty()) {
            commentText.setError("Say something!");
        } else {
            // The HUD stays up until a later callback closes it; both image callbacks hide it on
            // success and on failure.
            SocialHelper.showHud(SocialSearchFragment.getHostContext(itemClickListener.fragment));
            final ParseObject comment = new ParseObject(SocialHelper.commentsClassName);
            comment.put(SocialHelper.buzzPointerKey, post);
            comment.put(SocialHelper.commentBodyKey, commentText.getText().toString());
            comment.put(SocialHelper.commentUserPointerKey, ParseUser.getCurrentUser());
            if (SocialSearchFragment.isImageChanged(itemClickListener.fragment)) {
                // The image is read back from the preview view, so what is uploaded is whatever
                // the fragment last displayed there.
                Bitmap image = ((BitmapDrawable) SocialSearchFragment.getPreviewImage(itemClickListener.fragment).getDrawable()).getBitmap();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting, which trades file size for fidelity.
                image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] imageData = bos.toByteArray();
                ParseFile imageFile = new ParseFile("image.jpg", imageData);
                imageFile.saveInBackground(new ImageUploadCallback(this, comment, imageFile));
            } else {
                comment.put(SocialHelper.commentContentTypeKey, 1);
                comment.saveInBackground(new SearchTextCommentSaveCallback(this));
            }
        }
    }
}
