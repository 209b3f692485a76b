/*
 * Shows one FavoriteRadio's name on a card. setRadio stores the radio in the inherited mRadio
 * field, sets a dirty bit and schedules a rebind. executeBindings then takes and clears the bits
 * under the lock and, when the radio or the whole layout is dirty, passes the name to
 * BindingAdapters.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.BindingVariables;
import app.layout.ViewIds;
import app.radio.model.FavoriteRadio;
import app.common.BindingAdapters;

public class CardIconBinding extends RadioItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The value is the icon's slot in the mapBindings array, after the card at 0 and the name
        // view at 1; the superclass receives this view.
        sViewsWithIds.put(ViewIds.icon, 2);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public long mDirtyFlags = -1L;

    public CardIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must exceed the highest slot used, which is 2 from sViewsWithIds, or the
        // casts below would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CardIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes
                // the 0x3 test in executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.radio == variableId) {
            setRadio((FavoriteRadio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadio(@Nullable FavoriteRadio Radio) {
        this.mRadio = Radio;
        synchronized(this) {
            // Uses the same lock that executeBindings reads and clears under, so a change from
            // another thread is either seen by the running pass or kept for the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.radio);
        super.requestRebind();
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
        java.lang.String radioName = null;
        FavoriteRadio radio = this.mRadio;

        // Example: construction leaves 0x2 and setRadio adds 0x1, giving 0x3, so the name is read;
        // a null radio still reaches setText, as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (radio != null) {
                    // read radio.name
                    radioName = radio.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.mboundView1, radioName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): radio
        flag 1 (0x2L): null
    flag mapping end*/
}
