package horoscope;

import java.util.Calendar;
import java.util.Locale;

/**
 * Age, weekday of birth, time to the next birthday and zodiac sign from a birth date, counted
 * against today.
 */
public class HoroscopeCalculator {

    public Calendar today = Calendar.getInstance();
    public Calendar birthDate = Calendar.getInstance();

    /**
     * Takes today's date, at midnight, as the day the age is counted to.
     */
    public void formatToday() {
        today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
    }

    /**
     * @param month zero-based, as in Calendar.MONTH
     */
    public void setBirthDate(int year, int month, int day) {
        birthDate = Calendar.getInstance();
        birthDate.clear();
        birthDate.set(year, month, day);
    }

    /**
     * Years, months and days from the birth date to today: {years, months, days}.
     */
    public int[] getAgeDifference() {
        return difference(birthDate, today);
    }

    /**
     * Years, months and days from today to the next birthday: {years, months, days}; all zero on
     * the birthday itself.
     */
    public int[] getDaysUntilBirthday() {
        Calendar next = (Calendar) today.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.set(Calendar.MONTH, birthDate.get(Calendar.MONTH));
        next.set(Calendar.DAY_OF_MONTH, Math.min(birthDate.get(Calendar.DAY_OF_MONTH),
                next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (next.before(today)) {
            next.add(Calendar.YEAR, 1);
            next.set(Calendar.MONTH, birthDate.get(Calendar.MONTH));
            next.set(Calendar.DAY_OF_MONTH, Math.min(birthDate.get(Calendar.DAY_OF_MONTH),
                    next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return difference(today, next);
    }

    /**
     * The weekday of the birth date, e.g. "Monday".
     */
    public String getBirthDayName() {
        return birthDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
    }

    /**
     * @param month one-based (1 = January)
     */
    public String getZodiacSign(int month, int day) {
        switch (month) {
            case 1:
                return day < 20 ? "Capricorn" : "Aquarius";
            case 2:
                return day < 19 ? "Aquarius" : "Pisces";
            case 3:
                return day < 21 ? "Pisces" : "Aries";
            case 4:
                return day < 20 ? "Aries" : "Taurus";
            case 5:
                return day < 21 ? "Taurus" : "Gemini";
            case 6:
                return day < 21 ? "Gemini" : "Cancer";
            case 7:
                return day < 23 ? "Cancer" : "Leo";
            case 8:
                return day < 23 ? "Leo" : "Virgo";
            case 9:
                return day < 23 ? "Virgo" : "Libra";
            case 10:
                return day < 23 ? "Libra" : "Scorpio";
            case 11:
                return day < 22 ? "Scorpio" : "Sagittarius";
            case 12:
                return day < 22 ? "Sagittarius" : "Capricorn";
            default:
                return "";
        }
    }

    /**
     * Whole years, then months, then days from one date to a later one.
     */
    public static int[] difference(Calendar from, Calendar to) {
        int years = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        int months = to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        int days = to.get(Calendar.DAY_OF_MONTH) - from.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            // Borrow the length of the month before the "to" month, or the "from" day when that
            // month is shorter (Jan 31 to Mar 1 is 1 month and 1 day).
            Calendar previousMonth = (Calendar) to.clone();
            previousMonth.add(Calendar.MONTH, -1);
            days += Math.max(previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH), from.get(Calendar.DAY_OF_MONTH));
            months--;
        }
        if (months < 0) {
            months += 12;
            years--;
        }
        return new int[]{years, months, days};
    }
}
