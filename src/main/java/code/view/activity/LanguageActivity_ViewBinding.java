/*
 * Butter Knife binder for LanguageActivity. It fills four view fields from the given root view and
 * clears them again in unbind.
 */
package code.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hinbook.library.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    public LanguageActivity target;

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view is
        // not of the given class. Binding therefore fails here rather than leaving a null field.
        target.rvGridOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvGridOptions'", RecyclerView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageActivity target = this.target;
        if (target == null) {
            // A second unbind call lands here, because the first call nulls target before clearing
            // the fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvGridOptions = null;
        target.tvUserName = null;
        target.ivClose = null;
        target.ivBack = null;
    }
}
