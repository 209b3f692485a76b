/*
 * Robolectric tests that drive the horoscope main activity through its own screens: clicking sign
 * rows and the tab strip, answering the birth date and time pickers, and toggling the notification
 * switch. The calculator is also called directly with a fixed clock. Each test builds a fresh
 * activity with open(). After every click the main looper is idled so posted UI work has run
 * before views are read. Readings that arrive later are awaited with Await.until rather than
 * asserted at once. openNotificationSetting walks the options menu to the settings dialog and
 * returns its switch.
 */
package code.horoscope;

import static com.hinbook.library.Screens.alarmFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import code.horoscope.Fragments.Dashboard;
import code.horoscope.Util.AlarmReceiver;
import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.hinbook.library.Await;
import com.hinbook.library.R;
import com.parse.ParseTestReset;
import com.pixplicity.easyprefs.library.Prefs;
import com.suke.widget.SwitchButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import horoscope.HoroscopeCalculator;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The horoscope: a sign's readings by period, the age calculator and the daily notification. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {


  /**
   * JUnit runs this after every test, whether the test passed or failed.
   */
  @After
  public void resetParse() {
    ParseTestReset.reset();
  }

  @Test
  public void aSignShowsTodaysReadingAndTheTabsLoadTheOtherPeriods() {
    // Clicking the Aries row opens its reading; idling runs the posted transaction so the reading
    // views exist before they are looked up.
    HosroscopeMainActivity main = open();
    main.findViewById(R.id.ariesLV).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    TextView text = main.findViewById(R.id.horoscopeText);
    TextView duration = main.findViewById(R.id.duration);
    // The reading is filled in some time after the click, so a direct assert could see empty text;
    // this polls until the daily text appears.
    Await.until(() -> text.getText().toString().startsWith("A bold idea comes to you early"));
    // The daily tab labels its period with the full weekday, day, month name and year in English.
    assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.ENGLISH)),
        duration.getText().toString());

    NavigationTabStrip tabs = main.findViewById(R.id.tabStrip);
    // Tab children 0 to 3 are daily, weekly, monthly and yearly, in the order the assertions check
    // them.
    tabs.getChildAt(1).performClick();
    Await.until(() -> text.getText().toString().startsWith("Energy runs high this week"));
    tabs.getChildAt(2).performClick();
    Await.until(() -> text.getText().toString().startsWith("This month rewards leadership"));
    assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)), duration.getText().toString());
    tabs.getChildAt(3).performClick();
    // The yearly label is only the year number, and its text is not fixed, so only non-emptiness
    // is checked.
    Await.until(() -> duration.getText().toString().equals(String.valueOf(LocalDate.now().getYear())));
    assertFalse(text.getText().toString().isEmpty());
    tabs.getChildAt(0).performClick(); // loaded once, shown again at once
    // No Await here: the text must already be set synchronously when the first tab is reselected.
    assertTrue(text.getText().toString().startsWith("A bold idea comes to you early"));
  }

  @Test
  public void theAgeCalculatorShowsAgeSignAndNextBirthday() {
    HosroscopeMainActivity main = open();
    // This opens the birth date picker, which is registered under the tag looked up below.
    main.findViewById(R.id.slideUP).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DatePickerDialog picker = (DatePickerDialog) main.getSupportFragmentManager().findFragmentByTag("Select Your Birth Date");
    assertNotNull(picker);

    LocalDate today = LocalDate.now();
    // Expected values are recomputed with Period.between, not hard-coded, because month-end
    // clamping can shift the years, months and days from 30, 2 and 3.
    LocalDate birth = today.minusYears(30).minusMonths(2).minusDays(3);
    // The listener takes a zero-based month, following the Calendar convention, hence the minus
    // one.
    picker.getOnDateSetListener().onDateSet(picker, birth.getYear(), birth.getMonthValue() - 1, birth.getDayOfMonth());
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(View.VISIBLE, main.slideView.getVisibility());
    Period age = Period.between(birth, today);
    assertEquals(String.valueOf(age.getYears()), main.ageYearTV.getText().toString());
    assertEquals(String.valueOf(age.getMonths()), main.ageMonthTV.getText().toString());
    assertEquals(String.valueOf(age.getDays()), main.ageDaysTV.getText().toString());
    assertEquals(zodiac(birth), main.zodiacTV.getText().toString());
    assertEquals(birth.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US) + "!", main.birthDayTV.getText().toString());
    // The next birthday is this year's date, or next year's once it has passed; on the birthday
    // itself, next equals today and both counts are 0.
    LocalDate next = birth.withYear(today.getYear());
    Period toNext = Period.between(today, next.isBefore(today) ? birth.withYear(today.getYear() + 1) : next);
    assertEquals(String.valueOf(toNext.getMonths()), main.nextageMonthTV.getText().toString());
    assertEquals(String.valueOf(toNext.getDays()), main.nextageDaysTV.getText().toString());

    main.onBackPressed(); // back closes the panel first
    // Idling for a second lets the panel's closing run to completion before GONE is checked.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertEquals(View.GONE, main.slideView.getVisibility());
    // The activity not finishing shows that the back press was consumed by the panel.
    assertFalse(main.isFinishing());
  }

  @Test
  public void theDailyNotificationIsScheduledPostedAndCancelled() throws Exception {
    HosroscopeMainActivity main = open();
    SwitchButton toggle = openNotificationSetting(main);
    assertFalse(toggle.isChecked());
    toggle.setChecked(true);
    shadowOf(Looper.getMainLooper()).idle();
    TimePickerDialog time = (TimePickerDialog) main.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
    assertNotNull(time);
    // The time is 08:30:00, which the alarm's trigger time must match below.
    time.getOnTimeSetListener().onTimeSet(time, 8, 30, 0);

    ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
    // This picks the scheduled alarm whose intent targets AlarmReceiver out of all the alarms held
    // by the shadow.
    ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(alarms, AlarmReceiver.class);
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
    Calendar at = Calendar.getInstance();
    at.setTimeInMillis(alarm.getTriggerAtMs());
    assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
    assertEquals(30, at.get(Calendar.MINUTE));
    // The read uses false as its default, so true proves the preference was written.
    assertTrue(Prefs.getBoolean("isNoti", false));

    // the alarm goes off: its broadcast posts the notification
    alarm.operation.send();
    shadowOf(Looper.getMainLooper()).idle();
    NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
    // Index 0 is the first notification posted after the broadcast.
    Notification posted = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals(main.getString(R.string.notificationTitle), shadowOf(posted).getContentTitle().toString());
    PendingIntent tap = posted.contentIntent;
    // Tapping the notification must reopen the main activity.
    assertEquals(HosroscopeMainActivity.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());

    // The reopened dialog's switch must reflect the stored flag and start out checked.
    toggle = openNotificationSetting(main);
    assertTrue(toggle.isChecked());
    toggle.setChecked(false);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(alarmFor(alarms, AlarmReceiver.class));
    // The read uses true as its default here, so false proves a stored false rather than a missing
    // key.
    assertFalse(Prefs.getBoolean("isNoti", true));
  }


  @Test
  public void anUnknownReadingOrNoNetworkShowsAMessage() {
    HosroscopeMainActivity main = open();
    // The dashboard is taken as the first child fragment of the navigator's container.
    Dashboard dashboard = (Dashboard) main.fragmentNavigator.containerFragment.getChildFragmentManager().getFragments().get(0);
    dashboard.openHoroscope(R.drawable.ic_aries, "Ophiuchus"); // the server has no such sign: 404
    shadowOf(Looper.getMainLooper()).idle();
    // The error toast comes only after the response, so it is awaited rather than asserted at
    // once.
    Await.until(() -> main.getString(R.string.error_something_pls_try_later).equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("", ((TextView) main.findViewById(R.id.horoscopeText)).getText().toString());
    main.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();

    ShadowToast.reset();
    ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network makes the app see no connection.
    shadowOf(cm).setActiveNetworkInfo(null);
    main.findViewById(R.id.leoLV).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Please Turn On Internet", ShadowToast.getTextOfLatestToast());
    // Without a network, no reading screen is opened, so its text view is absent.
    assertNull(main.findViewById(R.id.horoscopeText));
  }

  @Test
  public void agesCountWholeMonthsAlsoFromTheEndOfALongMonth() {
    // From 31 January to 1 March 2025 the expected difference is 0 years, 1 month and 1 day.
    assertArrayEquals(new int[] {0, 1, 1}, HoroscopeCalculator.difference(day(2025, 1, 31), day(2025, 3, 1)));
    HoroscopeCalculator calculator = new HoroscopeCalculator();
    // Setting today directly fixes the calculator's clock, so the expectations do not depend on
    // the real date.
    calculator.today = day(2025, 3, 31);
    calculator.setBirthDate(1990, Calendar.MARCH, 1);
    // Seen from 31 March 2025, a 1 March birthday has passed, so the count runs to 1 March 2026: 0
    // years, 11 months, 1 day.
    assertArrayEquals(new int[] {0, 11, 1}, calculator.getDaysUntilBirthday());
    // a 29 February birthday falls on 28 February in a common year, also seen from a 31st
    calculator.today = day(2025, 1, 31);
    calculator.setBirthDate(2000, Calendar.FEBRUARY, 29);
    // From 31 January 2025, the birthday falls on 28 February, which is expected as 0 months and
    // 28 days.
    assertArrayEquals(new int[] {0, 0, 28}, calculator.getDaysUntilBirthday());
  }

  // ---------------------------------------------------------------- helpers

  private static Calendar day(int year, int month, int day) {
    // clear drops the time-of-day and other fields, so two calls with the same date give equal
    // calendars.
    Calendar c = Calendar.getInstance();
    c.clear();
    // The helper takes one-based months; Calendar wants zero-based ones.
    c.set(year, month - 1, day);
    return c;
  }

  /** The sign of a birthday, from the table of sign start days. */
  private static String zodiac(LocalDate d) {
    String[] signs = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
        "Scorpio", "Sagittarius", "Capricorn"};
    // firstDay[m] is the day the sign changes in month m; signs has 13 entries with Capricorn at
    // both ends, so late December maps to signs[12].
    int[] firstDay = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};
    int m = d.getMonthValue() - 1;
    // Example: 10 April gives m=3, and 10 < 20 selects signs[3], Aries; 25 December gives m=11,
    // and 25 >= 22 selects signs[12], Capricorn.
    return d.getDayOfMonth() < firstDay[m] ? signs[m] : signs[m + 1];
  }

  private static HosroscopeMainActivity open() {
    // setup takes the activity through create, start and resume; the idle afterwards runs any work
    // posted during startup.
    HosroscopeMainActivity main = Robolectric.buildActivity(HosroscopeMainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  /** The action bar's context menu, its "Setting" row: the dialog with the notification switch. */
  private static SwitchButton openNotificationSetting(HosroscopeMainActivity main) {
    // A menu item carrying the context_menu id is passed to the handler, as a tap on the action
    // bar would do.
    main.onOptionsItemSelected(new RoboMenuItem(R.id.context_menu));
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment menu = main.contextMenuDialog;
    ((ViewGroup) menu.getView()).getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The newest dialog is the settings dialog the click just opened.
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog.findViewById(R.id.switch_button);
  }

}
