/*
 * Shows the signed-in user's orders in a list and starts the first page load. loadOrders makes a
 * new orders list and sends a request for the page at the current offset. OrderLoadCallback
 * handles the reply: it fills the list, builds the adapter and attaches OrderScrollListener, which
 * fetches later pages. The public fields are the state these classes share: currentPage is the
 * item offset sent to the server, totalCount is the server's total, and orders is the list the
 * adapter shows.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.OrderTracker;

public class OrderListFragment extends Fragment {
    public View root;
    /**
     * currentPage is an item offset, not a page number. It grows by AppConstants.LOAD_ITEM_LIMIT
     * per page, so the third page is requested at twice that limit.
     */
    public int currentPage = 0, totalCount = 0;
    public Activity activity;
    public NestedScrollView scrollView;
    public RecyclerView orderRecycler;
    public OrderAdapter adapter;
    /**
     * loadOrders replaces this with a new list on each call. OrderPageCallback compares references
     * with it to tell whether a refresh happened while a page was pending.
     */
    public ArrayList<OrderTracker> orders;
    public ProgressBar progressBar;
    public Session session;

    public TextView noDataView;

    /**
     * The status of the orders listed (sent as AppConstants.STATUS), "" for all of them; the tabs
     * of TrackOrderFragment set it.
     */
    public String statusFilter = "";

    /**
     * Must run after onCreateView has set activity, session and orderRecycler. The offset sent is
     * whatever currentPage holds, so both callers set it to 0 first to get the first page.
     */
    public void loadOrders() {
        // A new list rather than clear(), so a page reply still in flight sees a different
        // reference and is dropped.
        orders = new ArrayList<OrderTracker>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        orderRecycler.setLayoutManager(linearLayoutManager);

        Map<String, String> map = new HashMap<>();
        map.put(AppConstants.GET_ORDERS, AppConstants.GET_VAL);
        map.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        map.put(AppConstants.OFFSET, String.valueOf(currentPage));
        map.put(AppConstants.LIMIT, String.valueOf(AppConstants.LOAD_ITEM_LIMIT));
        map.put(AppConstants.STATUS, statusFilter);

        AppUtils.sendRequest(new OrderLoadCallback(this), activity, AppConstants.ORDER_PROCESS_URL, map, true);
    }

    public void hideKeyboard() {
        // Any failure, such as a null activity once the fragment is detached, is swallowed, so
        // hiding the keyboard is best effort.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(root.getApplicationWindowToken(), 0);
        } catch (Exception ignored) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(LayoutResources.fragment_order_list, container, false);
        activity = getActivity();
        session = new Session(activity);
        progressBar = root.findViewById(ViewIds.progressbar);
        orderRecycler = root.findViewById(ViewIds.recyclerView);
        scrollView = root.findViewById(ViewIds.scrollView);
        noDataView = root.findViewById(ViewIds.nodata);
        setHasOptionsMenu(true);

        final SwipeRefreshLayout swipeRefreshLayout = root.findViewById(ViewIds.swipeLayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryShop));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                // The refresh spinner is hidden at once rather than when the reply arrives.
                swipeRefreshLayout.setRefreshing(false);
                loadOrders();
            }
        });
        currentPage = 0;
        loadOrders();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

}
