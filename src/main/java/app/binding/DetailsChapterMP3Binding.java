/*
 * Binds a DetailsChapterMP3VM to the MP3 chapter screen. setDetailsVm stores and observes the view
 * model and marks it dirty; executeBindings then copies its image, title, time and description
 * into a cover image and three text views. mDirtyFlags is guarded by the object's lock and carries
 * bit 1 for a new or changed view model and bit 2 for a full refresh, and executeBindings clears
 * both. The static block maps four layout ids to binding slots so mapBindings can find those views
 * by id; the other slots come from layout tags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.BindingAdapters;

import code.viewmodel.fragment.DetailsChapterMP3VM;
import code.widgets.textview.TextViewLight;
import code.widgets.textview.TextViewRegular;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.hinbook.library.R;

public class DetailsChapterMP3Binding extends DetailsChapterMP3BindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in by the static block at the end of the class, which runs before any constructor can
     * pass it to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextViewRegular mboundView5;
    @NonNull
    public final TextViewRegular mboundView6;
    @NonNull
    public final TextViewLight mboundView7;
    public long mDirtyFlags;

    public DetailsChapterMP3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 4 are found by tag, and 5 to 8 are found by the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DetailsChapterMP3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes coverImage. The id-matched slots go to the base class in the order 8
        // RecyclerView, 5 RelativeLayout, 7 TextViewRegular, 6 VideoView, so a change to the
        // static map must keep these indexes in step.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (RecyclerView) bindings[8], (RelativeLayout) bindings[5], (TextViewRegular) bindings[7], (VideoView) bindings[6]);
        this.mDirtyFlags = -1;
        this.coverImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView5, mboundView6 and mboundView7 hold slots 2, 3 and 4; executeBindings writes
        // the title, time and description into them in that order.
        this.mboundView5 = (TextViewRegular) bindings[2];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextViewRegular) bindings[3];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextViewLight) bindings[4];
        this.mboundView7.setTag(null);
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
            // Bit 2 gives (2 & 3) != 0, so the next executeBindings rewrites all four views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 7 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (7 != variableId) {
            return false;
        }
        setDetailsVm((DetailsChapterMP3VM) variable);
        return true;
    }

    @Override
    public void setDetailsVm(@Nullable DetailsChapterMP3VM detailsVm) {
        // Registering slot 0 routes the view model's change notifications to onFieldChange;
        // passing null removes the old observer.
        updateRegistration(0, detailsVm);
        this.detailsVm = detailsVm;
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
                return onViewModelChange((DetailsChapterMP3VM) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewModelChange(DetailsChapterMP3VM viewModel, int fieldId) {
        // Only field id 0, the whole-object notification, sets bit 1; a single-property change
        // returns false and starts no rebind.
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
        // The flags are read and cleared in one locked step, so an update made during the view
        // writes schedules a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelTime = null;
        String viewModelDescription = null;
        String viewModelDetails = null;
        String viewModelImage = null;
        DetailsChapterMP3VM detailsVm = this.detailsVm;
        // If detailsVm is null, all four strings stay null and the adapters receive null for the
        // image and every text.
        if ((dirtyFlags & 3) != 0 && detailsVm != null) {
            viewModelDetails = detailsVm.getTitle();
            viewModelDescription = detailsVm.getDescription();
            viewModelTime = detailsVm.getTime();
            viewModelImage = detailsVm.getImage();
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.loadImage(this.coverImage, viewModelImage);
            BindingAdapters.setText(this.mboundView5, viewModelDetails);
            BindingAdapters.setText(this.mboundView6, viewModelTime);
            BindingAdapters.setText(this.mboundView7, viewModelDescription);
        }
    }

    static {
        // Slots 5 to 8 are matched by view id. Slot 0 and slots 1 to 4 are not listed here and
        // must carry binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_video, 5);
        sViewsWithIds.put(R.id.video_view, 6);
        sViewsWithIds.put(R.id.tv_cast, 7);
        sViewsWithIds.put(R.id.rcv_actor, 8);
    }
}
