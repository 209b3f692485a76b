/*
 * Parses the server reply to the first-page order request sent by OrderListFragment5.loadOrders.
 * When the error flag is false, it sets the fragment's total count, converts each order with its
 * items and their status histories into OrderTracker objects, and appends them to fragment.orders.
 * An order missing a key is skipped without stopping the others. When the fragment's offset is 0,
 * it then builds the adapter and attaches a new PaginationScrollListener, which reaches the
 * fragment through this callback. A true error flag hides the list and shows the no-data text
 * instead.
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

class OrderResponseCallback implements ResponseCallback {
    /**
     * PaginationScrollListener and LoadMoreResponseCallback read this as callback.fragment, and it
     * is how they reach the fragment's state.
     */
    final OrderListFragment5 fragment;

    OrderResponseCallback(OrderListFragment5 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String json) {
        // A failed request changes nothing: the screen keeps its current adapter and no new scroll
        // listener is attached.
        if (success) {
            try {

                JSONObject jsonObject = new JSONObject(json);
                if (!jsonObject.getBoolean(AppConstants.KEY_ERROR)) {
                    // totalCount is the upper bound that PaginationScrollListener checks before
                    // asking for another page.
                    fragment.totalCount = Integer.parseInt(jsonObject.getString(AppConstants.KEY_TOTAL_COUNT));
                    fragment.session.setData(AppConstants.KEY_TOTAL_COUNT, String.valueOf(fragment.totalCount));

                    JSONArray jsonArray = new JSONObject(json).getJSONArray(AppConstants.KEY_ORDERS);

                    new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        if (object == null) break;
                        // The per-order try keeps one malformed order from aborting the page;
                        // orders parsed before and after it are still added.
                        try {
                        JSONArray jsonArrayStatus = object.getJSONArray("status");
                        ArrayList<OrderTracker> orderStatusList = new ArrayList<>();
                        String status = null, date = null;
                        // Each status entry is a two-element array, with the status text first and
                        // the date second. status and date end up holding the last pair, or null
                        // when the array is empty.
                        for (int j = 0; j < jsonArrayStatus.length(); j++) {
                            JSONArray obj = jsonArrayStatus.getJSONArray(j);
                            status = obj.getString(0);
                            date = obj.getString(1);
                            orderStatusList.add(new OrderTracker(status, date));
                        }

                        ArrayList<OrderTracker> orderTrackerList = new ArrayList<>();
                        JSONArray product = object.getJSONArray("items");

                        for (int j = 0; j < product.length(); j++) {
                            JSONObject object1 = product.getJSONObject(j);
                            double price;
                            // A discount of "0" means the price is used, and otherwise the
                            // discount is used. For example, price "120" with quantity "3" gives
                            // 360.0, and discount "100" with quantity "3" gives 300.0.
                            if (object1.getString(AppConstants.KEY_DISCOUNT).equals("0")) {
                                price = Double.parseDouble(object1.getString(AppConstants.KEY_PRICE)) * Integer.parseInt(object1.getString(AppConstants.KEY_QUANTITY));
                            } else {
                                price = Double.parseDouble(object1.getString(AppConstants.KEY_DISCOUNT)) * Integer.parseInt(object1.getString(AppConstants.KEY_QUANTITY));
                            }

                            JSONArray jsonArrayItemStatus = object1.getJSONArray("status");
                            ArrayList<OrderTracker> trackerList = new ArrayList<>();
                            for (int k = 0; k < jsonArrayItemStatus.length(); k++) {
                                JSONArray obj = jsonArrayItemStatus.getJSONArray(k);
                                String statusItem = obj.getString(0);
                                String dateItem = obj.getString(1);
                                trackerList.add(new OrderTracker(statusItem, dateItem));
                            }

                            // The item keeps its own status history, the order's customer name and
                            // the line price as text, such as "360.0".
                            OrderTracker trackerItem = new OrderTracker(
                                    object1.getString(AppConstants.KEY_ID)
                                    , object1.getString(AppConstants.KEY_ITEM_NAME)
                                    , object1.getString(AppConstants.KEY_ITEM_IMAGE)
                                    , object1.getString(AppConstants.KEY_QUANTITY)
                                    , String.valueOf(price)
                                    , object1.getString(AppConstants.KEY_TOTAL)
                                    , object1.getString(AppConstants.KEY_ITEM_SIZE)
                                    , object1.getString(AppConstants.KEY_BRAND)
                                    , object1.getString(AppConstants.KEY_IMAGE)
                                    , object1.getString(AppConstants.KEY_NAME)
                                    , object1.getString(AppConstants.KEY_DESCRIPTION)
                                    , object1.getString(AppConstants.KEY_SKU)
                                    , object.getString(AppConstants.KEY_CUSTOMER_NAME)
                                    , object1.getString(AppConstants.KEY_NOTE)
                                    , object1.getString(AppConstants.KEY_STORE_ID)
                                    , trackerList
                                    , object1.getString(AppConstants.KEY_ATTR1)
                                    , object1.getString(AppConstants.KEY_ATTR2)
                                    , object1.getString(AppConstants.KEY_ATTR3)
                            );
                            orderTrackerList.add(trackerItem);
                        }

                        // The latest status and date, the full history and the item list are
                        // combined into one order entry.
                        OrderTracker order = new OrderTracker(
                                object.getString(AppConstants.KEY_ORDER_ID)
                                , object.getString(AppConstants.KEY_USER_ID)
                                , object.getString(AppConstants.KEY_ID)
                                , object.getString(AppConstants.KEY_STORE_ID)
                                , status
                                , date
                                , orderStatusList
                                , object.getString(AppConstants.KEY_ORDER_DATE)
                                , object.getString(AppConstants.KEY_PAYMENT_METHOD)
                                , object.getString(AppConstants.KEY_CUSTOMER_NAME)
                                , object.getString(AppConstants.KEY_CUSTOMER_PHONE)
                                , object.getString(AppConstants.KEY_TOTAL_COUNT)
                                , object.getString(AppConstants.KEY_ADDRESS)
                                , object.getString(AppConstants.KEY_SHIPPING)
                                , object.getString(AppConstants.KEY_TAX)
                                , object.getString(AppConstants.KEY_CURRENCY)
                                , object.getString(AppConstants.KEY_COUPON)
                                , object.getString(AppConstants.KEY_DELIVERY)
                                , object.getString(AppConstants.KEY_TOTAL)
                                , object.getString(AppConstants.KEY_STATUS_TEXT)
                                , object.getString(AppConstants.KEY_ITEMS_COUNT)
                                , orderTrackerList
                                , object.getString(AppConstants.KEY_NOTE)
                        );

                        // The order is added only after every field has parsed, so a skipped order
                        // leaves no partial entry.
                        fragment.orders.add(order);
                        } catch (JSONException e) {
                            // An order missing an expected key is skipped.
                        }
                    }

                    // Only the first page creates the adapter and attaches the scroll listener;
                    // both callers of loadOrders reset offset to 0 first.
                    if (fragment.offset == 0) {
                        // The adapter is given fragment.orders itself, which is the same list that
                        // later pages are appended to and that the null loading row is added to.
                        fragment.adapter = new OrderAdapter(fragment.getContext(), fragment.activity, fragment.orders);
                        fragment.recyclerView.setAdapter(fragment.adapter);

                        // The new listener replaces any previous one, so its loading flag starts
                        // false after each refresh.
                        fragment.scrollView.setOnScrollChangeListener(new PaginationScrollListener(this));
                    }

                } else {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.noDataText.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
            }
        }
    }
}
