/*
 * Runs as a started foreground service that compresses a local video, uploads the result to Parse
 * and attaches it to an existing post. Each start reads path, name, post id and quality from the
 * intent, posts a foreground notification, compresses into a timestamped file in the public
 * Downloads folder and broadcasts compression progress. On success the compressed bytes become a
 * ParseFile that is saved first and then set on the post, which is saved in turn. Each end of a
 * compression, success or failure, pushes a status message to the current user and calls
 * stopUploadService. pendingUploads is shared across starts, so the service stops only after its
 * last running upload ends.
 */
package vedic.socialbuzz.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.res2.SocialHelper;
import app.res2.DrawableIds;
import app.shared.media.VideoCompressor;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import vedic.socialbuzz.ui.SocialDashboard;

public class UploadVideoService extends Service {

    /**
     * Count of compressions started but not yet ended, raised before each compression and lowered
     * in stopUploadService; it is atomic so increments and decrements from different callbacks
     * stay consistent.
     */
    private final AtomicInteger pendingUploads = new AtomicInteger();

    /**
     * Static entry point that the anonymous callbacks use with the service instance they pass in;
     * it only delegates to sendUploadStatus.
     */
    public static void reportStatus(UploadVideoService uploadVideoService, String statusMessage) {
        uploadVideoService.sendUploadStatus(statusMessage);
    }

    public final void sendUploadStatus(String statusMessage) {

        // Sends the message as a push notification aimed at the logged-in user, so the status
        // reaches them even with no screen open; the current user is read at send time, not when
        // the upload began.
        SocialHelper.sendPushNotification(statusMessage, ParseUser.getCurrentUser(), UploadVideoService.this, SocialHelper.groupFollowPushType);
    }

    /**
     * Reads the whole file into memory and returns it as one array; a missing or unreadable file
     * throws, and the onSuccess callers catch that and report it as a failed upload.
     */
    public static byte[] readFileBytes(String filename) throws Exception {

        Log.e("<><><><><>", filename);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // try-with-resources closes the stream even when a read throws.
        try (FileInputStream fis = new FileInputStream(new File(filename))) {

            byte[] buf = new byte[1024];
            // read returns -1 at end of file, and only the readNum bytes actually filled are
            // copied, since the last chunk is usually short: a 2500-byte file reads 1024, 1024,
            // then 452.
            for (int readNum = fis.read(buf); readNum != -1; readNum = fis.read(buf)) {
                bos.write(buf, 0, readNum);
            }
        }

        return bos.toByteArray();
    }

    /**
     * Returning null means the service cannot be bound and works only through start requests.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //get the video data
        String videoPath = intent.getStringExtra("VideoFilePath");
        // videoFileName becomes the name of the uploaded ParseFile, while the compressed copy on
        // disk gets its own timestamped name.
        String videoFileName = intent.getStringExtra("VideoFileName");
        // postId names an existing post that receives the video fields once both saves succeed.
        String postId = intent.getStringExtra("ObjectId");
        // videoQuality selects the compression branch below; only HIGH, MEDIUM and LOW start a
        // compression.
        String videoQuality = intent.getStringExtra("VideoQuality");

        // On API 26+ the channel has to exist before the notification below is posted, because the
        // builder refers to the same UploadVideo channel id.
        createUploadNotificationChannel();

        Intent dashboardIntent = new Intent(this, SocialDashboard.class);

        // Tapping the notification opens SocialDashboard; Android 12 and later require every
        // PendingIntent to declare its mutability, hence FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, dashboardIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(this, "UploadVideo")
                .setContentTitle("Uploading Video")
                .setContentText("Video upload is in progress, refresh page to see the post.")
                .setSmallIcon(DrawableIds.logo_social)
                .setContentIntent(pendingIntent).build();

        // Promoting the service to the foreground makes the system much less likely to kill it
        // during a long compression; every start reuses notification id 1, so concurrent uploads
        // share one notification.
        startForeground(1, notification);

        //Create new video file and path
        String newVideoFileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
        // The output name is VID_ followed by the yyyyMMdd_HHmmss timestamp and .mp4, placed in
        // the public Downloads directory.
        String videoDestinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + newVideoFileName;

        //Compress the video according to quality
        switch (videoQuality){

            // The three branches differ only in which VideoCompressor method they call; callback
            // handling is identical, so a change to one branch has to be repeated in the other
            // two.
            case "HIGH":
                // Counted before compression starts, so every later stopUploadService decrement
                // from this branch has a matching increment.
                pendingUploads.incrementAndGet();
                VideoCompressor.compressHigh(videoPath, videoDestinationPath, new VideoCompressor.CompressionCallback() {
                    @Override
                    public void onStart() {
                        //Nothing to do
                    }

                    @Override
                    public void onSuccess() {

                        // Listeners of the video.compressing.quality action get PROGRESS as a
                        // numeric string during compression, then DONE here or Failed in onFail.
                        Intent progressIntent = new Intent();
                        progressIntent.setAction("video.compressing.quality");
                        progressIntent.putExtra("PROGRESS", "DONE");
                        sendBroadcast(progressIntent);

                        //after compression
                        ParseObject postObject = ParseObject.createWithoutData(SocialHelper.buzzClassName, postId);

                        //Update post object with files
                        try {

                            // The compressed file is read fully into memory and wrapped under the
                            // name from the intent; a read error jumps straight to the catch
                            // below.
                            ParseFile videoFile = new ParseFile(videoFileName, readFileBytes(videoDestinationPath));

                            // Saving the file before touching the post means a failed file upload
                            // leaves the post unchanged.
                            videoFile.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {

                                    if (e == null) {

                                        // These four fields are set only after the file save
                                        // succeeded: the video itself, its type, the media flag,
                                        // and a cleared draft flag.
                                        postObject.put(SocialHelper.videoKey, videoFile);
                                        postObject.put(SocialHelper.fileTypeKey, "VIDEO");
                                        postObject.put(SocialHelper.hasMediaKey, true);
                                        postObject.put(SocialHelper.draftFlagKey, false);

                                        // createWithoutData gives a reference to the post by id
                                        // without fetching it, so this save writes only the fields
                                        // put above.
                                        postObject.saveInBackground(new SaveCallback() {
                                            @Override
                                            public void done(ParseException e) {
                                                // Both outcomes end in stopUploadService, so the
                                                // pending count drops exactly once per compression.
                                                if (e == null) {
                                                    reportStatus(UploadVideoService.this,"Your uploaded video is ready now!");
                                                    stopUploadService();
                                                } else {
                                                    reportStatus(UploadVideoService.this,e.getMessage());
                                                    stopUploadService();
                                                }
                                            }
                                        });

                                    } else {
                                        // When the file save fails, the error text is pushed to
                                        // the user and the post is left as it was.
                                        reportStatus(UploadVideoService.this,e.getMessage());
                                        stopUploadService();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Catches a failed read of the compressed file, or any other exception
                            // raised before the file save starts.
                            reportStatus(UploadVideoService.this,e.getMessage());
                            stopUploadService();
                        }
                    }

                    @Override
                    public void onProgress(float compressionPercentage) {
                        Intent progressIntent = new Intent();
                        progressIntent.setAction("video.compressing.quality");
                        // The float is sent in its string form, for example 42.5f becomes 42.5.
                        progressIntent.putExtra("PROGRESS", compressionPercentage + "");
                        sendBroadcast(progressIntent);
                    }

                    @Override
                    public void onFail() {
                        Intent progressIntent = new Intent();
                        progressIntent.setAction("video.compressing.quality");
                        progressIntent.putExtra("PROGRESS", "Failed");
                        sendBroadcast(progressIntent);

                        // On compression failure no upload is attempted; the user gets a fixed
                        // message and the count is lowered.
                        reportStatus(UploadVideoService.this,"Video compression failed!");
                        stopUploadService();
                    }
                });
                break;

            // Mirrors the HIGH branch but calls compressMedium.
            case "MEDIUM":
                pendingUploads.incrementAndGet();
                VideoCompressor.compressMedium(videoPath, videoDestinationPath, new VideoCompressor.CompressionCallback() {
                    @Override
                    public void onStart() {
                        //Nothing to do
                    }

                    @Override
                    public void onSuccess() {

                        Intent progressIntent = new Intent();
                        progressIntent.setAction("video.compressing.quality");
                        progressIntent.putExtra("PROGRESS", "DONE");
                        sendBroadcast(progressIntent);

                        //after compression
                        ParseObject postObject = ParseObject.createWithoutData(SocialHelper.buzzClassName, postId);

                        //Update post object with files
                        try {

                            ParseFile videoFile = new ParseFile(videoFileName, readFileBytes(videoDestinationPath));

                            videoFile.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {

                                    if (e == null) {

                                        postObject.put(SocialHelper.videoKey, videoFile);
                                        postObject.put(SocialHelper.fileTypeKey, "VIDEO");
                                        postObject.put(SocialHelper.hasMediaKey, true);
                                        postObject.put(SocialHelper.draftFlagKey, false);

                                        postObject.saveInBackground(new SaveCallback() {
                                            @Override
                                            public void done(ParseException e) {
                                                if (e == null) {
                                                    reportStatus(UploadVideoService.this,"Your uploaded video is ready now!");
                                                    stopUploadService();
                                                } else {
                                                    reportStatus(UploadVideoService.this,e.getMessage());
                                                    stopUploadService();
                                                }
                                            }
                                        });

                                    } else {
                                        reportStatus(UploadVideoService.this,e.getMessage());
                                        stopUploadService();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            reportStatus(UploadVideoService.this,e.getMessage());
                            stopUploadService();
                        }
                    }

                    @Override
                    public void onProgress(float compressionPercentage) {
                        Intent progressIntent = new Intent();
                        progressIntent.setAction("video.compressing.quality");
                        progressIntent.putExtra("PROGRESS", compressionPercentage + "");
                        sendBroadcast(progressIntent);
                    }

                    @Override
                    public void onFail() {
                        Intent progressIntent = new Intent();
                        progressIntent.setAction("video.compressing.quality");
                        progressIntent.putExtra("PROGRESS", "Failed");
                        sendBroadcast(progressIntent);

                        reportStatus(UploadVideoService.this,"Video compression failed!");
                        stopUploadService();
                    }
                });
                break;

            // Mirrors the HIGH branch but calls compressLow.
            case "LOW":
                pendingUploads.incrementAndGet();
                VideoCompressor.compressLow(videoPath, videoDestinationPath, new VideoCompressor.CompressionCallback() {
                    @Override
                    public void onStart() {
                        //Nothing to do
                    }

                    @Override
                    public void onSuccess() {

                        Intent progressIntent = new Intent();
                        progressIntent.setAction("video.compressing.quality");
                        progressIntent.putExtra("PROGRESS", "DONE");
                        sendBroadcast(progressIntent);

                        //after compression
                        ParseObject postObject = ParseObject.createWithoutData(SocialHelper.buzzClassName, postId);

                        //Update post object with files
                        try {

                            ParseFile videoFile = new ParseFile(videoFileName, readFileBytes(videoDestinationPath));

                            videoFile.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {

                                    if (e == null) {

                                        postObject.put(SocialHelper.videoKey, videoFile);
                                        postObject.put(SocialHelper.fileTypeKey, "VIDEO");
                                        postObject.put(SocialHelper.hasMediaKey, true);
                                        postObject.put(SocialHelper.draftFlagKey, false);

                                        postObject.saveInBackground(new SaveCallback() {
                                            @Override
                                            public void done(ParseException e) {
                                                if (e == null) {
                                                    reportStatus(UploadVideoService.this,"Your uploaded video is ready now!");
                                                    stopUploadService();
                                                } else {
                                                    reportStatus(UploadVideoService.this,e.getMessage());
                                                    stopUploadService();
                                                }
                                            }
                                        });

                                    } else {
                                        reportStatus(UploadVideoService.this,e.getMessage());
                                        stopUploadService();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            reportStatus(UploadVideoService.this,e.getMessage());
                            stopUploadService();
                        }
                    }

                    @Override
                    public void onProgress(float compressionPercentage) {
                        Intent progressIntent = new Intent();
                        progressIntent.setAction("video.compressing.quality");
                        progressIntent.putExtra("PROGRESS", compressionPercentage + "");
                        sendBroadcast(progressIntent);
                    }

                    @Override
                    public void onFail() {
                        Intent progressIntent = new Intent();
                        progressIntent.setAction("video.compressing.quality");
                        progressIntent.putExtra("PROGRESS", "Failed");
                        sendBroadcast(progressIntent);

                        reportStatus(UploadVideoService.this,"Video compression failed!");
                        stopUploadService();
                    }
                });
                break;
        }

        // START_NOT_STICKY means the system does not restart the service if its process is killed,
        // so an interrupted upload is not retried.
        return START_NOT_STICKY;
    }

    /**
     * Creating a channel whose id already exists leaves the user's settings for it in place, which
     * lets this run on every start; below API 26 there are no channels, so nothing is done.
     */
    public final void createUploadNotificationChannel() {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("UploadVideo", "Uploading Video...", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Once no upload is pending, an explicit intent for this class stops the running instance, and
     * with it the foreground notification.
     */
    public void stopUploadService(){
        // Each ended compression calls this once, and the service stops only when the count
        // reaches zero: two starts raise it to 2, the first end leaves 1 and returns, and the
        // second reaches 0 and stops.
        if (pendingUploads.decrementAndGet() > 0) {
            return;
        }
        Intent serviceIntent = new Intent(UploadVideoService.this, UploadVideoService.class);
        stopService(serviceIntent);
    }
}
