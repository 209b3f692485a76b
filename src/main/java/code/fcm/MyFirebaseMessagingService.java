/*
 * Firebase messaging service that turns data messages into a system notification and sends
 * refreshed push tokens to the app's server. onMessageReceived logs the payload and calls
 * sendNotification when the data map is non-empty. sendNotification creates the channel on Android
 * O and later, then posts a notification built from the "message" and "content" keys that opens
 * MainActivity. onNewToken passes each new token to sendTokenToServer, which registers it through
 * BookApi and only logs the outcome.
 */
package code.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import code.view.activity.MainActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hinbook.library.R;

import app.api.BookApi;
import app.net.ApiRequest;
import app.net.ApiResponse;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            Log.e("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

        }

        if (remoteMessage.getNotification() != null) {
            Log.e("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // Only data messages are the hub's: a notification-only message (empty data map) is shown
        // by the quotes' MyFirebaseMessaging, the service that the manifest registers.
        if (!remoteMessage.getData().isEmpty()) {
            sendNotification(remoteMessage.getData());
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createPlaybackChannel() {
        // Runs before every notification. Creating a channel that already exists does not raise
        // its importance, so these notifications stay low importance.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // This id must match the one given to NotificationCompat.Builder below. Otherwise, on
        // Android O and later, the notification targets a channel that does not exist.
        NotificationChannel channel = new NotificationChannel("NOTIFICATION_CHANNEL_ID",
                "Media playback", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("Media playback controls");
        channel.setShowBadge(false);
        notificationManager.createNotificationChannel(channel);
    }

    public final void sendNotification(Map<String, String> data) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createPlaybackChannel();
        }


        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity at the top of its task,
        // delivering the intent through onNewIntent instead of starting a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // data.get returns null for a missing key, which leaves that text unset. "content" fills
        // both the content text and the subtext.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "NOTIFICATION_CHANNEL_ID")
                .setSmallIcon(R.mipmap.launcher_vedic_main)
                .setContentTitle(data.get("message"))
                .setContentText(data.get("content"))
                .setSubText(data.get("content"))
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Fixed id 0 means each new notification replaces the previous one rather than stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    public final void sendTokenToServer(String refreshedToken) {
        // Both callbacks only log, so a failed registration is neither retried nor stored here.
        BookApi.registerPushId(refreshedToken, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Log.e("sendTokenToServer", "completed");
            }

            @Override
            public void onError(String message) {
                Log.e("sendTokenToServer", "error:" + message);

            }
        });

    }

    @Override
    public void onNewToken(@NonNull String token) {
        //forward to server
        super.onNewToken(token);
        sendTokenToServer(token);
    }
}
