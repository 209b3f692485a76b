// Stand-in (stubs/) for the RecyclerViewPager library: a RecyclerView that snaps one page at a
// time with androidx's PagerSnapHelper and tells listeners when the snapped page changes.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> listeners = new ArrayList<>();
    private int reportedPosition = NO_POSITION;
    // Target of the last scrollToPosition, used when no child has been laid out yet.
    private int requestedPosition = NO_POSITION;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            reportPageIfChanged();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        requestedPosition = position;
        super.scrollToPosition(position);
        // The jump takes effect on the next layout pass, so check once that has run.
        post(this::reportPageIfChanged);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        requestedPosition = NO_POSITION;
        super.smoothScrollToPosition(position);
        // A smooth scroll ends in SCROLL_STATE_IDLE; this covers one that could not start.
        post(this::reportPageIfChanged);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (requestedPosition != NO_POSITION) {
            requestedPosition = NO_POSITION;
            reportPageIfChanged();
        }
    }

    private void reportPageIfChanged() {
        if (getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        Adapter<?> adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int position = snappedPosition();
        if (requestedPosition != NO_POSITION && (position == NO_POSITION || isLayoutRequested())) {
            // scrollToPosition was called but no layout has placed that page yet.
            position = requestedPosition;
        }
        if (position < 0 || position >= count || position == reportedPosition) {
            return;
        }
        int old = reportedPosition;
        reportedPosition = position;
        for (OnPageChangedListener listener : new ArrayList<>(listeners)) {
            listener.OnPageChanged(old, position);
        }
    }

    private int snappedPosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return NO_POSITION;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        return snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
    }
}
