/*
 * Gives RecyclerView adapters rows inflated as data bindings; the holder wraps only the binding's
 * root view and does not keep the binding, so a subclass that needs the binding later must hold it
 * itself.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows are bound layouts.
 */
public abstract class DataBindingAdapter extends RecyclerView.Adapter<DataBindingAdapter.BindingViewHolder> {
    public Context context;

    public DataBindingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Passes false for attaching because RecyclerView adds each row to its parent itself.
     */
    public ViewDataBinding inflateBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
