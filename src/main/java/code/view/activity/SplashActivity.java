/*
 * Drives app start-up. Once storage permissions are granted, it records first-run state. It then
 * either opens the main screen in offline mode or, when online, checks at most once per calendar
 * day whether the server's version matches this build, before loading categories and opening
 * MainActivity. A Remote Config fetch starts in onCreate alongside this; it writes feature flags
 * and delays into static fields and the grid JSON into user prefs, and navigation does not wait
 * for it. The online path is a chain of callbacks: checkUpdateToday, then checkAppUpdate and
 * validateVersion when needed, then loadCategories, then startHome. A version mismatch stops the
 * chain at a non-cancelable update dialog.
 */
package code.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import code.AppController;
import code.model.Category;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.hinbook.library.R;

import app.prefs.LibraryPrefs;
import app.api.BookApi;
import callbacks.DataListener;
import app.common.BindingAdapters;
import app.core.utils.AppUtils;
import app.utils.UserPrefs;
import app.constants.AppConstants;
import app.helpers.PermissionHelper;
import app.net.ApiRequest;
import app.net.ApiResponse;
import app.net.NetworkUtils;
import app.prefs.AppSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static accessor used from the anonymous callbacks; reads whether a Remote Config fetch has
     * succeeded on this instance.
     */
    public static boolean isRemoteConfigChecked(SplashActivity splashActivity) {
        return splashActivity.remoteConfigChecked;
    }

    /**
     * Sets the flag and returns the same value it was given.
     */
    public static boolean setRemoteConfigChecked(SplashActivity splashActivity, boolean checked) {
        splashActivity.remoteConfigChecked = checked;
        return checked;
    }

    /**
     * Only forwards to startHome, which holds the 1500 ms delay; this wrapper adds no wait of its
     * own.
     */
    public static void startHomeDelayed(SplashActivity splashActivity) {
        splashActivity.startHome();
    }

    /**
     * Set when the user taps the update button and leaves for the store; onRestart reads it to
     * repeat the version check when they come back.
     */
    public boolean appUpdateRequested = false;

    /**
     * Remote Config parameter names. Only the four delay keys get defaults registered in
     * fetchRemoteConfig, so the flag keys and the grid key fall back to the library's false or
     * empty string.
     */
    public final String dashboardGridKey = "VEDIC_DASHBOARD_GRID";

    public final  String surveyDelayKey = "VEDIC_SURVEY_DELAY_IN_MIN";
    public final  String sponsorAdsAfterHoursKey = "VEDIC_SPONSOR_ADS_AFTER_HOURS";
    public final  String sponsorAdsStartupDelayKey = "VEDIC_SPONSOR_ADS_STARTUP_DELAY_IN_MIN";
    public final  String sponsorAdsEnabledKey = "VEDIC_SPONSOR_ADS_ENABLED";
    public final  String surveyEnabledKey = "VEDIC_SURVEY_ENABLED";
    public final  String wallpaperEnabledKey = "VEDIC_WALLPAPER_ENABLED";
    public final  String wallpaperStartupDelayKey = "WALLPAPER_STARTUP_DELAY_IN_MIN";


    /**
     * Static, so values written by the fetch callback outlive this activity after it finishes;
     * they keep these initial values until a fetch succeeds.
     */
    public static boolean wallpaperEnabled = false;


    public static boolean surveyEnabled = false;
    public static boolean sponsorAdsEnabled = false;
    /**
     * Local startup-delay value, also registered as the Remote Config default for its key.
     */
    public static long sponsorAdsStartupDelayInMin = 3;

    public static long sponsorAdsAfterHours = 24;
    public static long wallpaperStartupDelayInMin = 6;
    public static long surveyDelayInMin = 1;

    /**
     * Created in checkUpdateToday and written by checkAppUpdate's response handler, so
     * checkAppUpdate relies on checkUpdateToday having run first on this instance.
     */
    public LibraryPrefs prefs;
    /**
     * Starts false on each new instance, so the early return in fetchRemoteConfig only matters if
     * it is called again after a successful fetch.
     */
    public boolean remoteConfigChecked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Started before everything else so the asynchronous fetch has the most time to finish;
        // its result is never awaited.
        fetchRemoteConfig();


        AppUtils.init();
        AppUtils.setContext(AppController.getInstance().getApplicationContext());

        // The Mobile Ads SDK serves test ads to devices whose id is in this list.
        List<String> testDeviceIds = Collections.singletonList("A169E6ED8602894E8DA23A981E12A30B");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // Request code 1 ties this request to the case in onRequestPermissionsResult. When the
        // helper returns true the flow continues here at once; otherwise it continues only from
        // that callback.
        if (PermissionHelper.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1, "")) {

            onContinue();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; grantResults entries follow the order the two
        // permissions were requested in.
        switch (requestCode) {
            // storage permission request
            case 1:
                // If either storage permission is denied, the rationale dialog is shown with
                // openAction true, so declining it closes the splash. An empty array, as when the
                // request is interrupted, leaves the splash waiting with no further step.
                if (grantResults.length > 0) {
                    // Check Permissions Granted or not
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)
                        requestStoragePermissions(1, true);
                    else {
                        // Call Your Actions here
                        onContinue();
                    }
                }
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from the store reruns the full server check, which shows the update dialog
        // again if the version still differs, or loads categories if it now matches.
        if (appUpdateRequested) checkAppUpdate();
    }

    public final void onContinue() {
        Log.d("SplashActivity", "onContinue: ");
        // First-run handling runs before the connectivity check, so it also happens offline.
        checkFirstSettingApp();
        // Offline skips the update check and category load entirely and opens MainActivity at once
        // with the offline flag.
        if (NetworkUtils.isConnected()) {
            checkUpdateToday();
        } else {
            // offline mode
            startHomeOffline();
            BindingAdapters.showMessage(SplashActivity.this, R.string.msg_connection_network_error);
        }
    }

    public void requestStoragePermissions(int requestCode, boolean openAction) {
        // Shows a rationale with Allow and No-thanks buttons. Allow re-requests with the same
        // code, which brings the answer back to onRequestPermissionsResult, so repeated denials
        // keep showing this dialog.
        PermissionHelper.showRationaleDialog(SplashActivity.this, getString(R.string.msg_remind_user_grants_permissions), getString(R.string.allow), getString(R.string.no_thank), false, new DataListener() {
            @Override
            public void onLoaded() {
                // Request the storage permissions again
                PermissionHelper.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode, null);
            }

            // Declining finishes the activity only when openAction is true; with false the splash
            // stays with no further step.
            @Override
            public void onFailed() {
                // Action Deny Permissions
                if (openAction) SplashActivity.this.finish();
            }
        });
    }

    public final void startHome() {
        Log.d("SplashActivity", "startHome: ");

        // The no-argument Handler binds to the calling thread's looper, so this must be called on
        // the main thread, where the callbacks here arrive.
        Handler handler = new Handler();
        // Waits 1500 ms before opening MainActivity and finishing, which keeps the splash visible
        // that long; the log shows whether Remote Config had arrived by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("SplashActivity", "run: starting main - isRemoteConfigChecked: " + SplashActivity.isRemoteConfigChecked(SplashActivity.this));
                BindingAdapters.openActivity(SplashActivity.this, MainActivity.class);

                SplashActivity.this.finish();
            }
        }, 1500L);
    }

    public final void startHomeOffline() {
        Log.d("SplashActivity", "startHomeWithOffLineMode: ");
        Bundle bundle = new Bundle();
        // MainActivity receives OFFLINE_MODE true in its extras; unlike startHome, there is no
        // delay.
        bundle.putBoolean("OFFLINE_MODE", true);
        BindingAdapters.openActivity(SplashActivity.this, MainActivity.class, bundle);
        SplashActivity.this.finish();
    }

    /**
     * Runs the block when AppSettings.isFirstInstall() reports false, then sets that flag to true.
     * It also records the install source and deletes the app's external folder, removing files
     * left from an earlier install.
     */
    public final void checkFirstSettingApp() {
        Log.d("SplashActivity", "checkFirstSettingApp: ");
        // check first install
        if (!AppSettings.isFirstInstall()) {
            Log.e("FIRST INSTALL APP:", "First install app");
            AppSettings.setFirstInstall(true);
            AppSettings.setInstallSource(AppConstants.value);
            // clean caches
            clearAppDirectory();
        }
    }

    public final void clearAppDirectory() {
        // Targets the ebook_app folder at the external storage root; the folder itself is deleted
        // too, not just emptied.
        final File dir = new File(Environment.getExternalStorageDirectory() + "/ebook_app/");
        deleteRecursively(dir);
    }

    /**
     * Depth-first: children are deleted before their parent because File.delete fails on a
     * non-empty directory. Delete results are ignored, so a failure passes silently.
     */
    public void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles()) deleteRecursively(child);
        fileOrDirectory.delete();
    }

    public final void loadCategories() {
        Log.d("SplashActivity", "getCategories: ");



        // Categories are stored on the AppController singleton before navigation so the next
        // screen can read them. On error, only a message is shown and the splash stays open.
        BookApi.getRecommendations(SplashActivity.this, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(ApiResponse resp) {
                ArrayList<Category> categories = resp.getList(Category.class);
                AppController.getInstance().setCategories(categories);
                // start main activity
                startHomeDelayed(SplashActivity.this);
                Log.e("TT", "3");
            }

            @Override
            public void onError(String errorMessage) {
                // show a network error
                BindingAdapters.showMessage(SplashActivity.this, R.string.msg_connection_network_error);
                Log.e("SplashActivity", "can not get categoires");
            }
        });
    }


    public void fetchRemoteConfig() {
        Log.d("SplashActivity", "handleDynamicContent: : " + remoteConfigChecked);
        // Skips a second fetch once one has succeeded on this instance.
        if (remoteConfigChecked) {
            return;
        }
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 makes every fetch go to the server instead of reusing
        // cached values.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());

        // Defaults are taken from the static fields' current values, so a later call registers
        // whatever an earlier successful fetch stored.
        Map<String, Object> remoteConfigDefaults = new HashMap<String, Object>();
        remoteConfigDefaults.put(sponsorAdsStartupDelayKey, sponsorAdsStartupDelayInMin);
        remoteConfigDefaults.put(sponsorAdsAfterHoursKey, sponsorAdsAfterHours);
        remoteConfigDefaults.put(wallpaperStartupDelayKey, wallpaperStartupDelayInMin);
        remoteConfigDefaults.put(surveyDelayKey, surveyDelayInMin);
        remoteConfig.setDefaultsAsync(remoteConfigDefaults);

        // The listener is tied to this activity, so it is dropped if the activity stops before the
        // fetch completes.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {

                        Log.d("SplashActivity", "onComplete: " + task.isSuccessful());
                        if (task.isSuccessful()) {

                            // Marked checked before the values are read, so a later call to
                            // fetchRemoteConfig on this instance returns early.
                            SplashActivity.setRemoteConfigChecked(SplashActivity.this, true);
                            wallpaperEnabled = remoteConfig.getBoolean(wallpaperEnabledKey);

                            surveyEnabled = remoteConfig.getBoolean(surveyEnabledKey);
                            sponsorAdsEnabled = remoteConfig.getBoolean(sponsorAdsEnabledKey);
                            // A key missing from the server reads as its value in
                            // remoteConfigDefaults; keys without one read as false, 0 or "".
                            sponsorAdsStartupDelayInMin = remoteConfig.getLong(sponsorAdsStartupDelayKey);
                            sponsorAdsAfterHours = remoteConfig.getLong(sponsorAdsAfterHoursKey);
                            wallpaperStartupDelayInMin = remoteConfig.getLong(wallpaperStartupDelayKey);
                            surveyDelayInMin = remoteConfig.getLong(surveyDelayKey);
                            // The grid JSON is stored raw under KEY_GRID_JSON without parsing;
                            // with no server value and no default, it is an empty string.
                            String gridJson = remoteConfig.getString(dashboardGridKey);

                            UserPrefs.putString(SplashActivity.this, "KEY_GRID_JSON", gridJson);
                        }
                        else Log.e("SplashActivity", "Remote-Config fetch failed");
                    } });

    }

    public void checkUpdateToday() {
        Log.d("SplashActivity", "isAppUpdateCheckedToday: ");
        prefs = new LibraryPrefs(SplashActivity.this);
        // Calendar.MONTH counts from 0, hence the +1. The parts are not zero-padded, so the string
        // reads day-month-year, such as 5-3 followed by the year. It must be built the same way in
        // checkAppUpdate for the comparison to match.
        Calendar cld = Calendar.getInstance();
        int year = cld.get(Calendar.YEAR);
        int month = cld.get(Calendar.MONTH);
        month = month + 1;
        int day = cld.get(Calendar.DAY_OF_MONTH);
        String todayDate = "" + day + "-" + month + "-" + year;
        // A stored date equal to today skips the server check and loads categories directly; a
        // different or missing date triggers checkAppUpdate.
        if (prefs.contains("versionCheckDate")) {
            if (prefs.getVersionCheckDate().equalsIgnoreCase(todayDate)) {
                Log.d("veer1", "matched");
                loadCategories();
            } else {
                checkAppUpdate();
                Log.d("veer2", "need to set");
            }
        } else {

            checkAppUpdate();
            Log.d("veer2", "first time");
        }
    }

    public void checkAppUpdate() {

        Log.d("SplashActivity", "checkAppUpdate: ");

        // Indeterminate progress dialog that every listener below dismisses, whether the request
        // succeeds or fails.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Please Wait..", true);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                getString(R.string.version_check_url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("veer", "response" + response);

                        try {
                            // Today's date is saved before the JSON is parsed. A malformed reply
                            // therefore still counts as today's check, and a later launch the same
                            // day goes straight to categories.
                            progressDialog.dismiss();
                            Calendar cld = Calendar.getInstance();
                            int year = cld.get(Calendar.YEAR);
                            int month = cld.get(Calendar.MONTH);
                            month = month + 1;
                            int day = cld.get(Calendar.DAY_OF_MONTH);
                            String todayDate = "" + day + "-" + month + "-" + year;
                            prefs.setVersionCheckDate(todayDate);
                            // Expects a JSON object with a string field named version. A missing
                            // field or a non-JSON body lands in the catch, which only dismisses
                            // the dialog and logs, leaving the splash with no further step.
                            JSONObject obj = new JSONObject(response);
                            String version = obj.getString("version");
                            validateVersion(version);
                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A network failure or the 30 s timeout only dismisses the dialog; no date is
                    // saved, so the next launch checks again.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                }) {
            // Volley sends these as form-encoded fields in the POST body.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("method", "getHomeData");
                return params;
            }
        };
        // A 30000 ms timeout with 0 retries means one attempt is made; the backoff multiplier has
        // no effect without retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Create a request queue with the application context
        final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Make the request
        requestQueue.add(stringRequest);

        // Clear the cache once a request has finished
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                // Each call builds its own queue, so the queue is emptied and stopped once its
                // single request finishes, releasing its worker threads.
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });

    }

    public void validateVersion(String version) {
        Log.d("SplashActivity", "validateVersion: ");
        // Only appVersion takes part in the comparison; appCurrentVersion is just logged.
        String appCurrentVersion = "10.0";
        String appVersion = "60";
        Log.d("veer", appVersion + ", " + appCurrentVersion);
        // Any server value other than 60 after trimming shows the update dialog, whether it is
        // higher or lower.
        if (!version.trim().equalsIgnoreCase(appVersion)) {
            String updateMessage = getString(R.string.app_update_msg);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
            alertDialog.setTitle(R.string.app_update_title);
            alertDialog.setMessage(updateMessage);
            // The only button. It sets appUpdateRequested and opens the store page for this
            // package, falling back to the web page when no app handles market links.
            alertDialog.setPositiveButton(R.string.app_update_positive_text,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            appUpdateRequested = true;
                            final String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                    });

            AlertDialog alert = alertDialog.create();
            alertDialog.setCancelable(false);
            // The shown dialog is non-cancelable, so back presses and outside taps do not close
            // it; the only way out is the store button.
            alert.setCancelable(false);

            alert.show();

        } else {
            // A matching version continues to categories and then the main screen.
            loadCategories();
        }
    }
}
