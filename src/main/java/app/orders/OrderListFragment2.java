/*
 * Shows the signed-in user's orders as a paged list inside a scroll view, with pull-to-refresh.
 * onCreateView binds the views and calls loadOrders, which sends the first request with page set
 * to 0; swipe-to-refresh resets page to 0 and calls it again. The public fields hold the shared
 * paging state: page, totalPages and the orders list are read and changed by the response
 * callbacks and by ScrollListener through the fragment reference and the static accessors.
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

import app.R;
import app.resources.LayoutResources;
import app.resources.ViewIds;
import app.cart.OrderAdapter;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.OrderTracker;

/**
 * Paged list of the user's orders. OrderFirstPageCallback handles the first request, and
 * ScrollListener and OrderNextPageCallback fetch later pages. All three read and write the fields
 * below.
 */
public class OrderListFragment2 extends Fragment {

    /**
     * Offset sent as KEY_PAGE; ScrollListener raises it by PAGE_SIZE per request, so if PAGE_SIZE
     * were 10 the second request would send 10, not 1.
     */
    public int page = 0;
    /**
     * ScrollListener compares this with orders.size() and requests more only while the list holds
     * fewer entries than this value.
     */
    public int totalPages = 0;

    /**
     * May end with a null entry, which ScrollListener appends as a loading placeholder before each
     * next-page request.
     */
    public ArrayList<OrderTracker> orders;
    public Session session;
    public Activity activity;
    public View rootView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    public TextView noDataView;
    public OrderAdapter adapter;

    // Static helpers the response and scroll callbacks use to read and update the paging state.
    public static int advancePage(OrderListFragment2 fragment, int amount) {
        // A compound assignment yields the new value, so with page 0 this returns PAGE_SIZE.
        return fragment.page += amount;
    }

    public static int getTotalPages(OrderListFragment2 fragment) {
        return fragment.totalPages;
    }

    /**
     * Returns the value it stored so callers can use it inline; setPage follows the same pattern.
     */
    public static int setTotalPages(OrderListFragment2 fragment, int totalPages) {
        fragment.totalPages = totalPages;
        return totalPages;
    }

    public static NestedScrollView getScrollView(OrderListFragment2 fragment) {
        return fragment.scrollView;
    }

    public static int getPage(OrderListFragment2 fragment) {
        return fragment.page;
    }

    public static int setPage(OrderListFragment2 fragment, int page) {
        fragment.page = page;
        return page;
    }

    /**
     * Starts a fresh list, so the adapter must be rebuilt over it, and OrderFirstPageCallback does
     * that only while page is 0.
     */
    public void loadOrders() {
        // Replaces the list rather than clearing it, so entries and any placeholder from earlier
        // pages are dropped.
        orders = new ArrayList<>();
        // A new layout manager on each load; ScrollListener reads it back from the RecyclerView to
        // find the last visible item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        Map<String, String> params = new HashMap<String, String>();
        params.put(AppConstants.KEY_ACTION, AppConstants.VALUE_ACTION_ORDERS);
        params.put(AppConstants.KEY_USER_ID, session.getData(AppConstants.SESSION_USER_ID));
        params.put(AppConstants.KEY_TYPE, AppConstants.VALUE_TYPE_ORDERS);
        // Both callers set page to 0 before calling this, so this request always asks for the
        // first offset.
        params.put(AppConstants.KEY_PAGE, page + "");
        params.put(AppConstants.KEY_PAGE_SIZE, AppConstants.PAGE_SIZE + "");
        // The callback keeps this fragment so it, and the ScrollListener built from it, can reach
        // the shared fields.
        AppUtils.sendRequest(new OrderFirstPageCallback(this), activity, AppConstants.URL_ORDERS, params, true);
    }

    public void hideKeyboard() {
        try {
            // Any failure here, such as no window token or no host activity, is ignored so
            // onResume still completes.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(LayoutResources.fragment_order_list, container, false);
        activity = getActivity();
        session = new Session(activity);
        progressBar = rootView.findViewById(ViewIds.progressbar);
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        scrollView = rootView.findViewById(ViewIds.scrollView);
        noDataView = rootView.findViewById(ViewIds.nodata);

        setHasOptionsMenu(true);

        SwipeRefreshLayout refreshLayout = rootView.findViewById(ViewIds.swipeLayout);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryShop));

        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Page must be 0 before loadOrders so the first-page callback rebuilds the
                        // adapter over the fresh list.
                        setPage(OrderListFragment2.this, 0);
                        // The spinner is hidden right away instead of waiting for the response.
                        refreshLayout.setRefreshing(false);
                        loadOrders();
                    }
                }
        );

        // Fields outlive the view, so a recreated view could otherwise resume from a later offset.
        page = 0;
        loadOrders();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }
}
