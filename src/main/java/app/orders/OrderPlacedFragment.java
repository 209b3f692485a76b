/*
 * Asks the server to remove the user's cart items. Once the reply has no ERROR, it clears the
 * locally kept cart quantities and count and only then enables its two buttons. Both buttons
 * restart MainActivityShop with CLEAR_TOP and CLEAR_TASK. The summary button first resets the
 * activity's static navigation flags and passes FROM "tracker", while the shopping button passes
 * an empty FROM. While the fragment is resumed, the static navigation view and the cart, sort,
 * search and exit toolbar items are hidden.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.activity.MainActivityShop;
import vedic.ecart.shop.helper.Session;

public class OrderPlacedFragment extends Fragment {

    public View rootView;
    public Activity activity;
    public Button shoppingButton, summaryButton;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_order_placed, container, false);
        activity = getActivity();
        // Used only to read the user id inside loadSummary, so it is kept local.
        Session session = new Session(activity);
        progressBar = rootView.findViewById(ViewIds.progressBar);
        shoppingButton = rootView.findViewById(ViewIds.btnShopping);
        summaryButton = rootView.findViewById(ViewIds.btnSummary);
        setHasOptionsMenu(true);
        loadSummary(activity, session);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. The following invalidateOptionsMenu call leads to
        // onPrepareOptionsMenu below, which hides the toolbar items.
        MainActivityShop.navigationView.setVisibility(View.GONE);
        activity.invalidateOptionsMenu();
        hideKeyboard();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each findItem result is used directly, so a menu lacking any of these four ids throws
        // NullPointerException here.
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
        menu.findItem(ViewIds.toolbar_exit_shop).setVisible(false);
    }

    public void loadSummary(final Activity activity, final Session session) {
        // Stays visible until a reply is handled. When r is false, nothing below hides it.
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.REMOVE_FROM_CART, AppConstants.GET_VALUE);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean r, String response) {
                // The buttons get click listeners only in the non-error branch. Before a reply, or
                // after an ERROR or unparsable one, tapping them does nothing.
                if (r) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        if (!jsonObject1.getBoolean(AppConstants.ERROR)) {
                            // Resets the shared cart quantities and count to empty before the
                            // options menu is rebuilt.
                            AppConstants.cartQuantities.clear();
                            AppConstants.CART_COUNT = 0;
                            activity.invalidateOptionsMenu();
                            progressBar.setVisibility(View.GONE);
                            summaryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // These fields are static, so they outlive the activity
                                    // instance that the restart clears and must be reset by hand.
                                    MainActivityShop.homeClicked = false;
                                    MainActivityShop.categoryClicked = false;
                                    MainActivityShop.favoriteClicked = false;
                                    MainActivityShop.trackerClicked = false;
                                    MainActivityShop.activeFragment = null;
                                    // Apart from the flag resets above, the FROM value "tracker"
                                    // is the only difference from the shopping button's intent.
                                    startActivity(new Intent(activity, MainActivityShop.class).putExtra(AppConstants.FROM, "tracker").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            });
                            shoppingButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(activity, MainActivityShop.class).putExtra(AppConstants.FROM, "").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            });
                        }
                        // Reached on both the success and the ERROR path, so the success path
                        // hides the bar twice with no further effect.
                        progressBar.setVisibility(View.GONE);
                    } catch (JSONException ignored) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }, activity, AppConstants.CART_URL, params, false);
    }

    public void hideKeyboard() {
        try {
            // Uses the activity field set in onCreateView, and any exception is ignored.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

}
