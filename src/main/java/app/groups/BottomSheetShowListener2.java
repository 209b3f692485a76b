/*
 * Reconfigures the bottom sheet each time its dialog appears, so it opens fully expanded, skips
 * the collapsed state and can be dismissed by dragging it down.
 */
package app.groups;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetShowListener2 implements DialogInterface.OnShowListener {

    public final PostClickListener postClickListener;

    public BottomSheetShowListener2(PostClickListener postClickListener) {
        this.postClickListener = postClickListener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;

        // The sheet container is the Material design_bottom_sheet frame inside the dialog; each
        // setting below looks up its behavior from that frame.
        FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }
}
