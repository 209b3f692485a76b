/*
 * Looks up the four tile views of one grid item by ID in the item's root view and stores them into
 * a GridOptionsAdapter.ViewHolder, then clears them again in unbind. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary class name plus _ViewBinding.
 */
package code.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.hinbook.library.R;

import butterknife.internal.Utils;

public class GridOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GridOptionsAdapter.ViewHolder target;

  @UiThread
  public GridOptionsAdapter$ViewHolder_ViewBinding(GridOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the ID is missing from the inflated item or the view has another
    // type, so a layout change fails when the holder is created rather than on first use.
    target.ivCategoryBg = Utils.findRequiredViewAsType(source, R.id.iv_category_bg, "field 'ivCategoryBg'", ImageView.class);
    target.ivCategoryImg = Utils.findRequiredViewAsType(source, R.id.iv_category_img, "field 'ivCategoryImg'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridOptionsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryBg = null;
    target.ivCategoryImg = null;
    target.tvCategoryName = null;
    target.tvCount = null;
  }
}
