/*
 * Last step of the three-image upload chain. Once slot three's file uploads, it is attached as
 * image three, and the post, which already holds images one and two, is saved through
 * saveGroupAndPost. A failed upload dismisses the dialog and shows the error instead.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.SaveCallback;

public class SecondImageFinalSaveCallback implements SaveCallback{
    public final SecondImageFileSaveCallback secondImageFileCallback;
    public SecondImageFinalSaveCallback(SecondImageFileSaveCallback secondImageFileCallback){
        this.secondImageFileCallback=secondImageFileCallback;
    }
    @Override
    public void done(ParseException e1) {
        if (e1 == null) {
            secondImageFileCallback.secondImageCallback.object.put(SocialHelper.image3Key, secondImageFileCallback.secondImageCallback.listener.postActivity.tertiaryImageFile);

            secondImageFileCallback.secondImageCallback.listener.postActivity.saveGroupAndPost(secondImageFileCallback.secondImageCallback.dialog, secondImageFileCallback.secondImageCallback.object);

        } else {
            secondImageFileCallback.secondImageCallback.dialog.dismiss();
            SocialHelper.showAlert(e1.getLocalizedMessage(), secondImageFileCallback.secondImageCallback.listener.postActivity.context);
        }
    }
}
