/*
 * Formats a millisecond duration as m:ss, or as h:mm:ss once it reaches an hour.
 */
package app.utils;

public class TimeFormatter {

    public static String formatTime(long millis) {
        final int MINUTES_IN_AN_HOUR = 60;
        final int SECONDS_IN_A_MINUTE = 60;

        // Sub-second remainders are dropped: 3725000 ms gives 1:02:05, and 65999 ms gives 1:05.
        int seconds = (int) (millis / 1000);
        int minutes = seconds / SECONDS_IN_A_MINUTE;
        seconds = seconds % SECONDS_IN_A_MINUTE;
        String time = "";
        if (minutes >= MINUTES_IN_AN_HOUR) {
            int hours = minutes / MINUTES_IN_AN_HOUR;
            minutes = minutes % MINUTES_IN_AN_HOUR;
            time = String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            time = String.format("%d:%02d", minutes, seconds);
        }

        return time;
    }
}
