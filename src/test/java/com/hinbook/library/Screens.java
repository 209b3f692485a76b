package com.hinbook.library;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import org.robolectric.shadows.ShadowAlarmManager;

/** What the tests of several parts do with screens that Robolectric does not do by itself. */
public final class Screens {
  private Screens() {}

  /** Lays a view out 1080 pixels wide, so that lists bind the rows that fit in the height. */
  public static void layout(View v, int height) {
    v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    v.layout(0, 0, 1080, height);
  }

  /** The alarm that goes to the given receiver, or null (WorkManager sets alarms of its own). */
  public static ShadowAlarmManager.ScheduledAlarm alarmFor(ShadowAlarmManager alarms, Class<?> receiver) {
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      if (alarm.operation != null && receiver.getName()
          .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
        return alarm;
      }
    }
    return null;
  }
}
