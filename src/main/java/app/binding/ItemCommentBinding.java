/*
 * Binds one comment row, writing the name, content and time from an ItemCommentVM into three text
 * views. setComment stores the model in the base class's comment field, registers it as observed
 * slot 0 and sets bit 0x1. invalidateAll sets bit 0x2. executeBindings clears the flags under the
 * lock and rewrites all three texts when either bit was set, using null texts when no comment is
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.BindingAdapters;

import code.viewmodel.item.ItemCommentVM;
import code.widgets.textview.TextViewBold;
import code.widgets.textview.TextViewLight;
import code.widgets.textview.TextViewRegular;

public class ItemCommentBinding extends ItemCommentBindingBase  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Null, because no view is located by id. All four slots come from tagged positions.
   */
  @Nullable
  public static final SparseIntArray viewIds = null;

  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextViewBold nameView;
  @NonNull
  public final TextViewRegular contentView;
  @NonNull
  public final TextViewLight timeView;

  public long dirtyFlags = -1L;
  public ItemCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 the root, 1 the name, 2 the content and 3 the time.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }
  public ItemCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field, the comment model in slot 0.
    super(bindingComponent, root, 1
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (TextViewBold) bindings[1];
    this.nameView.setTag(null);
    this.contentView = (TextViewRegular) bindings[2];
    this.contentView.setTag(null);
    this.timeView = (TextViewLight) bindings[3];
    this.timeView.setTag(null);
    setRootTag(root);
    // Schedules an initial bind, so the texts are set to null until a comment arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone makes executeBindings rebind all three texts.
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
    // Id 7 is the only accepted variable id. Other ids return false.
    if (7 == variableId) {
      setComment((ItemCommentVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setComment(@Nullable ItemCommentVM comment) {
    // Moves observation to the new comment. A null comment leaves slot 0 unobserved.
    updateRegistration(0, comment);
    this.comment = comment;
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
        // Despite its name, onVmChanged handles the comment model registered in slot 0.
        return onVmChanged((ItemCommentVM) object, fieldId);
    }
    return false;
  }
  public final boolean onVmChanged(ItemCommentVM vm, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets bit 0x1 and asks for a rebind. Other property ids return false.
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
      // Snapshot and clear together, so changes made during the bind set bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local, so a concurrent setComment cannot swap the model partway through
    // this pass.
    code.viewmodel.item.ItemCommentVM vm = this.comment;
    java.lang.String vmContent = null;
    java.lang.String vmName = null;
    java.lang.String vmTime = null;

    // For example, after setComment the flags include 0x1, and 0x1 & 0x3 = 1, so all three getters
    // run.
    if ((dirtyFlags & 0x3L) != 0) {


      // A null comment leaves all three texts null.
      if (vm != null) {
        // read vm.content
        vmContent = vm.getContent();
        // read vm.name
        vmName = vm.getName();
        // read vm.time
        vmTime = vm.getTime();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.nameView, vmName);
      BindingAdapters.setText(this.contentView, vmContent);
      BindingAdapters.setText(this.timeView, vmTime);
    }
  }
}
