/*
 * Stores the weekdays an alarm is enabled on in UserPrefs as seven semicolon-joined booleans,
 * reads them back into an array, and checks today's entry.
 */
package app.utils;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmDayUtils {

    /**
     * Values are copied in key order. A null array yields null, not an empty list.
     */
    public static <C> List<C> toList(SparseArray<C> sparseArray) {
        if (sparseArray == null) return null;
        List<C> arrayList = new ArrayList<C>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++)
            arrayList.add(sparseArray.valueAt(i));
        return arrayList;
    }

    public static boolean isAlarmToday(Context context) {
        boolean result = false;
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        boolean[] alarmDays = getAlarmDays(context);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 holds Sunday.
        if (alarmDays[day - 1] != true) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public static boolean[] getAlarmDays(Context context) {
        boolean[] days = new boolean[7];
        String daysOfWeek = UserPrefs.getString(context, "code.sleepsound.KEY_ALARM_DAY");
        if (daysOfWeek == null) {
            daysOfWeek = "";
        }
        String[] alarmDays = daysOfWeek.split(";");
        // Only exactly seven parts are used; anything else, including a missing key, leaves every
        // day false. parseBoolean accepts "true" in any case.
        if (alarmDays.length == 7) {
            for (int i = 0; i < 7; i++) {
                if (Boolean.parseBoolean(alarmDays[i])) {
                    days[i] = true;
                } else {
                    days[i] = false;
                }
            }
        } else {
            for (int i = 0; i < 7; i++) {
                days[i] = false;
            }
        }
        return days;
    }

    public static void setAlarmDays(Context context, boolean[] days) {
        String joined = "";
        // {true,false,true} becomes "true;false;true". Length is not checked here, but
        // getAlarmDays reads back only seven entries.
        for (int i = 0; i < days.length; i++) {
            if (i < days.length - 1) {
                joined += String.valueOf(days[i]) + ";";
            } else {
                joined += String.valueOf(days[i]);
            }
        }
        UserPrefs.putString(context, "code.sleepsound.KEY_ALARM_DAY", joined);
    }
}
