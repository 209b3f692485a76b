/*
 * Binds a settings screen to a SettingsVM. executeBindings copies into the views the screen-on
 * switch state, seek bar progress, text size and list-type text, plus five handlers forwarding to
 * the view model. A separate inverse listener writes the switch state back. setVm and a field-0
 * change set bit 0, a field-3 change sets bit 1, and invalidateAll sets bit 2. Bits 0 and 2
 * refresh the values and handlers, only bit 2 attaches the switch listener, and any bit refreshes
 * the list-type text.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.BindingAdapters;

import code.widgets.textview.TextViewBold;
import code.widgets.textview.TextViewRegular;

import com.hinbook.library.R;

public class SettingsBindingImpl extends SettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the about-us link is found by resource id, at slot 9; mapBindings locates the other
        // nine views through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_about_us_link, 9);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final RelativeLayout cacheMemory;
    @NonNull
    public final Switch screenOnswitch;
    @NonNull
    public final RelativeLayout listType;
    @NonNull
    public final TextViewRegular listTypeMode;
    @NonNull
    public final SeekBar seekTextsize;
    @NonNull
    public final TextViewBold tvAboutUs;
    /**
     * Cached handler objects. Each is created on the first bind that has a view model and
     * repointed at the current one on later binds, so one instance per handler is reused.
     */
    public app.binding.SettingsBindingImpl.AboutUsClickListener mAboutUsOnClickBindingAndroi;
    public app.binding.SettingsBindingImpl.CleanCacheClickListener mCleanCacheOnClickBindingAndroi;
    public app.binding.SettingsBindingImpl.ListTypeClickListener mListTypeOnClickBindingAndroi;
    public app.binding.SettingsBindingImpl.FontSizeChangeListener mSeekBarListenerBindingAndroi;
    public app.binding.SettingsBindingImpl.WallPaperClickListener mWallPaperOfTheWeekBindingAndroi;
    // writes the switch state back into the view model
    public androidx.databinding.InverseBindingListener screenOnswitchCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch's current checked state and passes it to setScreenOn only when a
            // view model is bound.
            boolean callbackArg_0 = androidx.databinding.adapters.CompoundButtonBindingAdapter.getChecked(screenOnswitch);
            boolean vmJavaLangObjectNull = false;
            code.viewmodel.fragment.SettingsVM vm = mSettingsVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setScreenOn(((boolean) (callbackArg_0)));
            }
        }
    };

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: the root ScrollView is 0, tvTextSize is 7, tvAboutUs is 8 and
        // tvAboutUsLink is 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following SettingsBinding's parameter order, slot 9 becomes tvAboutUsLink and slot 7
        // becomes tvTextSize.
        super(bindingComponent, root, 1
            , (code.widgets.textview.TextViewRegular) bindings[9]
            , (code.widgets.textview.TextViewRegular) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.cacheMemory = (RelativeLayout) bindings[2];
        this.cacheMemory.setTag(null);
        this.screenOnswitch = (Switch) bindings[3];
        this.screenOnswitch.setTag(null);
        this.listType = (RelativeLayout) bindings[4];
        this.listType.setTag(null);
        this.listTypeMode = (TextViewRegular) bindings[5];
        this.listTypeMode.setTag(null);
        this.seekTextsize = (SeekBar) bindings[6];
        this.seekTextsize.setTag(null);
        this.tvAboutUs = (TextViewBold) bindings[8];
        this.tvAboutUs.setTag(null);
        this.tvTextSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone passes every mask in executeBindings, including the one that
                // attaches the switch's inverse listener.
                mDirtyFlags = 0x4L;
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
        // Only id 7 is accepted and cast to SettingsVM; other ids return false.
        if (7 == variableId) {
            setVm((code.viewmodel.fragment.SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable code.viewmodel.fragment.SettingsVM SettingsVm) {
        // Registering under local field 0 routes the view model's change events to onFieldChange.
        updateRegistration(0, SettingsVm);
        this.mSettingsVm = SettingsVm;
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
                return onVmChanged((code.viewmodel.fragment.SettingsVM) object, fieldId);
        }
        return false;
    }
    public final boolean onVmChanged(code.viewmodel.fragment.SettingsVM Vm, int fieldId) {
        // Field 0 sets bit 0 for a broad refresh, and field 3 sets bit 1. Any other field id
        // returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                // only the list type text is rebound for this field
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock, so changes made during the pass set new bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmProgres = 0;
        app.binding.SettingsBindingImpl.AboutUsClickListener vmAboutUsOnClickBindingAndroi = null;
        int vmSize = 0;
        app.binding.SettingsBindingImpl.ListTypeClickListener vmListTypeOnClickBindingAndroi = null;
        app.binding.SettingsBindingImpl.CleanCacheClickListener vmCleanCacheOnClickBindingAndroi = null;
        app.binding.SettingsBindingImpl.FontSizeChangeListener vmSeekBarListenerBindingAndroi = null;
        code.viewmodel.fragment.SettingsVM vm = mSettingsVm;
        app.binding.SettingsBindingImpl.WallPaperClickListener vmWallPaperOfTheWeekBindingAndroi = null;
        java.lang.String vmListType = null;
        boolean vmScreenOn = false;

        // Mask 0x7 means some bit is set, and mask 0x5 (bits 0 and 2) gates every value except the
        // list type. Example: flags 0x2 after a field-3 change pass 0x7 but fail 0x5, so only
        // getListType is called.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    vmProgres = vm.getProgres();
                    // setValue returns the listener itself because vm is non-null here. With a
                    // null vm these locals stay null, and the views below lose their handlers.
                    vmAboutUsOnClickBindingAndroi = (((mAboutUsOnClickBindingAndroi == null) ? (mAboutUsOnClickBindingAndroi = new app.binding.SettingsBindingImpl.AboutUsClickListener()) : mAboutUsOnClickBindingAndroi).setValue(vm));
                    vmSize = vm.getSize();
                    vmListTypeOnClickBindingAndroi = (((mListTypeOnClickBindingAndroi == null) ? (mListTypeOnClickBindingAndroi = new app.binding.SettingsBindingImpl.ListTypeClickListener()) : mListTypeOnClickBindingAndroi).setValue(vm));
                    vmCleanCacheOnClickBindingAndroi = (((mCleanCacheOnClickBindingAndroi == null) ? (mCleanCacheOnClickBindingAndroi = new app.binding.SettingsBindingImpl.CleanCacheClickListener()) : mCleanCacheOnClickBindingAndroi).setValue(vm));
                    vmSeekBarListenerBindingAndroi = (((mSeekBarListenerBindingAndroi == null) ? (mSeekBarListenerBindingAndroi = new app.binding.SettingsBindingImpl.FontSizeChangeListener()) : mSeekBarListenerBindingAndroi).setValue(vm));
                    vmWallPaperOfTheWeekBindingAndroi = (((mWallPaperOfTheWeekBindingAndroi == null) ? (mWallPaperOfTheWeekBindingAndroi = new app.binding.SettingsBindingImpl.WallPaperClickListener()) : mWallPaperOfTheWeekBindingAndroi).setValue(vm));
                    vmScreenOn = vm.isScreenOn();
                }
            }

                // Read on any set bit, because the list-type text is refreshed on all three.
                if (vm != null) {
                    vmListType = vm.getListType();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(vmWallPaperOfTheWeekBindingAndroi);
            this.cacheMemory.setOnClickListener(vmCleanCacheOnClickBindingAndroi);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.screenOnswitch, vmScreenOn);
            this.listType.setOnClickListener(vmListTypeOnClickBindingAndroi);
            // The seek bar gets only a progress-changed handler and no inverse listener, so user
            // changes reach the view model only through onValueChanged.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekTextsize, vmProgres);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekTextsize
                , (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, vmSeekBarListenerBindingAndroi, (androidx.databinding.InverseBindingListener)null);
            this.tvAboutUs.setOnClickListener(vmAboutUsOnClickBindingAndroi);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTextSize, vmSize);
        }
        // On the first pass this runs after setChecked above, so the initial switch state is
        // applied before the write-back listener is attached.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.screenOnswitch, (androidx.databinding.adapters.CompoundButtonBindingAdapter.OnCheckedChanged)null, screenOnswitchCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: flags 0x2 reach only this line, which updates listTypeMode and leaves the
            // handlers, switch and seek bar untouched.
            BindingAdapters.setText(this.listTypeMode, vmListType);
        }
    }
    /**
     * Forwards list-type row clicks to onClickChangeListType.
     */
    public static class ListTypeClickListener implements android.view.View.OnClickListener{
        public code.viewmodel.fragment.SettingsVM value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangeListType(arg0);
        }

        public app.binding.SettingsBindingImpl.ListTypeClickListener setValue(code.viewmodel.fragment.SettingsVM value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings clear the click handler
            // rather than install one with nothing to forward to.
            return value == null ? null : this;
        }
    }
    /**
     * Forwards cache row clicks to onClickCleanCache, with the same null rule in setValue.
     */
    public static class CleanCacheClickListener implements android.view.View.OnClickListener{
        public code.viewmodel.fragment.SettingsVM value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCleanCache(arg0);
        }

        public app.binding.SettingsBindingImpl.CleanCacheClickListener setValue(code.viewmodel.fragment.SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards about-us clicks to onClickAboutUs.
     */
    public static class AboutUsClickListener implements android.view.View.OnClickListener{
        public code.viewmodel.fragment.SettingsVM value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAboutUs(arg0);
        }

        public app.binding.SettingsBindingImpl.AboutUsClickListener setValue(code.viewmodel.fragment.SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards the seek bar, its new progress and the from-user flag to onValueChanged.
     */
    public static class FontSizeChangeListener implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        public code.viewmodel.fragment.SettingsVM value;

        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onValueChanged(arg0, arg1, arg2);
        }

        public app.binding.SettingsBindingImpl.FontSizeChangeListener setValue(code.viewmodel.fragment.SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on mboundView1 to onWallPaperOfTheWeekClick.
     */
    public static class WallPaperClickListener implements android.view.View.OnClickListener{
        public code.viewmodel.fragment.SettingsVM value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWallPaperOfTheWeekClick(arg0);
        }

        public app.binding.SettingsBindingImpl.WallPaperClickListener setValue(code.viewmodel.fragment.SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // bit 0: view model changed, bit 1: list type changed, bit 2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
