/*
 * Gives a dialog direct references to its card root, its message text and the cancel and exit
 * buttons, with no variables or expressions to rebind. The public constructor walks the inflated
 * tree once into a four-slot array. The second constructor casts each slot to its view type, so a
 * layout change that alters a view's class fails there with a ClassCastException.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.ViewIds;

/**
 * The dialog that asks before the radio closes: a message, cancel and exit.
 */
public class DialogExitRBinding extends ViewsOnlyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from these ids and slot 0, the card, comes from its layout tag, so a new
     * id here would need slot 4 and a larger count passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.exit_dialog_message, 1);
        sViewsWithIds.put(ViewIds.btn_cancel, 2);
        sViewsWithIds.put(ViewIds.btn_exit, 3);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    public final android.widget.TextView exitDialogMessage;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnExit;

    public DialogExitRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogExitRBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.exitDialogMessage = (android.widget.TextView) bindings[1];
        this.btnCancel = (com.google.android.material.button.MaterialButton) bindings[2];
        this.btnExit = (com.google.android.material.button.MaterialButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
}
