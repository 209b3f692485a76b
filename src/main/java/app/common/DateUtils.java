/*
 * Turns Unix-second timestamp strings into display text, produces the current time in seconds, and
 * measures time elapsed since a timestamp in a chosen unit.
 */
package app.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatTimestamp(String s) {
        String pattern = "MMM dd, yyyy hh:mm aa";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            long timestamp = Long.parseLong(s);
            // The input is read as seconds, so "60" becomes 60000 ms. Text that is not a whole
            // number formats the current time instead of failing.
            Date date = new Date(timestamp * 1000);
            s = sdf.format(date);
        } catch (NumberFormatException ne) {
            Date currentDate = new Date(System.currentTimeMillis());
            s = sdf.format(currentDate);
        }
        return s;
    }

    public static String currentTimestamp() {
        Long tsLong = System.currentTimeMillis() / 1000;
        return tsLong.toString();
    }

    public static long getTimeAgo(String units, long time) {
        long result = 0L;
        long timestamp;
        // Values below 10^12 are scaled from seconds to milliseconds. The unit "h" gives hours,
        // "m" minutes and "2" weeks, and any other string gives seconds. Division truncates, and a
        // future time yields a negative result.
        if (time < 1000000000000L) {
            timestamp = time * 1000;
        } else {
            timestamp = time;
        }

        final long diff = System.currentTimeMillis() - timestamp;
        if (units.equals("h")) {
            result = diff / 3600000L;
        } else if (units.equals("m")) {
            result = diff / 60000L;
        } else if (units.equals("2")) {
            result = diff / 604800000L;
        } else result = diff / 1000L;
        return result;
    }
}
