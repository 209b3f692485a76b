/*
 * Builds the checkout screen for a signed-in user's cart and places the order. loadCart fetches
 * the cart, sums subTotal with CartFragment.unitPrice and then calls updateTotals. updateTotals
 * derives the delivery charge, the amount due after the promo discount, the wallet share and
 * finalTotal, and stores them in fields. applyPromoCode and the wallet checkbox change inputs to
 * that calculation and call it again. placeOrder sends these fields with the cart's variant ids
 * and quantities, then either starts StripeActivity with the server's final total or opens
 * OrderPlacedFragment.
 */
package app.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.CheckoutAdapter;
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
import vedic.ecart.shop.activity.StripeActivity;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Cart;

/**
 * The last step of an order: the cart's items with tax, the delivery charge (none from the
 * free-delivery amount up), a promo code, the wallet, the payment method and a note, for the
 * address chosen before ("address" argument, AppConstants.selectedAddressId). Placing the order
 * sends it to the server, which prices it from its own data; cash on delivery then shows the
 * order-placed screen, a card payment opens StripeActivity for the amount due.
 */
public class CheckoutFragment extends Fragment {
    public View rootView;
    public Activity activity;
    public Session session;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView subTotalText, deliveryText, promoText, walletText, finalTotalText;
    public EditText promoEdit, noteEdit;
    public CheckBox walletCheck;
    public RadioButton codRadio, stripeRadio;
    /**
     * Empty until loadCart succeeds. placeOrder refuses to run while it is empty.
     */
    public ArrayList<Cart> carts = new ArrayList<>();
    /**
     * Amounts derived by updateTotals (promoDiscount comes from applyPromoCode). placeOrder sends
     * them exactly as they stand.
     */
    public double subTotal, delivery, promoDiscount, walletUsed, finalTotal;
    /**
     * The accepted promo code. It is empty when none has been applied or the last one was
     * rejected.
     */
    public String promoCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_checkout, container, false);
        activity = getActivity();
        session = new Session(activity);
        setHasOptionsMenu(true);
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        progressBar = rootView.findViewById(ViewIds.progressBar);
        subTotalText = rootView.findViewById(ViewIds.tvSubTotal);
        deliveryText = rootView.findViewById(ViewIds.tvDeliveryCharge);
        promoText = rootView.findViewById(ViewIds.tvPCAmount);
        walletText = rootView.findViewById(ViewIds.tvWltBalance);
        finalTotalText = rootView.findViewById(ViewIds.tvFinalTotal);
        promoEdit = rootView.findViewById(ViewIds.edtPromoCode);
        noteEdit = rootView.findViewById(ViewIds.edtMsg);
        walletCheck = rootView.findViewById(ViewIds.chWallet);
        codRadio = rootView.findViewById(ViewIds.rbcod);
        stripeRadio = rootView.findViewById(ViewIds.rbStripe);
        ((TextView) rootView.findViewById(ViewIds.tvAddress)).setText(getArguments().getString("address"));

        // The balance shown is the session's stored value, read once when the view is created.
        walletText.setText(getString(StringResources.wallet_balance) + " " + session.getData(AppConstants.CURRENCY) + session.getData(AppConstants.WALLET_BALANCE));
        // Toggling the wallet recomputes the amount taken from it and the final total.
        walletCheck.setOnCheckedChangeListener((button, checked) -> updateTotals());
        // Cash on delivery is preselected.
        codRadio.setChecked(true);
        rootView.findViewById(ViewIds.btnApply).setOnClickListener(v -> applyPromoCode());
        rootView.findViewById(ViewIds.tvProceedOrder).setOnClickListener(v -> placeOrder());
        loadCart();
        return rootView;
    }

    /**
     * Reloads the cart from the server instead of reusing CartFragment's rows. On a parse failure
     * the screen keeps no new rows and the displayed totals are not refreshed.
     */
    public void loadCart() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_USER_CART, AppConstants.GET_VAL);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        AppUtils.sendRequest((success, response) -> {
            progressBar.setVisibility(View.GONE);
            if (!success || !isAdded()) {
                return;
            }
            try {
                JSONArray array = new JSONObject(response).getJSONArray(AppConstants.DATA);
                carts = new ArrayList<>();
                // Reset before summing, so a reload does not add to the previous subtotal.
                subTotal = 0;
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    Cart cart = gson.fromJson(array.getJSONObject(i).toString(), Cart.class);
                    carts.add(cart);
                    subTotal += CartFragment.unitPrice(cart.getItems().get(0).getPrice(), cart.getItems().get(0).getDiscounted_price(),
                            cart.getItems().get(0).getTax_percentage()) * Integer.parseInt(cart.getQty());
                }
                recyclerView.setAdapter(new CheckoutAdapter(activity, activity, carts));
                updateTotals();
            } catch (JSONException | NumberFormatException ignored) {
            }
        }, activity, AppConstants.CART_URL, params, false);
    }

    /** Delivery is free from the free-delivery amount up; the wallet pays what it can of the rest. */
    public void updateTotals() {
        String currency = session.getData(AppConstants.CURRENCY);
        // Example: with a free-delivery amount of 500 and a charge of 40, a subtotal of 450 pays
        // 40 and a subtotal of 500 pays nothing.
        delivery = subTotal >= AppConstants.minimumAmountForFreeDelivery ? 0 : AppConstants.deliveryCharge;
        // The promo discount is subtracted after delivery has been added.
        double due = subTotal + delivery - promoDiscount;
        double balance = AddressFragment.parse(session.getData(AppConstants.WALLET_BALANCE));
        // The wallet covers at most what is due. A balance of 30 against 84 due uses 30 and leaves
        // 54; a balance of 100 uses 84 and leaves 0.
        walletUsed = walletCheck.isChecked() ? Math.min(balance, due) : 0;
        finalTotal = due - walletUsed;
        subTotalText.setText(currency + AppConstants.PRICE_FORMAT.format(subTotal));
        deliveryText.setText(currency + AppConstants.PRICE_FORMAT.format(delivery));
        promoText.setText("- " + currency + AppConstants.PRICE_FORMAT.format(promoDiscount));
        finalTotalText.setText(currency + AppConstants.PRICE_FORMAT.format(finalTotal));
    }

    /**
     * Checks the typed code with the server against the current subtotal. An accepted code stores
     * its discount and a rejected one clears both code and discount. In either case the server's
     * message is shown and the totals are recomputed.
     */
    public void applyPromoCode() {
        final String code = promoEdit.getText().toString().trim();
        // An empty field is flagged on the field itself and no request is sent.
        if (code.isEmpty()) {
            promoEdit.setError(getString(StringResources.promo_code));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.VALIDATE_PROMO_CODE, AppConstants.GET_VAL);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.PROMO_CODE, code);
        // The subtotal sent includes tax but not delivery or the wallet.
        params.put(AppConstants.TOTAL, String.valueOf(subTotal));
        AppUtils.sendRequest((success, response) -> {
            // On a failed request the response text is shown as it is, and the previous promo
            // state stays.
            if (!success) {
                Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                Toast.makeText(activity, object.getString(AppConstants.MESSAGE), Toast.LENGTH_SHORT).show();
                if (!object.getBoolean(AppConstants.ERROR)) {
                    promoCode = code;
                    promoDiscount = object.getDouble(AppConstants.DISCOUNT);
                } else {
                    promoCode = "";
                    promoDiscount = 0;
                }
                updateTotals();
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.ORDER_PROCESS_URL, params, true);
    }

    /**
     * Variant ids and quantities are sent as two comma-joined lists in the same order. For
     * example, variants 12 and 7 with quantities 2 and 1 become "12,7" and "2,1".
     */
    public void placeOrder() {
        if (carts.isEmpty()) {
            Toast.makeText(activity, StringResources.noitem_incart, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> variantIds = new ArrayList<>();
        ArrayList<String> quantities = new ArrayList<>();
        for (Cart cart : carts) {
            variantIds.add(cart.getProduct_variant_id());
            quantities.add(cart.getQty());
        }
        // The card gateway is used only when something is left to pay. When the wallet and promo
        // cover everything, cash on delivery is sent even if the card option is checked.
        final String method = finalTotal > 0 && stripeRadio.isChecked() ? AppConstants.GATEWAY_NAME : AppConstants.COD;
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.PLACE_ORDER, AppConstants.GET_VAL);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.MOBILE, session.getData(AppConstants.MOBILE));
        params.put(AppConstants.PRODUCT_VARIANT_ID, String.join(",", variantIds));
        params.put(AppConstants.QUANTITY, String.join(",", quantities));
        params.put(AppConstants.TOTAL, String.valueOf(subTotal));
        params.put(AppConstants.DELIVERY_CHARGE, String.valueOf(delivery));
        params.put(AppConstants.PROMO_CODE, promoCode);
        params.put(AppConstants.WALLET_USED, String.valueOf(walletUsed));
        params.put(AppConstants.FINAL_TOTAL, String.valueOf(finalTotal));
        params.put(AppConstants.PAYMENT_METHOD, method);
        // The id is the shared AppConstants.selectedAddressId, while the text is this fragment's
        // "address" argument.
        params.put(AppConstants.ADDRESS_ID, AppConstants.selectedAddressId);
        params.put(AppConstants.ADDRESS, getArguments().getString("address"));
        params.put(AppConstants.LATITUDE, session.getData(AppConstants.LATITUDE));
        params.put(AppConstants.LONGITUDE, session.getData(AppConstants.LONGITUDE));
        params.put(AppConstants.ORDER_NOTE, noteEdit.getText().toString().trim());
        AppUtils.sendRequest((success, response) -> {
            if (!success) {
                Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                // When the server refuses the order, its message is shown and no further screen is
                // opened.
                if (object.getBoolean(AppConstants.ERROR)) {
                    Toast.makeText(activity, object.getString(AppConstants.MESSAGE), Toast.LENGTH_SHORT).show();
                    return;
                }
                String orderId = object.getString(AppConstants.ORDER_ID);
                if (method.equals(AppConstants.GATEWAY_NAME)) {
                    HashMap<String, String> payment = new HashMap<>();
                    // The card payment uses the final total returned by the server, not the one
                    // computed here.
                    payment.put(AppConstants.TOTAL_AMOUNT, object.getString(AppConstants.FINAL_TOTAL));
                    payment.put(AppConstants.PAYER_ID, session.getData(AppConstants.ID));
                    startActivity(new Intent(activity, StripeActivity.class)
                            .putExtra(AppConstants.FROM, AppConstants.SHOPPING)
                            .putExtra(AppConstants.ORDER_ID, orderId)
                            .putExtra(AppConstants.PAYMENT_PARAMS, payment));
                } else {
                    // Cash on delivery goes straight to the order-placed screen, added over this
                    // one on the back stack.
                    MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, new OrderPlacedFragment()).addToBackStack(null).commit();
                }
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.ORDER_PROCESS_URL, params, true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The cart, sort and search toolbar actions are hidden during checkout.
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared toolbar title and rebuilds the menu, so onPrepareOptionsMenu runs again.
        AppConstants.TOOLBAR_TITLE = getString(StringResources.checkout);
        activity.invalidateOptionsMenu();
    }
}
