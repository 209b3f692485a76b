/*
 * Shows the cart and leads toward ordering. On each view creation it resets the shared statics
 * (pending quantities, sold-out flag, total). When online, it loads either the signed-in user's
 * cart from the server or the guest cart stored through CartManager. Each entry is priced with
 * unitPrice, which CheckoutFragment also uses, and the total and entry count are published in
 * AppConstants. Pending quantity edits are sent with AppUtils.saveCart in both proceed and
 * onPause. The map is replaced after each send, so the same edits never go out twice.
 */
package app.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.CartAdapter;
import app.cart.CartAdapter2;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CartManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.activity.LoginActivityShop;
import vedic.ecart.shop.activity.MainActivityShop;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Cart;
import vedic.ecart.shop.model.OfflineCart;
import vedic.ecart.shop.model.OfflineItems;

/**
 * The cart. A signed-in user's cart comes from the server (CartAdapter; quantity changes wait in
 * quantities and are sent when the screen is left); a guest's cart is the one kept on the device
 * by CartManager, whose variants' details are fetched from the server (CartAdapter2). The total
 * (tax included) is AppConstants.TOTAL_PRICE, which the adapters keep up to date. Continue leads
 * a signed-in user to the choice of the delivery address and a guest to sign-in.
 */
public class CartFragment extends Fragment {
    /** The guest's cart entries, shared with CartAdapter2 and its delete listeners. */
    public static ArrayList<OfflineCart> cartList = new ArrayList<>();
    /** Quantities changed in the signed-in user's cart, by variant id, not yet sent to the server. */
    public static HashMap<String, String> quantities = new HashMap<>();
    /** Set while the cart holds a sold-out variant; the order cannot go on then. */
    public static boolean hasUnavailableItems;
    /**
     * Static so that the static showEmpty and updateTotals can reach them. They point at the views
     * of the most recent onCreateView.
     */
    public static View emptyView, cartContainer;
    public static TextView totalText, itemsText;
    /**
     * Set in onCreateView. updateTotals returns early while it is still null.
     */
    public static Activity activity;

    public View rootView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Session session;
    /**
     * The signed-in user's cart rows as last parsed. The guest path fills cartList instead.
     */
    public ArrayList<Cart> carts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_cart, container, false);
        activity = getActivity();
        session = new Session(activity);
        setHasOptionsMenu(true);
        recyclerView = rootView.findViewById(ViewIds.cartrecycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        progressBar = rootView.findViewById(ViewIds.progressBar);
        emptyView = rootView.findViewById(ViewIds.lytempty);
        cartContainer = rootView.findViewById(ViewIds.lytTotal);
        totalText = rootView.findViewById(ViewIds.txttotalamount);
        itemsText = rootView.findViewById(ViewIds.txttotalitems);
        // Reset on every view creation, so edits, the sold-out flag and a total left by an earlier
        // cart screen do not carry over.
        quantities = new HashMap<>();
        hasUnavailableItems = false;
        AppConstants.TOTAL_PRICE = 0;

        rootView.findViewById(ViewIds.tvConfirmOrder).setOnClickListener(v -> proceed());
        // The empty-cart button goes back by popping the shared back stack.
        rootView.findViewById(ViewIds.btnShowNow).setOnClickListener(v -> {
            MainActivityShop.fragmentManager.popBackStack();
        });

        // With no connection nothing is requested, the progress bar stays hidden and the layout
        // stays as inflated.
        if (AppUtils.isConnected(activity)) {
            if (session.isUserLoggedIn()) {
                loadServerCart();
            } else {
                loadGuestCart();
            }
        }
        return rootView;
    }

    /** Shows the empty view in place of the cart. */
    public static void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        cartContainer.setVisibility(View.GONE);
    }

    /** Shows the total (tax included) and the number of entries of the cart. */
    public static void updateTotals() {
        // Guards calls made before any onCreateView has set the views and the activity.
        if (totalText == null || activity == null) {
            return;
        }
        // The session's currency symbol followed by the formatted total, for example "$" followed
        // by 125.5 as PRICE_FORMAT renders it.
        totalText.setText(new Session(activity).getData(AppConstants.CURRENCY) + AppConstants.PRICE_FORMAT.format(AppConstants.TOTAL_PRICE));
        itemsText.setText(AppConstants.CART_COUNT + " " + activity.getString(StringResources.items));
    }

    /**
     * Fetches the signed-in user's cart and rebuilds carts. It sums each row's unit price times
     * its quantity into TOTAL_PRICE and sets CART_COUNT to the number of rows. Each row is priced
     * from its first item only.
     */
    public void loadServerCart() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_USER_CART, AppConstants.GET_VAL);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        AppUtils.sendRequest((success, response) -> {
            progressBar.setVisibility(View.GONE);
            // Stops on a failed request, or when the fragment was detached while waiting, because
            // the rest touches views and the activity.
            if (!success || !isAdded()) {
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                JSONArray array = object.getJSONArray(AppConstants.DATA);
                carts = new ArrayList<>();
                Gson gson = new Gson();
                double total = 0;
                for (int i = 0; i < array.length(); i++) {
                    Cart cart = gson.fromJson(array.getJSONObject(i).toString(), Cart.class);
                    carts.add(cart);
                    total += unitPrice(cart.getItems().get(0).getPrice(), cart.getItems().get(0).getDiscounted_price(),
                            cart.getItems().get(0).getTax_percentage()) * Integer.parseInt(cart.getQty());
                }
                AppConstants.TOTAL_PRICE = total;
                AppConstants.CART_COUNT = carts.size();
                // Rebuilds the options menu now that CART_COUNT has changed.
                activity.invalidateOptionsMenu();
                if (carts.isEmpty()) {
                    showEmpty();
                } else {
                    recyclerView.setAdapter(new CartAdapter(getContext(), activity, carts));
                    updateTotals();
                }
            } catch (JSONException | NumberFormatException e) {
                // A malformed response, or a price or quantity that is not numeric, leaves the
                // empty view showing.
                showEmpty();
            }
        }, activity, AppConstants.CART_URL, params, false);
    }

    /** The price the cart rows use: the discounted price (or the price when there is none) plus tax. */
    public static double unitPrice(String price, String discountedPrice, String taxPercentage) {
        // A discounted price of "0" or empty means no discount. Example: price 100, discounted 80,
        // tax 5 gives base 80 and 80 + 80*5/100 = 84. With discounted "0" the base is 100 and the
        // result is 105.
        double base = discountedPrice.equals("0") || discountedPrice.isEmpty() ? Double.parseDouble(price) : Double.parseDouble(discountedPrice);
        // An empty tax percentage counts as no tax. The guest path relies on this by always
        // passing an empty string.
        double tax = taxPercentage.isEmpty() ? 0 : Double.parseDouble(taxPercentage);
        return base + base * tax / 100;
    }

    /**
     * Builds the guest cart from the variant ids CartManager stores. With no ids it shows the
     * empty view and sends no request. Otherwise it asks the server for those variants' details.
     */
    public void loadGuestCart() {
        final CartManager cartManager = new CartManager(activity);
        ArrayList<String> ids = cartManager.getCartIds();
        if (ids.isEmpty()) {
            showEmpty();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_VARIANTS_OFFLINE, AppConstants.GET_VAL);
        // Ids are sent as one comma-joined string, e.g. ids 12 and 7 become "12,7".
        params.put(AppConstants.VARIANT_IDS, String.join(",", ids));
        AppUtils.sendRequest((success, response) -> {
            progressBar.setVisibility(View.GONE);
            if (!success || !isAdded()) {
                return;
            }
            try {
                JSONArray array = new JSONObject(response).getJSONArray(AppConstants.DATA);
                cartList = new ArrayList<>();
                Gson gson = new Gson();
                double total = 0;
                for (int i = 0; i < array.length(); i++) {
                    OfflineCart cart = gson.fromJson(array.getJSONObject(i).toString(), OfflineCart.class);
                    cartList.add(cart);
                    // Only the first item of each entry is priced, without tax. Its quantity comes
                    // from CartManager, not from the server response.
                    OfflineItems item = (OfflineItems) cart.getItem().get(0);
                    total += unitPrice(item.getPrice(), item.getDiscounted_price(), "")
                            * Integer.parseInt(cartManager.getQuantity(cart.getId(), cart.getProduct_id()));
                }
                AppConstants.CART_COUNT = cartList.size();
                activity.invalidateOptionsMenu();
                if (cartList.isEmpty()) {
                    showEmpty();
                } else {
                    // TOTAL_PRICE is written only when there are entries, and unlike the server
                    // path, updateTotals is not called here.
                    AppConstants.TOTAL_PRICE = total;
                    recyclerView.setAdapter(new CartAdapter2(getContext(), activity, cartList));
                }
            } catch (JSONException e) {
                showEmpty();
            }
        }, activity, AppConstants.CART_URL, params, false);
    }

    /** A guest signs in first; a signed-in user whose cart can be ordered chooses the delivery address. */
    public void proceed() {
        if (!session.isUserLoggedIn()) {
            startActivity(new Intent(activity, LoginActivityShop.class));
            return;
        }
        // A sold-out entry blocks the order until it is removed.
        if (hasUnavailableItems) {
            Toast.makeText(activity, app.R.string.msg_remove_sold_out, Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty minimum means there is no minimum. Otherwise the tax-inclusive total must reach
        // it; a minimum of 200 stops a total of 150.
        String minimum = session.getData(AppConstants.MIN_ORDER_AMOUNT);
        if (!minimum.isEmpty() && AppConstants.TOTAL_PRICE < Double.parseDouble(minimum)) {
            Toast.makeText(activity, getString(StringResources.msg_minimum_order_amount) + session.getData(AppConstants.CURRENCY) + minimum, Toast.LENGTH_SHORT).show();
            return;
        }
        // Pending quantity changes are sent before moving on. The map is then replaced so that
        // onPause does not send them again.
        AppUtils.saveCart(session, activity, quantities);
        quantities = new HashMap<>();
        Fragment fragment = new AddressListFragment();
        Bundle bundle = new Bundle();
        // AddressListFragment receives "process" under FROM, together with the current total.
        bundle.putString(AppConstants.FROM, "process");
        bundle.putDouble("total", AppConstants.TOTAL_PRICE);
        fragment.setArguments(bundle);
        // Added on top of the cart rather than replacing it, so Back returns to the cart.
        MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen sends the pending quantity edits, and the map is then cleared so they
        // go out only once.
        AppUtils.saveCart(session, activity, quantities);
        quantities = new HashMap<>();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The cart, sort and search toolbar actions are hidden on this screen.
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared toolbar title and rebuilds the menu, so onPrepareOptionsMenu runs again.
        AppConstants.TOOLBAR_TITLE = getString(StringResources.title_cart);
        activity.invalidateOptionsMenu();
    }
}
