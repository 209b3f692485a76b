/*
 * Keeps references to a dialog's message text and its two MaterialButtons, one negative and one
 * positive. The concrete subclass passes these in after finding them in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton negativeButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton positiveButton;
    @NonNull
    public final TextView messageText;

    /**
     * The argument order is negative, positive, message. The subclass passes slots 2, 3 and 1 in
     * that order.
     */
    public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton negativeButton
        , com.google.android.material.button.MaterialButton positiveButton
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
    }

}
