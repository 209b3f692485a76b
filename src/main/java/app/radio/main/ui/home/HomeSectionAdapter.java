/*
 * Shows one row per home section: a title bound from the section, and a horizontal list of its
 * entries. Every bind builds a fresh RadioItemAdapter whose item layout itemLayout picks from the
 * section's type. That adapter's clicks are passed up with the section attached, so one
 * SectionClickListener learns which section, which list and which position were tapped.
 */
package app.radio.main.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RadioSectionBinding;
import app.layout.LayoutIds;
import app.radio.model.FavoriteRadio;
import app.radio.model.RadioSection;

import java.util.List;

/**
 * The home screen's sections: a title and a horizontal row of entries, drawn in the item layout
 * that fits the section's type.
 */
public class HomeSectionAdapter extends RecyclerView.Adapter<HomeSectionAdapter.ViewHolder> {

    public interface SectionClickListener {
        void onEntryClick(RadioSection section, List<FavoriteRadio> entries, int position);
    }

    public final List<RadioSection> sections;
    public final SectionClickListener listener;

    public HomeSectionAdapter(List<RadioSection> sections, SectionClickListener listener) {
        this.sections = sections;
        this.listener = listener;
    }

    /** The item layout of a section type: countries, genres, languages, popular or plain stations. */
    public static int itemLayout(String type) {
        // Types are matched exactly and case-sensitively; a null or unknown type, such as
        // "Country", falls through to the plain station layout.
        if ("country".equals(type)) {
            return LayoutIds.individual_country_genre_more_item_r;
        } else if ("genre".equals(type)) {
            return LayoutIds.individual_genre_item_updated_r;
        } else if ("language".equals(type)) {
            return LayoutIds.individual_language_item_r;
        } else if ("popular".equals(type)) {
            return LayoutIds.individual_radio_details_item_r;
        }
        return LayoutIds.individual_radio_r;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RadioSectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                LayoutIds.individual_category_list_r, parent, false);
        // Set once, when the holder is created; binding only swaps the inner adapter, so recycled
        // holders reuse this layout manager.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RadioSection section = sections.get(position);
        holder.binding.setRadioSection(section);
        holder.binding.executePendingBindings();
        // A new inner adapter on each bind replaces the one left from the holder's previous
        // section; the lambda captures this section, so clicks report the section bound now.
        holder.binding.recyclerView.setAdapter(new RadioItemAdapter(itemLayout(section.getType()), section.getData(),
                (entries, at) -> listener.onEntryClick(section, entries, at)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no sections.
        return sections == null ? 0 : sections.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final RadioSectionBinding binding;

        public ViewHolder(RadioSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
