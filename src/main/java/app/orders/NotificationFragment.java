package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.cart.NotificationAdapter;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import vedic.ecart.shop.activity.DrawerActivity;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Notification;

/**
 * Notification list that loads pages from NOTIFICATIONS_URL and appends more when scrolled to the
 * bottom. InitialLoadCallback, ScrollLoadListener and LoadMoreCallback read and change its public
 * fields directly.
 */
public class NotificationFragment extends Fragment {

    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    public ArrayList<Notification> notifications;
    public NotificationAdapter adapter;
    /**
     * totalCount comes from the server and offset is the start of the requested page. loading
     * blocks a second page request while one is pending.
     */
    public int totalCount = 0, offset = 0;
    public boolean loading = false;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public RelativeLayout alertLayout;
    public Session session;
    public View rootView;
    public Activity activity;

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutResources.fragment_notification, container, false);
        activity = getActivity();
        session = new Session(activity);
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        refreshLayout = rootView.findViewById(ViewIds.swipeLayout);
        alertLayout = rootView.findViewById(ViewIds.tvAlert);
        scrollView = rootView.findViewById(ViewIds.scrollView);
        layoutManager = (LinearLayoutManager) (recyclerView.getLayoutManager());
        setHasOptionsMenu(true);

        // Without a connection nothing is requested, and notifications stays null until
        // loadNotifications runs.
        offset = 0;
        if (AppUtils.isConnected(activity)) {
            loadNotifications();
        }

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryShop));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (notifications != null) {
                    notifications = null;
                }
                // Resetting offset to 0 makes the callback build a fresh adapter for the new list.
                offset = 0;
                loading = false;
                loadNotifications();
                // The spinner is cleared immediately, not when the response arrives.
                refreshLayout.setRefreshing(false);
            }
        });
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
        menu.findItem(ViewIds.toolbar_exit_shop).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConstants.TOOLBAR_TITLE = getString(StringResources.notifications);
        activity.invalidateOptionsMenu();
        // Opening this screen zeroes the unread count, then refreshes the drawer badge from the
        // stored value.
        Session.setCount(AppConstants.UNREAD_NOTIFICATION_COUNT, 0, getContext());
        AppUtils.updateNavItemCounter(DrawerActivity.navigationView, ViewIds.menu_notifications, Session.getCount(AppConstants.UNREAD_NOTIFICATION_COUNT, getContext()));
        hideKeyboard();
    }

    /**
     * Always starts a new list and a new layout manager. The callback attaches an adapter only
     * when offset is 0.
     */
    public void loadNotifications() {
        notifications = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(AppConstants.REQUEST_KEY, AppConstants.REQUEST_VALUE);
        paramsMap.put(AppConstants.OFFSET, "" + offset);
        paramsMap.put(AppConstants.LIMIT, AppConstants.LIMIT_BASE + "10");
        // Passes the new layout manager so the scroll listener checks visibility against the one
        // attached to the RecyclerView.
        AppUtils.sendRequest(new InitialLoadCallback(this, linearLayoutManager), activity, AppConstants.NOTIFICATIONS_URL, paramsMap, true);
    }

    public void hideKeyboard(){
        try{
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        }catch (Exception e){ }
    }
}
