/*
 * Shows radio stations from a search view model in a three-column grid and narrows what is shown
 * when filter criteria or a search query change. onCreateView builds the binding and the
 * SearchViewModel, and onActivityCreated, which runs afterwards, uses that view model to start
 * loading and to subscribe to its three LiveData streams. Section data flows through
 * onItemsChanged into showItems, which stores the list in items. Both filter methods always start
 * from that stored list and hand a filtered copy to the adapter, so the newest filter replaces the
 * result of the other one. A tapped station is passed through playFrom to the hosting
 * RadioMainActivity.
 */
package com.cyvinia.multiplefmstations.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvinia.multiplefmstations.RadioMainActivity;

import app.layout.LayoutIds;
import app.radio.model.FavoriteRadio;
import app.radio.model.RadioSection;
import app.viewmodel.HomeViewModel;
import app.databinding.FragmentSearchRBinding;
import app.radio.main.ui.search.RadioClickListener;
import app.radio.main.ui.search.SearchAdapter;
import app.radio.main.ui.search.SearchViewModel;
import app.radio.main.ui.search.SearchViewModelFactory;
import app.radio.main.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RRSearchFragment extends Fragment implements RadioClickListener {

    public FragmentSearchRBinding binding;
    public SearchViewModel viewModel;
    public SearchAdapter adapter;

    public List<FavoriteRadio> items = new ArrayList<>();

    public RecyclerView recyclerView;

    /**
     * Depends on onCreateView having already set viewModel; observers are bound to the view
     * lifecycle, so they stop when the view is destroyed.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel.init();

        viewModel.getRadioSection().observe(getViewLifecycleOwner(), this::onItemsChanged);
        viewModel.getFilterCriteria().observe(getViewLifecycleOwner(), this::filterByCriteria);
        viewModel.getSearchQuery().observe(getViewLifecycleOwner(), this::filterByQuery);
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A new HomeViewModel is built on every view creation, but ViewModelProvider returns the
        // fragment's existing SearchViewModel if there is one, and then the factory is not used.
        HomeViewModel homeViewModel = new HomeViewModel(getContext());
        SearchViewModelFactory viewModelFactory = new SearchViewModelFactory(homeViewModel);

        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_r, container, false);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        recyclerView = binding.recyclerView;
        return binding.getRoot();
    }

    // Criteria come as three "-" separated values; "None" disables that criterion.
    private void filterByCriteria(String criteria) {
        // A value with fewer than three parts makes get(1) or get(2) throw. For example,
        // "US-Rock-None" keeps stations whose country contains "us" and whose genres contain
        // "rock", in any language.
        ArrayList<String> criterias = new ArrayList<>(Arrays.asList(criteria.split("-")));

        // Items are removed from a copy so the loop over items is not disturbed; an item that
        // fails several criteria is removed once and later removes do nothing.
        List<FavoriteRadio> filteredList = new ArrayList<>(items);
        for (FavoriteRadio item : items) {
            if (!item.getCountry().toLowerCase().contains(criterias.get(0).toLowerCase()) && !criterias.get(
                    0).equalsIgnoreCase("None")) {
                filteredList.remove(item);
            }

            if (!item.getGenres().toLowerCase().contains(criterias.get(1).toLowerCase()) && !criterias.get(
                    1).equalsIgnoreCase("None")) {
                filteredList.remove(item);
            }

            if (!item.getLanguage().toLowerCase().contains(criterias.get(2).toLowerCase()) && !criterias.get(
                    2).equalsIgnoreCase("None")) {
                filteredList.remove(item);
            }
        }

        // The no-results view is set only here; filterByQuery leaves it as it was.
        if (filteredList.size() <= 0) {
            binding.noResultsView.setVisibility(View.VISIBLE);
        } else {
            binding.noResultsView.setVisibility(View.GONE);
        }

        adapter.updateList(filteredList);
    }

    /**
     * Matches case-insensitively on the station name, so the query "fm" keeps "Radio FM".
     */
    private void filterByQuery(String query) {
        List<FavoriteRadio> filteredList = new ArrayList<>(items);

        for (FavoriteRadio item : items) {
            if (!item.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.remove(item);
            }
        }

        adapter.updateList(filteredList);
    }

    private void onItemsChanged(RadioSection radioSection) {
        showItems(radioSection.getData());
    }

    /**
     * Only the first call for each view stores itemList and builds the grid. Later calls for the
     * same view ignore their argument and only ask the adapter, which still holds that list, to redraw.
     */
    public final void showItems(List<FavoriteRadio> itemList) {
        binding.progressBar.setVisibility(View.GONE);

        // Fragment fields outlive the view, so after the view is recreated the adapter field is
        // still set while the new RecyclerView has no adapter; that case rebuilds the grid.
        if (null == adapter || null == recyclerView.getAdapter()) {
            items = itemList;
            adapter = new SearchAdapter(items, this);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // The decoration is added only here, alongside the layout manager, and uses the same
            // column count of 3.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(true);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The cast throws if the fragment is hosted by any activity other than RadioMainActivity.
     */
    @Override public void playFrom(List<FavoriteRadio> radios, int position) {
        RadioMainActivity mainActivity = (RadioMainActivity) getActivity();
        mainActivity.playRadios(radios, position);
    }
}
