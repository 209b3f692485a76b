/*
 * Concrete binding for the normal chapter layout. The constructor maps two slots, the root
 * RelativeLayout and the ViewPager matched by id, and passes the pager to the base class.
 * setViewModel only assigns the field and executeBindings only clears mDirtyFlags, so no view
 * takes a value from the view model here. hasPendingBindings stays true from construction until
 * the first executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import code.viewmodel.fragment.DetailsChapterNormalVM;

import com.hinbook.library.R;

public class DetailsChapterNormalBindingImpl extends DetailsChapterNormalBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ViewPager is matched by id into slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.vp_normal, 1);
    }

    public DetailsChapterNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, which matches the one id entry plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DetailsChapterNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ViewPager) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Bit 2 makes hasPendingBindings report true until the next executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 7 is accepted; other ids return false.
        if (7 != variableId) {
            return false;
        }
        setViewModel((DetailsChapterNormalVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable DetailsChapterNormalVM viewModel) {
        // Assigns the field only. No observer is registered in slot 0, no dirty bit is set and no
        // rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((DetailsChapterNormalVM) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewModelChange(DetailsChapterNormalVM viewModel, int fieldId) {
        // Only field id 0, the whole-object notification, sets bit 1.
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
        synchronized (this) {
            // Clearing the flags is the whole pass, and it ends the pending state started by
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
