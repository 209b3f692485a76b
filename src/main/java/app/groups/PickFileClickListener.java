package app.groups;

import android.content.Intent;
import android.view.View;

import app.res2.SocialHelper;
import app.files.FileIntents;

public class PickFileClickListener implements View.OnClickListener {

    public final PostClickListener postClickListener;

    public PickFileClickListener(PostClickListener postClickListener) {
        this.postClickListener = postClickListener;
    }

    @Override
    public void onClick(View v) {
        if (!HomeFragment.checkPermissionsFor(postClickListener.fragment)) {
            HomeFragment.checkPermissionsFor(postClickListener.fragment);
            SocialHelper.showToast(HomeFragment.getContext(postClickListener.fragment), "Kindly grant storage permission!");
        } else {
            //simple file picker
            Intent sintent = FileIntents.createGetContentIntent();
            sintent.setType("image/*");
            Intent intent = Intent.createChooser(sintent, "Select a file");
            // The chosen content comes back to the fragment's onActivityResult under request code
            // 100, so that handler has to recognise this code.
            postClickListener.fragment.startActivityForResult(intent, 100);
        }
    }
}
