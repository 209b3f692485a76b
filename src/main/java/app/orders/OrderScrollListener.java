/*
 * Loads the next page of orders when the user scrolls the NestedScrollView to its very bottom. It
 * checks the fragment's list against the server total and appends a null placeholder that the
 * adapter shows while loading. It then advances the offset and sends a request that
 * OrderPageCallback answers. The isLoading flag keeps a second request from going out until that
 * callback clears it.
 */
package app.orders;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppConstants;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final OrderLoadCallback callback;

    /**
     * True from the moment a page request is sent until OrderPageCallback has handled its reply.
     */
    public boolean isLoading;

    public OrderScrollListener(OrderLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // reached the bottom of the scroll view
        if (scrollY == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) callback.fragment.orderRecycler.getLayoutManager();

            // Paging stops once the list holds as many entries as the server's total. While a page
            // is pending, the placeholder counts toward size().
            if (callback.fragment.orders.size() < callback.fragment.totalCount) {
                if (!isLoading) {
                    // The last entry must be fully on screen; without a layout manager nothing is
                    // loaded.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == callback.fragment.orders.size() - 1) {

                        // placeholder entry while the next page loads
                        callback.fragment.orders.add(null);
                        callback.fragment.adapter.notifyItemInserted(callback.fragment.orders.size() - 1);

                        // The offset is advanced before the map is built, so the request below
                        // carries the new value.
                        callback.fragment.currentPage += AppConstants.LOAD_ITEM_LIMIT;

                        Map<String, String> map = new HashMap<>();
                        map.put(AppConstants.GET_ORDERS, AppConstants.GET_VAL);
                        map.put(AppConstants.USER_ID, callback.fragment.session.getData(AppConstants.ID));
                        map.put(AppConstants.OFFSET, String.valueOf(callback.fragment.currentPage));
                        map.put(AppConstants.LIMIT, String.valueOf(AppConstants.LOAD_ITEM_LIMIT));
                        map.put(AppConstants.STATUS, callback.fragment.statusFilter);

                        AppUtils.sendRequest(new OrderPageCallback(this), callback.fragment.activity, AppConstants.ORDER_PROCESS_URL, map, false);

                        // Set once the next page is asked for. Only OrderPageCallback clears it.
                        isLoading = true;
                    }
                }
            }
        }

    }
}
