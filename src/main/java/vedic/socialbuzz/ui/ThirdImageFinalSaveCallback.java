/*
 * Third step of the four-image upload chain. After slot three's file uploads, it is attached as
 * image three. Slot four's file is then prepared and uploaded with FourthImageSaveCallback, which
 * attaches it and saves the post. A failed upload dismisses the dialog and shows the error, ending
 * the chain.
 */
package vedic.socialbuzz.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;

public class ThirdImageFinalSaveCallback implements SaveCallback {
    public final ThirdImageFileSaveCallback thirdImageFileCallback;
    public ThirdImageFinalSaveCallback(ThirdImageFileSaveCallback thirdImageFileCallback){
        this.thirdImageFileCallback=thirdImageFileCallback;
    }
    @Override
    public void done(ParseException e1) {
        if (e1 == null) {
            thirdImageFileCallback.thirdImageCallback.object.put(SocialHelper.image3Key, thirdImageFileCallback.thirdImageCallback.listener.postActivity.tertiaryImageFile);

            // The activity is three references away, through the file callback, the first callback
            // and the click listener, so it is kept in a local variable.
            PostActivity postActivity = thirdImageFileCallback.thirdImageCallback.listener.postActivity;
            // Slot four is read from imageView4 or gifFile4 by the same GIF-or-JPEG rule as the
            // earlier slots, reusing the activity's shared encoding fields.
            if (postActivity.gifSelected4) {
                postActivity.quaternaryImageFile = postActivity.gifFile4;
            } else {
                postActivity.selectedBitmap = ((BitmapDrawable) postActivity.imageView4.getDrawable()).getBitmap();
                postActivity.byteStream = new ByteArrayOutputStream();
                postActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, postActivity.byteStream);
                postActivity.imageBytes = postActivity.byteStream.toByteArray();
                postActivity.quaternaryImageFile = new ParseFile("image.jpg", postActivity.imageBytes);
            }

            postActivity.quaternaryImageFile.saveInBackground(new FourthImageSaveCallback(this));

        } else {
            thirdImageFileCallback.thirdImageCallback.dialog.dismiss();
            SocialHelper.showAlert(e1.getLocalizedMessage(), thirdImageFileCallback.thirdImageCallback.listener.postActivity.context);
        }
    }
}
