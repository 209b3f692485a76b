/*
 * Lists cart lines on the checkout screen as read-only rows: name with measurement and unit,
 * quantity, unit price, the line's tax and its tax-inclusive subtotal. Each row reads only the
 * first item of its Cart. It uses the discounted price unless that is "0" or empty. Every amount
 * is prefixed with the session currency.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Cart;

public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.CheckoutViewHolder> {


    public Context context;
    public Activity activity;
    public ArrayList<Cart> cartList;
    public Session session;

    public CheckoutAdapter(Context context, Activity activity, ArrayList<Cart> cartList) {
        // Session supplies the currency symbol for every amount. An exception while creating it is
        // ignored.
        try {
            this.context = context;
            this.activity = activity;
            this.cartList = cartList;
            this.session = new Session(this.context);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply row positions.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a row's holder is reused only for that same
        // position.
        return position;
    }


    @Override
    public CheckoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.lyt_checkout_item_list, parent, false);
        return new CheckoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckoutViewHolder holder, int position) {

        // If any field fails to parse, the row is left partly bound and the exception is ignored.
        try {

            final Cart cart = cartList.get(position);

            // "0" or an empty discounted price selects the regular price here. The shown unit price excludes tax.
            float price = cart.getItems().get(0).getDiscounted_price().equals("0") || cart.getItems().get(0).getDiscounted_price().equals("") ? Float.parseFloat(cart.getItems().get(0).getPrice()) : Float.parseFloat(cart.getItems().get(0).getDiscounted_price());
            // Read once here. The same text is also written as-is into the percent label further
            // down.
            String tax_percentage = cart.getItems().get(0).getTax_percentage();

            // The name is followed, in parentheses, by the measurement and the unit as formatted
            // by AppUtils.formatUnit.
            holder.textItemName.setText(cart.getItems().get(0).getName() + " (" +
                    cart.getItems().get(0).getMeasurement() + " " + AppUtils.formatUnit(cart.getItems().get(0).getUnit()) + ")");
            // The quantity label resource, followed by the raw quantity text.
            holder.textQty.setText(activity.getString(StringResources.qty_1) + cart.getQty());
            // The MRP line shows the chosen unit price through PRICE_FORMAT, without tax.
            holder.textPrice.setText(activity.getString(StringResources.mrp) + session.getData(AppConstants.SESSION_CURRENCY) + AppConstants.PRICE_FORMAT.format(price));

            // Both branches set the same title and percent; only the base price for the tax
            // differs. Tax is quantity × price × percent / 100: quantity 2, discounted 90 and tax
            // 10 give 2 × 9.0 = 18.0, shown unformatted.
            if (!cart.getItems().get(0).getDiscounted_price().equals("0") && !cart.getItems().get(0).getDiscounted_price().equals("")) {
                holder.textTaxTitle.setText(cart.getItems().get(0).getTax_title());
                holder.textTaxAmount.setText(session.getData(AppConstants.SESSION_CURRENCY) + (Integer.parseInt(cart.getQty()) * (Float.parseFloat(cart.getItems().get(0).getDiscounted_price()) * Float.parseFloat(tax_percentage) / 100)));
                holder.textTaxPercent.setText("(" + cart.getItems().get(0).getTax_percentage() + "%)");
            } else {
                holder.textTaxTitle.setText(cart.getItems().get(0).getTax_title());
                holder.textTaxAmount.setText(session.getData(AppConstants.SESSION_CURRENCY) + (Integer.parseInt(cart.getQty()) * (Float.parseFloat(cart.getItems().get(0).getPrice()) * Float.parseFloat(tax_percentage) / 100)));
                holder.textTaxPercent.setText("(" + cart.getItems().get(0).getTax_percentage() + "%)");
            }

            // The subtotal is quantity × (price + tax on price): 2 × (90 + 9.0) = 198.0, again
            // printed straight from the float.
            if (!cart.getItems().get(0).getDiscounted_price().equals("0") && !cart.getItems().get(0).getDiscounted_price().equals("")) {
                holder.textSubTotal.setText(session.getData(AppConstants.SESSION_CURRENCY) + (Integer.parseInt(cart.getQty()) *
                        (Float.parseFloat(cart.getItems().get(0).getDiscounted_price()) + (Float.parseFloat(cart.getItems().get(0).getDiscounted_price()) * Float.parseFloat(tax_percentage) / 100))));
            } else {
                holder.textSubTotal.setText(session.getData(AppConstants.SESSION_CURRENCY) + (Integer.parseInt(cart.getQty()) *
                        (Float.parseFloat(cart.getItems().get(0).getPrice()) + (Float.parseFloat(cart.getItems().get(0).getPrice()) * Float.parseFloat(tax_percentage) / 100))));
            }
        } catch (Exception e) {
            // ignore
        }

    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    public class CheckoutViewHolder extends RecyclerView.ViewHolder {

        public TextView textItemName, textQty, textPrice, textSubTotal, textTaxPercent, textTaxTitle, textTaxAmount;

        /**
         * Each view is looked up once per holder and reused on every bind.
         */
        public CheckoutViewHolder(View itemView) {
            super(itemView);
            textItemName = itemView.findViewById(ViewIds.tvItemName);
            textQty = itemView.findViewById(ViewIds.tvQty);
            textPrice = itemView.findViewById(ViewIds.tvPrice);
            textSubTotal = itemView.findViewById(ViewIds.tvSubTotal);
            textTaxPercent = itemView.findViewById(ViewIds.tvTaxPercent);
            textTaxTitle = itemView.findViewById(ViewIds.tvTaxTitle);
            textTaxAmount = itemView.findViewById(ViewIds.tvTaxAmount);
        }
    }

}
