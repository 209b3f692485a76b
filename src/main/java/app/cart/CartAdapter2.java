/*
 * Shows the cart in a RecyclerView. Each non-null OfflineCart becomes a row with image, name, unit
 * price and line total, and a null entry becomes an indeterminate progress row. The plus and minus
 * buttons read the count from the row's own text and, on plus, check it against stock and the
 * session's maximum quantity. They then write the new count to CartManager and shift the shared
 * static AppConstants.TOTAL_PRICE before CartFragment redraws the totals. Deletion is handed to
 * DeleteClickListener, which confirms through a dialog and then updates the same shared state.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.orders.CartFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CartManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.OfflineCart;
import vedic.ecart.shop.model.OfflineItems;

public class CartAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public Context context;
    /**
     * Held by reference, so DeleteConfirmListener's removals through this field change the
     * caller's list too.
     */
    public ArrayList<OfflineCart> carts;
    public CartManager cartStore;
    public Session session;

    /**
     * getItemViewType returns only these two values, and onCreateViewHolder picks the layout from
     * them.
     */
    public final int itemViewType = 0;
    public final int progressViewType = 1;


    public CartAdapter2(Context context, Activity activity, ArrayList<OfflineCart> carts) {
        this.activity = activity;
        this.context = context;
        this.carts = carts;

        cartStore = new CartManager(activity);
        session =new Session(context);
    }

    @Override
    public int getItemCount() {
        return carts.size();
    }

    /**
     * Uses the cart id parsed as an int, so every non-null cart id must be numeric text; progress
     * rows fall back to their position.
     */
    @Override
    public long getItemId(int position) {
        OfflineCart cart = carts.get(position);
        if (cart != null) {
            return Integer.parseInt(cart.getId());
        } else {
            return position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return carts.get(position) == null ? progressViewType : itemViewType;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CartItemViewHolder) {
            CartItemViewHolder itemHolder = (CartItemViewHolder) holder;

            OfflineCart cart = carts.get(position);

            // The discounted price is the default unit price. The branch below replaces it with the
            // list price when the discount is "0" or empty.
            String discountedPrice = ((OfflineItems) cart.getItem().get(0)).getDiscounted_price();
            // An empty discount gives 0 here, but the branch below then swaps in the list price.
            // For example, discounted "45" gives 45.
            double price = discountedPrice.isEmpty() ? 0 : Double.parseDouble(discountedPrice);
            Picasso.get().load(((OfflineItems) cart.getItem().get(0)).getImage()).fit().centerInside()
                    .placeholder(R.drawable.placeholder_ecart).error(R.drawable.placeholder_ecart).into(itemHolder.productImage);

            itemHolder.nameText.setText(((OfflineItems) cart.getItem().get(0)).getName());
            itemHolder.measurementText.setText(((OfflineItems) cart.getItem().get(0)).getMeasurement() + " " + ((OfflineItems) cart.getItem().get(0)).getUnit());
            itemHolder.priceText.setText(session.getData(AppConstants.CURRENCY_KEY) + AppConstants.PRICE_FORMAT.format(price));
            // Cleared because holders are recycled; otherwise a previous row's original price
            // could stay visible.
            itemHolder.originalPriceText.setText("");

            // Only "0" or an empty string switches to the list price. In that case no
            // struck-through original price is set.
            if (discountedPrice.equals("0") || discountedPrice.isEmpty()) {
                itemHolder.priceText.setText(session.getData(AppConstants.CURRENCY_KEY) + AppConstants.PRICE_FORMAT.format(Double.parseDouble(((OfflineItems) cart.getItem().get(0)).getPrice())));
                price = Double.parseDouble(((OfflineItems) cart.getItem().get(0)).getPrice());
            } else {
                // The prices are compared as text, so with discounted "45" and price "50" the row
                // shows 45 with 50 struck through, while equal strings show no original price.
                if (!((OfflineItems) cart.getItem().get(0)).getDiscounted_price().equalsIgnoreCase(((OfflineItems) cart.getItem().get(0)).getPrice())) {
                    itemHolder.originalPriceText.setPaintFlags(itemHolder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    itemHolder.originalPriceText.setText(session.getData(AppConstants.CURRENCY_KEY) + AppConstants.PRICE_FORMAT.format(Double.parseDouble(((OfflineItems) cart.getItem().get(0)).getPrice())));
                }
            }

            // The count comes from CartManager, keyed by both cart id and product id, not from the
            // cart object. With quantity "3" and price 45, the line total is 135.
            String quantity = (cartStore.getQuantity(cart.getId(), cart.getProduct_id()));
            itemHolder.quantityText.setText(quantity);
            itemHolder.totalPriceText.setText(session.getData(AppConstants.CURRENCY_KEY) + AppConstants.PRICE_FORMAT.format(Integer.parseInt(cartStore.getQuantity(cart.getId(), cart.getProduct_id())) * price));
            // AppConstants.TOTAL_PRICE already holds every row's line total (CartFragment), so a
            // row bound again only shows it.
            CartFragment.updateTotals();

            // Copied into a final local because price may be reassigned above, and the anonymous
            // listeners can only capture final values.
            final double finalPrice = price;
            itemHolder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isConnected(activity)) {
                        // The current count is read back from the TextView, and stock is parsed as
                        // a float. For example, with quantity 5 and stock "5" the stock toast
                        // shows and nothing changes.
                        if (Integer.parseInt(itemHolder.quantityText.getText().toString()) >= Float.parseFloat(((OfflineItems) cart.getItem().get(0)).getStock())) {
                            Toast.makeText(activity, activity.getString(R.string.stock_limit), Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(itemHolder.quantityText.getText().toString()) + 1 <= Integer.parseInt(session.getData(AppConstants.MAX_QUANTITY_KEY))) {
                            int qty = Integer.parseInt(itemHolder.quantityText.getText().toString()) + 1;
                            itemHolder.quantityText.setText("" + qty);
                            itemHolder.totalPriceText.setText(session.getData(AppConstants.CURRENCY_KEY) + AppConstants.PRICE_FORMAT.format(finalPrice * qty));
                            // The grand total moves by one unit price per tap rather than being
                            // recomputed from all rows.
                            AppConstants.TOTAL_PRICE += finalPrice;

                            // Persisting the count keeps CartManager in step with the row text,
                            // which the next bind reads back.
                            cartStore.setQuantity(cart.getId(), cart.getProduct_id(), "" + qty);
                            CartFragment.updateTotals();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.limit_alert), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            itemHolder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isConnected(activity)) {
                        // The count never drops below 1 here; a row leaves the cart only through
                        // the delete button.
                        if (Integer.parseInt(itemHolder.quantityText.getText().toString()) > 1) {
                            int qty = Integer.parseInt(itemHolder.quantityText.getText().toString()) - 1;
                            itemHolder.quantityText.setText("" + qty);
                            itemHolder.totalPriceText.setText("" + session.getData(AppConstants.CURRENCY_KEY) + AppConstants.PRICE_FORMAT.format(finalPrice * qty));
                            AppConstants.TOTAL_PRICE -= finalPrice;

                            cartStore.setQuantity(cart.getId(), cart.getProduct_id(), "" + qty);
                            CartFragment.updateTotals();
                        }
                    }
                }
            });
            // Position and unit price are captured at bind time for the delete dialog to use
            // later.
            itemHolder.deleteButton.setOnClickListener(new DeleteClickListener(this,cart,position,price));
        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for any other view type, which getItemViewType never produces.
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.lyt_cartlist, parent, false);
            return new CartItemViewHolder(view);
        } else if (viewType == progressViewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
        return null;
    }

    /**
     * Looks up every child view once when a row is inflated, so binding only sets values.
     */
    public static class CartItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage, deleteButton, minusButton, plusButton;
        public TextView nameText, measurementText, priceText, originalPriceText, quantityText, totalPriceText;

        public CartItemViewHolder(@NonNull View view) {
            super(view);
            productImage = view.findViewById(R.id.imgproduct);
            deleteButton = view.findViewById(R.id.imgdelete);
            minusButton = view.findViewById(R.id.btnminusqty);
            plusButton = view.findViewById(R.id.btnaddqty);
            nameText = view.findViewById(R.id.txtproductname);
            measurementText = view.findViewById(R.id.txtmeasurement);
            priceText = view.findViewById(R.id.txtprice);
            originalPriceText = view.findViewById(R.id.txtoriginalprice);
            quantityText = view.findViewById(R.id.txtQuantity);
            totalPriceText = view.findViewById(R.id.txttotalprice);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.itemProgressbar);
        }
    }
}
