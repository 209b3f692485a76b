/*
 * Screen model that keeps the Book it is given; its getData loads nothing.
 */
package code.viewmodel.fragment;

import android.content.Context;

import code.model.Book;

import app.base2.ScreenBase;

public class ChapterVM extends ScreenBase {

    private Book mBook;

    public ChapterVM(Context activity, Book book) {
        super(activity);
        mBook = book;
    }

    @Override
    public void getData(int page) {

    }

}
