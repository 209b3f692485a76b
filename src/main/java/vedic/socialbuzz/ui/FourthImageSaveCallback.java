/*
 * Last step of the four-image upload chain. After slot four's file uploads, it is attached as
 * image four and the post is saved through saveGroupAndPost. ThirdImageSaveCallback,
 * ThirdImageFileSaveCallback and ThirdImageFinalSaveCallback attached the first three images. This
 * callback reaches the post, dialog and activity by walking back through the callbacks that
 * created it.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.SaveCallback;

public class FourthImageSaveCallback implements SaveCallback {
    public final ThirdImageFinalSaveCallback thirdImageFinalCallback;
    public FourthImageSaveCallback(ThirdImageFinalSaveCallback thirdImageFinalCallback){
        this.thirdImageFinalCallback=thirdImageFinalCallback;
    }
    @Override
    public void done(ParseException e) {

        if (e == null) {
            thirdImageFinalCallback.thirdImageFileCallback.thirdImageCallback.object.put(SocialHelper.image4Key,thirdImageFinalCallback.thirdImageFileCallback.thirdImageCallback.listener.postActivity.quaternaryImageFile);

            thirdImageFinalCallback.thirdImageFileCallback.thirdImageCallback.listener.postActivity.saveGroupAndPost(thirdImageFinalCallback.thirdImageFileCallback.thirdImageCallback.dialog, thirdImageFinalCallback.thirdImageFileCallback.thirdImageCallback.object);


        } else {
            // A failed upload ends the chain here: the dialog closes and the post is not saved.
            thirdImageFinalCallback.thirdImageFileCallback.thirdImageCallback.dialog.dismiss();
            SocialHelper.showAlert(e.getLocalizedMessage(), thirdImageFinalCallback.thirdImageFileCallback.thirdImageCallback.listener.postActivity.context);
        }
    }
}
