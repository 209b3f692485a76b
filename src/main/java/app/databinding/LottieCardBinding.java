/*
 * Base binding for a card with a Lottie animation, a badge text, a dot image, a details row, a
 * logo card and a description text. It also has a bindable FavoriteRadio model field. The subclass
 * finds these views, passes them to the constructor in this order and implements setModel to
 * update the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LottieCardBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final ImageView dotImage;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView logoCard;
    @NonNull
    public final TextView descriptionText;
    @Bindable
    public app.radio.model.FavoriteRadio mModel;

    public LottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , TextView badgeText
        , ImageView dotImage
        , LinearLayout detailsLayout
        , com.google.android.material.card.MaterialCardView logoCard
        , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.badgeText = badgeText;
        this.dotImage = dotImage;
        this.detailsLayout = detailsLayout;
        this.logoCard = logoCard;
        this.descriptionText = descriptionText;
    }
    /**
     * The model may be null; the subclass then sends null to its bound texts and image on the next
     * pass.
     */
    public abstract void setModel(@Nullable app.radio.model.FavoriteRadio model);

}
