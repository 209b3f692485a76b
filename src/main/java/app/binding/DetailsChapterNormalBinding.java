/*
 * Abstract holder for the normal chapter screen. It keeps the ViewPager found in the layout and a
 * bindable DetailsChapterNormalVM, whose setter a subclass must supply.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import code.viewmodel.fragment.DetailsChapterNormalVM;

public abstract class DetailsChapterNormalBinding extends ViewDataBinding {
    @Bindable
    public DetailsChapterNormalVM viewModel;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass decides whether setting the view model also registers an observer and requests
     * a rebind.
     */
    public abstract void setViewModel(@Nullable DetailsChapterNormalVM detailsChapterNormalVM);

    public DetailsChapterNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
