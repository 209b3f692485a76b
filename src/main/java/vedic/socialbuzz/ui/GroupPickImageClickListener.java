/*
 * Opens an image chooser for a group comment once GroupActivity confirms storage permission;
 * without permission it only shows a toast. The choice returns to the activity with request code
 * 100.
 */
package vedic.socialbuzz.ui;

import android.content.Intent;
import android.view.View;

import app.files.FileIntents;
import app.res2.SocialHelper;

/**
 * Opens the image picker for a group comment. The result (request 100) is shown in the
 * activity's pickedImage.
 */
public class GroupPickImageClickListener implements View.OnClickListener {

    public final ItemClickListener itemClickListener;

    public GroupPickImageClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (!GroupActivity.ensureStoragePermissions(itemClickListener.activity)) {
            SocialHelper.showToast(itemClickListener.activity.context, "Kindly grant storage permission!");
        } else {
            Intent target = FileIntents.createGetContentIntent();
            target.setType("image/*");
            // The code 100 must match the code the activity checks when the result arrives.
            itemClickListener.activity.startActivityForResult(Intent.createChooser(target, "Select a file"), 100);
        }
    }
}
