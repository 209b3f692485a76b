package code.base.vm;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base2.ScreenBase;
import app.listener.LoadMoreListener;

/**
 * The model of a paged list screen: its items, the adapter that shows them, and the next page,
 * asked for (getData) as the list scrolls near its end until the last page has come.
 */
public abstract class BaseViewModelList extends ScreenBase {
    private final List<Object> listData = new ArrayList<>();
    private final LoadMoreListener onScrollListener = new LoadMoreListener(this::getData);
    private RecyclerView.Adapter<?> adapter;

    public BaseViewModelList(Context context) {
        super(context);
    }

    public BaseViewModelList(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public List getListData() {
        return listData;
    }

    /** The adapter that shows the items, told when they change. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Appends a page of items. */
    public void addListData(List<?> items) {
        listData.addAll(items);
        notifyDataChanged(true);
    }

    /** No more pages are asked for once the last of totalPage pages is in. */
    public void checkLoadingMoreComplete(int totalPage) {
        onScrollListener.setPaused(onScrollListener.getPage() >= totalPage);
    }

    /** Shows the items as they are now; pageLoaded ends the wait for the page asked for. */
    public void notifyDataChanged(boolean pageLoaded) {
        if (pageLoaded) {
            onScrollListener.finishLoading();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(self);
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    /** Loads the list again from its first page. */
    public void onRefresh() {
        listData.clear();
        onScrollListener.page = 1;
        onScrollListener.setPaused(false);
        notifyDataChanged(true);
        getData(1);
    }
}
