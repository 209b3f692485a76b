/*
 * Loads the next page of orders when the user scrolls the NestedScrollView to its very bottom. It
 * acts only when the list is shorter than the fragment's totalPages, no request is pending and the
 * last list item is fully visible. It then appends a null placeholder row, advances the fragment's
 * page offset by PAGE_SIZE and sends a request whose OrderNextPageCallback holds this listener.
 */
package app.orders;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppConstants;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    /**
     * Used only to reach the fragment and its shared paging fields.
     */
    public final OrderFirstPageCallback initialCallback;
    /**
     * Starts false, so the first bottom scroll can send a request.
     */
    public boolean loading;

    public ScrollListener(OrderFirstPageCallback initialCallback) {
        this.initialCallback = initialCallback;
    }

    public static boolean setLoading(ScrollListener listener, boolean loading) {
        listener.loading = loading;
        return loading;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Exact bottom only: with content 2000 px tall in an 800 px viewport this passes only at
        // scrollY 1200.
        if (scrollY == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) initialCallback.fragment.recyclerView.getLayoutManager();
            if (initialCallback.fragment.orders.size() < OrderListFragment2.getTotalPages(initialCallback.fragment)) {
                if (!loading) {
                    // The layout manager can be null before loadOrders sets one, so the null check
                    // comes first.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == initialCallback.fragment.orders.size() - 1) {
                        //bottom of list!
                        initialCallback.fragment.orders.add(null);
                        // Index is after the add, so with 10 orders the placeholder is inserted at
                        // position 10.
                        initialCallback.fragment.adapter.notifyItemInserted(initialCallback.fragment.orders.size() - 1);

                        // Advanced before the params are built so the request carries the new
                        // offset.
                        OrderListFragment2.advancePage(initialCallback.fragment, AppConstants.PAGE_SIZE);
                        Map<String, String> params = new HashMap<String, String>();
                        params.put(AppConstants.KEY_ACTION, AppConstants.VALUE_ACTION_ORDERS);
                        params.put(AppConstants.KEY_USER_ID, initialCallback.fragment.session.getData(AppConstants.SESSION_USER_ID));
                        params.put(AppConstants.KEY_TYPE, AppConstants.VALUE_TYPE_ORDERS);
                        params.put(AppConstants.KEY_PAGE, OrderListFragment2.getPage(initialCallback.fragment)+"");
                        params.put(AppConstants.KEY_PAGE_SIZE, AppConstants.PAGE_SIZE+"");
                        // The callback receives this listener so it can reach the fragment and
                        // reset loading.
                        AppUtils.sendRequest(new OrderNextPageCallback(this), initialCallback.fragment.activity, AppConstants.URL_ORDERS, params, false);
                        // This blocks further requests until OrderNextPageCallback handles a
                        // successful response.
                        loading = true;
                    }
                }
            }
        }
    }
}
