/*
 * Watches a RecyclerView's scrolling and asks the callback for the next page once the user scrolls
 * down to within four items of the end. The layout manager is found and cached on the first
 * scroll. Page counting starts at 1, so the first request is for page 2. loadingMore blocks
 * further requests until finishLoading is called, and setPaused stops all checks.
 */
package app.listener;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoadMoreListener extends RecyclerView.OnScrollListener {
    public static String TAG = "a";
    public OnLoadMoreListener callback;
    public boolean loadingMore = false;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * current page
     */
    public int page = 1;
    public int initialPage = 0;
    public boolean paused;
    public int totalItemCount;
    public int firstVisibleItem;
    public int visibleItemCount;

    public interface OnLoadMoreListener {
        /**
         *
         * @param page the next page number
         */
        void onLoadMore(int page);
    }

    public LoadMoreListener(OnLoadMoreListener callback) {
        this.callback = callback;
    }

    /**
     * Get Page
     * @return int
     */
    public int getPage() {
        return page;
    }

    /**
     * GridLayoutManager is a LinearLayoutManager, so a grid is caught by the linear test and
     * cached as linearLayoutManager, which reads the same positions.
     */
    public final void findFirstVisibleItem(RecyclerView recyclerView) {

        // The layout manager is cached on the first call, and positions are then read from it.
        if (linearLayoutManager != null) {

            firstVisibleItem = linearLayoutManager
                    .findFirstCompletelyVisibleItemPosition();

            totalItemCount = linearLayoutManager.getItemCount();
        } else if (gridLayoutManager != null) {
            firstVisibleItem = gridLayoutManager
                    .findFirstCompletelyVisibleItemPosition();
            totalItemCount = gridLayoutManager.getItemCount();
        } else if (staggeredLayoutManager != null) {
            firstVisibleItem = staggeredLayoutManager
                    .findFirstVisibleItemPositions(null)[0];
            totalItemCount = staggeredLayoutManager.getItemCount();
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            this.linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            findFirstVisibleItem(recyclerView);
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            this.gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            findFirstVisibleItem(recyclerView);
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            this.staggeredLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            findFirstVisibleItem(recyclerView);
        }
    }

    public final void loadNextPage() {
        // Incremented before the callback, so the callback receives the new number; for example, 1
        // becomes 2.
        page++;
        loadingMore = true;
        callback.onLoadMore(page);
    }

    public void finishLoading() {
        this.loadingMore = false;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (paused) {
           return;
        }


        // Counts only the item views currently laid out, not the adapter's items.
        visibleItemCount = recyclerView.getChildCount();

        findFirstVisibleItem(recyclerView);
        // When every item already fits on screen there is nothing to scroll toward; if a load is
        // running, canLoadMore below is false anyway.
        if (visibleItemCount == totalItemCount && !loadingMore) {
            Log.d(TAG, "return");
            return;
        }

        // Example: with 10 visible, the first fully visible at 86 and 100 in total, 96 >= 96, so a
        // load fires four items before the end.
        boolean loadMore =
                (visibleItemCount + firstVisibleItem) >= (totalItemCount -4);

        // dy > 0 limits loading to downward scrolls, so scrolling back up never triggers it.
        boolean canLoadMore = !loadingMore && loadMore && (dy > 0);
        if(canLoadMore) {
            loadNextPage();
        }
    }
}
