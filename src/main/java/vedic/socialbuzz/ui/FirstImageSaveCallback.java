/*
 * First step of the two-image upload chain, which PostClickListener starts when mediaCount is 2.
 * Once slot one's file has uploaded, it is attached as image one, and slot two's file is prepared
 * and uploaded. This callback passes itself to FirstImageFileSaveCallback so the next step reaches
 * the same post, dialog and activity. Uploads run one after another, so the activity's shared
 * bitmap and byte fields are used by one step at a time.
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

public class FirstImageSaveCallback implements SaveCallback {
    public final PostClickListener listener;
    public final ParseObject object ;
    public final ProgressDialog dialog;
    public FirstImageSaveCallback(PostClickListener listener, ParseObject object, ProgressDialog dialog){
        this.listener = listener;
        this.object=object;
        this.dialog=dialog;
    }
    @Override
    public void done(ParseException e) {
        if(e==null){
            object.put(SocialHelper.image1Key, listener.postActivity.mainImageFile);
            // A GIF slot reuses the ParseFile already hosted from the GIF list. Only a slot filled
            // from the picker is re-encoded, as a JPEG at quality 100 named "image.jpg".
            if (listener.postActivity.gifSelected2) {
                listener.postActivity.secondaryImageFile = listener.postActivity.gifFile2;
            } else {
                listener.postActivity.selectedBitmap = ((BitmapDrawable) listener.postActivity.imageView2.getDrawable()).getBitmap();
                listener.postActivity.byteStream = new ByteArrayOutputStream();
                listener.postActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, listener.postActivity.byteStream);
                listener.postActivity.imageBytes = listener.postActivity.byteStream.toByteArray();
                listener.postActivity.secondaryImageFile = new ParseFile("image.jpg", listener.postActivity.imageBytes);
            }

            listener.postActivity.secondaryImageFile.saveInBackground(new FirstImageFileSaveCallback(this));


        }
        else{
            dialog.dismiss();
            SocialHelper.showAlert(e.getLocalizedMessage(),listener.postActivity.context);
        }
    }
}
