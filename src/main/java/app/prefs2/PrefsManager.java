/*
 * Reads and writes single values in the app's default SharedPreferences, using the runtime type of
 * the value or default to choose the typed accessor. Each call fetches the preferences from the
 * stored context; no state is kept besides that context. Writes go through apply, so they reach
 * memory at once and reach disk in the background.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class PrefsManager<T> {
    public Context context;

    public PrefsManager(Context context) {
        this.context = context;
    }

    // The type of def picks the getter; string sets always fall back to an empty set.
    public T get(final String key, final T def) {
        // The preferences are looked up again on every call instead of being cached.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The checks run in this order and the first match wins. If the stored value has a
        // different type, the SharedPreferences getter throws ClassCastException.
        if (def instanceof Boolean)
            return (T) (Boolean) prefs.getBoolean(key, (boolean) def);
        if (def instanceof Collection)
            return (T) prefs.getStringSet(key, new HashSet<>());
        if (def instanceof String)
            return (T) prefs.getString(key, (String) def);
        if (def instanceof Float)
            return (T) (Float) prefs.getFloat(key, (Float) def);
        if (def instanceof Long)
            return (T) (Long) prefs.getLong(key, (Long) def);
        // Types with no branch here, such as Double, fall through to null.
        if (def instanceof Integer)
            return (T) (Integer) prefs.getInt(key, (Integer) def);
        // A null def matches no instanceof check, so get(key, null) always returns null even when
        // a value is stored.
        return null;
    }

    public void put(final String key, final T val) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Only a Set is written as a string set; other collections, other types and null fall
        // through every branch and write nothing.
        if (val instanceof Boolean)
            editor.putBoolean(key, (Boolean) val);
        else if (val instanceof Set)
            editor.putStringSet(key, (Set) val);
        else if (val instanceof String)
            editor.putString(key, (String) val);
        else if (val instanceof Float)
            editor.putFloat(key, (Float) val);
        else if (val instanceof Long)
            editor.putLong(key, (Long) val);
        else if (val instanceof Integer)
            editor.putInt(key, (Integer) val);
        // apply still runs when no branch matched, committing an empty edit. The edit becomes
        // visible to readers at once and is written to disk asynchronously.
        editor.apply();
    }
}
