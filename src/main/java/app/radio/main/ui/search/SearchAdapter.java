package app.radio.main.ui.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IndividualRadioSearchRBinding;
import app.layout.LayoutIds;
import app.radio.model.FavoriteRadio;

import java.util.List;

/**
 * The search results: one card per station; a tap plays the shown list from that station.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    public List<FavoriteRadio> items;
    public final RadioClickListener listener;

    public SearchAdapter(List<FavoriteRadio> items, RadioClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /** Shows another list, such as the result of a filter, in place of the current one. */
    public void updateList(List<FavoriteRadio> list) {
        items = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IndividualRadioSearchRBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                LayoutIds.individual_radio_search_r, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();
        holder.binding.getRoot().setOnClickListener(v -> listener.playFrom(items, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final IndividualRadioSearchRBinding binding;

        public ViewHolder(IndividualRadioSearchRBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
