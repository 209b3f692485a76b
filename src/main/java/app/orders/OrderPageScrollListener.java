/*
 * Loads the next page of orders when the fragment's NestedScrollView reaches its bottom. It
 * appends a null placeholder row, moves the fragment's page offset on by the page size and posts
 * the orders request with that offset to a MoreOrdersCallback built from this listener. The
 * loading flag blocks further requests until it is cleared.
 */
package app.orders;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import app.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

public class OrderPageScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final LoadCallback callback;
    public boolean loading;

    public OrderPageScrollListener(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
        // This is true only at the exact bottom: with a child height of 2400 and a view height of
        // 1600, it fires at scrollY 800.
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) callback.fragment.recyclerView.getLayoutManager();
            // A page is requested only while fewer orders are loaded than totalCount and no
            // request is pending.
            if (callback.fragment.orders.size() < callback.fragment.totalCount && !loading) {
                if (mLayoutManager != null && mLayoutManager.findLastCompletelyVisibleItemPosition() == callback.fragment.orders.size() - 1) {
                    // null entry is the placeholder row shown while the next page loads
                    callback.fragment.orders.add(null);
                    callback.fragment.adapter.notifyItemInserted(callback.fragment.orders.size() - 1);
                    callback.fragment.page += AppConstants.LOAD_ITEM_LIMIT;
                    Map<String, String> params = new HashMap<>();
                    params.put(AppConstants.GET_USER_ORDERS, AppConstants.GET_VALUE);
                    params.put(AppConstants.USER_ID, callback.fragment.session.getData(AppConstants.ID));
                    params.put(AppConstants.TYPE, AppConstants.ORDER_TYPE);
                    params.put(AppConstants.OFFSET, callback.fragment.page + "");
                    params.put(AppConstants.LIMIT, AppConstants.LOAD_ITEM_LIMIT + "");
                    AppUtils.sendRequest(new MoreOrdersCallback(this), callback.fragment.activity, AppConstants.ORDER_PROCESS_URL, params, false);
                    loading = true;
                }
            }
        }
    }

}
