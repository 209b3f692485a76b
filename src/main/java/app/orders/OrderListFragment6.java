/*
 * Shows the user's orders in a RecyclerView inside a NestedScrollView, with pull-to-refresh.
 * loadOrders starts each load from a new empty list. It sends the user id, order type, offset and
 * limit, and hands the reply to LoadCallback, which fills orders and, for page 0, installs the
 * adapter. Both the first load and each refresh reset page to 0 before calling loadOrders.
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

import app.cart.OrderAdapter;
import app.R;
import app.resources.LayoutResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.OrderTracker;

/**
 * Lists the user's orders one page at a time. LoadCallback handles the first page and
 * OrderPageScrollListener with MoreOrdersCallback appends the later ones. All three reach into these public
 * fields directly.
 */
public class OrderListFragment6 extends Fragment {

    public View rootView;
    public Activity activity;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    public ArrayList<OrderTracker> orders;
    public TextView noDataText;
    public ProgressBar progressBar;
    public Session session;
    /**
     * page is sent as the OFFSET value, and LoadCallback builds the adapter only while it is 0.
     * totalCount is set from the first page's TOTAL.
     */
    public int page = 0, totalCount = 0;
    public OrderAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_order_list, container, false);
        activity = getActivity();
        session = new Session(activity);
        progressBar = rootView.findViewById(ViewIds.progressbar);
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        scrollView = rootView.findViewById(ViewIds.scrollView);
        noDataText = rootView.findViewById(ViewIds.nodata);
        setHasOptionsMenu(true);
        final SwipeRefreshLayout swipeLayout = rootView.findViewById(ViewIds.swipeLayout);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryShop));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 0 makes LoadCallback build a new adapter over the new list.
                // The refresh spinner is turned off at once, before any reply arrives.
                page = 0;
                swipeLayout.setRefreshing(false);
                loadOrders();
            }
        });
        page = 0;
        loadOrders();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    public void loadOrders() {
        // A new list on every call, so a refresh discards earlier pages. The current adapter was
        // given the previous list and keeps it until LoadCallback installs a new one, which does
        // not happen on an ERROR reply.
        orders = new ArrayList<>();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_USER_ORDERS, AppConstants.GET_VALUE);
        // The user id is read from the session value stored under ID.
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.TYPE, AppConstants.ORDER_TYPE);
        params.put(AppConstants.OFFSET, page + "");
        params.put(AppConstants.LIMIT, AppConstants.LOAD_ITEM_LIMIT + "");
        AppUtils.sendRequest(new LoadCallback(this), activity, AppConstants.ORDER_PROCESS_URL, params, true);
    }

    public void hideKeyboard() {
        try {
            // Any failure, such as getActivity() returning null after the fragment detaches, is
            // swallowed.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception e) {
        }
    }

}
