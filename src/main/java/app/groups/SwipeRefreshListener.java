/*
 * Implements the SwipeRefreshLayout refresh callback and keeps the PostClickListener it was built
 * with.
 */
package app.groups;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PostClickListener postClickListener;

    public SwipeRefreshListener(PostClickListener postClickListener) {
        this.postClickListener = postClickListener;
    }

    @Override
    public void onRefresh() {
    }
}
