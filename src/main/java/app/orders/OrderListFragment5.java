/*
 * Shows the signed-in user's orders in a list that is filled page by page from the server.
 * onCreateView binds the views and loads the first page. loadOrders, which also runs on
 * swipe-to-refresh, starts from an empty list and sends a request whose reply
 * OrderResponseCallback parses. The public fields are the shared state that the response callbacks
 * and PaginationScrollListener read and change.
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
import app.resources.ViewIds;
import app.resources.LayoutResources;
import app.cart.OrderAdapter;
import app.util.AppUtils;
import app.util.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.OrderTracker;

public class OrderListFragment5 extends Fragment {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Activity activity;
    public View rootView;
    public Session session;
    public TextView noDataText;
    /**
     * This is the adapter's backing list; while a further page is loading, its last entry is null
     * and stands for the loading row.
     */
    public ArrayList<OrderTracker> orders;
    public OrderAdapter adapter;
    /**
     * offset is the position sent with the latest page request and moves in steps of
     * AppConstants.PAGE_SIZE. totalCount is the server's order count, and paging stops once the
     * list reaches it.
     */
    public int offset = 0, totalCount = 0;
    public NestedScrollView scrollView;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_order_list, container, false);
        activity = getActivity();
        session = new Session(activity);
        progressBar = rootView.findViewById(ViewIds.progressbar);
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        scrollView = rootView.findViewById(ViewIds.scrollView);
        noDataText = rootView.findViewById(ViewIds.nodata);
        setHasOptionsMenu(true);

        SwipeRefreshLayout swipeLayout = rootView.findViewById(ViewIds.swipeLayout);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryShop));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging restarts from the first page, and the refresh spinner is hidden at once
                // instead of when the reply arrives.
                offset = 0;
                swipeLayout.setRefreshing(false);
                loadOrders();

            }
        });
        offset = 0;
        loadOrders();
        return rootView;
    }

    public void loadOrders() {
        // Each call starts with an empty list, so earlier pages are dropped; the adapter and
        // scroll listener are rebuilt for this list when the reply for offset 0 arrives.
        orders = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);


        Map<String, String> params = new HashMap<String, String>();
        params.put(AppConstants.KEY_ACTION, AppConstants.ACTION_ORDER_LIST);
        params.put(AppConstants.KEY_USER_ID, session.getData(AppConstants.KEY_ID));
        params.put(AppConstants.KEY_TYPE, AppConstants.TYPE_ORDERS);
        params.put(AppConstants.KEY_OFFSET, offset + "");
        // The limit is one page; later pages are requested by PaginationScrollListener with the
        // same keys.
        params.put(AppConstants.KEY_LIMIT, AppConstants.PAGE_SIZE + "");


        AppUtils.sendRequest(new OrderResponseCallback(this), activity, AppConstants.API_URL, params, true);

    }

    public void hideKeyboard() {
        try {
            // getActivity() returns null once the fragment is detached; the resulting exception,
            // like any other thrown here, is ignored.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }




}
