/*
 * Abstract holder for a book item binding. A subclass passes in the cover image, three relative
 * layouts, and the title and subtitle text views. The constructor stores them in final fields
 * alongside the bindable ItemBookVM. No binding logic runs in this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import code.viewmodel.item.ItemBookVM;
import code.widgets.textview.TextViewBold;
import code.widgets.textview.TextViewRegular;

public abstract class ItemBookBinding extends ViewDataBinding {
    @Bindable
    public ItemBookVM mItemVm;

    public ItemBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imvCover, RelativeLayout layoutFirst, RelativeLayout layoutSecond, RelativeLayout layoutThird
        , TextViewRegular tvSubTitle, TextViewBold tvTitle) {
        // ViewDataBinding gets the root view and the count of observed fields before the view
        // references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imvCover = imvCover;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final ImageView imvCover;
    @NonNull
    public final RelativeLayout layoutFirst;
    @NonNull
    public final RelativeLayout layoutSecond;
    @NonNull
    public final RelativeLayout layoutThird;
    @NonNull
    public final TextViewRegular tvSubTitle;
    @NonNull
    public final TextViewBold tvTitle;
}
