package app.core.utils;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows dates as the user's device writes them (set up at start with the app's context).
 */
public final class AppUtils {
    private static DateFormat dateFormat;

    private AppUtils() {
    }

    /** Starts with the default locale's date format. */
    public static void init() {
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    }

    /** Follows the date format that the user chose on the device. */
    public static void setContext(Context context) {
        dateFormat = android.text.format.DateFormat.getMediumDateFormat(context);
    }

    public static String formatDate(long millis) {
        if (dateFormat == null) {
            init();
        }
        return dateFormat.format(new Date(millis));
    }
}
