/*
 * Reads the saved reminder state and time into a switch and a 24-hour picker. On save it writes
 * both back, then sets or cancels the daily alarm that fires BedReminderReceiver.
 */
package code.sleepsound.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.hinbook.library.R;

import java.util.Calendar;
import java.util.Locale;

import app.utils.UserPrefs;
import code.sleepsound.receiver.BedReminderReceiver;

/**
 * Turns the daily bedtime reminder on or off and sets its time. The state and the time ("HH:mm")
 * are stored under the keys that the settings screen reads.
 */
public class BedReminderActivity extends AppCompatActivity {

    private CompoundButton reminderSwitch;
    private TimePicker timePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bed_reminder);
        reminderSwitch = findViewById(R.id.sw_bed_reminder);
        timePicker = findViewById(R.id.tp_bed_reminder);
        timePicker.setIs24HourView(true);

        reminderSwitch.setChecked(UserPrefs.getBoolean(this, "code.sleepsound.KEY_ALARM_STATE", false));
        // The stored time is "HH:mm", so "22:05" sets hour 22 and minute 5; when nothing was saved
        // yet, the picker keeps its default time.
        String time = UserPrefs.getString(this, "code.sleepsound.KEY_ALARM_TIME");
        if (time != null) {
            String[] parts = time.split(":");
            timePicker.setCurrentHour(Integer.parseInt(parts[0]));
            timePicker.setCurrentMinute(Integer.parseInt(parts[1]));
        }

        findViewById(R.id.btn_save_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                finish();
            }
        });
    }

    private void save() {
        int hour = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();
        boolean on = reminderSwitch.isChecked();
        UserPrefs.putBoolean(this, "code.sleepsound.KEY_ALARM_STATE", on);
        // Zero-padded with a fixed locale so the stored text always splits back into numbers: hour
        // 7 and minute 5 become "07:05".
        UserPrefs.putString(this, "code.sleepsound.KEY_ALARM_TIME",
                String.format(Locale.US, "%02d:%02d", hour, minute));

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The same request code and target give the same PendingIntent each time, so a new alarm
        // replaces the old one and cancel finds it.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0,
                new Intent(this, BedReminderReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (on) {
            Calendar next = Calendar.getInstance();
            next.set(Calendar.HOUR_OF_DAY, hour);
            next.set(Calendar.MINUTE, minute);
            next.set(Calendar.SECOND, 0);
            next.set(Calendar.MILLISECOND, 0);
            // A time already passed today, or exactly now, moves to tomorrow: at 23:00, a choice
            // of 22:30 first fires at 22:30 the next day.
            if (next.getTimeInMillis() <= System.currentTimeMillis()) next.add(Calendar.DAY_OF_MONTH, 1);
            // RTC_WAKEUP fires at wall-clock time even while the device sleeps, and then every day
            // after.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, reminder);
        } else {
            alarmManager.cancel(reminder);
        }
    }
}
