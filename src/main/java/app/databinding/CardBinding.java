/*
 * Base binding for a card layout: it holds one MaterialCardView and a FavoriteRadio model field
 * that is marked bindable. Subclasses must implement setModel to accept a new model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @Bindable
    public app.radio.model.FavoriteRadio mModel;

    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
    /**
     * The model may be null; the subclass decides how it is stored and when the views are
     * refreshed.
     */
    public abstract void setModel(@Nullable app.radio.model.FavoriteRadio model);

}
