/*
 * Keeps the retry button and the RelativeLayout around it. The constructor takes the button first
 * and the layout second, which differs from the field order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RetryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;

    public RetryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton retryButton
        , android.widget.RelativeLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.containerLayout = containerLayout;
    }

}
