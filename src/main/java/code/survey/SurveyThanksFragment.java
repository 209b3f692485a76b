/*
 * Dialog shown at the end of a survey. It fills three text views from string resources, one of
 * them with the number of answers given to setAnswers, and then either shares those answers as
 * plain text or closes both itself and its activity. setAnswers must be called before the view is
 * created, because onCreateView reads the list size only once. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
 */
package code.survey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import code.survey.model.SurveyAnswersModel;

import com.hinbook.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown once every answer is saved: thanks the user, tells how many answers were sent, and lets
 * the answers be shared as text. Closing it ends the survey screen.
 */
public class SurveyThanksFragment extends DialogFragment {

    @BindView(R.id.btn_share_teacher)
    public Button btnShareWithTeacher;
    @BindView(R.id.tv_congrats)
    public TextView tvCongrats;
    @BindView(R.id.tv_subject)
    public TextView tvSubject;
    @BindView(R.id.tv_chapter)
    public TextView tvChapter;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    /**
     * Starts empty, so the count and the share text still work if setAnswers is never called;
     * setAnswers replaces this reference rather than copying the list.
     */
    public List<SurveyAnswersModel> answers = new ArrayList<>();
    public Unbinder unbinder;

    public void setAnswers(List<SurveyAnswersModel> answers) {
        this.answers = answers;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_thanks, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Back and outside taps cannot dismiss the dialog, so the close icon is the only way out,
        // and it also finishes the activity.
        setCancelable(false);
        tvCongrats.setText(R.string.survey_thanks_title);
        // The answer count fills the format string; for example, three answers put 3 into the
        // resource text.
        tvSubject.setText(getString(R.string.survey_thanks_answers, answers.size()));
        tvChapter.setText(R.string.survey_thanks_msg);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_share_teacher, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_teacher:
                StringBuilder text = new StringBuilder();
                for (SurveyAnswersModel answer : answers) {
                    // When the answer's own text is not empty, it replaces the question as the
                    // heading of that block.
                    String question = TextUtils.isEmpty(answer.getAnswerText()) ? answer.getQuestion() : answer.getAnswerText();
                    // Each answer adds heading, newline, answer and a blank line; two answers give
                    // "Q1\nA1\n\nQ2\nA2\n\n", and trim below cuts this so it ends at "A2".
                    text.append(question).append("\n").append(answer.getAnswer()).append("\n\n");
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.survey_dialog_title));
                share.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
                // The chooser lets the user pick the sending app, and the dialog stays open behind
                // it.
                startActivity(Intent.createChooser(share, getString(R.string.survey_share_answers)));
                break;
            case R.id.iv_close:
                dismiss();
                // This is null once the fragment is detached, and then only the dialog closes.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }
}
