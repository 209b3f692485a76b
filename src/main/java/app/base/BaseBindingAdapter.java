package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hinbook.library.BR;

import java.util.List;

/**
 * A list adapter of bound rows, each shown through its item model, that takes pages of items
 * (appendItems) or a whole new list (replaceItems).
 */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<BaseBindingAdapter.ItemViewHolder> {
    public Context context;

    public BaseBindingAdapter(Context context) {
        this.context = context;
    }

    public abstract void appendItems(List<?> items);

    public abstract void replaceItems(List<?> items);

    public ViewDataBinding inflateBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Shows the row's item model (the layout's vm variable). */
        public void bindModel(Object viewModel) {
            binding.setVariable(BR.vm, viewModel);
            binding.executePendingBindings();
        }
    }
}
