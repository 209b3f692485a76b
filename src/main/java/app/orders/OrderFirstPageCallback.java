/*
 * Parses the first reply of the user's orders request into OrderTracker objects and shows them in
 * the fragment's list. Each order in the reply's orders array becomes one OrderTracker holding its
 * status history and one OrderTracker per item, and is appended to the fragment's orders list.
 * When the fragment is on page 0, it creates the OrderAdapter over that list and attaches a
 * ScrollListener built from this callback to the fragment's scroll view. A reply flagged as an
 * error, or one that fails to parse as JSON, hides the list and shows the fragment's empty view
 * instead.
 */
package app.orders;

import android.view.View;

import app.cart.OrderAdapter;
import app.util.AppConstants;
import app.util.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.model.OrderTracker;

public class OrderFirstPageCallback implements ResponseCallback {
    /**
     * The fragment whose orders list, adapter, views, page counters and session every step below
     * reads or writes.
     */
    public final OrderListFragment2 fragment;

    public OrderFirstPageCallback(OrderListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String response) {
        // When success is false nothing runs, so the list and empty view stay as they were.
        if (success) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getBoolean throws JSONException when the error key is missing or can't be read
                // as a boolean, which lands in the catch and shows the empty view.
                boolean error = jsonObject.getBoolean(AppConstants.KEY_ERROR);
                if (!error) {
                    // Total pages arrives as a string and is parsed to an int before being stored
                    // on the fragment; a non-numeric value throws NumberFormatException, which is
                    // not a JSONException, so the catch below does not take it.
                    OrderListFragment2.setTotalPages(fragment, Integer.parseInt(jsonObject.getString(AppConstants.KEY_TOTAL_PAGES)));

                    // The same count is saved to the session as text, for example 5 becomes "5".
                    fragment.session.setData(AppConstants.KEY_TOTAL_PAGES, OrderListFragment2.getTotalPages(fragment) + "");

                    jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.KEY_ORDERS);
                    JSONArray jsonArr;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i) == null)
                            break;

                        JSONObject orderObject = jsonArray.getJSONObject(i);

                        // The status array holds [date, status] pairs; after the loop, date and
                        // status keep the last pair, so [["d1","received"],["d2","shipped"]] gives
                        // "d2" and "shipped", and both stay null when the array is empty.
                        jsonArr = orderObject.getJSONArray("status");
                        String date = null, status = null;
                        ArrayList<OrderTracker> trackerHistory = new ArrayList<>();
                        for (int k = 0; k < jsonArr.length(); k++) {
                            JSONArray jsonArray2 = jsonArr.getJSONArray(k);
                            date = jsonArray2.getString(0);
                            status = jsonArray2.getString(1);
                            trackerHistory.add(new OrderTracker(date, status));
                        }

                        ArrayList<OrderTracker> items = new ArrayList<>();
                        double total = 0;
                        jsonArr = orderObject.getJSONArray("items");
                        for (int k = 0; k < jsonArr.length(); k++) {
                            JSONObject itemObject = jsonArr.getJSONObject(k);
                            // The total is worked out per item: offer price times quantity, or the
                            // plain price when the offer is exactly the string "0". With price
                            // "120", offer "100" and quantity "3" it is 300.0; with offer "0" it
                            // is 360.0, passed on as "360.0".
                            if (itemObject.getString(AppConstants.KEY_OFFER_PRICE).equals("0")) {
                                total = Double.parseDouble(itemObject.getString(AppConstants.KEY_PRICE)) * Integer.parseInt(itemObject.getString(AppConstants.KEY_QUANTITY));
                            } else {
                                total = Double.parseDouble(itemObject.getString(AppConstants.KEY_OFFER_PRICE)) * Integer.parseInt(itemObject.getString(AppConstants.KEY_QUANTITY));
                            }

                            JSONArray trackerArray = itemObject.getJSONArray("status");
                            ArrayList<OrderTracker> orderTracker = new ArrayList<>();
                            for (int j = 0; j < trackerArray.length(); j++) {
                                JSONArray tracker = trackerArray.getJSONArray(j);
                                String orderStatus = tracker.getString(0);
                                String orderDate = tracker.getString(1);
                                orderTracker.add(new OrderTracker(orderStatus, orderDate));
                            }
                            // Each getString throws JSONException when its key is missing, so one
                            // incomplete item sends the whole reply to the catch; orders appended
                            // before it stay in fragment.orders.
                            items.add(new OrderTracker(itemObject.getString(AppConstants.SESSION_USER_ID),
                                    itemObject.getString(AppConstants.KEY_ITEM_IMAGE),
                                    itemObject.getString(AppConstants.KEY_ITEM_SIZE),
                                    itemObject.getString(AppConstants.KEY_QUANTITY),
                                    total + "",
                                    itemObject.getString(AppConstants.KEY_PRODUCT_ID),
                                    itemObject.getString(AppConstants.KEY_ITEM_COLOR),
                                    itemObject.getString(AppConstants.KEY_ITEM_BRAND),
                                    itemObject.getString(AppConstants.KEY_ITEM_CODE),
                                    itemObject.getString(AppConstants.KEY_ITEM_DESCRIPTION),
                                    itemObject.getString(AppConstants.KEY_ITEM_TAX),
                                    itemObject.getString(AppConstants.KEY_ITEM_DATE),
                                    orderObject.getString(AppConstants.KEY_ORDER_DATE),
                                    itemObject.getString(AppConstants.KEY_ITEM_EXTRA),
                                    itemObject.getString(AppConstants.KEY_ADDRESS),
                                    orderTracker,
                                    itemObject.getString(AppConstants.KEY_ITEM_NOTE),
                                    itemObject.getString(AppConstants.KEY_ITEM_UNIT),
                                    itemObject.getString(AppConstants.KEY_ITEM_TOTAL)
                            ));
                        }

                        // The order's own tracker takes the last status pair from the history loop
                        // as its current date and status, next to the full history and the item
                        // list.
                        OrderTracker orderTracker = new OrderTracker(orderObject.getString(AppConstants.KEY_ORDER_ID),
                                orderObject.getString(AppConstants.KEY_USER_ID),
                                orderObject.getString(AppConstants.SESSION_USER_ID),
                                orderObject.getString(AppConstants.KEY_ADDRESS),
                                date,
                                status,
                                trackerHistory,
                                orderObject.getString(AppConstants.KEY_ORDER_AMOUNT),
                                orderObject.getString(AppConstants.KEY_ORDER_DISCOUNT),
                                orderObject.getString(AppConstants.KEY_ORDER_DATE),
                                orderObject.getString(AppConstants.KEY_ORDER_TAX),
                                orderObject.getString(AppConstants.KEY_TOTAL_PAGES),
                                orderObject.getString(AppConstants.KEY_ORDER_SHIPPING),
                                orderObject.getString(AppConstants.KEY_ORDER_NAME),
                                orderObject.getString(AppConstants.KEY_ORDER_PHONE),
                                orderObject.getString(AppConstants.KEY_ORDER_EMAIL),
                                orderObject.getString(AppConstants.KEY_ORDER_PAYMENT),
                                orderObject.getString(AppConstants.KEY_ORDER_STATUS_TEXT),
                                orderObject.getString(AppConstants.KEY_PRODUCT_ID),
                                orderObject.getString(AppConstants.KEY_ORDER_NOTE),
                                orderObject.getString(AppConstants.KEY_ORDER_TOTAL),
                                items,
                                orderObject.getString(AppConstants.KEY_ITEM_EXTRA)
                        );
                        // Orders are appended, so fragment.orders keeps whatever it held before
                        // this reply.
                        fragment.orders.add(orderTracker);
                    }

                    // Only on page 0 are the adapter and the scroll listener set up; on any other
                    // page orders are appended without touching the adapter here.
                    if (OrderListFragment2.getPage(fragment) == 0) {
                        fragment.adapter = new OrderAdapter(fragment.getContext(), fragment.activity, fragment.orders);
                        fragment.recyclerView.setAdapter(fragment.adapter);

                        OrderListFragment2.getScrollView(fragment).setOnScrollChangeListener(new ScrollListener(this));
                    }

                } else {
                    // The reply flagged an error, so the list is hidden and the empty view shown.
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.noDataView.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                // A parse failure shows the same empty view as an error reply.
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.noDataView.setVisibility(View.VISIBLE);
            }
        }
    }
}
