/*
 * Abstract holder for a chapter list row. It keeps the image view and title view found in the
 * inflated layout, plus a bindable ChapterItem that a subclass writes into those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.item.ChapterItem;

import code.widgets.textview.TextViewRegular;

public abstract class ChapterItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @Bindable
    public ChapterItem item;
    @NonNull
    public final TextViewRegular titleView;

    /**
     * The local field count goes straight to ViewDataBinding, which uses it to size its observer
     * slots.
     */
    public ChapterItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextViewRegular titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
