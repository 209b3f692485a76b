package app.utils;

import android.content.Context;
import android.content.Intent;

import com.hinbook.library.R;

import java.util.Calendar;

/**
 * Small helpers of the library screens: sharing a book, and the days left of a monthly VIP
 * subscription.
 */
public final class AppUtils {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private AppUtils() {
    }

    /**
     * Days left, at now, of a subscription bought at purchaseTime that runs one calendar month;
     * 0 once it has run out.
     */
    public static int getRemainingDays(Calendar calendar, long now, long purchaseTime) {
        calendar.setTimeInMillis(purchaseTime);
        calendar.add(Calendar.MONTH, 1);
        long left = calendar.getTimeInMillis() - now;
        return left <= 0 ? 0 : (int) ((left + DAY_MILLIS - 1) / DAY_MILLIS);
    }

    /** Offers the book's name and the app's store page to another app. */
    public static void shareBook(Context context, String book) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, book + "\n" + context.getString(R.string.store_link));
        context.startActivity(Intent.createChooser(share, context.getString(R.string.app_name)));
    }
}
