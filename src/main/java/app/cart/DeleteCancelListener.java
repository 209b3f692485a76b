/*
 * Negative-button handler for the delete dialog; it only cancels the dialog and leaves cart, store
 * and totals untouched.
 */
package app.cart;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener clickListener;

    public DeleteCancelListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
