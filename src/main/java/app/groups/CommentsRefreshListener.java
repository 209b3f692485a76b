/*
 * Acts as the pull-to-refresh listener of the comments sheet and keeps the post click listener
 * that registers it.
 */
package app.groups;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CommentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PostItemClickListener itemClickListener;

    public CommentsRefreshListener(PostItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onRefresh() {

    }
}
