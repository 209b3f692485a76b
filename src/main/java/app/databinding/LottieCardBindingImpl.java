/*
 * Binds a FavoriteRadio to the animated card. The badge shows the count, the title the genres and
 * the description the name, and the logo image loads from the model's image. setModel and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes the bits under the
 * lock, reads the model once and pushes all four values through BindingAdapters. The animation,
 * dot, details row and logo card are only held as references and receive no bound values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LottieCardBindingImpl extends LottieCardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the four views without bound values are listed by id, at slots 5 to 8. The bound
        // views at slots 1 to 4 are filled by mapBindings from the views that carry binding
        // expressions.
        sViewsWithIds.put(app.layout.ViewIds.llDetails, 5);
        sViewsWithIds.put(app.layout.ViewIds.animation_view, 6);
        sViewsWithIds.put(app.layout.ViewIds.dot, 7);
        sViewsWithIds.put(app.layout.ViewIds.logo_card, 8);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView rootCard;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView logoImage;

    public LottieCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, description 1, badge 2, title 3, logo image 4, then the four listed
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LottieCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the parent's descriptionText, while slot 3 stays on this class as
        // titleText, so the two texts are different views.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the root and on the views that receive bound values.
        this.badgeText.setTag(null);
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[4];
        this.logoImage.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which passes the 0x3 test in
                // executeBindings, so a full refresh follows.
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
        // A null model is allowed. The 0x1 bit is set before requestRebind so that the scheduled
        // pass reads the new value.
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
        java.lang.Integer modelCount = null;
        java.lang.String modelImage = null;
        java.lang.String modelCountString = null;
        java.lang.String modelGenres = null;
        java.lang.String modelName = null;

        app.radio.model.FavoriteRadio model = mModel;

        // For example, after setModel the flags are 0x1, and 0x1 & 0x3 = 1, so the model is read.
        // After a finished pass the flags are 0, and both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four values null, and the adapters receive them
                // unchanged.
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.genres
                    modelGenres = model.getGenres();
                    // read model.count
                    modelCount = model.getCount();
                    // read model.name
                    modelName = model.getName();
                }


                // read model.count.toString()
                if (modelCount != null) {
                    // A count of 12 becomes "12" for the badge; a null count keeps the badge text
                    // null.
                    modelCountString = modelCount.toString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            app.common.BindingAdapters.setText(this.badgeText, modelCountString);
            // The title shows the genres string, not the name; the name goes to the description
            // below.
            app.common.BindingAdapters.setText(this.titleText, modelGenres);
            app.common.BindingAdapters.loadImage(this.logoImage, modelImage);
            app.common.BindingAdapters.setText(this.descriptionText, modelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
