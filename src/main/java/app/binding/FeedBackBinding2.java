/*
 * Binds a feedback form to a FeedBackVM in both directions. executeBindings copies the view
 * model's content, email, name and subject strings into four EditText fields and points the send
 * button at the view model. Four InverseBindingListener fields push each field's edited text back
 * through the matching setter. setViewModel and onVmChanged mark a view model change, and
 * invalidateAll marks a full rebind, in a long guarded by synchronizing on this. executeBindings
 * snapshots and clears that long before deciding which views to touch.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.BindingAdapters;

import code.widgets.textview.TextViewBold;

public class FeedBackBinding2 extends FeedBackBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings locates all six views through
     * their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextViewBold sendFeedback;

    /**
     * Cached send listener. It is created on the first bind that has a view model, then repointed
     * at whichever view model is current, so rebinding reuses one instance.
     */
    public app.binding.FeedBackBinding2.SendClickListener mSendOnClickAndroi;

    public FeedBackBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: slot 0 is the root LinearLayout, slots 1 to 4 are the EditText fields
        // handed to the parent, and slot 5 is the send button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FeedBackBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings matched on; setRootTag below then ties
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.sendFeedback = (TextViewBold) bindings[5];
        this.sendFeedback.setTag(null);
        this.editFirst.setTag(null);
        this.editSecond.setTag(null);
        this.editThird.setTag(null);
        this.editFourth.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, including the listener fields initialized before
        // this body, so the first scheduled pass sees a complete object and takes the full-rebind
        // path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value. Bit 1 alone is enough here
                // because both binding blocks in executeBindings fire on it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the all-ones value a new instance starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (7 == variableId) {
            setViewModel((code.viewmodel.fragment.FeedBackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable code.viewmodel.fragment.FeedBackVM ViewModel) {
        // Registering under local field 0 makes the view model's change events come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings. With only bit 0 set,
        // that pass rewrites the texts and the click listener but skips the text watcher block.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered view model; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((code.viewmodel.fragment.FeedBackVM) object, fieldId);
        }
        return false;
    }
    public final boolean onVmChanged(code.viewmodel.fragment.FeedBackVM Vm, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other field id returns false and schedules
        // no rebind.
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
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEmail = null;
        java.lang.String vmContent = null;
        java.lang.String vmSubject = null;
        app.binding.FeedBackBinding2.SendClickListener vmSendOnClickAndroi = null;
        code.viewmodel.fragment.FeedBackVM vm = mViewModel;
        java.lang.String vmName = null;

        // Mask 0x3 matches a view model change or a full rebind. With a null view model every
        // value stays null, so the button's listener is cleared and each field is given null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    vmEmail = vm.getEmail();
                    vmContent = vm.getContent();
                    vmSubject = vm.getSubject();
                    // setValue returns the listener itself because vm is non-null here, so the
                    // button gets the cached listener pointed at the current view model.
                    vmSendOnClickAndroi = (((mSendOnClickAndroi == null) ? (mSendOnClickAndroi = new app.binding.FeedBackBinding2.SendClickListener()) : mSendOnClickAndroi).setValue(vm));
                    vmName = vm.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.sendFeedback.setOnClickListener(vmSendOnClickAndroi);
            BindingAdapters.setText(this.editFirst, vmContent);
            BindingAdapters.setText(this.editFourth, vmSubject);
            BindingAdapters.setText(this.editSecond, vmEmail);
            BindingAdapters.setText(this.editThird, vmName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // text watchers are attached once, on a full rebind
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFirst, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSecond, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editThird, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFourth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectListener);
        }
    }
    // writes the edited text back into the view model
    public androidx.databinding.InverseBindingListener contentListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and forwards it only when a view model is bound; with
            // none, the edit is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFirst);
            boolean vmJavaLangObjectNull = false;
            code.viewmodel.fragment.FeedBackVM vm = mViewModel;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as contentListener, but reads editFourth into setSubject. executeBindings
     * attaches it to editFourth on a full-rebind pass.
     */
    public androidx.databinding.InverseBindingListener subjectListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFourth);
            boolean vmJavaLangObjectNull = false;
            code.viewmodel.fragment.FeedBackVM vm = mViewModel;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setSubject(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reads editThird and forwards it to setName when a view model is bound.
     */
    public androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editThird);
            boolean vmJavaLangObjectNull = false;
            code.viewmodel.fragment.FeedBackVM vm = mViewModel;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reads editSecond and forwards it to setEmail when a view model is bound.
     */
    public androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSecond);
            boolean vmJavaLangObjectNull = false;
            code.viewmodel.fragment.FeedBackVM vm = mViewModel;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // bit 0: view model changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Click listener holding the view model whose onClickSendFeedBack it calls with the clicked
     * view.
     */
    public static class SendClickListener implements android.view.View.OnClickListener{
        public code.viewmodel.fragment.FeedBackVM value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSendFeedBack(arg0);
        }

        public app.binding.FeedBackBinding2.SendClickListener setValue(code.viewmodel.fragment.FeedBackVM value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings clear the button's
            // listener instead of installing one with nothing to call.
            return value == null ? null : this;
        }
    }
}
