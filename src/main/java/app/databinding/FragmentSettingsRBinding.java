/*
 * Binds one SettingsViewModel to the settings layout: a click on the feedback row calls
 * onFeedbackClick and a click on the share row calls onShareClick, each with the clicked view. The
 * setter stores the model, sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock, retargets one kept listener per row at the model and sets both on the
 * rows. With no model, both rows get a null listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.BindingVariables;
import app.radio.main.ui.settings.SettingsViewModel;

/**
 * The settings screen: its feedback and share rows call the view model.
 */
public class FragmentSettingsRBinding extends ViewDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id: all three slots come from layout tags, which is why this table is
     * null and the constructor clears each view's tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout linearLayoutFeedback;
    @NonNull
    public final android.widget.LinearLayout linearLayoutShare;
    // variables
    @Nullable
    public SettingsViewModel mViewModel;
    // listeners
    public OnClickListenerImpl mViewModelOnFeedbackClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelOnShareClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public FragmentSettingsRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 3 covers the root and the two clickable rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentSettingsRBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linearLayoutFeedback = (android.widget.LinearLayout) bindings[1];
        this.linearLayoutFeedback.setTag(null);
        this.linearLayoutShare = (android.widget.LinearLayout) bindings[2];
        this.linearLayoutShare.setTag(null);
        setRootTag(root);
        // Overwrites the -1 left by the field initializer with 0x2, which still forces the first
        // full pass.
        invalidateAll();
    }

    /**
     * Sets rather than ORs the flag; this is harmless, because either bit leads to the same full
     * rebind.
     */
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
     * Only the viewModel id is handled. The cast fails with a ClassCastException if the value is
     * not a SettingsViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the flags and zeroing them in one locked step lets a setter that runs meanwhile
        // schedule its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnFeedbackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnShareClickAndroidViewViewOnClickListener = null;

        // Either bit matches mask 0x3, so a value of 0x1 after setViewModel or 0x2 after
        // invalidateAll both rebind everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // Both listeners stay null when no model is set, which removes any earlier click
                // handlers at the next step.
                if (viewModel != null) {
                    // read viewModel::onFeedbackClick
                    viewModelOnFeedbackClickAndroidViewViewOnClickListener = (((mViewModelOnFeedbackClickAndroidViewViewOnClickListener == null) ? (mViewModelOnFeedbackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnFeedbackClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onShareClick
                    viewModelOnShareClickAndroidViewViewOnClickListener = (((mViewModelOnShareClickAndroidViewViewOnClickListener == null) ? (mViewModelOnShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnShareClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A non-null listener also makes the row clickable through setOnClickListener; null
            // only removes the handler.
            this.linearLayoutFeedback.setOnClickListener(viewModelOnFeedbackClickAndroidViewViewOnClickListener);
            this.linearLayoutShare.setOnClickListener(viewModelOnShareClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public SettingsViewModel value;
        public OnClickListenerImpl setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFeedbackClick(arg0);
        }
    }
    /**
     * A second class is needed because each listener type calls exactly one model method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public SettingsViewModel value;
        public OnClickListenerImpl1 setValue(SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
