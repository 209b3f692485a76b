/*
 * Middle step of the three-image upload chain that SecondImageSaveCallback starts. After slot
 * two's file uploads, it is attached as image two. Slot three's file is then built and uploaded
 * with SecondImageFinalSaveCallback, which attaches it and saves the post. This callback keeps the
 * previous callback and reads the post, dialog and activity through it.
 */
package vedic.socialbuzz.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;

public class SecondImageFileSaveCallback implements SaveCallback {
    public final SecondImageSaveCallback secondImageCallback;
    public SecondImageFileSaveCallback(SecondImageSaveCallback secondImageCallback){
        this.secondImageCallback=secondImageCallback;
    }
    @Override
    public void done(ParseException e1) {


        if (e1 == null) {
            secondImageCallback.object.put(SocialHelper.image2Key, secondImageCallback.listener.postActivity.secondaryImageFile);

                // Slot three follows the same rule as the others. A GIF reuses its hosted file; a
                // picked picture is encoded from imageView3's bitmap as a JPEG at quality 100, in
                // the activity's shared fields, which are free because the previous upload has
                // finished.
                if (secondImageCallback.listener.postActivity.gifSelected3) {
                    secondImageCallback.listener.postActivity.tertiaryImageFile = secondImageCallback.listener.postActivity.gifFile3;
                } else {
                    secondImageCallback.listener.postActivity.selectedBitmap = ((BitmapDrawable) secondImageCallback.listener.postActivity.imageView3.getDrawable()).getBitmap();
                    secondImageCallback.listener.postActivity.byteStream = new ByteArrayOutputStream();
                    secondImageCallback.listener.postActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, secondImageCallback.listener.postActivity.byteStream);
                    secondImageCallback.listener.postActivity.imageBytes = secondImageCallback.listener.postActivity.byteStream.toByteArray();
                    secondImageCallback.listener.postActivity.tertiaryImageFile = new ParseFile("image.jpg", secondImageCallback.listener.postActivity.imageBytes);
                }

                secondImageCallback.listener.postActivity.tertiaryImageFile.saveInBackground(new SecondImageFinalSaveCallback(this));






        } else {
            secondImageCallback.dialog.dismiss();
            SocialHelper.showAlert(e1.getLocalizedMessage(), secondImageCallback.listener.postActivity.context);
        }
    }
}
