/*
 * Final step of the two-image upload chain. After the second slot's file has uploaded, it is
 * recorded as the post's second image and the post is saved; on failure the dialog closes and the
 * error is shown.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.SaveCallback;

public class FirstImageFileSaveCallback implements SaveCallback {
    public final FirstImageSaveCallback firstImageCallback;
    public FirstImageFileSaveCallback(FirstImageSaveCallback firstImageCallback){
        this.firstImageCallback=firstImageCallback;
    }
    @Override
    public void done(ParseException e1) {


        if (e1 == null) {
            // FirstImageSaveCallback already attached image one, so only the second image is added
            // here.
            firstImageCallback.object.put(SocialHelper.image2Key, firstImageCallback.listener.postActivity.secondaryImageFile);
            firstImageCallback.listener.postActivity.saveGroupAndPost(firstImageCallback.dialog, firstImageCallback.object);


        } else {
            firstImageCallback.dialog.dismiss();
            SocialHelper.showAlert(e1.getLocalizedMessage(), firstImageCallback.listener.postActivity.context);
        }
    }
}
