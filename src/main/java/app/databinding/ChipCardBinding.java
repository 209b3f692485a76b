/*
 * Base binding for a card with a Chip, a MaterialCardView and a title TextView, plus a bindable
 * FavoriteRadio model field. The subclass passes the views to the constructor in that order and
 * must implement setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChipCardBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.chip.Chip chipView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final TextView titleText;
    @Bindable
    public app.radio.model.FavoriteRadio mModel;

    public ChipCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.Chip chipView
        , com.google.android.material.card.MaterialCardView cardView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipView = chipView;
        this.cardView = cardView;
        this.titleText = titleText;
    }
    /**
     * Implemented by the subclass to store the model, mark it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable app.radio.model.FavoriteRadio model);

}
