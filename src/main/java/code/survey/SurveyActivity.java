/*
 * Runs a step-by-step survey: it loads the active Survey_Questions rows from Parse, turns each
 * into a SurveyAnswersModel in answers sorted by questionPosition, asks the user to confirm, then
 * shows one QuestionsFragment at a time for answers.get(currentIndex). Back, Next and Finish move
 * currentIndex and redraw through showQuestion, and Next and Finish first require the current
 * fragment to report isAnswered. On Finish a Survey_Users row is created, then the answers are
 * saved one after another, each save's callback starting the next, with savedCount as the shared
 * cursor. After the last save the thanks dialog opens.
 */
package code.survey;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.BindingAdapters;
import app.common.PrefsHelper;

import code.survey.model.SurveyAnswersModel;

import com.ads.control.UsersSocialModel;
import com.hinbook.library.R;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SurveyActivity extends AppCompatActivity {

    @BindView(R.id.tv_question_number)
    public TextView tvQuestionNumber;

    @BindView(R.id.container)
    public FrameLayout container;

    @BindView(R.id.btn_next)
    public Button btnNext;

    @BindView(R.id.btn_back)
    public Button btnBack;

    @BindView(R.id.btn_finish)
    public Button btnFinish;


    @BindView(R.id.guideline6)
    public Guideline guideline6;

    @BindView(R.id.rl_saving)
    public RelativeLayout rlSaving;

    /**
     * Position in answers of the question on screen, and also the fragment tag that showQuestion
     * sets and onActivityResult looks up.
     */
    public int currentIndex = 0;

    /**
     * One entry per fetched question, filled in onQuestionsFetched and sorted by questionPosition.
     * Each QuestionsFragment and the thanks fragment are given these same model objects.
     */
    public List<SurveyAnswersModel> answers = new ArrayList<>();
    /**
     * Replaced on every showQuestion; Next and Finish ask it whether its question is answered.
     */
    public QuestionsFragment currentFragment;

    /**
     * Number of answers already saved for this submission, and the index of the next one to save.
     * It is reset to 0 only when a new Survey_Users row is about to be created, so a retry resumes
     * where the chain stopped.
     */
    public int savedCount;

    /**
     * objectId of the Survey_Users row created in this screen, or null before it exists.
     */
    private String surveyUserId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        ButterKnife.bind(this);
        // Clears the flag that SurveyStarterWorker sets when it postpones the survey during a
        // quiz, since the survey is now open.
        BindingAdapters.isSurveyScheduled = false;
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Survey_Questions");
        query.orderByAscending("questionPosition");
        ///get only active questions
        query.whereEqualTo("isActive", true);
        // Results arrive in onQuestionsFetched, which sorts by position again on the device.
        query.findInBackground(this::onQuestionsFetched);

    }


    @OnClick({R.id.btn_back, R.id.btn_next, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // showQuestion hides Back at index 0, so this is only tapped when currentIndex is
                // at least 1.
                currentIndex--;
                showQuestion();
                break;
            case R.id.btn_finish:
                if (currentFragment.isAnswered()) {
                    // The first finish tap creates the Survey_Users row. A retry after a failed
                    // save reuses that row and continues from the first unsaved answer.
                    rlSaving.setVisibility(View.VISIBLE);
                    if (surveyUserId == null) {
                        savedCount = 0;
                        createSurveyUser();
                    } else {
                        saveAnswer(savedCount, surveyUserId);
                    }
                } else {
                    Toast.makeText(this, R.string.survey_validation_error, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_next:
                if (currentFragment.isAnswered()) {
                    // Next is made invisible on the last question, so the index stays inside
                    // answers.
                    currentIndex++;
                    showQuestion();
                } else {
                    Toast.makeText(this, R.string.survey_validation_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    public final void showQuestion() {


        // A new fragment is built on every move, so going back shows a fresh fragment for the same
        // model object.
        currentFragment = QuestionsFragment.newInstance(answers.get(currentIndex));

        // The index as a string is the tag, so onActivityResult can find this fragment again.
        replaceFragment(getSupportFragmentManager(), currentFragment, currentIndex + "");


        // All three buttons are reset first and then adjusted for the ends. With a single question
        // both checks apply: no Back, no Next, only Finish.
        btnBack.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        btnFinish.setVisibility(View.GONE);
        if (currentIndex == 0) {
            btnBack.setVisibility(View.GONE);
        }
        if (currentIndex == answers.size() - 1) {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout.
            btnNext.setVisibility(View.INVISIBLE); //keep button
            btnFinish.setVisibility(View.VISIBLE);
        }
        // Example: currentIndex 2 with 5 questions shows "3/5".
        tvQuestionNumber.setText((currentIndex + 1) + "/" + answers.size());

    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Callback for the question query. On success, each row becomes a model with an empty answer,
     * the current user if there is one, and the question's id, type, position, mandatory flag,
     * subtype and options, and then the confirm dialog opens. On failure only a toast appears and
     * no question is shown.
     */
    public void onQuestionsFetched(List list, ParseException e) {
        if (e == null) {
            for (ParseObject surveyQuestionObj : ((List<ParseObject>) list)) {
                SurveyAnswersModel surveyAnswersModel = new SurveyAnswersModel();
                surveyAnswersModel.setAnswer("");
                surveyAnswersModel.setAppVersion("10.0");
                if (ParseUser.getCurrentUser() != null)
                    surveyAnswersModel.setUserPointer((UsersSocialModel) ParseUser.getCurrentUser());
                surveyAnswersModel.setQuestionId(surveyQuestionObj.getObjectId());
                // The locale language picks the column, so "en" reads question_en. When that
                // column is absent answerText stays unset, and saveAnswer then stores the plain
                // question field.
                String lang = getResources().getConfiguration().locale.getLanguage();
                if (surveyQuestionObj.containsKey("question_" + lang)) {
                    surveyAnswersModel.setAnswerText(surveyQuestionObj.getString("question_" + lang));
                }

                surveyAnswersModel.setQuestion(surveyQuestionObj.getString("question"));
                surveyAnswersModel.setQuestionType(surveyQuestionObj.getString("questionType"));

                surveyAnswersModel.setQuestionPosition(surveyQuestionObj.getInt("questionPosition"));
                surveyAnswersModel.setMandatory(surveyQuestionObj.getBoolean("isMandatory"));


                // A null subtype or null options are stored as "" and an empty list rather than
                // null.
                if (surveyQuestionObj.getString("questionSubtype") == null)
                    surveyAnswersModel.setQuestionSubtype("");
                else
                    surveyAnswersModel.setQuestionSubtype(surveyQuestionObj.getString("questionSubtype"));

                List<String> optionList = surveyQuestionObj.getList("options");

                if (optionList == null)
                    surveyAnswersModel.setOptions(new ArrayList<>());
                else
                    surveyAnswersModel.setOptions(surveyQuestionObj.getList("options"));

                answers.add(surveyAnswersModel);
            }

            // Integer.compare gives ascending questionPosition without the overflow a plain
            // subtraction could hit.
            Collections.sort(answers, new Comparator<SurveyAnswersModel>() {
                @Override
                public int compare(SurveyAnswersModel first, SurveyAnswersModel second) {
                    return Integer.compare(first.getQuestionPosition(), second.getQuestionPosition());
                }
            });

            // The dialog opens even when no active question came back; in that case its positive
            // button only dismisses it.
            showConfirmDialog();
        } else {
            Toast.makeText(this, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the container's fragment with a slide animation and pushes each transaction onto
     * the back stack, so every shown question adds one entry. If the manager is already destroyed,
     * the transaction is dropped with a log line instead of being committed.
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.container, fragment, tag);
        fragmentTransaction.addToBackStack(null);
        if (fragmentManager.isDestroyed()) {
            Log.e("SurveyActivity", "replaceFragment: fragment not destroyed yet... retry..");
        } else {
            fragmentTransaction.commit();
        }
    }

    /**
     * Exits only while the back stack holds at most one entry (none before the first question is
     * shown), that is, before any Next or Back. After that, system back only shows a toast and
     * never pops.
     */
    @Override
    public void onBackPressed() {

        Log.d("SurveyActivity", "onBackPressed: " + getSupportFragmentManager().getBackStackEntryCount());
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            Toast.makeText(this, getString(R.string.survey_exit_msg), Toast.LENGTH_SHORT).show();
        }
    }

    public final void showConfirmDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle(getString(R.string.survey_dialog_title));
        // Neither system back nor an outside tap closes the dialog, so the user must pick one of
        // the two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(getString(R.string.survey_dialog_msg));

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.survey_dialog_positive_btn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Keeps showQuestion from calling answers.get(0) when no active questions
                        // exist.
                        if (answers.size() > 0) {
                            showQuestion();
                        }
                        dialog.dismiss();
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.survey_dialog_negative_btn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Declining closes the screen without saving anything.
                        finish();
                    }
                });
        alertDialog.show();
    }

    /**
     * Creates the Survey_Users row that groups this submission, storing the device's ANDROID_ID
     * and the user when one is logged in. On success its objectId goes into surveyUserId so
     * retries reuse the row, and the answer chain starts at savedCount. On failure the saving
     * overlay is hidden so Finish can be tapped again.
     */
    public final void createSurveyUser() {
        ParseObject surveyUser = new ParseObject("Survey_Users");
        surveyUser.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        if (ParseUser.getCurrentUser() != null) {
            surveyUser.put("userPointer", ParseUser.getCurrentUser());
        }

        surveyUser.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    surveyUserId = surveyUser.getObjectId();
                    saveAnswer(savedCount, surveyUser.getObjectId());
                } else {
                    rlSaving.setVisibility(View.GONE);
                    Toast.makeText(SurveyActivity.this, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Saves answers.get(saveCount) as one answer row pointing at its Survey_Questions row and at
     * the Survey_Users row surveyId, and on success calls itself for the next index. Example with
     * 3 answers: saves run for 0, 1 and 2, and after the third callback savedCount reaches 3 and
     * the thanks dialog opens. A failed save hides the overlay and leaves savedCount at the failed
     * index.
     */
    public final void saveAnswer(int saveCount, String surveyId) {

        Log.d("SurveyActivity", "saveData: for .... " + saveCount + "::::" + answers.get(saveCount).getAnswerText());
        ParseObject surveyObj = new SurveyAnswersModel();
        surveyObj.put("app_version", "10.0");
        surveyObj.put("answer", answers.get(saveCount).getAnswer());
        // Stores the localized text from onQuestionsFetched when it exists, otherwise the default
        // question text.
        if (TextUtils.isEmpty(answers.get(saveCount).getAnswerText())) {
            surveyObj.put("question", answers.get(saveCount).getQuestion());
        } else {
            surveyObj.put("question", answers.get(saveCount).getAnswerText());
        }


        // createWithoutData builds a pointer from the id alone, without fetching the question row.
        ParseObject q = ParseObject.createWithoutData("Survey_Questions", answers.get(saveCount).getQuestionId());
        surveyObj.put("questionId", q);
        if (ParseUser.getCurrentUser() != null) {
            surveyObj.put("userPointer", ParseUser.getCurrentUser());
        }

        ParseObject surveyUser = ParseObject.createWithoutData("Survey_Users", surveyId);
        surveyObj.put("surveyId", surveyUser);


        surveyObj.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {

                    // The increment comes before the comparison. savedCount is the shared cursor,
                    // while the saveCount parameter is only this call's index.
                    if (++savedCount == answers.size()) {

                        showThanksDialog();
                    } else
                        saveAnswer(savedCount, surveyId);

                } else {
                    rlSaving.setVisibility(View.GONE);
                    Log.e("SurveyActivity", "surveyObj save: exception.... dataCount> " + savedCount + ":::" + e.getLocalizedMessage());
                    Toast.makeText(SurveyActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void showThanksDialog() {
        // Completion is recorded in preferences before the dialog is shown.
        PrefsHelper.putBoolean(this, "SURVEY", "IS_SURVEY_COMPLETED", true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SurveyThanksFragment
                surveyDialogFragment = new SurveyThanksFragment();
        surveyDialogFragment.setAnswers(answers);
        surveyDialogFragment.show(transaction,
                "dialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looks up the fragment by the same string tag that showQuestion used.
        Fragment fragment = (QuestionsFragment) getSupportFragmentManager().findFragmentByTag("" + currentIndex);
        // forward only to the fragment of the question on screen
        if (fragment != null && fragment.isVisible()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
