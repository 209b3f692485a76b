package app.groups;

import android.content.Intent;
import android.view.View;

import app.res2.SocialHelper;
import app.files.FileIntents;

public class PickImageClickListener implements View.OnClickListener {

    public final PostClickListener postClickListener;

    public PickImageClickListener(PostClickListener postClickListener) {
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
            // The result is delivered to the fragment's onActivityResult with request code 100,
            // the same code used by PickFileClickListener.
            postClickListener.fragment.startActivityForResult(intent, 100);
        }
    }
}
