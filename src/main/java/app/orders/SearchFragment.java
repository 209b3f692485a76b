/*
 * Runs a live product search: each change to the search box text sends a request, and the response
 * for the newest query is parsed into Product objects. The results show in a list or a two-column
 * grid, chosen by the saved "grid" session flag. latestQuery keeps out-of-order replies off the
 * screen: each request remembers its own text, and the callback drops any reply whose text no
 * longer matches. products and productAdapter are static, so they are shared across instances. The
 * cart quantities map in AppConstants is replaced on create and saved when the text changes or the
 * fragment pauses, if it is non-empty.
 */
package app.orders;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.cart.ProductAdapter2;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.PriceVariation;
import vedic.ecart.shop.model.Product;

public class SearchFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Replaced by a new list on every successful response, and that new list is handed to the
     * adapter built for it.
     */
    public static ArrayList<Product> products;
    /**
     * Assigned only when a response has no error. The error branch installs its own adapter
     * without storing it here.
     */
    public static ProductAdapter2 productAdapter;
    public Activity activity;
    public Session session;
    public int layoutId;
    public ProgressBar progressBar;
    public TextView noResultText, messageText;
    public boolean gridMode=false;
    public SearchView searchView;
    /**
     * Text of the most recent request, or null once the box is cleared. Callbacks compare against
     * it to decide whether their result is still wanted.
     */
    private String latestQuery;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.fragment_search_shop, container, false);
        activity = getActivity();
        setHasOptionsMenu(true);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        products = new ArrayList<>();
        noResultText = rootView.findViewById(R.id.noResult);
        messageText = rootView.findViewById(R.id.msg);

        progressBar = rootView.findViewById(R.id.pBar);
        searchView = rootView.findViewById(R.id.searchview);
        progressBar.setVisibility(View.GONE);

        session = new Session(getContext());
        // Starts this screen with a fresh empty map in the shared static, dropping any quantities
        // left there.
        AppConstants.cartQuantities = new HashMap<>();

        // Grid mode uses the grid item layout with two columns; otherwise the list item layout
        // with a vertical list.
        if (session.getGrid("grid")) {
            layoutId = R.layout.lyt_item_grid;
            gridMode=true;
            recyclerView = rootView.findViewById(R.id.recyclerView);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            layoutId = R.layout.lyt_item_list;
            gridMode=false;
            recyclerView = rootView.findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling.
                // Searching happens only on text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.length() > 0) {
                    searchProducts(newText);
                } else {
                    // Clearing latestQuery makes any reply still in flight be dropped, because its
                    // non-empty text no longer equals null.
                    latestQuery = null;
                    // In this fragment, products becomes non-empty only in the success branch,
                    // which also assigns productAdapter. That is why the notify below reaches an
                    // adapter.
                    if (activity!=null&&products.size() > 0) {
                        products.clear();
                        productAdapter.notifyDataSetChanged();
                    }
                }
                // Saves the cart after every text change while any quantity is recorded, not only
                // when the screen is left.
                if (AppConstants.cartQuantities.size() > 0) {
                    AppUtils.saveCart(session, activity, AppConstants.cartQuantities);
                }

                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConstants.cartQuantities.size()>0) {
            AppUtils.saveCart(session, activity, AppConstants.cartQuantities);
        }
    }



    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.toolbar_cart).setVisible(true);
        menu.findItem(R.id.toolbar_sort).setVisible(false);
        menu.findItem(R.id.toolbar_search).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConstants.TOOLBAR_TITLE = getString(R.string.search);
        activity.invalidateOptionsMenu();
        // Opens the search view expanded and focused as the screen appears, so the user can type
        // at once.
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();

    }
    public void searchProducts(String newText) {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.TYPE, AppConstants.PRODUCT_SEARCH);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.SEARCH, newText);
        // Set before the request is sent, so a later keystroke overwrites it and makes this
        // request's reply stale.
        latestQuery = newText;
        AppUtils.sendRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean status, String response) {
                // Drops stale replies. Typing "ap" then "app" sends two requests. If the "ap"
                // reply arrives after the second request, latestQuery is "app", so that reply is
                // ignored. A failed request (status false) also leaves the screen unchanged.
                if (!newText.equals(latestQuery)) {
                    return;
                }
                if (status) {
                    try {
                        // A fresh list per response, so the adapter showing the previous results
                        // keeps its own list until it is replaced below.
                        products = new ArrayList<>();
                        JSONObject jsonObject = new JSONObject(response);
                        boolean error = jsonObject.getBoolean(AppConstants.ERROR);
                        // A server-side error shows the no-result views and installs a new adapter
                        // over an empty list. That clears the old results without changing
                        // productAdapter.
                        if (error) {
                            noResultText.setVisibility(View.VISIBLE);
                            messageText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);

                            products.clear();
                            recyclerView.setAdapter(new ProductAdapter2(activity, products, layoutId, "search"));
                        } else {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray(AppConstants.DATA);
                            try {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // A JSONException inside one product skips only that product.
                                    // Any other exception ends the loop, and the products parsed
                                    // so far are still shown.
                                    try {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        ArrayList<PriceVariation> priceVariations = new ArrayList<>();
                                        JSONArray jsonArray1 = object.getJSONArray(AppConstants.VARIANTS);

                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            JSONObject obj =  jsonArray1.getJSONObject(j);
                                            String discount;
                                            // A discounted price of exactly "0" means no discount,
                                            // so the discount is "0". Otherwise AppUtils derives
                                            // it from the price and the discounted price.
                                            if (!obj.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                                 discount = AppUtils.getDiscount(obj.getString(AppConstants.PRICE), obj.getString(AppConstants.DISCOUNTED_PRICE));
                                            } else {
                                                 discount = "0";
                                            }

                                            // Arguments are positional and must follow the
                                            // PriceVariation constructor's order. Any missing key
                                            // throws JSONException and skips the whole product.
                                            PriceVariation variation = new PriceVariation(
                                                    obj.getString(AppConstants.CART_QUANTITY),
                                                    obj.getString(AppConstants.ID),
                                                    obj.getString(AppConstants.PRODUCT_ID),
                                                    obj.getString(AppConstants.TYPE),
                                                    obj.getString(AppConstants.MEASUREMENT),
                                                    obj.getString(AppConstants.MEASUREMENT_UNIT_ID),
                                                    obj.getString(AppConstants.PRICE),
                                                    obj.getString(AppConstants.DISCOUNTED_PRICE),
                                                    obj.getString(AppConstants.SERVE_FOR),
                                                    obj.getString(AppConstants.STOCK),
                                                    obj.getString(AppConstants.STOCK_UNIT_ID),
                                                    obj.getString(AppConstants.MEASUREMENT_UNIT_NAME),
                                                    obj.getString(AppConstants.STOCK_UNIT_NAME),
                                                    discount);
                                            priceVariations.add(variation);
                                        }
                                        // The product keeps its variants in the order the server
                                        // sent them.
                                        products.add(new Product(
                                                object.getString(AppConstants.TAX_PERCENTAGE),
                                                object.getString(AppConstants.INDICATOR),
                                                object.getString(AppConstants.MANUFACTURER),
                                                object.getString(AppConstants.MADE_IN),
                                                object.getString(AppConstants.RETURN_STATUS),
                                                object.getString(AppConstants.CANCELABLE_STATUS),
                                                object.getString(AppConstants.TILL_STATUS),
                                                object.getString(AppConstants.ID),
                                                object.getString(AppConstants.NAME),
                                                object.getString(AppConstants.SLUG),
                                                object.getString(AppConstants.SUBCATEGORY_ID),
                                                object.getString(AppConstants.IMAGE),
                                                object.getJSONArray(AppConstants.OTHER_IMAGES),
                                                object.getString(AppConstants.DESCRIPTION),
                                                object.getString(AppConstants.STATUS),
                                                object.getString(AppConstants.DATE_ADDED),
                                                object.getBoolean(AppConstants.IS_FAVORITE),
                                                object.getString(AppConstants.CATEGORY_ID),
                                                priceVariations,
                                                object.getString(AppConstants.SELLER_ID)));
                                    } catch (JSONException e) {
                                    }
                                }
                            } catch (Exception ex) {
                            }
                            // Installs a new adapter for this response's list and keeps it in the
                            // static field so the clear branch can notify it.
                            productAdapter = new ProductAdapter2(activity, products, layoutId, "search");
                            recyclerView.setAdapter(productAdapter);

                            noResultText.setVisibility(View.GONE);
                            messageText.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                    }
                }
            }
        }, activity, AppConstants.SEARCH_URL, params, false);
    }
}
