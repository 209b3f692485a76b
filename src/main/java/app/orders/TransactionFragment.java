/*
 * Shows the transaction history of the user whose ID is stored in the session as a paged list,
 * with an empty-state message when the server reports an error. onCreateView binds the views and
 * fetches the first page, and a pull-to-refresh resets offset and loading and fetches it again.
 * The first page's reply builds the adapter and attaches a scroll listener to the
 * NestedScrollView. When the list is scrolled to its end, that listener appends a null loading row
 * and requests the next page at offset plus LOAD_LIMIT. The fields transactions, offset, loading
 * and totalCount are shared by these callbacks: a page reply is appended only while the list it
 * was scheduled for is still current, and endFailedPage undoes a failed page so it can be
 * requested again.
 */
package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.resources.ViewIds;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.cart.TransactionAdapter;
import app.util.AppUtils;
import app.util.AppConstants;
import app.util.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import vedic.ecart.shop.activity.DrawerActivity;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Transaction;

/**
 * Keeps its views and paging state in public fields that the anonymous callbacks below read and
 * change.
 */
public class TransactionFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public ArrayList<Transaction> transactions;
    public SwipeRefreshLayout swipeLayout;
    public RelativeLayout alertLayout;
    public TextView alertTitle, alertSubTitle;
    public Activity activity;
    public TransactionAdapter adapter;
    public NestedScrollView scrollView;
    public Session session;
    /**
     * Row count reported by the server in TOTAL with the first page. Paging stops once the list
     * holds this many rows, and later pages save TOTAL in the session but leave this field as it
     * is.
     */
    public int totalCount = 0;
    /**
     * Start index sent with the next request. It is 0 for the first page, rises by LOAD_LIMIT when
     * a next page is scheduled, and falls back by the same amount if that page fails.
     */
    public int offset = 0;
    /**
     * Set once a next-page request is scheduled, and cleared once that page has been appended or
     * has failed, and on refresh. This keeps a scroll from triggering a second request.
     */
    public boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_transection, container, false);
        // Reset because a fragment object can outlive its view, and the first reply builds the
        // adapter only when offset is 0.
        offset = 0;
        activity = getActivity();
        session = new Session(getActivity());
        setHasOptionsMenu(true);
        scrollView = rootView.findViewById(ViewIds.scrollView);
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        swipeLayout = rootView.findViewById(ViewIds.swipeLayout);
        alertLayout = rootView.findViewById(ViewIds.tvAlert);
        alertTitle = rootView.findViewById(ViewIds.tvAlertTitle);
        alertSubTitle = rootView.findViewById(ViewIds.tvAlertSubTitle);
        // These texts are set once and are shown only when the server reply carries the error
        // flag.
        alertTitle.setText(getString(StringResources.no_transaction_history_found));
        alertSubTitle.setText(getString(StringResources.you_have_not_any_transactional_history_yet));

        // Without a connection nothing is requested, so the list stays empty until the user pulls
        // to refresh.
        if (AppUtils.isConnected(activity))
            loadTransactions();
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryShop);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once rather than on reply. Resetting offset to 0 makes the
                // reply rebuild the adapter and scroll listener, and clearing loading lets paging
                // start again for the new list.
                swipeLayout.setRefreshing(false);
                offset = 0;
                loading = false;
                loadTransactions();
            }
        });
        return rootView;
    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides the cart, sort, search and exit-shop actions while this screen is showing.
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
        menu.findItem(ViewIds.toolbar_exit_shop).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // TOOLBAR_TITLE is a static field shared with other screens, so it is set again on each
        // resume. invalidateOptionsMenu then makes onPrepareOptionsMenu run again.
        AppConstants.TOOLBAR_TITLE = getString(StringResources.transaction_history);
        activity.invalidateOptionsMenu();
        // Opening the history counts as reading it: the unread count is stored as 0, and the
        // drawer badge is then updated from that stored value.
        Session.setCount(AppConstants.UNREAD_TRANSACTION_COUNT, 0, getContext());
        AppUtils.updateNavItemCounter(DrawerActivity.navigationView, ViewIds.menu_transaction_history, Session.getCount(AppConstants.UNREAD_TRANSACTION_COUNT, getContext()));
        hideKeyboard();
    }


    public void loadTransactions() {
        // Each call starts a new list. The adapter and the scroll listener both read the field; a
        // page reply for a list that a refresh has replaced is dropped.
        transactions = new ArrayList<>();
        // A fresh layout manager is set on every load, refreshes included.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.ACTION_KEY, AppConstants.ACTION_VALUE);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.TYPE, AppConstants.TYPE_TRANSACTION);
        // Both callers set offset to 0 first, so this request always asks for the first page of
        // LOAD_LIMIT rows.
        params.put(AppConstants.OFFSET, offset + "");
        params.put(AppConstants.LIMIT, AppConstants.LOAD_LIMIT + "");
        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean flag, String response) {
                // When flag is false, or the reply is not valid JSON, nothing changes on screen.
                if (flag) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (!object.getBoolean(AppConstants.ERROR)) {
                            // TOTAL arrives as a string. It is parsed into totalCount, which the
                            // scroll listener compares with the list size, and also saved in the
                            // session.
                            totalCount = Integer.parseInt(object.getString(AppConstants.TOTAL));
                            session.setData(AppConstants.TOTAL, String.valueOf(totalCount));
                            recyclerView.setVisibility(View.VISIBLE);
                            alertLayout.setVisibility(View.GONE);

                            JSONObject obj = new JSONObject(response);
                            JSONArray jsonArr = obj.getJSONArray(AppConstants.DATA);
                            Gson jsonConverter = new Gson();
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject jsonObject = jsonArr.getJSONObject(i);
                                if (jsonObject == null) {
                                    break;
                                }
                                Transaction transaction = jsonConverter.fromJson(jsonObject.toString(), Transaction.class);
                                transactions.add(transaction);
                            }
                            // Offset is 0 for every call of this method, so each first-page reply
                            // makes a new adapter over the new list and replaces any earlier
                            // scroll listener.
                            if (offset == 0) {
                                adapter = new TransactionAdapter(getContext(), activity, transactions);
                                adapter.setHasStableIds(true);
                                recyclerView.setAdapter(adapter);
                                // loads the next page once the list is scrolled to the bottom
                                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        View view = v.getChildAt(0);
                                        int diff = (view.getMeasuredHeight() - v.getMeasuredHeight());
                                        // Fires only when the content is scrolled exactly to its
                                        // end: for a 2400 px child in a 1600 px scroll view, diff
                                        // is 800, and paging can start at scrollY 800.
                                        if (scrollY == diff) {
                                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                            if (layoutManager != null) {
                                                // All three guards must pass: rows remain on the
                                                // server, no page is pending, and the last real row
                                                // is fully visible. With totalCount 25 and 20 rows
                                                // held, paging goes on; with 25 rows it stops.
                                                if (transactions.size() < totalCount) {
                                                    if (!loading) {
                                                        if (layoutManager.findLastCompletelyVisibleItemPosition() == transactions.size() - 1) {
                                                            // null item shows the loading row
                                                            final ArrayList<Transaction> pageList = transactions;
                                                            transactions.add(null);
                                                            adapter.notifyItemInserted(transactions.size() - 1);
                                                            // Posted with no delay, the runnable runs only after
                                                            // this callback returns. By then loading is already
                                                            // true, so further scroll events are turned away by
                                                            // the loading check.
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Offset moves ahead before the request is sent, for
                                                                    // example from 0 to LOAD_LIMIT for the second page,
                                                                    // and endFailedPage moves it back if the page fails.
                                                                    offset += AppConstants.LOAD_LIMIT;
                                                                    Map<String, String> params = new HashMap<>();
                                                                    params.put(AppConstants.ACTION_KEY, AppConstants.ACTION_VALUE);
                                                                    params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
                                                                    params.put(AppConstants.TYPE, AppConstants.TYPE_TRANSACTION);
                                                                    params.put(AppConstants.OFFSET, offset + "");
                                                                    params.put(AppConstants.LIMIT, AppConstants.LOAD_LIMIT + "");
                                                                    AppUtils.sendRequest(new ResponseCallback() {
                                                                        @Override
                                                                        public void onResult(boolean flag, String response) {
                                                                            // A stale reply returns without touching offset or
                                                                            // loading, because the refresh that replaced the
                                                                            // list has already reset both.
                                                                            if (pageList != transactions) {
                                                                                return;
                                                                            }
                                                                            if (flag) {
                                                                                try {
                                                                                    JSONObject object = new JSONObject(response);
                                                                                    if (!object.getBoolean(AppConstants.ERROR)) {
                                                                                        // Only the session copy of TOTAL is updated here, so
                                                                                        // totalCount keeps the value from the first page.
                                                                                        session.setData(AppConstants.TOTAL, object.getString(AppConstants.TOTAL));
                                                                                        // Removes the loading row. With 10 rows plus the
                                                                                        // null at index 10, removal leaves size 10, which is
                                                                                        // the index reported as removed.
                                                                                        transactions.remove(transactions.size() - 1);
                                                                                        adapter.notifyItemRemoved(transactions.size());

                                                                                        JSONObject obj = new JSONObject(response);
                                                                                        JSONArray jsonArr = obj.getJSONArray(AppConstants.DATA);
                                                                                        Gson jsonConverter = new Gson();
                                                                                        for (int i = 0; i < jsonArr.length(); i++) {
                                                                                            JSONObject jsonObject = jsonArr.getJSONObject(i);
                                                                                            if (jsonObject == null) {
                                                                                                break;
                                                                                            }
                                                                                            Transaction transaction = jsonConverter.fromJson(jsonObject.toString(), Transaction.class);
                                                                                            transactions.add(transaction);
                                                                                        }
                                                                                        // The whole list is redrawn after the new rows are
                                                                                        // appended. Calling setLoaded and clearing loading
                                                                                        // then end this page so that the next one can be
                                                                                        // requested.
                                                                                        adapter.notifyDataSetChanged();
                                                                                        adapter.setLoaded();
                                                                                        loading = false;
                                                                                    } else {
                                                                                        // Every failure, whether an error flag, bad JSON or
                                                                                        // a failed request, goes through endFailedPage,
                                                                                        // which removes the loading row and rewinds offset.
                                                                                        endFailedPage();
                                                                                    }
                                                                                } catch (JSONException e) {
                                                                                    endFailedPage();
                                                                                }
                                                                            } else {
                                                                                endFailedPage();
                                                                            }
                                                                        }
                                                                    }, activity, AppConstants.TRANSACTION_URL, params, false);

                                                                }
                                                            }, 0);
                                                            loading = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            // An error flag from the server is shown as the empty-history message
                            // in place of the list.
                            recyclerView.setVisibility(View.GONE);
                            alertLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        }, activity, AppConstants.TRANSACTION_URL, params, true);

    }

    /**
     * Removes the loading row of a next-page request that did not succeed, so that the same page
     * can be requested again on a later scroll.
     */
    private void endFailedPage() {
        // The last item is removed only if it is the null loading row, so a list without one keeps
        // all its rows.
        int last = transactions.size() - 1;
        if (last >= 0 && transactions.get(last) == null) {
            transactions.remove(last);
            adapter.notifyItemRemoved(last);
        }
        adapter.setLoaded();
        // With a limit of 10, a failed page at offset 20 sets offset back to 10, so the next
        // scroll to the end asks for offset 20 again.
        offset -= AppConstants.LOAD_LIMIT;
        loading = false;
    }

    public void hideKeyboard() {
        try {
            // Any exception thrown while hiding the keyboard is caught and ignored, so onResume is
            // not interrupted.
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);

        } catch (Exception e) {

        }
    }
}
