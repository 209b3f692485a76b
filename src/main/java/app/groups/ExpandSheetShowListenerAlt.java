/*
 * On show, forces the bottom sheet open at full height. It looks up the Material
 * design_bottom_sheet container inside the dialog and sets its behavior.
 */
package app.groups;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ExpandSheetShowListenerAlt implements DialogInterface.OnShowListener {
    public final PostItemClickListener parent;

    public ExpandSheetShowListenerAlt(PostItemClickListener globalParent) {
        this.parent=globalParent;
    }
    @Override
    public void onShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        // The cast above throws for any dialog that is not a BottomSheetDialog, and this lookup
        // relies on the library's own container id.
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

        // With collapsing skipped and hiding allowed, dragging the sheet down dismisses it rather
        // than leaving it at peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }
}
