/*
 * Binds one ItemBookVM to a book detail layout, as the card binding does but over more views.
 * setItem and change notifications from the observed item set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the bits and reads status, background status,
 * publisher, author, title, description, image and date history. It applies them through
 * BindingAdapters both to the views declared here and to those inherited from ItemBookBinding. A
 * reused DetailClickListener is attached to layoutThird and forwards clicks to the current item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import code.viewmodel.item.ItemBookVM;
import code.widgets.textview.TextViewBold;
import code.widgets.textview.TextViewRegular;

import com.hinbook.library.R;

public class ItemBookDetailBinding extends ItemBookBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 12);
        // Indices 12 and 13 come from view ids; they go to the parent constructor together with
        // indices 1, 2, 5 and 6.
        sViewsWithIds.put(R.id.rlt_content, 13);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextViewBold statusView;

    @NonNull
    public final TextViewRegular authorView;

    @NonNull
    public final TextViewRegular titleView;

    @NonNull
    public final TextViewRegular descriptionView;

    @NonNull
    public final TextViewRegular dateHistoryView;

    @NonNull
    public final TextViewRegular publisherView;

    /**
     * Created on the first pass with a non-null item and then kept; each later pass only re-points
     * it at the current item.
     */
    public DetailClickListener clickListener;

    // 0x1: item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;


    public ItemBookDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13. Each is cast exactly once, either in the parent call or
        // in the field assignments below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ItemBookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the single observed field: the item, which setItem registers as local
        // field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[1]
                , (TextViewRegular) bindings[6]
                , (TextViewBold) bindings[5]);
        // Clears the tag of every bound view, inherited ones included, after the binding array has
        // been built.
        this.imvCover.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorView = (TextViewRegular) bindings[7];
        this.authorView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.statusView = (TextViewBold) bindings[4];
        this.statusView.setTag(null);
        this.descriptionView = (TextViewRegular) bindings[9];
        this.descriptionView.setTag(null);
        this.dateHistoryView = (TextViewRegular) bindings[11];
        this.dateHistoryView.setTag(null);
        this.titleView = (TextViewRegular) bindings[8];
        this.titleView.setTag(null);
        this.publisherView = (TextViewRegular) bindings[10];
        this.publisherView.setTag(null);
        this.layoutThird.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first executeBindings fill every view, with null strings and
        // background status 0 when no item is set yet.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this binding accepts; any other id returns false and leaves
        // the binding unchanged.
        if (7 == variableId) {
            setItem((ItemBookVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged((ItemBookVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the item dirty and returns true; other ids return false and cause no
     * rebind.
     */
    public final boolean onVmChanged(ItemBookVM Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }



    public void setItem(@Nullable ItemBookVM item) {
        // Moves the change listener on local field 0 from the old item to the new one before
        // storing it in mItemVm.
        updateRegistration(0, item);
        this.mItemVm = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset as one step under the lock, so a change during binding
            // leaves bits set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmBgStatus = 0;
        String vmStatus = null;
        String vmPublisher = null;
        ItemBookDetailBinding.DetailClickListener vmView = null;
        ItemBookVM itemVm = this.mItemVm;
        java.lang.String itemVmAuthor = null;
        java.lang.String itemVmTitle = null;
        java.lang.String itemVmDescription = null;
        java.lang.String itemVmImage = null;
        java.lang.String itemVmDateHistory = null;

        // 0x3 tests both bits. Either 0x1 (from setItem or a field change) or 0x2 (from
        // invalidateAll) leads to a full refresh: all ten adapter calls and the click listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemVm != null) {
                    // read item.bgStatus
                    vmBgStatus = itemVm.getBgStatus();
                    // read item.status
                    vmStatus = itemVm.getStatus();
                    // read item.publisher
                    vmPublisher = itemVm.getPublisher();
                    // click listener forwarding to the item
                    vmView = clickListener;
                    if (vmView == null) {
                        vmView = new DetailClickListener();
                        clickListener = vmView;
                    }
                    vmView = vmView.withItem(itemVm);
                    // read item.author
                    itemVmAuthor = itemVm.getAuthor();
                    // read item.title
                    itemVmTitle = itemVm.getTitle();
                    // read item.description
                    itemVmDescription = itemVm.getDescription();
                    // read item.image
                    itemVmImage = itemVm.getImage();
                    // read item.dateHistory
                    itemVmDateHistory = itemVm.getDateHistory();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes into the inherited imvCover, while imageView receives only the
            // background status.
            app.common.BindingAdapters.loadImage(this.imvCover, itemVmImage);
            app.common.BindingAdapters.setText(this.publisherView, vmPublisher);
            app.common.BindingAdapters.setText(this.dateHistoryView, itemVmDateHistory);
            // vmBgStatus stays 0 when the item is null, so the background adapter is still called,
            // with 0.
            app.common.BindingAdapters.setBackgroundStatus(this.imageView, vmBgStatus);
            app.common.BindingAdapters.setText(this.statusView, vmStatus);
            app.common.BindingAdapters.setText(this.authorView, itemVmAuthor);
            app.common.BindingAdapters.setText(this.titleView, itemVmTitle);
            app.common.BindingAdapters.setText(this.descriptionView, itemVmDescription);
            // A null item leaves vmView null, which removes any click listener from layoutThird.
            this.layoutThird.setOnClickListener(vmView);
            // Author and publisher are also shown in tvSubTitle and tvTitle.
            app.common.BindingAdapters.setText(this.tvSubTitle, itemVmAuthor);
            app.common.BindingAdapters.setText(this.tvTitle, vmPublisher);
        }
    }
    public static class DetailClickListener implements android.view.View.OnClickListener{
        public ItemBookVM item;

        /**
         * Stores the item and returns this, or null when the item is null; executeBindings calls
         * it only with a non-null item.
         */
        public DetailClickListener withItem(ItemBookVM item) {
            this.item = item;
            if (this.item == null) return null;
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
                item.onItemClicked(view);
        }
    }
}
