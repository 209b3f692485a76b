/*
 * Connects GridOptionsDialogFragment to its inflated layout: it fills the RecyclerView, the
 * greeting text and five header views, and sends taps on those five to onViewClicked. Each
 * clickable view is also kept in its own field so unbind can remove its listener after nulling the
 * fragment's view fields.
 */
package code.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hinbook.library.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GridOptionsDialogFragment_ViewBinding implements Unbinder {
  public GridOptionsDialogFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view instance that received it.
   */
  public View languageClickView;
  public View guideClickView;
  public View shopClickView;
  public View radioClickView;
  public View closeClickView;

  @UiThread
  public GridOptionsDialogFragment_ViewBinding(final GridOptionsDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType and findRequiredView throw when the ID is missing from source, and
    // castView throws when the view has another class, so a layout edit fails at binding time.
    target.rvGridOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvGridOptions'", RecyclerView.class);
    target.tvUserFullName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserFullName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_choose_language, "field 'rlChooseLanguage' and method 'onViewClicked'");
    target.rlChooseLanguage = Utils.castView(view, R.id.iv_choose_language, "field 'rlChooseLanguage'", ImageButton.class);
    languageClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run, and that state is shared by all such listeners, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_education, "field 'rlGuideEducation' and method 'onViewClicked'");
    target.rlGuideEducation = Utils.castView(view, R.id.iv_guide_education, "field 'rlGuideEducation'", ImageButton.class);
    guideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_ekart, "field 'ivShopEkart' and method 'onViewClicked'");
    target.ivShopEkart = Utils.castView(view, R.id.iv_shopping_ekart, "field 'ivShopEkart'", ImageButton.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm_radio, "field 'ivFmRadio' and method 'onViewClicked'");
    // iv_fm_radio is cast to RelativeLayout, unlike the ImageButton header fields, to match the
    // type of ivFmRadio.
    target.ivFmRadio = Utils.castView(view, R.id.iv_fm_radio, "field 'ivFmRadio'", RelativeLayout.class);
    radioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GridOptionsDialogFragment target = this.target;
    // A second unbind finds target null and throws, so unbind may be called at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGridOptions = null;
    target.tvUserFullName = null;
    target.rlChooseLanguage = null;
    target.rlGuideEducation = null;
    target.ivShopEkart = null;
    target.ivFmRadio = null;
    target.ivClose = null;

    // Listeners are cleared through the stored views, since the fragment's view fields are already
    // null at this point.
    languageClickView.setOnClickListener(null);
    languageClickView = null;
    guideClickView.setOnClickListener(null);
    guideClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    radioClickView.setOnClickListener(null);
    radioClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
