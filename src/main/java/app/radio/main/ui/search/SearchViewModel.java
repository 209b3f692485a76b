/*
 * Exposes three LiveData values for the search screen: the section holding all stations, the typed
 * query, and the chosen filter criteria. init attaches HomeViewModel's station list once, and
 * onQueryChanged publishes each edit of the query box. onFilterClick opens a dialog whose Apply
 * button publishes the three spinner choices joined by dashes. The spinners start with only the
 * None entry and are filled when HomeViewModel's category list first delivers a value.
 */
package app.radio.main.ui.search;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.databinding.FilterDialogBinding;
import app.fm.stations.R;
import app.layout.LayoutIds;
import app.layout.ViewIds;
import app.radio.model.Category2;
import app.radio.model.CategorySection;
import app.radio.model.RadioSection;
import app.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's state: every station (one section from the server), the typed name query,
 * and the filter criteria chosen in the filter dialog as "country-genre-language", where "None"
 * leaves that criterion out.
 */
public class SearchViewModel extends ViewModel {

    public final HomeViewModel homeViewModel;
    public final MediatorLiveData<RadioSection> radioSection = new MediatorLiveData<>();
    public final MutableLiveData<String> filterCriteria = new MutableLiveData<>();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    /**
     * Set by the first init and never reset, so later calls to init add no second source.
     */
    public boolean loading;

    public SearchViewModel(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    /** Loads every station once; a failed load publishes nothing. */
    public void init() {
        if (loading) {
            return;
        }
        loading = true;
        // The mediator passes on values only from this source, and only non-null ones, so a failed
        // load leaves any earlier section in place.
        radioSection.addSource(homeViewModel.getRadioList(), section -> {
            if (section != null) {
                radioSection.setValue(section);
            }
        });
    }

    public LiveData<RadioSection> getRadioSection() {
        return radioSection;
    }

    public LiveData<String> getFilterCriteria() {
        return filterCriteria;
    }

    public LiveData<String> getSearchQuery() {
        return searchQuery;
    }

    public void onQueryChanged(Editable text) {
        searchQuery.setValue(text.toString());
    }

    /** Opens the filter dialog; its spinners list the server's countries, genres and languages. */
    public void onFilterClick(View view) {
        final Context context = view.getContext();
        final FilterDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                LayoutIds.dialog_filter_r, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // The None label is always the first entry, so each spinner starts with no restriction
        // selected.
        final String none = context.getString(R.string.fm_none);
        // Filled with None alone at first, so the dialog can be applied before the categories
        // arrive.
        fillSpinner(binding.spinnerCountry, none, null);
        fillSpinner(binding.spinnerGenre, none, null);
        fillSpinner(binding.spinnerLanguage, none, null);

        final LiveData<List<CategorySection>> categories = homeViewModel.getCategoryList();
        categories.observeForever(new Observer<List<CategorySection>>() {
            @Override
            public void onChanged(List<CategorySection> sections) {
                // One-shot: the first value removes the observer. A null list leaves the spinners
                // with only None, and sections of other types are ignored.
                categories.removeObserver(this);
                if (sections == null) {
                    return;
                }
                for (CategorySection section : sections) {
                    if ("country".equals(section.getType())) {
                        fillSpinner(binding.spinnerCountry, none, section.getData());
                    } else if ("genre".equals(section.getType())) {
                        fillSpinner(binding.spinnerGenre, none, section.getData());
                    } else if ("language".equals(section.getType())) {
                        fillSpinner(binding.spinnerLanguage, none, section.getData());
                    }
                }
            }
        });

        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnApply.setOnClickListener(v -> {
            // Joins the three selected names in the order country, genre, language, for example
            // "None-Rock-None".
            filterCriteria.setValue(binding.spinnerCountry.getSelectedItem() + "-"
                    + binding.spinnerGenre.getSelectedItem() + "-" + binding.spinnerLanguage.getSelectedItem());
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void fillSpinner(Spinner spinner, String none, List<Category2> categories) {
        List<String> names = new ArrayList<>();
        names.add(none);
        if (categories != null) {
            for (Category2 category : categories) {
                names.add(category.getName());
            }
        }
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), LayoutIds.country_spinner_row_r,
                ViewIds.country_text_view, names));
    }
}
