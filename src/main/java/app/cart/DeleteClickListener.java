/*
 * Handles a tap on a cart row's delete icon by asking for confirmation first. The stored adapter,
 * cart, bound position and unit price let DeleteConfirmListener reach everything it changes when
 * Remove is chosen.
 */
package app.cart;

import android.app.AlertDialog;
import android.view.View;

import app.R;
import app.util.AppUtils;

import vedic.ecart.shop.model.OfflineCart;

public class DeleteClickListener implements View.OnClickListener {
    public final CartAdapter2 adapter;
    public final OfflineCart cart;
    public final int position;
    public final double price;

    public DeleteClickListener(CartAdapter2 adapter, OfflineCart cart, int position, double price) {
        this.adapter = adapter;
        this.cart = cart;
        this.position = position;
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        // Without a connection the tap does nothing and no dialog appears.
        if (AppUtils.isConnected(adapter.activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
            builder.setTitle(adapter.activity.getResources().getString(R.string.deleteproducttitle));
            builder.setIcon(android.R.drawable.ic_delete);
            builder.setMessage(adapter.activity.getResources().getString(R.string.deleteproductmsg));
            // Not cancelable, so the user must pick Remove or Cancel to close the dialog.
            builder.setCancelable(false);
            builder.setPositiveButton(adapter.activity.getResources().getString(R.string.remove), new DeleteConfirmListener(this));
            builder.setNegativeButton(adapter.activity.getResources().getString(R.string.cancel), new DeleteCancelListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
}
