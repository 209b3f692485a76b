/*
 * Posts a comment from the bottom sheet's text field. It builds a comment linked to the parent
 * post and the current user. It then either uploads the previewed image first, continuing in
 * CommentImageSaveCallback, or saves a text-only comment directly, continuing in
 * TextCommentSaveCallback. Both chains later read parentPost and dialog from this object.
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

import app.res2.SocialHelper;

import java.io.ByteArrayOutputStream;

public class SendClickListener implements View.OnClickListener {

    public final PostClickListener postClickListener;
    public final EditText messageInput;
    public final ParseObject parentPost;
    public final BottomSheetDialog dialog;

    public SendClickListener(PostClickListener postClickListener, EditText messageInput, ParseObject parentPost, BottomSheetDialog dialog) {
        this.postClickListener = postClickListener;
        this.messageInput = messageInput;
        this.parentPost = parentPost;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty text is rejected even when an image is selected, so every comment has a body; no
        // HUD is shown in that case.
        if (messageInput.getText().toString().isEmpty()) {
            messageInput.setError("Say something!");
        } else {
            SocialHelper.showHud(HomeFragment.getContext(postClickListener.fragment));
            final ParseObject object = new ParseObject(SocialHelper.commentsClassName);
            object.put(SocialHelper.buzzPointerKey, parentPost);
            object.put(SocialHelper.commentBodyKey, messageInput.getText().toString());
            object.put(SocialHelper.commentUserPointerKey, ParseUser.getCurrentUser());
            if (postClickListener.fragment.imageSelected) {
                // This path relies on the fragment's imageSelected flag and expects the preview to
                // hold a BitmapDrawable. The bitmap is re-encoded as JPEG at quality 100 before
                // the upload.
                Bitmap bitmap = ((BitmapDrawable) postClickListener.fragment.imagePreview.getDrawable()).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] image = stream.toByteArray();
                final ParseFile file = new ParseFile("image.jpg", image);
                file.saveInBackground(new CommentImageSaveCallback(this, object, file));
            } else {
                // Text-only comments get content type 1 and are saved at once, because there is no
                // file to upload first.
                object.put(SocialHelper.commentContentTypeKey, 1);
                object.saveInBackground(new TextCommentSaveCallback(this));
            }
        }
    }
}
