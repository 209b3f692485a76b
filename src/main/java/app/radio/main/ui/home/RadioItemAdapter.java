/*
 * Inflates every entry with the one layout given at construction and binds the entry through
 * whichever variable that layout declares. A tap hands the listener the whole current list and the
 * tapped position, so the player can step through the same list.
 */
package app.radio.main.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.BindingVariables;
import app.radio.main.ui.search.RadioClickListener;
import app.radio.model.FavoriteRadio;

import java.util.List;

/**
 * A row or list of stations (or of countries, genres, languages) in one of the radio's item
 * layouts. Each layout's binding takes the entry under its own variable (item, model or radio).
 */
public class RadioItemAdapter extends RecyclerView.Adapter<RadioItemAdapter.ViewHolder> {

    public final int layoutId;
    public List<FavoriteRadio> items;
    public final RadioClickListener listener;

    public RadioItemAdapter(int layoutId, List<FavoriteRadio> items, RadioClickListener listener) {
        this.layoutId = layoutId;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FavoriteRadio radio = items.get(position);
        // setVariable returns false when the layout has no variable of that id. The entry is
        // therefore tried as item, then model, then radio, and a layout with none of them gets no
        // entry bound.
        if (!holder.binding.setVariable(BindingVariables.item, radio)
                && !holder.binding.setVariable(BindingVariables.model, radio)) {
            holder.binding.setVariable(BindingVariables.radio, radio);
        }
        holder.binding.executePendingBindings();
        // The position and the items field are both read at tap time, so a list swapped in later
        // through SearchAdapter.updateList is the one passed on.
        holder.binding.getRoot().setOnClickListener(v -> listener.playFrom(items, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
