/*
 * Shows product categories in a grid, loaded from the server when the view is created and on each
 * swipe-to-refresh, but only while connected. A logged-in user's data is reloaded before each
 * category load. onCreateView wires up the views and starts the first load. loadCategories sends
 * the request, and on an error-free reply turns each JSON item into a Category with Gson, stores
 * them in the static list and installs a new adapter. onResume sets the shared toolbar title,
 * makes the activity rebuild its menu so onPrepareOptionsMenu runs again, and hides the keyboard.
 */
package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.cart.CategoryAdapter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Category;

public class CategoryFragment extends Fragment {
    public Activity      activity;
    public TextView        noDataText;
    public RecyclerView        recyclerView;
    public View rootView;
    public SwipeRefreshLayout    swipeRefresh;
    public ProgressBar progressBar;
    /**
     * Shared by every instance and replaced with a new list on each parsed reply, so adapters made
     * earlier keep their old list; it stays null until the first reply parses.
     */
    public static ArrayList<Category> categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_category, container, false);
        activity = getActivity();
        setHasOptionsMenu(true);
        noDataText = rootView.findViewById(ViewIds.txtnodata);
       swipeRefresh = rootView.findViewById(ViewIds.swipeLayout);
        progressBar = rootView.findViewById(ViewIds.progressBar);
        recyclerView = rootView.findViewById(ViewIds.categoryrecycleview);
        // The number of grid columns comes from AppConstants.GRID_SPAN_COUNT.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), AppConstants.GRID_SPAN_COUNT));
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryShop));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, a pull does nothing except stop the refresh spinner below.
                if (AppUtils.isConnected(activity)) {
                    if (new Session(activity).isUserLoggedIn()) {
                        AppUtils.loadUserData(activity, new Session(activity));
                    }
                    loadCategories();
                }
                // The spinner stops right away rather than when the reply arrives; progressBar
                // shows the loading state instead.
                swipeRefresh.setRefreshing(false);
            }
        });
                        // This repeats the refresh steps so the first load happens on creation;
                        // when offline the views keep their layout defaults.
                        if (AppUtils.isConnected(activity)) {
                if (new Session(activity).isUserLoggedIn()) {
                    AppUtils.loadUserData(activity, new Session(activity));
                }
                loadCategories();
            }

        return rootView;
    }
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Assumes the activity's menu has the cart, sort and search items, since findItem returns
        // null for an id that is not present.
        MenuItem itemCart = menu.findItem(ViewIds.toolbar_cart);
        MenuItem itemsort = menu.findItem(ViewIds.toolbar_sort);
        itemsort.setVisible(false);
        itemCart.setVisible(true);
        MenuItem itemSearch = menu.findItem(ViewIds.toolbar_search);
        itemSearch.setVisible(true);
    }
    @Override
    public void onResume() {
        super.onResume();
        AppConstants.TOOLBAR_TITLE = getString(StringResources.title_category);
        // Rebuilding the menu calls onPrepareOptionsMenu again, so the item visibility is applied
        // each time the fragment comes back.
        getActivity().invalidateOptionsMenu();
        hideKeyboard();
    }
    /**
     * Sends no parameters, and only a response with result true changes the list or the views
     * other than the progress bar.
     */
    public  void loadCategories() {
        // Every branch of the callback hides this again.
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<String, String>();
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResult(boolean result, String response) {
                if (result) {
                    try {
                        JSONObject objectbject = new JSONObject(response);
                        categories = new ArrayList<>();
                        categories.clear();
                        // a set error flag means there are no categories to show
                        if (!objectbject.getBoolean(AppConstants.ERROR)) {
                            // For example, a data array of three objects gives three Category
                            // entries in the same order.
                            JSONArray jsonArray = objectbject.getJSONArray(AppConstants.DATA);
                            Gson converter = new Gson();

                            for (int i = 0; i < jsonArray.length(); i++) {

                                Category category = converter.fromJson(jsonArray.getJSONObject(i).toString(), Category.class);
                                categories.add(category);
                            }
                            recyclerView.setAdapter( new CategoryAdapter(getContext(), activity, categories, LayoutResources.lyt_subcategory,"category",0));
                            recyclerView.setVisibility(View.VISIBLE);
                            noDataText.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                        } else {
                            // With the error flag set, the list is left empty and only the no-data
                            // text shows.
                            noDataText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // A malformed reply or a missing key only hides the progress bar, and the
                        // list may already have been reset to empty.
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }

            }
        };

        AppUtils.sendRequest(responseCallback, activity, AppConstants.CATEGORY_URL, params, false);
    }

    public void hideKeyboard() {
        try {
            // Any exception is ignored, for example when the fragment is detached and activity is
            // null.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
