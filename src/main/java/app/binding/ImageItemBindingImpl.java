/*
 * Binds an ActorItem to an item row: its image string goes to BindingAdapters.loadImage and its
 * name to a text view. setItemVm registers the item for change events and sets dirty bit 0, and
 * invalidateAll sets bit 1. executeBindings reads and applies both values whenever either bit is
 * set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.BindingAdapters;

public class ImageItemBindingImpl extends ImageItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final code.widgets.textview.TextViewRegular mboundView2;

    public ImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by tag: 0 is the row layout, 1 the image, 2 the name text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemImage.setTag(null);
        this.mboundView2 = (code.widgets.textview.TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.itemRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind. executeBindings treats it like an item change because
                // both of its tests use mask 0x3.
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
        // Only id 7 is accepted, and the value is cast to ActorItem, so an object of another type
        // throws ClassCastException.
        if (7 == variableId) {
            setItemVm((app.item.ActorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVm(@Nullable app.item.ActorItem ItemVm) {
        // Registering under local field 0 routes the item's change events to onFieldChange.
        updateRegistration(0, ItemVm);
        this.mItemVm = ItemVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged((app.item.ActorItem) object, fieldId);
        }
        return false;
    }
    public final boolean onVmChanged(app.item.ActorItem Vm, int fieldId) {
        // Field id 0 sets bit 0; any other field id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.item.ActorItem vm = mItemVm;
        java.lang.String vmImage = null;
        java.lang.String vmName = null;

        // Example: a new item leaves flags at 0x1, and 0x1 & 0x3 is nonzero, so name and image are
        // read. With a null item both stay null and null is passed to both adapters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    vmName = vm.getName();
                    vmImage = vm.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.itemImage, vmImage);
            BindingAdapters.setText(this.mboundView2, vmName);
        }
    }
    // bit 0: view model changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
