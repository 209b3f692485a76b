package vedic.ecart.shop.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.R;
import app.util.AppConstants;

import vedic.ecart.shop.activity.MainActivityShop;

/**
 * The shop's stored state, kept in its own preferences: the signed-in user's data (id, name,
 * mobile, wallet balance, referral code...), the shop settings loaded from the server (currency,
 * quantity limit, delivery charges...), the list/grid choice, the first-run flag and the unread
 * counters of the drawer. Values are stored as strings; a missing value reads as "".
 */
public class Session {
    public static final String PREFS_NAME = "shop_session";
    public static final String KEY_IS_USER_LOGIN = "is_user_login";

    public SharedPreferences preferences;
    public Context context;

    public Session(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getData(String key) {
        return preferences.getString(key, "");
    }

    public void setData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The list/grid choice of the product lists; true shows them as a grid. */
    public boolean getGrid(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean isUserLoggedIn() {
        return preferences.getBoolean(KEY_IS_USER_LOGIN, false);
    }

    /** Stores the user returned by the server's login or registration and marks the session as signed in. */
    public void createUserLoginSession(String id, String name, String email, String mobile, String profile, String balance, String referralCode) {
        preferences.edit()
                .putBoolean(KEY_IS_USER_LOGIN, true)
                .putString(AppConstants.ID, id)
                .putString(AppConstants.NAME, name)
                .putString(AppConstants.EMAIL, email)
                .putString(AppConstants.MOBILE, mobile)
                .putString(AppConstants.PROFILE, profile)
                .putString(AppConstants.WALLET_BALANCE, balance)
                .putString(AppConstants.REFERRAL_CODE, referralCode)
                .apply();
    }

    /** True once the intro has been shown (the intro stores it under "is_first_time"). */
    public boolean getIsFirstTime(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setIsFirstTime(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Forgets the signed-in user (the shop settings and the intro flag stay) and clears the shared cart state. */
    public void logoutUser() {
        preferences.edit()
                .remove(KEY_IS_USER_LOGIN)
                .remove(AppConstants.ID)
                .remove(AppConstants.NAME)
                .remove(AppConstants.EMAIL)
                .remove(AppConstants.MOBILE)
                .remove(AppConstants.PROFILE)
                .remove(AppConstants.WALLET_BALANCE)
                .remove(AppConstants.REFERRAL_CODE)
                .apply();
        AppConstants.cartQuantities.clear();
        AppConstants.CART_COUNT = 0;
        AppConstants.selectedAddressId = "";
    }

    /** Asks before signing out; on yes the user is signed out and the shop reopens on its home screen. */
    public void logoutUserConfirmation(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.logout)
                .setMessage(R.string.logout_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    logoutUser();
                    Intent intent = new Intent(activity, MainActivityShop.class);
                    intent.putExtra(AppConstants.FROM, "");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static int getCount(String key, Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void setCount(String key, int count, Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, count).apply();
    }
}
