/*
 * Settings screen that builds a SettingsViewModel from a SettingsRepository through its factory,
 * binds it to the layout and shows each feedback message the view model emits as a short toast.
 * The view model is created in onCreateView and only observed in onActivityCreated, so that order
 * is required.
 */
package com.cyvinia.multiplefmstations.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvinia.multiplefmstations.data.network.responses.RFeedback;

import app.layout.LayoutIds;
import app.radio.main.data.source.SettingsRepository;
import app.databinding.FragmentSettingsRBinding;
import app.radio.main.ui.settings.SettingsViewModel;
import app.radio.main.ui.settings.SettingsViewModelFactory;

public class RSettingsFragment extends Fragment {

    public SettingsViewModel viewModel;
    public FragmentSettingsRBinding binding;

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observe feedback from viewModel
        viewModel.getFeedback().observe(getViewLifecycleOwner(), this::showFeedback);
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        SettingsRepository settingsRepository = new SettingsRepository(getContext());
        SettingsViewModelFactory viewModelFactory = new SettingsViewModelFactory(settingsRepository);

        binding =
                DataBindingUtil.inflate(inflater, LayoutIds.fragment_settings_r, container, false);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    /**
     * Dropping the binding releases the destroyed view hierarchy while the fragment instance lives
     * on; onDetach clears it again in case this did not run.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override public void onDetach() {
        super.onDetach();
        binding = null;
    }

    /**
     * Uses the host activity as the toast context, so it needs the fragment to be attached when
     * feedback arrives.
     */
    private void showFeedback(RFeedback feedback) {
        Toast.makeText(getActivity(), feedback.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
