/*
 * Watches the fragment's scroll view. When it reaches the bottom with fewer orders shown than the
 * total, it adds a null loading row, advances the offset by one page and requests the next page,
 * which LoadMoreResponseCallback handles. The loading flag blocks a second request until that
 * callback clears it.
 */
package app.orders;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import app.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

class PaginationScrollListener implements NestedScrollView.OnScrollChangeListener {
    final OrderResponseCallback callback;
    boolean loading;

    PaginationScrollListener(OrderResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom is reached when scrollY equals the content height minus the view height; for
        // example, content 3000 px tall in an 1800 px view gives 1200.
        if (scrollY == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) callback.fragment.recyclerView.getLayoutManager();
            int numItems = callback.fragment.orders.size();
            // numItems counts only loaded orders here, because the null row exists only while
            // loading is true.
            if (numItems < callback.fragment.totalCount && !loading) {
                // The last order must also be completely visible, which is checked with the layout
                // manager set in loadOrders.
                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == numItems - 1) {
                    // null entry stands for the loading row until the next page arrives
                    callback.fragment.orders.add(null);
                    callback.fragment.adapter.notifyItemInserted(callback.fragment.orders.size() - 1);
                    // offset now points at the first order of the next page;
                    // LoadMoreResponseCallback subtracts PAGE_SIZE again if the reply fails before
                    // the loading row is removed.
                    callback.fragment.offset += AppConstants.PAGE_SIZE;

                    Map<String, String> params = new HashMap<String, String>();
                    params.put(AppConstants.KEY_ACTION, AppConstants.ACTION_ORDER_LIST);
                    params.put(AppConstants.KEY_USER_ID, callback.fragment.session.getData(AppConstants.KEY_ID));
                    params.put(AppConstants.KEY_TYPE, AppConstants.TYPE_ORDERS);
                    params.put(AppConstants.KEY_OFFSET, callback.fragment.offset + "");
                    params.put(AppConstants.KEY_LIMIT, AppConstants.PAGE_SIZE + "");

                    AppUtils.sendRequest(new LoadMoreResponseCallback(this), callback.fragment.activity, AppConstants.API_URL, params, false);
                    // Only LoadMoreResponseCallback resets this, once the page has been handled,
                    // whatever the outcome.
                    loading = true;
                }
            }
        }
    }
}
