/*
 * Binds a FavoriteRadio to a chip card. The chip shows the count, an image view loads the model
 * image, one text view shows the name, and another shows the genres and country joined by a bar.
 * setModel and invalidateAll each set a dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the lock, derives the strings from the model, then pushes all four values
 * through BindingAdapters in one batch.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChipCardBindingImpl extends ChipCardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card is listed by id. Slots 1 to 4 (icon, chip, title, details) are filled by
        // mapBindings from views with binding expressions, and each of them has its tag cleared in
        // the constructor.
        sViewsWithIds.put(app.layout.ViewIds.materialCardView3, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView textDetails;

    public ChipCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, icon 1, chip 2, title 3, details 4 and card 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ChipCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The chip at slot 2, the card at slot 5 and the title at slot 3 become parent fields. The
        // root, icon and details stay on this class.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.chipView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.textDetails = (android.widget.TextView) bindings[4];
        this.textDetails.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. executeBindings still refreshes
                // everything, because its 0x3 test passes for that bit.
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
        // Accepts only the model id. Any other id returns false and leaves the binding unchanged.
        if (app.layout.BindingVariables.model == variableId) {
            setModel((app.radio.model.FavoriteRadio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.radio.model.FavoriteRadio Model) {
        // A null model is allowed; the next pass then sends null to all four views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Every derived string starts as null, so nothing from an earlier pass carries over when
        // the model or a property is null.
        java.lang.String modelCountString = null;
        java.lang.String modelImage = null;
        java.lang.String modelGenreString = null;
        java.lang.String modelName = null;
        java.lang.String modelCountry = null;
        java.lang.String modelGenres = null;
        java.lang.Integer modelCount = null;
        java.lang.String modelCountryModelName = null;

        app.radio.model.FavoriteRadio model = mModel;

        // Either bit passes the 0x3 mask: the flags are 0x2 after invalidateAll and include 0x1
        // after setModel.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.genres
                    modelGenres = model.getGenres();
                    // read model.count
                    modelCount = model.getCount();
                    // read model.name
                    modelName = model.getName();
                    // read model.country
                    modelCountry = model.getCountry();
                    // read model.genres + '|', a missing part left empty
                    modelGenreString = (modelGenres == null ? "" : modelGenres) + '|';
                    // read modelGenreString + model.country
                    modelCountryModelName = modelGenreString + (modelCountry == null ? "" : modelCountry);
                }


                // read model.count.toString()
                if (modelCount != null) {
                    // The count is an Integer, so a null count leaves the chip text null rather
                    // than the text "null". A count of 7 gives "7". A null model also leaves this
                    // null, because modelCount was never read.
                    modelCountString = modelCount.toString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are updated together, and only when a bit in 0x3 was set.
            app.common.BindingAdapters.setText(this.chipView, modelCountString);
            app.common.BindingAdapters.loadImage(this.iconImage, modelImage);
            // Genres, a bar and the country are joined here, so "Jazz" and "France" give
            // "Jazz|France", and a missing genres gives "|France". A null model gives null.
            app.common.BindingAdapters.setText(this.textDetails, modelCountryModelName);
            // The title takes the name on its own, with no joining.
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
