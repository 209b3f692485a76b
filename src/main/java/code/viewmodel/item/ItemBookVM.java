package code.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import code.model.Book;
import code.view.activity.DetailsBookActivity;

import common.core.vm.BaseItemViewModel;
import common.storage.PrefManager;
import app.common.DateUtils;
import common.util.IntentUtils;
import app.common.StringUtils;

import vendor.json.core.JsonConverter;

/**
 * Row binding for a Book. The data argument must be a Book or the cast throws ClassCastException.
 */
public class ItemBookVM extends BaseItemViewModel {

    private Book book;

    public ItemBookVM(Context application, Object data, int layoutId) {
        super(application, layoutId);
        this.book = (Book) data;
    }

    public String getAuthor() {
        return book.getAuthor();
    }

    public String getDateHistory() {
        // A null or empty history date gives "" instead of being passed to formatDate.
        if (!StringUtils.isEmpty(book.getDateHistory())) {
            return DateUtils.formatDate(book.getDateHistory());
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
        // The book is serialized here, before its history date is changed below. The opened screen
        // therefore receives the previous date.
        bundle.putString("KEY_BOOK", new JsonConverter().toJson(book));
        bundle.putBoolean("KEY_OPEN_LAST_CHAPTER", true);
        IntentUtils.startActivity(self, DetailsBookActivity.class, bundle);
        // Every click stamps the current date and records the book under LIST_BOOK_HISTORY.
        book.setDateHistory(DateUtils.getCurrentDate());
        PrefManager.addToList(book, "LIST_BOOK_HISTORY");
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
