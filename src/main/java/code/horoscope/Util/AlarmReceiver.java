package code.horoscope.Util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import code.horoscope.HosroscopeMainActivity;

import com.hinbook.library.R;

/**
 * Posts a notification that opens HosroscopeMainActivity when tapped.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * When a new receiver instance handles each broadcast, this is 0 on every call, so each
     * notification replaces the previous one.
     */
    public int notificationId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        Intent intent1 = new Intent(context, HosroscopeMainActivity.class);
        // An existing activity instance is brought to the front and the ones above it are closed,
        // instead of stacking another copy.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single PendingIntent and refreshes its
        // contents.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSound =
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/2131886122");

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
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
