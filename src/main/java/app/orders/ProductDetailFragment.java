/*
 * Shows one product fetched by its "id" argument and lets the user change its quantity in the cart
 * and its favourite state. onCreateView binds the views and buttons and, when online, calls
 * loadProduct, whose response hands the first product to showProduct. showProduct fills the texts,
 * the picture pager and the size spinner, then calls bindVariation, which sets the variation field
 * that currentQuantity and changeQuantity read. Logged-in users keep quantities in
 * AppConstants.cartQuantities and favourites on the product, while guests keep both in
 * CartManager.
 */
package app.orders;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.R;
import app.cart.SliderAdapter;
import app.resources.DrawableResources;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CartManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.activity.MainActivityShop;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.PriceVariation;
import vedic.ecart.shop.model.Product;
import vedic.ecart.shop.model.Slider;

/**
 * One product: its pictures (tap for full screen), name, description, maker and return and
 * cancel terms, and for the size chosen (argument "vpos" first) its price with tax, stock and
 * quantity in the cart, which can be changed here. The heart adds it to the favourites. The
 * product is fetched by its "id" argument.
 */
public class ProductDetailFragment extends Fragment {
    /** The pictures of the product shown last; FullScreenFragment shows them. */
    public static ArrayList<Slider> sliders = new ArrayList<>();

    public View rootView;
    public Activity activity;
    public Session session;
    public CartManager cartManager;
    /**
     * Null until showProduct runs, so the tvMore and heart handlers return early before the
     * product arrives.
     */
    public Product product;
    /**
     * Set only by bindVariation; changeQuantity returns while it is null, and currentQuantity
     * reads it unchecked, so it is called only from bindVariation.
     */
    public PriceVariation variation;
    public ViewPager pager;
    public LinearLayout markersLayout, qtyLayout;
    public TextView nameText, priceText, originalPriceText, discountText, statusText, descriptionText, qtyText,
            madeInText, manufacturerText, returnText, cancelText;
    public Spinner variationSpinner;
    public ImageView favIcon;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_product_detail, container, false);
        activity = getActivity();
        session = new Session(activity);
        cartManager = new CartManager(activity);
        // Needed for onPrepareOptionsMenu below to run and adjust the toolbar items.
        setHasOptionsMenu(true);

        pager = rootView.findViewById(ViewIds.viewPager);
        markersLayout = rootView.findViewById(ViewIds.layout_markers);
        nameText = rootView.findViewById(ViewIds.productName);
        priceText = rootView.findViewById(ViewIds.txtprice);
        originalPriceText = rootView.findViewById(ViewIds.txtoriginalprice);
        discountText = rootView.findViewById(ViewIds.showDiscount);
        statusText = rootView.findViewById(ViewIds.txtstatus);
        descriptionText = rootView.findViewById(ViewIds.txtDescription);
        qtyText = rootView.findViewById(ViewIds.txtqty);
        qtyLayout = rootView.findViewById(ViewIds.qtyLyt);
        madeInText = rootView.findViewById(ViewIds.tvMadeIn);
        manufacturerText = rootView.findViewById(ViewIds.tvMfg);
        returnText = rootView.findViewById(ViewIds.tvReturnable);
        cancelText = rootView.findViewById(ViewIds.tvCancellable);
        variationSpinner = rootView.findViewById(ViewIds.spinner);
        favIcon = rootView.findViewById(ViewIds.imgFav);
        progressBar = rootView.findViewById(ViewIds.progressBar);

        // The plus and minus buttons share one method, differing only in the step of 1 or -1.
        rootView.findViewById(ViewIds.btnaddqty).setOnClickListener(v -> changeQuantity(1));
        rootView.findViewById(ViewIds.btnminusqty).setOnClickListener(v -> changeQuantity(-1));
        rootView.findViewById(ViewIds.btnCart).setOnClickListener(v -> {
            Fragment fragment = new CartFragment();
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.FROM, "product");
            fragment.setArguments(bundle);
            // The cart is added over this fragment on the shared container rather than replacing
            // it, and the back stack entry makes Back return here.
            MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
        });
        rootView.findViewById(ViewIds.tvMore).setOnClickListener(v -> {
            if (product == null) {
                return;
            }
            // Opens the similar-products list with this product's id and category, so it needs the
            // loaded product.
            Fragment fragment = new ProductListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.FROM, "similar");
            bundle.putString(AppConstants.ID, product.getId());
            bundle.putString("cat_id", product.getCategory_id());
            bundle.putString("name", getString(StringResources.similarproduct));
            fragment.setArguments(bundle);
            MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
        });
        favIcon.setOnClickListener(v -> toggleFavorite());

        // Offline, no request is sent, the progress bar stays hidden and product stays null.
        if (AppUtils.isConnected(activity)) {
            loadProduct(getArguments().getString(AppConstants.ID));
        }
        return rootView;
    }

    public void loadProduct(String productId) {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.PRODUCT_ID, productId);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        AppUtils.sendRequest((success, response) -> {
            // Hidden first on every result, success or failure.
            progressBar.setVisibility(View.GONE);
            // Stops after a failed request or once the fragment is detached, since showProduct
            // calls getString, which needs an attached fragment.
            if (!success || !isAdded()) {
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                if (object.getBoolean(AppConstants.ERROR)) {
                    Toast.makeText(activity, object.getString(AppConstants.MESSAGE), Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<Product> products = AppUtils.parseProducts(object.getJSONArray(AppConstants.DATA));
                // Only the first parsed product is shown, and an empty data array leaves the
                // screen unfilled with no message.
                if (!products.isEmpty()) {
                    showProduct(products.get(0));
                }
            } catch (JSONException e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, activity, AppConstants.PRODUCTS_URL, params, false);
    }

    public void showProduct(Product loaded) {
        product = loaded;
        nameText.setText(Html.fromHtml(product.getName()));
        descriptionText.setText(Html.fromHtml(product.getDescription()));
        madeInText.setText(product.getMade_in());
        manufacturerText.setText(product.getManufacturer());
        // Only the text "1" counts as returnable or cancellable, and any other value shows the
        // negative string.
        returnText.setText(getString(product.getReturn_status().equals("1") ? R.string.returnable : R.string.not_returnable));
        cancelText.setText(getString(product.getCancelable_status().equals("1") ? R.string.cancellable : R.string.not_cancellable));
        // Must follow the assignment of product above, since isFavorite reads it.
        favIcon.setImageResource(isFavorite() ? DrawableResources.ic_is_favorite : DrawableResources.ic_is_not_favorite);

        // A new list replaces the static one, with the main image at index 0 and the other images
        // after it, so a main image and two others give three pages and three markers.
        sliders = new ArrayList<>();
        sliders.add(new Slider(product.getImage()));
        for (int i = 0; i < product.getOther_images().length(); i++) {
            sliders.add(new Slider(product.getOther_images().optString(i)));
        }
        pager.setAdapter(new SliderAdapter(sliders, activity, LayoutResources.lyt_detail_slider, "detail"));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppUtils.updateMarkers(position, sliders, markersLayout, activity);
            }
        });
        // Draws the markers for page 0 at once, since the listener above reacts only to later page
        // changes.
        AppUtils.updateMarkers(0, sliders, markersLayout, activity);

        final ArrayList<PriceVariation> variations = product.getPriceVariations();
        ArrayList<String> labels = new ArrayList<>();
        for (PriceVariation v : variations) {
            // Labels are built in the same order as variations, so a spinner position indexes
            // variations directly; "500" and "gm" give "500 gm".
            labels.add(v.getMeasurement() + " " + v.getMeasurement_unit_name());
        }
        variationSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, labels));
        variationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                bindVariation(variations.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // An out-of-range "vpos" falls back to the first size, so vpos 5 with three sizes shows
        // size 0.
        int position = getArguments().getInt("vpos", 0);
        if (position < 0 || position >= variations.size()) {
            position = 0;
        }
        variationSpinner.setSelection(position);
        // Binds at once instead of waiting for the spinner's selection callback, which may call
        // bindVariation again with the same size.
        bindVariation(variations.get(position));
    }

    /** Shows the size's prices (tax included), stock status and quantity in the cart. */
    public void bindVariation(PriceVariation chosen) {
        variation = chosen;
        String currency = session.getData(AppConstants.CURRENCY);
        // An empty tax percentage counts as 0, so prices are shown unchanged.
        double tax = product.getTax_percentage().isEmpty() ? 0 : Double.parseDouble(product.getTax_percentage());
        double price = Double.parseDouble(variation.getPrice());
        // Tax is added on top, so price "200" at tax "5" shows 210.0.
        price += price * tax / 100;
        // A discounted price of "0" or empty means no offer, so only the full price shows and the
        // struck-through and discount views are hidden.
        if (variation.getDiscounted_price().equals("0") || variation.getDiscounted_price().isEmpty()) {
            priceText.setText(getString(StringResources.mrp) + currency + AppConstants.PRICE_FORMAT.format(price));
            originalPriceText.setVisibility(View.GONE);
            discountText.setVisibility(View.GONE);
        } else {
            double discounted = Double.parseDouble(variation.getDiscounted_price());
            // The offer price gets the same tax, so "180" at 5 shows 189.0 while 210.0 is shown
            // struck through.
            discounted += discounted * tax / 100;
            priceText.setText(getString(StringResources.offer_price) + currency + AppConstants.PRICE_FORMAT.format(discounted));
            originalPriceText.setVisibility(View.VISIBLE);
            originalPriceText.setText(currency + AppConstants.PRICE_FORMAT.format(price));
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountText.setVisibility(View.VISIBLE);
            // Parentheses are stripped, so "(10%)" shows as "10%".
            discountText.setText(variation.getDiscountpercent().replace("(", "").replace(")", ""));
        }
        // Compared ignoring case; a sold-out size shows its status text and hides the quantity
        // controls.
        boolean soldOut = variation.getServe_for().equalsIgnoreCase(AppConstants.SOLD_OUT);
        statusText.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        statusText.setText(variation.getServe_for());
        qtyLayout.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        // changeQuantity starts from this displayed value.
        qtyText.setText(currentQuantity());
    }

    public String currentQuantity() {
        // A pending change in the shared map wins over the server's cart count for a logged-in
        // user, while guests read CartManager by size and product id.
        if (session.isUserLoggedIn()) {
            String pending = AppConstants.cartQuantities.get(variation.getId());
            return pending != null ? pending : variation.getCart_count();
        }
        return cartManager.getQuantity(variation.getId(), variation.getProduct_id());
    }

    /** Adds or takes one of the chosen size, within its stock and the shop's quantity limit. */
    public void changeQuantity(int step) {
        if (variation == null) {
            return;
        }
        // The displayed quantity is the base, so it must hold a whole number.
        int quantity = Integer.parseInt(qtyText.getText().toString()) + step;
        // Minus at 0 gives -1 and is ignored.
        if (quantity < 0) {
            return;
        }
        // Stock is compared as a float so text such as "4.0" parses; with stock 3 and 3 shown,
        // plus gives 4 and is refused. Decreases skip both limit checks.
        if (step > 0 && quantity > Float.parseFloat(variation.getStock())) {
            Toast.makeText(activity, StringResources.stock_limit, Toast.LENGTH_SHORT).show();
            return;
        }
        // The shop-wide maximum comes from the session and is parsed as an int.
        if (step > 0 && quantity > Integer.parseInt(session.getData(AppConstants.MAX_QUANTITY))) {
            Toast.makeText(activity, StringResources.limit_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        qtyText.setText(String.valueOf(quantity));
        if (session.isUserLoggedIn()) {
            // Logged-in changes go into the shared map, and the whole map is passed to saveCart,
            // while guest changes go to CartManager, which is then refreshed.
            AppConstants.cartQuantities.put(variation.getId(), String.valueOf(quantity));
            AppUtils.saveCart(session, activity, AppConstants.cartQuantities);
        } else {
            cartManager.setQuantity(variation.getId(), variation.getProduct_id(), String.valueOf(quantity));
            cartManager.refresh(activity);
        }
    }

    public boolean isFavorite() {
        // Logged-in users read the product's own flag and guests read CartManager by product id.
        return session.isUserLoggedIn() ? product.isIs_favorite() : cartManager.isFavorite(product.getId());
    }

    public void toggleFavorite() {
        if (product == null) {
            return;
        }
        // The new state is the inverse of the current one; for logged-in users the product flag is
        // updated so later isFavorite calls read it.
        boolean favorite = !isFavorite();
        if (session.isUserLoggedIn()) {
            product.setIs_favorite(favorite);
            AppUtils.updateFavorite(activity, session, product.getId(), favorite);
        } else {
            cartManager.setFavorite(product.getId(), favorite);
        }
        favIcon.setImageResource(favorite ? DrawableResources.ic_is_favorite : DrawableResources.ic_is_not_favorite);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Cart and search stay visible on this screen and sort is hidden.
        menu.findItem(ViewIds.toolbar_cart).setVisible(true);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared title is set before invalidateOptionsMenu, which makes the menu be prepared
        // again and runs onPrepareOptionsMenu above.
        AppConstants.TOOLBAR_TITLE = getString(StringResources.app_name_shop);
        activity.invalidateOptionsMenu();
    }
}
