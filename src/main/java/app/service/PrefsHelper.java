/*
 * Wraps one private SharedPreferences file with static getters and setters. Every call opens the
 * file anew from the given Context. Setters use apply(), so the new value is readable at once
 * while the disk write happens in the background.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The quiz's own preferences: the signed-in user's details (userId, name, email, profile,
 * refer_code), the login flag, and the sound, vibration and five-option (e_mode) switches.
 */
public class PrefsHelper {
    /**
     * Only these keys are named here; other keys, such as the user details cleared in logout, are
     * passed in by callers.
     */
    private static final String PREFS_NAME = "quiz_prefs";
    private static final String KEY_LOGGED_IN = "isLogin";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_VIBRATION = "vibration";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /**
     * Returns "" when the key was never stored.
     */
    public static String getPref(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void setPref(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * An unset key reads as false, unlike the sound and vibration switches below.
     */
    public static boolean getBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Sound and vibration count as on until the user turns them off.
     */
    public static boolean isSoundEnabled(Context context) {
        return prefs(context).getBoolean(KEY_SOUND, true);
    }

    public static void setSoundEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_SOUND, enabled).apply();
    }

    public static boolean isVibrationEnabled(Context context) {
        return prefs(context).getBoolean(KEY_VIBRATION, true);
    }

    public static void setVibrationEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_VIBRATION, enabled).apply();
    }

    /**
     * Forgets the signed-in user; the sound, vibration and e_mode switches stay.
     */
    public static void logout(Context context) {
        // One editor clears the flag and removes all five user keys in a single apply(), so
        // readers never see the flag off with the details only partly removed.
        prefs(context).edit().putBoolean(KEY_LOGGED_IN, false).remove("userId").remove("name")
                .remove("email").remove("profile").remove("refer_code").apply();
    }
}
