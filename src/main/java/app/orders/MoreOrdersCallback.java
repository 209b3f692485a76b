/*
 * Handles each later page of the orders list, reaching the fragment only through
 * listener.callback.fragment. It removes the last entry of fragment.orders, the loading
 * placeholder, then parses the new entries into the same OrderTracker shape that LoadCallback
 * builds. It appends them to that same list and tells the shared adapter to redraw. The code
 * expects the placeholder to be the last entry on arrival, and clearing listener.loading is the
 * final step.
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

/**
 * Handles replies for pages after the first. It removes the loading row, appends the new orders
 * and re-enables OrderPageScrollListener.
 */
public class MoreOrdersCallback implements ResponseCallback {

    /**
     * The scroll listener that started this request. Through listener.callback it gives access to
     * the fragment, and its loading flag is the one reset at the end.
     */
    public final OrderPageScrollListener listener;

    public MoreOrdersCallback(OrderPageScrollListener scrollListener) {
        listener = scrollListener;
    }

    @Override
    public void onResult(boolean success, String response) {
        // On a failed request, an ERROR reply or unparsable JSON, the placeholder row stays and
        // loading stays true. No further pages are then requested.
        if (success) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.getBoolean(AppConstants.ERROR)) {
                    // Only the session copy of TOTAL is updated here. fragment.totalCount keeps
                    // the first page's value, and OrderPageScrollListener compares against that.
                    listener.callback.fragment.session.setData(AppConstants.TOTAL, jsonObject.getString(AppConstants.TOTAL));
                    // drop the loading placeholder row
                    listener.callback.fragment.orders.remove(listener.callback.fragment.orders.size() - 1);
                    // After the removal the list size equals the removed row's index. With ten
                    // orders plus the placeholder (11 entries), index 10 is removed and position
                    // 10 is reported. If orders were empty, the remove call just before would
                    // throw IndexOutOfBoundsException, which the JSONException handler does not
                    // catch.
                    listener.callback.fragment.adapter.notifyItemRemoved(listener.callback.fragment.orders.size());
                    JSONArray array = new JSONObject(response).getJSONArray(AppConstants.DATA);
                    new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject orderTracker = array.getJSONObject(i);
                        if (orderTracker != null) {
                            JSONArray status = orderTracker.getJSONArray("status");
                            ArrayList<OrderTracker> TrackerList = new ArrayList<>();
                            // Left holding the order's last date and status pair, or null when the
                            // status array is empty, as in LoadCallback.
                            String Trackerdate = null, Trackerstatus = null;
                            for (int a = 0; a < status.length(); a++) {
                                JSONArray sta = status.getJSONArray(a);
                                Trackerdate = sta.getString(0);
                                Trackerstatus = sta.getString(1);
                                TrackerList.add(new OrderTracker(Trackerdate, Trackerstatus));
                            }
                            ArrayList<OrderTracker> items = new ArrayList<>();
                            JSONArray order_item = orderTracker.getJSONArray("items");
                            for (int j = 0; j < order_item.length(); j++) {
                                JSONObject jsonObject1 = order_item.getJSONObject(j);
                                // Unit price times QUANTITY. For example, PRICE "25" with
                                // DISCOUNTED_PRICE "0" and QUANTITY "2" gives 50.0, passed on as
                                // "50.0". Non-numeric values throw NumberFormatException, outside
                                // the JSONException handler.
                                double price;
                                // a discounted price of "0" means the regular price applies
                                if (jsonObject1.getString(AppConstants.DISCOUNTED_PRICE).equals("0"))
                                    price = Double.parseDouble(jsonObject1.getString(AppConstants.PRICE)) * Integer.parseInt(jsonObject1.getString(AppConstants.QUANTITY));
                                else
                                    price = Double.parseDouble(jsonObject1.getString(AppConstants.DISCOUNTED_PRICE)) * Integer.parseInt(jsonObject1.getString(AppConstants.QUANTITY));
                                JSONArray status1 = jsonObject1.getJSONArray("status");
                                ArrayList<OrderTracker> TrackerList1 = new ArrayList<>();
                                String Trackerdate1 = null, Trackerstatus1 = null;
                                for (int a = 0; a < status1.length(); a++) {
                                    JSONArray sta = status1.getJSONArray(a);
                                    Trackerdate1 = sta.getString(0);
                                    Trackerstatus1 = sta.getString(1);
                                    TrackerList1.add(new OrderTracker(Trackerdate1, Trackerstatus1));
                                }
                                // Same item shape as LoadCallback: the payment method comes from
                                // the parent order, and the price is the computed line total.
                                items.add(new OrderTracker(jsonObject1.getString(AppConstants.ID), jsonObject1.getString(AppConstants.PRODUCT_VARIANT_ID),
                                        jsonObject1.getString(AppConstants.ORDER_ID), jsonObject1.getString(AppConstants.QUANTITY),
                                        price + "", jsonObject1.getString(AppConstants.DISCOUNT),
                                        jsonObject1.getString(AppConstants.SUB_TOTAL), jsonObject1.getString(AppConstants.UNIT),
                                        jsonObject1.getString(AppConstants.IMAGE), jsonObject1.getString(AppConstants.NAME),
                                        jsonObject1.getString(AppConstants.MEASUREMENT), jsonObject1.getString(AppConstants.PRODUCT_ID),
                                        orderTracker.getString(AppConstants.PAYMENT_METHOD), jsonObject1.getString(AppConstants.ACTIVE_STATUS),
                                        jsonObject1.getString(AppConstants.DATE_ADDED), TrackerList1,
                                        jsonObject1.getString(AppConstants.CANCELABLE_STATUS), jsonObject1.getString(AppConstants.RETURN_STATUS),
                                        jsonObject1.getString(AppConstants.TILL_STATUS)));
                            }
                            // Added after the existing entries, so the new page follows the
                            // earlier pages in list order.
                            listener.callback.fragment.orders.add(new OrderTracker(orderTracker.getString(AppConstants.USER_NAME), orderTracker.getString(AppConstants.USER_ID),
                                    orderTracker.getString(AppConstants.ID), orderTracker.getString(AppConstants.DATE_ADDED),
                                    Trackerdate, Trackerstatus, TrackerList, orderTracker.getString(AppConstants.MOBILE),
                                    orderTracker.getString(AppConstants.DELIVERY_CHARGE), orderTracker.getString(AppConstants.PAYMENT_METHOD),
                                    orderTracker.getString(AppConstants.ADDRESS), orderTracker.getString(AppConstants.TOTAL),
                                    orderTracker.getString(AppConstants.FINAL_TOTAL), orderTracker.getString(AppConstants.TAX_AMOUNT),
                                    orderTracker.getString(AppConstants.TAX_PERCENT), orderTracker.getString(AppConstants.WALLET_BALANCE),
                                    orderTracker.getString(AppConstants.PROMO_DISCOUNT), orderTracker.getString(AppConstants.PROMO_CODE),
                                    orderTracker.getString(AppConstants.DISCOUNT), orderTracker.getString(AppConstants.DELIVERY_TIME),
                                    orderTracker.getString(AppConstants.ORDER_NOTE), items, orderTracker.getString(AppConstants.ACTIVE_STATUS)));
                        } else
                            break;
                    }
                    // A full redraw rather than a range insert, so every row rebinds, including
                    // rows already shown.
                    listener.callback.fragment.adapter.notifyDataSetChanged();
                    // The adapter and the listener are both reset only after all new rows are in
                    // the list.
                    listener.callback.fragment.adapter.setLoaded();
                    // Lets OrderPageScrollListener request the next page again.
                    listener.loading = false;
                }
            } catch (JSONException ignored) {
            }
        }
    }

}
