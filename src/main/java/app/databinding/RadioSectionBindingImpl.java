/*
 * Implements the radio section binding. It tracks pending changes in two dirty bits and, on each
 * rebind pass, writes the section's title and type into the title and image views through the
 * shared BindingAdapters. Setting a section or invalidating only marks bits and requests a rebind,
 * and executeBindings consumes them. No observable fields are registered, so field-change
 * callbacks never trigger work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.BindingVariables;
import app.layout.ViewIds;
import app.radio.model.RadioSection;
import app.common.BindingAdapters;

public class RadioSectionBindingImpl extends RadioSectionBinding {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
                // Only the recycler view is found by id, at slot 3; the root, title and image are
                // found through binding tags at slots 0, 1 and 2.
                viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.homeHorizontalRecyclerView, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
                /**
                 * Bit 0x1 means a section was set and 0x2 means a full invalidation. The value
                 * starts at -1 and is then replaced by invalidateAll in the constructor.
                 */
                public long dirtyFlags = -1L;

    public RadioSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public RadioSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[3], (ImageView) bindings[2]);
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is part of the 0x3 mask, so the next pass rewrites both the title and the
            // image.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.radioSection == variableId) {
            setRadioSection((RadioSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRadioSection(@Nullable RadioSection RadioSection) {
        this.mRadioSection = RadioSection;
        synchronized (this) {
            // Bit 0x1 is also in the 0x3 mask, so setting the section always leads to a full
            // rewrite of both views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.radioSection);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
                long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a set that happens during the
            // pass schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rSectionTitle = null;
        RadioSection RadioSection = mRadioSection;
        java.lang.String rSectionType = null;

        if ((dirtyFlags & 0x3L) != 0) {

                                        // A null section leaves both strings null, so the title
                                        // and image adapters are called with null, not skipped.
                                        if (RadioSection != null) {
                                                        rSectionTitle = RadioSection.getTitle();
                                                        rSectionType = RadioSection.getType();
                                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                                    BindingAdapters.setText(this.title, rSectionTitle);
                // The image adapter receives the section's type string. The recycler view is never
                // touched here, so its contents must be supplied elsewhere.
                BindingAdapters.loadImage(this.imageView, rSectionType);
        }
    }

}
