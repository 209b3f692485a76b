/*
 * Runs the shop's startup. onCreate sets the site URL and hooks up the retry button, then
 * loadSettings sends one settings request. Its callback either stores the settings and calls
 * openShop, or shows the error view. The settings are stored in the session as strings, and the
 * delivery charge and free-delivery minimum are also kept as doubles in AppConstants. Retry reruns
 * the same request, so loading repeats until it succeeds or the screen is left.
 */
package vedic.ecart.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.R;
import app.resources.LayoutResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.helper.Session;

/**
 * The shop's first screen, opened from the hub. It loads the shop's settings (currency, the
 * quantity limit, delivery charges, refer-and-earn terms) from the shop API into the session,
 * then opens the intro (WelcomeActivity) the first time and the main screen after that. When the
 * settings cannot be loaded it says so and offers to retry.
 */
public class SplashActivityShop extends AppCompatActivity {
    /**
     * Each key is read from the response's data object and stored under the same name; a key
     * missing from the response aborts the load.
     */
    public static final String[] SETTING_KEYS = {AppConstants.CURRENCY, AppConstants.MAX_QUANTITY,
            AppConstants.MIN_ORDER_AMOUNT, AppConstants.AREA_WISE_DELIVERY_CHARGE, AppConstants.MIN_AMOUNT,
            AppConstants.DELIVERY_CHARGE, AppConstants.IS_REFER_EARN_ACTIVE, AppConstants.REFER_EARN_BONUS,
            AppConstants.REFER_EARN_METHOD, AppConstants.REFER_EARN_MAX_AMOUNT, AppConstants.REFER_EARN_ORDER_AMOUNT};

    public Session session;
    public ProgressBar progressBar;
    public TextView errorText;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_splash_shop);
        session = new Session(this);
        // This is set before loadSettings sends its first request.
        AppConstants.SITE_URL = getString(R.string.shop_site_url);
        progressBar = findViewById(ViewIds.progressBar);
        errorText = findViewById(ViewIds.tvError);
        retryButton = findViewById(ViewIds.btnRetry);
        retryButton.setOnClickListener(v -> loadSettings());
        loadSettings();
    }

    public void loadSettings() {
        // Each attempt, a retry included, starts by hiding the error text and retry button and
        // showing the progress bar.
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.SETTINGS, AppConstants.GET_VAL);
        AppUtils.sendRequest((success, response) -> {
            // The reply can arrive after the screen has started closing; in that case nothing is
            // shown or started.
            if (isFinishing()) {
                return;
            }
            try {
                if (success) {
                    JSONObject object = new JSONObject(response);
                    if (!object.getBoolean(AppConstants.ERROR)) {
                        JSONObject settings = object.getJSONObject(AppConstants.DATA);
                        for (String key : SETTING_KEYS) {
                            // Keys stored before a missing one stay in the session even though the
                            // load then fails.
                            session.setData(key, settings.getString(key));
                        }
                        // parseDouble throws NumberFormatException on a blank or non-numeric value
                        // such as "", which is caught below and shown as the error.
                        AppConstants.deliveryCharge = Double.parseDouble(settings.getString(AppConstants.DELIVERY_CHARGE));
                        AppConstants.minimumAmountForFreeDelivery = Double.parseDouble(settings.getString(AppConstants.MIN_AMOUNT));
                        // The return skips the error views below.
                        openShop();
                        return;
                    }
                }
            } catch (JSONException | NumberFormatException ignored) {
            }
            // This is reached on a failed request, an error flag of true, malformed JSON, a
            // missing key or a non-numeric charge.
            progressBar.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.shop_unavailable);
            retryButton.setVisibility(View.VISIBLE);
        }, this, AppConstants.SETTING_URL, params, false);
    }

    /** The intro the first time (it opens the main screen itself), the main screen after that. */
    public void openShop() {
        // getIsFirstTime is true once the intro has run, so a returning user goes straight to the
        // main screen's home tab.
        if (session.getIsFirstTime("is_first_time")) {
            startActivity(new Intent(this, MainActivityShop.class).putExtra(AppConstants.FROM, ""));
        } else {
            startActivity(new Intent(this, WelcomeActivity.class));
        }
        // The splash is finished so back from the next screen does not return to it.
        finish();
    }
}
