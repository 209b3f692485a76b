/*
 * Binds the VIP dialog fragment's annotated fields to views in its layout and clears them again.
 * The constructor looks up each view by id under source and casts it to the field's type, failing
 * if one is missing. unbind nulls every field and may run only once per binding.
 */
package code.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hinbook.library.R;

public class VIPSubscriptionDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it so a second call can be detected.
   */
  public VIPSubscriptionDialogFragment target;

  @UiThread
  public VIPSubscriptionDialogFragment_ViewBinding(VIPSubscriptionDialogFragment target,
      View source) {
    this.target = target;

    // ButterKnife throws if the id is absent under source or has another view type; the
    // description string names the field in that error.
    target.close_btn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'close_btn'", ImageView.class);
    target.progressBarVipCheck = Utils.findRequiredViewAsType(source, R.id.progressBarVipCheck, "field 'progressBarVipCheck'", ProgressBar.class);
    target.llVipContent = Utils.findRequiredViewAsType(source, R.id.llVipContent, "field 'llVipContent'", LinearLayout.class);
    target.dialogVIPImageSts = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'dialogVIPImageSts'", ImageView.class);
    target.vipTitle = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'vipTitle'", TextView.class);
    target.vipStatus = Utils.findRequiredViewAsType(source, R.id.vip_status, "field 'vipStatus'", TextView.class);
    target.btnMonthlySubscription = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'btnMonthlySubscription'", Button.class);
    target.btnLifetimePurchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'btnLifetimePurchase'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPSubscriptionDialogFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_btn = null;
    target.progressBarVipCheck = null;
    target.llVipContent = null;
    target.dialogVIPImageSts = null;
    target.vipTitle = null;
    target.vipStatus = null;
    target.btnMonthlySubscription = null;
    target.btnLifetimePurchase = null;
  }
}
