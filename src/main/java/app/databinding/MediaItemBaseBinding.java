/*
 * Holds direct references to the views of a data-bound layout together with the FavoriteRadio it
 * shows. This base only stores the views passed to its constructor. A concrete subclass implements
 * setItem and the binding logic that copies the radio's values into the texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.radio.model.FavoriteRadio;

/**
 * Views of the station details sheet: the logo card, the six texts filled from the radio and two
 * fixed labels.
 */
public abstract class MediaItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final MaterialCardView materialCardView4;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView genresText;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView viewsText;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView7;
    @Bindable
    public FavoriteRadio item;

    /**
     * Takes the binding component, the inflated root view and the number of observed local fields,
     * then one view for each final field in declaration order.
     */
    public MediaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView5
        , MaterialCardView materialCardView4
        , TextView countryText
        , TextView descriptionText
        , TextView genresText
        , TextView languageText
        , TextView nameText
        , TextView viewsText
        , TextView textView5
        , TextView textView7
    ) {
        // The parent must be set up first, since it owns the root view and the rebind machinery.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView5 = imageView5;
        this.materialCardView4 = materialCardView4;
        this.countryText = countryText;
        this.descriptionText = descriptionText;
        this.genresText = genresText;
        this.languageText = languageText;
        this.nameText = nameText;
        this.viewsText = viewsText;
        this.textView5 = textView5;
        this.textView7 = textView7;
    }

    /**
     * Abstract, so the concrete binding decides how a new radio reaches the views; null is
     * allowed, so the bound texts must cope with no radio.
     */
    public abstract void setItem(@Nullable FavoriteRadio item);
}
