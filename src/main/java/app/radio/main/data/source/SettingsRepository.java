package app.radio.main.data.source;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cyvinia.multiplefmstations.data.network.responses.RFeedback;

import app.network.ApiClient;
import app.network.ApiService2;
import app.network.SafeApiRequests;
import app.radio.model.FeedbackForm;

/**
 * Sends what the settings screen collects to the radio server.
 */
public class SettingsRepository {

    /** Server path that takes the feedback form. */
    public static final String FEEDBACK_PATH = "feedback";

    public final Context context;
    public final ApiService2 apiService;

    public SettingsRepository(Context context) {
        this.context = context;
        new ApiClient(context);
        apiService = ApiClient.createService(ApiService2.class);
    }

    /** The server's answer, or null when the form could not be sent. */
    public MutableLiveData<RFeedback> submitFeedback(FeedbackForm form) {
        return SafeApiRequests.request(context, apiService.submitFeedback(FEEDBACK_PATH, form));
    }
}
