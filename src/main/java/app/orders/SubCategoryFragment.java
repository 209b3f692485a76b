/*
 * Lists products for one of three list kinds chosen by a fragment argument: a home section whose
 * products HomeSections already holds, a category shown with its sub-category tiles and paged
 * products, or a regular section whose products are paged from the server. Each paged request
 * sends an id, the session user, PAGE_SIZE as limit, the current offset and an optional sort. Its
 * JSON answer becomes Product objects with their PriceVariation entries, appended to the static
 * products list bound to ProductAdapter2. A first page at offset 0 creates the adapter and
 * installs a NestedScrollView listener; at the bottom it appends a null loading row, advances
 * offset by one page and asks for the next page, and endPageLoad ends that load, rolling offset
 * back when the loading row was never replaced. The sort dialog and a pull to refresh restart
 * loading at offset 0, and the toolbar's sort item is shown only while hasProducts is true.
 */
package app.orders;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.cart.ProductAdapter2;
import app.cart.SubCategoryAdapter;
import app.util.AppUtils;
import app.util.AppConstants;
import app.util.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Category;
import vedic.ecart.shop.model.PriceVariation;
import vedic.ecart.shop.model.Product;

/**
 * getArguments() is read directly, so the fragment must be created with a Bundle holding
 * LIST_TYPE_KEY, "id" and "name", plus "position" for a section list. A list type other than
 * regular, category or section loads nothing. Nothing is requested at creation when
 * AppUtils.isConnected reports no connection.
 */
public class SubCategoryFragment extends Fragment {
    public Activity activity;
    /**
     * Built on the host activity; supplies the grid preference and the user id sent with every
     * product request.
     */
    public Session session;
    public View view;
    /**
     * productList shows the products as rows or a two-column grid; subCategoryList shows
     * sub-category tiles and gets an adapter only from loadCategories.
     */
    public RecyclerView productList, subCategoryList;
    /**
     * sortOrder is sent only while sortChoice is not -1. categoryId is the "id" argument, sent as
     * the category id for category lists and as the section id for regular lists. listType selects
     * which loader runs.
     */
    public String sortOrder, categoryId, listType;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * offset is the start index of the next request and moves in steps of PAGE_SIZE. total is the
     * server's TOTAL_KEY count, compared with products.size() to decide whether another page
     * exists. sortChoice -1 means no sort has been picked, position indexes HomeSections.sections,
     * and itemLayout is the row layout handed to every ProductAdapter2.
     */
    public int offset = 0, total, sortChoice, position, itemLayout;
    /**
     * Static, so every instance of this fragment reads and replaces the same list. While a page is
     * loading, its last entry is null (the loading row), and code that walks the list must allow
     * for that.
     */
    public static ArrayList<Product> products;
    /**
     * Static as well. It is refreshed by loadCategories and read by the swipe-refresh guard, which
     * reloads only while it holds entries.
     */
    public static ArrayList<Category> categories;
    /**
     * Static adapter over products. It is recreated with each first page, and the scroll listeners
     * and endPageLoad notify whichever adapter is current.
     */
    public static ProductAdapter2 productAdapter;
    /**
     * hasProducts gates the sort menu item and the sort dialog. loadingMore stays true from the
     * moment a next-page request is sent until its answer is handled, so a second bottom scroll
     * cannot start another page. isGrid records which row layout was chosen.
     */
    public boolean hasProducts = false, loadingMore = false, isGrid = false;
    /**
     * Shown when the first page of a regular list comes back with the error flag set, hidden again
     * by a successful first page.
     */
    public TextView alertText;
    /**
     * The scroll view, not the RecyclerView, is watched for reaching its bottom edge to trigger
     * next-page loading.
     */
    public NestedScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        view = inflater.inflate(LayoutResources.fragment_sub_category, container, false);
        // Needed for onPrepareOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true);
        // Every first load starts at index 0; the loaders' callbacks treat offset 0 as the first
        // page, the one that builds the adapter.
        offset = 0;
        activity = getActivity();
        session = new Session(activity);
        listType = getArguments().getString(AppConstants.LIST_TYPE_KEY);
        categoryId = getArguments().getString("id");

        // The "grid" preference picks both the row layout and the layout manager, which must
        // agree: lyt_item_grid with two columns, or lyt_item_list with a single vertical list.
        if (session.getGrid("grid")) {
            itemLayout = LayoutResources.lyt_item_grid;
            isGrid = true;
            productList = view.findViewById(ViewIds.recyclerView);
            // GridLayoutManager extends LinearLayoutManager, which the scroll listeners rely on
            // when they cast the layout manager to LinearLayoutManager.
            productList.setLayoutManager(new GridLayoutManager(activity, 2));
        } else {
            itemLayout = LayoutResources.lyt_item_list;
            isGrid = false;
            productList = view.findViewById(ViewIds.recyclerView);
            productList.setLayoutManager(new LinearLayoutManager(activity));
        }

        swipeRefresh = view.findViewById(ViewIds.swipeLayout);
        alertText = view.findViewById(ViewIds.tvAlert);
        scrollView = view.findViewById(ViewIds.nestedScrollView);
        subCategoryList = view.findViewById(ViewIds.subCategoryrecycleview);
        subCategoryList.setLayoutManager(new GridLayoutManager(getContext(), AppConstants.SPAN_COUNT));
        AppUtils.initToolbar(activity);
        // -1 means unsorted: no sort parameter is sent, and the sort dialog opens with nothing
        // checked.
        sortChoice = -1;

        // When this check fails, none of the three branches runs, so no list is loaded at
        // creation.
        if (AppUtils.isConnected(activity)) {
            if (listType.equals("regular")) {
                loadRegularProducts();
                // Set as soon as the request is sent rather than from its answer, so the sort item
                // is offered for a regular list whether or not the load succeeds.
                hasProducts = true;
            } else if (listType.equals("category")) {
                loadCategories();
                loadProducts();
            } else if (listType.equals("section")) {
                position = getArguments().getInt("position", 0);
                products = HomeSections.sections.get(position).getProductList();
                productAdapter = new ProductAdapter2(activity, products, itemLayout, listType);
                productList.setAdapter(productAdapter);
            }
        }

        swipeRefresh.setColorSchemeResources(R.color.colorPrimaryShop);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // categories is the static list filled by loadCategories, and a pull reloads only
                // while it holds at least one entry. For a regular list, only loadCategories run
                // by a category list fills it.
                if (categories != null && categories.size() > 0) {
                    offset = 0;
                    // The spinner is stopped at once; the reload does not keep it running.
                    swipeRefresh.setRefreshing(false);
                    // Emptied before the reload, so results are not appended to the old items. A
                    // section list belongs to HomeSections and is left as it is.
                    if (!listType.equals("section")) {
                        products.clear();
                    }
                    // Re-requests page one of the regular list; its callback replaces products
                    // with a fresh list because offset is 0.
                    if (listType.equals("regular")) {
                        loadRegularProducts();
                    } else if (listType.equals("category")) {
                        // Requests the sub-categories again; loadCategories assigns a new
                        // categories list before sending.
                        loadCategories();
                        // products was emptied just above, so for a category list this branch runs
                        // on each refresh and loadProducts fetches page one again.
                        if (products.isEmpty()) {
                            categories.clear();
                            loadProducts();
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * Fetches the sub-categories of categoryId and shows them as tiles. The new list is assigned
     * to categories before the request is sent and is filled only by a successful answer. A failed
     * request or an error flag leaves it empty. A parse error stops at the bad entry, keeping the
     * entries before it, and skips setting the adapter.
     */
    public void loadCategories() {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.CATEGORY_ID, categoryId);
        // Assigned before sending, so the swipe-refresh guard sees an empty list until the answer
        // has been parsed.
        categories = new ArrayList<>();
        ResponseCallback call = new ResponseCallback() {
            @Override
            public void onResult(boolean isResponse, String response) {
                if (isResponse) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The server signals success with ERROR_KEY false; any other answer is
                        // ignored.
                        if (!jsonObject.getBoolean(AppConstants.ERROR_KEY)) {
                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.DATA_KEY);
                            // Each field is read with getString, which throws on a missing key.
                            // The throw ends the whole loop, because the only catch is outside it.
                            for (int x = 0; x < jsonArray.length(); x++) {
                                JSONObject report_obj = jsonArray.getJSONObject(x);
                                Category result = new Category();
                                result.setId(report_obj.getString(AppConstants.ID));
                                result.setCategory_id(report_obj.getString(AppConstants.CATEGORY_ID));
                                result.setName(report_obj.getString(AppConstants.NAME));
                                result.setSlug(report_obj.getString(AppConstants.SLUG));
                                result.setSubtitle(report_obj.getString(AppConstants.SUBTITLE));
                                result.setImage(report_obj.getString(AppConstants.IMAGE));
                                categories.add(result);
                            }
                            // Attached only after every entry has parsed, with lyt_subcategory
                            // rows and the "sub_cate" tag.
                            subCategoryList.setAdapter(new SubCategoryAdapter(getContext(), activity, categories, LayoutResources.lyt_subcategory, "sub_cate"));
                        }
                    } catch (JSONException ignored) {

                    }
                }
            }
        };
        // Sent with false as the last argument, where the first product-page requests pass true.
        AppUtils.sendRequest(call, activity, AppConstants.URL_CATEGORIES, params, false);
    }

    /**
     * Requests one page of products for categoryId at offset, with PAGE_SIZE items and an optional
     * sort. products is replaced with an empty list before the request is sent, while the adapter
     * on screen still holds the old list until the answer arrives. onCreateView, the refresh
     * listener and onSortChosen all set offset to 0 before calling it, so the answer takes the
     * first-page path that builds a new adapter over the new list.
     */
    public void loadProducts() {
        products = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.CATEGORY_ID, categoryId);
        params.put(AppConstants.USER_ID_PARAM, session.getData(AppConstants.ID));
        // Limit and offset travel as text; a first page sends offset 0.
        params.put(AppConstants.LIMIT_PARAM, AppConstants.PAGE_SIZE + "");
        params.put(AppConstants.OFFSET_PARAM, offset + "");

        // sortOrder has a value only after a sort has been picked, so it is sent only then.
        if (sortChoice != -1) {
            params.put(AppConstants.SORT_PARAM, sortOrder);
        }
        ResponseCallback ProductViewResponse = new ResponseCallback() {
            @Override
            public void onResult(boolean isResponse, String response) {
                if (isResponse) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.getBoolean(AppConstants.ERROR_KEY)) {
                            // A successful answer makes the sort item available. The menu shows it
                            // on its next invalidation, such as the one onResume performs.
                            hasProducts = true;
                            // total is the server's full count for this category, not the size of
                            // this page; paging stops once products.size() reaches it.
                            int size = Integer.parseInt(jsonObject.getString(AppConstants.TOTAL_KEY));
                            total = size;
                            JSONArray jsonArray = new JSONObject(response).getJSONArray(AppConstants.DATA_KEY);
                            try {
                                // Each product is parsed in its own try block, so a product with a
                                // missing field is skipped and the rest of the page is kept. The
                                // outer catch ends the loop on any other exception, keeping what
                                // was already added.
                                for (int x = 0; x < jsonArray.length(); x++) {
                                    try {
                                        JSONObject report_obj = jsonArray.getJSONObject(x);
                                        ArrayList<PriceVariation> priceVariations = new ArrayList<>();
                                        JSONArray variations = report_obj.getJSONArray(AppConstants.VARIANTS);
                                        for (int i = 0; i < variations.length(); i++) {
                                            JSONObject jsonObject2 = variations.getJSONObject(i);
                                            // dis_price stays "0" when the discounted price is
                                            // exactly the string "0"; otherwise
                                            // AppUtils.getDiscount derives it from the price and
                                            // the discounted price. A discounted price of "0.00"
                                            // does not equal "0", so it is passed on to
                                            // getDiscount.
                                            String dis_price = "0";
                                            if (!jsonObject2.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                                dis_price = AppUtils.getDiscount(jsonObject2.getString(AppConstants.PRICE), jsonObject2.getString(AppConstants.DISCOUNTED_PRICE));
                                            }
                                            // PriceVariation takes fourteen strings by position.
                                            // This order must match the three other parsers in
                                            // this class, which pass the same keys through locally
                                            // named variables.
                                            PriceVariation priceVariation = new PriceVariation(jsonObject2.getString(AppConstants.CART_QUANTITY),
                                                    jsonObject2.getString(AppConstants.ID),
                                                    jsonObject2.getString(AppConstants.PRODUCT_ID),
                                                    jsonObject2.getString(AppConstants.TYPE),
                                                    jsonObject2.getString(AppConstants.MEASUREMENT),
                                                    jsonObject2.getString(AppConstants.MEASUREMENT_UNIT_ID),
                                                    jsonObject2.getString(AppConstants.PRICE),
                                                    jsonObject2.getString(AppConstants.DISCOUNTED_PRICE),
                                                    jsonObject2.getString(AppConstants.SERVE_FOR),
                                                    jsonObject2.getString(AppConstants.STOCK),
                                                    jsonObject2.getString(AppConstants.STOCK_UNIT_ID),
                                                    jsonObject2.getString(AppConstants.MEASUREMENT_UNIT_NAME),
                                                    jsonObject2.getString(AppConstants.STOCK_UNIT_NAME),
                                                    dis_price);
                                            priceVariations.add(priceVariation);
                                        }
                                        // Product is also built positionally. OTHER_IMAGES must be
                                        // a JSON array and IS_FAVORITE a boolean; an unreadable
                                        // key here or in any variant drops only this product,
                                        // through the per-product catch.
                                        Product product = new Product(
                                                report_obj.getString(AppConstants.TAX_PERCENTAGE),
                                                report_obj.getString(AppConstants.INDICATOR),
                                                report_obj.getString(AppConstants.MANUFACTURER),
                                                report_obj.getString(AppConstants.MADE_IN),
                                                report_obj.getString(AppConstants.RETURN_STATUS),
                                                report_obj.getString(AppConstants.CANCELABLE_STATUS),
                                                report_obj.getString(AppConstants.TILL_STATUS),
                                                report_obj.getString(AppConstants.ID),
                                                report_obj.getString(AppConstants.NAME),
                                                report_obj.getString(AppConstants.SLUG),
                                                report_obj.getString(AppConstants.SUBCATEGORY_ID),
                                                report_obj.getString(AppConstants.IMAGE),
                                                report_obj.getJSONArray(AppConstants.OTHER_IMAGES),
                                                report_obj.getString(AppConstants.DESCRIPTION),
                                                report_obj.getString(AppConstants.STATUS),
                                                report_obj.getString(AppConstants.DATE_ADDED),
                                                report_obj.getBoolean(AppConstants.IS_FAVORITE),
                                                report_obj.getString(AppConstants.CATEGORY_ID),
                                                priceVariations,
                                                report_obj.getString(AppConstants.SELLER_ID));
                                        products.add(product);
                                    } catch (JSONException ignored) {
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            // The first page binds a new adapter and installs the paging listener.
                            // A NestedScrollView keeps a single scroll-change listener, so a later
                            // first page replaces the earlier one.
                            if (offset == 0) {
                                productAdapter = new ProductAdapter2(activity, products, itemLayout, listType);
                                // Must come before setAdapter, because RecyclerView rejects a
                                // stable-id change once the adapter has observers.
                                productAdapter.setHasStableIds(true);
                                productList.setAdapter(productAdapter);

                                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        // Fires only when the scroll offset equals content height
                                        // minus viewport height, that is, at the very bottom. For
                                        // content 3000 px tall in a 1200 px viewport, it fires at
                                        // scrollY 1800 and at no other offset.
                                        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                            // The cast covers both layouts, since
                                            // GridLayoutManager is a LinearLayoutManager.
                                            LinearLayoutManager layoutManager = ((LinearLayoutManager) productList.getLayoutManager());
                                            // Another page exists only while fewer products are
                                            // held than total, and only one page may be in flight.
                                            // With total 25 and 20 products held a request is
                                            // made; with 25 held, none is.
                                            if ((products.size() < total) && !loadingMore) {
                                                // The last held product must be the last row the
                                                // layout manager reports as fully visible, so
                                                // reaching the bottom edge while that row is partly
                                                // hidden does not load.
                                                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == products.size() - 1) {
                                                    //bottom of list! a null entry stands for the loading row
                                                    products.add(null);
                                                    // The loading row goes at the new last index: with
                                                    // 10 products held, it is inserted at position 10.
                                                    productAdapter.notifyItemInserted(products.size() - 1);

                                                    // offset advances by one page before the request.
                                                    // With a page size of 10, a list at offset 0 next
                                                    // asks for offset 10, and endPageLoad takes the step
                                                    // back if the page brings nothing.
                                                    offset += Integer.parseInt("" + AppConstants.PAGE_SIZE);
                                                    // Same parameters as the first request, differing
                                                    // only in the advanced offset.
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put(AppConstants.CATEGORY_ID, categoryId);
                                                    params.put(AppConstants.USER_ID_PARAM, session.getData(AppConstants.ID));
                                                    params.put(AppConstants.LIMIT_PARAM, AppConstants.PAGE_SIZE + "");
                                                    params.put(AppConstants.OFFSET_PARAM, offset + "");
                                                    if (sortChoice != -1) {
                                                        params.put(AppConstants.SORT_PARAM, sortOrder);
                                                    }

                                                    ResponseCallback ProductViewResponse = new ResponseCallback() {
                                                        @Override
                                                        public void onResult(boolean isResponse, String response) {
                                                            if (isResponse) {
                                                                try {
                                                                    JSONObject jsonObject = new JSONObject(response);
                                                                    if (!jsonObject.getBoolean(AppConstants.ERROR_KEY)) {
                                                                        JSONArray jsonArray = new JSONObject(response).getJSONArray(AppConstants.DATA_KEY);
                                                                        // The loading row is taken off only after the data
                                                                        // array has been read. notifyItemRemoved gets the
                                                                        // new size, which equals the removed index: 11
                                                                        // entries shrink to 10, and row 10 is reported
                                                                        // removed. If reading the array throws, the row
                                                                        // stays for endPageLoad to remove.
                                                                        products.remove(products.size() - 1);
                                                                        productAdapter.notifyItemRemoved(products.size());
                                                                        try {
                                                                            for (int x = 0; x < jsonArray.length(); x++) {
                                                                                try {
                                                                                    JSONObject report_obj = jsonArray.getJSONObject(x);
                                                                                    ArrayList<PriceVariation> priceVariations = new ArrayList<>();
                                                                                    JSONArray variations = report_obj.getJSONArray(AppConstants.VARIANTS);
                                                                                    for (int i = 0; i < variations.length(); i++) {
                                                                                        JSONObject jsonObject2 = variations.getJSONObject(i);
                                                                                        String dis_price = "0";
                                                                                        if (!jsonObject2.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                                                                            dis_price = AppUtils.getDiscount(jsonObject2.getString(AppConstants.PRICE), jsonObject2.getString(AppConstants.DISCOUNTED_PRICE));
                                                                                        }
                                                                                        String c_value = jsonObject2.getString(AppConstants.CART_QUANTITY);
                                                                                        String id = jsonObject2.getString(AppConstants.ID);
                                                                                        String title = jsonObject2.getString(AppConstants.PRODUCT_ID);
                                                                                        String stock = jsonObject2.getString(AppConstants.TYPE);
                                                                                        String unit = jsonObject2.getString(AppConstants.MEASUREMENT);
                                                                                        String unit_value = jsonObject2.getString(AppConstants.MEASUREMENT_UNIT_ID);
                                                                                        String price = jsonObject2.getString(AppConstants.PRICE);
                                                                                        String discount = jsonObject2.getString(AppConstants.DISCOUNTED_PRICE);
                                                                                        String tax = jsonObject2.getString(AppConstants.SERVE_FOR);
                                                                                        String shipping = jsonObject2.getString(AppConstants.STOCK);
                                                                                        String weight = jsonObject2.getString(AppConstants.STOCK_UNIT_ID);
                                                                                        String length = jsonObject2.getString(AppConstants.MEASUREMENT_UNIT_NAME);
                                                                                        String height = jsonObject2.getString(AppConstants.STOCK_UNIT_NAME);
                                                                                        PriceVariation priceVariation = new PriceVariation(c_value, id, title, stock, unit, unit_value, price, discount, tax, shipping, weight, length, height, dis_price);
                                                                                        priceVariations.add(priceVariation);
                                                                                    }
                                                                                    Product product = new Product(
                                                                                            report_obj.getString(AppConstants.TAX_PERCENTAGE),
                                                                                            report_obj.getString(AppConstants.INDICATOR),
                                                                                            report_obj.getString(AppConstants.MANUFACTURER),
                                                                                            report_obj.getString(AppConstants.MADE_IN),
                                                                                            report_obj.getString(AppConstants.RETURN_STATUS),
                                                                                            report_obj.getString(AppConstants.CANCELABLE_STATUS),
                                                                                            report_obj.getString(AppConstants.TILL_STATUS),
                                                                                            report_obj.getString(AppConstants.ID),
                                                                                            report_obj.getString(AppConstants.NAME),
                                                                                            report_obj.getString(AppConstants.SLUG),
                                                                                            report_obj.getString(AppConstants.SUBCATEGORY_ID),
                                                                                            report_obj.getString(AppConstants.IMAGE),
                                                                                            report_obj.getJSONArray(AppConstants.OTHER_IMAGES),
                                                                                            report_obj.getString(AppConstants.DESCRIPTION),
                                                                                            report_obj.getString(AppConstants.STATUS),
                                                                                            report_obj.getString(AppConstants.DATE_ADDED),
                                                                                            report_obj.getBoolean(AppConstants.IS_FAVORITE),
                                                                                            report_obj.getString(AppConstants.CATEGORY_ID),
                                                                                            priceVariations,
                                                                                            report_obj.getString(AppConstants.SELLER_ID));
                                                                                    products.add(product);
                                                                                } catch (JSONException ignored) {
                                                                                }
                                                                            }
                                                                        } catch (Exception ignored) {
                                                                        }
                                                                        // The appended products are announced with a full
                                                                        // data-set change rather than a ranged insert.
                                                                        productAdapter.notifyDataSetChanged();
                                                                        productAdapter.clearPending();
                                                                        // Cleared here once a successful page is merged. An
                                                                        // error or failed response clears it in endPageLoad.
                                                                        loadingMore = false;
                                                                    }
                                                                } catch (JSONException ignored) {
                                                                }
                                                            }
                                                            // Runs after each answer, successful or not, so
                                                            // loadingMore is reset and a loading row left by a
                                                            // failed page is removed.
                                                            endPageLoad();
                                                        }
                                                    };
                                                    // The next page goes to the same sub-category
                                                    // products endpoint, with false as the last argument
                                                    // instead of the first page's true.
                                                    AppUtils.sendRequest(ProductViewResponse, activity, AppConstants.URL_SUB_CATEGORY_PRODUCTS, params, false);
                                                    // Set after the send call returns; the callback
                                                    // clears it again through endPageLoad.
                                                    loadingMore = true;
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            // On an error answer, the menu is rebuilt so the sort item follows
                            // hasProducts, which this answer did not set.
                            activity.invalidateOptionsMenu();
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        };
        // First-page request, passing true as its last argument, unlike the paging requests.
        AppUtils.sendRequest(ProductViewResponse, activity, AppConstants.URL_SUB_CATEGORY_PRODUCTS, params, true);
    }

    /**
     * Requests one page of regular products for the section whose id is categoryId, with the same
     * paging, sort and parsing as loadProducts. Unlike loadProducts, it keeps the current products
     * list until a successful first-page answer arrives and replaces it only then. It also shows
     * alertText when that first page carries the error flag, and it never sets hasProducts.
     */
    public void loadRegularProducts() {
        Map<String, String> params = new HashMap<>();
        // For regular lists, the "id" argument is sent as the section id.
        params.put(AppConstants.SECTION_ID_PARAM, categoryId);
        params.put(AppConstants.USER_ID_PARAM, session.getData(AppConstants.ID));
        params.put(AppConstants.LIMIT_PARAM, AppConstants.PAGE_SIZE + "");
        params.put(AppConstants.OFFSET_PARAM, offset + "");
        if (sortChoice != -1) {
            params.put(AppConstants.SORT_PARAM, sortOrder);
        }
        ResponseCallback ProductViewResponse = new ResponseCallback() {
            @Override
            public void onResult(boolean isResponse, String response) {
                if (isResponse) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.getBoolean(AppConstants.ERROR_KEY)) {
                            int size = Integer.parseInt(jsonObject.getString(AppConstants.TOTAL_KEY));
                            total = size;
                            // Only a successful first-page answer swaps in a new list and hides
                            // the alert; later pages append to the list already on screen.
                            if (offset == 0) {
                                products = new ArrayList<>();
                                alertText.setVisibility(View.GONE);
                            }
                            JSONArray jsonArray = new JSONObject(response).getJSONArray(AppConstants.DATA_KEY);
                            try {
                                for (int x = 0; x < jsonArray.length(); x++) {
                                    try {
                                        JSONObject report_obj = jsonArray.getJSONObject(x);
                                        ArrayList<PriceVariation> priceVariations = new ArrayList<>();
                                        JSONArray variations = report_obj.getJSONArray(AppConstants.VARIANTS);
                                        for (int i = 0; i < variations.length(); i++) {
                                            JSONObject jsonObject2 = variations.getJSONObject(i);
                                            String dis_price = "0";
                                            if (!jsonObject2.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                                dis_price = AppUtils.getDiscount(jsonObject2.getString(AppConstants.PRICE), jsonObject2.getString(AppConstants.DISCOUNTED_PRICE));
                                            }
                                            // The local names do not match the keys they read;
                                            // only their position in the PriceVariation call
                                            // matters, and it follows the same order as in
                                            // loadProducts.
                                            String c_value = jsonObject2.getString(AppConstants.CART_QUANTITY);
                                            String id = jsonObject2.getString(AppConstants.ID);
                                            String title = jsonObject2.getString(AppConstants.PRODUCT_ID);
                                            String stock = jsonObject2.getString(AppConstants.TYPE);
                                            String unit = jsonObject2.getString(AppConstants.MEASUREMENT);
                                            String unit_value = jsonObject2.getString(AppConstants.MEASUREMENT_UNIT_ID);
                                            String price = jsonObject2.getString(AppConstants.PRICE);
                                            String discount = jsonObject2.getString(AppConstants.DISCOUNTED_PRICE);
                                            String tax = jsonObject2.getString(AppConstants.SERVE_FOR);
                                            String shipping = jsonObject2.getString(AppConstants.STOCK);
                                            String weight = jsonObject2.getString(AppConstants.STOCK_UNIT_ID);
                                            String length = jsonObject2.getString(AppConstants.MEASUREMENT_UNIT_NAME);
                                            String height = jsonObject2.getString(AppConstants.STOCK_UNIT_NAME);
                                            PriceVariation priceVariation = new PriceVariation(c_value, id, title, stock, unit, unit_value, price, discount, tax, shipping, weight, length, height, dis_price);
                                            priceVariations.add(priceVariation);
                                        }
                                        Product product = new Product(
                                                report_obj.getString(AppConstants.TAX_PERCENTAGE),
                                                report_obj.getString(AppConstants.INDICATOR),
                                                report_obj.getString(AppConstants.MANUFACTURER),
                                                report_obj.getString(AppConstants.MADE_IN),
                                                report_obj.getString(AppConstants.RETURN_STATUS),
                                                report_obj.getString(AppConstants.CANCELABLE_STATUS),
                                                report_obj.getString(AppConstants.TILL_STATUS),
                                                report_obj.getString(AppConstants.ID),
                                                report_obj.getString(AppConstants.NAME),
                                                report_obj.getString(AppConstants.SLUG),
                                                report_obj.getString(AppConstants.SUBCATEGORY_ID),
                                                report_obj.getString(AppConstants.IMAGE),
                                                report_obj.getJSONArray(AppConstants.OTHER_IMAGES),
                                                report_obj.getString(AppConstants.DESCRIPTION),
                                                report_obj.getString(AppConstants.STATUS),
                                                report_obj.getString(AppConstants.DATE_ADDED),
                                                report_obj.getBoolean(AppConstants.IS_FAVORITE),
                                                report_obj.getString(AppConstants.CATEGORY_ID),
                                                priceVariations,
                                                report_obj.getString(AppConstants.SELLER_ID));
                                        products.add(product);
                                    } catch (JSONException ignored) {
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            // As in loadProducts, offset 0 marks the first page: a new adapter is
                            // bound over the new list and the paging listener is installed.
                            if (offset == 0) {
                                productAdapter = new ProductAdapter2(activity, products, itemLayout, listType);
                                productAdapter.setHasStableIds(true);
                                productList.setAdapter(productAdapter);

                                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                            LinearLayoutManager layoutManager = ((LinearLayoutManager) productList.getLayoutManager());
                                            if ((products.size() < total) && !loadingMore) {
                                                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == products.size() - 1) {
                                                    //bottom of list! a null entry stands for the loading row
                                                    products.add(null);
                                                    productAdapter.notifyItemInserted(products.size() - 1);

                                                    offset += Integer.parseInt("" + AppConstants.PAGE_SIZE);
                                                    Map<String, String> params = new HashMap<String, String>();
                                                    // Paging requests for a regular list keep sending
                                                    // the section id, never a category id.
                                                    params.put(AppConstants.SECTION_ID_PARAM, categoryId);
                                                    params.put(AppConstants.USER_ID_PARAM, session.getData(AppConstants.ID));
                                                    params.put(AppConstants.LIMIT_PARAM, AppConstants.PAGE_SIZE + "");
                                                    params.put(AppConstants.OFFSET_PARAM, offset + "");
                                                    if (sortChoice != -1) {
                                                        params.put(AppConstants.SORT_PARAM, sortOrder);
                                                    }

                                                    ResponseCallback ProductViewResponse = new ResponseCallback() {
                                                        @Override
                                                        public void onResult(boolean isResponse, String response) {
                                                            if (isResponse) {
                                                                try {
                                                                    JSONObject jsonObject = new JSONObject(response);
                                                                    if (!jsonObject.getBoolean(AppConstants.ERROR_KEY)) {
                                                                        JSONArray jsonArray = new JSONObject(response).getJSONArray(AppConstants.DATA_KEY);
                                                                        // Same removal of the loading row as in the category
                                                                        // pager: the new size is the index that was removed.
                                                                        products.remove(products.size() - 1);
                                                                        productAdapter.notifyItemRemoved(products.size());
                                                                        try {
                                                                            for (int x = 0; x < jsonArray.length(); x++) {
                                                                                try {
                                                                                    JSONObject report_obj = jsonArray.getJSONObject(x);
                                                                                    ArrayList<PriceVariation> priceVariations = new ArrayList<>();
                                                                                    JSONArray variations = report_obj.getJSONArray(AppConstants.VARIANTS);
                                                                                    for (int i = 0; i < variations.length(); i++) {
                                                                                        JSONObject jsonObject2 = variations.getJSONObject(i);
                                                                                        String dis_price = "0";
                                                                                        if (!jsonObject2.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                                                                            dis_price = AppUtils.getDiscount(jsonObject2.getString(AppConstants.PRICE), jsonObject2.getString(AppConstants.DISCOUNTED_PRICE));
                                                                                        }
                                                                                        String c_value = jsonObject2.getString(AppConstants.CART_QUANTITY);
                                                                                        String id = jsonObject2.getString(AppConstants.ID);
                                                                                        String title = jsonObject2.getString(AppConstants.PRODUCT_ID);
                                                                                        String stock = jsonObject2.getString(AppConstants.TYPE);
                                                                                        String unit = jsonObject2.getString(AppConstants.MEASUREMENT);
                                                                                        String unit_value = jsonObject2.getString(AppConstants.MEASUREMENT_UNIT_ID);
                                                                                        String price = jsonObject2.getString(AppConstants.PRICE);
                                                                                        String discount = jsonObject2.getString(AppConstants.DISCOUNTED_PRICE);
                                                                                        String tax = jsonObject2.getString(AppConstants.SERVE_FOR);
                                                                                        String shipping = jsonObject2.getString(AppConstants.STOCK);
                                                                                        String weight = jsonObject2.getString(AppConstants.STOCK_UNIT_ID);
                                                                                        String length = jsonObject2.getString(AppConstants.MEASUREMENT_UNIT_NAME);
                                                                                        String height = jsonObject2.getString(AppConstants.STOCK_UNIT_NAME);
                                                                                        PriceVariation priceVariation = new PriceVariation(c_value, id, title, stock, unit, unit_value, price, discount, tax, shipping, weight, length, height, dis_price);
                                                                                        priceVariations.add(priceVariation);
                                                                                    }
                                                                                    Product product = new Product(
                                                                                            report_obj.getString(AppConstants.TAX_PERCENTAGE),
                                                                                            report_obj.getString(AppConstants.INDICATOR),
                                                                                            report_obj.getString(AppConstants.MANUFACTURER),
                                                                                            report_obj.getString(AppConstants.MADE_IN),
                                                                                            report_obj.getString(AppConstants.RETURN_STATUS),
                                                                                            report_obj.getString(AppConstants.CANCELABLE_STATUS),
                                                                                            report_obj.getString(AppConstants.TILL_STATUS),
                                                                                            report_obj.getString(AppConstants.ID),
                                                                                            report_obj.getString(AppConstants.NAME),
                                                                                            report_obj.getString(AppConstants.SLUG),
                                                                                            report_obj.getString(AppConstants.SUBCATEGORY_ID),
                                                                                            report_obj.getString(AppConstants.IMAGE),
                                                                                            report_obj.getJSONArray(AppConstants.OTHER_IMAGES),
                                                                                            report_obj.getString(AppConstants.DESCRIPTION),
                                                                                            report_obj.getString(AppConstants.STATUS),
                                                                                            report_obj.getString(AppConstants.DATE_ADDED),
                                                                                            report_obj.getBoolean(AppConstants.IS_FAVORITE),
                                                                                            report_obj.getString(AppConstants.CATEGORY_ID),
                                                                                            priceVariations,
                                                                                            report_obj.getString(AppConstants.SELLER_ID));
                                                                                    products.add(product);
                                                                                } catch (JSONException ignored) {
                                                                                }
                                                                            }
                                                                        } catch (Exception ignored) {
                                                                        }
                                                                        productAdapter.notifyDataSetChanged();
                                                                        productAdapter.clearPending();
                                                                        // Cleared here when a successful page has been
                                                                        // merged, otherwise in endPageLoad.
                                                                        loadingMore = false;
                                                                    }
                                                                } catch (JSONException ignored) {
                                                                }
                                                            }
                                                            // Runs after each answer to reset loadingMore and
                                                            // clear a loading row the page did not replace.
                                                            endPageLoad();
                                                        }
                                                    };
                                                    AppUtils.sendRequest(ProductViewResponse, activity, AppConstants.URL_REGULAR_PRODUCTS, params, false);
                                                    loadingMore = true;
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            // The alert is shown only while offset is 0, that is, for a first-page
                            // answer carrying the error flag.
                            if (offset == 0) {
                                alertText.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        };
        AppUtils.sendRequest(ProductViewResponse, activity, AppConstants.URL_REGULAR_PRODUCTS, params, true);
    }

    /**
     * The dialog opens only for the sort item, and only once hasProducts is true.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (hasProducts && item.getItemId() == ViewIds.toolbar_sort) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(StringResources.filterby));
            // sortChoice marks the checked option, and -1 checks none. Each tap goes to
            // onSortChosen.
            builder.setSingleChoiceItems(AppConstants.SORT_OPTIONS, sortChoice, (DialogInterface.OnClickListener) this::onSortChosen);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
        // false is returned for every item, so the selection is reported as not consumed here,
        // even after the dialog has opened.
        return false;
    }

    /**
     * Index order must match AppConstants.SORT_OPTIONS: 0 default, 1 price low, 2 price high, 3
     * name. An index outside 0 to 3 keeps the previous sortOrder.
     */
    private void onSortChosen(DialogInterface dialog, int which) {
        // Stored before the reload, so the next request sends the new sortOrder and the next
        // dialog shows this choice checked.
        sortChoice = which;
        switch (which) {
            case 0:
                sortOrder = AppConstants.SORT_DEFAULT;
                break;
            case 1:
                sortOrder = AppConstants.SORT_PRICE_LOW;
                break;
            case 2:
                sortOrder = AppConstants.SORT_PRICE_HIGH;
                break;
            case 3:
                sortOrder = AppConstants.SORT_ALPHABETIC;
                break;
        }
        // A choice reloads from offset 0 for regular and category lists; a section list only
        // closes the dialog. For example, picking option 1 sets SORT_PRICE_LOW, resets offset to
        // 0, and loadProducts then sends SORT_PARAM with that value.
        if (which != -1) {
            offset = 0;
            if (listType.equals("regular")) {
                loadRegularProducts();
            } else if (listType.equals("category")) {
                loadProducts();
            }
            // The dialog is closed only after the reload has been started.
            dialog.dismiss();
        }
    }

    /**
     * Ends a page request: takes a remaining loading row off the list and allows the next page.
     */
    private void endPageLoad() {
        // A null last entry means the loading row is still there: the request failed, the error
        // flag was set or the data array could not be read. After a merged page the last entry is
        // a product, so this block is skipped. The emptiness check comes first so get(size - 1) is
        // never called on an empty list.
        if (!products.isEmpty() && products.get(products.size() - 1) == null) {
            // Nothing of the page was added, so the same page is asked for again.
            products.remove(products.size() - 1);
            productAdapter.notifyItemRemoved(products.size());
            // With a page size of 10, an offset advanced from 10 to 20 goes back to 10, so the
            // next bottom scroll again asks for offset 20.
            offset -= AppConstants.PAGE_SIZE;
        }
        // Cleared in every case, including answers that already cleared it, so the next bottom
        // scroll may load.
        loadingMore = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The quantities in AppConstants.cartQuantities are saved through AppUtils.saveCart each
        // time the fragment pauses.
        AppUtils.saveCart(session, activity, AppConstants.cartQuantities);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Matches the gate in onOptionsItemSelected, so the sort item is visible only when tapping
        // it would open the dialog.
        menu.findItem(ViewIds.toolbar_sort).setVisible(hasProducts);
        // The cart icon is rebuilt on each menu preparation with AppConstants.CART_COUNT as its
        // counter, so invalidating the menu refreshes the count.
        menu.findItem(ViewIds.toolbar_cart).setIcon(AppUtils.buildCounterDrawable(AppConstants.CART_COUNT, DrawableResources.ic_cart, activity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is kept in a static AppConstants field, set from the "name" argument
        // each time this fragment resumes.
        AppConstants.TOOLBAR_TITLE = getArguments().getString("name");
        // Rebuilding the menu reruns onPrepareOptionsMenu, showing the current hasProducts state
        // and cart count.
        activity.invalidateOptionsMenu();
        hideKeyboard();
    }

    /**
     * Hides the soft keyboard for this fragment's window. Any exception from the service lookup or
     * the hide call is swallowed, so onResume carries on.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The token comes from the fragment's root view, so this needs onCreateView to have
            // run first.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }
}
