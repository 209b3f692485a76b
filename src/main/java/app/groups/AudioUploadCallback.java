/*
 * Continues a recorded comment once its file has been uploaded. On success it puts the file on the
 * pending comment, sets content type 3 and saves the comment, and SearchAudioCommentSaveCallback
 * takes over from there. On failure it hides the progress HUD and shows the error text.
 */
package app.groups;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import app.res2.SocialHelper;

public class AudioUploadCallback implements SaveCallback {
    public final ParseObject comment;
    public final ParseFile file;
    public final SearchRecordButtonListener recordButtonListener;

    public AudioUploadCallback(SearchRecordButtonListener recordButtonListener,
                               ParseObject comment, ParseFile file) {
        this.recordButtonListener = recordButtonListener;
        this.comment = comment;
        this.file = file;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            comment.put(SocialHelper.commentImageKey, file);
            comment.put(SocialHelper.commentContentTypeKey, 3);
            // Passing this callback along lets the save step reach the record listener, and
            // through it the fragment, without extra fields.
            comment.saveInBackground(new SearchAudioCommentSaveCallback(this));
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(
                    recordButtonListener.itemClickListener.fragment), e.getMessage());
        }
    }
}
