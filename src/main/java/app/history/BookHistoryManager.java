package app.history;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import app.common.DateUtils;
import app.prefs.AppSettings;
import app.util.AppUtils;
import code.model.Book;

/**
 * The reading history (the LIST_BOOK_HISTORY book list): books move to its front as they are
 * read, and it keeps the most recent ones. Also gives the count badge of the hub's menu icons.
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
    public static Drawable createBadgeIcon(Activity activity, int count, int iconRes) {
        return AppUtils.buildCounterDrawable(count, iconRes, activity);
    }
}
