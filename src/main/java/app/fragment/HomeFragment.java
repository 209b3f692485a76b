/*
 * Builds the home screen as a vertical list of five sections filled from one dashboard request,
 * showing a no-connection panel instead when offline or when that request fails. initViews creates
 * the adapter over the categories list and then calls initData, and loadDashboard refills that
 * same list in place. A separate category request runs only when the dashboard ends up with no
 * categories. Each resume posts a RefreshEvent and each successful load posts BoolValue(true) on
 * the default EventBus.
 */
package app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeCategoryAdapter;
import app.api.BookApi;
import app.base.BaseFragment;
import app.net.ApiRequest.ApiCallback;
import app.net.ApiResponse;
import app.net.NetworkUtils;

import code.AppController;
import code.model.Category;
import code.model.Dashboard;
import code.model.HomeCategory;

import com.hinbook.library.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import values.BoolValue;

public class HomeFragment extends BaseFragment {

    public static final String TAG = HomeFragment.class.getName();

    public RecyclerView     rvCollection;
    public View             noInternetLayout;
    public HomeCategoryAdapter adapter;
    public ArrayList<HomeCategory>       categories;
    public Dashboard        dashboard;

    // ── factory ───────────────────────────────────────────────────────────────

    public static HomeFragment newInstance() {
        // An empty bundle is attached so later getArguments calls return non-null.
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // ── lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void initArguments() {}

    @Override
    public void initViews(View view) {
        rvCollection     = view.findViewById(R.id.rcv_Collection);
        noInternetLayout = view.findViewById(R.id.lo_no_internet);
        // setupRecycler must run before initData, since the dashboard callback fills categories
        // and notifies the adapter created there.
        setupRecycler();
        initData();
    }

    @Override
    public void initData() {
        if (NetworkUtils.isConnected()) {
            loadDashboard();
        } else {
            // Offline: the list is hidden and the panel shown, with no retry from this method.
            rvCollection.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, including the first one after the view is created.
        EventBus.getDefault().post(new HomeFragment.RefreshEvent());
    }

    // ── setup ─────────────────────────────────────────────────────────────────

    /** Builds the home category list from dashboard data. */
    public final void buildCategories() {
        // Always appends five sections in a fixed order: top, categories, new, hot, feature. Only
        // index 1 fills the section's category list; the others fill its book list. The caller
        // must clear categories first and must have set dashboard with non-null lists, since
        // addAll on a null list throws.
        for (int i = 0; i < 5; i++) {
            HomeCategory homeCategory = new HomeCategory();
            if (i == 0) {
                homeCategory.setType("1");
                homeCategory.getListBooks().addAll(dashboard.getListTop());
                homeCategory.setName(context.getString(R.string.features));
            } else if (i == 1) {
                homeCategory.setType("category");
                homeCategory.getListCategory().addAll(dashboard.getCategories());
                homeCategory.setName(context.getString(R.string.category));
            } else if (i == 2) {
                homeCategory.setType("2");
                homeCategory.getListBooks().addAll(dashboard.getmListBookNew());
                homeCategory.setName(context.getString(R.string.home_new));
            } else if (i == 3) {
                homeCategory.setType("3 hot");
                homeCategory.getListBooks().addAll(dashboard.getmListBookHot());
                homeCategory.setName(context.getString(R.string.home_hot));
            } else if (i == 4) {
                homeCategory.setType("category top");
                homeCategory.getListBooks().addAll(dashboard.getmListBookFeature());
                homeCategory.setName(context.getString(R.string.home_feature));
            }
            categories.add(homeCategory);
        }
    }

    public final void loadCategories() {
        BookApi.getRecommendations(context, new ApiCallback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // This local list shadows the categories field. The result goes to the app-wide
                // store and the adapter is notified, but the sections are not rebuilt.
                ArrayList<Category> categories = apiResponse.getList(Category.class);
                AppController.getInstance().setCategories(categories);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String s) {
                Log.e("HomeFragment", "can not get categoires");
            }
        });
    }

    public final void checkCategoriesEmpty() {
        // Runs after a dashboard load, whose categories were copied from the app-wide store, so an
        // empty store triggers one fetch.
        if (dashboard.getCategories().size() == 0) {
            loadCategories();
        }
    }

    public final void loadDashboard() {
        // Always asks for page "1"; this fragment does no paging.
        BookApi.getHotBooks(context, "1", new ApiCallback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if (!categories.isEmpty()) {
                    // Cleared in place rather than replaced, because the adapter holds this same
                    // list instance.
                    categories.clear();
                }
                dashboard = apiResponse.getObject(Dashboard.class);
                // Whatever categories the response carried are replaced by the app-wide list
                // before the sections are built.
                dashboard.setCategories(AppController.getInstance().getCategories());
                buildCategories();
                rvCollection.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                // Runs after the notify, so the sections are shown before any category fetch
                // starts.
                checkCategoriesEmpty();
                EventBus.getDefault().post(new BoolValue(true));
            }

            @Override
            public void onError(String s) {
                Log.e("HomeFragment", "can not get dashboard: " + s);
                rvCollection.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void setupRecycler() {
        // The list is kept while the fragment instance lives; only the adapter and layout manager
        // are rebuilt with the view.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        adapter = new HomeCategoryAdapter(context, categories);
        rvCollection.setHasFixedSize(true);
        rvCollection.setLayoutManager(new LinearLayoutManager(context));
        rvCollection.setAdapter(adapter);
    }

    /**
     * A marker event that carries no data.
     */
    public static class RefreshEvent {}

}
