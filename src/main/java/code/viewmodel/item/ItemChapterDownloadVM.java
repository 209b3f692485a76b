/*
 * Binds a Chapter to a row like ItemChapterBookmarkVM but shows the description as plain text, and
 * on click opens OpenChapterActivity with KEY_IS_DOWNLOAD true. Author, publisher and status are
 * fixed empty values and isSelected is always true.
 */
package code.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import code.model.Chapter;
import code.view.activity.OpenChapterActivity;

import app.base2.ListenerBase;
import app.common.BindingAdapters;

public class ItemChapterDownloadVM extends ListenerBase {

    private Chapter chapter;

    public ItemChapterDownloadVM(Context application, Object data, int layoutId) {
        super(application, layoutId);
        this.chapter = (Chapter) data;
    }

    public String getAuthor() {
        return "";
    }

    public String getDescription() {
        return chapter.getDescription();
    }

    public String getImage() {
        return chapter.getImage();
    }

    public String getPageCurrent() {
        // pageBookmark is zero-based, so 0 shows as Page current: 1.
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
        Log.e("download", "onItemClicked");
        Bundle bundle = new Bundle();
        // The chapter goes in as a Parcelable, so Chapter must implement Parcelable; the true flag
        // is the only bundle difference from the bookmark row.
        bundle.putParcelable("KEY_CHAPTER", chapter);
        bundle.putBoolean("KEY_IS_DOWNLOAD", true);
        BindingAdapters.openActivity(self, OpenChapterActivity.class, bundle);
    }

    @Override
    public void setData(Object o) {
        this.chapter = (Chapter) o;
        notifyChange();
    }
}
