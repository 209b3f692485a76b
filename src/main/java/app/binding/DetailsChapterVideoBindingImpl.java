/*
 * Binds a DetailsChapterVideoVM to the video chapter screen. setViewModel stores and observes the
 * view model and marks it dirty; executeBindings then copies its title, author and description
 * into three text views. mDirtyFlags is guarded by the object's lock, with bit 1 for a changed
 * view model and bit 2 for a full refresh, and executeBindings reads and clears both together. The
 * constructor maps eleven slots, seven of them matched by id in the static block, and passes eight
 * to the base class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.common.BindingAdapters;

import code.viewmodel.fragment.DetailsChapterVideoVM;
import code.widgets.textview.TextViewLight;
import code.widgets.textview.TextViewRegular;

import com.hinbook.library.R;

public class DetailsChapterVideoBindingImpl extends DetailsChapterVideoBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextViewRegular mboundView1;
    @NonNull
    public final TextViewRegular mboundView2;
    public long mDirtyFlags;

    public DetailsChapterVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 3 are found by layout tag, and 4 to 10 by the ids added in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DetailsChapterVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 (R.id.iv_full_screen_toggle) becomes imageView, and slot 5 (R.id.imgVideo)
        // becomes imageVideo. descriptionView is slot 3 and is found by tag, not by id.
        super(bindingComponent, root, 1, (ImageView) bindings[10], (ImageView) bindings[5], (LinearLayout) bindings[6], (RecyclerView) bindings[8], (RelativeLayout) bindings[9], (TextViewRegular) bindings[7], (TextViewLight) bindings[3], (VideoView) bindings[4]);
        // All bits are set, then invalidateAll leaves only bit 2, so the first pass rewrites the
        // three text views.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextViewRegular) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        // descriptionView was found by tag like mboundView1 and mboundView2, so its tag is reset
        // too; the views matched by id keep their tags.
        this.descriptionView.setTag(null);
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
            // Bit 2 gives (2 & 3) != 0, so the next pass rewrites every bound text.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 7 is accepted; any other id returns false.
        if (7 != variableId) {
            return false;
        }
        setViewModel((DetailsChapterVideoVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable DetailsChapterVideoVM viewModel) {
        // Registering slot 0 routes the view model's notifications to onFieldChange; null
        // unregisters the previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onViewModelChange((DetailsChapterVideoVM) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewModelChange(DetailsChapterVideoVM viewModel, int fieldId) {
        // Only field id 0, the whole-object notification, sets bit 1; single-property changes
        // return false.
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
        // Reading and clearing in one locked step means a change made during the view writes sets
        // a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelDescription = null;
        String viewModelTitle = null;
        String viewModelAuthor = null;
        DetailsChapterVideoVM viewModel = this.viewModel;
        // With a null view model all three strings stay null and the text views receive null.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            viewModelAuthor = viewModel.getAuthor();
            viewModelTitle = viewModel.getTitle();
            viewModelDescription = viewModel.getDescription();
        }
        if ((dirtyFlags & 3) != 0) {
            // Slot 1 shows the title and slot 2 the author.
            BindingAdapters.setText(this.mboundView1, viewModelTitle);
            BindingAdapters.setText(this.mboundView2, viewModelAuthor);
            BindingAdapters.setText(this.descriptionView, viewModelDescription);
        }
    }

    static {
        // Only these seven views are matched by id; slots 0 to 3 are absent here and rely on
        // layout tags.
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.imgVideo, 5);
        sViewsWithIds.put(R.id.ll_details, 6);
        sViewsWithIds.put(R.id.tv_cast, 7);
        sViewsWithIds.put(R.id.rcv_actor, 8);
        sViewsWithIds.put(R.id.rl_full_screen_toggle, 9);
        sViewsWithIds.put(R.id.iv_full_screen_toggle, 10);
    }
}
