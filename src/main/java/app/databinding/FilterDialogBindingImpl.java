/*
 * Builds the filter dialog binding from its inflated view tree. Thirteen ids take slots 1 to 13,
 * with the card root at slot 0: a container, labels, three RelativeLayout rows holding the
 * language, genre and country Spinners, and the apply and cancel buttons. The second constructor
 * casts each slot and passes the results to the parent in the parent's own parameter order. No
 * values are bound, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterDialogBindingImpl extends FilterDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot, and the constructor below reads views back by these numbers.
        // A change here must be matched there, or a cast fails.
        sViewsWithIds.put(app.layout.ViewIds.container, 1);
        sViewsWithIds.put(app.layout.ViewIds.searchFilterTv, 2);
        sViewsWithIds.put(app.layout.ViewIds.textView2, 3);
        sViewsWithIds.put(app.layout.ViewIds.rlLanguage, 4);
        sViewsWithIds.put(app.layout.ViewIds.spinnerLanguage, 5);
        sViewsWithIds.put(app.layout.ViewIds.textView5, 6);
        sViewsWithIds.put(app.layout.ViewIds.rlGenre, 7);
        sViewsWithIds.put(app.layout.ViewIds.spinnerGenre, 8);
        sViewsWithIds.put(app.layout.ViewIds.textView6, 9);
        sViewsWithIds.put(app.layout.ViewIds.rlCountry, 10);
        sViewsWithIds.put(app.layout.ViewIds.spinnerCountry, 11);
        sViewsWithIds.put(app.layout.ViewIds.btn_apply, 12);
        sViewsWithIds.put(app.layout.ViewIds.btn_cancel, 13);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView rootCard;

    public FilterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from the slot order. The buttons at 12 and 13 come first,
        // then the container at 1, the rows at 10, 7 and 4, and the TextView at 2. Next come the
        // spinners at 11, 8 and 5, and finally the labels at 3, 6 and 9. So the country spinner
        // (slot 11) is the first Spinner argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // The root card is kept on this class and is not passed to the parent.
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag used, so one pass is pending until executeBindings clears it.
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
        // Taking and clearing the flag under the lock makes hasPendingBindings return false after
        // this pass.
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
