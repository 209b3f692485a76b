package app.quiz.ids.service;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.ids.SoundIds;
import app.service.PrefsHelper;

/**
 * The quiz screens' shared helpers: network check, click/right/wrong sounds, vibration, the
 * level picked on the level screen, and the feedback of the settings menu item.
 */
public class AppUtils {

    /**
     * The 1-based level that PlayActivity plays.
     */
    public static int selectedLevel = 1;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void playClickSound(Context context) {
        playSound(context, SoundIds.click2);
    }

    public static void playRightSound(Context context) {
        playSound(context, SoundIds.right);
    }

    public static void playWrongSound(Context context) {
        playSound(context, SoundIds.wrong);
    }

    /**
     * Plays a raw sound once and releases the player when it ends.
     */
    private static void playSound(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /**
     * The click feedback (sound and vibration, each as set in the preferences) given when the
     * settings menu item is chosen; the caller opens the settings screen.
     */
    public static void onSettingsSelected(Activity activity) {
        if (PrefsHelper.isSoundEnabled(activity)) {
            playClickSound(activity);
        }
        if (PrefsHelper.isVibrationEnabled(activity)) {
            vibrate(activity, 100L);
        }
    }

    /**
     * The level screen reports its resumes; the quiz keeps no state of them.
     */
    public static void onActivityResumed(Activity activity) {
    }
}
