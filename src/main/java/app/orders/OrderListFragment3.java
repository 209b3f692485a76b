/*
 * Shows the orders of the user whose ID is in the session as a RecyclerView and loads them page by
 * page from the orders endpoint. onCreateView finds the views, resets the offset to 0 and calls
 * loadOrders. Its callback turns each JSON order into an OrderTracker with nested item and status
 * trackers. On the first page it also installs the adapter and a scroll listener. When the scroll
 * view reaches the bottom, that listener adds a null placeholder row, moves the shared offset on
 * by one page and requests that page. It then swaps the placeholder for the new orders, or rolls
 * the offset back if the request fails. A swipe refresh resets the offset and starts again from
 * the first page.
 */
package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.resources.LayoutResources;
import app.resources.ViewIds;
import app.cart.OrderAdapter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ResponseCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.OrderTracker;

/**
 * The fields are public and shared between loadOrders, the swipe listener and the anonymous scroll
 * and response callbacks, so they must all be assigned in onCreateView before the first request.
 */
public class OrderListFragment3 extends Fragment {

    /**
     * Built in onCreateView from the host activity; it supplies the user ID for every request and
     * receives the TOTAL string after each successful response.
     */
    public Session session;
    /**
     * Host activity captured in onCreateView and passed as the context to the layout manager, the
     * adapter and every request.
     */
    public Activity activity;
    /**
     * Inflated layout, kept so hideKeyboard can take a window token from it.
     */
    public View rootView;
    /**
     * Rows backing the adapter; loadOrders replaces it with a new list, and while a later page is
     * loading its last entry is a null placeholder.
     */
    public ArrayList<OrderTracker> orders;
    /**
     * Created only when a first page arrives, so it stays null until then.
     */
    public OrderAdapter adapter;
    public RecyclerView orderList;
    /**
     * total is the order count from the first page's response and caps paging; offset is the index
     * of the first order in the latest request, moved forward and back in steps of PAGE_SIZE.
     */
    public int total = 0, offset = 0;
    /**
     * Scroll container whose bottom edge triggers loading the next page.
     */
    public NestedScrollView scrollView;
    public ProgressBar progressBar;
    /**
     * Shown instead of the list when the first page reports an error or cannot be parsed.
     */
    public TextView emptyView;

    /**
     * Public no-argument constructor, which the fragment framework uses when it recreates the
     * fragment.
     */
    public OrderListFragment3() {
    }

    /**
     * Adds amount to the fragment's offset and returns the new value, so a negative amount rolls
     * it back; with a page size of 10, offset 20 and amount -10 give 10.
     */
    public static int addOffset(OrderListFragment3 fragment, int amount) {
        return fragment.offset += amount;
    }

    /**
     * Like the other static helpers here, it gives the anonymous callbacks access to a field
     * through an explicit fragment reference.
     */
    public static int getTotal(OrderListFragment3 fragment) {
        return fragment.total;
    }

    /**
     * Stores total on the fragment and returns the same value, so the call can sit inside an
     * expression.
     */
    public static int setTotal(OrderListFragment3 fragment, int total) {
        fragment.total = total;
        return total;
    }

    /**
     * Returns the scroll view found in onCreateView, or null before that.
     */
    public static NestedScrollView getScrollView(OrderListFragment3 fragment) {
        return fragment.scrollView;
    }

    public static int getOffset(OrderListFragment3 fragment) {
        return fragment.offset;
    }

    /**
     * Overwrites the offset and returns the value stored; called with 0 before each fresh load.
     */
    public static int setOffset(OrderListFragment3 fragment, int offset) {
        fragment.offset = offset;
        return offset;
    }

    /**
     * Requests the first page at the current offset and builds the list from the reply; the
     * callback parses each order, fills the orders list and, when the offset is 0, attaches the
     * adapter and the paging listener.
     */
    public void loadOrders() {
        // A fresh list means a refresh drops any rows, and any placeholder, left from earlier
        // pages.
        orders = new ArrayList<>();
        // A new layout manager is set on each call, so the list always scrolls vertically even
        // after a refresh.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        orderList.setLayoutManager(layoutManager);
        // The same five parameters are built again for each later page, differing only in the
        // offset value.
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_ORDERS, AppConstants.GET_VALUE);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.ORDER_FILTER, AppConstants.ORDER_FILTER_VALUE);
        // The offset goes as a decimal string, for example "0" for the first page.
        params.put(AppConstants.OFFSET, offset + "");
        params.put(AppConstants.LIMIT, AppConstants.PAGE_SIZE + "");

        // The callback gets a success flag and the raw response text; the final argument is true
        // here and false for later pages.
        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean status, String message) {
                // When the flag is false nothing is changed, so the list and the empty view keep
                // their current visibility.
                if (status) {
                    try {

                        JSONObject object = new JSONObject(message);
                        // A false ERROR flag means the page holds data; a true one drops to the
                        // empty view.
                        if (!object.getBoolean(AppConstants.ERROR)) {
                            // The TOTAL string must be a whole number, for example "37"; it is
                            // kept on the fragment and then copied back to the session as text.
                            total = Integer.parseInt(object.getString(AppConstants.TOTAL));
                            session.setData(AppConstants.TOTAL, String.valueOf(getTotal(OrderListFragment3.this)));
                            // The list is made visible before parsing, so a reply with an empty
                            // data array shows an empty list rather than the empty view.
                            orderList.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);


                            // Each element of DATA is one order with a "status" array and an
                            // "items" array.
                            JSONArray jsonArray = (new JSONObject(message)).getJSONArray(AppConstants.DATA);
                            new Gson();
                            OrderTracker tracker;
                            JSONArray tracking = null;
                            JSONArray orderStatus = null;
                            String status_code = null;
                            String status_value = null;
                            JSONObject order;
                            ArrayList<OrderTracker> order_tracker = null;
                            ArrayList<OrderTracker> orderItemTracker = null;
                            OrderTracker itemTracker;
                            // Orders are added in the order the server lists them, which becomes
                            // the row order in the list.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                order = jsonArray.getJSONObject(i);
                                if (order != null) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // Each status entry is itself an array whose first element is
                                    // a code and whose second is a value; after the loop
                                    // status_code and status_value hold the last entry, or stay
                                    // null if the array is empty.
                                    orderStatus = jsonObject.getJSONArray("status");
                                    status_code = null;
                                    status_value = null;
                                    order_tracker = new ArrayList<>();
                                    for (int k = 0; k < orderStatus.length(); k++) {
                                        tracking = orderStatus.getJSONArray(k);
                                        status_code = tracking.getString(0);
                                        status_value = tracking.getString(1);
                                        order_tracker.add(new OrderTracker(status_code, status_value));
                                    }

                                    // A new item list is made for each order so items never leak
                                    // from one order into the next.
                                    orderItemTracker = new ArrayList<>();
                                    JSONArray items = jsonObject.getJSONArray("items");
                                    for (int j = 0; j < items.length(); j++) {
                                        // The variable order is reused for the item here; the
                                        // parent order is still read through jsonObject.
                                        order = items.getJSONObject(j);
                                        double totalTaxAmnt;
                                        // Only the exact string "0" selects the regular price:
                                        // price "50", discounted "0", quantity "3" gives 150.0,
                                        // while discounted "40" gives 120.0. The result is stored
                                        // as text such as "120.0".
                                        if (order.getString(AppConstants.DISCOUNTED_PRICE).equals("0"))
                                            totalTaxAmnt = (Double.parseDouble(order.getString(AppConstants.PRICE)) * Integer.parseInt(order.getString(AppConstants.QUANTITY)));
                                        else {
                                            totalTaxAmnt = (Double.parseDouble(order.getString(AppConstants.DISCOUNTED_PRICE)) * Integer.parseInt(order.getString(AppConstants.QUANTITY)));
                                        }
                                        // Item statuses use the same two-element code and value
                                        // layout as order statuses.
                                        JSONArray tracking_array = order.getJSONArray("status");
                                        ArrayList<OrderTracker> itemStatus = new ArrayList<>();
                                        for (int q = 0; q < tracking_array.length(); q++) {
                                            tracking = tracking_array.getJSONArray(q);
                                            String status_code_item = tracking.getString(0);
                                            String status_value_item = tracking.getString(1);
                                            itemStatus.add(new OrderTracker(status_code_item, status_value_item));
                                        }

                                        // The payment method for each item is taken from its
                                        // parent order, since items do not carry their own.
                                        itemTracker = new OrderTracker(order.getString(AppConstants.ID), order.getString(AppConstants.PRODUCT_ID), order.getString(AppConstants.PRODUCT_VARIANT_ID), order.getString(AppConstants.QUANTITY),
                                                String.valueOf(totalTaxAmnt), order.getString(AppConstants.NAME),
                                                order.getString(AppConstants.MEASUREMENT), order.getString(AppConstants.UNIT),
                                                order.getString(AppConstants.IMAGE), order.getString(AppConstants.DISCOUNT),
                                                order.getString(AppConstants.SUB_TOTAL),
                                                order.getString(AppConstants.DELIVER_BY), jsonObject.getString(AppConstants.PAYMENT_METHOD),
                                                order.getString(AppConstants.ACTIVE_STATUS), order.getString(AppConstants.DATE_ADDED),
                                                itemStatus, order.getString(AppConstants.RETURN_STATUS),
                                                order.getString(AppConstants.CANCELABLE_STATUS),
                                                order.getString(AppConstants.TILL_STATUS));
                                        orderItemTracker.add(itemTracker);
                                    }
                                    // The order's current status is the last entry of its status
                                    // array, passed as the separate code and value next to the
                                    // full history.
                                    tracker = new OrderTracker(jsonObject.getString(AppConstants.USERNAME),
                                            jsonObject.getString(AppConstants.USER_ID), jsonObject.getString(AppConstants.ID), jsonObject.getString(AppConstants.DATE_ADDED),
                                            status_code, status_value, order_tracker, jsonObject.getString(AppConstants.MOBILE), jsonObject.getString(AppConstants.DELIVERY_CHARGE),
                                            jsonObject.getString(AppConstants.PAYMENT_METHOD), jsonObject.getString(AppConstants.ADDRESS), jsonObject.getString(AppConstants.TOTAL),
                                            jsonObject.getString(AppConstants.TAX_AMOUNT), jsonObject.getString(AppConstants.TAX_PERCENT), jsonObject.getString(AppConstants.WALLET_BALANCE),
                                            jsonObject.getString(AppConstants.PROMO_CODE), jsonObject.getString(AppConstants.PROMO_DISCOUNT), jsonObject.getString(AppConstants.FINAL_TOTAL),
                                            jsonObject.getString(AppConstants.NAME), jsonObject.getString(AppConstants.DELIVERY_TIME), jsonObject.getString(AppConstants.ORDER_NOTE),
                                            orderItemTracker, jsonObject.getString(AppConstants.ACTIVE_STATUS));
                                    // A missing key or a wrong type anywhere in an order throws
                                    // JSONException, which skips the rest of the page and shows
                                    // the empty view.
                                    orders.add(tracker);
                                }
                            }
                            // The adapter and the paging listener are only set up for the first page
                            if (getOffset(OrderListFragment3.this) == 0) {
                                // A refresh also comes through here, so the adapter and scroll
                                // listener are replaced, and the new listener starts with
                                // isLoading false.
                                adapter = new OrderAdapter(getContext(), activity, orders);
                                orderList.setAdapter(adapter);
                                getScrollView(OrderListFragment3.this).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                    // Guards against asking for a second page while one is still
                                    // pending; it lives in this listener, so each new listener
                                    // starts clear.
                                    private boolean isLoading;

                                    // Undoes the effects of a page request that did not succeed,
                                    // so the next scroll to the bottom asks for the same page
                                    // again.
                                    private void finishFailedPage() {
                                        // The placeholder is removed only if it is still the last
                                        // entry; otherwise only the loading flag is cleared.
                                        if (!orders.isEmpty() && orders.get(orders.size() - 1) == null) {
                                            orders.remove(orders.size() - 1);
                                            // After removal the size equals the removed row's
                                            // index: with 10 orders plus the placeholder, index 10
                                            // is removed and reported.
                                            adapter.notifyItemRemoved(orders.size());
                                            // Winds the offset back by one page, for example from
                                            // 10 to 0, so the next request repeats the page that
                                            // failed.
                                            addOffset(OrderListFragment3.this, -AppConstants.PAGE_SIZE);
                                        }
                                        isLoading = false;
                                    }

                                    @Override
                                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        // Fires only at the exact bottom: with content 2400 px
                                        // tall in a 1600 px viewport, only scrollY 800 qualifies.
                                        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                            LinearLayoutManager layoutManager = ((LinearLayoutManager) orderList.getLayoutManager());

                                            // Paging stops once the rows loaded reach the total
                                            // from the first page; for example 37 rows of 37 sends
                                            // no request.
                                            if (orders.size() < getTotal(OrderListFragment3.this)) {
                                                if (!isLoading) {
                                                    // Requires the last real order to be fully on
                                                    // screen; a null layout manager skips the request.
                                                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == orders.size() - 1) {
                                                        // A null entry stands for the loading row until the next page arrives
                                                        orders.add(null);
                                                        // Set before the request so further bottom scroll
                                                        // events are ignored until the reply comes back.
                                                        isLoading = true;
                                                        adapter.notifyItemInserted(orders.size() - 1);
                                                        // The offset moves on before the parameters are
                                                        // built, so with a page size of 10 the request after
                                                        // the first page asks for offset 10.
                                                        addOffset(OrderListFragment3.this, AppConstants.PAGE_SIZE);
                                                        Map<String, String> params = new HashMap<>();
                                                        params.put(AppConstants.GET_ORDERS, AppConstants.GET_VALUE);
                                                        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
                                                        params.put(AppConstants.ORDER_FILTER, AppConstants.ORDER_FILTER_VALUE);
                                                        params.put(AppConstants.OFFSET, getOffset(OrderListFragment3.this) + "");
                                                        params.put(AppConstants.LIMIT, AppConstants.PAGE_SIZE + "");
                                                        // The callback runs later; by then the placeholder
                                                        // is expected to be the last entry of orders.
                                                        AppUtils.sendRequest(new ResponseCallback() {
                                                            @Override
                                                            public void onResult(boolean status, String message) {
                                                                if (status) {
                                                                    try {
                                                                        JSONObject object = new JSONObject(message);
                                                                        // A true ERROR flag goes to finishFailedPage, which
                                                                        // removes the placeholder and rolls back the offset.
                                                                        if (!object.getBoolean(AppConstants.ERROR)) {
                                                                            // Only the session copy of the total is updated
                                                                            // here; the total field checked above keeps the
                                                                            // first page's value.
                                                                            session.setData(AppConstants.TOTAL, object.getString(AppConstants.TOTAL));
                                                                            // Drops the placeholder before appending, so the new
                                                                            // orders follow straight after the existing ones.
                                                                            orders.remove(orders.size() - 1);
                                                                            adapter.notifyItemRemoved(orders.size());
                                                                            JSONArray jsonArray = (new JSONObject(message)).getJSONArray(AppConstants.DATA);
                                                                            new Gson();
                                                                            OrderTracker tracker;
                                                                            JSONArray tracking = null;
                                                                            JSONArray orderStatus = null;
                                                                            String status_code = null;
                                                                            String status_value = null;
                                                                            JSONObject order;
                                                                            ArrayList<OrderTracker> order_tracker = null;
                                                                            ArrayList<OrderTracker> orderItemTracker = null;
                                                                            OrderTracker itemTracker;
                                                                            // Orders in this page are parsed exactly as on the
                                                                            // first page and added after the rows already shown.
                                                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                                                order = jsonArray.getJSONObject(i);
                                                                                if (order != null) {
                                                                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                                                    orderStatus = jsonObject.getJSONArray("status");
                                                                                    status_code = null;
                                                                                    status_value = null;
                                                                                    order_tracker = new ArrayList<>();
                                                                                    for (int k = 0; k < orderStatus.length(); k++) {
                                                                                        tracking = orderStatus.getJSONArray(k);
                                                                                        status_code = tracking.getString(0);
                                                                                        status_value = tracking.getString(1);
                                                                                        order_tracker.add(new OrderTracker(status_code, status_value));
                                                                                    }

                                                                                    orderItemTracker = new ArrayList<>();
                                                                                    JSONArray items = jsonObject.getJSONArray("items");
                                                                                    for (int j = 0; j < items.length(); j++) {
                                                                                        order = items.getJSONObject(j);
                                                                                        double totalTaxAmnt;
                                                                                        // Same pricing rule as the first page: the
                                                                                        // discounted price is used unless it is exactly "0".
                                                                                        if (order.getString(AppConstants.DISCOUNTED_PRICE).equals("0"))
                                                                                            totalTaxAmnt = (Double.parseDouble(order.getString(AppConstants.PRICE)) * Integer.parseInt(order.getString(AppConstants.QUANTITY)));
                                                                                        else {
                                                                                            totalTaxAmnt = (Double.parseDouble(order.getString(AppConstants.DISCOUNTED_PRICE)) * Integer.parseInt(order.getString(AppConstants.QUANTITY)));
                                                                                        }
                                                                                        JSONArray tracking_array = order.getJSONArray("status");
                                                                                        ArrayList<OrderTracker> itemStatus = new ArrayList<>();
                                                                                        for (int q = 0; q < tracking_array.length(); q++) {
                                                                                            tracking = tracking_array.getJSONArray(q);
                                                                                            String status_code_item = tracking.getString(0);
                                                                                            String status_value_item = tracking.getString(1);
                                                                                            itemStatus.add(new OrderTracker(status_code_item, status_value_item));
                                                                                        }

                                                                                        itemTracker = new OrderTracker(order.getString(AppConstants.ID), order.getString(AppConstants.PRODUCT_ID), order.getString(AppConstants.PRODUCT_VARIANT_ID), order.getString(AppConstants.QUANTITY),
                                                                                                String.valueOf(totalTaxAmnt), order.getString(AppConstants.NAME),
                                                                                                order.getString(AppConstants.MEASUREMENT), order.getString(AppConstants.UNIT),
                                                                                                order.getString(AppConstants.IMAGE), order.getString(AppConstants.DISCOUNT),
                                                                                                order.getString(AppConstants.SUB_TOTAL),
                                                                                                order.getString(AppConstants.DELIVER_BY), jsonObject.getString(AppConstants.PAYMENT_METHOD),
                                                                                                order.getString(AppConstants.ACTIVE_STATUS), order.getString(AppConstants.DATE_ADDED),
                                                                                                itemStatus, order.getString(AppConstants.RETURN_STATUS),
                                                                                                order.getString(AppConstants.CANCELABLE_STATUS),
                                                                                                order.getString(AppConstants.TILL_STATUS));
                                                                                        orderItemTracker.add(itemTracker);
                                                                                    }
                                                                                    tracker = new OrderTracker(jsonObject.getString(AppConstants.USERNAME),
                                                                                            jsonObject.getString(AppConstants.USER_ID), jsonObject.getString(AppConstants.ID), jsonObject.getString(AppConstants.DATE_ADDED),
                                                                                            status_code, status_value, order_tracker, jsonObject.getString(AppConstants.MOBILE), jsonObject.getString(AppConstants.DELIVERY_CHARGE),
                                                                                            jsonObject.getString(AppConstants.PAYMENT_METHOD), jsonObject.getString(AppConstants.ADDRESS), jsonObject.getString(AppConstants.TOTAL),
                                                                                            jsonObject.getString(AppConstants.TAX_AMOUNT), jsonObject.getString(AppConstants.TAX_PERCENT), jsonObject.getString(AppConstants.WALLET_BALANCE),
                                                                                            jsonObject.getString(AppConstants.PROMO_CODE), jsonObject.getString(AppConstants.PROMO_DISCOUNT), jsonObject.getString(AppConstants.FINAL_TOTAL),
                                                                                            jsonObject.getString(AppConstants.NAME), jsonObject.getString(AppConstants.DELIVERY_TIME), jsonObject.getString(AppConstants.ORDER_NOTE),
                                                                                            orderItemTracker, jsonObject.getString(AppConstants.ACTIVE_STATUS));
                                                                                    orders.add(tracker);
                                                                                }
                                                                            }
                                                                            // A full refresh notice covers all appended rows at
                                                                            // once, whatever their count.
                                                                            adapter.notifyDataSetChanged();
                                                                            adapter.setLoaded();
                                                                            // The loading flag is cleared here once the page
                                                                            // has been appended.
                                                                            isLoading = false;
                                                                        } else {
                                                                            // Every way this page can fail ends in
                                                                            // finishFailedPage, so the placeholder and offset
                                                                            // are always undone together.
                                                                            finishFailedPage();
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        // A malformed reply is treated like a server error:
                                                                        // the placeholder goes and the offset is rolled
                                                                        // back.
                                                                        finishFailedPage();
                                                                    }
                                                                } else {
                                                                    // A request that did not succeed leaves the list as
                                                                    // it was before the scroll, apart from the
                                                                    // placeholder being removed.
                                                                    finishFailedPage();
                                                                }
                                                            }
                                                        }, activity, AppConstants.ORDERS_URL, params, false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            // The empty view is shown when the server flags an error or the
                            // response cannot be read. An
                            // empty data array leaves the list visible with no rows.
                            orderList.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        orderList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, activity, AppConstants.ORDERS_URL, params, true);
    }

    /**
     * Any exception here is swallowed, for example when getActivity returns null on a detached
     * fragment, so onResume carries on.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Uses the root view's window token, so it depends on onCreateView having run first.
            inputMethodManager.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached here; the fragment framework adds the returned view to the
        // container.
        rootView = inflater.inflate(LayoutResources.fragment_order_list, container, false);
        activity = getActivity();
        // The session must exist before loadOrders, which reads the user ID from it.
        session = new Session(activity);
        progressBar = rootView.findViewById(ViewIds.progressbar);
        orderList = rootView.findViewById(ViewIds.recyclerView);
        scrollView = rootView.findViewById(ViewIds.scrollView);
        emptyView = rootView.findViewById(ViewIds.nodata);
        setHasOptionsMenu(true);
        final SwipeRefreshLayout swipeLayout = rootView.findViewById(ViewIds.swipeLayout);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryShop));
        swipeLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting the offset makes loadOrders take the first-page path again: a
                        // new list, adapter and scroll listener.
                        setOffset(OrderListFragment3.this, 0);
                        // The swipe spinner is hidden right away rather than when the reply
                        // arrives.
                        swipeLayout.setRefreshing(false);
                        loadOrders();
                    }
                }
        );
        // All views and the session are assigned above, so the first request's callback can use
        // them safely.
        setOffset(OrderListFragment3.this, 0);
        loadOrders();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so a keyboard left open by another screen is closed when the list
        // comes back.
        hideKeyboard();
    }
}
