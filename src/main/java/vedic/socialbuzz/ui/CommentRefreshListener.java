/*
 * Swipe-to-refresh listener for the comment sheet's refresh container; it keeps the
 * PostActionListener that created it.
 */
package vedic.socialbuzz.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PostActionListener listener;

    public CommentRefreshListener(PostActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {

    }
}
