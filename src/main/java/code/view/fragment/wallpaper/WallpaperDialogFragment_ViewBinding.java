/*
 * Connects a WallpaperDialogFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, stores it in the matching public field, and wires the close and
 * set-wallpaper buttons to the fragment's onClick through debounced listeners. The two button
 * views are kept here so that unbind can detach their listeners. unbind nulls every field the
 * constructor set and may run only once.
 */
package code.view.fragment.wallpaper;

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

public class WallpaperDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value afterwards marks the binding as released.
     */
    public WallpaperDialogFragment target;

    public View setWallpaperButtonView;
    public View closeButtonView;

    @UiThread
    public WallpaperDialogFragment_ViewBinding(final WallpaperDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout and puts the given
        // description in the message, so a renamed id fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageButton.class);
        closeButtonView = view;
        // Both buttons go to the same target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'ivWallpaper'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_set_wallpaper, "field 'btnSetWallpaper' and method 'onClick'");
        target.btnSetWallpaper = Utils.castView(view, R.id.btn_set_wallpaper, "field 'btnSetWallpaper'", Button.class);
        setWallpaperButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTitle is looked up with the id from the com.folioreader R class, unlike the other
        // views.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.folioreader.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.llParentContent = Utils.findRequiredViewAsType(source, R.id.ll_parent_content, "field 'llParentContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WallpaperDialogFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivWallpaper = null;
        target.btnSetWallpaper = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.progress = null;
        target.llParentContent = null;

        // Listeners are removed so the released views no longer call into the fragment.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        setWallpaperButtonView.setOnClickListener(null);
        setWallpaperButtonView = null;
    }
}
