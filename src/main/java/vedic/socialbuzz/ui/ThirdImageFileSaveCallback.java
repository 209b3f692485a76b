/*
 * Second step of the four-image upload chain. After slot two's file uploads, it is attached as
 * image two, and slot three's file is built and uploaded: the hosted GIF file, or imageView3's
 * bitmap as a quality-100 JPEG. ThirdImageFinalSaveCallback then takes over. This callback holds
 * the ThirdImageSaveCallback that created it and reaches the shared post, dialog and activity
 * through it, so every step in the chain writes to the same post object.
 */
package vedic.socialbuzz.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;

public class ThirdImageFileSaveCallback implements SaveCallback {
    public final ThirdImageSaveCallback thirdImageCallback;
    public ThirdImageFileSaveCallback(ThirdImageSaveCallback thirdImageCallback){
        this.thirdImageCallback=thirdImageCallback;
    }
    @Override
    public void done(ParseException e1) {
        if (e1 == null) {
            thirdImageCallback.object.put(SocialHelper.image2Key, thirdImageCallback.listener.postActivity.secondaryImageFile);

            if (thirdImageCallback.listener.postActivity.gifSelected3) {
                thirdImageCallback.listener.postActivity.tertiaryImageFile = thirdImageCallback.listener.postActivity.gifFile3;
            } else {
                thirdImageCallback.listener.postActivity.selectedBitmap = ((BitmapDrawable) thirdImageCallback.listener.postActivity.imageView3.getDrawable()).getBitmap();
                thirdImageCallback.listener.postActivity.byteStream = new ByteArrayOutputStream();
                thirdImageCallback.listener.postActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, thirdImageCallback.listener.postActivity.byteStream);
                thirdImageCallback.listener.postActivity.imageBytes = thirdImageCallback.listener.postActivity.byteStream.toByteArray();
                thirdImageCallback.listener.postActivity.tertiaryImageFile = new ParseFile("image.jpg", thirdImageCallback.listener.postActivity.imageBytes);
            }

            thirdImageCallback.listener.postActivity.tertiaryImageFile.saveInBackground(new ThirdImageFinalSaveCallback(this));




        } else {
            // A failure here ends the chain: the dialog closes, the error is shown and the post is
            // not saved.
            thirdImageCallback.dialog.dismiss();
            SocialHelper.showAlert(e1.getLocalizedMessage(), thirdImageCallback.listener.postActivity.context);
        }
    }
}
