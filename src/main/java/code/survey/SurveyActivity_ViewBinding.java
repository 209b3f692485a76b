/*
 * Wires SurveyActivity's views for ButterKnife. The constructor finds each view by id in source,
 * casts it to its field's type, stores it on the target, and gives Next, Back and Finish debounced
 * listeners that all call onViewClicked. unbind undoes this by clearing the target's fields and
 * the listeners, and it may run only once.
 */
package code.survey;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import com.hinbook.library.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SurveyActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    public SurveyActivity target;

    /**
     * The button views are kept here so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    public View viewBtnNext;

    public View viewBtnBack;

    public View viewBtnFinish;

    @UiThread
    public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when the id is missing from the layout, and the message
        // names the field, so a layout mismatch fails at bind time.
        target.tvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'tvQuestionNumber'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        // The debouncing listener ignores a repeat click that arrives before the main thread has
        // handled the first, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        viewBtnFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.guideline6 = Utils.findRequiredViewAsType(source, R.id.guideline6, "field 'guideline6'", Guideline.class);
        target.rlSaving = Utils.findRequiredViewAsType(source, R.id.rl_saving, "field 'rlSaving'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveyActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestionNumber = null;
        target.container = null;
        target.btnNext = null;
        target.btnBack = null;
        target.btnFinish = null;
        target.guideline6 = null;
        target.rlSaving = null;

        // Detaching the listeners ends the references the views hold to the activity through the
        // anonymous classes.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnFinish.setOnClickListener(null);
        viewBtnFinish = null;
    }
}
