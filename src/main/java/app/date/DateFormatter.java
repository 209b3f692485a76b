package app.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date texts stored with saved quotes.
 */
public class DateFormatter {

    /**
     * A new formatter each call (SimpleDateFormat is not thread-safe), writing UTC times such as
     * "2024-05-01 13:45:00".
     */
    public static DateFormat newUtcFormatter() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
