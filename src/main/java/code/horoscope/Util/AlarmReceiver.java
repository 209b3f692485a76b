/*
 * Posts a notification each time the broadcast arrives; tapping it opens the main activity and
 * dismisses it. On Android 8 and later the channel, with its custom sound, is registered before
 * posting. Creating a channel that already exists does not duplicate it.
 */
package code.horoscope.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import code.horoscope.HosroscopeMainActivity;

import com.hinbook.library.R;

public class AlarmReceiver extends BroadcastReceiver {

    public static final String CHANNEL_ID = "horoscope_daily";

    /**
     * Starts at 0 and rises after each post, so notifications posted by the same receiver instance
     * get distinct ids and do not replace one another.
     */
    public int notificationId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        Intent openAppIntent = new Intent(context, HosroscopeMainActivity.class);
        // If the main activity is already in the task, the activities above it are closed and it
        // is brought forward.
        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose contents are refreshed; FLAG_IMMUTABLE is required when targeting Android 12 and
        // later.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri notificationSound =
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.notification);

        // Since Android 8 a notification is shown only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notificationTitle), NotificationManager.IMPORTANCE_DEFAULT);
            // From Android 8 the channel's sound is the one played; the builder's setSound below
            // only takes effect on older versions.
            channel.setSound(notificationSound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.launcher_vedic_main)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.mipmap.launcher_vedic_main))
                        .setContentTitle(context.getResources().getString(R.string.notificationTitle))
                        .setContentText(context.getResources().getString(R.string.notificationMessage))
                        .setSound(notificationSound)
                        .setAutoCancel(true)
                        .setWhen(when)
                        .setContentIntent(pendingNotificationIntent);

        notificationManager.notify(notificationId, builder.build());
        notificationId += 1;

    }
}
