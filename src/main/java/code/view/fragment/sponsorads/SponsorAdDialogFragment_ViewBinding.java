/*
 * Connects SponsorAdDialogFragment to its inflated layout. The constructor looks up each view by
 * id and assigns it to the matching fragment field. For the five tappable views it also attaches
 * click listeners that forward to the fragment's onClick. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once per binding.
 */
package code.view.fragment.sponsorads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hinbook.library.R;

public class SponsorAdDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  public SponsorAdDialogFragment target;

  /**
   * A view reference is kept only for the views that have listeners, so unbind can detach those
   * listeners later.
   */
  public View viewIvClose;

  public View viewIvSponsorImage;

  public View viewTvContentPlain;

  public View viewBtnSponsorAction;

  public View viewTvNeedThis;

  /**
   * findRequiredView throws if an id is missing from the layout, using the description string to
   * name the field; castView throws if the view has a different type.
   */
  @UiThread
  public SponsorAdDialogFragment_ViewBinding(final SponsorAdDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageButton.class);
    viewIvClose = view;
    // The debouncing listener drops a tap that arrives before the previous tap's reset has run, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sponsor_image, "field 'ivSponsorImage' and method 'onClick'");
    target.ivSponsorImage = Utils.castView(view, R.id.iv_sponsor_image, "field 'ivSponsorImage'", ImageView.class);
    viewIvSponsorImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_plain, "field 'tvContentPlain' and method 'onClick'");
    target.tvContentPlain = Utils.castView(view, R.id.tv_content_plain, "field 'tvContentPlain'", TextView.class);
    viewTvContentPlain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view has no click handler, so lookup and cast happen in one call and no view reference
    // is kept.
    target.tvContentHtml = Utils.findRequiredViewAsType(source, R.id.tv_content_html, "field 'tvContentHtml'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sponsor_action, "field 'btnSponsorAction' and method 'onClick'");
    target.btnSponsorAction = Utils.castView(view, R.id.btn_sponsor_action, "field 'btnSponsorAction'", Button.class);
    viewBtnSponsorAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need_this, "field 'tvNeedThis' and method 'onClick'");
    target.tvNeedThis = Utils.castView(view, R.id.tv_need_this, "field 'tvNeedThis'", TextView.class);
    viewTvNeedThis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.llParentContent = Utils.findRequiredViewAsType(source, R.id.ll_parent_content, "field 'llParentContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsorAdDialogFragment target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivSponsorImage = null;
    target.tvContentPlain = null;
    target.tvContentHtml = null;
    target.btnSponsorAction = null;
    target.tvNeedThis = null;
    target.progress = null;
    target.llParentContent = null;

    // Removing the listeners drops their reference to the fragment, which the views would
    // otherwise keep reachable.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvSponsorImage.setOnClickListener(null);
    viewIvSponsorImage = null;
    viewTvContentPlain.setOnClickListener(null);
    viewTvContentPlain = null;
    viewBtnSponsorAction.setOnClickListener(null);
    viewBtnSponsorAction = null;
    viewTvNeedThis.setOnClickListener(null);
    viewTvNeedThis = null;
  }
}
