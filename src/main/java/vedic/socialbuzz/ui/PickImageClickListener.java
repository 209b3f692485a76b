/*
 * Click handler for the comment sheet's add-image button. When the activity reports no image
 * permission, it calls the check again and shows a toast asking for storage permission. Otherwise
 * it opens a chooser for image content with request code 100, and the result comes back to the
 * activity.
 */
package vedic.socialbuzz.ui;

import android.content.Intent;
import android.view.View;

import app.files.FileIntents;
import app.res2.SocialHelper;

public class PickImageClickListener implements View.OnClickListener {

    public final PostActionListener listener;

    public PickImageClickListener(PostActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if( !listener.activity.checkImagePermission()) {
            listener.activity.checkImagePermission();
            SocialHelper.showToast(listener.activity.context, "Kindly grant storage permission!");
        } else {
            Intent target =  FileIntents.createGetContentIntent();
            target.setType("image/*");
            Intent intent = Intent.createChooser(target, "Select a file");
            listener.activity.startActivityForResult(intent, 100);
        }
    }
}
