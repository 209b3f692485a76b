/*
 * Binds a Chapter to a row, showing its HTML description and one-based bookmark page, and on click
 * opens OpenChapterActivity with KEY_IS_DOWNLOAD false. Author, publisher and status are fixed
 * empty values and isSelected is always true.
 */
package code.viewmodel.item;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import code.model.Chapter;
import code.view.activity.OpenChapterActivity;

import app.base2.ListenerBase;
import app.common.BindingAdapters;

public class ItemChapterBookmarkVM extends ListenerBase {

    private Chapter chapter;

    public ItemChapterBookmarkVM(Context application, Object data, int layoutId) {
        super(application, layoutId);
        this.chapter = (Chapter) data;
    }

    public String getAuthor() {
        return "";
    }

    public Object getDescription() {
        // From Android N on, the description is parsed as HTML into a Spanned, keeping CSS colors;
        // older versions get the raw string, which is why the return type is Object.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(chapter.getDescription(), Html.FROM_HTML_OPTION_USE_CSS_COLORS);
        } else {
            return chapter.getDescription();
        }
    }

    public String getImage() {
        return chapter.getImage();
    }

    public String getPageCurrent() {
        // The stored bookmark page is zero-based: a pageBookmark of 4 shows as Page current: 5.
        return "Page current: " + (chapter.getPageBookmark() + 1);
    }

    public String getPublisher() {
        return "";
    }

    public String getTitle() {
        return chapter.getTitle();
    }

    public int getBgStatus() {
        return 0;
    }

    public String getStatus() {
        return "";
    }

    public String getType() {
        return chapter.getType();
    }

    public boolean isSelected() {
        return true;
    }

    public void onItemClicked(View listView) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CHAPTER", chapter);
        bundle.putBoolean("KEY_IS_DOWNLOAD", false);
        BindingAdapters.openActivity(self, OpenChapterActivity.class, bundle);
    }

    @Override
    public void setData(Object o) {
        this.chapter = (Chapter) o;
        notifyChange();
    }
}
