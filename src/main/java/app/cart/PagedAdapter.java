package app.cart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import java.util.ArrayList;

/**
 * A shop list loaded a page at a time: a null entry is the loading row (a spinner) shown while the
 * next page loads; subclasses make and bind the rows of the other entries.
 */
public abstract class PagedAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    public Activity activity;
    public ArrayList<T> entries;

    public PagedAdapter(Activity activity, ArrayList<T> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    /** Told by the list's screen that a page has loaded; the loading row goes with its null entry. */
    public void setLoaded() {
    }

    public abstract VH createItemHolder(ViewGroup parent);

    public abstract void bindItem(VH holder, T entry);

    @Override
    public int getItemViewType(int position) {
        return entries.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return createItemHolder(parent);
        }
        return new LoadingViewHolder(LayoutInflater.from(activity).inflate(LayoutResources.item_progressbar, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        } else {
            bindItem((VH) holder, entries.get(position));
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(ViewIds.itemProgressbar);
        }
    }
}
