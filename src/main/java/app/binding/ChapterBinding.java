/*
 * Gives typed access to a chapter screen layout: a root layout held here, plus an indicator and
 * two pagers that ChapterBindingBase keeps. No view is filled from the ChapterVM. setChapter only
 * stores the model, and executeBindings only clears the pending flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import code.viewmodel.fragment.ChapterVM;

import com.hinbook.library.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import me.relex.circleindicator.CircleIndicator;

public class ChapterBinding extends ChapterBindingBase  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIds;
  static {
    // Maps three layout ids to binding slots 1 to 3, so mapBindings places those views by id. Slot
    // 0 holds the root.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.vp_chapter_gone, 1);
    viewIds.put(R.id.vp_chapter, 2);
    viewIds.put(R.id.indicator, 3);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;
  public ChapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three views located by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }
  public ChapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes the indicator, slot 2 the recycler pager and slot 1 the view pager, in the
    // base constructor's order.
    super(bindingComponent, root, 1
        , (CircleIndicator) bindings[3]
        , (RecyclerViewPager) bindings[2]
        , (ViewPager) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Leaves hasPendingBindings true until the next executeBindings clears the flags.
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
    // Id 7 is the only variable id accepted. Others return false.
    if (7 == variableId) {
      setChapter((ChapterVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChapter(@Nullable ChapterVM chapter) {
    // Only stores the model. Unlike the setters that rebind, it neither registers the model for
    // observation nor sets a dirty bit.
    this.chapter = chapter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVmChanged((ChapterVM) object, fieldId);
    }
    return false;
  }
  public final boolean onVmChanged(ChapterVM vm, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Sets bit 0x1 when fieldId is 0. executeBindings simply clears it, because nothing is
          // read from the model.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound in this layout, only the pending flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
