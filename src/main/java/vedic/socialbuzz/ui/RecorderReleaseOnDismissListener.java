/*
 * Releases the activity's media player when the dialog is dismissed, if one exists.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;

public class RecorderReleaseOnDismissListener implements DialogInterface.OnDismissListener {

    public final ItemClickListener itemClickListener;

    public RecorderReleaseOnDismissListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // No player means nothing to release, so the getter is checked for null before release is
        // called.
        if (GroupActivity.getPlayer(itemClickListener.activity) != null) {
            GroupActivity.getPlayer(itemClickListener.activity).release();
        }
    }
}
