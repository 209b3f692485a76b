package horoscope;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.hinbook.library.R;
import com.syretor.quiz.helper.AppControllerQuiz;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a sign's reading for one period ("today", "week", "month", "year") from the horoscope
 * server (GET {horoscope_server_url}horoscope/{period}/{sign}, reply {"horoscope", "duration"}) and
 * shows it in the text and duration views while that period's tab is still selected.
 * A fetch returns the reading when it is already loaded, else null while the request runs.
 */
public class HoroscopeFetcher {

    public static final String[] PERIODS = {"today", "week", "month", "year"};

    public Activity activity;
    public NavigationTabStrip tabStrip;
    public TextView textView;
    public TextView durationView;
    /** Loaded readings by period: {text, duration label}. */
    public Map<String, String[]> readings = new HashMap<>();

    public HoroscopeFetcher(Activity activity, NavigationTabStrip tabStrip, TextView textView, TextView durationView) {
        this.activity = activity;
        this.tabStrip = tabStrip;
        this.textView = textView;
        this.durationView = durationView;
    }

    public String[] fetchDaily(String period, String sign, ProgressDialog progressDialog) {
        return fetch(period, sign, progressDialog);
    }

    public String[] fetchWeekly(String period, String sign, ProgressDialog progressDialog) {
        return fetch(period, sign, progressDialog);
    }

    public String[] fetchMonthly(String period, String sign, ProgressDialog progressDialog) {
        return fetch(period, sign, progressDialog);
    }

    public String[] fetchYearly(String period, String sign, ProgressDialog progressDialog) {
        return fetch(period, sign, progressDialog);
    }

    public String[] fetch(final String period, String sign, final ProgressDialog progressDialog) {
        String[] loaded = readings.get(period);
        if (loaded != null) {
            show(period, loaded);
            return loaded;
        }
        String url = activity.getString(R.string.horoscope_server_url) + "horoscope/"
                + Uri.encode(period) + "/" + Uri.encode(sign.toLowerCase());
        if (progressDialog != null) {
            progressDialog.show();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    dismiss(progressDialog);
                    String[] reading = {response.optString("horoscope"), response.optString("duration")};
                    readings.put(period, reading);
                    show(period, reading);
                },
                error -> {
                    dismiss(progressDialog);
                    if (!activity.isFinishing()) {
                        Toast.makeText(activity, R.string.error_something_pls_try_later, Toast.LENGTH_SHORT).show();
                    }
                });
        AppControllerQuiz.getInstance().addToRequestQueue(request);
        return null;
    }

    /**
     * Fills the views only while the tab of this period is selected, so a late reply does not
     * cover another period's reading.
     */
    public void show(String period, String[] reading) {
        int index = java.util.Arrays.asList(PERIODS).indexOf(period);
        if (tabStrip != null && tabStrip.getTabIndex() != index) {
            return;
        }
        textView.setText(reading[0]);
        durationView.setText(reading[1]);
    }

    public void dismiss(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
    }
}
