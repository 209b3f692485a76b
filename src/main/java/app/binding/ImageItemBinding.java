/*
 * Base for an item row binding. It holds the row layout and image view passed in by a subclass,
 * plus the bindable ActorItem that the subclass's setItemVm stores and getItemVm returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.item.ActorItem;

public abstract class ImageItemBinding extends ViewDataBinding {
    @Bindable
    public ActorItem mItemVm;

    /**
     * The subclass passes views it already located; ViewDataBinding is initialized with the root
     * and the observed-field count before they are stored.
     */
    public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemImage, LinearLayout itemRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.itemRow = itemRow;
    }
    public abstract void setItemVm(@Nullable ActorItem vm);

    @Nullable
    public ActorItem getItemVm() {
        return mItemVm;
    }
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final LinearLayout itemRow;
}
