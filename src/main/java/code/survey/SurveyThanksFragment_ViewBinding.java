/*
 * Wires SurveyThanksFragment's views for ButterKnife. The share button and the close icon are
 * found, cast and given debounced listeners that both call the fragment's onViewClicked, and the
 * three text views are found and cast. unbind clears every field and both listeners, and throws if
 * it is called a second time.
 */
package code.survey;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.hinbook.library.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SurveyThanksFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets this to null.
     */
    public SurveyThanksFragment target;

    /**
     * The clickable views are held here so their listeners can be removed after the fragment's
     * fields are cleared.
     */
    public View viewBtnShareTeacher;

    public View viewIvClose;

    @UiThread
    public SurveyThanksFragment_ViewBinding(final SurveyThanksFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the inflated layout, with a message naming
        // the field and the method.
        view = Utils.findRequiredView(source, R.id.btn_share_teacher, "field 'btnShareWithTeacher' and method 'onViewClicked'");
        target.btnShareWithTeacher = Utils.castView(view, R.id.btn_share_teacher, "field 'btnShareWithTeacher'", Button.class);
        viewBtnShareTeacher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCongrats = Utils.findRequiredViewAsType(source, R.id.tv_congrats, "field 'tvCongrats'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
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
        SurveyThanksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnShareWithTeacher = null;
        target.tvCongrats = null;
        target.tvSubject = null;
        target.tvChapter = null;
        target.ivClose = null;

        // Removing the listeners ends the references from the views back to the fragment.
        viewBtnShareTeacher.setOnClickListener(null);
        viewBtnShareTeacher = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
