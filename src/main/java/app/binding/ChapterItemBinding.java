/*
 * Binds a ChapterItem to a list row. setItem stores and observes the item and sets a dirty bit;
 * executeBindings later reads that bit, copies the item's image, text and size into the image and
 * title views, and clears it. mDirtyFlags is shared by every method under the object's lock, with
 * bit 1 for a changed item and bit 2 for a full refresh. The constructor looks the views up once
 * and must finish before any binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.BindingAdapters;
import app.item.ChapterItem;

import code.widgets.textview.TextViewRegular;

public class ChapterItemBinding extends ChapterItemBaseBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public ChapterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root layout, 1 the image and 2 the title. sViewsWithIds
        // is null, so no view is matched by id and all three come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ChapterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextViewRegular) bindings[2]);
        // Setting every bit marks the binding dirty while the constructor runs; invalidateAll then
        // narrows the value to the full-refresh bit 2.
        this.mDirtyFlags = -1;
        // The tags served only to locate these views during mapping, so they are reset to null.
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because (2 & 3) != 0 in executeBindings, so the next pass
            // rewrites every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 7 is handled; returning false tells the caller this binding has no such
        // variable.
        if (7 != variableId) {
            return false;
        }
        setItem((ChapterItem) variable);
        return true;
    }

    public void setItem(@Nullable ChapterItem item) {
        // Registering slot 0 sends the item's change notifications to onFieldChange with
        // localFieldId 0; passing null drops the previous observer.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChange((ChapterItem) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onItemChange(ChapterItem item, int fieldId) {
        // Only field id 0, the whole-object notification, marks the row dirty. A change reported
        // for a single property returns false and starts no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views update sets a fresh bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String itemImageurl = null;
        int itemSize = 0;
        String itemContent = null;
        ChapterItem item = this.item;
        // With a null item the strings stay null and the size stays 0, so the adapters receive
        // null text and text size 0.
        if ((dirtyFlags & 3) != 0 && item != null) {
            itemContent = item.getContent();
            itemSize = item.getSize();
            itemImageurl = item.getImage();
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.loadImage(this.imageView, itemImageurl);
            BindingAdapters.setText(this.titleView, itemContent);
            TextViewBindingAdapter.setTextSize(this.titleView, itemSize);
        }
    }
}
