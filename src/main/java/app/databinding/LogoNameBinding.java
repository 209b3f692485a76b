/*
 * Binds one FavoriteRadio to a card layout: its image string goes to the logo view and its name to
 * the text view through the shared BindingAdapters. setItem stores the value in mItem, sets bit
 * 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * pushes both values. A null item passes null for both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.BindingAdapters;
import app.layout.BindingVariables;
import app.radio.model.FavoriteRadio;

/**
 * The radio's item layouts that show a card with a logo and a name: binds the variable item (a
 * FavoriteRadio) to the views radio_logo_image_view and radio_name_text_view. Each such layout
 * has its own subclass, which the radio mapper names for it.
 */
public abstract class LogoNameBinding extends BaseItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because all three views are found through layout tags rather than ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    public final android.widget.ImageView radioLogoImageView;
    @NonNull
    public final android.widget.TextView radioNameTextView;

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public LogoNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Every subclass has to come through this constructor, since the array form is private.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LogoNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.radioLogoImageView = (android.widget.ImageView) bindings[1];
        this.radioLogoImageView.setTag(null);
        this.radioNameTextView = (android.widget.TextView) bindings[2];
        this.radioNameTextView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to -1 and leaves it at 0x2, so the
        // first pass loads the image and the text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only the item id is accepted; other ids return false, and a value that is not a
     * FavoriteRadio fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((FavoriteRadio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FavoriteRadio Item) {
        // mItem is declared in the base class. It is stored before the bit is set, so the
        // scheduled pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setItem that runs during this pass sets
        // a fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteRadio item = this.mItem;
        java.lang.String itemImage = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both strings stay null and are still passed to the adapters
                // below.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.radioLogoImageView, itemImage);
            BindingAdapters.setText(this.radioNameTextView, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
