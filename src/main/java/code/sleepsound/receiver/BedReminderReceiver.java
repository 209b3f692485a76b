/*
 * Builds and posts one notification each time the alarm fires; tapping it opens the splash screen
 * of the sound part and dismisses the notification.
 */
package code.sleepsound.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.hinbook.library.R;

import code.sleepsound.activity.SleepRelaxSplashActivity;

/**
 * Fired by the daily alarm that BedReminderActivity sets: posts the bedtime notification, which
 * opens the sound relax part.
 */
public class BedReminderReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "code.sleepsound.BED_REMINDER";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating one again with the same id does not add a
        // second channel, so doing it on each alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.sleep_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The same request code and FLAG_UPDATE_CURRENT reuse one PendingIntent for every
        // reminder.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, SleepRelaxSplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_sound)
                .setContentTitle(context.getString(R.string.sleep_reminder_title))
                .setContentText(context.getString(R.string.sleep_reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true);
        // A fixed id means a new reminder replaces an unread one instead of adding a second.
        manager.notify(1701, builder.build());
    }
}
