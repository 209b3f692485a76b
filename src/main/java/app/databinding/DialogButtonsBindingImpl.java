/*
 * Maps a dialog layout with a message and two buttons onto its parent binding. The id table places
 * the message, cancel and report views at slots 1 to 3, with the card root at slot 0. No values
 * are bound, so the dirty flag only marks that a first pass is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogButtonsBindingImpl extends DialogButtonsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide which array entry the constructor below reads for each view.
        sViewsWithIds.put(app.layout.ViewIds.exit_dialog_message, 1);
        sViewsWithIds.put(app.layout.ViewIds.btn_cancel, 2);
        sViewsWithIds.put(app.layout.ViewIds.btn_report, 3);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView rootCard;

    public DialogButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (btn_cancel) becomes negativeButton and slot 3 (btn_report) becomes
        // positiveButton. Swapping the slot numbers would swap which button is which.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag used, so hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
