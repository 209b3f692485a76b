package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The guest's cart and favourites, kept on the device until the user signs in. The cart maps a
 * product variant id to its product id and quantity; favourites are a list of product ids. Both
 * are stored as JSON in the shop's own preferences.
 */
public class CartManager {
    public static final String PREFS_NAME = "shop_guest_cart";
    public static final String KEY_CART = "cart";
    public static final String KEY_FAVORITES = "favorites";
    public static final String KEY_PRODUCT_ID = "product_id";
    public static final String KEY_QTY = "qty";

    public SharedPreferences preferences;

    public CartManager(Activity activity) {
        preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public JSONObject readCart() {
        try {
            return new JSONObject(preferences.getString(KEY_CART, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void writeCart(JSONObject cart) {
        preferences.edit().putString(KEY_CART, cart.toString()).apply();
    }

    /** Quantity of the variant in the cart, "0" when it is not there. */
    public String getQuantity(String variantId, String productId) {
        JSONObject item = readCart().optJSONObject(variantId);
        return item == null ? "0" : item.optString(KEY_QTY, "0");
    }

    /** Sets the variant's quantity; "0" (or less) takes it out of the cart. */
    public void setQuantity(String variantId, String productId, String quantity) {
        JSONObject cart = readCart();
        try {
            if (Integer.parseInt(quantity) <= 0) {
                cart.remove(variantId);
            } else {
                cart.put(variantId, new JSONObject().put(KEY_PRODUCT_ID, productId).put(KEY_QTY, quantity));
            }
        } catch (JSONException ignored) {
        }
        writeCart(cart);
    }

    public void removeItem(String variantId, String productId) {
        JSONObject cart = readCart();
        cart.remove(variantId);
        writeCart(cart);
    }

    /** Variant ids in the cart, in the order they are stored. */
    public ArrayList<String> getCartIds() {
        ArrayList<String> ids = new ArrayList<>();
        Iterator<String> keys = readCart().keys();
        while (keys.hasNext()) {
            ids.add(keys.next());
        }
        return ids;
    }

    public void clearCart() {
        preferences.edit().remove(KEY_CART).apply();
    }

    /** Puts the number of variants in the cart into CART_COUNT and rebuilds the activity's menu, whose cart icon shows it. */
    public void refresh(Activity activity) {
        AppConstants.CART_COUNT = readCart().length();
        activity.invalidateOptionsMenu();
    }

    public ArrayList<String> getFavoriteIds() {
        ArrayList<String> ids = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(KEY_FAVORITES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.getString(i));
            }
        } catch (JSONException ignored) {
        }
        return ids;
    }

    public boolean isFavorite(String productId) {
        return getFavoriteIds().contains(productId);
    }

    public void setFavorite(String productId, boolean favorite) {
        ArrayList<String> ids = getFavoriteIds();
        ids.remove(productId);
        if (favorite) {
            ids.add(productId);
        }
        preferences.edit().putString(KEY_FAVORITES, new JSONArray(ids).toString()).apply();
    }
}
