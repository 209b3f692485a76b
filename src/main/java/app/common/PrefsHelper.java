/*
 * Reads and writes boolean and long values in a private SharedPreferences file whose name is
 * passed on each call. Any exception is printed and swallowed, so a failed read returns false or 0
 * and a failed write is silently lost.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * A missing key also yields false, so callers cannot tell an unset flag from a stored false.
     */
    public static boolean getBoolean(Context context, String prefsName, String key) {
        boolean result = false;
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static long getLong(Context context, String prefsName, String key) {
        long result = 0;
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            result = preferences.getLong(key, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static void putBoolean(Context context, String prefsName, String key, boolean bool) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, bool);
            // apply updates memory at once and writes to disk in the background, and gives no
            // success value, so the caller learns nothing about the write.
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void putLong(Context context, String prefsName, String key, long value) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
