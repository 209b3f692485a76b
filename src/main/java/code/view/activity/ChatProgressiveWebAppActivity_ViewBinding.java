/*
 * ButterKnife binder for ChatProgressiveWebAppActivity. The constructor finds the webview and
 * progressbar in the source view and assigns them to the activity's fields. A missing view, or one
 * of the wrong type, makes it throw. unbind clears both fields and the target, so a second call
 * throws.
 */
package code.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.hinbook.library.R;

import butterknife.internal.Utils;

public class ChatProgressiveWebAppActivity_ViewBinding implements Unbinder {
    public ChatProgressiveWebAppActivity target;

    @UiThread
    public ChatProgressiveWebAppActivity_ViewBinding(ChatProgressiveWebAppActivity target, View source) {
        this.target = target;

        // The description string names the field in the exception message if the lookup fails.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatProgressiveWebAppActivity target = this.target;
        // A null target means unbind already ran; binding is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressbar = null;
    }
}
