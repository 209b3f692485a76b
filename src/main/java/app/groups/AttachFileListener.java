/*
 * Handles a tap on the comment sheet's add-image control: without storage permission it asks for
 * it again and shows a toast, otherwise it opens a chooser for picking an image.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import app.files.FileIntents;
import app.res2.SocialHelper;

public class AttachFileListener implements View.OnClickListener {
    public final PostItemClickListener itemClickListener;

    public AttachFileListener(PostItemClickListener itemClickListener) {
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
            // The chooser is started through the fragment, so the picked image comes back to that
            // fragment's onActivityResult with request code 100.
            itemClickListener.fragment.startActivityForResult(chooser, 100);
        }
    }
}
