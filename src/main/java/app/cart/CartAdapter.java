/*
 * Shows the cart's lines in a RecyclerView and lets the user raise, lower or remove each line's
 * quantity. Each non-null Cart renders from its first item's price, discount, tax and stock; a
 * null entry renders a progress row instead. The quantity buttons and the delete dialog write to
 * state shared with CartFragment: its static quantities map keyed by product variant id, its
 * hasUnavailableItems flag, and its emptyView and cartContainer. They also write to
 * AppConstants.TOTAL_PRICE and CART_COUNT, then call CartFragment.updateTotals so the fragment
 * redraws its totals. Unit prices and line totals are computed with tax included.
 */
package app.cart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableResources;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.orders.CartFragment;
import app.util.AppConstants;
import app.util.AppUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Cart;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public Activity activity;
    public ArrayList<Cart> cartList;
    public Session session;
    /**
     * Tax percentage of the row bound most recently, kept as text and shared by all rows.
     * onBindViewHolder writes it before the price maths reads it. It starts at "0".
     */
    public String taxPercent;

    /**
     * View types returned by getItemViewType: 0 for a cart line, 1 for a null placeholder that
     * shows a loading spinner.
     */
    public final int VIEW_TYPE_CART = 0;
    public final int VIEW_TYPE_PROGRESS = 1;


    // constructor
    public CartAdapter(Context context, Activity activity, ArrayList<Cart> cartList) {
        this.context = context;
        this.activity = activity;
        this.cartList = cartList;
        // Session is read for the currency symbol and for the per-line quantity cap.
        this.session = new Session(this.context);
        taxPercent = "0";
    }

    // get the size of the list
    @Override
    public int getItemCount() {
        // Null placeholder entries count as rows, so the progress row is included in the count.
        return cartList.size();
    }

    @Override
    public long getItemId(int position) {
        // A cart row's id is its Cart id parsed as an int, so a non-numeric id throws
        // NumberFormatException. A null placeholder falls back to its position.
        Cart cart = cartList.get(position);
        if (cart != null) {
            return Integer.parseInt(cart.getId());
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return cartList.get(position) == null ? VIEW_TYPE_PROGRESS : VIEW_TYPE_CART;
    }

    // specify the row layout file and click for each row
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Any exception while binding is caught at the end and ignored, so a row whose data fails
        // to parse stays as far as it got.
        try {
            if (holder instanceof CartViewHolder) {
                final CartViewHolder cartHolder = (CartViewHolder) holder;
                // Every figure below comes from the line's first item. cart.getQty() holds the
                // quantity as text.
                final Cart cart = cartList.get(position);

                // get product tax
                try {
                    // A positive percentage is kept as given and anything else becomes "0": "12"
                    // stays "12", while "-5" or "0" gives "0". A blank or non-numeric value
                    // throws, and the inner catch leaves taxPercent at its previous value.
                    taxPercent = Double.parseDouble(cart.getItems().get(0).getTax_percentage()) > 0 ? cart.getItems().get(0).getTax_percentage() : "0";
                } catch (Exception ignored) {
                }

                // image loading
                Picasso
                        .get()
                        .load(cart.getItems().get(0).getImage())
                        .fit()
                        .centerInside()
                        .placeholder(DrawableResources.placeholder_ecart)
                        .error(DrawableResources.placeholder_ecart)
                        .into(cartHolder.imageProduct);

                // product details
                cartHolder.textName.setText(cart.getItems().get(0).getName());
                // Measurement and unit are joined with a space, so 500 and g give "500 g".
                cartHolder.textMeasurement.setText(cart.getItems().get(0).getMeasurement() + " " + cart.getItems().get(0).getUnit());

                // discounted price
                if (!cart.getItems().get(0).getDiscounted_price().equals("")) {
                    // Shows the discounted price without tax, through PRICE_FORMAT. The price
                    // branch further down sets textPrice again.
                    cartHolder.textPrice.setText(session.getData(AppConstants.SESSION_CURRENCY) + AppConstants.PRICE_FORMAT.format(Double.parseDouble(cart.getItems().get(0).getDiscounted_price())));
                }

                // mark product as sold out
                if (cart.getItems().get(0).getIsAvailable().equals("false")) {
                    // A sold-out line shows the status text, hides the quantity controls and
                    // raises the fragment-wide hasUnavailableItems flag. In this adapter the flag
                    // is cleared only by the recompute after a delete.
                    cartHolder.textStatus.setVisibility(View.VISIBLE);
                    cartHolder.textStatus.setText(activity.getString(StringResources.sold_out));
                    cartHolder.layoutQty.setVisibility(View.GONE);
                    CartFragment.hasUnavailableItems = true;
                } else {
                    cartHolder.textStatus.setVisibility(View.GONE);
                    cartHolder.layoutQty.setVisibility(View.VISIBLE);
                }

                double price;

                // conditional price if no discount added
                if (!cart.getItems().get(0).getDiscounted_price().equals("0") && !cart.getItems().get(0).getDiscounted_price().equals("")) {
                    // Tax is added on top of the selling price: discounted "90" with tax "10"
                    // gives 90 + 90 × 10 / 100 = 99.0. The sum is computed in float and then
                    // widened to double.
                    price = Float.parseFloat(cart.getItems().get(0).getDiscounted_price()) + (Float.parseFloat(cart.getItems().get(0).getDiscounted_price()) * Float.parseFloat(taxPercent) / 100);
                    // The strike-through flag is OR-ed into the existing paint flags, so other
                    // flags are kept.
                    cartHolder.textOriginalPrice.setPaintFlags(cartHolder.textOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The original price gets the same tax uplift, so "100" at 10% shows 110.0. It
                    // is concatenated without PRICE_FORMAT.
                    cartHolder.textOriginalPrice.setText(session.getData(AppConstants.SESSION_CURRENCY) + (Float.parseFloat(cart.getItems().get(0).getPrice()) + (Float.parseFloat(cart.getItems().get(0).getPrice()) * Float.parseFloat(taxPercent) / 100)));
                    // Overwrites the formatted text set above with the tax-inclusive discounted
                    // price.
                    cartHolder.textPrice.setText(session.getData(AppConstants.SESSION_CURRENCY) + (Float.parseFloat(cart.getItems().get(0).getDiscounted_price()) + (Float.parseFloat(cart.getItems().get(0).getDiscounted_price()) * Float.parseFloat(taxPercent) / 100)));
                } else {
                    // Without a usable discount, the regular price plus tax becomes the unit
                    // price.
                    price = Float.parseFloat(cart.getItems().get(0).getPrice()) + (Float.parseFloat(cart.getItems().get(0).getPrice()) * Float.parseFloat(taxPercent) / 100);
                    // Clears the original-price line so a recycled row does not keep another
                    // line's value.
                    cartHolder.textOriginalPrice.setText("");
                    cartHolder.textPrice.setText(session.getData(AppConstants.SESSION_CURRENCY) + (Float.parseFloat(cart.getItems().get(0).getPrice()) + (Float.parseFloat(cart.getItems().get(0).getPrice()) * Float.parseFloat(taxPercent) / 100)));
                }
                // Copied into a final local so the click listeners below can capture it. They
                // reuse this unit price rather than recomputing it.
                final double unitPrice = price;

                // product quantity and price
                cartHolder.textQuantity.setText(cart.getQty());
                // The line total is unit price times quantity, for example 99.0 × 2 = 198.0 before
                // PRICE_FORMAT.
                cartHolder.textTotal.setText(session.getData(AppConstants.SESSION_CURRENCY) + AppConstants.PRICE_FORMAT.format(unitPrice * Integer.parseInt(cart.getQty())));


                // increase quantity
                cartHolder.imageAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens when the device is offline, and no message is shown.
                        if (AppUtils.isConnected(activity)) {
                            // The quantity shown in the view, not the Cart model, is the current
                            // count. It must be below stock, so quantity 3 with stock "3" shows
                            // the stock-limit toast.
                            if (!(Integer.parseInt(cartHolder.textQuantity.getText().toString()) >= Float.parseFloat(cart.getItems().get(0).getStock()))) {
                                    // The next value must also not exceed the session's max
                                    // quantity. With a cap of 5, going from 5 to 6 shows the limit
                                    // alert and changes nothing.
                                    if (Integer.parseInt(cartHolder.textQuantity.getText().toString()) + 1 > Integer.parseInt(session.getData(AppConstants.MAX_QUANTITY))) {
                                        Toast.makeText(activity, activity.getString(StringResources.limit_alert), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The new quantity is written to the view first, because
                                        // the next tap reads it from there.
                                        int qty = Integer.parseInt(cartHolder.textQuantity.getText().toString()) + 1;
                                        cartHolder.textQuantity.setText("" + qty);
                                        cartHolder.textTotal.setText(session.getData(AppConstants.SESSION_CURRENCY) + AppConstants.PRICE_FORMAT.format(unitPrice * qty));
                                        // The running cart total grows by one tax-inclusive unit.
                                        AppConstants.TOTAL_PRICE = AppConstants.TOTAL_PRICE + unitPrice;
                                        // Stores the new quantity as text under the variant id in
                                        // the fragment's shared map. Map.replace needs API 24 (N),
                                        // so older devices use remove then put, with the same
                                        // result.
                                        if (CartFragment.quantities.containsKey(cartList.get(position).getProduct_variant_id())) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                CartFragment.quantities.replace(cartList.get(position).getProduct_variant_id(), "" + qty);
                                            } else {
                                                CartFragment.quantities.remove(cartList.get(position).getProduct_variant_id());
                                                CartFragment.quantities.put(cartList.get(position).getProduct_variant_id(), "" + qty);
                                            }
                                        } else {
                                            CartFragment.quantities.put(cartList.get(position).getProduct_variant_id(), "" + qty);
                                        }

                                        // Called after both the total and the map are updated, so
                                        // the fragment reads the new values.
                                        CartFragment.updateTotals(); // function in CartFragment to update cart view
                                    }
                            } else {
                                Toast.makeText(activity, activity.getString(StringResources.stock_limit), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


                // decrease quantity
                cartHolder.imageMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isConnected(activity)) {
                            // The quantity never drops below 1 here. Removing a line goes through
                            // the delete button.
                            if (Integer.parseInt(cartHolder.textQuantity.getText().toString()) > 1) {
                                int qty = Integer.parseInt(cartHolder.textQuantity.getText().toString()) - 1;
                                cartHolder.textQuantity.setText("" + qty);
                                cartHolder.textTotal.setText(session.getData(AppConstants.SESSION_CURRENCY) + AppConstants.PRICE_FORMAT.format(unitPrice * qty));
                                // Mirrors the increase path: one unit price is taken off the
                                // running total.
                                AppConstants.TOTAL_PRICE = AppConstants.TOTAL_PRICE - unitPrice;

                                // Same map update as in the increase listener.
                                if (CartFragment.quantities.containsKey(cartList.get(position).getProduct_variant_id())) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        CartFragment.quantities.replace(cartList.get(position).getProduct_variant_id(), "" + qty);
                                    } else {
                                        CartFragment.quantities.remove(cartList.get(position).getProduct_variant_id());
                                        CartFragment.quantities.put(cartList.get(position).getProduct_variant_id(), "" + qty);
                                    }
                                } else {
                                    CartFragment.quantities.put(cartList.get(position).getProduct_variant_id(), "" + qty);
                                }

                                CartFragment.updateTotals(); // function in CartFragment to update cart view
                            }
                        }
                    }
                });


                // remove product from cart
                cartHolder.imageDelete.setOnClickListener(new DeleteClickListener(this, unitPrice, cartHolder, position, cart));
            } else if (holder instanceof ProgressViewHolder) {
                // Placeholder rows only show an indeterminate spinner.
                ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
                loadingViewHolder.progressBar.setIndeterminate(true);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    // inflate the layout when viewholder created
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CART) {
            // Rows are inflated with the activity's inflater and are not attached to the parent.
            // RecyclerView attaches them itself.
            View view = LayoutInflater.from(activity).inflate(LayoutResources.lyt_cartlist, parent, false);
            return new CartViewHolder(view);
        } else if (viewType == VIEW_TYPE_PROGRESS) {
            View view = LayoutInflater.from(activity).inflate(LayoutResources.item_progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
        // getItemViewType only returns the two types handled above.
        return null;
    }


    // innerclass for the progressbar row
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(ViewIds.itemProgressbar);
        }
    }


    // innerclass for product view
    public static class CartViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageProduct, imageDelete, imageMinus, imageAdd;
        public TextView textName, textMeasurement, textPrice, textOriginalPrice, textQuantity, textTotal, textStatus;
        public LinearLayout layoutQty;

        /**
         * Each view is looked up once per holder and then reused on every bind.
         */
        public CartViewHolder(@NonNull View itemView) {
            super(itemView);
            imageProduct = itemView.findViewById(ViewIds.imgproduct);
            imageDelete = itemView.findViewById(ViewIds.imgdelete);
            imageMinus = itemView.findViewById(ViewIds.btnminusqty);
            imageAdd = itemView.findViewById(ViewIds.btnaddqty);
            textName = itemView.findViewById(ViewIds.txtproductname);
            textMeasurement = itemView.findViewById(ViewIds.txtmeasurement);
            textPrice = itemView.findViewById(ViewIds.txtprice);
            textOriginalPrice = itemView.findViewById(ViewIds.txtoriginalprice);
            textQuantity = itemView.findViewById(ViewIds.txtQuantity);
            textTotal = itemView.findViewById(ViewIds.txttotalprice);
            textStatus = itemView.findViewById(ViewIds.txtstatus);
            layoutQty = itemView.findViewById(ViewIds.lytqty);
        }
    }


    // innerclass to delete cart product
    class DeleteClickListener implements View.OnClickListener {

        /**
         * Holds the row's tax-inclusive unit price, holder, position and Cart as captured at bind
         * time, for use when the dialog is confirmed.
         */
        final CartAdapter adapter;
        final double price;
        final CartViewHolder holder;
        final int position;
        final Cart cart;

        DeleteClickListener(CartAdapter adapter, double price, CartViewHolder holder, int position, Cart cart) {
            this.adapter = adapter;
            this.price = price;
            this.holder = holder;
            this.position = position;
            this.cart = cart;
        }

        @Override
        public void onClick(View v) {
            // An offline tap does nothing. The dialog is not cancelable, so Back and outside taps
            // don't close it; only Remove or Cancel do.
            if (AppUtils.isConnected(adapter.activity)) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(adapter.activity);
                mBuilder.setTitle(adapter.activity.getResources().getString(StringResources.deleteproducttitle));
                mBuilder.setIcon(android.R.drawable.ic_delete);
                mBuilder.setMessage(adapter.activity.getResources().getString(StringResources.deleteproductmsg));
                mBuilder.setCancelable(false);
                // Both dialog listeners are inner classes of this listener, so they read price,
                // holder, position and cart directly.
                mBuilder.setPositiveButton(adapter.activity.getResources().getString(StringResources.remove), new RemoveConfirmListener(this));
                mBuilder.setNegativeButton(adapter.activity.getResources().getString(StringResources.cancel), new CancelDeleteListener(this));

                // build and show dialog
                AlertDialog dialog = mBuilder.create();
                dialog.show();
            }
        }


        class RemoveConfirmListener implements DialogInterface.OnClickListener {

            final DeleteClickListener deleteListener;

            RemoveConfirmListener(DeleteClickListener deleteClickListener) {
                this.deleteListener = deleteClickListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Takes the whole line off the running total, using the quantity currently shown:
                // a unit price of 99.0 at quantity 2 subtracts 198.0.
                AppConstants.TOTAL_PRICE = AppConstants.TOTAL_PRICE - (price * Integer.parseInt(holder.textQuantity.getText().toString()));

                // Sets the variant's map entry to "0", finding the variant through position. This
                // must run before cartList.remove below, while position still points at this line.
                if (CartFragment.quantities.containsKey(deleteListener.adapter.cartList.get(position).getProduct_variant_id())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        CartFragment.quantities.replace(deleteListener.adapter.cartList.get(position).getProduct_variant_id(), "0");
                    } else {
                        CartFragment.quantities.remove(deleteListener.adapter.cartList.get(position).getProduct_variant_id());
                        CartFragment.quantities.put(deleteListener.adapter.cartList.get(position).getProduct_variant_id(), "0");
                    }
                } else {
                    CartFragment.quantities.put(deleteListener.adapter.cartList.get(position).getProduct_variant_id(), "0");
                }


                // First refresh: the total and the map are already updated, but the line is still
                // in the list.
                CartFragment.updateTotals(); // function in CartFragment to update cart view
                // The line is removed by object, not by index.
                deleteListener.adapter.cartList.remove(cart);
                CartFragment.hasUnavailableItems = false; // recompute the sold out flag from the remaining cart items
                for (Cart remaining : deleteListener.adapter.cartList) {
                    // Null placeholders are skipped. Any remaining line whose first item is sold
                    // out sets the flag again.
                    if (remaining != null && remaining.getItems().get(0).getIsAvailable().equals("false")) {
                        CartFragment.hasUnavailableItems = true;
                    }
                }
                deleteListener.adapter.notifyDataSetChanged();
                // CART_COUNT takes the new size, null placeholders included. The second
                // updateTotals and invalidateOptionsMenu let the fragment and the menu show it.
                AppConstants.CART_COUNT = deleteListener.adapter.getItemCount();
                CartFragment.updateTotals(); // function in CartFragment to update cart view
                deleteListener.adapter.activity.invalidateOptionsMenu();

                // When the last row is gone, the fragment's cart container is swapped for its
                // empty view.
                if (deleteListener.adapter.getItemCount() == 0) {
                    CartFragment.emptyView.setVisibility(View.VISIBLE);
                    CartFragment.cartContainer.setVisibility(View.GONE);
                }

            }
        }


        class CancelDeleteListener implements DialogInterface.OnClickListener {

            final DeleteClickListener deleteListener;

            CancelDeleteListener(DeleteClickListener deleteClickListener) {
                this.deleteListener = deleteClickListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog. The totals, the map and the list stay untouched.
                dialog.cancel();
            }

        }


    }


}
