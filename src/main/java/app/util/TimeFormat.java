package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * When a chat message was sent, as shown in the chat: the time for today's messages, the day and
 * month for older ones.
 */
public final class TimeFormat {

    private TimeFormat() {
    }

    public static String formatTime(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "dd MMM", Locale.getDefault()).format(then.getTime());
    }
}
