/*
 * Declares the shared shape of list-item bindings: a bindable FavoriteRadio held in mItem and an
 * abstract setItem, which SimpleTextBinding implements by storing the radio and scheduling a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.radio.model.FavoriteRadio;

public abstract class BaseItemBinding extends ViewDataBinding {
    @Bindable
    public FavoriteRadio mItem;

    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount );
    }
    public abstract void setItem(@Nullable FavoriteRadio Item);
}
