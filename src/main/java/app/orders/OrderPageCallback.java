/*
 * Handles the reply to a next-page request sent by OrderScrollListener and appends the parsed
 * orders to the fragment's list. It reaches the fragment through the scroll listener and its
 * OrderLoadCallback. It removes the null placeholder the listener added, parses orders the same
 * way as the first page, and then tells the adapter to redraw. Each handled reply ends by clearing
 * the listener's isLoading flag so the next page can be requested. A failed page also rolls the
 * offset back when the placeholder is still in place, and a reply that arrives after a refresh
 * replaced the list is ignored.
 */
package app.orders;

import app.util.AppConstants;
import app.util.ResponseCallback;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.model.OrderTracker;

public class OrderPageCallback implements ResponseCallback {
    public final OrderScrollListener scrollListener;
    /**
     * The list that was live when the request was sent, captured at construction. loadOrders swaps
     * in a new list object, so a different reference here means a refresh happened in between.
     */
    private final ArrayList<OrderTracker> requestOrders;

    public OrderPageCallback(OrderScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        requestOrders = scrollListener.callback.fragment.orders;
    }

    @Override
    public void onResult(boolean result, String response) {
        // A reply for a list that a refresh has replaced is dropped.
        if (requestOrders != scrollListener.callback.fragment.orders) {
            // Returning here leaves this listener's isLoading as it was. The listener that
            // OrderLoadCallback attaches after a successful refresh starts with its own flag.
            return;
        }
        if (result) {
            JSONObject jsonObj = null, obj;
            try {
                jsonObj = new JSONObject(response);
                boolean error = jsonObj.getBoolean(AppConstants.ERROR);
                if (!error) {
                    // Only the session copy of TOTAL is updated here; fragment.totalCount keeps
                    // the value set by the first page.
                    scrollListener.callback.fragment.session.setData(AppConstants.TOTAL, jsonObj.getString(AppConstants.TOTAL));

                    // Removes the last entry, which is the null placeholder the scroll listener
                    // appended before sending this request. After the removal, size() equals the
                    // placeholder's former index: with 10 orders plus the placeholder, position 10
                    // is reported as removed.
                    scrollListener.callback.fragment.orders.remove(scrollListener.callback.fragment.orders.size() - 1);
                    scrollListener.callback.fragment.adapter.notifyItemRemoved(scrollListener.callback.fragment.orders.size());

                    // The DATA array is read from a second parse of the same response.
                    JSONArray array = new JSONObject(response).getJSONArray(AppConstants.DATA);
                    new Gson();

                    for (int i = 0, count = array.length(); i < count; i++) {
                        obj = array.getJSONObject(i);
                        if (obj != null) {

                            //order status data
                            JSONArray orderstatusarray = obj.getJSONArray("status");

                            ArrayList<OrderTracker> orders = new ArrayList<>();
                            // Left holding the last status entry's name and date, or null when the
                            // order has no status entries.
                            String Oname = null;
                            String Odate = null;

                            for (int b = 0; b < orderstatusarray.length(); b++) {

                                JSONArray jsonArray = orderstatusarray.getJSONArray(b);
                                Oname = jsonArray.getString(0);
                                Odate = jsonArray.getString(1);

                                orders.add(
                                        new OrderTracker(
                                                Oname, Odate
                                        )
                                );
                            }

                            //each item content
                            ArrayList<OrderTracker> items = new ArrayList<>();
                            JSONArray jsonArray = obj.getJSONArray("items");
                            for (int l = 0; l < jsonArray.length(); l++) {
                                JSONObject object = jsonArray.getJSONObject(l);

                                // Price times quantity, using the discounted price unless it is
                                // exactly "0". For example, discounted price "40" and quantity "2"
                                // give 80.0, passed on as "80.0".
                                double subtotal;
                                if (object.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                    subtotal = Double.parseDouble(object.getString(AppConstants.PRICE)) * Integer.parseInt(object.getString(AppConstants.QUANTITY));
                                } else {
                                    subtotal = Double.parseDouble(object.getString(AppConstants.DISCOUNTED_PRICE)) * Integer.parseInt(object.getString(AppConstants.QUANTITY));
                                }

                                //item status data
                                JSONArray itemorderstatusarray = object.getJSONArray("status");

                                ArrayList<OrderTracker> statuslist = new ArrayList<>();
                                String status = null;
                                String date = null;

                                for (int c = 0; c < itemorderstatusarray.length(); c++) {
                                    JSONArray innerArray = itemorderstatusarray.getJSONArray(c);
                                    status = innerArray.getString(0);
                                    date = innerArray.getString(1);

                                    statuslist.add(
                                            new OrderTracker(
                                                    status, date
                                            )
                                    );
                                }

                                // As on the first page, the payment method is read from the order,
                                // not from the item.
                                items.add(
                                        new OrderTracker(
                                                object.getString(AppConstants.ID),
                                                object.getString(AppConstants.ORDER_ID),
                                                object.getString(AppConstants.PRODUCT_VARIANT_ID),
                                                object.getString(AppConstants.QUANTITY),
                                                String.valueOf(subtotal),
                                                object.getString(AppConstants.DISCOUNT),
                                                object.getString(AppConstants.SUB_TOTAL),
                                                object.getString(AppConstants.TAX_AMOUNT),
                                                object.getString(AppConstants.DELIVER_BY),
                                                object.getString(AppConstants.NAME),
                                                object.getString(AppConstants.IMAGE),
                                                object.getString(AppConstants.UNIT),
                                                obj.getString(AppConstants.PAYMENT_METHOD),
                                                object.getString(AppConstants.ACTIVE_STATUS),
                                                object.getString(AppConstants.DATE_ADDED),
                                                statuslist, object.getString(AppConstants.RETURN_STATUS),
                                                object.getString(AppConstants.CANCELLABLE_STATUS),
                                                object.getString(AppConstants.TILL_STATUS)));
                            }


                            // Appended after the existing orders, so the adapter positions of
                            // earlier orders do not move.
                            scrollListener.callback.fragment.orders.add(
                                    new OrderTracker(
                                            obj.getString(AppConstants.OTP),
                                            obj.getString(AppConstants.USER_ID),
                                            obj.getString(AppConstants.ID),
                                            obj.getString(AppConstants.DATE_ADDED),
                                            Oname, Odate, orders,
                                            obj.getString(AppConstants.DELIVERY_CHARGE),
                                            obj.getString(AppConstants.TAX_PERCENTAGE),
                                            obj.getString(AppConstants.PAYMENT_METHOD),
                                            obj.getString(AppConstants.PROMO_CODE),
                                            obj.getString(AppConstants.TOTAL),
                                            obj.getString(AppConstants.WALLET_BALANCE),
                                            obj.getString(AppConstants.MOBILE),
                                            obj.getString(AppConstants.ADDRESS),
                                            obj.getString(AppConstants.DELIVERY_TIME),
                                            obj.getString(AppConstants.FINAL_TOTAL),
                                            obj.getString(AppConstants.PROMO_DISCOUNT),
                                            obj.getString(AppConstants.DISCOUNT),
                                            obj.getString(AppConstants.ORDER_NOTE),
                                            obj.getString(AppConstants.ORDER_TAX_AMOUNT),
                                            items,
                                            obj.getString(AppConstants.ACTIVE_STATUS)
                                    )
                            );
                        }
                    }
                    // The whole list is redrawn rather than only the appended range.
                    scrollListener.callback.fragment.adapter.notifyDataSetChanged();
                    scrollListener.callback.fragment.adapter.setLoaded();
                    // Cleared once the page has been handled, whether it succeeded or not. Until
                    // then the scroll listener sends no further request.
                    scrollListener.isLoading = false;
                } else {
                    // The server's error flag is handled like a failed request; the placeholder is
                    // still in place at this point.
                    endLoading();
                }
            } catch (JSONException ignored) {
                // If parsing fails after the placeholder was removed, the orders added so far stay
                // in the list. endLoading then finds no placeholder at the end, so the offset
                // stays advanced.
                endLoading();
            }
        } else {
            // On a failed request the placeholder is still present, so endLoading removes it and
            // restores the offset.
            endLoading();
        }
    }

    /**
     * Shared clean-up for the failure paths. It rolls back only when the list still ends with the
     * null placeholder, which means the failure came before the removal in the success path.
     */
    private void endLoading() {
        if (!scrollListener.callback.fragment.orders.isEmpty()
                && scrollListener.callback.fragment.orders.get(scrollListener.callback.fragment.orders.size() - 1) == null) {
            // Nothing of the page was added, so the same page is asked for again.
            scrollListener.callback.fragment.orders.remove(scrollListener.callback.fragment.orders.size() - 1);
            // Undoes the scroll listener's increment, for example from 2 × LOAD_ITEM_LIMIT back to
            // LOAD_ITEM_LIMIT, so reaching the bottom again re-sends the same offset.
            scrollListener.callback.fragment.currentPage -= AppConstants.LOAD_ITEM_LIMIT;
        }
        // The redraw, setLoaded and the cleared flag run even when no placeholder was found, so
        // paging can resume after any failure handled here.
        scrollListener.callback.fragment.adapter.notifyDataSetChanged();
        scrollListener.callback.fragment.adapter.setLoaded();
        scrollListener.isLoading = false;
    }
}
