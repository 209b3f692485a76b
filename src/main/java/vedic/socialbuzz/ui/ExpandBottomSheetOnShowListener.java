/*
 * Opens the bottom sheet dialog fully expanded as soon as it is shown, instead of at its peek
 * height.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ExpandBottomSheetOnShowListener implements DialogInterface.OnShowListener  {

    public final ItemClickListener itemClickListener;

    public ExpandBottomSheetOnShowListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // design_bottom_sheet is the Material library's frame that wraps the dialog content, and
        // BottomSheetBehavior is read from it.
        FrameLayout sheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // With skipCollapsed set, dragging down from expanded hides the sheet instead of stopping
        // at the collapsed height.
        BottomSheetBehavior.from(sheet).setSkipCollapsed(true);
        // The sheet must be hideable for the skip-collapsed drag to end in the hidden state.
        BottomSheetBehavior.from(sheet).setHideable(true);
    }
}
