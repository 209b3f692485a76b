package app.groups;

import android.content.Intent;
import android.view.View;

import app.res2.SocialHelper;
import app.res2.util.files.FileIntents;

public class PickImageClickListener implements View.OnClickListener {

    public final PostClickListener postClickListener;

    public PickImageClickListener(PostClickListener postClickListener) {
        this.postClickListener = postClickListener;
    }

    @Override
    public void onClick(View v) {
        // Without permission only a toast is shown; the picker opens only on a later click that
        // passes the check.
        if (!HomeFragment.checkPermissionsFor(postClickListener.homeFragment)) {
            HomeFragment.checkPermissionsFor(postClickListener.homeFragment);
            SocialHelper.showToast(HomeFragment.getContext(postClickListener.homeFragment), "Kindly grant storage permission!");
        } else {
            //simple file picker
            Intent sintent = FileIntents.createPickerIntent();
            sintent.setType("image/*");
            Intent intent = Intent.createChooser(sintent, "Select a file");
            // Request code 100 is also used by PickFileClickListener, so one result handler serves
            // both pickers.
            postClickListener.homeFragment.startActivityForResult(intent, 100);
        }
    }
}
