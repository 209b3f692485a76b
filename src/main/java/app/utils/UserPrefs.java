/*
 * Typed get and put helpers over one private SharedPreferences file named
 * code.sleepsound.KEY_USER_DATA, which AlarmDayUtils uses for its weekday string. Reads fall back
 * to the given default, or to null for strings. Writes commit synchronously and return whether the
 * commit succeeded.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class UserPrefs {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        boolean result = defValue;
        SharedPreferences preferences = context.getSharedPreferences(
                "code.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        // A missing key still yields defValue, through getBoolean's own default.
        if (preferences != null) {
            result = preferences.getBoolean(key, defValue);
        }
        return result;
    }

    public static long getLong(Context context, String key, long defValue) {
        long result = defValue;
        SharedPreferences preferences = context.getSharedPreferences(
                "code.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        if (preferences != null) {
            result = preferences.getLong(key, defValue);
        }
        return result;
    }

    public static String getString(Context context, String key) {
        String result = null;
        SharedPreferences preferences = context.getSharedPreferences(
                "code.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        if (preferences != null) {
            // Null, not an empty string, marks an absent key. AlarmDayUtils.getAlarmDays replaces
            // that null with an empty string before splitting.
            result = preferences.getString(key, null);
        }
        return result;
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        boolean result = false;
        SharedPreferences preferences = context.getSharedPreferences(
                "code.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            // commit blocks the calling thread until the write is stored, so these setters can
            // report success but do disk work on whatever thread calls them.
            result = editor.commit();
        }
        return result;
    }

    public static boolean putLong(Context context, String key, long value) {
        boolean result = false;
        SharedPreferences preferences = context.getSharedPreferences(
                "code.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            result = editor.commit();
        }
        return result;
    }

    public static boolean putString(Context context, String key, String value) {
        boolean result = false;
        SharedPreferences preferences = context.getSharedPreferences(
                "code.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        // A null or empty key is refused and false is returned without writing. A null value
        // removes the key on commit.
        if ((preferences != null) && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            result = editor.commit();
        }
        return result;
    }
}
