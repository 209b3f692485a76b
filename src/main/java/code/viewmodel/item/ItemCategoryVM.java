/*
 * Binds one Category to a row and, on click, opens ListBookActivity with that category's id and
 * name in the bundle. It can be built from a Category directly or from a list item Object with a
 * layout id, which is cast to Category.
 */
package code.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import code.model.Category;
import code.view.activity.ListBookActivity;

import com.hinbook.library.R;

import app.base2.ListenerBase;
import app.common.BindingAdapters;

public class ItemCategoryVM extends ListenerBase {

    private Category category;

    public ItemCategoryVM(Context application, Category category) {
        super(application);
        this.category = category;
    }

    public ItemCategoryVM(Context application, Object obj, int layoutId) {
        super(application, layoutId);
        this.category = (Category) obj;
    }

    public int[] getBackgroundRandom() {
        // Returns the whole androidcolors integer array, read from resources each time it is
        // called.
        return self.getResources().getIntArray(R.array.androidcolors);
    }

    public String getDescription() {
        return category.getDescription();
    }

    public String getImage() {
        return category.getImage();
    }

    public int getBackground() {
        return R.drawable.placeholder;
    }

    public String getName() {
        return category.getName();
    }

    public void onItemClicked(View listView) {
        Bundle bundle = new Bundle();
        bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 2);
        bundle.putString("KEY_CATEGORY", category.getId());
        // The category name is also passed on as the title for the opened screen.
        bundle.putString("KEY_TITLE_TOOLBAR", category.getName());
        BindingAdapters.openActivity(self, ListBookActivity.class, bundle);
    }

    @Override
    public void setData(Object obj) {

    }
}
