/*
 * Performs the removal once the user confirms. It drops the cart from the fragment list and the
 * adapter, and subtracts its line total from the shared total. It then removes it from
 * CartManager, refreshes the options menu and shows the empty view when nothing is left.
 */
package app.cart;

import android.content.DialogInterface;
import android.view.View;

import app.orders.CartFragment;
import app.util.AppConstants;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener clickListener;

    public DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /**Remove From Cart**/
        CartFragment.cartList.remove(clickListener.cart);
        clickListener.adapter.notifyItemRemoved(clickListener.position);
        // Reads the quantity before removeItem runs on the next line. For example, unit price 45
        // and quantity 3 subtract 135, and the result is formatted with PRICE_FORMAT and parsed
        // back.
        AppConstants.TOTAL_PRICE = Double.parseDouble(AppConstants.PRICE_FORMAT.format(AppConstants.TOTAL_PRICE - (clickListener.price * Integer.parseInt(clickListener.adapter.cartStore.getQuantity(clickListener.cart.getId(), clickListener.cart.getProduct_id())))));
        clickListener.adapter.cartStore.removeItem(clickListener.cart.getId(), clickListener.cart.getProduct_id());

        CartFragment.updateTotals();

        clickListener.adapter.carts.remove(clickListener.cart);
        clickListener.adapter.notifyDataSetChanged();

        clickListener.adapter.cartStore.refresh(clickListener.adapter.activity);
        clickListener.adapter.activity.invalidateOptionsMenu();

        // When the last row is gone, the fragment's empty view replaces the cart container.
        if (clickListener.adapter.getItemCount() == 0) {
            CartFragment.emptyView.setVisibility(View.VISIBLE);
            CartFragment.cartContainer.setVisibility(View.GONE);
        }
    }
}
