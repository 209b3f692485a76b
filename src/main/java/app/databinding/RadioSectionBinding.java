/*
 * Declares the binding for a radio section layout: a title, a horizontal item list and an image,
 * plus a bindable RadioSection. The subclass implements setRadioSection to store the section and
 * rebind the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.radio.model.RadioSection;

public abstract class RadioSectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    /**
     * Stays null until setRadioSection assigns it.
     */
    @Bindable
    public RadioSection mRadioSection;

    public RadioSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, RecyclerView recyclerView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

    public abstract void setRadioSection(@Nullable RadioSection radioSection);
}
