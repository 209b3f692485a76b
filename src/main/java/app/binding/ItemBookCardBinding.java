/*
 * Binds one ItemBookVM to a book card layout and keeps the views in step with it. setItem, or a
 * change notification from the observed item, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads the item's
 * status, author, title and image, and pushes them through BindingAdapters. A single
 * CardClickListener is reused and pointed at the current item, so a card click reaches that item's
 * onItemClicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import code.viewmodel.item.ItemBookVM;
import code.widgets.textview.TextViewBold;
import code.widgets.textview.TextViewRegular;

import com.hinbook.library.R;

public class ItemBookCardBinding extends ItemBookCardBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 5 of the binding array is the view with id rlt_content; it becomes the base
        // class's rootLayout.
        sViewsWithIds.put(R.id.rlt_content, 5);
    }

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextViewBold statusView;

    /**
     * Created on the first binding with a non-null item and reused afterwards; only its item
     * reference changes.
     */
    public CardClickListener clickListener;

    // 0x1: item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;



    public ItemBookCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemBookCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observed fields: only the item, which setItem registers as
        // local field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextViewRegular) bindings[3]
                , (TextViewRegular) bindings[4]);
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.statusView = (TextViewBold) bindings[2];
        this.statusView.setTag(null);
        this.authorView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings fills every view even before an item is set;
        // at that point all values are null.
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
     * Only fieldId 0 marks the item dirty and returns true; any other field id is ignored and
     * returns false, so no rebind follows.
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
        // Moves the change listener from the previous item to the new one, so later notifications
        // from it arrive through onFieldChange with local id 0.
        updateRegistration(0, item);
        this.item = item;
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
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while views are being set marks new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmStatus = null;
        CardClickListener vmView = null;
        ItemBookVM item = this.item;
        java.lang.String itemAuthor = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;

        // Mask 0x3 covers both bits: after setItem the flags are 0x1 and after invalidateAll they
        // are 0x2, and either gives a non-zero result that refreshes all five bindings.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.status
                    vmStatus = item.getStatus();
                    // click listener forwarding to the item
                    vmView = clickListener;
                    if (vmView == null) {
                        vmView = new CardClickListener();
                        clickListener = vmView;
                    }
                    vmView = vmView.withItem(item);
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.common.BindingAdapters.loadImage(this.imageView, itemImage);
            // With a null item vmView stays null, so the card's click listener is removed and the
            // text and image adapters receive null values.
            this.cardView.setOnClickListener(vmView);
            app.common.BindingAdapters.setText(this.statusView, vmStatus);
            app.common.BindingAdapters.setText(this.authorView, itemAuthor);
            app.common.BindingAdapters.setText(this.titleView, itemTitle);
        }
    }
            public static class CardClickListener implements android.view.View.OnClickListener{
                public ItemBookVM item;

                public CardClickListener withItem(ItemBookVM item) {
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
