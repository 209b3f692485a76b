/*
 * Shows the user's favorite products: for a logged-in user they come from the server in pages,
 * otherwise they come from the favorite ids held locally. onCreateView picks a grid or list layout
 * from the session, then calls loadFavorites or loadProducts only when the device is connected.
 * Pull-to-refresh makes the same choice after reading the login state again. The first page from
 * loadFavorites builds a FavoriteAdapter and installs a scroll listener that fetches further
 * pages. endLoadMore undoes the loading row and the offset step when a page does not arrive. The
 * lists, adapters, recycler view and alert layout are static and shared by all instances, so reply
 * handlers check recyclerView for null before touching views.
 */
package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.resources.ViewIds;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.cart.FavoriteAdapter;
import app.cart.ProductAdapter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CartManager;
import app.util.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Favorite;
import vedic.ecart.shop.model.Product;

public class FavoriteFragment extends Fragment{

    public Activity activity;
    public Session session;
    /**
     * These fields are static and are overwritten by each new instance. The views are cleared
     * when this instance's view is destroyed.
     */
    public static ArrayList<Favorite> favorites;
    public static ArrayList<Product> products;
    public static RecyclerView recyclerView;
    public View rootView;
    public static RelativeLayout alertLayout;
    public SwipeRefreshLayout swipeLayout;
    /**
     * Start index of the last requested favorites page. It advances one page per scroll load and
     * is moved back by endLoadMore when a load does not complete.
     */
    public int offset = 0;
    /**
     * Item layout passed to both adapters, chosen from the grid setting in onCreateView.
     */
    public int layoutRes;
    /**
     * Favorite count the server reports with each first-page reply; paging stops when
     * favorites.size() reaches it.
     */
    public int total;
    /**
     * Set while a next-page request is pending, so further scroll events at the bottom send no
     * second request.
     */
    public boolean loadingMore = false;
    public boolean loggedIn;
    public boolean gridMode = false;
    public NestedScrollView scrollView;
    public static FavoriteAdapter favoriteAdapter;
    public static ProductAdapter productAdapter;
    /**
     * Local store whose favorite ids feed loadProducts when no user is logged in.
     */
    public CartManager store;

    public void hideKeyboard(){
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        }catch (Exception ignored){
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_favorite, container, false);
        setHasOptionsMenu(true);
        activity = getActivity();
        session = new Session(activity);
        // Grid mode uses a two-column GridLayoutManager. GridLayoutManager extends
        // LinearLayoutManager, so the scroll listener's cast to LinearLayoutManager holds in both
        // modes.
        if (session.getGrid("grid")){
            layoutRes = LayoutResources.lyt_item_grid;
            gridMode = true;
            recyclerView = rootView.findViewById(ViewIds.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        }else {
            layoutRes = LayoutResources.lyt_item_list;
            gridMode = false;
            recyclerView = rootView.findViewById(ViewIds.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // Read at creation and again by the refresh listener before it branches on this value.
        loggedIn = session.isUserLoggedIn();
        store = new CartManager(activity);
        swipeLayout = rootView.findViewById(ViewIds.swipeLayout);
        alertLayout = rootView.findViewById(ViewIds.tvAlert);
        scrollView = rootView.findViewById(ViewIds.nestedScrollView);
        AppUtils.initToolbar(activity);
        //get favorites from server
        if (AppUtils.isConnected(activity)){
            if (loggedIn) {
                // On the logged-in path, loadUserData is also called with a fresh Session before
                // the favorites are fetched.
                AppUtils.loadUserData(activity, new Session(activity));
                loadFavorites();
            }else{
                loadProducts();
            }
        }

        swipeLayout.setColorSchemeResources(R.color.colorPrimaryShop);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isConnected(activity)){
                    // The login state is read again from a new Session, because the user may have
                    // logged in or out since the view was created.
                    loggedIn = new Session(activity).isUserLoggedIn();
                    if (loggedIn) {
                        AppUtils.loadUserData(activity, new Session(activity));
                    }
                    if (loggedIn){
                        // Favorites waiting in AppConstants.PENDING_FAVORITES are handed to
                        // addPendingFavorites before the fetch. offset is then reset so the reply
                        // takes the first-page branch and rebuilds the list.
                        if (AppConstants.PENDING_FAVORITES.size()>0){
                            AppUtils.addPendingFavorites(session, activity, AppConstants.PENDING_FAVORITES);
                        }
                        offset = 0;
                        // call favorites api here
                        loadFavorites();
                    }else {
                        //call api to get product details against the product id
                        loadProducts();
                    }
                }
                // The spinner is hidden right away, even when offline.
                swipeLayout.setRefreshing(false);
            }
        });

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Cart and search stay visible on this screen while sort is hidden. onResume invalidates
        // the menu so this runs again.
        menu.findItem(ViewIds.toolbar_cart).setVisible(true);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConstants.TOOLBAR_TITLE = getString(StringResources.title_fav);
        getActivity().invalidateOptionsMenu();
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static views are cleared only if they still belong to this instance's layout, so a
        // newer instance's references are left alone. A null recyclerView then makes pending
        // replies skip their view updates.
        if (rootView != null && recyclerView == rootView.findViewById(ViewIds.recyclerView)) {
            recyclerView = null;
            alertLayout = null;
        }
    }

    //load favorite products
    public void loadFavorites(){
        // Requests the page at offset for the user id stored in the session.
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_FAVORITES, AppConstants.REQUEST_VALUE);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.LIMIT, ""+AppConstants.PAGE_SIZE);
        params.put(AppConstants.OFFSET, offset+"");

        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String result) {
                // Replies that arrive after the view is destroyed are dropped by the recyclerView
                // null check.
                if (success && recyclerView != null){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.getBoolean(AppConstants.ERROR)){
                            total = Integer.parseInt(jsonObject.getString(AppConstants.TOTAL));

                            // offset 0 means a fresh load: the shared favorites list is replaced
                            // and the list is shown. Later pages are appended to the existing
                            // list.
                            if (offset == 0){
                                favorites = new ArrayList<>();
                                recyclerView.setVisibility(View.VISIBLE);
                                alertLayout.setVisibility(View.GONE);
                            }

                            JSONObject obj = new JSONObject(result);
                            // get the data array from the response
                            JSONArray jsonArray = obj.getJSONArray(AppConstants.DATA);
                            // parseFavorites turns the data array into Favorite objects, which are
                            // appended in reply order.
                            favorites.addAll(AppUtils.parseFavorites(jsonArray));

                            // Only the first page builds a new adapter and scroll listener. Both
                            // read the static favorites list and the offset, total and loadingMore
                            // fields when they run.
                            if (offset == 0){
                                //set response to the adapter
                                favoriteAdapter = new FavoriteAdapter(getContext(), favorites, layoutRes);
                                favoriteAdapter.setHasStableIds(true);
                                recyclerView.setAdapter(favoriteAdapter);
                                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        // Triggers only at the exact bottom, for example at
                                        // scrollY 1200 for 3000 px of content in an 1800 px
                                        // viewport.
                                        if(scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() )) {
                                            //code to fetch more data for endlessscrolling
                                            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                                            // Another page is fetched only while fewer than total
                                            // favorites are held, no request is pending and the
                                            // last held row is completely visible.
                                            if ((favorites.size()<total) && !loadingMore){
                                                if (llm != null && llm.findLastCompletelyVisibleItemPosition() == favorites.size() - 1) {
                                                    //bottom of list!
                                                    favorites.add(null);
                                                    // The null just appended is a loading row. Either
                                                    // the success path below or endLoadMore removes it.
                                                    favoriteAdapter.notifyItemInserted(favorites.size() - 1);

                                                    // offset advances before the request, for example
                                                    // from 0 to 10 with a page size of 10. endLoadMore
                                                    // moves it back if the page is not added.
                                                    offset+= AppConstants.PAGE_SIZE;

                                                    Map<String, String> params = new HashMap<>();
                                                    params.put(AppConstants.GET_FAVORITES, AppConstants.REQUEST_VALUE);
                                                    params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
                                                    params.put(AppConstants.LIMIT, ""+AppConstants.PAGE_SIZE);
                                                    params.put(AppConstants.OFFSET, offset+"");

                                                    AppUtils.sendRequest(new ResponseCallback() {
                                                        @Override
                                                        public void onResult(boolean success, String result) {
                                                            try {
                                                                if (success){
                                                                    JSONObject jsonObject = new JSONObject(result);
                                                                    if (!jsonObject.getBoolean(AppConstants.ERROR)){
                                                                        JSONObject obj = new JSONObject(result);
                                                                        JSONArray jsonArray = obj.getJSONArray(AppConstants.DATA);

                                                                        // On success the loading row is taken off the end
                                                                        // before the page is appended, so new items follow
                                                                        // the old ones directly. notifyItemRemoved gets the
                                                                        // row's former index.
                                                                        favorites.remove(favorites.size() - 1);
                                                                        favoriteAdapter.notifyItemRemoved(favorites.size());

                                                                        favorites.addAll(AppUtils.parseFavorites(jsonArray));

                                                                        //set response to the adapter
                                                                        favoriteAdapter.notifyDataSetChanged();
                                                                        favoriteAdapter.setLoaded();
                                                                        loadingMore = false;
                                                                    }
                                                                }
                                                            }catch (JSONException ignored){

                                                            }
                                                            // Runs after every reply. On success the last item
                                                            // is no longer null, so only loadingMore is cleared.
                                                            // On failure or bad JSON it removes the loading row
                                                            // and rolls offset back.
                                                            endLoadMore();
                                                        }
                                                    },activity, AppConstants.FAVORITES_URL, params, false);
                                                    // Set right after sending, so scroll events are
                                                    // ignored until the reply clears it.
                                                    loadingMore = true;
                                                }
                                            }
                                        }
                                    }
                                });
                            }


                        }else {
                            // An error reply shows the alert only for a first-page load; otherwise
                            // the list stays as it is.
                            if (offset == 0){
                                recyclerView.setVisibility(View.GONE);
                                alertLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        }, activity, AppConstants.FAVORITES_URL, params, true);
    }

    /**
     * Undoes an unfinished page load. If the last favorite is still the null loading row, it is
     * removed, the adapter is told, and offset steps back one page so the next scroll asks for the
     * same page. loadingMore is cleared in every case. With an empty list, last is -1 and nothing
     * is removed.
     */
    private void endLoadMore(){
        int last = favorites.size() - 1;
        if (last >= 0 && favorites.get(last) == null){
            favorites.remove(last);
            favoriteAdapter.notifyItemRemoved(last);
            offset -= AppConstants.PAGE_SIZE;
        }
        loadingMore = false;
    }

    //call api to get product details against the product id
    public void loadProducts(){
        // With no locally stored favorite ids, the alert is shown and no request is sent.
        if (store.getFavoriteIds().size() >= 1){
            Map<String, String> params = new HashMap<>();
            params.put(AppConstants.GET_PRODUCTS_BY_IDS, AppConstants.REQUEST_VALUE);
            // Brackets and double quotes are stripped from the id collection's string form, so a
            // form such as ["5","9"] is sent as 5,9.
            params.put(AppConstants.PRODUCT_IDS, store.getFavoriteIds().toString().replace("[","").replace("]","").replace("\"",""));

            AppUtils.sendRequest(new ResponseCallback() {
                @Override
                public void onResult(boolean success, String result) {
                    // As with favorites, a reply that arrives after the view is destroyed is
                    // ignored.
                    if (success && recyclerView != null){
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.getBoolean(AppConstants.ERROR)){
                                JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.DATA);
                                products = new ArrayList<>();

                                recyclerView.setVisibility(View.VISIBLE);
                                alertLayout.setVisibility(View.GONE);

                                //set response to the adapter
                                productAdapter = new ProductAdapter(getContext(), products, layoutRes);
                                productAdapter.setHasStableIds(true);
                                products.addAll(AppUtils.parseProducts(jsonArray));
                                recyclerView.setAdapter(productAdapter);
                            }
                            else {
                                // An error reply hides the list and shows the alert; a failed
                                // request or bad JSON changes nothing.
                                recyclerView.setVisibility(View.GONE);
                                alertLayout.setVisibility(View.VISIBLE);
                            }
                        }catch (JSONException ignored){

                        }
                    }
                }
            },activity, AppConstants.PRODUCTS_URL, params, true);
        } else {
            recyclerView.setVisibility(View.GONE);
            alertLayout.setVisibility(View.VISIBLE);
        }
    }
}
