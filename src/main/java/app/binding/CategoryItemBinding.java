/*
 * Binds one category tile from its item model. Setting the model or a change to it sets a dirty
 * bit, and executeBindings later takes and clears the bits and pushes the model's image, name and
 * tap handler into the three views. The bits are read and written under the object's lock, so the
 * setters and the rebind never see a half-updated value.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.BindingAdapters;

import code.viewmodel.item.ItemCategoryVM;
import code.widgets.textview.TextViewBold;

/**
 * What the binding compiler makes for item_category_type_1: a category tile, its image and name
 * from the itemVm variable; a tap opens the category's books.
 */
public class CategoryItemBinding extends ViewDataBinding {
    @Bindable
    public ItemCategoryVM mItemVm;
    @NonNull
    public final View rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextViewBold nameView;
    /**
     * Bit 0x1 marks a new or changed item model and 0x2 a full invalidation; the constructor's
     * invalidateAll sets the flags to 0x2, so the first executeBindings binds every view.
     */
    public long mDirtyFlags = -1L;

    public CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 3 views of the layout, which the next constructor reads in the
        // order root layout, image, name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameView = (TextViewBold) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public ItemCategoryVM getItemVm() {
        return mItemVm;
    }

    public void setItemVm(@Nullable ItemCategoryVM itemVm) {
        // Registers the model at observed slot 0, replacing any earlier one, so that onFieldChange
        // hears when it changes.
        updateRegistration(0, itemVm);
        this.mItemVm = itemVm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (7 == variableId) {
            setItemVm((ItemCategoryVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole model (field id 0) marks it dirty; a change to a single
        // property returns false and causes no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // the rebind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemCategoryVM vm = mItemVm;
        // Either bit rebinds all three views, and a null model gives a null image and text and
        // removes the tap handler; e.g. after setItemVm the flags are 0x1, and 0x1 & 0x3 is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.imageView, vm != null ? vm.getImage() : null);
            BindingAdapters.setText(this.nameView, vm != null ? vm.getName() : null);
            this.rootLayout.setOnClickListener(vm != null ? vm::onItemClicked : null);
        }
    }
}
