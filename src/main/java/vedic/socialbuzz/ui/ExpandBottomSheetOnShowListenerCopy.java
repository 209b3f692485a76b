/*
 * Expands the bottom sheet dialog fully when it appears and lets a downward drag close it rather
 * than collapse it.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ExpandBottomSheetOnShowListenerCopy implements DialogInterface.OnShowListener {

    public final ItemClickListener itemClickListener;

    public ExpandBottomSheetOnShowListenerCopy(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        // The Material design_bottom_sheet frame carries the BottomSheetBehavior that the three
        // calls below configure.
        FrameLayout bottomSheet =
                        d.findViewById(R.id.design_bottom_sheet);
        // STATE_EXPANDED shows the whole content at once.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // setSkipCollapsed together with setHideable makes a downward drag go straight to hidden.
        BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }
}
