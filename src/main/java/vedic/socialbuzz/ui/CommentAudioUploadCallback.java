/*
 * Second step of the audio-comment chain: once the ParseFile upload finishes, it attaches the file
 * to the comment and saves the comment, handing off to CommentAudioSavedCallback.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

public class CommentAudioUploadCallback implements SaveCallback {

    public final ParseFile audioFile;
    public final ParseObject comment;
    public final AudioRecordToggleClickListener toggleListener;

    public CommentAudioUploadCallback(AudioRecordToggleClickListener toggleListener, ParseObject comment, ParseFile audioFile) {
        this.toggleListener = toggleListener;
        this.comment = comment;
        this.audioFile = audioFile;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            // The audio file is stored under commentImageKey. The file must finish uploading
            // before the comment saves it as a field.
            comment.put(SocialHelper.commentImageKey, audioFile);
            // Content type 3 is the value this audio path writes alongside the file.
            comment.put(SocialHelper.commentContentTypeKey, 3);
            comment.saveInBackground(new CommentAudioSavedCallback(this));
        } else {
            // When the upload fails, the comment is never saved. Only the HUD is hidden and the
            // error is shown.
            SocialHelper.hideHud();
            SocialHelper.showToast(toggleListener.itemClickListener.activity.context,
                    e.getMessage());
        }
    }
}
