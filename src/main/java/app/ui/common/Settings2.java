package app.ui.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which sections of the education guide are shown; each is on unless set off.
 */
public class Settings2 {

    private final SharedPreferences preferences;

    private Settings2(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("education_settings", Context.MODE_PRIVATE);
    }

    /**
     * The settings are read from the preferences each time, so no copy goes stale.
     */
    public static Settings2 getInstance(Context context) {
        return new Settings2(context);
    }

    public boolean isTheoryEnabled() {
        return preferences.getBoolean("theory", true);
    }

    public boolean isTestsEnabled() {
        return preferences.getBoolean("tests", true);
    }

    public boolean isSupportEnabled() {
        return preferences.getBoolean("support", true);
    }
}
