/*
 * Lets the user tap the image preview in the comment sheet to pick a different image: with no
 * storage permission it requests it and shows a toast, otherwise it opens an image chooser.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import app.files.FileIntents;
import app.res2.SocialHelper;

public class PickImageListener implements View.OnClickListener {
    public final PostItemClickListener itemClickListener;

    public PickImageListener(PostItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (!SocialSearchFragment.ensurePermissions(itemClickListener.fragment)) {
            SocialSearchFragment.ensurePermissions(itemClickListener.fragment);
            SocialHelper.showToast(SocialSearchFragment.getHostContext(itemClickListener.fragment), "Kindly grant storage permission!");
        } else {
            Intent intent = FileIntents.createGetContentIntent();
            intent.setType("image/*");
            Intent chooser = Intent.createChooser(intent, "Select a file");
            // The fragment receives the chosen image under the same request code 100 that the
            // add-image control uses.
            itemClickListener.fragment.startActivityForResult(chooser, 100);
        }
    }
}
