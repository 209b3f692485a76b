/*
 * Shows products from the server, with the request chosen by the FROM argument: a paged
 * subcategory list for "regular" or "sub_cate", paged similar products for "similar", or one
 * section for "section". onCreateView picks a grid or list layout from the session and starts the
 * first load. Each paged loader turns a JSON page into Product objects with PriceVariation lists.
 * On offset 0 it attaches a new adapter and a scroll listener that fetches later pages. The
 * callbacks share offset, loading, totalCount and products, and a trailing null marks a page in
 * flight; sorting and swipe-to-refresh reset offset to 0 and rerun a loader.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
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
import vedic.ecart.shop.model.PriceVariation;
import vedic.ecart.shop.model.Product;

/**
 * A custom [Fragment] that displays a list of
 * products using a RecyclerView with a grid or list layout.
 */
public class ProductListFragment extends Fragment {

    /**
     * Inflated in onCreateView; hideKeyboard takes its window token from it.
     */
    public View rootView;
    /**
     * Looked up again on every onCreateView. Its layout manager is either a two-column
     * GridLayoutManager or a LinearLayoutManager. The scroll listeners cast it to
     * LinearLayoutManager, which holds for both because the grid manager extends it.
     */
    public RecyclerView recyclerView;
    /**
     * This instance's list and adapter. A first page or a section replaces them.
     */
    public ProductAdapter2 adapter;
    /**
     * Backing list for the adapter, shared by the loaders, the scroll listeners, endPageLoad and
     * the refresh listener. It stays null until a first page or a section arrives. While a next
     * page is being fetched, its last entry is a null placeholder for the progress row.
     */
    public ArrayList<Product> products;

    /**
     * Created from the activity in onCreateView; it supplies the grid preference and the user id
     * sent with every request.
     */
    public Session session;
    /**
     * Start index of the next request. It is 0 for a first page, which replaces the list, and
     * grows by PAGE_SIZE for each next page; endPageLoad takes PAGE_SIZE back off when a page does
     * not complete.
     */
    public int offset = 0;
    public Activity activity;
    /**
     * Empty-state text: shown when a first page comes back with the error flag set, hidden when a
     * first page succeeds.
     */
    public TextView alertView;
    /**
     * Read by onPrepareOptionsMenu to show the sort item. It is only set true for the "regular"
     * and "sub_cate" lists, and only when the device was connected at view creation.
     */
    public boolean showSort = false;
    /**
     * True from the moment a next-page request is sent until its callback or endPageLoad clears
     * it. The scroll listeners start no new page while it is set, so only one page is in flight at
     * a time.
     */
    public boolean loading = false;
    /**
     * Outer scroll container; reaching its exact bottom is what triggers a next page.
     */
    public NestedScrollView scrollView;
    /**
     * Total product count reported by the first-page response; paging stops once products.size()
     * reaches it.
     */
    public int totalCount;
    /**
     * Value of the FROM argument. It chooses the loader in onCreateView and in the refresh
     * listener, and it is passed to each adapter.
     */
    public String listType;
    /**
     * Value of the ID argument, sent as the subcategory id, the section id or the product id
     * depending on the loader.
     */
    public String queryValue;
    public boolean gridMode = false;
    /**
     * Row layout handed to every adapter built here, matching the layout manager chosen in
     * onCreateView.
     */
    public int itemLayout;
    public SwipeRefreshLayout swipeLayout;
    /**
     * Index of the chosen sort option, or -1 for none. It is the preselected item when the dialog
     * opens, and the SORT parameter is only sent when it is not -1.
     */
    public int sortChoice;
    /**
     * Sort key sent as SORT. It is set by onSortChosen and left unchanged for an index outside 0
     * to 3.
     */
    public String sortOrder;


    /**
     * Builds the view, picks grid or list mode, and starts the first load for the list type when
     * the device is connected. The arguments must be present and carry FROM, because
     * listType.equals is called on its value; an absent FROM throws once the device is connected.
     * When offline nothing is requested and products stays null, so the refresh listener ignores
     * pulls until a load has succeeded.
     */
    @Override
    public View onCreateView
            (@NonNull LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {

        // Inflated without attaching, since the fragment's container attaches the returned view
        // itself.
        rootView = inflater.inflate(LayoutResources.fragment_product_list,
                container,false);
        setHasOptionsMenu(true);
        // Reset because the view can be created again for the same fragment instance, which keeps
        // its field values.
        offset = 0;
        activity = getActivity();
        session = new Session(activity);


        listType = getArguments().getString(AppConstants.FROM);
        queryValue = getArguments().getString(AppConstants.ID);


        // The saved grid preference decides both the item layout and the layout manager; a grid
        // shows two columns.
        if(session.getGrid("grid")){
            itemLayout = LayoutResources.lyt_item_grid;
            gridMode = true;

            recyclerView =
                    rootView.findViewById(ViewIds.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        }
        else {
            itemLayout = LayoutResources.lyt_item_list;
            gridMode = false;

            recyclerView =
                    rootView.findViewById(ViewIds.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }

        swipeLayout = rootView.findViewById(ViewIds.swipeLayout);

        // These views are looked up by id and used later without null checks, so the inflated
        // layout must contain them.
        alertView = rootView.findViewById(ViewIds.tvAlert);
        scrollView = rootView.findViewById(ViewIds.nestedScrollView);

        AppUtils.initToolbar(activity);

        // No sort chosen yet: the dialog opens with nothing checked and loadProducts sends no SORT
        // parameter.
        sortChoice = -1;

        if(AppUtils.isConnected(activity)){
            // showSort is set only here, matching that only loadProducts sends SORT. A list type
            // that matches none of the branches loads nothing.
            if(listType.equals("regular")||
                    listType.equals("sub_cate")){
                loadProducts();
                showSort = true;
            }
            else if(listType.equals("similar")){
                loadSimilarProducts();
            }
            else if(listType.equals("section")){
                loadSectionProducts();
            }
        }

        swipeLayout.setColorSchemeResources(R.color.colorPrimaryShop);

        // Pull-to-refresh reloads the current list type from offset 0.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout
                .OnRefreshListener() {

            @Override
            public void onRefresh() {


                // A refresh acts only when items are already listed; with an empty or never-loaded
                // list the pull is ignored.
                if(products != null && products.size()>0){
                    // Offset 0 makes the loader treat its response as a first page, so it builds a
                    // new list and adapter and attaches a fresh scroll listener.
                    offset = 0;
                    // The spinner is stopped at once, before the reload's response arrives.
                    swipeLayout.setRefreshing(false);
                    // The list is cleared in place before the reload, so the current
                    // adapter, which holds the same list, sees it empty.
                    products.clear();

                    if(listType.equals("regular")||
                            listType.equals("sub_cate")){
                        loadProducts();
                    }
                    else if(listType.equals("similar")){
                        loadSimilarProducts();
                    }
                    else if(listType.equals("section")){
                        // Sections go through the static helper, which calls loadSectionProducts
                        // on this fragment; a section reload replaces products with the parsed
                        // list.
                        reloadSection(ProductListFragment.this);
                    }
                }

            }
        });

        return rootView;
    }

    /**
     * Handles a tap in the sort dialog: the index picks one of four sort keys, then products are
     * reloaded from the first page. For example, tapping the third option gives which 2, so
     * sortOrder becomes SORT_PRICE_HIGH, offset is reset, and loadProducts sends that key with
     * OFFSET 0. The dialog is dismissed in every case.
     */
    private void onSortChosen(DialogInterface dialog, int which) {
        // Kept so that the dialog opens with this option checked next time.
        sortChoice = which;

        // The case order must follow the order of AppConstants.SORT_OPTIONS, since the dialog
        // reports the tapped row's index.
        switch (which) {
            case 0:
                sortOrder = AppConstants.SORT_LATEST;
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

        // The -1 guard keeps a no-selection value from starting a reload.
        if(which!=-1) {
            // A sorted reload starts over, so the first-page path replaces the list instead of
            // appending to it.
            offset = 0;
            loadProducts();
        }
        dialog.dismiss();
    }


    /**
     * Opens the single-choice sort dialog for the sort item. Every item, the sort item included,
     * is then passed to the superclass and its result returned.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.toolbar_sort) {

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(StringResources.filterby));
            // Passing sortChoice as the checked item shows the current sort as selected; -1 shows
            // none.
            builder.setSingleChoiceItems(AppConstants.SORT_OPTIONS, sortChoice, (di, i) -> {
                onSortChosen(di, i);
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs again after invalidateOptionsMenu in onResume. The menu must contain both the sort and
     * the cart items, since the result of findItem is used without a null check.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {

        menu.findItem(ViewIds.toolbar_sort).setVisible(showSort);

        // The cart icon is rebuilt with the count held in AppConstants.CART_COUNT, so the badge
        // shows whatever that shared field holds when the menu is prepared.
        menu.findItem(ViewIds.toolbar_cart).setIcon(AppUtils.buildCounterDrawable(AppConstants.CART_COUNT, DrawableResources.ic_cart,activity));
        super.onPrepareOptionsMenu(menu);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is kept in a shared static field, set from the "name" argument each
        // time this fragment resumes.
        AppConstants.TOOLBAR_TITLE = getArguments().getString("name");
        activity.invalidateOptionsMenu(); // call again onCreateOptionsMenu
        // Closes the soft keyboard for this view's window whenever the fragment resumes.
        hideKeyboard();
    }

    /**
     * Asks the input method manager to hide the soft keyboard for the window of rootView. Any
     * exception, such as from a null activity or view, is swallowed, so the call does not throw.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow
                    (rootView.getApplicationWindowToken(), 0);
        } catch(Exception ignored){}
    }
    /**
     * Saves the cart quantities through AppUtils each time the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        AppUtils.saveCart(
                session, activity, AppConstants.cartQuantities);
    }

    /**
     * Requests one page of a subcategory's products. It is called only with offset 0 (at view
     * creation, on refresh and after a sort), so its callback takes the first-page path. That path
     * stores TOTAL, starts a new list, parses DATA, builds a new adapter and installs the scroll
     * listener, which fetches later pages itself. A false result changes nothing.
     */
    public void loadProducts(){

        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.SUBCATEGORY_ID, queryValue);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        // Paging is sent as LIMIT and OFFSET strings; OFFSET is the start index of the page.
        params.put(AppConstants.LIMIT, "" + AppConstants.PAGE_SIZE);
        params.put(AppConstants.OFFSET, "" + offset);
        // SORT is sent only once a sort option has been picked; before that sortOrder is still
        // null.
        if(sortChoice != -1) {
            params.put(AppConstants.SORT, sortOrder);
        }


        AppUtils.sendRequest(new ResponseCallback() {

            @Override
            public void onResult(boolean result, String response) {
                // With a false result nothing is parsed, and the list and adapter stay as they
                // were.
                if (result){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // An error flag leads to the else branch at the end, where only a first
                        // page shows the empty-state alert.
                        if(!jsonObject.getBoolean(AppConstants.ERROR)
                        ) {
                            // TOTAL arrives as a string and is parsed to an int; the scroll
                            // listener compares it with products.size() to decide whether more
                            // pages exist.
                            totalCount =
                                    Integer.parseInt(jsonObject.getString(AppConstants.TOTAL));

                            // On offset 0 a fresh list replaces the old one and the empty-state
                            // alert is hidden; on later offsets products are appended.
                            if(offset == 0) {
                                // refreshing recycler view
                                products = new ArrayList<>();
                                alertView.setVisibility(View.GONE);
                            }

                            jsonObject = new JSONObject(response);
                            // DATA holds this page's products.
                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.DATA);

                            // any other failure stops parsing but keeps the products read so far
                            try {
                            // Each item is parsed inside its own try, so a JSONException skips
                            // just that product. For example, if the third of five items lacks
                            // VARIANTS, the other four are still added.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {

                                    jsonObject = jsonArray.getJSONObject(i);

                                    ArrayList<PriceVariation> priceVariations
                                            = new ArrayList<>();

                                    // Each entry of VARIANTS becomes one PriceVariation. A variant
                                    // without any of the keys read below throws and drops the
                                    // whole product.
                                    JSONArray priceVariationsArray =
                                            jsonObject.getJSONArray(AppConstants.VARIANTS);

                                    for (int j =0; j< priceVariationsArray.length(); j++) {

                                        JSONObject c = priceVariationsArray.getJSONObject(j);

                                        String appDiscount;

                                        // The discount is derived only when DISCOUNTED_PRICE is
                                        // not the exact string "0"; a value written any other way,
                                        // such as "0.00", still goes through getDiscount.
                                        if(!c.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                            String cPrice = c.getString(AppConstants.PRICE);
                                            String odPrice = c.getString(AppConstants.DISCOUNTED_PRICE);

                                            appDiscount = AppUtils.getDiscount(cPrice, odPrice);
                                        }
                                        else{
                                            appDiscount = "0";
                                        }

                                        // title holds the variant's CART_QUANTITY value.
                                        String title = c.getString(AppConstants.CART_QUANTITY);
                                        // The variable names do not match the keys read: stock
                                        // holds ID, TS holds PRODUCT_ID and id holds TYPE.
                                        // PriceVariation takes its arguments by position, so their
                                        // order is what counts.
                                        String stock = c.getString(AppConstants.ID);
                                        String TS = c.getString(AppConstants.PRODUCT_ID);
                                        String id = c.getString(AppConstants.TYPE);
                                        String cQty = c.getString(AppConstants.MEASUREMENT);
                                        String ecdp = c.getString(AppConstants.MEASUREMENT_UNIT_ID);
                                        String ecp = c.getString(AppConstants.PRICE);
                                        String odp = c.getString(AppConstants.DISCOUNTED_PRICE);
                                        String omp = c.getString(AppConstants.SERVE_FOR);
                                        String sdp = c.getString(AppConstants.STOCK);
                                        String scdp = c.getString(AppConstants.STOCK_UNIT_ID);
                                        String scp = c.getString(AppConstants.MEASUREMENT_UNIT_NAME);
                                        String sdid = c.getString(AppConstants.STOCK_UNIT_NAME);

                                        // Fourteen arguments in positional order, with the
                                        // computed discount last.
                                        priceVariations.add(new PriceVariation(title,  stock, TS, id, cQty,
                                                ecdp, ecp, odp, omp, sdp, scdp, scp, sdid,appDiscount));

                                    }

                                    // The product fields also sit under names that differ from
                                    // their keys: name holds TAX_PERCENTAGE, uid holds ID and
                                    // category holds NAME, among others. Only the key that each
                                    // getString call reads tells what a variable holds.
                                    String name = jsonObject.getString(AppConstants.TAX_PERCENTAGE);
                                    String type = jsonObject.getString(AppConstants.INDICATOR);
                                    String sDate = jsonObject.getString(AppConstants.MANUFACTURER);
                                    String desc = jsonObject.getString(AppConstants.MADE_IN);
                                    String image = jsonObject.getString(AppConstants.RETURN_STATUS);
                                    String barcodeType = jsonObject.getString(AppConstants.CANCELABLE_STATUS);
                                    String barcode = jsonObject.getString(AppConstants.TILL_STATUS);
                                    String uid = jsonObject.getString(AppConstants.ID);
                                    String category = jsonObject.getString(AppConstants.NAME);
                                    String vat = jsonObject.getString(AppConstants.SLUG);
                                    String rating = jsonObject.getString(AppConstants.SUBCATEGORY_ID);
                                    // Here id holds IMAGE, and below cartCount holds CATEGORY_ID.
                                    // Product takes its arguments by position, so keep the call
                                    // order in step with its constructor.
                                    String id = jsonObject.getString(AppConstants.IMAGE);
                                    // OTHER_IMAGES is kept as the raw JSONArray and handed to
                                    // Product as it is.
                                    JSONArray images = jsonObject.getJSONArray(AppConstants.OTHER_IMAGES);
                                    String supplier = jsonObject.getString(AppConstants.DESCRIPTION);
                                    String wish = jsonObject.getString(AppConstants.STATUS);
                                    String ecdisp = jsonObject.getString(AppConstants.DATE_ADDED);
                                    // getBoolean accepts a JSON boolean or the strings "true" and
                                    // "false" in any case; anything else throws and drops the
                                    // product.
                                    boolean isEcd = jsonObject.getBoolean(AppConstants.IS_FAVORITE);

                                    String cartCount = jsonObject.getString(AppConstants.CATEGORY_ID);
                                    String isLocked = jsonObject.getString(AppConstants.SELLER_ID);

                                    // Twenty arguments in positional order; at offset 0 the
                                    // product goes into the list created above.
                                    products.add(new Product(name, type, sDate, desc,image, barcodeType,
                                            barcode, uid, category, vat,
                                            rating, id, images, supplier, wish, ecdisp, isEcd, cartCount, priceVariations, isLocked));


                                } catch (JSONException ignored) {
                                }
                            }
                            } catch (Exception ignored) {
                            }



                            // The adapter is built after parsing, so it starts with the whole
                            // first page.
                            if (offset == 0){

                                adapter = new ProductAdapter2(activity, products,
                                        itemLayout, listType);
                                // RecyclerView.Adapter only allows the stable-id setting to change
                                // before observers are registered, so this call has to come before
                                // setAdapter.
                                adapter.setHasStableIds(true);
                                recyclerView.setAdapter(adapter);

                                // setOnScrollChangeListener replaces any listener set before it,
                                // so after a refresh or sort only the newest listener fetches
                                // pages.
                                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        // Fires only when scrollY equals the content height minus
                                        // the viewport height, which is the exact bottom. For
                                        // example, with 2400 px of content in a 1600 px view it
                                        // fires at scrollY 800.
                                        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {

                                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                                            // More pages exist and none is in flight. For example,
                                            // with totalCount 25 and 20 products listed, a page is
                                            // requested; once 25 are listed, no more are.
                                            if (products.size() < totalCount
                                                    && !loading) {
                                                // The last row must be fully visible, so a list
                                                // whose end is still partly off screen waits.
                                                if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == products.size() - 1) {

                                                    // adding progress bar view
                                                    products.add(null);
                                                    // The placeholder is appended last because both the
                                                    // success path and endPageLoad look for it at the
                                                    // end of the list.
                                                    adapter.notifyItemInserted(products.size() - 1);


                                                    // Offset moves ahead before the request, so OFFSET
                                                    // names the new page. If PAGE_SIZE were 10, the
                                                    // second page would be asked for at offset 10 and
                                                    // the third at 20.
                                                    offset += Integer.parseInt("" + AppConstants.PAGE_SIZE);

                                                    // These parameters match loadProducts apart from the
                                                    // new offset, and they include the current sort, so
                                                    // later pages follow the same order.
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put(AppConstants.SUBCATEGORY_ID, queryValue);
                                                    params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
                                                    params.put(AppConstants.LIMIT, "" + AppConstants.PAGE_SIZE);
                                                    params.put(AppConstants.OFFSET, "" + offset);
                                                    if(sortChoice != -1) {
                                                        params.put(AppConstants.SORT, sortOrder);
                                                    }

                                                    AppUtils.sendRequest(new ResponseCallback() {

                                                        @Override
                                                        public void onResult(boolean result, String response) {
                                                            // Only a true result is parsed and then passed on to
                                                            // endPageLoad.
                                                            if (result) {
                                                                try {
                                                                    JSONObject jsonObject = new JSONObject(response);
                                                                    // Only when the error flag is false is the
                                                                    // placeholder removed and the page appended.
                                                                    if(!jsonObject.getBoolean(AppConstants.ERROR)) {

                                                                        jsonObject = new JSONObject(response);
                                                                        JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.DATA);

                                                                        // removing progress bar view
                                                                        products.remove(products.size() - 1);
                                                                        // After the removal, size() equals the placeholder's
                                                                        // old index. With 20 products plus the placeholder
                                                                        // at index 20, removal leaves size 20, and index 20
                                                                        // is reported removed.
                                                                        adapter.notifyItemRemoved(products.size());

                                                                        try {
                                                                        // Items are parsed exactly as on the first page and
                                                                        // appended after the existing products.
                                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                                            try {

                                                                                jsonObject = jsonArray.getJSONObject(i);

                                                                                ArrayList<PriceVariation> priceVariations
                                                                                        = new ArrayList<>();

                                                                                JSONArray priceVariationsArray =
                                                                                        jsonObject.getJSONArray(AppConstants.VARIANTS);

                                                                                for (int j =0; j< priceVariationsArray.length(); j++) {

                                                                                    JSONObject c = priceVariationsArray.getJSONObject(j);

                                                                                    String appDiscount;

                                                                                    // Same discount rule as the first page: derived
                                                                                    // unless DISCOUNTED_PRICE is exactly "0".
                                                                                    if(!c.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                                                                        String cPrice = c.getString(AppConstants.PRICE);
                                                                                        String odPrice = c.getString(AppConstants.DISCOUNTED_PRICE);

                                                                                        appDiscount = AppUtils.getDiscount(cPrice, odPrice);
                                                                                    }
                                                                                    else{
                                                                                        appDiscount = "0";
                                                                                    }

                                                                                    String title = c.getString(AppConstants.CART_QUANTITY);
                                                                                    String stock = c.getString(AppConstants.ID);
                                                                                    String TS = c.getString(AppConstants.PRODUCT_ID);
                                                                                    String id = c.getString(AppConstants.TYPE);
                                                                                    String cQty = c.getString(AppConstants.MEASUREMENT);
                                                                                    String ecdp = c.getString(AppConstants.MEASUREMENT_UNIT_ID);
                                                                                    String ecp = c.getString(AppConstants.PRICE);
                                                                                    String odp = c.getString(AppConstants.DISCOUNTED_PRICE);
                                                                                    String omp = c.getString(AppConstants.SERVE_FOR);
                                                                                    String sdp = c.getString(AppConstants.STOCK);
                                                                                    String scdp = c.getString(AppConstants.STOCK_UNIT_ID);
                                                                                    String scp = c.getString(AppConstants.MEASUREMENT_UNIT_NAME);
                                                                                    String sdid = c.getString(AppConstants.STOCK_UNIT_NAME);

                                                                                    priceVariations.add(new PriceVariation(title,  stock, TS, id, cQty,
                                                                                            ecdp, ecp, odp, omp, sdp, scdp, scp, sdid,appDiscount));

                                                                                }

                                                                                String name = jsonObject.getString(AppConstants.TAX_PERCENTAGE);
                                                                                String type = jsonObject.getString(AppConstants.INDICATOR);
                                                                                String sDate = jsonObject.getString(AppConstants.MANUFACTURER);
                                                                                String desc = jsonObject.getString(AppConstants.MADE_IN);
                                                                                String image = jsonObject.getString(AppConstants.RETURN_STATUS);
                                                                                String barcodeType = jsonObject.getString(AppConstants.CANCELABLE_STATUS);
                                                                                String barcode = jsonObject.getString(AppConstants.TILL_STATUS);
                                                                                String uid = jsonObject.getString(AppConstants.ID);
                                                                                String category = jsonObject.getString(AppConstants.NAME);
                                                                                String vat = jsonObject.getString(AppConstants.SLUG);
                                                                                String rating = jsonObject.getString(AppConstants.SUBCATEGORY_ID);
                                                                                String id = jsonObject.getString(AppConstants.IMAGE);
                                                                                JSONArray images = jsonObject.getJSONArray(AppConstants.OTHER_IMAGES);
                                                                                String supplier = jsonObject.getString(AppConstants.DESCRIPTION);
                                                                                String wish = jsonObject.getString(AppConstants.STATUS);
                                                                                String ecdisp = jsonObject.getString(AppConstants.DATE_ADDED);
                                                                                boolean isEcd = jsonObject.getBoolean(AppConstants.IS_FAVORITE);

                                                                                String cartCount = jsonObject.getString(AppConstants.CATEGORY_ID);
                                                                                String isLocked = jsonObject.getString(AppConstants.SELLER_ID);

                                                                                // New products go directly after the ones already
                                                                                // listed, where the placeholder was.
                                                                                products.add(new Product(name, type, sDate, desc, image, barcodeType,
                                                                                        barcode, uid, category, vat, rating, id,
                                                                                        images, supplier, wish, ecdisp, isEcd, cartCount, priceVariations,isLocked));

                                                                            } catch (JSONException ignored) {
                                                                            }
                                                                        }
                                                                        } catch (Exception ignored) {
                                                                        }

                                                                        // notifying adapter about data changes
                                                                        // to refresh the list with new data
                                                                        adapter.notifyDataSetChanged();
                                                                        adapter.clearPending();
                                                                        // Cleared here when a next page parses with no error
                                                                        // flag; any other outcome is cleared by endPageLoad.
                                                                        loading = false;

                                                                    }

                                                                } catch (JSONException ignored) {
                                                                }
                                                                // Runs after every true result. After the success
                                                                // path, loading is already false and it returns at
                                                                // once. After an error flag, or a JSONException
                                                                // thrown before the placeholder was removed, it
                                                                // removes the placeholder and steps offset back.
                                                                endPageLoad();
                                                            }
                                                        }

                                                    }, activity,
                                                            AppConstants.PRODUCTS_URL,
                                                            params, false);

                                                    // Set after sendRequest returns, so the scroll
                                                    // listener starts no further page until the callback
                                                    // or endPageLoad clears it.
                                                    loading = true;

                                                }

                                            }
                                        }
                                    }
                                });
                            }
                        }
                        else{
                            // A failed later page leaves the list and alert as they are.
                            if( offset == 0) {
                                alertView.setVisibility(View.VISIBLE);
                            }
                        }


                    } catch (JSONException ignored) {
                    }
                }


            }

        }, activity, AppConstants.PRODUCTS_URL, params, true);


    }

    /**
     * Static route to loadSectionProducts, used by the refresh listener; it does the same as
     * calling the instance method on the given fragment.
     */
    public static void reloadSection(ProductListFragment fragment) {
        fragment.loadSectionProducts();
    }

    /**
     * Ends a next-page request that did not complete normally: clears loading and drops the
     * trailing progress placeholder if it is still listed.
     */
    private void endPageLoad() {
        // Returns at once when no page is in flight, which is the case after a page succeeded, so
        // a completed page is never rolled back.
        if (!loading) return;
        loading = false;
        // The placeholder can only be the last entry, so only that slot is checked.
        int last = products.size() - 1;
        if (last >= 0 && products.get(last) == null) {
            // Nothing of the page was added, so the same page is asked for again.
            products.remove(last);
            adapter.notifyItemRemoved(last);
            // Offset goes back to the start of the page that did not complete. If PAGE_SIZE were
            // 10 and that request had asked for offset 30, offset is 20 again. The next scroll to
            // the bottom then adds 10 and asks for 30 once more.
            offset -= AppConstants.PAGE_SIZE;
        }
    }

    /**
     * Loads a whole section in one request, with no paging, no total, no scroll listener and no
     * empty-state alert. The first element of SECTIONS supplies a PRODUCTS array, which
     * AppUtils.parseProducts turns into the new list, and a new adapter is attached for it. A
     * false result, an error flag or a JSONException leaves the list and adapter as they were.
     */
    public final void loadSectionProducts() {

        Map<String, String> params  = new HashMap<>();
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        // GET_SECTION set to FLAG_TRUE, together with the section id from queryValue, selects the
        // section.
        params.put(AppConstants.GET_SECTION, AppConstants.FLAG_TRUE);
        params.put(AppConstants.SECTION_ID, queryValue);

        AppUtils.sendRequest(new ResponseCallback() {

            @Override
            public void onResult(boolean result, String response) {
                try {
                    if(result) {
                        JSONObject obj = new JSONObject(response);
                        if (!obj.getBoolean(AppConstants.ERROR)) {
                            JSONObject obj2 = new JSONObject(response);
                            JSONArray jsonArray0 = obj2.getJSONArray(AppConstants.SECTIONS);
                            // Only the first section is used; an empty SECTIONS array throws a
                            // JSONException, which is caught and ignored.
                            JSONObject jsonObject0 = jsonArray0.getJSONObject(0);
                            JSONArray sectionItems = jsonObject0.getJSONArray(AppConstants.PRODUCTS);

                            // The list reference is replaced rather than filled in place, so the
                            // adapter built next is the one that holds it; stable ids are not set
                            // for this adapter.
                            products = AppUtils.parseProducts(sectionItems);
                            adapter = new ProductAdapter2(activity, products, itemLayout, listType);
                            recyclerView.setAdapter(adapter);

                        }
                    }
                } catch (JSONException ignored) {
                }
            }

        }, activity, AppConstants.SECTION_URL, params, true);

    }

    /**
     * Same flow as loadProducts, but for products similar to the product in queryValue. It adds
     * GET_SIMILAR and the category from the "cat_id" argument, sends no SORT, and uses
     * SIMILAR_PRODUCTS_URL. It is called with offset 0 at view creation and on refresh; later
     * pages come from its own scroll listener.
     */
    public void loadSimilarProducts(){

        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_SIMILAR, AppConstants.FLAG_TRUE);
        params.put(AppConstants.PRODUCT_ID, queryValue);
        // cat_id is read from the arguments on every call; if it is absent, null is stored in the
        // map.
        params.put(AppConstants.CATEGORY_ID, getArguments().getString("cat_id"));
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.LIMIT, "" + AppConstants.PAGE_SIZE);
        // At view creation and on refresh this is 0.
        params.put(AppConstants.OFFSET, "" + offset);

        AppUtils.sendRequest(new ResponseCallback() {

            @Override
            public void onResult(boolean result, String response) {
                // A false result leaves the list as it was.
                if (result){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if(!jsonObject.getBoolean(AppConstants.ERROR)) {

                            // The total bounds paging, as it does for subcategory lists.
                            totalCount =
                                    Integer.parseInt(jsonObject.getString(AppConstants.TOTAL));

                            // The first page starts a new list; the current adapter keeps the old
                            // one until it is replaced below.
                            if(offset == 0) {
                                // refreshing recycler view
                                products = new ArrayList<>();
                                alertView.setVisibility(View.GONE);
                            }

                            jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.DATA);

                            // any other failure stops parsing but keeps the products read so far
                            try {
                            // A JSONException in one item skips only that product.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {

                                    jsonObject = jsonArray.getJSONObject(i);

                                    ArrayList<PriceVariation> priceVariations
                                            = new ArrayList<>();

                                    JSONArray priceVariationsArray =
                                            jsonObject.getJSONArray(AppConstants.VARIANTS);

                                    for (int j =0; j< priceVariationsArray.length(); j++) {

                                        JSONObject c = priceVariationsArray.getJSONObject(j);

                                        String appDiscount;

                                        // Discount rule as in loadProducts: derived unless
                                        // DISCOUNTED_PRICE is exactly "0".
                                        if(!c.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                            String cPrice = c.getString(AppConstants.PRICE);
                                            String odPrice = c.getString(AppConstants.DISCOUNTED_PRICE);

                                            appDiscount = AppUtils.getDiscount(cPrice, odPrice);
                                        }
                                        else{
                                            appDiscount = "0";
                                        }

                                        String title = c.getString(AppConstants.CART_QUANTITY);
                                        String stock = c.getString(AppConstants.ID);
                                        String TS = c.getString(AppConstants.PRODUCT_ID);
                                        String id = c.getString(AppConstants.TYPE);
                                        String cQty = c.getString(AppConstants.MEASUREMENT);
                                        String ecdp = c.getString(AppConstants.MEASUREMENT_UNIT_ID);
                                        String ecp = c.getString(AppConstants.PRICE);
                                        String odp = c.getString(AppConstants.DISCOUNTED_PRICE);
                                        String omp = c.getString(AppConstants.SERVE_FOR);
                                        String sdp = c.getString(AppConstants.STOCK);
                                        String scdp = c.getString(AppConstants.STOCK_UNIT_ID);
                                        String scp = c.getString(AppConstants.MEASUREMENT_UNIT_NAME);
                                        String sdid = c.getString(AppConstants.STOCK_UNIT_NAME);

                                        priceVariations.add(new PriceVariation(title,  stock, TS, id, cQty,
                                                ecdp, ecp, odp, omp, sdp, scdp, scp, sdid,appDiscount));

                                    }

                                    String name = jsonObject.getString(AppConstants.TAX_PERCENTAGE);
                                    String type = jsonObject.getString(AppConstants.INDICATOR);
                                    String sDate = jsonObject.getString(AppConstants.MANUFACTURER);
                                    String desc = jsonObject.getString(AppConstants.MADE_IN);
                                    String image = jsonObject.getString(AppConstants.RETURN_STATUS);
                                    String barcodeType = jsonObject.getString(AppConstants.CANCELABLE_STATUS);
                                    String barcode = jsonObject.getString(AppConstants.TILL_STATUS);
                                    String uid = jsonObject.getString(AppConstants.ID);
                                    String category = jsonObject.getString(AppConstants.NAME);
                                    String vat = jsonObject.getString(AppConstants.SLUG);
                                    String rating = jsonObject.getString(AppConstants.SUBCATEGORY_ID);
                                    String id = jsonObject.getString(AppConstants.IMAGE);
                                    JSONArray images = jsonObject.getJSONArray(AppConstants.OTHER_IMAGES);
                                    String supplier = jsonObject.getString(AppConstants.DESCRIPTION);
                                    String wish = jsonObject.getString(AppConstants.STATUS);
                                    String ecdisp = jsonObject.getString(AppConstants.DATE_ADDED);
                                    boolean isEcd = jsonObject.getBoolean(AppConstants.IS_FAVORITE);

                                    String cartCount = jsonObject.getString(AppConstants.CATEGORY_ID);
                                    String isLocked = jsonObject.getString(AppConstants.SELLER_ID);

                                    // Products are appended in response order.
                                    products.add(new Product(name, type, sDate, desc,image, barcodeType,
                                            barcode, uid, category, vat,
                                            rating, id, images, supplier, wish, ecdisp, isEcd, cartCount, priceVariations,isLocked));


                                } catch (JSONException ignored) {
                                }
                            }
                            } catch (Exception ignored) {
                            }


                            // First page: a new adapter, with stable ids set before it is
                            // attached, and a new scroll listener that replaces the previous one.
                            if (offset == 0){
                                adapter = new ProductAdapter2(activity, products,
                                        itemLayout,listType);
                                adapter.setHasStableIds(true);
                                recyclerView.setAdapter(adapter);

                                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        // Same exact-bottom test as for subcategory lists.
                                        if(scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {

                                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                                            // Stops paging once products.size() reaches
                                            // totalCount, or while a page is loading.
                                            if (products.size() < totalCount
                                                    && !loading) {
                                                if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == products.size() - 1) {

                                                    // adding progress bar view
                                                    products.add(null);
                                                    // The placeholder's index is the new last position.
                                                    adapter.notifyItemInserted(products.size() - 1);


                                                    // Moves offset to the next page's start before the
                                                    // parameters are built.
                                                    offset += Integer.parseInt("" + AppConstants.PAGE_SIZE);

                                                    // The same parameters as the first similar request
                                                    // apart from OFFSET; no SORT is sent, and the sort
                                                    // item stays hidden for this list type.
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put(AppConstants.GET_SIMILAR, AppConstants.FLAG_TRUE);
                                                    params.put(AppConstants.PRODUCT_ID, queryValue);
                                                    params.put(AppConstants.CATEGORY_ID, getArguments().getString("cat_id"));
                                                    params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
                                                    params.put(AppConstants.LIMIT, "" + AppConstants.PAGE_SIZE);
                                                    params.put(AppConstants.OFFSET, "" + offset);


                                                    AppUtils.sendRequest(new ResponseCallback() {

                                                        @Override
                                                        public void onResult(boolean result, String response) {
                                                            if (result) {
                                                                try {
                                                                    JSONObject jsonObject = new JSONObject(response);
                                                                    // An error flag skips straight to endPageLoad, which
                                                                    // removes the placeholder and steps offset back.
                                                                    if(!jsonObject.getBoolean(AppConstants.ERROR)) {

                                                                        jsonObject = new JSONObject(response);
                                                                        JSONArray jsonArray = jsonObject.getJSONArray(AppConstants.DATA);

                                                                        // removing progress bar view
                                                                        products.remove(products.size() - 1);
                                                                        // Reports the placeholder's old index, which now
                                                                        // equals size().
                                                                        adapter.notifyItemRemoved(products.size());


                                                                        try {
                                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                                            try {

                                                                                jsonObject = jsonArray.getJSONObject(i);

                                                                                ArrayList<PriceVariation> priceVariations
                                                                                        = new ArrayList<>();

                                                                                JSONArray priceVariationsArray =
                                                                                        jsonObject.getJSONArray(AppConstants.VARIANTS);

                                                                                for (int j =0; j< priceVariationsArray.length(); j++) {

                                                                                    JSONObject c = priceVariationsArray.getJSONObject(j);

                                                                                    String appDiscount;

                                                                                    if(!c.getString(AppConstants.DISCOUNTED_PRICE).equals("0")) {
                                                                                        String cPrice = c.getString(AppConstants.PRICE);
                                                                                        String odPrice = c.getString(AppConstants.DISCOUNTED_PRICE);

                                                                                        appDiscount = AppUtils.getDiscount(cPrice, odPrice);
                                                                                    }
                                                                                    else{
                                                                                        appDiscount = "0";
                                                                                    }

                                                                                    String title = c.getString(AppConstants.CART_QUANTITY);
                                                                                    String stock = c.getString(AppConstants.ID);
                                                                                    String TS = c.getString(AppConstants.PRODUCT_ID);
                                                                                    String id = c.getString(AppConstants.TYPE);
                                                                                    String cQty = c.getString(AppConstants.MEASUREMENT);
                                                                                    String ecdp = c.getString(AppConstants.MEASUREMENT_UNIT_ID);
                                                                                    String ecp = c.getString(AppConstants.PRICE);
                                                                                    String odp = c.getString(AppConstants.DISCOUNTED_PRICE);
                                                                                    String omp = c.getString(AppConstants.SERVE_FOR);
                                                                                    String sdp = c.getString(AppConstants.STOCK);
                                                                                    String scdp = c.getString(AppConstants.STOCK_UNIT_ID);
                                                                                    String scp = c.getString(AppConstants.MEASUREMENT_UNIT_NAME);
                                                                                    String sdid = c.getString(AppConstants.STOCK_UNIT_NAME);

                                                                                    priceVariations.add(new PriceVariation(title, stock, TS, id, cQty,
                                                                                            ecdp, ecp, odp, omp, sdp, scdp, scp, sdid,appDiscount));

                                                                                }

                                                                                String name = jsonObject.getString(AppConstants.TAX_PERCENTAGE);
                                                                                String type = jsonObject.getString(AppConstants.INDICATOR);
                                                                                String sDate = jsonObject.getString(AppConstants.MANUFACTURER);
                                                                                String desc = jsonObject.getString(AppConstants.MADE_IN);
                                                                                String image = jsonObject.getString(AppConstants.RETURN_STATUS);
                                                                                String barcodeType = jsonObject.getString(AppConstants.CANCELABLE_STATUS);
                                                                                String barcode = jsonObject.getString(AppConstants.TILL_STATUS);
                                                                                String uid = jsonObject.getString(AppConstants.ID);
                                                                                String category = jsonObject.getString(AppConstants.NAME);
                                                                                String vat = jsonObject.getString(AppConstants.SLUG);
                                                                                String rating = jsonObject.getString(AppConstants.SUBCATEGORY_ID);
                                                                                String id = jsonObject.getString(AppConstants.IMAGE);
                                                                                JSONArray images = jsonObject.getJSONArray(AppConstants.OTHER_IMAGES);
                                                                                String supplier = jsonObject.getString(AppConstants.DESCRIPTION);
                                                                                String wish = jsonObject.getString(AppConstants.STATUS);
                                                                                String ecdisp = jsonObject.getString(AppConstants.DATE_ADDED);
                                                                                boolean isEcd = jsonObject.getBoolean(AppConstants.IS_FAVORITE);

                                                                                String cartCount = jsonObject.getString(AppConstants.CATEGORY_ID);
                                                                                String isLocked = jsonObject.getString(AppConstants.SELLER_ID);

                                                                                // Appended after the existing products.
                                                                                products.add(new Product(name, type, sDate, desc,
                                                                                        image, barcodeType, barcode, uid,
                                                                                        category, vat, rating, id,
                                                                                        images, supplier, wish,
                                                                                        ecdisp, isEcd, cartCount, priceVariations,isLocked));

                                                                            } catch (JSONException ignored) {
                                                                            }
                                                                        }
                                                                        } catch (Exception ignored) {
                                                                        }

                                                                        // notifying adapter about data changes
                                                                        // to refresh the list with new data
                                                                        adapter.notifyDataSetChanged();
                                                                        adapter.clearPending();
                                                                        // Cleared on success, so the endPageLoad call below
                                                                        // returns without rolling back.
                                                                        loading = false;


                                                                    }

                                                                } catch (JSONException ignored) {
                                                                }
                                                                // Removes the placeholder and steps offset back
                                                                // after an error flag, or after a JSONException that
                                                                // came before the placeholder was removed.
                                                                endPageLoad();
                                                            }

                                                        }

                                                    }, activity,
                                                            AppConstants.SIMILAR_PRODUCTS_URL,
                                                            params, false);

                                                    // Blocks further page requests until this request's
                                                    // callback, or endPageLoad, clears the flag.
                                                    loading = true;
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        else{
                            // Only a first page shows the empty-state alert; a failed later page
                            // leaves the list as it is.
                            if( offset == 0) {
                                alertView.setVisibility(View.VISIBLE);
                            }
                        }


                    } catch (JSONException ignored) {
                    }
                }

            }

        }, activity, AppConstants.SIMILAR_PRODUCTS_URL, params, true);

    }


}
