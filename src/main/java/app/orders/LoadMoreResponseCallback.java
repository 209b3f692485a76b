/*
 * Handles the server reply for a further page of orders asked for by PaginationScrollListener,
 * reaching the fragment's list, adapter, session and offset through listener.callback.fragment.
 * When the reply's error flag is false, it saves the total count in the session, removes the null
 * loading row, and parses each order with its items and status history into OrderTracker objects.
 * It then appends those orders and refreshes the adapter. Any other outcome goes to the closing
 * block, which resets the adapter's loaded state and the listener's loading flag so that scrolling
 * can ask again.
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
 * A new instance is made for every page request, so the two local flags in onResult describe only
 * that one reply.
 */
class LoadMoreResponseCallback implements ResponseCallback {
    /**
     * Gives access to the fragment through listener.callback.fragment, and to the loading flag
     * that this callback has to clear.
     */
    private final PaginationScrollListener listener;
    LoadMoreResponseCallback(PaginationScrollListener listener){
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, String json) {
        // placeholderRemoved records that the null row is already gone, so the closing block must
        // not remove another entry; loaded records that the whole page was appended.
        boolean placeholderRemoved = false;
        boolean loaded = false;

        if (success) {
            try {

                JSONObject jsonObject = new JSONObject(json);
                // Only a reply whose error flag is false is parsed; a true flag goes straight to
                // the closing block with nothing removed yet.
                if (!jsonObject.getBoolean(AppConstants.KEY_ERROR)) {
                    // Only the session copy of the total count is updated here; the fragment's
                    // totalCount field, which PaginationScrollListener compares against, keeps the
                    // value from the first page.
                    listener.callback.fragment.session.setData(AppConstants.KEY_TOTAL_COUNT, jsonObject.getString(AppConstants.KEY_TOTAL_COUNT));


                    // drop the loading row added before the request
                    listener.callback.fragment.orders.remove(listener.callback.fragment.orders.size() - 1);
                    // After the last entry is removed, the list size equals the removed row's
                    // index: with ten orders plus the null row, index 10 is removed and position
                    // 10 is reported.
                    listener.callback.fragment.adapter.notifyItemRemoved(listener.callback.fragment.orders.size());
                    placeholderRemoved = true;

                    JSONArray jsonArray = new JSONObject(json).getJSONArray(AppConstants.KEY_ORDERS);

                    new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        if (object == null) break;
                        // Each status entry is a two-element array holding the status text and
                        // then the date. After the loop, status and date hold the last entry, or
                        // stay null when the array is empty.
                        JSONArray jsonArrayStatus = object.getJSONArray("status");
                        ArrayList<OrderTracker> orderStatusList = new ArrayList<>();
                        String status = null, date = null;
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
                            // The line price is the discount times the quantity, unless the
                            // discount is the string "0", in which case the regular price is used.
                            // For example, price "250", discount "0" and quantity "2" give 500.0,
                            // while discount "180" with the same quantity gives 360.0.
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

                            // Each item carries its own status history and the order's customer
                            // name, and the computed line price is stored as text, such as
                            // "500.0".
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

                        // The order combines the latest status and date from the loop above with
                        // the full history and the item list.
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

                        // Orders are appended after the existing ones, so earlier pages stay in
                        // place.
                        listener.callback.fragment.orders.add(order);
                    }
                    // The whole list is notified, since any number of rows, including none, may
                    // have been appended.
                    listener.callback.fragment.adapter.notifyDataSetChanged();
                    listener.callback.fragment.adapter.setLoaded();
                    // If the request fails, the error flag is set or parsing throws, this line is
                    // never reached. The block after the try then clears loading and drops the
                    // placeholder row, so further pages can still be requested.
                    listener.loading = false;
                    loaded = true;
                }

            } catch (JSONException e) {
            }
        }
        // Reached after a failed request, a true error flag or a JSONException; any rows appended
        // before an exception stay in the list.
        if (!loaded) {
            int last = listener.callback.fragment.orders.size() - 1;
            // Only a null entry at the end is removed, so a real order is never dropped here.
            if (!placeholderRemoved && last >= 0 && listener.callback.fragment.orders.get(last) == null) {
                // Nothing of the page was added, so the same page is asked for again.
                listener.callback.fragment.orders.remove(last);
                listener.callback.fragment.offset -= AppConstants.PAGE_SIZE;
            }
            // Resetting both flags lets the next scroll to the bottom start a new request.
            listener.callback.fragment.adapter.notifyDataSetChanged();
            listener.callback.fragment.adapter.setLoaded();
            listener.loading = false;
        }
    }
}
