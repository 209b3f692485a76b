package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.BaseBindingAdapter.ItemViewHolder;

/**
 * Shows each item of a list in a bound row layout, through an item model made for it: the model
 * class needs a (Context, item, position) constructor and is the layout's vm variable.
 */
public class ViewModelAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<?> items;
    private final Class<?> itemViewModel;

    public ViewModelAdapter(Context context, int layoutId, List<?> items, Class<?> itemViewModel) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        this.itemViewModel = itemViewModel;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Object viewModel;
        try {
            viewModel = itemViewModel.getConstructor(Context.class, Object.class, int.class)
                    .newInstance(context, items.get(position), position);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(itemViewModel + " needs a (Context, Object, int) constructor", e);
        }
        holder.bindModel(viewModel);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
