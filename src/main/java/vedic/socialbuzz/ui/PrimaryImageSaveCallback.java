/*
 * Handles a single image. When mediaCount is 1, PostClickListener uploads slot one's file with
 * this callback. On success the file is attached as image one and the post is saved through
 * saveGroupAndPost; on failure the dialog closes and the error is shown.
 */
package vedic.socialbuzz.ui;

import android.app.ProgressDialog;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

public class PrimaryImageSaveCallback implements SaveCallback {
    public final PostClickListener listener;
    public final ParseObject object ;
    public final ProgressDialog dialog;
    public PrimaryImageSaveCallback(PostClickListener listener, ParseObject object, ProgressDialog dialog){
        this.listener = listener;
        this.object=object;
        this.dialog=dialog;
    }
    @Override
    public void done(ParseException e) {
        if (e == null) {
            object.put(SocialHelper.image1Key, listener.postActivity.mainImageFile);

            listener.postActivity.saveGroupAndPost(dialog, object);
        } else {
            dialog.dismiss();
            SocialHelper.showAlert(e.getLocalizedMessage(), listener.postActivity.context);
        }
    }
}
