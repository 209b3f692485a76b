/*
 * Base binding for a text card. It keeps the card view and title TextView that the subclass passes
 * in. It also has a FavoriteRadio model field, which the subclass fills in setModel and reads when
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final TextView titleText;
    @Bindable
    public app.radio.model.FavoriteRadio mModel;

    public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
    }

}
