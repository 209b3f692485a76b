/*
 * Lets the lifecycle library build a SearchViewModel that needs a HomeViewModel argument, which
 * its default no-argument factory cannot supply.
 */
package app.radio.main.ui.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HomeViewModel;

/**
 * Makes the search screen's SearchViewModel on the radio list requests of a HomeViewModel.
 */
public class SearchViewModelFactory implements ViewModelProvider.Factory {

    public final HomeViewModel homeViewModel;

    public SearchViewModelFactory(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never checked; each call returns a new SearchViewModel on the same
        // HomeViewModel, so asking for another class fails at the caller's cast.
        return (T) new SearchViewModel(homeViewModel);
    }
}
