/*
 * Runs when a BottomSheetDialog appears and opens its sheet fully instead of at the peek height.
 * It finds the Material library's sheet container by its design id and changes that container's
 * behavior.
 */
package app.groups;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ExpandSheetShowListener implements DialogInterface.OnShowListener {
    public final PostItemClickListener parent;

    public ExpandSheetShowListener(PostItemClickListener globalParent) {
        this.parent=globalParent;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The cast requires this listener to be attached only to a BottomSheetDialog.
        BottomSheetDialog d = (BottomSheetDialog) dialog;

        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

        // Expanded plus skipCollapsed plus hideable means a downward drag closes the sheet instead
        // of stopping half open.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }
}
