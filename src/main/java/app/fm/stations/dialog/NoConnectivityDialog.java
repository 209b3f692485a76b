/*
 * Inflates the retry layout into a dialog fragment whose only action closes the dialog and
 * rebuilds the hosting activity.
 */
package app.fm.stations.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.RetryBinding;
import app.layout.LayoutIds;

/**
 * Shown when a radio request found no network. Retry reloads the screen, which asks the server
 * again.
 */
public class NoConnectivityDialog extends DialogFragment {

    public static NoConnectivityDialog newInstance() {
        return new NoConnectivityDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // dialog itself.
        RetryBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.dialog_no_connectivity_r, container, false);
        binding.retryButton.setOnClickListener(v -> {
            dismiss();
            // requireActivity throws if the dialog is no longer attached, so this relies on the
            // click arriving while the dialog is shown.
            requireActivity().recreate();
        });
        return binding.getRoot();
    }
}
