/*
 * Home tab of the radio screen. It observes the server sections from RadioViewModel and the
 * favourites table from FavoriteDatabase, and sets a new recycler adapter on each update. A tap on
 * a country, genre or language entry opens a full-screen dialog listing that category's stations,
 * and any other tap plays the row. Playback goes through the host activity, which play casts to
 * RadioMainActivity.
 */
package com.cyvinia.multiplefmstations.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvinia.multiplefmstations.RadioMainActivity;

import app.databinding.AdRecyclerDialogBinding;
import app.databinding.FragmentHomeRBinding;
import app.favorite.FavoriteDatabase;
import app.fm.stations.R;
import app.layout.LayoutIds;
import app.radio.main.ui.home.HomeSectionAdapter;
import app.radio.main.ui.home.RadioItemAdapter;
import app.radio.model.FavoriteRadio;
import app.radio.model.RadioSection;
import app.viewmodel.RadioViewModel;

import java.util.List;

/**
 * The radio's home tab: the user's favourite stations, then the server's sections. A station
 * plays with its row as the list; a country, genre or language opens a list of its stations.
 */
public class RHomeFragment extends Fragment {

    public FragmentHomeRBinding binding;
    public RadioViewModel radioViewModel;

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_home_r, container, false);
        // Created directly rather than through a ViewModelProvider, so each new view gets a new
        // instance and makes new requests.
        radioViewModel = new RadioViewModel(getContext());

        binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.favoritesRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The observers use the view's lifecycle, so they stop with the view and do not pile up
        // when the view is recreated.
        radioViewModel.getNewLaunchers().observe(getViewLifecycleOwner(), this::showSections);
        FavoriteDatabase.getInstance(requireContext()).favoriteDao().getAll()
                .observe(getViewLifecycleOwner(), this::showFavorites);
        return binding.getRoot();
    }

    public void showSections(List<RadioSection> sections) {
        // The spinner hides on the first delivery, even when the list is empty.
        binding.progressBarHome.setVisibility(View.GONE);
        binding.homeRecyclerView.setAdapter(new HomeSectionAdapter(sections, this::onEntryClick));
    }

    public void showFavorites(List<FavoriteRadio> favorites) {
        // A null or empty list hides both the heading and the row, but the adapter is still set
        // with that list.
        int visibility = favorites == null || favorites.isEmpty() ? View.GONE : View.VISIBLE;
        binding.favoritesText.setVisibility(visibility);
        binding.favoritesRecyclerView.setVisibility(visibility);
        binding.favoritesRecyclerView.setAdapter(new RadioItemAdapter(LayoutIds.individual_favorites_r, favorites, this::play));
    }

    public void onEntryClick(RadioSection section, List<FavoriteRadio> entries, int position) {
        String type = section.getType();
        // Only these three literal types open a category. Any other type, including null, plays
        // the entry with its whole row as the playlist; for example, position 2 plays the third
        // station.
        if ("country".equals(type) || "genre".equals(type) || "language".equals(type)) {
            openCategory(type, entries.get(position));
        } else {
            play(entries, position);
        }
    }

    /** A full-screen list of the stations of one country, genre or language. */
    public void openCategory(String type, FavoriteRadio category) {
        final AdRecyclerDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(),
                LayoutIds.dialog_genre_country_r, null, false);
        final Dialog dialog = new Dialog(requireContext(), R.style.AppTheme2);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.titleText.setText(category.getName());
        dialogBinding.backButton.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.dialogRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The category's radio id is sent as a string. The observer is tied to the fragment's view
        // lifecycle, not to the dialog.
        radioViewModel.getRadioList(type, String.valueOf(category.getRadioId())).observe(getViewLifecycleOwner(), section -> {
            // A null section leaves the dialog's list empty.
            if (section != null) {
                dialogBinding.dialogRecycler.setAdapter(new RadioItemAdapter(LayoutIds.individual_radio_large_r,
                        section.getData(), (radios, at) -> {
                            // The dialog is dismissed first so the player panel, which playRadios
                            // expands, is visible.
                            dialog.dismiss();
                            play(radios, at);
                        }));
            }
        });
        dialog.show();
    }

    /**
     * The host must be RadioMainActivity, because the cast fails for any other activity.
     */
    public void play(List<FavoriteRadio> radios, int position) {
        ((RadioMainActivity) requireActivity()).playRadios(radios, position);
    }
}
