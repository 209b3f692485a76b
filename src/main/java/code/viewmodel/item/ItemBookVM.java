/*
 * Exposes one Book's fields to a list row and, on click, opens the book's details and records the
 * book in the stored history list. setData swaps the book and refreshes every binding, so one
 * instance can be rebound to another row's data.
 */
package code.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import code.model.Book;
import code.view.activity.DetailsBookActivity;

import app.base2.ListenerBase;
import app.prefs.AppSettings;
import app.common.DateUtils;
import app.common.BindingAdapters;
import app.common.StringUtils;

import com.google.gson.Gson;

public class ItemBookVM extends ListenerBase {

    private Book book;

    public ItemBookVM(Context application, Object data, int layoutId) {
        super(application, layoutId);
        // data must be a Book or the cast throws ClassCastException.
        this.book = (Book) data;
    }

    public String getAuthor() {
        return book.getAuthor();
    }

    public String getDateHistory() {
        // A null or empty history date gives "" instead of being passed to formatTimestamp.
        if (!StringUtils.isEmpty(book.getDateHistory())) {
            return DateUtils.formatTimestamp(book.getDateHistory());
        } else {
            return "";
        }
    }

    public String getDescription() {
        return book.getDescription();
    }

    public String getImage() {
        return book.getImage();
    }

    public String getPublisher() {
        return book.getPublisher();
    }

    public String getTitle() {
        return book.getTitle();
    }

    public String getType() {
        return book.getType();
    }

    public void onItemClicked(View listView) {
        Bundle bundle = new Bundle();
        // The book is serialized before setDateHistory below, so the JSON passed on carries the
        // previous history date.
        bundle.putString("KEY_BOOK", new Gson().toJson(book));
        bundle.putBoolean("KEY_OPEN_LAST_CHAPTER", true);
        BindingAdapters.openActivity(self, DetailsBookActivity.class, bundle);
        book.setDateHistory(DateUtils.currentTimestamp());
        // The current timestamp is stored on the book first so the history entry saved under
        // LIST_BOOK_HISTORY carries the time of this click.
        AppSettings.addToList(book, "LIST_BOOK_HISTORY");
    }

    @Override
    public void setData(Object o) {
        this.book = (Book) o;
        notifyChange();
    }


    public boolean isSelected() {
        return true;
    }

    public String getStatus() {
        return "";
    }

    public int getBgStatus() {
        return 0;
    }
}
