/*
 * Finishes an audio post once its sound file has uploaded. On success it attaches the file to the
 * pending post and hands the post to PostActivity.saveGroupAndPost. On failure it closes the
 * progress dialog and shows the error, and the post is not saved.
 */
package vedic.socialbuzz.ui;

import android.app.ProgressDialog;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

public class AudioPostSaveCallback implements SaveCallback{

    public final PostClickListener listener;
    public final ParseObject object ;
    public final ParseFile file;
    public final ProgressDialog dialog;

    public AudioPostSaveCallback(PostClickListener listener, ParseObject object, ParseFile file, ProgressDialog dialog){
        this.listener = listener;
        this.object=object;
        this.file=file;
        this.dialog=dialog;
    }
    @Override
    public void done(ParseException e) {
        if (e == null) {
            // Audio is stored under the video key. The "AUDIO" file type set next is the only
            // field written here that marks it as audio.
            object.put(SocialHelper.videoKey, file);
            object.put(SocialHelper.fileTypeKey, "AUDIO");
            object.put(SocialHelper.hasMediaKey, true);
            listener.postActivity.saveGroupAndPost(dialog, object);
        } else {
            dialog.dismiss();
            SocialHelper.showAlert(e.getLocalizedMessage(), listener.postActivity.context);
        }
    }
}
