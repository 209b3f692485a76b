/*
 * Loads and shows the shop's home page from two requests sent together. One request returns
 * banners and product sections; the other returns the category list. Banners and sections are kept
 * in static lists, so the pager's page listener and SubCategoryFragment read whatever the last
 * successful load produced. showSections turns each section into a block inflated into
 * sectionLayout. Pull-to-refresh and the first view creation (when online) both go through
 * loadHome, and each load builds new lists and views rather than adding to the old ones.
 */
package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.R;
import app.cart.CategoryAdapter;
import app.cart.ProductListAdapter;
import app.cart.ProductStyle2Adapter;
import app.cart.SliderAdapter;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.activity.MainActivityShop;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Category;
import vedic.ecart.shop.model.Slider;

/**
 * The shop's home tab: the banner pager, the first categories, and the shop's sections (lists of
 * products, each shown in its style with a "more" link to the whole section).
 */
public class HomeSections extends Fragment {
    /** The sections shown last; SubCategoryFragment shows one whole ("section" list type, by position). */
    public static ArrayList<Category> sections = new ArrayList<>();
    /**
     * Banners of the last load. The page listener passes them to AppUtils.updateMarkers to mark
     * the current page.
     */
    public static ArrayList<Slider> sliders = new ArrayList<>();

    public View rootView;
    public Activity activity;
    public Session session;
    public ViewPager pager;
    public LinearLayout markersLayout, sectionLayout;
    public RecyclerView categoryList;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_home_shop, container, false);
        activity = getActivity();
        session = new Session(activity);
        setHasOptionsMenu(true);
        pager = rootView.findViewById(ViewIds.viewPager);
        markersLayout = rootView.findViewById(ViewIds.layout_markers);
        sectionLayout = rootView.findViewById(ViewIds.sectionView);
        categoryList = rootView.findViewById(ViewIds.categoryrecycleview);
        categoryList.setLayoutManager(new GridLayoutManager(activity, AppConstants.GRID_SPAN_COUNT));
        progressBar = rootView.findViewById(ViewIds.progressBar);
        swipeLayout = rootView.findViewById(ViewIds.swipeLayout);
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryShop);
        // The swipe spinner is stopped at once, and progressBar shows the loading state instead.
        swipeLayout.setOnRefreshListener(() -> {
            swipeLayout.setRefreshing(false);
            loadHome();
        });
        // The header's "more" link switches the bottom navigation to the categories tab instead of
        // opening a new fragment.
        rootView.findViewById(ViewIds.tvMore).setOnClickListener(v ->
                MainActivityShop.bottomNavigationView.setSelectedItemId(ViewIds.navigation_category));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppUtils.updateMarkers(position, sliders, markersLayout, activity);
            }
        });
        // When offline nothing is loaded until the user pulls to refresh.
        if (AppUtils.isConnected(activity)) {
            loadHome();
        }
        return rootView;
    }

    /**
     * Sends the sections request and the categories request without waiting for either. Their
     * callbacks run independently, so categories can appear before sections or without them. Only
     * the first request drives the progress bar.
     */
    public void loadHome() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_SECTION, AppConstants.GET_VAL);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        AppUtils.sendRequest((success, response) -> {
            progressBar.setVisibility(View.GONE);
            // Stops on a failed request, or when the fragment was detached while waiting, because
            // the rest touches views.
            if (!success || !isAdded()) {
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                // A server-side error leaves the previous banners and sections on screen.
                if (object.getBoolean(AppConstants.ERROR)) {
                    return;
                }
                JSONArray sliderArray = object.getJSONArray(AppConstants.SLIDER_IMAGES);
                // A new list is built on each load rather than the old one being cleared.
                sliders = new ArrayList<>();
                for (int i = 0; i < sliderArray.length(); i++) {
                    JSONObject s = sliderArray.getJSONObject(i);
                    sliders.add(new Slider(s.getString(AppConstants.TYPE), s.getString(AppConstants.TYPE_ID),
                            s.getString(AppConstants.NAME), s.getString(AppConstants.IMAGE)));
                }
                pager.setAdapter(new SliderAdapter(sliders, activity, LayoutResources.lyt_slider, "home"));
                // The markers start on the first banner after each load.
                AppUtils.updateMarkers(0, sliders, markersLayout, activity);

                JSONArray sectionArray = object.getJSONArray(AppConstants.SECTIONS);
                sections = new ArrayList<>();
                for (int i = 0; i < sectionArray.length(); i++) {
                    JSONObject s = sectionArray.getJSONObject(i);
                    Category section = new Category();
                    section.setId(s.getString(AppConstants.ID));
                    section.setName(s.getString(AppConstants.NAME));
                    section.setSubtitle(s.getString(AppConstants.SUBTITLE));
                    section.style = s.getString(AppConstants.STYLE);
                    // Each section's products are parsed by AppUtils.parseProducts from that
                    // section's own array.
                    section.productList = AppUtils.parseProducts(s.getJSONArray(AppConstants.PRODUCTS));
                    sections.add(section);
                }
                // The blocks are rebuilt only after every section has parsed. A JSON error midway
                // leaves the old blocks on screen while sections already holds the partial list.
                showSections();
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.SECTION_URL, params, false);

        // The categories come from a separate request sent with no parameters.
        AppUtils.sendRequest((success, response) -> {
            if (!success || !isAdded()) {
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                if (!object.getBoolean(AppConstants.ERROR)) {
                    JSONArray array = object.getJSONArray(AppConstants.DATA);
                    ArrayList<Category> categories = new ArrayList<>();
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        categories.add(gson.fromJson(array.getJSONObject(i).toString(), Category.class));
                    }
                    // Shows the categories in the grid set up in onCreateView, which has
                    // GRID_SPAN_COUNT columns.
                    categoryList.setAdapter(new CategoryAdapter(activity, activity, categories, LayoutResources.lyt_category_grid, "home", 6));
                }
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.CATEGORY_URL, new HashMap<>(), false);
    }

    /** One block per section: its title, subtitle, a "more" link and its first products in the section's style. */
    public void showSections() {
        // Clears the old blocks first, so a refresh does not stack new ones under them.
        sectionLayout.removeAllViews();
        for (int i = 0; i < sections.size(); i++) {
            // Captured for each block, so each "more" link opens its own section.
            final int position = i;
            Category section = sections.get(i);
            View view = LayoutInflater.from(activity).inflate(LayoutResources.section_layout, sectionLayout, false);
            ((TextView) view.findViewById(ViewIds.tvTitle)).setText(section.getName());
            ((TextView) view.findViewById(ViewIds.tvSubTitle)).setText(section.getSubtitle());
            RecyclerView recyclerView = view.findViewById(ViewIds.recyclerView);
            // Sections styled "style_2" list products vertically with ProductStyle2Adapter. Every
            // other style, including an unknown or missing one, shows a horizontal row in the
            // lyt_style_3 layout.
            if ("style_2".equals(section.getStyle())) {
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(new ProductStyle2Adapter(activity, activity, section.getProductList()));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(new ProductListAdapter(activity, activity, section.getProductList(), LayoutResources.lyt_style_3));
            }
            // Opens SubCategoryFragment with list type "section" and this block's index. The index
            // is resolved against the static sections list, so that list must still match these
            // blocks.
            view.findViewById(ViewIds.tvMore).setOnClickListener(v -> {
                Fragment fragment = new SubCategoryFragment();
                Bundle bundle = new Bundle();
                bundle.putString(AppConstants.LIST_TYPE_KEY, "section");
                bundle.putInt("position", position);
                bundle.putString("name", sections.get(position).getName());
                fragment.setArguments(bundle);
                MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
            });
            sectionLayout.addView(view);
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The cart and search actions are shown on the home tab, and sort is hidden.
        menu.findItem(ViewIds.toolbar_cart).setVisible(true);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared toolbar title to the shop's name and rebuilds the menu.
        AppConstants.TOOLBAR_TITLE = getString(StringResources.app_name_shop);
        activity.invalidateOptionsMenu();
    }
}
