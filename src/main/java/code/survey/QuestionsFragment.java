/*
 * Shows one survey question from a SurveyAnswersModel passed in its arguments, and writes the
 * user's reply straight back into that same model object. onCreateView shows one input group by
 * question type: yes/no buttons, up to four radio options, up to four checkboxes, or free text. It
 * fills that group from the stored answer, and only then attaches the text and checkbox listeners,
 * so restoring state does not trigger writes. Radio and yes/no taps arrive through
 * onBottomSheetViewClicked from the binding, and isAnswered reads the widgets to decide whether a
 * mandatory question is complete.
 */
package code.survey;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.survey.model.SurveyAnswersModel;
import code.view.fragment.GridOptionsDialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hinbook.library.R;

import butterknife.Unbinder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link QuestionsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class QuestionsFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so
     * these views are usable only between those two calls.
     */
    @BindView(R.id.tv_question_number)
    public TextView tvQuestionNumber;
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.iv_question)
    public ImageView ivQuestion;
    @BindView(R.id.et_answer)
    public TextInputEditText etAnswer;
    @BindView(R.id.til_answer_input)
    public TextInputLayout tilAnswerInput;
    @BindView(R.id.rb_option_1)
    public RadioButton rbOption1;
    @BindView(R.id.rb_option_2)
    public RadioButton rbOption2;
    @BindView(R.id.rb_option_3)
    public RadioButton rbOption3;
    @BindView(R.id.rb_option_4)
    public RadioButton rbOption4;
    @BindView(R.id.rl_options_radio)
    public LinearLayout rlOptionsRadio;
    @BindView(R.id.scrollView2)
    public ScrollView scrollView2;
    @BindView(R.id.rb_bool_yes)
    public RadioButton rbBoolYes;
    @BindView(R.id.rb_bool_no)
    public RadioButton rbBoolNo;
    @BindView(R.id.rg_boolan)
    public RadioGroup rgBoolan;
    @BindView(R.id.cb_option_1)
    public CheckBox cbOption1;
    @BindView(R.id.cb_option_2)
    public CheckBox cbOption2;
    @BindView(R.id.cb_option_3)
    public CheckBox cbOption3;
    @BindView(R.id.cb_option_4)
    public CheckBox cbOption4;
    @BindView(R.id.rl_options_checkbox)
    public LinearLayout rlOptionsCheckbox;
    @BindView(R.id.cv_questions)
    public CardView cvQuestions;
    @BindView(R.id.rl_questions)
    public RelativeLayout rlQuestions;
    /**
     * Shared by all four checkboxes. It is filled from the stored answer when the view is
     * created, so earlier ticks are kept in it.
     */
    public Set<String> selectedOptions = new HashSet<>();
    /**
     * Bundle key under which newInstance stores the model and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Returned by ButterKnife.bind and held so onDestroyView can release the view references.
     */
    private Unbinder unbinder;

    /**
     * Every answer change, whether typed, ticked or tapped, is written into this object with
     * setAnswer.
     */
    public SurveyAnswersModel answerModel;
    /**
     * Compared with getQuestionType using equals, so a type that matches none of these falls
     * through to the free-text branch in onCreateView and isAnswered.
     */
    public String typeBoolean = "BOOLEAN";
    public String typeText = "TEXT";
    public String typeSingleChoice = "SINGLE_CHOICE";
    public String typeMultiChoice = "MULTI_CHOICE";


    /**
     * Kept so the framework can recreate the fragment; it restores the arguments Bundle, and
     * onCreate reads the model from it.
     */
    public QuestionsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param item Parameter 1.
     * @return A new instance of fragment QuestionsFragment.
     */
    public static QuestionsFragment newInstance(SurveyAnswersModel item) {
        QuestionsFragment fragment = new QuestionsFragment();
        Bundle args = new Bundle();
        // The model must be Serializable to go into the Bundle.
        args.putSerializable(ARG_PARAM1, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments answerModel stays null and onCreateView fails on its first
        // dereference, so the fragment has to be made through newInstance.
        if (getArguments() != null) {
            answerModel = (SurveyAnswersModel) getArguments().getSerializable(ARG_PARAM1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        // Must run before any view field is used below; it fills every @BindView field and wires
        // the click handlers.
        unbinder = ButterKnife.bind(this, view);

        // A non-empty answer text is shown in place of the question text.
        if (!TextUtils.isEmpty(answerModel.getAnswerText())) {
            tvQuestion.setText(answerModel.getAnswerText());
        } else {

            tvQuestion.setText(answerModel.getQuestion());

        }
        // The host must be a SurveyActivity or the cast throws; current index 0 is shown as
        // question 1.
        int quesNum = ((SurveyActivity) getActivity()).getCurrentIndex() + 1;
        tvQuestionNumber.setText(getString(R.string.question) + " " + quesNum + " :");
        // Turning null into the empty string lets setAnswer, setText and the stored.length() check
        // below run without null checks.
        if (answerModel.getAnswer() == null)
            answerModel.setAnswer("");


        // All answer groups start hidden, and the type branch below shows the one it needs,
        // sometimes with the text input as well.
        rlOptionsRadio.setVisibility(View.GONE);
        tilAnswerInput.setVisibility(View.GONE);
        rgBoolan.setVisibility(View.GONE);
        rlOptionsCheckbox.setVisibility(View.GONE);
        // The background gradient is picked by the helper from the one-based question number.
        rlQuestions.setBackground(getActivity().getDrawable( GridOptionsDialogFragment.getRandomCategoryGradient(quesNum)));
        if (answerModel.getQuestionType().equals(typeBoolean)) {

            rgBoolan.setVisibility(View.VISIBLE);
            setAnswer(rbBoolYes);
            setAnswer(rbBoolNo);


        } else if (answerModel.getQuestionType().equals(typeSingleChoice)) {
            rlOptionsRadio.setVisibility(View.VISIBLE);
            // The cases fall through on purpose, labelling the highest button first and then
            // dropping into the smaller cases. For 3 options, case 3 hides rbOption4 and labels
            // rbOption3; cases 2 and 1 skip their hiding because size is neither 2 nor 1, then
            // label rbOption2 and rbOption1. Zero options or more than four go to default, which
            // shows the free-text input with the stored answer instead.
            switch (answerModel.getOptions().size()) {
                default:
                    tilAnswerInput.setVisibility(View.VISIBLE);
                    etAnswer.setText(answerModel.getAnswer());
                    break;
                case 4:
                    rbOption4.setText(answerModel.getOptions().get(3));
                case 3:
                    // Each size check hides only the buttons above the count, so a fall-through
                    // from a larger case hides nothing here.
                    if (answerModel.getOptions().size() == 3) {
                        rbOption4.setVisibility(View.GONE);
                    }
                    rbOption3.setText(answerModel.getOptions().get(2));
                case 2:
                    if (answerModel.getOptions().size() == 2) {
                        rbOption4.setVisibility(View.GONE);
                        rbOption3.setVisibility(View.GONE);
                    }
                    rbOption2.setText(answerModel.getOptions().get(1));
                case 1:
                    if (answerModel.getOptions().size() == 1) {
                        rbOption4.setVisibility(View.GONE);
                        rbOption3.setVisibility(View.GONE);
                        rbOption2.setVisibility(View.GONE);
                    }
                    rbOption1.setText(answerModel.getOptions().get(0));
                    break;


            }
            // Re-checks the radio whose label equals the stored answer, because selectRadioOption
            // saves exactly that label.
            setAnswer(rbOption4);
            setAnswer(rbOption3);
            setAnswer(rbOption2);
            setAnswer(rbOption1);

        } else if (answerModel.getQuestionType().equals(typeMultiChoice)) {
            rlOptionsCheckbox.setVisibility(View.VISIBLE);
            switch (answerModel.getOptions().size()) {
                default:
                    tilAnswerInput.setVisibility(View.VISIBLE);
                    etAnswer.setText(answerModel.getAnswer());
                    break;
                case 4:
                    cbOption4.setText(answerModel.getOptions().get(3));
                case 3:
                    if (answerModel.getOptions().size() == 3) {
                        cbOption4.setVisibility(View.GONE);
                    }
                    cbOption3.setText(answerModel.getOptions().get(2));
                case 2:
                    if (answerModel.getOptions().size() == 2) {
                        cbOption4.setVisibility(View.GONE);
                        cbOption3.setVisibility(View.GONE);
                    }
                    cbOption2.setText(answerModel.getOptions().get(1));
                case 1:
                    if (answerModel.getOptions().size() == 1) {
                        cbOption4.setVisibility(View.GONE);
                        cbOption3.setVisibility(View.GONE);
                        cbOption2.setVisibility(View.GONE);
                    }
                    cbOption1.setText(answerModel.getOptions().get(0));
                    break;

            }
            // These setChecked calls run before the checkbox listener is attached below. Restoring
            // state therefore does not rewrite the answer; selectedOptions is filled from it here.
            setAnswer(cbOption4);
            setAnswer(cbOption3);
            setAnswer(cbOption2);
            setAnswer(cbOption1);
            // The stored multi-choice answer is a Set's string form, such as "[Red, Blue]";
            // stripping the brackets and splitting on ", " gives Red and Blue back. The length
            // check skips both "" and the empty-set form "[]".
            String stored = answerModel.getAnswer();
            if (stored.length() > 2 && stored.startsWith("[") && stored.endsWith("]")) {
                selectedOptions.addAll(Arrays.asList(stored.substring(1, stored.length() - 1).split(", ")));
            }
            // setAnswer above compared each label with the whole bracketed string, which never
            // equals a single label, so the boxes are unticked; this ticks the ones found in the
            // parsed set.
            restoreChecked(cbOption4);
            restoreChecked(cbOption3);
            restoreChecked(cbOption2);
            restoreChecked(cbOption1);


        } else {
            // Text questions and any unknown type use the free-text input only.
            tilAnswerInput.setVisibility(View.VISIBLE);
            etAnswer.setText(answerModel.getAnswer());
        }

        // Attached after every setText call above, so filling the field from the model does not
        // echo back into it.
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On each keystroke the typed text replaces the model's whole answer, but only
                // while the field's own visibility is VISIBLE.
                if (etAnswer.getVisibility() == View.VISIBLE)
                    getAnswerModel(QuestionsFragment.this).setAnswer(etAnswer.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // One listener serves all four boxes and keys the set by label text, so two boxes with the
        // same label share a single entry.
        CompoundButton.OnCheckedChangeListener checkboxListener = (buttonView, isChecked) -> {
            // Update the set of selected options based on the checkbox's state
            if (isChecked) {
                selectedOptions.add(buttonView.getText().toString());
            } else {
                selectedOptions.remove(buttonView.getText().toString());
            }
            // Stored as the set's string form, for example "[Blue, Red]"; HashSet keeps no fixed
            // order, and onCreateView parses this form back.
            getAnswerModel(QuestionsFragment.this).setAnswer(selectedOptions.toString());
        };

        // Set the listener for each checkbox
        cbOption1.setOnCheckedChangeListener(checkboxListener);
        cbOption2.setOnCheckedChangeListener(checkboxListener);
        cbOption3.setOnCheckedChangeListener(checkboxListener);
        cbOption4.setOnCheckedChangeListener(checkboxListener);


        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so the reference is cleared after the first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Only ticks, never unticks, since setAnswer has already cleared the boxes; it runs before the
     * listener is attached, so it does not rewrite the answer.
     */
    private void restoreChecked(CheckBox box) {
        if (selectedOptions.contains(box.getText().toString())) {
            box.setChecked(true);
        }
    }

    /**
     * Checks the button only when its text exactly equals the stored, non-empty answer, and
     * unchecks it otherwise (an unused option has no text, and no answer must not check it).
     */
    public final void setAnswer(CompoundButton button) {
        button.setChecked(!TextUtils.isEmpty(answerModel.getAnswer()) && button.getText().toString().equals(answerModel.getAnswer()));
    }

    /**
     * Used by the listeners to reach the model through the fragment instance.
     */
    public static SurveyAnswersModel getAnswerModel(QuestionsFragment f) {

        return f.answerModel;
    }

    // If the user provides an answer, then the user is actually answered the question.
    // In this way we can check mendatory questions without any problem.
    public boolean isAnswered() {
        // Optional questions always pass; mandatory ones are judged from widget state rather than
        // from the stored answer string.
        if (answerModel.isMandatory()) {
            if (answerModel.getQuestionType().equals(typeBoolean)) {
                return rbBoolNo.isChecked() || rbBoolYes.isChecked();
            } else if (answerModel.getQuestionType().equals(typeText)) {
                return !TextUtils.isEmpty(etAnswer.getText());
            } else if (answerModel.getQuestionType().equals(typeSingleChoice)) {
                // The free-text input counts only while it is visible, which happens when the
                // option count was outside 1 to 4.
                return (rbOption1.isChecked() ||
                        rbOption2.isChecked() ||
                        rbOption3.isChecked() ||
                        rbOption4.isChecked() ||
                        (tilAnswerInput.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etAnswer.getText())));
            } else if (answerModel.getQuestionType().equals(typeMultiChoice)) {
                return (cbOption1.isChecked() ||
                        cbOption2.isChecked() ||
                        cbOption3.isChecked() ||
                        cbOption4.isChecked() ||
                        (tilAnswerInput.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etAnswer.getText())));
            } else {
                return !TextUtils.isEmpty(etAnswer.getText());
            }
        } else {
            return true;
        }
    }

    /**
     * Saves the tapped button's label as the answer, then sets all four buttons so only the given
     * option stays checked; option 2 leaves 1, 3 and 4 unchecked.
     */
    public final void selectRadioOption(RadioButton radioButton, int option) {
        answerModel.setAnswer(radioButton.getText().toString());
        rbOption1.setChecked(option == 1);
        rbOption2.setChecked(option == 2);
        rbOption3.setChecked(option == 3);
        rbOption4.setChecked(option == 4);
    }

    /**
     * Reached through the binding's debouncing click listeners; a tap on iv_question matches no
     * case below and does nothing.
     */
    @OnClick({R.id.iv_question, R.id.rb_option_1, R.id.rb_option_2, R.id.rb_option_3, R.id.rb_option_4, R.id.rb_bool_yes, R.id.rb_bool_no})
    public void onBottomSheetViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_option_1:
                selectRadioOption(rbOption1, 1);
                break;
            case R.id.rb_option_2:
                selectRadioOption(rbOption2, 2);
                break;
            case R.id.rb_option_3:
                selectRadioOption(rbOption3, 3);
                break;
            case R.id.rb_option_4:
                selectRadioOption(rbOption4, 4);
                break;
            // Yes/no answers are stored as the button labels, which setAnswer later compares to
            // check the matching button again.
            case R.id.rb_bool_yes:
                getAnswerModel(QuestionsFragment.this).setAnswer( rbBoolYes.getText().toString());
                break;
            case R.id.rb_bool_no:
                getAnswerModel(QuestionsFragment.this).setAnswer( rbBoolNo.getText().toString());
                break;
        }
    }
}
