/*
 * Handles the end of the recorded-audio upload started by RecordButtonListener. On success it
 * stores the file on the comment under the image key with content type 3 and saves the comment
 * through RecordSaveCallback. On failure it hides the HUD and shows the error.
 */
package app.groups;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import app.res2.SocialHelper;

public class RecordUploadCallback implements SaveCallback {

    public final RecordButtonListener recordButtonListener;
    public final ParseObject object;
    public final ParseFile file;

    public RecordUploadCallback(RecordButtonListener recordButtonListener, ParseObject object, ParseFile file) {
        this.recordButtonListener = recordButtonListener;
        this.object = object;
        this.file = file;
    }

    @Override
    public void done(ParseException e) {
        if (e==null) {
            // The comment can reference the file only after the file has been saved, which is why
            // the comment is saved here, as a second step.
            object.put(SocialHelper.commentImageKey, file);
            object.put(SocialHelper.commentContentTypeKey, 3);
            object.saveInBackground(new RecordSaveCallback(this));
        } else {
            SocialHelper.hideHud();
            SocialHelper.showToast(HomeFragment.getContext(recordButtonListener.postClickListener.
                    fragment), e.getMessage());
        }
    }
}
