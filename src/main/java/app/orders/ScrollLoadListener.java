/*
 * Loads more notifications when the NestedScrollView reaches its bottom, reaching the fragment and
 * layout manager through the InitialLoadCallback that created it. It appends a null placeholder
 * row, advances the offset and sends the request with a LoadMoreCallback. It then marks the
 * fragment as loading until that callback clears the flag.
 */
package app.orders;

import androidx.core.widget.NestedScrollView;

import app.util.AppConstants;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ScrollLoadListener implements NestedScrollView.OnScrollChangeListener {
    public final InitialLoadCallback initialLoad;

    public ScrollLoadListener(InitialLoadCallback initialLoad) {
        this.initialLoad = initialLoad;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only at the exact bottom: with 3000 px of content in an 1800 px view, only scrollY
        // 1200 passes.
        if (scrollY == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
            // Paging stops once the list size reaches totalCount, and the loading flag blocks a
            // second request while one is pending.
            if ((initialLoad.fragment.notifications.size() < initialLoad.fragment.totalCount) && (!initialLoad.fragment.loading)) {

                if ((initialLoad.layoutManager.findLastCompletelyVisibleItemPosition() == (initialLoad.fragment.notifications.size() - 1))) {
                    // LoadMoreCallback removes this null entry when the reply arrives.
                    initialLoad.fragment.notifications.add(null);
                    initialLoad.fragment.adapter.notifyItemInserted(initialLoad.fragment.notifications.size() - 1);
                    // LoadMoreCallback subtracts this same step again when the reply is malformed.
                    initialLoad.fragment.offset+=(AppConstants.LIMIT_BASE+10);
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put(AppConstants.REQUEST_KEY, AppConstants.REQUEST_VALUE);
                    paramsMap.put(AppConstants.OFFSET, "" + initialLoad.fragment.offset);
                    paramsMap.put(AppConstants.LIMIT, AppConstants.LIMIT_BASE+ "10");
                    AppUtils.sendRequest(new LoadMoreCallback(this), initialLoad.fragment.activity,
                            AppConstants.NOTIFICATIONS_URL, paramsMap, false);
                    initialLoad.fragment.loading = true;
                }
            }
        }

    }
}
