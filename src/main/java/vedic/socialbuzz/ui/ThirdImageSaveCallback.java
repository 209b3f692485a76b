/*
 * First step of the four-image upload chain, which PostClickListener picks when mediaCount is 4.
 * After slot one's file uploads, it is attached as image one, slot two's file is prepared and
 * uploaded, and ThirdImageFileSaveCallback continues. The chain then runs
 * ThirdImageFinalSaveCallback and FourthImageSaveCallback, each starting only after the previous
 * upload succeeds.
 */
package vedic.socialbuzz.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;

public class ThirdImageSaveCallback implements SaveCallback {
    public final PostClickListener listener;
    public final ParseObject object ;
    public final ProgressDialog dialog;

    public ThirdImageSaveCallback(PostClickListener listener, ParseObject object, ProgressDialog dialog){
        this.listener = listener;
        this.object=object;
        this.dialog=dialog;
    }
    @Override
    public void done(ParseException e) {
        if (e == null) {
            object.put(SocialHelper.image1Key, listener.postActivity.mainImageFile);
            // The same encoding rule as every slot: a GIF reuses gifFile2 as it is, and otherwise
            // imageView2's bitmap is compressed to a JPEG at quality 100 into a fresh byte stream
            // and wrapped as "image.jpg".
            if (listener.postActivity.gifSelected2) {
                listener.postActivity.secondaryImageFile = listener.postActivity.gifFile2;
            } else {
                listener.postActivity.selectedBitmap = ((BitmapDrawable) listener.postActivity.imageView2.getDrawable()).getBitmap();
                listener.postActivity.byteStream = new ByteArrayOutputStream();
                listener.postActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, listener.postActivity.byteStream);
                listener.postActivity.imageBytes = listener.postActivity.byteStream.toByteArray();
                listener.postActivity.secondaryImageFile = new ParseFile("image.jpg", listener.postActivity.imageBytes);
            }

            listener.postActivity.secondaryImageFile.saveInBackground(new ThirdImageFileSaveCallback(this));


        } else {
            dialog.dismiss();
            SocialHelper.showAlert(e.getLocalizedMessage(), listener.postActivity.context);
        }
    }
}
