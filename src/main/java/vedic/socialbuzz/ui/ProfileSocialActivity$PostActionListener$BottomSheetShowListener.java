package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens the post's bottom sheet fully expanded.
 */
public class ProfileSocialActivity$PostActionListener$BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final ProfileSocialActivity$PostActionListener postListener;

    public ProfileSocialActivity$PostActionListener$BottomSheetShowListener(ProfileSocialActivity$PostActionListener postListener) {
        this.postListener = postListener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        // design_bottom_sheet is the container that BottomSheetDialog wraps its content in. The
        // behavior is read from it.
        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // With skipCollapsed, dragging down hides the sheet instead of stopping at peek height.
        BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }
}
