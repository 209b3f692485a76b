/*
 * Holds direct references to the five views of a dialog layout: a heading row, a back image, a
 * list, a title and an ad container. Callers reach these views through the fields without looking
 * them up. The concrete subclass finds the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdRecyclerDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dialogRecycler;
    @NonNull
    public final LinearLayout headingLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Takes views already found in the inflated layout and stores each one unchanged.
     * _localFieldCount goes straight to the base binding.
     */
    public AdRecyclerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , android.widget.ImageView backButton
        , androidx.recyclerview.widget.RecyclerView dialogRecycler
        , LinearLayout headingLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.dialogRecycler = dialogRecycler;
        this.headingLayout = headingLayout;
        this.titleText = titleText;
    }

}
