/*
 * Backs the settings screen's click handlers. onFeedbackClick shows a dialog whose submit button
 * checks the form and sends it through the SettingsRepository. On a reply, it republishes the
 * answer in the feedback MediatorLiveData that getFeedback() exposes. onShareClick hands a share
 * text to the system chooser. The dialog's views and the pending request live only in the click
 * listener's closure.
 */
package app.radio.main.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvinia.multiplefmstations.data.network.responses.RFeedback;

import app.databinding.DialogFeedbackRBinding;
import app.fm.stations.R;
import app.layout.LayoutIds;
import app.radio.main.data.source.SettingsRepository;
import app.radio.model.FeedbackForm;

/**
 * The settings screen's actions: the feedback form, whose server answers arrive in getFeedback(),
 * and sharing the app.
 */
public class SettingsViewModel extends ViewModel {

    public final SettingsRepository settingsRepository;
    /**
     * A MediatorLiveData observes its sources only while it has an active observer, so a
     * repository answer reaches the screen only while something observes getFeedback().
     */
    public final MediatorLiveData<RFeedback> feedback = new MediatorLiveData<>();

    public SettingsViewModel(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public LiveData<RFeedback> getFeedback() {
        return feedback;
    }

    /** Opens the feedback form; a sent form closes it, a failed one stays open to try again. */
    public void onFeedbackClick(View view) {
        final Context context = view.getContext();
        final DialogFeedbackRBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                LayoutIds.dialog_feedback_r, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        binding.btnSubmit.setOnClickListener(v -> {
            String title = binding.subjectTextField.getText().toString().trim();
            String email = binding.emailTextField.getText().toString().trim();
            String description = binding.messageTextField.getText().toString().trim();
            // All three trimmed fields are required; a field of only spaces counts as empty, and
            // the dialog stays open with a toast.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(email) || TextUtils.isEmpty(description)) {
                Toast.makeText(context, R.string.fm_feedback_missing, Toast.LENGTH_SHORT).show();
                return;
            }
            FeedbackForm form = new FeedbackForm();
            form.setTitle(title);
            form.setEmail(email);
            form.setDescription(description);
            // The button stays disabled until the repository answers, so a second tap cannot send
            // the form twice while the request runs.
            binding.btnSubmit.setEnabled(false);
            binding.progressFeedback.setVisibility(View.VISIBLE);
            final LiveData<RFeedback> result = settingsRepository.submitFeedback(form);
            feedback.addSource(result, answer -> {
                // Removing the source on its first value means each submit feeds feedback at most
                // once; a null answer leaves the dialog open with the button enabled so the user
                // can send again.
                feedback.removeSource(result);
                binding.btnSubmit.setEnabled(true);
                binding.progressFeedback.setVisibility(View.GONE);
                if (answer != null) {
                    dialog.dismiss();
                    feedback.setValue(answer);
                }
            });
        });
        dialog.show();
    }

    public void onShareClick(View view) {
        Context context = view.getContext();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.fm_share_app));
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_app)));
    }
}
