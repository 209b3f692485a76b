/*
 * Shows the signed-in user's orders as a paged list, fetching them from the order endpoint in
 * pages of AppConstants.LOAD_ITEM_LIMIT. onCreateView binds the views and calls loadOrders, which
 * sends the first request with a fresh orders list. InitialResponse parses that reply into
 * OrderTracker objects, builds the adapter and attaches a ScrollListener. When the user reaches
 * the bottom, ScrollListener requests the next offset and LoadMoreResponse appends the results to
 * the same list. A swipe refresh resets the offset and starts over, and any reply meant for the
 * replaced list is then ignored.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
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

import app.shop.main.R;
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
 * Fragment state is held in public fields that the nested callback classes read and write through
 * an explicit fragment reference, so the parsing code and the scroll code share one orders list,
 * one adapter and one paging offset.
 */
public class OrderListFragment4 extends Fragment {

    public RecyclerView orderList;
    /**
     * List shared with the adapter; while a further page is loading its last entry is a null
     * placeholder, so its size is then one more than the number of real orders.
     */
    public ArrayList<OrderTracker> orders;
    public View rootView;
    public Activity activity;
    public ProgressBar progressBar;
    public OrderAdapter adapter;
    public Session session;
    public NestedScrollView scrollView;
    public TextView emptyView;

    /**
     * Holds a row offset, not a page number: it advances by LOAD_ITEM_LIMIT per request and is
     * sent as the OFFSET parameter.
     */
    public int pageIndex = 0;
    /**
     * Order count reported by the first response; the scroll listener stops asking for pages once
     * the list holds this many entries.
     */
    public int total = 0;

    public OrderListFragment4() {
        // Required empty public constructor
    }

    /**
     * Starts a full reload: a new list replaces the old one, so a LoadMoreResponse still in flight
     * no longer matches and drops its result. It assumes onCreateView has already set activity,
     * session and orderList.
     */
    public void loadOrders() {
        orders = new ArrayList<>();
        // A new layout manager is attached on each reload, and the scroll listener later reads it
        // back from the RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        orderList.setLayoutManager(linearLayoutManager);

        Map<String, String> map = new HashMap<>();
        map.put(AppConstants.ACCESS_KEY, AppConstants.ACCESS_KEY_VALUE);
        map.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        map.put(AppConstants.GET_ORDERS, AppConstants.GET_ORDERS_VALUE);
        // With pageIndex 0 this asks for the first LOAD_ITEM_LIMIT orders, starting at row 0.
        map.put(AppConstants.OFFSET, pageIndex + "");
        map.put(AppConstants.LIMIT, AppConstants.LOAD_ITEM_LIMIT + "");

        ResponseCallback callback = new InitialResponse(this);
        // The reply arrives through InitialResponse.onResult; nothing in the list changes until
        // then.
        AppUtils.sendRequest(callback, activity, AppConstants.ORDER_PROCESS_URL, map, true);
    }

    /**
     * Handles the first page. As an inner class it also reaches the enclosing fragment implicitly,
     * which is the same instance as its fragment field because loadOrders passes this.
     */
    public class InitialResponse implements ResponseCallback {
        private final OrderListFragment4 fragment;

        public InitialResponse(OrderListFragment4 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(boolean isSuccess, String responseString) {
            // A failed request leaves the views untouched, so the list keeps whatever it showed
            // before.
            if (isSuccess) {
                try {
                    JSONObject object = new JSONObject(responseString);

                    if (!object.getBoolean(AppConstants.ERROR)) {
                        // The total is read as a string and parsed, then mirrored into the session
                        // under the same key so other screens can read it.
                        fragment.total = Integer.parseInt(object.getString(AppConstants.TOTAL));
                        fragment.session.setData(AppConstants.TOTAL, fragment.total + "");

                        JSONObject jsonObject = new JSONObject(responseString);
                        JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.DATA);
                        Gson jsonConverter = new Gson();

                        int i = 0;
                        // Walks each order object in the data array in order, appending one
                        // OrderTracker per order to fragment.orders.
                        while (i < jsonArray.length() && jsonArray.getJSONObject(i) != null) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            JSONArray trackerArray = object1.getJSONArray("status");
                            ArrayList<OrderTracker> trackerList = new ArrayList<>();
                            // After the loop these hold the last status pair of the order, or stay
                            // null when the status array is empty, and are passed to the
                            // order-level tracker below.
                            String s1 = null, s2 = null;
                            for (int j = 0; j < trackerArray.length(); j++) {
                                // Each status entry is itself a JSON array whose first two
                                // elements are read as strings to make a two-field OrderTracker.
                                JSONArray array = trackerArray.getJSONArray(j);
                                s1 = array.getString(0);
                                s2 = array.getString(1);
                                trackerList.add(new OrderTracker(s1, s2));
                            }

                            ArrayList<OrderTracker> list = new ArrayList<>();

                            JSONArray jsonArray1 = object1.getJSONArray("items");

                            for (int k = 0; k < jsonArray1.length(); k++) {
                                JSONObject itemObject = jsonArray1.getJSONObject(k);

                                double amount = 0D;
                                // The line amount is the unit price times the quantity, using the
                                // plain price only when the discounted price is exactly the string
                                // "0". For example, discounted "0", price "50", quantity "3" gives
                                // 150.0; discounted "45", quantity "2" gives 90.0. The result is
                                // stored as text, such as "150.0".
                                if (itemObject.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                    amount = Double.parseDouble(itemObject.getString(AppConstants.PRICE)) * Integer.parseInt(itemObject.getString(AppConstants.QUANTITY));
                                } else {
                                    amount = Double.parseDouble(itemObject.getString(AppConstants.DISCOUNTED_PRICE)) * Integer.parseInt(itemObject.getString(AppConstants.QUANTITY));
                                }

                                // Each item carries its own status history, parsed the same way as
                                // the order's history.
                                JSONArray trackerArray1 = itemObject.getJSONArray("status");
                                ArrayList<OrderTracker> trackerList1 = new ArrayList<>();
                                for (int p = 0; p < trackerArray1.length(); p++) {
                                    JSONArray array2 = trackerArray1.getJSONArray(p);
                                    String a = array2.getString(0);
                                    String b = array2.getString(1);
                                    trackerList1.add(new OrderTracker(a, b));
                                }

                                // The item tracker takes its date from the parent order object,
                                // not from the item.
                                list.add(new OrderTracker(
                                        itemObject.getString(AppConstants.ID),
                                        itemObject.getString(AppConstants.PRODUCT_VARIANT_ID),
                                        itemObject.getString(AppConstants.NAME),
                                        itemObject.getString(AppConstants.QUANTITY),
                                        amount + "",
                                        itemObject.getString(AppConstants.DISCOUNT),
                                        itemObject.getString(AppConstants.MEASUREMENT),
                                        itemObject.getString(AppConstants.UNIT),
                                        itemObject.getString(AppConstants.IMAGE),
                                        itemObject.getString(AppConstants.PRODUCT_ID),
                                        itemObject.getString(AppConstants.ITEM_TAX),
                                        itemObject.getString(AppConstants.SERVE_FOR),
                                        object1.getString(AppConstants.DATE_ADDED),
                                        itemObject.getString(AppConstants.ACTIVE_STATUS),
                                        itemObject.getString(AppConstants.ORDER_ID), trackerList1,
                                        itemObject.getString(AppConstants.IS_CANCELABLE), itemObject.getString(AppConstants.IS_RETURNABLE),
                                        itemObject.getString(AppConstants.CANCELABLE_STATUS)
                                ));
                            }

                            // Order-level tracker that bundles the status history, the parsed item
                            // list and the order's own fields into one list entry.
                            OrderTracker tracker = new OrderTracker(
                                    object1.getString(AppConstants.USER_NAME),
                                    object1.getString(AppConstants.USER_ID),
                                    object1.getString(AppConstants.ID),
                                    object1.getString(AppConstants.ORDER_ID),
                                    s1, s2, trackerList,
                                    object1.getString(AppConstants.MOBILE),
                                    object1.getString(AppConstants.DELIVERY_CHARGE),
                                    object1.getString(AppConstants.DATE_ADDED),
                                    object1.getString(AppConstants.TAX_AMOUNT),
                                    object1.getString(AppConstants.TOTAL),
                                    object1.getString(AppConstants.FINAL_TOTAL),
                                    object1.getString(AppConstants.PAYMENT_METHOD),
                                    object1.getString(AppConstants.ADDRESS),
                                    object1.getString(AppConstants.DELIVERY_TIME),
                                    object1.getString(AppConstants.WALLET_BALANCE),
                                    object1.getString(AppConstants.PROMO_CODE),
                                    object1.getString(AppConstants.DISCOUNT),
                                    object1.getString(AppConstants.PROMO_DISCOUNT),
                                    object1.getString(AppConstants.TAX_PERCENT),
                                    list,
                                    object1.getString(AppConstants.ACTIVE_STATUS)
                            );

                            fragment.orders.add(tracker);
                            i++;
                        }

                        // Only the first page creates the adapter and the scroll listener; both
                        // callers in this class reset pageIndex to 0 before loadOrders, so this
                        // branch runs on the initial load and on each refresh.
                        if (fragment.pageIndex == 0) {
                            fragment.orderList.setVisibility(View.VISIBLE);
                            fragment.emptyView.setVisibility(View.GONE);
                            // getContext here resolves to the enclosing fragment; the adapter
                            // receives the same list object that later pages append to.
                            fragment.adapter = new OrderAdapter(getContext(), fragment.activity, fragment.orders);
                            fragment.orderList.setAdapter(fragment.adapter);

                            // Load further pages when the list is scrolled to its end
                            fragment.scrollView.setOnScrollChangeListener(new ScrollListener(this));
                        }
                    } else {
                        // When the server reports an error the list is hidden and the no-data view
                        // is shown in its place.
                        fragment.orderList.setVisibility(View.GONE);
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException ignored) {
                }
            }
        }

        /**
         * Triggers loading of further pages. A refresh installs a new listener, so each listener's
         * loading flag covers only its own requests.
         */
        public class ScrollListener implements NestedScrollView.OnScrollChangeListener {
            public boolean loading;
            private final InitialResponse initialResponse;

            public ScrollListener(InitialResponse initialResponse) {
                this.initialResponse = initialResponse;
            }

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the exact bottom: with a content height of 2400 and a viewport of
                // 1600, that is scrollY 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) initialResponse.fragment.orderList.getLayoutManager();
                    // Stops paging once the list holds the reported total; since the placeholder
                    // counts toward the size, the check works together with the loading flag.
                    if (initialResponse.fragment.orders.size() < initialResponse.fragment.total) {
                        if (!loading) {
                            // The last fully visible row must be the last entry, so a bottom
                            // reached while rows are still partly hidden sends no request.
                            if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == initialResponse.fragment.orders.size() - 1) {
                                //bottom of list: request the next page
                                initialResponse.fragment.orders.add(null);
                                // The placeholder is inserted before the request so the adapter
                                // can show a loading row at the end.
                                initialResponse.fragment.adapter.notifyItemInserted(initialResponse.fragment.orders.size() - 1);

                                // For example, with a limit of 10 the offsets sent are 0, then 10,
                                // then 20.
                                initialResponse.fragment.pageIndex = initialResponse.fragment.pageIndex + AppConstants.LOAD_ITEM_LIMIT;

                                Map<String, String> map = new HashMap<>();
                                map.put(AppConstants.ACCESS_KEY, AppConstants.ACCESS_KEY_VALUE);
                                map.put(AppConstants.USER_ID, initialResponse.fragment.session.getData(AppConstants.ID));
                                map.put(AppConstants.GET_ORDERS, AppConstants.GET_ORDERS_VALUE);
                                map.put(AppConstants.OFFSET, initialResponse.fragment.pageIndex + "");
                                map.put(AppConstants.LIMIT, AppConstants.LOAD_ITEM_LIMIT + "");

                                // loading is set only when a request is sent. Only a
                                // successful LoadMoreResponse clears it.
                                loading = true;
                                // The request matches the initial one apart from the advanced
                                // offset and the final flag passed to sendRequest.
                                ResponseCallback callback = new LoadMoreResponse(this);
                                AppUtils.sendRequest(callback, initialResponse.fragment.activity, AppConstants.ORDER_PROCESS_URL, map, false);
                            }
                        }
                    }
                }
            }

            /**
             * Appends one further page to the list that was current when its request was sent.
             */
            public class LoadMoreResponse implements ResponseCallback {
                private final ScrollListener scrollListener;
                private final ArrayList<OrderTracker> requestOrders;

                public LoadMoreResponse(ScrollListener scrollListener) {
                    this.scrollListener = scrollListener;
                    // Keeps a reference to the list as it was at request time; the identity check
                    // in onResult compares against it, so a reload made with loadOrders discards
                    // stale pages.
                    this.requestOrders = scrollListener.initialResponse.fragment.orders;
                }

                @Override
                public void onResult(boolean isSuccess, String responseString) {
                    // A response for a list that a refresh has since replaced is ignored.
                    if (isSuccess && requestOrders == scrollListener.initialResponse.fragment.orders) {
                        try {
                            JSONObject object = new JSONObject(responseString);
                            if (!object.getBoolean(AppConstants.ERROR)) {
                                // Only the session copy of the total is updated here;
                                // fragment.total keeps the value from the first page.
                                scrollListener.initialResponse.fragment.session.setData(AppConstants.TOTAL, object.getString(AppConstants.TOTAL));

                                // Drop the loading placeholder added before the request
                                scrollListener.initialResponse.fragment.orders.remove(scrollListener.initialResponse.fragment.orders.size() - 1);
                                // After the removal the size equals the placeholder's old index:
                                // 10 orders plus the placeholder make 11, removal leaves 10, and
                                // row 10 is reported as removed.
                                int scrollPosition = scrollListener.initialResponse.fragment.orders.size();
                                scrollListener.initialResponse.fragment.adapter.notifyItemRemoved(scrollPosition);

                                JSONArray jsonArray = new JSONObject(responseString).getJSONArray(AppConstants.DATA);
                                Gson jsonConverter = new Gson();

                                int i = 0;
                                // Parses each order exactly as InitialResponse does, including the
                                // item amounts and status histories, and appends it after the
                                // existing entries.
                                while (i < jsonArray.length() && jsonArray.getJSONObject(i) != null) {
                                    JSONObject object1 = jsonArray.getJSONObject(i);
                                    JSONArray trackerArray = object1.getJSONArray("status");
                                    ArrayList<OrderTracker> trackerList = new ArrayList<>();
                                    String s1 = null, s2 = null;
                                    for (int j = 0; j < trackerArray.length(); j++) {
                                        JSONArray array = trackerArray.getJSONArray(j);
                                        s1 = array.getString(0);
                                        s2 = array.getString(1);
                                        trackerList.add(new OrderTracker(s1, s2));
                                    }

                                    ArrayList<OrderTracker> list = new ArrayList<>();

                                    JSONArray jsonArray1 = object1.getJSONArray("items");
                                    for (int k = 0; k < jsonArray1.length(); k++) {
                                        JSONObject itemObject = jsonArray1.getJSONObject(k);

                                        double amount = 0D;
                                        // Same rule as the first page: the plain price is used
                                        // only when the discounted price is "0".
                                        if (itemObject.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                            amount = Double.parseDouble(itemObject.getString(AppConstants.PRICE)) * Integer.parseInt(itemObject.getString(AppConstants.QUANTITY));
                                        } else {
                                            amount = Double.parseDouble(itemObject.getString(AppConstants.DISCOUNTED_PRICE)) * Integer.parseInt(itemObject.getString(AppConstants.QUANTITY));
                                        }

                                        JSONArray trackerArray1 = itemObject.getJSONArray("status");
                                        ArrayList<OrderTracker> trackerList1 = new ArrayList<>();
                                        for (int p = 0; p < trackerArray1.length(); p++) {
                                            JSONArray array2 = trackerArray1.getJSONArray(p);
                                            String a = array2.getString(0);
                                            String b = array2.getString(1);
                                            trackerList1.add(new OrderTracker(a, b));
                                        }

                                        // The item date again comes from the parent order object.
                                        list.add(new OrderTracker(
                                                itemObject.getString(AppConstants.ID),
                                                itemObject.getString(AppConstants.PRODUCT_VARIANT_ID),
                                                itemObject.getString(AppConstants.NAME),
                                                itemObject.getString(AppConstants.QUANTITY),
                                                amount + "",
                                                itemObject.getString(AppConstants.DISCOUNT),
                                                itemObject.getString(AppConstants.MEASUREMENT),
                                                itemObject.getString(AppConstants.UNIT),
                                                itemObject.getString(AppConstants.IMAGE),
                                                itemObject.getString(AppConstants.PRODUCT_ID),
                                                itemObject.getString(AppConstants.ITEM_TAX),
                                                itemObject.getString(AppConstants.SERVE_FOR),
                                                object1.getString(AppConstants.DATE_ADDED),
                                                itemObject.getString(AppConstants.ACTIVE_STATUS),
                                                itemObject.getString(AppConstants.ORDER_ID), trackerList1,
                                                itemObject.getString(AppConstants.IS_CANCELABLE), itemObject.getString(AppConstants.IS_RETURNABLE),
                                                itemObject.getString(AppConstants.CANCELABLE_STATUS)
                                        ));
                                    }

                                    // Order-level tracker built from the same fields as on the
                                    // first page.
                                    OrderTracker tracker = new OrderTracker(
                                            object1.getString(AppConstants.USER_NAME),
                                            object1.getString(AppConstants.USER_ID),
                                            object1.getString(AppConstants.ID),
                                            object1.getString(AppConstants.ORDER_ID),
                                            s1, s2, trackerList,
                                            object1.getString(AppConstants.MOBILE),
                                            object1.getString(AppConstants.DELIVERY_CHARGE),
                                            object1.getString(AppConstants.DATE_ADDED),
                                            object1.getString(AppConstants.TAX_AMOUNT),
                                            object1.getString(AppConstants.TOTAL),
                                            object1.getString(AppConstants.FINAL_TOTAL),
                                            object1.getString(AppConstants.PAYMENT_METHOD),
                                            object1.getString(AppConstants.ADDRESS),
                                            object1.getString(AppConstants.DELIVERY_TIME),
                                            object1.getString(AppConstants.WALLET_BALANCE),
                                            object1.getString(AppConstants.PROMO_CODE),
                                            object1.getString(AppConstants.DISCOUNT),
                                            object1.getString(AppConstants.PROMO_DISCOUNT),
                                            object1.getString(AppConstants.TAX_PERCENT),
                                            list,
                                            object1.getString(AppConstants.ACTIVE_STATUS)
                                    );

                                    scrollListener.initialResponse.fragment.orders.add(tracker);
                                    i++;
                                }

                                // The whole list is redrawn rather than only the newly inserted
                                // range.
                                scrollListener.initialResponse.fragment.adapter.notifyDataSetChanged();
                                scrollListener.initialResponse.fragment.adapter.setLoaded();
                                // Clearing the flag lets the next bottom reach request the page
                                // after this one.
                                scrollListener.loading = false;
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Any failure while hiding the keyboard is swallowed, for example when getActivity returns
     * null because the fragment is detached.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the root view's window token, so onCreateView must have run first.
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception ignored) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the view itself, hence attachToRoot is false.
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);

        activity = getActivity();
        // The session built here provides the user id for every request and receives the stored
        // total.
        session = new Session(activity);
        progressBar = rootView.findViewById(R.id.progressbar);
        orderList = rootView.findViewById(R.id.recyclerView);
        scrollView = rootView.findViewById(R.id.scrollView);
        emptyView = rootView.findViewById(R.id.nodata);

        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);

        final SwipeRefreshLayout swipeLayout = rootView.findViewById(R.id.swipeLayout);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryShop));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The offset is reset before loadOrders, so the refresh takes the branch that
                // builds a new adapter and scroll listener.
                pageIndex = 0;
                // The spinner is stopped at once; the reload runs in the background without it.
                swipeLayout.setRefreshing(false);
                loadOrders();
            }
        });

        // Every creation of the view begins from the first page.
        pageIndex = 0;
        loadOrders();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any soft keyboard left open by a previous screen each time this fragment resumes.
        hideKeyboard();
    }

}
