/*
 * The schedule lives in a private preferences file: the first call only stores a prompt time
 * hoursDelayFirstCall hours ahead and shows nothing, and the first call at or after that time
 * pushes it hoursBetweenCalls hours ahead before showing. With 24 and 72, a call 24 or more hours
 * after the first shows the dialog, and the next can come three days later.
 */
package rating.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in (stubs/) for the SmartRate rating dialog: asks for stars at most once every
 * hoursBetweenCalls hours (and never again once the user says so); a rating of openStoreFrom stars
 * or more leads to the app's store page, and every rating reaches the callback.
 */
public final class RateDialog {
    private static final String PREFS = "rate_dialog";
    private static final String KEY_NEXT = "next_prompt_at";
    private static final String KEY_NEVER = "never_ask";
    private static final long HOUR_MILLIS = 60L * 60 * 1000;

    public interface RateCallback {
        void onRated(int selectedStar);
    }

    private RateDialog() {
    }

    public static void show(Activity activity, String title, String message, String continueText,
            String storeMessage, String storeLinkText, String laterText, String neverText, String cancelText,
            String thanksText, int color, int openStoreFrom, int hoursBetweenCalls, int hoursDelayFirstCall,
            RateCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (prefs.getBoolean(KEY_NEVER, false)) {
            return;
        }
        if (!prefs.contains(KEY_NEXT)) {
            prefs.edit().putLong(KEY_NEXT, now + hoursDelayFirstCall * HOUR_MILLIS).apply();
            return;
        }
        if (now < prefs.getLong(KEY_NEXT, 0)) {
            return;
        }
        prefs.edit().putLong(KEY_NEXT, now + hoursBetweenCalls * HOUR_MILLIS).apply();

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(message);
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        content.addView(text);
        content.addView(stars);

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(continueText, (dialog, which) -> {
                    int rating = (int) stars.getRating();
                    callback.onRated(rating);
                    if (rating >= openStoreFrom) {
                        showStorePrompt(activity, title, storeMessage, storeLinkText, cancelText);
                    } else {
                        new AlertDialog.Builder(activity).setMessage(thanksText).setPositiveButton(android.R.string.ok, null).show();
                    }
                })
                .setNeutralButton(laterText, null)
                .setNegativeButton(neverText, (dialog, which) -> prefs.edit().putBoolean(KEY_NEVER, true).apply())
                .show();
    }

    private static void showStorePrompt(Activity activity, String title, String storeMessage, String storeLinkText,
            String cancelText) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(storeMessage)
                .setPositiveButton(storeLinkText, (dialog, which) -> {
                    Uri page = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
                    } catch (ActivityNotFoundException ignored) {
                        // no app can show the store page
                    }
                })
                .setNegativeButton(cancelText, null)
                .show();
    }
}
