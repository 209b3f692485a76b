/*
 * Binds one bookmarked-chapter row from an ItemChapterBookmarkVM: an image, a status with a status
 * background, title, author, publisher and current page, plus a click handler on the header.
 * Thirteen views are mapped; six go to the base class and seven are kept here. Author and
 * publisher each appear in two views. setVm registers the model and sets bit 0x1. invalidateAll
 * sets bit 0x2. executeBindings reads every property and writes every view whenever either bit is
 * set.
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

import code.viewmodel.item.ItemChapterBookmarkVM;
import code.widgets.textview.TextViewBold;
import code.widgets.textview.TextViewRegular;

import com.hinbook.library.R;

public class ItemChapterBookmarkBinding extends ItemChapterBookmarkBindingBase  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slots 11 and 12 are located by id rather than by tag. They are handed to the base class, and
    // executeBindings never writes to them.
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
  public final TextViewRegular pageCurrentView;
  // variables
  public ItemChapterBookmarkClickListener clickListener;

  public long dirtyFlags = -1L;
  public ItemChapterBookmarkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots, 0 to 12. The root sits in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
  }
  public ItemChapterBookmarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes one observed field, the model, and the six slots 2, 11, 12, 1, 6 and 5 to the base
    // class.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[12]
        , (RelativeLayout) bindings[1]
        , (TextViewRegular) bindings[6]
        , (TextViewBold) bindings[5]
        );
    // Clears the tags of views held by the base class; this works only after super has assigned
    // them.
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
    this.pageCurrentView = (TextViewRegular) bindings[9];
    this.pageCurrentView.setTag(null);
    this.headerLayout.setTag(null);
    this.authorView.setTag(null);
    this.publisherView.setTag(null);
    setRootTag(root);
    // Schedules a first bind, so a row shows null-model values until setVm is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone is enough, because executeBindings checks both bits with the 0x3 mask.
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
    // Accepts only variable id 7, the same id passed to notifyPropertyChanged in setVm.
    if (7 == variableId) {
      setVm((ItemChapterBookmarkVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable ItemChapterBookmarkVM vm) {
    // Moves observation from the previous model to this one. A null model leaves slot 0
    // unobserved.
    updateRegistration(0, vm);
    this.vm = vm;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVmChanged((ItemChapterBookmarkVM) object, fieldId);
    }
    return false;
  }
  public final boolean onVmChanged(ItemChapterBookmarkVM vm, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets the dirty bit. Other property ids return false, which schedules no
      // rebind.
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
      // Snapshot and clear under the lock. A change arriving mid-bind sets new bits for a later
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These defaults are what the views receive when the model is null: 0 for the status
    // background and null for every text and the image.
    int vmBgStatus = 0;
    java.lang.String vmStatus = null;
    java.lang.String vmPublisher = null;
    code.viewmodel.item.ItemChapterBookmarkVM vm = this.vm;
    app.binding.ItemChapterBookmarkBinding.ItemChapterBookmarkClickListener vmOnItemClickedAndroidViewViewAndroidViewView = null;
    java.lang.String vmAuthor = null;
    java.lang.String vmTitle = null;
    java.lang.String vmImage = null;
    java.lang.String vmPageCurrent = null;

    // For example, after setVm the flags hold at least 0x1, and 0x1 & 0x3 = 1, so every property
    // is read again.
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
          this.clickListener = new ItemChapterBookmarkClickListener();
        }
        // setItem returns the shared listener only for a non-null model, so the header gets a
        // handler only when a model is bound.
        vmOnItemClickedAndroidViewViewAndroidViewView = this.clickListener.setItem(vm);
        // read vm.author
        vmAuthor = vm.getAuthor();
        // read vm.title
        vmTitle = vm.getTitle();
        // read vm.image
        vmImage = vm.getImage();
        // read vm.pageCurrent
        vmPageCurrent = vm.getPageCurrent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.loadImage(this.imageView, vmImage);
      BindingAdapters.setText(this.publisherView2, vmPublisher);
      // Takes the int status from the model, 0 when the model is null, and applies it to
      // coverImage.
      BindingAdapters.setBackgroundStatus(this.coverImage, vmBgStatus);
      BindingAdapters.setText(this.statusView, vmStatus);
      BindingAdapters.setText(this.authorView2, vmAuthor);
      BindingAdapters.setText(this.titleView, vmTitle);
      BindingAdapters.setText(this.pageCurrentView, vmPageCurrent);
      // A null listener here removes the header's click handler.
      this.headerLayout.setOnClickListener(vmOnItemClickedAndroidViewViewAndroidViewView);
      // The author is also written to authorView2 above, and the publisher below to both
      // publisherView and publisherView2.
      BindingAdapters.setText(this.authorView, vmAuthor);
      BindingAdapters.setText(this.publisherView, vmPublisher);
    }
  }
  // Listener Stub Implementations
  public static class ItemChapterBookmarkClickListener implements android.view.View.OnClickListener{
    /**
     * The row model that receives clicks. It is replaced on every bind with a non-null model.
     */
    public ItemChapterBookmarkVM item;

    public ItemChapterBookmarkClickListener setItem(ItemChapterBookmarkVM item) {
      this.item = item;
      // A null model yields null, so setOnClickListener clears the handler.
      return (item == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model's onItemClicked.
      this.item.onItemClicked(arg0);
    }
  }
}
