/*
 * Exposes a chapter's title, image, time and plain-text description, plus the author of the Book
 * passed in; getData loads nothing.
 */
package code.viewmodel.fragment;

import android.content.Context;
import android.text.Html;

import code.model.Book;
import code.model.Chapter;

import app.base2.ScreenBase;

public class DetailsChapterVideoVM extends ScreenBase {

    private Chapter chapter;
    private Book book;


    public DetailsChapterVideoVM(Context activity, Chapter chapter, Book book) {
        super(activity);
        this.chapter = chapter;
        this.book = book;
    }

    public String getAuthor() {
        return book.getAuthor();
    }

    public String getDescription() {
        // The HTML in the description is parsed and reduced to plain text, so tags do not reach
        // the view.
        return Html.fromHtml(chapter.getDescription()).toString();
    }

    public String getImage() {
        return chapter.getImage();
    }

    public String getTime() {
        return chapter.getTime();
    }


    public String getTitle() {
        return chapter.getTitle();
    }

    @Override
    public void getData(int page) {

    }
}
