/*
 * Parses the server's reply to the first orders request and fills the fragment's shared order
 * list. Each entry of DATA becomes one OrderTracker holding the order's totals, address, payment
 * fields and status history, plus a list of item-level OrderTrackers, each with its own status
 * history. On page 0 it also builds the OrderAdapter over fragment.orders and attaches
 * OrderPageScrollListener. The listener is handed this callback, which is how MoreOrdersCallback
 * later reaches the same fragment, list and adapter. An ERROR reply or malformed JSON hides the
 * list and shows the no-data text instead.
 */
package app.orders;

import android.view.View;

import app.cart.OrderAdapter;
import app.util.AppConstants;
import app.util.ResponseCallback;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.model.OrderTracker;

public class LoadCallback implements ResponseCallback {

    /**
     * Holds every piece of state this callback writes: orders, totalCount, adapter and the views.
     * OrderPageScrollListener reaches the same fragment through this field.
     */
    public final OrderListFragment6 fragment;

    public LoadCallback(OrderListFragment6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String response) {
        // When success is false nothing changes. The list keeps whatever it showed before.
        if (success) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.getBoolean(AppConstants.ERROR)) {
                    // TOTAL arrives as a string and is parsed as an int. A value that is not an
                    // integer throws NumberFormatException, which the JSONException handler below
                    // does not catch, so it leaves onResult.
                    fragment.totalCount = Integer.parseInt(jsonObject.getString(AppConstants.TOTAL));
                    fragment.session.setData(AppConstants.TOTAL, fragment.totalCount + "");
                    JSONArray array = new JSONObject(response).getJSONArray(AppConstants.DATA);
                    new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject orderTracker = array.getJSONObject(i);
                        if (orderTracker != null) {
                            JSONArray status = orderTracker.getJSONArray("status");
                            ArrayList<OrderTracker> TrackerList = new ArrayList<>();
                            // After the loop these two hold the last date and status pair of the
                            // order's status array, which is passed on as the order's current
                            // status. With an empty array both stay null.
                            String Trackerdate = null, Trackerstatus = null;
                            for (int a = 0; a < status.length(); a++) {
                                // Each status entry is itself a two-element array: index 0 is read
                                // as the date and index 1 as the status text.
                                JSONArray sta = status.getJSONArray(a);
                                Trackerdate = sta.getString(0);
                                Trackerstatus = sta.getString(1);
                                TrackerList.add(new OrderTracker(Trackerdate, Trackerstatus));
                            }
                            ArrayList<OrderTracker> items = new ArrayList<>();
                            JSONArray order_item = orderTracker.getJSONArray("items");
                            for (int j = 0; j < order_item.length(); j++) {
                                JSONObject jsonObject1 = order_item.getJSONObject(j);
                                // The line total is the chosen unit price times QUANTITY. For
                                // example, DISCOUNTED_PRICE "40" with QUANTITY "3" gives 120.0,
                                // passed on as the string "120.0". Only the exact string "0"
                                // selects PRICE, so "0.00" takes the discounted branch.
                                double price;
                                // a discounted price of "0" means the regular price applies
                                if (jsonObject1.getString(AppConstants.DISCOUNTED_PRICE).equals("0"))
                                    price = Double.parseDouble(jsonObject1.getString(AppConstants.PRICE)) * Integer.parseInt(jsonObject1.getString(AppConstants.QUANTITY));
                                else
                                    price = Double.parseDouble(jsonObject1.getString(AppConstants.DISCOUNTED_PRICE)) * Integer.parseInt(jsonObject1.getString(AppConstants.QUANTITY));
                                // Item-level status history, read with the same two-element layout
                                // as the order's history.
                                JSONArray status1 = jsonObject1.getJSONArray("status");
                                ArrayList<OrderTracker> TrackerList1 = new ArrayList<>();
                                String Trackerdate1 = null, Trackerstatus1 = null;
                                for (int a = 0; a < status1.length(); a++) {
                                    JSONArray sta = status1.getJSONArray(a);
                                    Trackerdate1 = sta.getString(0);
                                    Trackerstatus1 = sta.getString(1);
                                    TrackerList1.add(new OrderTracker(Trackerdate1, Trackerstatus1));
                                }
                                // Each item row takes PAYMENT_METHOD from the parent order object,
                                // not from the item. Its price argument is the computed line total
                                // rather than the raw PRICE field.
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
                            // Appended to fragment.orders. loadOrders has already replaced that
                            // list with a new empty one before this request, so entries do not
                            // pile up across refreshes.
                            fragment.orders.add(new OrderTracker(orderTracker.getString(AppConstants.USER_NAME), orderTracker.getString(AppConstants.USER_ID),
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
                    // Only page 0 creates the adapter and the scroll listener. The adapter is
                    // given fragment.orders, the same list MoreOrdersCallback later appends to.
                    // Nothing in this callback notifies an existing adapter when page is not 0.
                    if (fragment.page == 0) {
                        fragment.adapter = new OrderAdapter(fragment.getContext(), fragment.activity, fragment.orders);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                        // Passing this callback lets the listener, and through it
                        // MoreOrdersCallback, reach the fragment.
                        fragment.scrollView.setOnScrollChangeListener(new OrderPageScrollListener(this));
                    }

                } else {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.noDataText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException ignored) {
                // Orders parsed before the failing entry stay in fragment.orders, but the list is
                // hidden.
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.noDataText.setVisibility(View.VISIBLE);
            }
        }
    }

}
