/*
 * Tests the survey flow under Robolectric against a Parse backend. Setup seeds four questions, one
 * of each answer type, unless they are already active, and signs up a fresh user. Each test then
 * opens SurveyActivity, accepts its start dialog and steps through QuestionsFragment pages with
 * Next and Finish. Stored answers are checked by querying Survey_Users and Survey_Answers. Clicks
 * on bound views go through click, which idles the main looper between clicks, and the static
 * BindingAdapters flags are cleared after each test along with Parse's state.
 */
package code.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import app.common.BindingAdapters;
import app.common.PrefsHelper;
import code.view.activity.MainActivity;
import com.ads.control.UsersSocialModel;
import com.hinbook.library.Await;
import com.hinbook.library.R;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseTestReset;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The survey: answering the active questions, the mandatory rule, and the worker that opens it. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

  /** The question set these tests seed (once; found again by its text): type, mandatory, options. */
  private static final String YES_NO = "Do you read in the app every day?";
  private static final String ONE_OF = "Which part of the app do you use most?";
  private static final String SOME_OF = "Which parts should we improve?";
  private static final String FREE_TEXT = "What should we add next?";

  /**
   * The user signed up in setup; its survey row is found by this user's pointer.
   */
  private UsersSocialModel user;

  @Before
  public void seedQuestionsAndSignIn() throws ParseException {
    // Each question gets a position from 1 to 4. seed skips a question that is already active, so
    // running setup before every test keeps one copy of each.
    seed(YES_NO, 1, "BOOLEAN", true);
    seed(ONE_OF, 2, "SINGLE_CHOICE", true, "Books", "Quiz", "Radio");
    seed(SOME_OF, 3, "MULTI_CHOICE", false, "Search", "Reader", "Chat", "Shop");
    seed(FREE_TEXT, 4, "TEXT", true);
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
        "a1b2c3d4e5f60718"); // a device has one
    user = new UsersSocialModel();
    // A random 8-character suffix keeps the username unique among tests that share the backend.
    user.setUsername("surveyor" + UUID.randomUUID().toString().substring(0, 8));
    user.setPassword("secret");
    // Parse's signUp blocks and leaves this user as the current user.
    user.signUp();
  }

  @After
  public void resetParse() {
    ParseTestReset.reset();
    // These flags are statics, so a value set by the worker test would otherwise reach later
    // tests.
    BindingAdapters.isInQuiz = false;
    BindingAdapters.isSurveyScheduled = false;
  }

  @Test
  public void answeringTheSurveyStoresOneAnswerPerQuestion() throws ParseException {
    SurveyActivity survey = start();
    String idea = "An audio book shelf " + UUID.randomUUID();
    // At most 20 pages are walked, which bounds the loop if Finish never appears. Pages beyond the
    // seeded four come from questions that other tests left active.
    for (int shown = 0; shown < 20; shown++) {
      // currentFragment is the shown page; the branch is chosen by its question text.
      QuestionsFragment q = survey.currentFragment;
      String question = q.answerModel.getQuestion();
      if (question.equals(YES_NO)) {
        click(q.rbBoolYes);
      } else if (question.equals(ONE_OF)) {
        click(q.rbOption2);
      } else if (question.equals(SOME_OF)) {
        q.cbOption1.performClick();
        q.cbOption3.performClick(); // plain check boxes, no debouncer
      } else if (question.equals(FREE_TEXT)) {
        q.etAnswer.setText(idea);
      } else {
        answerAny(q); // a question another test left active
      }
      // Finish appears in place of Next on the last page, so the loop stops there and Finish is
      // clicked once after it.
      if (survey.btnFinish.getVisibility() == View.VISIBLE) {
        break;
      }
      click(survey.btnNext);
    }
    click(survey.btnFinish);
    // Saving is asynchronous: the thanks fragment, tagged dialog, is awaited, and idle then lets
    // its view be built.
    Await.until(() -> survey.getSupportFragmentManager().findFragmentByTag("dialog") != null);
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(PrefsHelper.getBoolean(survey, "SURVEY", "IS_SURVEY_COMPLETED"));
    SurveyThanksFragment thanks = (SurveyThanksFragment) survey.getSupportFragmentManager().findFragmentByTag("dialog");
    // The thanks line carries the number of answers given.
    assertEquals(survey.getString(R.string.survey_thanks_answers, survey.answers.size()), thanks.tvSubject.getText().toString());

    List<ParseObject> rows = ParseQuery.getQuery("Survey_Users").whereEqualTo("userPointer", user).find();
    // The test expects one Survey_Users row for this user and one Survey_Answers row per answer,
    // linked through surveyId.
    assertEquals(1, rows.size());
    List<ParseObject> stored = ParseQuery.getQuery("Survey_Answers").whereEqualTo("surveyId", rows.get(0)).find();
    assertEquals(survey.answers.size(), stored.size());
    Map<String, String> byQuestion = new HashMap<>();
    for (ParseObject a : stored) {
      byQuestion.put(a.getString("question"), a.getString("answer"));
    }
    assertEquals(survey.getString(R.string.survey_yes), byQuestion.get(YES_NO));
    // rbOption2 picks the second option of Books, Quiz, Radio.
    assertEquals("Quiz", byQuestion.get(ONE_OF));
    // The multi-choice answer is stored as the bracketed list of checked options, and either order
    // is accepted. Options 1 and 3 of Search, Reader, Chat, Shop are Search and Chat.
    assertTrue(Arrays.asList("[Search, Chat]", "[Chat, Search]").contains(byQuestion.get(SOME_OF)));
    assertEquals(idea, byQuestion.get(FREE_TEXT));

    // Closing the thanks dialog finishes the survey.
    click(thanks.ivClose);
    assertTrue(survey.isFinishing());
  }

  @Test
  public void aMandatoryQuestionLeftEmptyIsRefused() {
    SurveyActivity survey = start();
    // Walks each page up to the free-text one. On a mandatory page Next is first tried blank, and
    // it must show the validation toast and stay on the same index.
    while (!survey.currentFragment.answerModel.getQuestion().equals(FREE_TEXT)) {
      QuestionsFragment q = survey.currentFragment;
      int at = survey.currentIndex;
      if (q.answerModel.isMandatory()) {
        click(survey.btnNext);
        assertEquals(survey.getString(R.string.survey_validation_error), ShadowToast.getTextOfLatestToast());
        assertEquals(at, survey.currentIndex);
        // The toast is reset so the next check reads a new toast rather than this one.
        ShadowToast.reset();
      }
      answerAny(q);
      click(survey.btnNext);
      // Once answered, Next advances by exactly one page.
      assertEquals(at + 1, survey.currentIndex);
    }
    // the mandatory free-text question left blank
    QuestionsFragment text = survey.currentFragment;
    text.etAnswer.setText("");
    // The free-text page may be the last (Finish) or not (Next). Either way a blank mandatory
    // answer is refused, and the saving overlay stays hidden.
    click(survey.btnFinish.getVisibility() == View.VISIBLE ? survey.btnFinish : survey.btnNext);
    assertEquals(survey.getString(R.string.survey_validation_error), ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, survey.rlSaving.getVisibility());
  }

  @Test
  public void aSurveyOfOneQuestionOffersFinishAtOnce() throws ParseException {
    // Deactivates every active question and seeds a lone one whose random text makes it unique.
    // The finally block turns the lone one off and restores the others.
    List<ParseObject> others = ParseQuery.getQuery("Survey_Questions").whereEqualTo("isActive", true).find();
    setActive(others, false);
    String only = "Is one question enough? " + UUID.randomUUID();
    seed(only, 1, "BOOLEAN", true);
    try {
      SurveyActivity survey = start();
      // With one question, Finish shows at once and Next is invisible rather than gone.
      assertEquals(View.VISIBLE, survey.btnFinish.getVisibility());
      assertEquals(View.INVISIBLE, survey.btnNext.getVisibility());
    } finally {
      setActive(ParseQuery.getQuery("Survey_Questions").whereEqualTo("question", only).find(), false);
      setActive(others, true);
    }
  }

  @Test
  public void theWorkerOpensTheSurveyUnlessAQuizIsOpen() {
    // While a quiz is open, the worker only marks the survey as scheduled and starts nothing.
    BindingAdapters.isInQuiz = true;
    runWorker();
    assertTrue(BindingAdapters.isSurveyScheduled);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    // back on the hub after the quiz, the survey opens
    MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
    Intent opened;
    // The hub may start other screens first. Started intents are drained until the survey's intent
    // turns up, or until none are left.
    do {
      opened = shadowOf(hub).getNextStartedActivity();
    } while (opened != null && !opened.getComponent().getClassName().equals(SurveyActivity.class.getName()));
    assertNotNull(opened);
    Robolectric.buildActivity(SurveyActivity.class, opened).create();
    // Once the survey activity is created, the scheduled flag is false.
    assertFalse(BindingAdapters.isSurveyScheduled);

    BindingAdapters.isInQuiz = false;
    BindingAdapters.isSurveyScheduled = true;
    runWorker();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(SurveyActivity.class.getName(), started.getComponent().getClassName());
    // The worker starts the screen from the application context, so the intent must carry
    // FLAG_ACTIVITY_NEW_TASK.
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    assertFalse(BindingAdapters.isSurveyScheduled);
  }

  // ---------------------------------------------------------------- helpers

  private static void seed(String question, int position, String type, boolean mandatory, String... options)
      throws ParseException {
    // Returns when an active question with this text already exists, so each question is seeded
    // only once.
    if (ParseQuery.getQuery("Survey_Questions").whereEqualTo("question", question).whereEqualTo("isActive", true).count() > 0) {
      return;
    }
    ParseObject q = ParseObject.create("Survey_Questions");
    q.put("question", question);
    q.put("questionPosition", position);
    q.put("questionType", type);
    q.put("isMandatory", mandatory);
    q.put("isActive", true);
    // Types without options get an empty list.
    q.put("options", Arrays.asList(options));
    q.save();
  }

  private static void setActive(List<ParseObject> questions, boolean active) throws ParseException {
    for (ParseObject q : questions) {
      q.put("isActive", active);
    }
    // All changed questions are saved in one batch.
    ParseObject.saveAll(questions);
  }

  /** Opens the survey and starts it from its dialog. */
  private static SurveyActivity start() {
    SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class).setup().get();
    // The dialog may come after setup returns, so Await polls until one exists.
    Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(survey.getString(R.string.survey_dialog_title), shadowOf(dialog).getTitle().toString());
    // Accepting the dialog shows the first page; idle lets that fragment create its view.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(survey.currentFragment.getView());
    return survey;
  }

  private static void answerAny(QuestionsFragment q) {
    // Picks an answer by which input group is visible: No for yes/no, the first option for a radio
    // or check list shown without the text field, and otherwise the text any.
    if (q.rgBoolan.getVisibility() == View.VISIBLE) {
      click(q.rbBoolNo);
    } else if (q.rlOptionsRadio.getVisibility() == View.VISIBLE && q.tilAnswerInput.getVisibility() != View.VISIBLE) {
      click(q.rbOption1);
    } else if (q.rlOptionsCheckbox.getVisibility() == View.VISIBLE && q.tilAnswerInput.getVisibility() != View.VISIBLE) {
      q.cbOption1.performClick();
    } else {
      q.etAnswer.setText("any");
    }
  }

  /** A click on a bound view; its debouncer needs the main looper before the next click. */
  private static void click(View button) {
    // The debouncer drops clicks until a task it posts re-enables them, so the looper is idled
    // after each click.
    button.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** What WorkManager does when the survey comes due: the worker's doWork. */
  private static void runWorker() {
    // The parameters are built by hand: a random id, empty input, no tags, run attempt 0 and a
    // direct executor. doWork then runs synchronously and must return success.
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
        new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
    assertEquals(ListenableWorker.Result.success(), new SurveyStarterWorker(RuntimeEnvironment.getApplication(), params).doWork());
  }
}
