package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Same setup as BottomSheetShowListener: the sheet opens fully expanded.
 */
public class ProfileSocialActivity$PostActionListener$BottomSheetExpandListener implements DialogInterface.OnShowListener {

    public final ProfileSocialActivity$PostActionListener postListener;

    public ProfileSocialActivity$PostActionListener$BottomSheetExpandListener(ProfileSocialActivity$PostActionListener postListener) {
        this.postListener = postListener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        // design_bottom_sheet is BottomSheetDialog's container view, which holds the behavior.
        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // skipCollapsed makes a downward drag hide the sheet rather than rest at peek height.
        BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }
}
