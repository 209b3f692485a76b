/*
 * Static helpers for card expiry checks, which measure a year and month against the current
 * calendar date after two-digit years are widened.
 */
package app.payment.util;

import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    public static boolean isExpired(final int year, final int month) {
        final Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1. A card in the current year is expired
        // only if its month is earlier than the current month, so the current month itself still
        // passes.
        return isYearPast(year) || normalizeYear(year) == calendar.get(Calendar.YEAR) && month < calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * @param year year
     * @return true if this is a past year, false otherwise.
     */
    public static boolean isYearPast(final int year) {
        return normalizeYear(year) < Calendar.getInstance().get(Calendar.YEAR);
    }

    public static boolean isValidExpiry(final int year, final int month) {
        return !(isYearPast(year) || isExpired(year, month));
    }

    public static boolean isDigits(final String s) {
        if (s == null) {
            return false;
        } else {
            final char[] c = s.toCharArray();
            for (final char aC : c) {
                if (!Character.isDigit(aC)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Only years 0 to 99 are widened, by prefixing the current century: with the current year
     * starting 20, 7 becomes "2007" through %02d and 27 becomes 2027. Negative years and years of
     * 100 or more are returned unchanged.
     */
    public static int normalizeYear(final int year) {
        int fullYear = year;
        if (fullYear < 100 && fullYear >= 0) {
            final String fourDigitYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            final String century = fourDigitYear.substring(0, fourDigitYear.length() - 2);
            fullYear = Integer.parseInt(String.format(Locale.US, "%s%02d", century, year));
        }
        return fullYear;
    }

    public static boolean isValidMonth(final int month) {
        // Accepts 1 to 12 only.
        return !(month <= 0 || month >= 13);
    }
}
