/*
 * Binds an about screen, filling a bold title, a regular description and two image buttons from
 * one AboutVM. setVm stores the model, registers it as observed slot 0 and sets bit 0x1 of
 * dirtyFlags. invalidateAll sets bit 0x2 instead. onFieldChange turns change notices from the
 * model into the same 0x1 bit. executeBindings later takes and clears the flags under the object's
 * lock and, when either bit is set, copies the title, the description and two click handlers into
 * the views.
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

import app.common.BindingAdapters;

import code.viewmodel.fragment.AboutVM;
import code.widgets.textview.TextViewBold;
import code.widgets.textview.TextViewRegular;

public class AboutBinding2 extends AboutBinding  {

  /**
   * Null here means the layout includes no other layouts, so mapBindings has no nested bindings to
   * build.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * With no id map, every view in the bindings array is one of the five tagged positions.
   */
  @Nullable
  public static final SparseIntArray viewIds = null;

  // views
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextViewBold titleView;
  @NonNull
  public final TextViewRegular descriptionView;
  @NonNull
  public final ImageView faceButton;
  @NonNull
  public final ImageView googleButton;
  // variables
  public AboutGoogleClickListener aboutOnClickGoogleAndroidViewViewAndroidViewView;
  public AboutFaceClickListener aboutOnClickFaceAndroidViewViewAndroidViewView;

  /**
   * Bit 0x1 means the model was replaced or changed, and bit 0x2 means a full invalidate. Starting
   * at -1 sets every bit, so a bind is pending from construction. Reads and writes happen inside
   * synchronized(this).
   */
  public long dirtyFlags = -1L;
  public AboutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the size of the bindings array: slot 0 is the root, 1 the title, 2 the description,
    // 3 the face button and 4 the google button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
  }
  public AboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, slot 0, which setVm fills with the view model.
    super(bindingComponent, root, 1
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing each tag after mapping leaves the views' tags free for other use.
    this.rootLayout.setTag(null);
    this.titleView = (TextViewBold) bindings[1];
    this.titleView.setTag(null);
    this.descriptionView = (TextViewRegular) bindings[2];
    this.descriptionView.setTag(null);
    this.faceButton = (ImageView) bindings[3];
    this.faceButton.setTag(null);
    this.googleButton = (ImageView) bindings[4];
    this.googleButton.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views receive null-model values (empty texts, no listeners)
    // even before setVm is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops a pending 0x1 bit, which is harmless because executeBindings tests
      // both bits with the same mask and does the same work.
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
    // Only variable id 7 is accepted. Any other id returns false and leaves the binding unchanged.
    if (7 == variableId) {
      setVm((AboutVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable AboutVM vm) {
    // Registering first moves the change listener from the old model to the new one. Passing null
    // stops observation entirely.
    updateRegistration(0, vm);
    this.vm = vm;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Uses the same id 7 that setVariable accepts, so observers of this binding hear that the
    // model was replaced.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field. Notices for any other slot are ignored with false.
        return onVmChanged((AboutVM) object, fieldId);
    }
    return false;
  }
  public final boolean onVmChanged(AboutVM vm, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the binding dirty and returns true. Any other property id returns
      // false, so no rebind follows from it.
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
      // The flags are copied and zeroed together under the lock, so a change that arrives during
      // the bind sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    code.viewmodel.fragment.AboutVM vm = this.vm;
    app.binding.AboutBinding2.AboutGoogleClickListener vmOnClickGoogleAndroidViewViewAndroidViewView = null;
    java.lang.String vmTitle = null;
    java.lang.String vmDescription = null;
    app.binding.AboutBinding2.AboutFaceClickListener vmOnClickFaceAndroidViewViewAndroidViewView = null;

    // For example, after invalidateAll the flags are 2, and 2 & 0x3 = 2, so this branch runs.
    // After a bind with no new changes the flags are 0, and nothing is read.
    if ((dirtyFlags & 0x3L) != 0) {


      // With a null model every local stays null, so the texts are set to null and both click
      // listeners are removed.
      if (vm != null) {
        // read vm::onClickGoogle
        if (this.aboutOnClickGoogleAndroidViewViewAndroidViewView == null) {
          this.aboutOnClickGoogleAndroidViewViewAndroidViewView = new AboutGoogleClickListener();
        }
        // setAbout returns the holder only for a non-null model, so the local becomes a usable
        // listener or stays null.
        vmOnClickGoogleAndroidViewViewAndroidViewView = this.aboutOnClickGoogleAndroidViewViewAndroidViewView.setAbout(vm);
        // read vm.title
        vmTitle = vm.getTitle();
        // read vm.description
        vmDescription = vm.getDescription();
        // read vm::onClickFace
        if (this.aboutOnClickFaceAndroidViewViewAndroidViewView == null) {
          this.aboutOnClickFaceAndroidViewViewAndroidViewView = new AboutFaceClickListener();
        }
        vmOnClickFaceAndroidViewViewAndroidViewView = this.aboutOnClickFaceAndroidViewViewAndroidViewView.setAbout(vm);
      }
    }
    // Uses the same mask as the read step, so the views are written exactly when the model was
    // read, or with nulls if the model is null.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.titleView, vmTitle);
      BindingAdapters.setText(this.descriptionView, vmDescription);
      this.faceButton.setOnClickListener(vmOnClickFaceAndroidViewViewAndroidViewView);
      this.googleButton.setOnClickListener(vmOnClickGoogleAndroidViewViewAndroidViewView);
    }
  }
  // Listener Stub Implementations
  public static class AboutGoogleClickListener implements android.view.View.OnClickListener{
    /**
     * The model the click is forwarded to. It is replaced on each bind.
     */
    public AboutVM about;

    /**
     * Returning null for a null model lets setOnClickListener clear the button's handler instead
     * of installing a listener with nothing to call.
     */
    public AboutGoogleClickListener setAbout(AboutVM about) {
      this.about = about;
      return (about == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model's onClickGoogle.
      this.about.onClickGoogle(arg0);
    }
  }
  /**
   * Works like AboutGoogleClickListener, but forwards clicks to onClickFace.
   */
  public static class AboutFaceClickListener implements android.view.View.OnClickListener{
    public AboutVM about;

    public AboutFaceClickListener setAbout(AboutVM about) {
      this.about = about;
      // A null result clears the face button's handler when no model is bound.
      return (about == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.about.onClickFace(arg0);
    }
  }
}
