/*
 * Fetches the HTML of one shop page, named by the "type" argument, from the settings endpoint and
 * shows it in a WebView. The same type string is used as the toolbar title on each resume. Cart,
 * sort and search items are hidden while it is shown.
 */
package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One of the shop's pages, named by the "type" argument ("Terms & Conditions", "Contact Us",
 * "About Us", "Privacy Policy"), whose HTML comes from the shop's settings.
 */
public class WebContentFragment extends Fragment {
    public View rootView;
    public Activity activity;
    public WebView webView;
    public String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_web_view, container, false);
        activity = getActivity();
        setHasOptionsMenu(true);
        webView = rootView.findViewById(ViewIds.webView);
        // The fragment must be created with arguments, or getArguments() returns null and this
        // throws. A missing "type" key gives null, which is then sent as the parameter and used as
        // the title.
        type = getArguments().getString("type");
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_CONTENT, AppConstants.GET_VAL);
        params.put(AppConstants.TYPE, type);
        AppUtils.sendRequest((success, response) -> {
            // The reply is dropped if the fragment is no longer added, since the WebView may
            // already be gone.
            if (!success || !isAdded()) {
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                if (!object.getBoolean(AppConstants.ERROR)) {
                    // SITE_URL as base URL makes relative links and images in the HTML resolve
                    // against the site. A reply with an error leaves the WebView blank.
                    webView.loadDataWithBaseURL(AppConstants.SITE_URL, object.getJSONObject(AppConstants.DATA).getString(AppConstants.CONTENT),
                            "text/html", "UTF-8", null);
                }
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.SETTING_URL, params, true);
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is the type string exactly as it was passed in.
        AppConstants.TOOLBAR_TITLE = type;
        activity.invalidateOptionsMenu();
    }
}
