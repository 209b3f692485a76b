/*
 * Holds the bindable ItemCommentVM that ItemCommentBinding sets and reads, and passes the
 * observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import code.viewmodel.item.ItemCommentVM;

public abstract class ItemCommentBindingBase extends ViewDataBinding {

  /**
   * Set by the subclass's setComment and read at the start of each executeBindings pass.
   */
  @Bindable
  public ItemCommentVM comment;

  public ItemCommentBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
