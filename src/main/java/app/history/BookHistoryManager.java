package app.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.common.DateUtils;
import app.prefs.AppSettings;
import code.model.Book;

/**
 * The reading history (the LIST_BOOK_HISTORY book list): books move to its front as they are
 * read, and it keeps the most recent ones. Also draws the count badge of the hub's menu icons.
 */
public final class BookHistoryManager {
    private static final String KEY_HISTORY = "LIST_BOOK_HISTORY";
    private static final int MAX_BOOKS = 50;

    private BookHistoryManager() {
    }

    /** Drops the oldest books past the history's size. */
    public static void initialize(Context context) {
        ArrayList<Book> books = AppSettings.getBookList(KEY_HISTORY);
        for (int i = books.size() - 1; i >= MAX_BOOKS; i--) {
            AppSettings.removeFromList(books.get(i), KEY_HISTORY);
        }
    }

    /** The book, if it is in the history, moves to its front with today's date. */
    public static void addToHistory(Context context, String bookId) {
        for (Book book : AppSettings.getBookList(KEY_HISTORY)) {
            if (book.getId() != null && book.getId().equals(bookId)) {
                book.setDateHistory(DateUtils.currentTimestamp());
                AppSettings.addToList(book, KEY_HISTORY);
                return;
            }
        }
    }

    /** The icon, with the count in a red dot at its top right when it is above 0. */
    public static Drawable createBadgeIcon(Context context, int count, int iconRes) {
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        if (count <= 0) {
            return icon;
        }
        return new LayerDrawable(new Drawable[]{icon, new CountBadge(context, count)});
    }

    private static final class CountBadge extends Drawable {
        private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String label;

        CountBadge(Context context, int count) {
            label = count > 99 ? "99+" : String.valueOf(count);
            dot.setColor(Color.RED);
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            float radius = Math.min(bounds.width(), bounds.height()) / 3f;
            float cx = bounds.right - radius;
            float cy = bounds.top + radius;
            canvas.drawCircle(cx, cy, radius, dot);
            canvas.drawText(label, cx, cy - (text.descent() + text.ascent()) / 2, text);
        }

        @Override
        public void setAlpha(int alpha) {
            dot.setAlpha(alpha);
            text.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            dot.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
