/*
 * Drives a round through a fixed cycle. loadQuestions fills the static questionList, and
 * showQuestion shows the entry at index with shuffled options and starts a QuestionTimer. An
 * answer, a skip or a timeout then sets answered and runs nextRunnable, which advances index until
 * finishLevel takes over. The answered flag blocks extra taps, lifelines and a late timer finish.
 * Level progress and bookmarks go through MainQuizActivityQuiz's statics.
 */
package com.syretor.quiz.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.syretor.quiz.helper.CircleTimer;
import com.syretor.quiz.helper.QuizApi;
import com.syretor.quiz.model.Question;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.ids.AnimationIds;
import app.ids.AppConstants;
import app.ids.DrawableRes2;
import app.ids.LayoutIds;
import app.ids.MenuIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;
import app.quiz.ids.service.AppUtils;
import app.service.PrefsHelper;

/**
 * Plays one level (AppUtils.selectedLevel) of the chosen category: the level's questions from the
 * quiz API, one at a time against the timer, with four lifelines (50/50, skip, audience poll,
 * timer reset), each usable once per level. A right answer scores CORRECT_SCORE, a wrong one or
 * a timeout costs WRONG_SCORE. Passing (half the questions right) unlocks the next level; a
 * signed-in player's result is sent to the API. The round then shows on CompleteActivity.
 */
public class PlayActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * With these values, ten questions with seven right and three wrong give 7*4 - 3*2 = 22;
     * enough wrong answers drive the score below zero.
     */
    private static final int CORRECT_SCORE = 4;
    private static final int WRONG_SCORE = 2;

    /**
     * The round being played, kept for the review screen.
     */
    public static ArrayList<Question> questionList = new ArrayList<>();

    public Toolbar toolbar;
    public TextView questionText, indexText, scoreText, rightText, wrongText, alertText;
    public TextView[] optionTexts;
    public RelativeLayout[] optionLayouts;
    public ProgressBar[] pollBars;
    public ProgressBar progressBar;
    public View playLayout;
    public CircleTimer circleTimer;
    public QuestionTimer timer;
    /**
     * Milliseconds left as of the last tick; onResume restarts the countdown from it, and onFinish
     * sets it to 0.
     */
    public long remainingTime;
    /**
     * Created on the main thread, so the delayed nextRunnable runs there and may touch views.
     */
    public final Handler handler = new Handler();
    /**
     * Passed on by the caller. subCate selects loading by subcategory and anything else by
     * category, and it is handed back to CompleteActivity so the next round keeps the same choice.
     */
    public String fromQue;
    public Question question;
    /**
     * The current question's options in displayed order; position i here is shown in
     * optionLayouts[i], optionTexts[i] and pollBars[i].
     */
    public ArrayList<String> options = new ArrayList<>();
    public int index = 0, score = 0, rightCount = 0, wrongCount = 0;
    /**
     * The four lifeline flags last the whole round, since CompleteActivity starts a new instance
     * per level; answered is reset for each question.
     */
    public boolean fiftyUsed, skipUsed, pollUsed, resetUsed, answered;
    /**
     * Advances to the next question; showQuestion ends the level once index passes the last one.
     */
    public final Runnable nextRunnable = () -> {
        index++;
        showQuestion();
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_play_quiz);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(StringResources.level_txt) + AppUtils.selectedLevel);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        playLayout = findViewById(ViewIds.play_layout);
        questionText = findViewById(ViewIds.txtQuestion);
        indexText = findViewById(ViewIds.tvIndex);
        scoreText = findViewById(ViewIds.txtScore);
        rightText = findViewById(ViewIds.txtTrueQuestion);
        wrongText = findViewById(ViewIds.txtFalseQuestion);
        alertText = findViewById(ViewIds.tvAlert);
        progressBar = findViewById(ViewIds.progressBar);
        circleTimer = findViewById(ViewIds.circleTimer);
        // The circle counts whole seconds: onTick sets it to the remaining milliseconds divided by
        // 1000.
        circleTimer.setMaxProgress(AppConstants.maxTimerProgress);
        // Five slots in a fixed a-to-e order; a question with fewer options hides the spare slots.
        optionTexts = new TextView[]{findViewById(ViewIds.btnOpt1), findViewById(ViewIds.btnOpt2),
                findViewById(ViewIds.btnOpt3), findViewById(ViewIds.btnOpt4), findViewById(ViewIds.btnOpt5)};
        optionLayouts = new RelativeLayout[]{findViewById(ViewIds.a_layout), findViewById(ViewIds.b_layout),
                findViewById(ViewIds.c_layout), findViewById(ViewIds.d_layout), findViewById(ViewIds.e_layout)};
        pollBars = new ProgressBar[]{findViewById(ViewIds.progress_A), findViewById(ViewIds.progress_B),
                findViewById(ViewIds.progress_C), findViewById(ViewIds.progress_D), findViewById(ViewIds.progress_E)};
        // All option layouts share this activity's onClick, which finds the tapped slot by
        // identity.
        for (RelativeLayout layout : optionLayouts) {
            layout.setOnClickListener(this);
        }
        findViewById(ViewIds.fifty_fifty).setOnClickListener(v -> useFiftyFifty());
        findViewById(ViewIds.skip_quation).setOnClickListener(v -> useSkip());
        findViewById(ViewIds.audience_poll).setOnClickListener(v -> useAudiencePoll());
        findViewById(ViewIds.reset_timer).setOnClickListener(v -> useResetTimer());

        fromQue = getIntent().getStringExtra("fromQue");
        loadQuestions();
    }

    public void loadQuestions() {
        playLayout.setVisibility(View.GONE);
        // Without a network only the alert shows; the play layout stays hidden and nothing is
        // retried.
        if (!AppUtils.isNetworkAvailable(this)) {
            showAlert(getString(StringResources.msg_no_internet));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_QUESTIONS, "1");
        if ("subCate".equals(fromQue)) {
            params.put(AppConstants.SUBCATEGORY, String.valueOf(AppConstants.subcategoryId));
        } else {
            params.put(AppConstants.CATEGORY, String.valueOf(AppConstants.categoryId));
        }
        // The level comes from the static AppUtils.selectedLevel, which CompleteActivity may have
        // raised before starting this activity.
        params.put(AppConstants.LEVEL, String.valueOf(AppUtils.selectedLevel));
        QuizApi.post(params, reply -> {
            progressBar.setVisibility(View.GONE);
            JSONArray data = reply.getJSONArray("data");
            // A new list replaces the previous round instead of clearing it.
            questionList = new ArrayList<>();
            boolean eMode = PrefsHelper.getBoolean("e_mode", getApplicationContext());
            for (int i = 0; i < data.length(); i++) {
                JSONObject q = data.getJSONObject(i);
                Question question = new Question();
                question.setId(q.getInt("id"));
                question.setQuestion(q.getString("question"));
                question.setNote(q.optString("note"));
                question.setImage(q.optString("image"));
                for (String letter : new String[]{"a", "b", "c", "d", "e"}) {
                    String option = q.optString("option" + letter).trim();
                    // Empty options are dropped. Option e is kept only in e_mode or when it is the
                    // answer: with e_mode off and answer B, e is dropped, but with answer E it
                    // stays so the right option can be shown.
                    if (!option.isEmpty() && (!letter.equals("e") || eMode || letter.equals(q.getString("answer").toLowerCase()))) {
                        question.addOption(option);
                    }
                }
                // The API names the right option by its letter; the app compares option texts.
                question.setTrueAns(q.optString("option" + q.getString("answer").toLowerCase()).trim());
                questionList.add(question);
            }
            // An empty question set shows an alert and never starts a timer or reaches
            // finishLevel.
            if (questionList.isEmpty()) {
                showAlert(getString(StringResources.question_not_available));
            } else {
                playLayout.setVisibility(View.VISIBLE);
                showQuestion();
            }
        }, message -> {
            progressBar.setVisibility(View.GONE);
            showAlert(message);
        });
    }

    public void showAlert(String message) {
        alertText.setText(message);
        alertText.setVisibility(View.VISIBLE);
    }

    public void showQuestion() {
        // Reached after the last question, whether it was answered, skipped or timed out.
        if (index >= questionList.size()) {
            finishLevel();
            return;
        }
        question = questionList.get(index);
        answered = false;
        indexText.setText((index + 1) + "/" + questionList.size());
        questionText.setText(Html.fromHtml(question.getQuestion()));
        // Shuffles a copy, so the question's stored option order, which bookmarks use, stays
        // unchanged.
        options = new ArrayList<>(question.getOptions());
        Collections.shuffle(options);
        // Every slot is reset each time (background, clickability, animation, poll bar and text),
        // undoing what answers and lifelines changed; slots that 50/50 made INVISIBLE become
        // visible again here.
        for (int i = 0; i < optionLayouts.length; i++) {
            optionLayouts[i].setVisibility(i < options.size() ? View.VISIBLE : View.GONE);
            optionLayouts[i].setBackgroundResource(DrawableRes2.answer_bg);
            optionLayouts[i].setClickable(true);
            optionLayouts[i].clearAnimation();
            pollBars[i].setVisibility(View.GONE);
            optionTexts[i].setText(i < options.size() ? Html.fromHtml(options.get(i)) : "");
        }
        // Triggers onPrepareOptionsMenu so the bookmark icon matches the new question.
        invalidateOptionsMenu();
        startTimer(AppConstants.timerDuration);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < optionLayouts.length; i++) {
            // The answered check ignores taps that arrive after the question is settled.
            if (v == optionLayouts[i] && !answered) {
                answer(i);
            }
        }
    }

    public void answer(int position) {
        answered = true;
        // The timer is cancelled first so onFinish cannot also count a timeout for this question.
        cancelTimer();
        for (RelativeLayout layout : optionLayouts) {
            layout.setClickable(false);
        }
        question.setSelectedAns(options.get(position));
        question.setAttended(true);
        // Options are matched by text, ignoring case, against the true answer built in
        // loadQuestions.
        if (options.get(position).equalsIgnoreCase(question.getTrueAns())) {
            rightCount++;
            score += CORRECT_SCORE;
            feedback(true);
        } else {
            wrongCount++;
            score -= WRONG_SCORE;
            optionLayouts[position].setBackgroundResource(DrawableRes2.wrong_gradient);
            feedback(false);
        }
        highlightCorrectOption();
        updateCounters();
        // The one-second delay shows the result before the next question; onDestroy removes this
        // callback if the activity goes first.
        handler.postDelayed(nextRunnable, 1000);
    }

    public void highlightCorrectOption() {
        // Runs after both answers and timeouts, marking the right slot green with its animation
        // whether or not it was chosen.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).equalsIgnoreCase(question.getTrueAns())) {
                optionLayouts[i].setBackgroundResource(DrawableRes2.right_gradient);
                optionLayouts[i].startAnimation(AnimationUtils.loadAnimation(this, AnimationIds.right_ans_anim));
            }
        }
    }

    public void feedback(boolean right) {
        if (PrefsHelper.isSoundEnabled(this)) {
            if (right) {
                AppUtils.playRightSound(this);
            } else {
                AppUtils.playWrongSound(this);
            }
        }
        // Vibration happens only on a wrong answer or a timeout, and lasts 100 ms.
        if (!right && PrefsHelper.isVibrationEnabled(this)) {
            AppUtils.vibrate(this, 100L);
        }
    }

    public void updateCounters() {
        scoreText.setText(String.valueOf(score));
        rightText.setText(String.valueOf(rightCount));
        wrongText.setText(String.valueOf(wrongCount));
    }

    /**
     * Hides two wrong options.
     */
    public void useFiftyFifty() {
        // A settled question or a second use returns at once; lifelineUsed shows a toast only in
        // the second case.
        if (answered || lifelineUsed(fiftyUsed)) {
            return;
        }
        fiftyUsed = true;
        List<Integer> wrong = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            if (!options.get(i).equalsIgnoreCase(question.getTrueAns())) {
                wrong.add(i);
            }
        }
        Collections.shuffle(wrong);
        // Hides up to two random wrong slots with INVISIBLE, keeping the layout in place; with
        // four options two of the three wrong ones go, and with two options the single wrong one
        // goes.
        for (int i = 0; i < 2 && i < wrong.size(); i++) {
            optionLayouts[wrong.get(i)].setVisibility(View.INVISIBLE);
        }
        Toast.makeText(this, StringResources.msg_fifty_fifty, Toast.LENGTH_SHORT).show();
    }

    /**
     * Moves on without answering; the question counts neither way.
     */
    public void useSkip() {
        if (answered || lifelineUsed(skipUsed)) {
            return;
        }
        skipUsed = true;
        // Marking answered stops taps and other lifelines; neither counter changes, and
        // setAttended is not called.
        answered = true;
        cancelTimer();
        Toast.makeText(this, StringResources.msg_skip, Toast.LENGTH_SHORT).show();
        // Runs at once, without the one-second pause that answers get.
        nextRunnable.run();
    }

    /**
     * Shows what share of an audience would pick each visible option; the right one gets the
     * largest share.
     */
    public void useAudiencePoll() {
        if (answered || lifelineUsed(pollUsed)) {
            return;
        }
        pollUsed = true;
        Random random = new Random();
        List<Integer> others = new ArrayList<>();
        int right = -1;
        for (int i = 0; i < options.size(); i++) {
            // Only visible slots take part, so options that 50/50 hid get no share.
            if (optionLayouts[i].getVisibility() != View.VISIBLE) {
                continue;
            }
            if (options.get(i).equalsIgnoreCase(question.getTrueAns())) {
                right = i;
            } else {
                others.add(i);
            }
        }
        int left = 100;
        if (right >= 0) {
            // The right option gets 51 to 74 percent, or all 100 when no visible wrong option is
            // left.
            int share = others.isEmpty() ? 100 : 51 + random.nextInt(24);
            showPoll(right, share);
            left -= share;
        }
        for (int j = 0; j < others.size(); j++) {
            // Each wrong option but the last draws 0 to whatever is left, and the last takes the
            // rest, so the shares sum to 100; with right 60, left is 40, the first draw 25, and
            // the last gets 15.
            int share = j == others.size() - 1 ? left : random.nextInt(left + 1);
            showPoll(others.get(j), share);
            left -= share;
        }
    }

    public void showPoll(int position, int percent) {
        pollBars[position].setVisibility(View.VISIBLE);
        pollBars[position].setProgress(percent);
        // The percentage is appended to the option text; showQuestion rewrites the text for the
        // next question.
        optionTexts[position].setText(Html.fromHtml(options.get(position) + " (" + percent + "%)"));
    }

    public void useResetTimer() {
        if (answered || lifelineUsed(resetUsed)) {
            return;
        }
        resetUsed = true;
        // Restarts from the full duration instead of adding time to what is left.
        startTimer(AppConstants.timerDuration);
        Toast.makeText(this, StringResources.msg_reset, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a toast only when the lifeline was already used, and returns the flag unchanged for
     * the caller's guard.
     */
    public boolean lifelineUsed(boolean used) {
        if (used) {
            Toast.makeText(this, StringResources.msg_lifeline_used, Toast.LENGTH_SHORT).show();
        }
        return used;
    }

    /**
     * Unlocks the next level when at least half the answers were right, sends a signed-in
     * player's result to the API, and shows the result screen.
     */
    public void finishLevel() {
        cancelTimer();
        // Passing means at least half right: with 10 questions, 5 right passes (10 >= 10) and 4
        // right fails (8 < 10). Skipped questions count against it, since they are not right.
        boolean passed = rightCount * 2 >= questionList.size();
        int unlocked = MainQuizActivityQuiz.levelStore.getUnlockedLevel(AppConstants.categoryId, AppConstants.subcategoryId);
        // Only raises progress: replaying an earlier level leaves it as it is, and the last level
        // unlocks nothing. With level 3 unlocked, passing level 3 stores 4 and passing level 2
        // stores nothing.
        if (passed && AppUtils.selectedLevel >= unlocked && AppUtils.selectedLevel < AppConstants.totalLevels) {
            MainQuizActivityQuiz.levelStore.setUnlockedLevel(AppConstants.categoryId, AppConstants.subcategoryId, AppUtils.selectedLevel + 1);
        }
        if (PrefsHelper.isLoggedIn(this)) {
            Map<String, String> params = new HashMap<>();
            params.put(AppConstants.SET_LEVEL_RESULT, "1");
            params.put(AppConstants.USER_ID, PrefsHelper.getPref("userId", this));
            params.put(AppConstants.CATEGORY, String.valueOf(AppConstants.categoryId));
            params.put(AppConstants.SUBCATEGORY, String.valueOf(AppConstants.subcategoryId));
            params.put(AppConstants.LEVEL, String.valueOf(AppUtils.selectedLevel));
            params.put(AppConstants.QUESTIONS, String.valueOf(questionList.size()));
            params.put(AppConstants.CORRECT, String.valueOf(rightCount));
            params.put(AppConstants.SCORE_KEY, String.valueOf(score));
            // Sent without waiting; both callbacks do nothing, so a failure is not shown.
            QuizApi.post(params, reply -> { }, message -> { });
        }
        Intent intent = new Intent(this, CompleteActivity.class);
        intent.putExtra("fromQue", fromQue);
        intent.putExtra("score", score);
        intent.putExtra("right", rightCount);
        intent.putExtra("wrong", wrongCount);
        intent.putExtra("passed", passed);
        startActivity(intent);
        // Finishing ends this round; CompleteActivity starts any new one.
        finish();
    }

    public void startTimer(long millis) {
        // Cancelling first keeps at most one countdown running, which the reset lifeline and
        // onResume rely on.
        cancelTimer();
        timer = new QuestionTimer(millis);
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.main_menu_quiz, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Before the first question loads there is nothing to bookmark or report, so both items
        // are hidden.
        boolean canMark = question != null;
        menu.findItem(ViewIds.bookmark).setVisible(canMark);
        menu.findItem(ViewIds.report).setVisible(canMark);
        if (canMark) {
            menu.findItem(ViewIds.bookmark).setIcon(isBookmarked() ? DrawableRes2.ic_mark : DrawableRes2.ic_unmark);
        }
        return true;
    }

    public boolean isBookmarked() {
        // A getBookmarkQueId result of 0 means the question is not bookmarked.
        return MainQuizActivityQuiz.db.getBookmarkQueId(question.getId()) != 0;
    }

    /**
     * Adds the current question to the bookmarks, or removes it when it is there already.
     */
    public void toggleBookmark() {
        if (isBookmarked()) {
            MainQuizActivityQuiz.db.deleteBookmark(question.getId());
        } else {
            // Uses the stored option order, not the shuffled one. The first two options are read
            // directly, and slots three to five become empty strings when absent.
            List<String> o = question.getOptions();
            MainQuizActivityQuiz.db.insertBookmark(question.getId(), question.getQuestion(), question.getTrueAns(),
                    question.getNote(), question.getImage(), o.get(0), o.get(1), o.size() > 2 ? o.get(2) : "", o.size() > 3 ? o.get(3) : "", o.size() > 4 ? o.get(4) : "");
        }
        invalidateOptionsMenu();
    }

    public void reportQuestion() {
        // The typed text is read only when the positive button is pressed; cancelling sends
        // nothing.
        final EditText input = new EditText(this);
        input.setHint(StringResources.report_hint);
        new AlertDialog.Builder(this)
                .setTitle(StringResources.report)
                .setView(input)
                .setPositiveButton(StringResources.submit, (dialog, which) -> {
                    Map<String, String> params = new HashMap<>();
                    params.put(AppConstants.REPORT_QUESTION, "1");
                    params.put(AppConstants.QUESTION_ID, String.valueOf(question.getId()));
                    params.put(AppConstants.MESSAGE, input.getText().toString());
                    // The user id comes from the userId preference that LoginActivityQuiz.saveUser
                    // writes.
                    params.put(AppConstants.USER_ID, PrefsHelper.getPref("userId", this));
                    QuizApi.post(params, reply -> Toast.makeText(this, reply.optString("message"), Toast.LENGTH_SHORT).show(),
                            message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
                })
                .setNegativeButton(StringResources.cancel, null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == ViewIds.bookmark) {
            toggleBookmark();
            return true;
        }
        if (id == ViewIds.report) {
            reportQuestion();
            return true;
        }
        if (id == ViewIds.setting) {
            AppUtils.onSettingsSelected(this);
            // AppUtils.onSettingsSelected runs before the settings screen opens with its own enter
            // and exit animations.
            startActivity(new Intent(this, SettingActivity.class));
            overridePendingTransition(AnimationIds.open_next, AnimationIds.close_next);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The question's countdown pauses while the screen is away and goes on from where it was.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a question that is still open: a null timer means no question has been
        // shown yet, and remainingTime 0 means the time already ran out.
        if (timer != null && !answered && remainingTime > 0) {
            startTimer(remainingTime);
        }
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        // Removes a pending nextRunnable so it cannot advance a destroyed round.
        handler.removeCallbacks(nextRunnable);
        super.onDestroy();
    }

    public class QuestionTimer extends CountDownTimer {

        public QuestionTimer(long millisInFuture) {
            // Ticks every AppConstants.timerInterval milliseconds until millisInFuture is used up.
            super(millisInFuture, AppConstants.timerInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingTime = millisUntilFinished;
            circleTimer.setCurrentProgress((int) (millisUntilFinished / 1000));
            // At six seconds or less the ring turns red; 5400 ms shows 5 in red, and 7000 ms shows
            // 7 in the normal colour.
            int color = millisUntilFinished <= 6000 ? Color.RED : Color.parseColor(AppConstants.progressColor);
            circleTimer.setProgressColors(color, color);
        }

        /**
         * Time is up: counts as a wrong answer.
         */
        @Override
        public void onFinish() {
            remainingTime = 0;
            circleTimer.setCurrentProgress(0);
            // Returns early when the finish arrives after the question was already settled.
            if (answered) {
                return;
            }
            // Unlike answer, a timeout sets no selected answer and does not call setAttended.
            answered = true;
            wrongCount++;
            score -= WRONG_SCORE;
            feedback(false);
            highlightCorrectOption();
            updateCounters();
            // The same one-second pause and advance as a tapped answer.
            handler.postDelayed(nextRunnable, 1000);
        }
    }
}
