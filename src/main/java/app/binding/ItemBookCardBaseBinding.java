/*
 * Abstract base binding for a book card. It keeps final references to the card's image, root
 * layout, author and title views, plus a bindable item view model; subclasses do the rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import code.viewmodel.item.ItemBookVM;
import code.widgets.textview.TextViewRegular;

public abstract class ItemBookCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextViewRegular authorView;
    @NonNull
    public final TextViewRegular titleView;

    @Bindable
    public ItemBookVM item;

    /**
     * localFieldCount goes straight to ViewDataBinding. The four views are stored as given, in the
     * order the subclass takes them from its binding array.
     */
    public ItemBookCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , LinearLayout rootLayout
            , TextViewRegular authorView
            , TextViewRegular titleView

    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.authorView = authorView;
        this.titleView = titleView;
    }
}
