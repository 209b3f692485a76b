/*
 * Connects QuestionsFragment to its inflated layout. The constructor finds each view by id, casts
 * it and assigns it to the matching fragment field. For the seven clickable views it also installs
 * a debouncing click listener that forwards to onBottomSheetViewClicked, and it keeps those views
 * here so unbind can remove the listeners. unbind clears every fragment field set here and works
 * only once; the fragment calls it from onDestroyView through its Unbinder.
 */
package code.survey;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hinbook.library.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionsFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  public QuestionsFragment target;

  /**
   * Held only so unbind can detach the click listener from this view; the six view fields below
   * serve the same purpose.
   */
  public View ivQuestionView;

  public View rbOption1View;

  public View rbOption2View;

  public View rbOption3View;

  public View rbOption4View;

  public View rbBoolYesView;

  public View rbBoolNoView;

  /**
   * Must run on the UI thread because it touches views; source is the root view handed to
   * ButterKnife.bind.
   */
  @UiThread
  public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
    this.target = target;

    target.tvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'tvQuestionNumber'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    // Reused for each clickable view: the untyped view is kept for listener setup, and its typed
    // cast goes to the fragment field.
    View view;
    // The quoted description ends up in the exception message if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onBottomSheetViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomSheetViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", TextInputEditText.class);
    target.tilAnswerInput = Utils.findRequiredViewAsType(source, R.id.til_answer_input, "field 'tilAnswerInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_option_1, "field 'rbOption1' and method 'onBottomSheetViewClicked'");
    target.rbOption1 = Utils.castView(view, R.id.rb_option_1, "field 'rbOption1'", RadioButton.class);
    rbOption1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomSheetViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_option_2, "field 'rbOption2' and method 'onBottomSheetViewClicked'");
    target.rbOption2 = Utils.castView(view, R.id.rb_option_2, "field 'rbOption2'", RadioButton.class);
    rbOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomSheetViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_option_3, "field 'rbOption3' and method 'onBottomSheetViewClicked'");
    target.rbOption3 = Utils.castView(view, R.id.rb_option_3, "field 'rbOption3'", RadioButton.class);
    rbOption3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomSheetViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_option_4, "field 'rbOption4' and method 'onBottomSheetViewClicked'");
    target.rbOption4 = Utils.castView(view, R.id.rb_option_4, "field 'rbOption4'", RadioButton.class);
    rbOption4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomSheetViewClicked(clickedView);
      }
    });
    target.rlOptionsRadio = Utils.findRequiredViewAsType(source, R.id.rl_options_radio, "field 'rlOptionsRadio'", LinearLayout.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rb_bool_yes, "field 'rbBoolYes' and method 'onBottomSheetViewClicked'");
    target.rbBoolYes = Utils.castView(view, R.id.rb_bool_yes, "field 'rbBoolYes'", RadioButton.class);
    rbBoolYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomSheetViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bool_no, "field 'rbBoolNo' and method 'onBottomSheetViewClicked'");
    target.rbBoolNo = Utils.castView(view, R.id.rb_bool_no, "field 'rbBoolNo'", RadioButton.class);
    rbBoolNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomSheetViewClicked(clickedView);
      }
    });
    // Binding order does not matter, because every lookup is by id on the same source view.
    target.rgBoolan = Utils.findRequiredViewAsType(source, R.id.rg_boolan, "field 'rgBoolan'", RadioGroup.class);
    target.cbOption1 = Utils.findRequiredViewAsType(source, R.id.cb_option_1, "field 'cbOption1'", CheckBox.class);
    target.cbOption2 = Utils.findRequiredViewAsType(source, R.id.cb_option_2, "field 'cbOption2'", CheckBox.class);
    target.cbOption3 = Utils.findRequiredViewAsType(source, R.id.cb_option_3, "field 'cbOption3'", CheckBox.class);
    target.cbOption4 = Utils.findRequiredViewAsType(source, R.id.cb_option_4, "field 'cbOption4'", CheckBox.class);
    target.rlOptionsCheckbox = Utils.findRequiredViewAsType(source, R.id.rl_options_checkbox, "field 'rlOptionsCheckbox'", LinearLayout.class);
    target.cvQuestions = Utils.findRequiredViewAsType(source, R.id.cv_questions, "field 'cvQuestions'", CardView.class);
    target.rlQuestions = Utils.findRequiredViewAsType(source, R.id.rl_questions, "field 'rlQuestions'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsFragment target = this.target;
    // A second unbind call fails here, which is why QuestionsFragment nulls its Unbinder after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree until the next
    // onCreateView binds again.
    target.tvQuestionNumber = null;
    target.tvQuestion = null;
    target.ivQuestion = null;
    target.etAnswer = null;
    target.tilAnswerInput = null;
    target.rbOption1 = null;
    target.rbOption2 = null;
    target.rbOption3 = null;
    target.rbOption4 = null;
    target.rlOptionsRadio = null;
    target.scrollView2 = null;
    target.rbBoolYes = null;
    target.rbBoolNo = null;
    target.rgBoolan = null;
    target.cbOption1 = null;
    target.cbOption2 = null;
    target.cbOption3 = null;
    target.cbOption4 = null;
    target.rlOptionsCheckbox = null;
    target.cvQuestions = null;
    target.rlQuestions = null;

    // Removing the listeners drops their hold on the fragment, since each anonymous listener
    // captures target.
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    rbOption1View.setOnClickListener(null);
    rbOption1View = null;
    rbOption2View.setOnClickListener(null);
    rbOption2View = null;
    rbOption3View.setOnClickListener(null);
    rbOption3View = null;
    rbOption4View.setOnClickListener(null);
    rbOption4View = null;
    rbBoolYesView.setOnClickListener(null);
    rbBoolYesView = null;
    rbBoolNoView.setOnClickListener(null);
    rbBoolNoView = null;
  }
}
