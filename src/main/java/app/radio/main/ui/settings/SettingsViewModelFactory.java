/*
 * Supplies the SettingsRepository to the SettingsViewModel constructor, which the lifecycle
 * library's default factory cannot pass.
 */
package app.radio.main.ui.settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.radio.main.data.source.SettingsRepository;

/**
 * Makes the settings screen's SettingsViewModel on a SettingsRepository.
 */
public class SettingsViewModelFactory implements ViewModelProvider.Factory {

    public final SettingsRepository settingsRepository;

    public SettingsViewModelFactory(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked: each call builds a fresh SettingsViewModel on the shared
        // repository, so only that class may be requested.
        return (T) new SettingsViewModel(settingsRepository);
    }
}
