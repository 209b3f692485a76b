/*
 * Posts notifications on the "notification" channel, either with a large picture fetched from a
 * URL or as plain text. Both variants wrap the caller's Intent in a PendingIntent that opens an
 * activity, use the launcher icon and the default notification sound, and dismiss themselves when
 * tapped. On Android O and later, each call creates the channel just before posting. The picture
 * variant downloads its bitmap synchronously on the calling thread through downloadBitmap.
 */
package app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.Html;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import app.ids.DrawableRes2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationHelper {

    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public final void createNotificationChannel(NotificationManager notificationManager) {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = new NotificationChannel("notification", "notification", importance);
        notificationChannel.setDescription("Notifications for download status");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationManager.createNotificationChannel(notificationChannel);
    }


    /**
     * Returns null when the URL is malformed, the connection fails or the data is not a decodable
     * image. The finally block disconnects in every case, including a successful return.
     */
    public final Bitmap downloadBitmap(String url) {

        HttpURLConnection connection = null;
        try {
            URL ur = new URL(url);
            connection = (HttpURLConnection) ur.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    public void showBigPictureNotification(String title, String content, String imageUrl, Intent resultIntent) {
        // With the fixed request code 234 and FLAG_UPDATE_CURRENT, a pending intent already held
        // for this code gets its extras replaced by resultIntent's.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 234, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml strips markup for the expanded summary, while setContentText below
        // receives the raw content string.
        bigPictureStyle.setSummaryText(Html.fromHtml(content).toString());
        // If the download fails, a null bitmap is passed through and the notification is posted
        // without a picture.
        bigPictureStyle.bigPicture(downloadBitmap(imageUrl));

        Notification notification = new NotificationCompat.Builder(context, "notification")
                .setSmallIcon(DrawableRes2.ic_launcher_quiz)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setStyle(bigPictureStyle)
                .setSmallIcon(DrawableRes2.ic_launcher_quiz)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableRes2.ic_launcher_quiz))
                .setContentText(content)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android O and above the channel has to exist before a notification is posted to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager);
        }
        // The fixed ID 234 means each new picture notification replaces the previous one instead
        // of stacking.
        notificationManager.notify(234, notification);
    }

    public void showNotification(String title, String content, Intent resultIntent) {
        // The request code and notification ID 235 differ from the picture variant's 234. Plain
        // and picture notifications therefore never replace each other, though each plain one
        // replaces the last.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 235, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context, "notification")
                .setSmallIcon(DrawableRes2.ic_launcher_quiz)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setSmallIcon(DrawableRes2.ic_launcher_quiz)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableRes2.ic_launcher_quiz))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentText(content)
                .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android O and above the channel has to exist before a notification is posted to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager);
        }
        notificationManager.notify(235, notification);
    }
}
