/*
 * Handles the reply to a later page of the user's orders, working on the fragment reached through
 * the ScrollListener's initialCallback. On a reply without an error, it drops the loading
 * placeholder at the end of the orders list, parses each order and its items the same way as the
 * first page, and appends them. Then it refreshes the adapter, calls its setLoaded and sets the
 * listener's loading flag to false. A failed request, an error reply or a JSON failure skip those
 * final steps.
 */
package app.orders;

import app.util.AppConstants;
import app.util.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.model.OrderTracker;

import com.google.gson.Gson;

public class OrderNextPageCallback implements ResponseCallback {
    /**
     * The listener that asked for this page: its initialCallback.fragment is the fragment that
     * gets updated, and its loading flag is cleared at the end.
     */
    public final ScrollListener scrollListener;

    public OrderNextPageCallback(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onResult(boolean success, String response) {
        // With success false nothing runs, so the placeholder row stays and loading is not cleared
        // here.
        if (success) {
            // A JSONException is swallowed with no view change, and loading stays set.
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean error = jsonObject.getBoolean(AppConstants.KEY_ERROR);
                if (!error) {

                    // Total pages is stored in the session as the raw string; unlike the first
                    // page, it is neither parsed nor set on the fragment.
                    scrollListener.initialCallback.fragment.session.setData(AppConstants.KEY_TOTAL_PAGES,
                            jsonObject.getString(AppConstants.KEY_TOTAL_PAGES));

                    // Removes the last row, which must be the null placeholder added before this
                    // page was requested; the list must not be empty, and if the last row is a
                    // real order, that order is lost.
                    scrollListener.initialCallback.fragment.orders.remove(scrollListener.initialCallback.fragment.orders.size() - 1);
                    // Called after the removal, so size() equals the removed row's index: with 11
                    // rows and the placeholder at 10, size becomes 10 and position 10 is reported
                    // as removed.
                    scrollListener.initialCallback.fragment.adapter.notifyItemRemoved(scrollListener.initialCallback.fragment.orders.size());

                    jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.KEY_ORDERS);
                    new Gson();
                    JSONArray jsonArr;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i) == null)
                            break;

                        JSONObject orderObject = jsonArray.getJSONObject(i);

                        // Each status pair is [date, status]; date and status end up holding the
                        // last pair, or null for an empty array.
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
                            // Per-item total: offer price times quantity, or the price when the
                            // offer is exactly "0"; for example, price "50", offer "0" and
                            // quantity "2" give 100.0.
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
                            // A missing key throws JSONException here; by then the placeholder is
                            // already removed and earlier orders of this page are appended, yet
                            // the adapter is not notified.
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

                        // The order's tracker gets the last status pair as its current date and
                        // status, next to the full history and the items.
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
                        // New orders go after those already shown, keeping earlier pages in place.
                        scrollListener.initialCallback.fragment.orders.add(orderTracker);
                    }

                    // The whole list is redrawn, which covers every row appended in the loop.
                    scrollListener.initialCallback.fragment.adapter.notifyDataSetChanged();
                    scrollListener.initialCallback.fragment.adapter.setLoaded();
                    // Clearing loading only after a fully parsed page lets the next bottom scroll
                    // request another page.
                    ScrollListener.setLoading(scrollListener, false);
                }
            } catch (JSONException e) {
            }
        }
    }
}
