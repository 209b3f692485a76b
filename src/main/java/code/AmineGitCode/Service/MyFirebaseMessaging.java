/*
 * Each incoming push message first goes through the superclass handler. Only then, if it also
 * carries a notification payload, is a system notification built and posted. Tapping that
 * notification opens QuotesMainActivity.
 */
package code.AmineGitCode.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import code.AmineGitCode.QuotesMainActivity;
import code.fcm.MyFirebaseMessagingService;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.hinbook.library.R;

/**
 * The app's one push service: the hub's messages (data) through MyFirebaseMessagingService, and the
 * quotes' (a notification) shown here.
 */
public class MyFirebaseMessaging extends MyFirebaseMessagingService {
    public FirebaseFirestore firestore;

    /**
     * Fetches the default Firestore instance once per service object, when the system constructs
     * it.
     */
    public MyFirebaseMessaging() {
        firestore = FirebaseFirestore.getInstance();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Runs for every message, so the superclass's handling happens whether or not a
        // notification payload is present.
        super.onMessageReceived(remoteMessage);
        // showNotification dereferences getNotification() without its own null check, so this test
        // is what keeps it from a NullPointerException on data-only messages.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage);
        }
    }

    public final void showNotification(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Intent intent = new Intent(this, QuotesMainActivity.class);
        // CLEAR_TOP reuses an existing QuotesMainActivity in the task, closing any activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. FLAG_ONE_SHOT
        // lets the intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8 and later, the notification appears only if a channel with the id
        // "NOTIFICATION_CHANNEL_ID" has been registered.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "NOTIFICATION_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_notification_quote)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(defaultSound)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND)
                .setAutoCancel(true);


        NotificationManager notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the one already shown instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }


}
