package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.activity.DrawerActivity;
import vedic.ecart.shop.activity.MainActivityShop;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Favorite;
import vedic.ecart.shop.model.PriceVariation;
import vedic.ecart.shop.model.Product;
import vedic.ecart.shop.model.Slider;

/**
 * The shop's helpers: requests to the shop API (form posts whose endpoint names are resolved
 * against the shop_api_url setting), the signed-in user's data, cart and favourite syncing,
 * parsing of product lists, and small view helpers (cart badge, drawer counters, pager markers).
 */
public final class AppUtils {
    public static RequestQueue requestQueue;

    private AppUtils() {
    }

    /**
     * Posts params to the endpoint url (a name of AppConstants, or a full URL) and hands the
     * reply to callback on the main thread. With showProgress a dialog is shown until the reply
     * arrives. A null parameter value is sent as "".
     */
    public static void sendRequest(final ResponseCallback callback, final Activity activity, String url, Map<String, String> params, boolean showProgress) {
        String fullUrl = url.startsWith("http") ? url : activity.getString(R.string.shop_api_url) + url;
        final HashMap<String, String> body = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        final ProgressDialog progress;
        if (showProgress && !activity.isFinishing()) {
            progress = new ProgressDialog(activity);
            progress.setMessage(activity.getString(R.string.please_wait));
            progress.setCancelable(false);
            progress.show();
        } else {
            progress = null;
        }
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, fullUrl, response -> {
            dismiss(progress);
            callback.onResult(true, response);
        }, error -> {
            dismiss(progress);
            callback.onResult(false, error.networkResponse != null
                    ? "HTTP " + error.networkResponse.statusCode : String.valueOf(error.getMessage()));
        }) {
            @Override
            protected Map<String, String> getParams() {
                return body;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        requestQueue.add(request);
    }

    public static void dismiss(ProgressDialog progress) {
        try {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public static boolean isConnected(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reloads the signed-in user's data (name, mobile, wallet balance, referral code) and cart
     * size from the server into the session, the drawer header and the cart badge.
     */
    public static void loadUserData(final Activity activity, final Session session) {
        if (!session.isUserLoggedIn()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_USER_DATA, AppConstants.GET_VAL);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        sendRequest((success, response) -> {
            if (!success) {
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                if (object.getBoolean(AppConstants.ERROR)) {
                    return;
                }
                JSONObject user = object.getJSONObject(AppConstants.DATA);
                session.setData(AppConstants.NAME, user.getString(AppConstants.NAME));
                session.setData(AppConstants.EMAIL, user.getString(AppConstants.EMAIL));
                session.setData(AppConstants.MOBILE, user.getString(AppConstants.MOBILE));
                session.setData(AppConstants.WALLET_BALANCE, user.getString(AppConstants.BALANCE));
                session.setData(AppConstants.REFERRAL_CODE, user.getString(AppConstants.REFERRAL_CODE));
                AppConstants.CART_COUNT = user.getInt(AppConstants.CART_COUNT_KEY);
                if (DrawerActivity.walletView != null) {
                    DrawerActivity.walletView.setText(activity.getString(R.string.wallet_balance_) + session.getData(AppConstants.CURRENCY) + session.getData(AppConstants.WALLET_BALANCE));
                    DrawerActivity.userNameView.setText(session.getData(AppConstants.NAME));
                }
                activity.invalidateOptionsMenu();
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.USER_URL, params, false);
    }

    /** Reloads the wallet balance after a recharge or a payment from it. */
    public static void refreshWallet(Activity activity, Session session) {
        loadUserData(activity, session);
    }

    /** Before the user signs out, sends the quantities still waiting in cartQuantities to the server cart. */
    public static void handleLogout(Activity activity, Session session) {
        if (session.isUserLoggedIn() && AppConstants.cartQuantities.size() > 0) {
            saveCart(session, activity, AppConstants.cartQuantities);
        }
    }

    /** The discount of discountedPrice on price as a label, e.g. 200 and 150 give "(25% off)". */
    public static String getDiscount(String price, String discountedPrice) {
        try {
            double full = Double.parseDouble(price);
            double discounted = Double.parseDouble(discountedPrice);
            if (full <= 0) {
                return "0";
            }
            return "(" + Math.round((full - discounted) * 100 / full) + "% off)";
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** The first variation's price (the discounted one when set) with the product's tax added, as the product lists show it. */
    public static float priceWithTax(Product product) {
        PriceVariation variation = product.getPriceVariations().get(0);
        float price = Float.parseFloat(variation.getDiscounted_price().equals("0") || variation.getDiscounted_price().isEmpty() ? variation.getPrice() : variation.getDiscounted_price());
        return price + price * Float.parseFloat(product.getTax_percentage()) / 100;
    }

    /** The cart icon with a badge holding count; no badge when the cart is empty. */
    public static Drawable buildCounterDrawable(int count, int iconRes, Activity activity) {
        Drawable icon = ContextCompat.getDrawable(activity, iconRes);
        if (count <= 0 || icon == null) {
            return icon;
        }
        return new LayerDrawable(new Drawable[]{icon, new CounterDrawable(count > 99 ? "99+" : String.valueOf(count))});
    }

    /** A red circle with the count, drawn in the top right corner of the cart icon. */
    public static class CounterDrawable extends Drawable {
        public final String text;
        public final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public CounterDrawable(String text) {
            this.text = text;
            circle.setColor(Color.RED);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float radius = Math.max(bounds.width(), bounds.height()) / 4f;
            float cx = bounds.right - radius;
            float cy = bounds.top + radius;
            canvas.drawCircle(cx, cy, radius, circle);
            textPaint.setTextSize(radius * 1.3f);
            canvas.drawText(text, cx, cy + radius * 0.45f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            circle.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circle.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * Sends the signed-in user's changed quantities (variant id to quantity, "0" removes) to the
     * server cart and takes the cart size of its reply for the cart badge.
     */
    public static void saveCart(Session session, final Activity activity, Map<String, String> quantities) {
        if (!session.isUserLoggedIn() || quantities.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.ADD_MULTIPLE_ITEMS, AppConstants.GET_VAL);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.PRODUCT_VARIANT_ID, String.join(",", quantities.keySet()));
        ArrayList<String> values = new ArrayList<>();
        for (String key : quantities.keySet()) {
            values.add(quantities.get(key));
        }
        params.put(AppConstants.QTY, String.join(",", values));
        sendRequest((success, response) -> {
            if (success) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.getBoolean(AppConstants.ERROR)) {
                        AppConstants.CART_COUNT = object.getInt(AppConstants.TOTAL);
                        activity.invalidateOptionsMenu();
                    }
                } catch (JSONException ignored) {
                }
            }
        }, activity, AppConstants.CART_URL, params, false);
    }

    /** Sends the favourite changes made while offline; each one sent is taken out of pending. */
    public static void addPendingFavorites(Session session, Activity activity, HashMap<String, Boolean> pending) {
        for (String productId : new ArrayList<>(pending.keySet())) {
            Boolean favorite = pending.remove(productId);
            updateFavorite(activity, session, productId, favorite != null && favorite);
        }
    }

    /** Adds the product to, or removes it from, the user's favourites on the server; offline the change waits in PENDING_FAVORITES. */
    public static void updateFavorite(Activity activity, Session session, final String productId, final boolean favorite) {
        if (!isConnected(activity)) {
            AppConstants.PENDING_FAVORITES.put(productId, favorite);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(favorite ? AppConstants.ADD_TO_FAVORITES : AppConstants.REMOVE_FROM_FAVORITES, AppConstants.GET_VAL);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.PRODUCT_ID, productId);
        sendRequest((success, response) -> {
            if (!success) {
                AppConstants.PENDING_FAVORITES.put(productId, favorite);
            }
        }, activity, AppConstants.FAVORITES_URL, params, false);
    }

    /** On the shop's main screen, turns the toolbar's drawer button into a back arrow for a stacked screen. */
    public static void initToolbar(Activity activity) {
        if (activity instanceof MainActivityShop) {
            MainActivityShop mainActivity = (MainActivityShop) activity;
            if (mainActivity.drawerToggle != null) {
                mainActivity.drawerToggle.setDrawerIndicatorEnabled(false);
            }
            ActionBar actionBar = mainActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        } else if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Shows count after the title of the drawer item itemId, e.g. "Notifications (3)"; 0 shows the bare title. */
    public static void updateNavItemCounter(NavigationView navigationView, int itemId, int count) {
        if (navigationView == null) {
            return;
        }
        MenuItem item = navigationView.getMenu().findItem(itemId);
        if (item == null) {
            return;
        }
        String title = String.valueOf(item.getTitle()).replaceAll(" \\(\\d+\\)$", "");
        item.setTitle(count > 0 ? title + " (" + count + ")" : title);
    }

    /** Draws one dot per slide in layout, the dot of position in the shop's colour. */
    public static void updateMarkers(int position, ArrayList<Slider> sliders, LinearLayout layout, Context context) {
        if (layout == null || sliders == null) {
            return;
        }
        layout.removeAllViews();
        for (int i = 0; i < sliders.size(); i++) {
            TextView dot = new TextView(context);
            dot.setText("\u2022");
            dot.setTextSize(30);
            dot.setTextColor(ContextCompat.getColor(context, i == position ? R.color.colorPrimaryShop : R.color.gray));
            layout.addView(dot);
        }
    }

    /** Products of a reply's array, in the shape of the product lists; a malformed product is skipped. */
    public static ArrayList<Product> parseProducts(JSONArray array) {
        ArrayList<Product> products = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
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
                        parseVariations(object.getJSONArray(AppConstants.VARIANTS)),
                        object.getString(AppConstants.SELLER_ID)));
            } catch (JSONException ignored) {
            }
        }
        return products;
    }

    /** Favourites of a reply's array (products in the same shape). */
    public static ArrayList<Favorite> parseFavorites(JSONArray array) {
        ArrayList<Favorite> favorites = new ArrayList<>();
        for (Product p : parseProducts(array)) {
            favorites.add(new Favorite(p.tax_percentage, p.indicator, p.manufacturer, p.made_in, p.return_status,
                    p.cancelable_status, p.till_status, p.id, p.name, p.slug, p.subcategory_id, p.image,
                    p.other_images, p.description, p.status, p.date_added, true, p.category_id,
                    p.priceVariations, p.seller_id));
        }
        return favorites;
    }

    public static ArrayList<PriceVariation> parseVariations(JSONArray array) throws JSONException {
        ArrayList<PriceVariation> variations = new ArrayList<>();
        for (int j = 0; j < array.length(); j++) {
            JSONObject obj = array.getJSONObject(j);
            String discount = obj.getString(AppConstants.DISCOUNTED_PRICE).equals("0") ? "0"
                    : getDiscount(obj.getString(AppConstants.PRICE), obj.getString(AppConstants.DISCOUNTED_PRICE));
            variations.add(new PriceVariation(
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
                    discount));
        }
        return variations;
    }

    /** Deletes the user's address on the server; when the deletion fails, the reason is shown to the user. */
    public static void removeAddress(Activity activity, String addressId) {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.DELETE_ADDRESS, AppConstants.GET_VAL);
        params.put(AppConstants.ID, addressId);
        params.put(AppConstants.USER_ID, new Session(activity).getData(AppConstants.ID));
        sendRequest((success, response) -> {
            String message = response;
            if (success) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.getBoolean(AppConstants.ERROR)) {
                        return;
                    }
                    message = object.optString(AppConstants.MESSAGE, response);
                } catch (JSONException ignored) {
                }
            }
            if (!activity.isFinishing()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }, activity, AppConstants.GET_ADDRESS_URL, params, false);
    }

    /** The street address at the point, from the device's geocoder; the coordinates themselves when it knows none. */
    public static String getAddress(double latitude, double longitude, Activity activity) {
        try {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception ignored) {
        }
        return String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
    }

    /** A status as shown to the user: "awaiting_payment" becomes "Awaiting payment". */
    public static String formatStatus(String status) {
        if (status == null || status.isEmpty()) {
            return "";
        }
        String text = status.replace('_', ' ');
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** A measurement unit as shown to the user. */
    public static String formatUnit(String unit) {
        return unit == null ? "" : unit.trim();
    }
}
