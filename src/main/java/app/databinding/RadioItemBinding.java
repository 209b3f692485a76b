/*
 * Declares the binding for a single radio item layout: one image view reference and a bindable
 * FavoriteRadio, with setRadio left to a subclass that pushes the radio into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.radio.model.FavoriteRadio;

public abstract class RadioItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @Bindable
    public FavoriteRadio mRadio;

    public RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setRadio(@Nullable FavoriteRadio radio);

}
