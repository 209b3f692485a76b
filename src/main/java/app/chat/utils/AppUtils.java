package app.chat.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.chat.data.UnreadCounter;

import com.hinbook.library.R;
import com.parse.Parse;
import com.parse.ParseUser;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * The chat screens' helper: one progress dialog at a time, message dialogs, letter avatars and the
 * chat's local state around login and logout.
 */
public class AppUtils {

    private static final int[] AVATAR_COLORS = {
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC, 0xFFA1887F, 0xFF90A4AE};

    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static ProgressDialog progressDialog;

    protected AppUtils() {
    }

    /**
     * Drops a progress dialog left over from a previous screen.
     */
    public static void prepare() {
        hideProgress();
    }

    /**
     * Remembers the screen in front, where a message dialog goes when no screen is given.
     */
    public static void setup(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static void showProgress(Activity activity, String message, boolean cancelable) {
        hideProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            Activity owner = progressDialog.getOwnerActivity();
            if (progressDialog.isShowing() && (owner == null || !owner.isFinishing())) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public static void showMessageDialog(Activity activity, String message) {
        if (activity == null) activity = currentActivity.get();
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * A round avatar with the first letter of the username, its colour picked from the username so
     * the same user always gets the same colour.
     */
    public static Drawable avatarDrawable(String username) {
        String name = username == null ? "" : username.trim();
        String letter = TextUtils.isEmpty(name) ? "?" : name.substring(0, 1).toUpperCase(Locale.getDefault());
        int size = 96;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(AVATAR_COLORS[Math.abs(name.hashCode() % AVATAR_COLORS.length)]);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(size / 2f);
        text.setTextAlign(Paint.Align.CENTER);
        float baseline = size / 2f - (text.descent() + text.ascent()) / 2f;
        canvas.drawText(letter, size / 2f, baseline, text);
        return new BitmapDrawable(Parse.getApplicationContext().getResources(), bitmap);
    }

    /**
     * A new sign-in starts with no unread count of a previous account.
     */
    public static void onLoginSuccess(ParseUser user) {
        UnreadCounter.setCount(0);
    }

    /**
     * After logout: forgets the unread count and any dialog of the signed-out user.
     */
    public static void clearData() {
        UnreadCounter.setCount(0);
        hideProgress();
        currentActivity = new WeakReference<>(null);
    }

    /**
     * Back from a sign-in screen never leaves the app: a screen that is the task's root reopens the
     * app's start screen before it closes.
     */
    public static void handleBackPressed(Activity activity) {
        if (activity.isTaskRoot()) {
            Intent start = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (start != null) {
                activity.startActivity(start);
            }
        }
        activity.finish();
    }
}
