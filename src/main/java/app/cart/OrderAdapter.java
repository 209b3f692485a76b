/*
 * Lists orders through PagedAdapter: bindItem fills each row's text, rebuilds its item lines and
 * shows a cancel button for orders still in an early status. Cancel asks for confirmation, then
 * cancelOrder posts the status change to the server. When the reply reports no error, it updates
 * the order object and the same row in place and refreshes the wallet. The currency prefix for
 * totals and item prices comes from the session.
 */
package app.cart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.OrderTracker;

/**
 * The user's orders: number, date, payment, total, current status with its date, and the
 * ordered items. An order that has not been shipped yet can be cancelled from its row.
 */
public class OrderAdapter extends PagedAdapter<OrderTracker, OrderAdapter.OrderViewHolder> {
    public Session session;

    public OrderAdapter(Context context, Activity activity, ArrayList<OrderTracker> orders) {
        super(activity, orders);
        this.session = new Session(activity);
    }

    @Override
    public OrderViewHolder createItemHolder(ViewGroup parent) {
        return new OrderViewHolder(LayoutInflater.from(activity).inflate(R.layout.lyt_trackorder, parent, false));
    }

    @Override
    public void bindItem(final OrderViewHolder orderHolder, final OrderTracker order) {
        String currency = session.getData(AppConstants.CURRENCY);
        orderHolder.orderIdText.setText(activity.getString(R.string.hash) + order.getId());
        orderHolder.orderDateText.setText(order.getDate_added());
        orderHolder.otpText.setText(order.getOtp());
        orderHolder.paymentText.setText(order.getPayment_method());
        orderHolder.totalText.setText(currency + order.getFinal_total());
        orderHolder.statusText.setText(AppUtils.formatStatus(order.getActive_status()));
        // The status date is that of the last entry in the status list, or empty when the list is
        // null or empty; e.g. statuses received then processed give processed's date.
        orderHolder.statusDateText.setText(order.getStatusList() != null && !order.getStatusList().isEmpty()
                ? order.getStatusList().get(order.getStatusList().size() - 1).getDate() : "");

        // Holders are reused, so the item lines of the order previously bound here are removed
        // before this order's lines are added.
        orderHolder.itemsLayout.removeAllViews();
        if (order.getItems() != null) {
            for (OrderTracker item : order.getItems()) {
                TextView itemText = new TextView(activity);
                // Each line is name, " x ", quantity, two spaces, currency and price; e.g. "Tea x
                // 2  $40".
                itemText.setText(item.getName() + " x " + item.getQuantity() + "  " + currency + item.getPrice());
                orderHolder.itemsLayout.addView(itemText);
            }
        }

        // Only received, processed and awaiting_payment orders can be cancelled; any other status
        // hides the button, so its listener cannot be reached.
        boolean cancellable = order.getActive_status().equals("received") || order.getActive_status().equals("processed")
                || order.getActive_status().equals("awaiting_payment");
        orderHolder.cancelButton.setVisibility(cancellable ? View.VISIBLE : View.GONE);
        // Only the dialog's yes button calls cancelOrder; no just closes the dialog.
        orderHolder.cancelButton.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setMessage(R.string.cancel_order_msg)
                .setPositiveButton(R.string.yes, (dialog, which) -> cancelOrder(order, orderHolder))
                .setNegativeButton(R.string.no, null)
                .show());
    }

    /** Asks the server to cancel the order; on success the row shows it as cancelled. */
    public void cancelOrder(final OrderTracker order, final OrderViewHolder holder) {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.UPDATE_ORDER_STATUS, AppConstants.GET_VAL);
        params.put(AppConstants.ID, order.getId());
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.STATUS, AppConstants.STATUS_CANCELLED);
        // On a failed request the response text is shown as a toast and nothing else changes.
        AppUtils.sendRequest((success, response) -> {
            if (!success) {
                Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
                return;
            }
            // A reply that is not JSON, or that lacks the message or error key, is dropped by the
            // catch and leaves the order and the row as they were.
            try {
                JSONObject object = new JSONObject(response);
                // The server's message is shown whether or not it reports an error; only error
                // false marks the order as cancelled.
                Toast.makeText(activity, object.getString(AppConstants.MESSAGE), Toast.LENGTH_SHORT).show();
                if (!object.getBoolean(AppConstants.ERROR)) {
                    // Setting the status on the order object as well means a later rebind of this
                    // row still shows it cancelled, without its button.
                    order.active_status = AppConstants.STATUS_CANCELLED;
                    holder.statusText.setText(AppUtils.formatStatus(order.active_status));
                    holder.cancelButton.setVisibility(View.GONE);
                    AppUtils.refreshWallet(activity, session);
                }
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.ORDER_PROCESS_URL, params, true);
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView orderIdText, orderDateText, otpText, paymentText, totalText, statusText, statusDateText;
        public LinearLayout itemsLayout;
        public Button cancelButton;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderIdText = itemView.findViewById(R.id.txtorderid);
            orderDateText = itemView.findViewById(R.id.txtorderdate);
            otpText = itemView.findViewById(R.id.txtorderotp);
            paymentText = itemView.findViewById(R.id.txtpaytype);
            totalText = itemView.findViewById(R.id.txttotalamount);
            statusText = itemView.findViewById(R.id.txtstatus);
            statusDateText = itemView.findViewById(R.id.txtstatusdate);
            itemsLayout = itemView.findViewById(R.id.lytOrderList);
            cancelButton = itemView.findViewById(R.id.btncancel);
        }
    }
}
