/*
 * Holds final references to every id-bearing view of the filter dialog, handed in through a single
 * constructor. Being abstract, it is built only through a subclass, which must find the views and
 * pass them in the declared order. It maps no views and sets no tags itself.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the search filter dialog: one spinner each for language, genre and country, and the
 * apply and cancel buttons. No variable is declared, so callers fill the spinners themselves.
 */
public abstract class FilterDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnApply;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RelativeLayout rlCountry;
    @NonNull
    public final RelativeLayout rlGenre;
    @NonNull
    public final RelativeLayout rlLanguage;
    @NonNull
    public final TextView searchFilterTv;
    @NonNull
    public final Spinner spinnerCountry;
    @NonNull
    public final Spinner spinnerGenre;
    @NonNull
    public final Spinner spinnerLanguage;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;

    /**
     * The views arrive as separate arguments in alphabetical field order, and several share a type
     * (two buttons, three RelativeLayouts, three spinners, four text views). Swapping two of the
     * same type still compiles but wires the wrong view. _localFieldCount goes straight to
     * ViewDataBinding as the number of observable fields it should track.
     */
    public FilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnApply
        , MaterialButton btnCancel
        , ConstraintLayout container
        , RelativeLayout rlCountry
        , RelativeLayout rlGenre
        , RelativeLayout rlLanguage
        , TextView searchFilterTv
        , Spinner spinnerCountry
        , Spinner spinnerGenre
        , Spinner spinnerLanguage
        , TextView textView2
        , TextView textView5
        , TextView textView6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.container = container;
        this.rlCountry = rlCountry;
        this.rlGenre = rlGenre;
        this.rlLanguage = rlLanguage;
        this.searchFilterTv = searchFilterTv;
        this.spinnerCountry = spinnerCountry;
        this.spinnerGenre = spinnerGenre;
        this.spinnerLanguage = spinnerLanguage;
        this.textView2 = textView2;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

}
