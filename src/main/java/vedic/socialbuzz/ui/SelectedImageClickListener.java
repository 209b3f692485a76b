/*
 * Click handler on the picked-image preview that works like the add-image button. With image
 * permission it reopens an image chooser under request code 100; without it, it calls the check
 * again and shows a toast asking for storage permission.
 */
package vedic.socialbuzz.ui;

import android.content.Intent;
import android.view.View;

import app.files.FileIntents;
import app.res2.SocialHelper;

public class SelectedImageClickListener implements View.OnClickListener {

    public final PostActionListener listener;

    public SelectedImageClickListener(PostActionListener listener) {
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
