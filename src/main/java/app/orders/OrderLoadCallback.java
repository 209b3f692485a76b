/*
 * Parses the reply to a loadOrders request and fills the fragment's orders list with it. Each
 * entry of the DATA array becomes an OrderTracker that holds the order's status history and its
 * items. Each item carries its own status history and a computed line total. After a successful
 * first page it shows the list, builds a new OrderAdapter over the shared list and attaches a new
 * OrderScrollListener, which keeps this callback so it can reach the fragment for later pages. An
 * error flag or a malformed reply hides the list and shows the empty-data view.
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

/**
 * Holds the fragment so that this callback and the OrderScrollListener it creates work on one
 * shared set of list state.
 */
public class OrderLoadCallback implements ResponseCallback {
    public final OrderListFragment fragment;

    public OrderLoadCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean result, String response) {
        // When the request itself fails, nothing is changed and the views keep whatever they
        // showed.
        if (result) {
            JSONObject jsonObj = null, obj;
            try {
                jsonObj = new JSONObject(response);
                boolean error = jsonObj.getBoolean(AppConstants.ERROR);
                if (!error) {
                    // TOTAL arrives as a string, so it is parsed. The scroll listener later stops
                    // asking for pages once orders.size() reaches this count.
                    fragment.totalCount = Integer.parseInt(jsonObj.getString(AppConstants.TOTAL));

                    // The same total is also kept in the session under TOTAL.
                    fragment.session.setData(AppConstants.TOTAL, String.valueOf(fragment.totalCount));

                    // The response is parsed a second time here, giving the same content as
                    // jsonObj.
                    JSONArray array = new JSONObject(response).getJSONArray(AppConstants.DATA);

                    for (int i = 0; i < array.length(); i++) {
                        obj = array.getJSONObject(i);
                        if (obj != null) {
                            //order status data
                            JSONArray orderstatusarray = obj.getJSONArray("status");

                            ArrayList<OrderTracker> orders = new ArrayList<>();
                            // After the loop these hold the last entry's name and date, which
                            // become the order's current status. They stay null when the status
                            // array is empty.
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

                                // The line total is the discounted price times the quantity,
                                // unless the discounted price is exactly the text "0", in which
                                // case the regular price is used. For example, price "50",
                                // discounted price "0" and quantity "3" give 150.0, stored as
                                // "150.0". A discounted price of "40" would give 120.0 instead.
                                double subtotal = 0;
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

                                // The payment method is read from the enclosing order, so every
                                // item of one order gets the same value. All other fields come
                                // from the item itself.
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

                            // Appended to the list that loadOrders created. A missing key throws
                            // JSONException and jumps to the catch, but orders added before that
                            // point stay in the list.
                            fragment.orders.add(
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
                    // loadOrders only sends requests with currentPage at 0, so this branch runs on
                    // each first load and refresh. It replaces both the adapter and the scroll
                    // listener, and the new listener starts with isLoading false.
                    if (fragment.currentPage == 0) {
                        fragment.orderRecycler.setVisibility(View.VISIBLE);
                        fragment.noDataView.setVisibility(View.GONE);
                        fragment.adapter = new OrderAdapter(fragment.getContext(), fragment.activity, fragment.orders);
                        fragment.orderRecycler.setAdapter(fragment.adapter);

                        fragment.scrollView.setOnScrollChangeListener(new OrderScrollListener(OrderLoadCallback.this));
                    }
                } else {
                    // The server's error flag is treated as an empty result.
                    fragment.orderRecycler.setVisibility(View.GONE);
                    fragment.noDataView.setVisibility(View.VISIBLE);
                }
            } catch (JSONException ignored) {
                // A missing key or a non-JSON body shows the empty view, even when some orders
                // were already added to the list.
                fragment.orderRecycler.setVisibility(View.GONE);
                fragment.noDataView.setVisibility(View.VISIBLE);
            }
        }
    }
}
