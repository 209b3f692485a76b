/*
 * Binds one downloaded-chapter row from an ItemChapterDownloadVM held in the base class's vm
 * field. Six of the thirteen mapped views live in ItemChapterDownloadBindingBase, and seven are
 * kept here. setVm registers the model and sets bit 0x1 of dirtyFlags, and invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the flags under the lock. If either bit was set, it
 * reads every model property and writes every view, using nulls and 0 when no model is bound.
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

import app.common.BindingAdapters;

import code.viewmodel.item.ItemChapterDownloadVM;
import code.widgets.textview.TextViewBold;
import code.widgets.textview.TextViewRegular;

import com.hinbook.library.R;

/**
 * Binds one downloaded chapter row. It matches the bookmark row except that its ninth view shows a
 * description through setHtmlText.
 */
public class ItemChapterDownloadBinding extends ItemChapterDownloadBindingBase  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slots 11 and 12 are placed by id and become the base class's image and content containers,
    // which no bind step writes.
    viewIds.put(R.id.rl_image, 11);
    viewIds.put(R.id.rlt_content, 12);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextViewRegular publisherView2;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final TextViewBold statusView;
  @NonNull
  public final TextViewRegular authorView2;
  @NonNull
  public final TextViewRegular titleView;
  @NonNull
  public final TextViewRegular descriptionView;
  // variables
  public ItemChapterDownloadClickListener clickListener;

  public long dirtyFlags = -1L;
  public ItemChapterDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots, 0 to 12. Slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
  }
  public ItemChapterDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // In the base constructor's order, slot 2 becomes imageView, 11 imageContainer, 12
    // contentContainer, 1 headerLayout, 6 authorView and 5 publisherView. The 1 is the single
    // observed field.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[12]
        , (RelativeLayout) bindings[1]
        , (TextViewRegular) bindings[6]
        , (TextViewBold) bindings[5]
        );
    // Base-held views can have their tags cleared only after super has assigned them.
    this.imageView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.publisherView2 = (TextViewRegular) bindings[10];
    this.publisherView2.setTag(null);
    this.coverImage = (ImageView) bindings[3];
    this.coverImage.setTag(null);
    this.statusView = (TextViewBold) bindings[4];
    this.statusView.setTag(null);
    this.authorView2 = (TextViewRegular) bindings[7];
    this.authorView2.setTag(null);
    this.titleView = (TextViewRegular) bindings[8];
    this.titleView.setTag(null);
    this.descriptionView = (TextViewRegular) bindings[9];
    this.descriptionView.setTag(null);
    this.headerLayout.setTag(null);
    this.authorView.setTag(null);
    this.publisherView.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the row starts with null-model values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 2 and drops any pending 0x1 bit. Both bits lead to the same full rebind.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 7. Any other id returns false.
    if (7 == variableId) {
      setVm((ItemChapterDownloadVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable ItemChapterDownloadVM vm) {
    // Registers the new model in slot 0, replacing the previous model's change listener. Null
    // stops observation.
    updateRegistration(0, vm);
    this.vm = vm;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding under the same id 7 used by setVariable.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVmChanged((ItemChapterDownloadVM) object, fieldId);
    }
    return false;
  }
  public final boolean onVmChanged(ItemChapterDownloadVM vm, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the row dirty and returns true. Other ids return false and schedule
      // nothing.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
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
      // Copying and zeroing together under the lock means changes made during this bind are kept
      // for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Defaults that reach the views when the model is null.
    int vmBgStatus = 0;
    java.lang.String vmStatus = null;
    java.lang.String vmPublisher = null;
    java.lang.String vmAuthor = null;
    java.lang.String vmDescription = null;
    java.lang.String vmImage = null;
    java.lang.String vmTitle = null;
    code.viewmodel.item.ItemChapterDownloadVM vm = this.vm;
    app.binding.ItemChapterDownloadBinding.ItemChapterDownloadClickListener vmOnItemClickedAndroidViewViewAndroidViewView = null;

    // For example, with flags at 2 after invalidateAll, 2 & 0x3 = 2, so the model is read. With
    // flags at 0 nothing runs.
    if ((dirtyFlags & 0x3L) != 0) {


      if (vm != null) {
        // read vm.bgStatus
        vmBgStatus = vm.getBgStatus();
        // read vm.status
        vmStatus = vm.getStatus();
        // read vm.publisher
        vmPublisher = vm.getPublisher();
        // read vm::onItemClicked
        if (this.clickListener == null) {
          this.clickListener = new ItemChapterDownloadClickListener();
        }
        // The cached listener is re-pointed at this model and returned, or null for a null model.
        vmOnItemClickedAndroidViewViewAndroidViewView = this.clickListener.setItem(vm);
        // read vm.author
        vmAuthor = vm.getAuthor();
        // read vm.title
        vmTitle = vm.getTitle();
        // read vm.description
        vmDescription = vm.getDescription();
        // read vm.image
        vmImage = vm.getImage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.loadImage(this.imageView, vmImage);
      BindingAdapters.setText(this.publisherView2, vmPublisher);
      // The int status defaults to 0 when no model is bound.
      BindingAdapters.setBackgroundStatus(this.coverImage, vmBgStatus);
      BindingAdapters.setText(this.statusView, vmStatus);
      BindingAdapters.setText(this.authorView2, vmAuthor);
      BindingAdapters.setText(this.titleView, vmTitle);
      BindingAdapters.setHtmlText(this.descriptionView, vmDescription);
      // A null listener removes the header's click handler.
      this.headerLayout.setOnClickListener(vmOnItemClickedAndroidViewViewAndroidViewView);
      // Author and publisher are written twice: to the base-held views here and to authorView2 and
      // publisherView2 above.
      BindingAdapters.setText(this.authorView, vmAuthor);
      BindingAdapters.setText(this.publisherView, vmPublisher);
    }
  }
  // Listener Stub Implementations
  public static class ItemChapterDownloadClickListener implements android.view.View.OnClickListener{
    /**
     * The model that receives header clicks, replaced on each bind.
     */
    public ItemChapterDownloadVM item;

    public ItemChapterDownloadClickListener setItem(ItemChapterDownloadVM item) {
      this.item = item;
      // Returning null for a null model lets the caller clear the handler.
      return (item == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model's onItemClicked.
      this.item.onItemClicked(arg0);
    }
  }
}
