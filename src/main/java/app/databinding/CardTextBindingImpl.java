/*
 * Binds a FavoriteRadio to a card row that shows an icon image and a title. setModel stores the
 * model and sets the 0x1 dirty bit, and invalidateAll sets 0x2. Either bit makes executeBindings
 * read the name and image and pass them to BindingAdapters. The flags are read and cleared under
 * the object lock, so a change flagged during a pass schedules another pass instead of being lost.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardTextBindingImpl extends CardTextBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card is listed by id. Slots 1 and 2 (icon and title) are filled by mapBindings
        // from the views that carry binding expressions.
        sViewsWithIds.put(app.layout.ViewIds.materialCardView3, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImage;

    public CardTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, icon 1, title 2 and card 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CardTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root, icon and title once they are mapped; the card, which has no
        // bound value, keeps its tag.
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 instead of OR-ing. A pending 0x1 is still
                // covered, because executeBindings tests both bits.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Accepts only the model id. Any other id returns false and changes nothing, and a value
        // that is not a FavoriteRadio fails the cast.
        if (app.layout.BindingVariables.model == variableId) {
            setModel((app.radio.model.FavoriteRadio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed, and the next pass then sends null to both the icon and the title. The bit
     * is set before requestRebind so that the scheduled pass sees the change.
     */
    public void setModel(@Nullable app.radio.model.FavoriteRadio Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model property changed, before the views are
        // refreshed.
        notifyPropertyChanged(app.layout.BindingVariables.model);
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
        java.lang.String modelName = null;
        java.lang.String modelImage = null;

        app.radio.model.FavoriteRadio model = mModel;

        // The 0x3 mask covers both the model bit and the full-refresh bit. For example, after
        // setModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the card is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null and are still passed to the adapters
                // below.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.image
                    modelImage = model.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Guarded by the same mask as the read above, so a pass with no bits set writes
            // nothing to the views.
            app.common.BindingAdapters.loadImage(this.iconImage, modelImage);
            app.common.BindingAdapters.setText(this.titleText, modelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
