/*
 * Replays the bookmarked questions held in BookmarkList.bookmarks as a timed quiz. Each question
 * passes through showNextQuestion, which resets the option views, shuffles a copy of the
 * question's options and starts an AnswerTimer. A tap on an option reaches checkAnswer through
 * onClick, and a timeout reaches AnswerTimer.onFinish. Both paths score the question, advance
 * index and post nextRunnable, which calls showNextQuestion again until index passes the list size
 * and showAllComplete replaces the quiz view. The remaining time moves through the static
 * remainingTime and AppConstants.leftTime, so onPause and onResume can stop and restart the
 * countdown.
 */
package com.syretor.quiz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.toolbox.ImageLoader;
import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.helper.CircleTimer;
import com.syretor.quiz.helper.TouchImageView;
import com.syretor.quiz.model.Question;

import app.ids.AnimationIds;
import app.ids.AppConstants;
import app.quiz.ids.ColorIds;
import app.ids.DrawableRes2;
import app.ids.LayoutIds;
import app.ids.MenuIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.service.PrefsHelper;
import app.quiz.ids.service.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Listens for clicks on all five option layouts itself, and onClick maps the clicked view id to
 * its matching text view and layout.
 */
public class BookmarkPlay extends AppCompatActivity implements View.OnClickListener {

    /**
     * Milliseconds left on the running AnswerTimer, written on every tick. It is static, so it
     * outlives this instance, and onPause copies it into AppConstants.leftTime before cancelling.
     */
    public static long remainingTime;

    /**
     * These are static so AnswerTimer callbacks and the Show Answer listener can reach them.
     * options holds the current question's shuffled choices in display order, with index 0 for A
     * through index 4 for E. onDestroy nulls the timer fields.
     */
    public static CircleTimer circleTimer;
    public static ArrayList<String> options;
    public static AnswerTimer answerTimer;
    public ProgressBar rightProgress, wrongProgress;
    public TextView questionText, questionText1, optionText1, optionText2, optionText3, optionText4, optionText5, trueCountText, falseCountText, indexText, answerButton, noConnectionText;
    public RelativeLayout optionA, optionB, optionC, optionD, optionE, innerLayout, checkLayout;
    public Question question;
    public Toolbar toolbar;
    public TouchImageView questionImage;
    public ScrollView mainScroll, questionScroll;
    public ProgressBar imageProgress;
    public ImageView zoomButton;
    public Animation animRightA, animRightB, animRightC, animRightD, animRightE, blinkAnimation, fadeOutAnim;
    public Button tryButton;
    public TextToSpeech textToSpeech;
    public ArrayList<Question> questions;
    /**
     * index points at the question on screen and is advanced before the next one is posted.
     * rightCount and wrongCount feed both the counter texts and the progress bars.
     */
    public int index = 0, rightCount = 0, wrongCount = 0;
    public String trueOption;
    public final Handler handler = new Handler();
    public ImageLoader imageLoader = AppControllerQuiz.getInstance().getImageLoader();
    public int zoomLevel = 0;
    /**
     * Posted after each answer or timeout. The delay lets the right and wrong colors stay visible
     * before showNextQuestion resets the views.
     */
    public final Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            if (getApplicationContext() != null)
                showNextQuestion();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_bookmark_play);
        // Routes taps on the five option layouts to onClick below, which picks the text view that
        // belongs to the tapped layout.
        for (int id : new int[]{ViewIds.a_layout, ViewIds.b_layout, ViewIds.c_layout, ViewIds.d_layout, ViewIds.e_layout})
            findViewById(id).setOnClickListener(this);

        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(StringResources.bookmark_play1));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        toolbar.setTitleTextColor(getResources().getColor(ColorIds.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initTextToSpeech();

        // Refers to the same list object as BookmarkList.bookmarks, so that list must already be
        // filled when this activity starts. With an empty list, showNextQuestion goes straight to
        // the completion message.
        questions = BookmarkList.bookmarks;

        animRightA = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.anim_right_a);
        animRightB = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.anim_right_b);
        animRightC = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.anim_right_c);
        animRightD = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.anim_right_d);
        animRightE = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.anim_right_e);
        fadeOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.fade_out);


        innerLayout = findViewById(ViewIds.innerLayout);
        innerLayout.setVisibility(View.GONE);

        circleTimer = findViewById(ViewIds.progressBarTwo);
        circleTimer.setMaxProgress(AppConstants.maxTimerProgress);
        circleTimer.setCurrentProgress(AppConstants.maxTimerProgress);
        indexText = findViewById(ViewIds.tvIndex);

        mainScroll = findViewById(ViewIds.mainScroll);
        questionScroll = findViewById(ViewIds.queScroll);
        imageProgress = findViewById(ViewIds.imgProgress);
        rightProgress = findViewById(ViewIds.rightProgress);
        wrongProgress = findViewById(ViewIds.wrongProgress);
        questionImage = findViewById(ViewIds.imgQuestion);
        checkLayout = findViewById(ViewIds.checkLayout);
        tryButton = findViewById(ViewIds.btnTry);
        answerButton = findViewById(ViewIds.btnAnswer);
        noConnectionText = findViewById(ViewIds.tvNoConnection);

        optionText1 = findViewById(ViewIds.btnOpt1);
        optionText2 = findViewById(ViewIds.btnOpt2);
        optionText3 = findViewById(ViewIds.btnOpt3);
        optionText4 = findViewById(ViewIds.btnOpt4);
        optionText5 = findViewById(ViewIds.btnOpt5);

        zoomButton = findViewById(ViewIds.imgZoom);

        trueCountText = findViewById(ViewIds.txtTrueQuestion);
        trueCountText.setText("0");
        falseCountText = findViewById(ViewIds.txtFalseQuestion);
        falseCountText.setText("0");
        questionText = findViewById(ViewIds.txtQuestion);
        questionText1 = findViewById(ViewIds.txtQuestion1);

        optionA = findViewById(ViewIds.a_layout);
        optionB = findViewById(ViewIds.b_layout);
        optionC = findViewById(ViewIds.c_layout);
        optionD = findViewById(ViewIds.d_layout);
        optionE = findViewById(ViewIds.e_layout);
        // The fifth option is shown only when the e_mode preference is on. showNextQuestion later
        // hides it again for questions that have exactly four options.
        if (PrefsHelper.getBoolean("e_mode", getApplicationContext()))
            optionE.setVisibility(View.VISIBLE);

        // The blink runs for 500 ms each way and repeats without end, so the highlighted correct
        // option keeps pulsing until showNextQuestion clears its animation.
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.right_ans_anim);
        blinkAnimation.setDuration(500);
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);

        // Both bars use the bookmark count as their maximum, so each scored question fills one
        // step. For example, with 8 bookmarks and 2 right answers, the right bar shows 2 of 8.
        rightProgress.setMax(questions.size());
        wrongProgress.setMax(questions.size());
        // The outer scroll lets its parent intercept touches again, while the inner question
        // scroll asks its parent not to intercept. This lets a long question scroll inside the
        // page. Both listeners return false, so each ScrollView still handles the event itself.
        mainScroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ScrollView sv = v.findViewById(ViewIds.queScroll);
                sv.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        questionScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // The quiz starts only when a network is available, and the first question is shown right
        // away. Without a network, checkLayout with its message and button is shown instead.
        if (AppUtils.isNetworkAvailable(this)) {
            innerLayout.setVisibility(View.VISIBLE);
            showNextQuestion();
            checkLayout.setVisibility(View.GONE);
        } else {
            innerLayout.setVisibility(View.GONE);
            checkLayout.setVisibility(View.VISIBLE);
        }

        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only closes the screen. Opening it again runs the network check anew
                // in onCreate.
                finish();
            }
        });
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the correct answer back to a letter by its position in the shuffled
                // options, so the letter changes each time the question is shown. This match
                // ignores case, like checkAnswer.
                trueOption = "";
                // Needs options to hold at least four entries. If nothing matches, trueOption
                // stays empty and the label is shown without a letter.
                if (question.getTrueAns().equalsIgnoreCase(options.get(0).trim()))
                    trueOption = "A";
                else if (question.getTrueAns().equalsIgnoreCase(options.get(1).trim()))
                    trueOption = "B";
                else if (question.getTrueAns().equalsIgnoreCase(options.get(2).trim()))
                    trueOption = "C";
                else if (question.getTrueAns().equalsIgnoreCase(options.get(3).trim()))
                    trueOption = "D";
                else if (PrefsHelper.getBoolean("e_mode", getApplicationContext())) {
                    if (question.getTrueAns().equalsIgnoreCase(options.get(4).trim()))
                        trueOption = "E";
                }
                answerButton.setText(getString(StringResources.true_ans) + trueOption);
            }
        });

    }

    /**
     * Scores one answer: it locks all options so a second tap cannot score again, colors the
     * chosen layout, updates the counters, records the chosen text on the question and then
     * schedules the next question.
     */
    public void checkAnswer(Question question, TextView text, RelativeLayout optionLayout) {
        optionA.setClickable(false);
        optionB.setClickable(false);
        optionC.setClickable(false);
        optionD.setClickable(false);
        optionE.setClickable(false);
        // Compares the rendered option text, after Html.fromHtml, with the stored answer, ignoring
        // case. For example, a true answer of "Paris" matches an option that displays "paris".
        if (text.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            vibrateRight();
            optionLayout.setBackgroundResource(DrawableRes2.right_gradient);
            rightCount++;
            rightProgress.setProgress(rightCount);
            trueCountText.setText(String.valueOf(rightCount));

        } else {
            vibrateWrong();
            optionLayout.setBackgroundResource(DrawableRes2.wrong_gradient);
            wrongCount++;
            wrongProgress.setProgress(wrongCount);
            falseCountText.setText(String.valueOf(wrongCount));
        }
        question.setSelectedAns(text.getText().toString());
        highlightCorrectOption();
        question.setAttended(true);
        // Stops the countdown so that AnswerTimer.onFinish cannot also count this question as
        // wrong.
        cancelTimer();
        index++;
        // index is advanced first, so nextRunnable shows the following question after one second.
        handler.postDelayed(nextRunnable, 1000);
    }

    /**
     * Plays the click sound and a 100 ms vibration, each only if its preference is on.
     */
    public void playClickFeedback() {
        if (PrefsHelper.isSoundEnabled(getApplicationContext()))
            AppUtils.playClickSound(getApplicationContext());
        if (PrefsHelper.isVibrationEnabled(getApplicationContext()))
            AppUtils.vibrate(getApplicationContext(), 100);
    }

    /**
     * Reuses the no-connection layout and its text view to show the completion message in place of
     * the quiz.
     */
    public void showAllComplete() {
        innerLayout.setVisibility(View.GONE);
        checkLayout.setVisibility(View.VISIBLE);
        noConnectionText.setText(getString(StringResources.all_complete_msg));
    }

    public void initTextToSpeech() {
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language, speech rate and pitch are set only when the engine reports success;
                // otherwise it keeps its defaults.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(AppConstants.ttsLanguage);
                    textToSpeech.setSpeechRate(1.0f);
                    textToSpeech.setPitch(1.1f);
                }
            }
        });
    }

    /**
     * Checks the options in order A to E and marks only the first one whose rendered text equals
     * the true answer, ignoring case. This runs after a tap, whether the answer was right or
     * wrong.
     */
    public void highlightCorrectOption() {
        if (optionText1.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            optionA.setBackgroundResource(DrawableRes2.right_gradient);
            optionA.startAnimation(blinkAnimation);
        } else if (optionText2.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            optionB.setBackgroundResource(DrawableRes2.right_gradient);
            optionB.startAnimation(blinkAnimation);
        } else if (optionText3.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            optionC.setBackgroundResource(DrawableRes2.right_gradient);
            optionC.startAnimation(blinkAnimation);
        } else if (optionText4.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            optionD.setBackgroundResource(DrawableRes2.right_gradient);
            optionD.startAnimation(blinkAnimation);
        } else if (optionText5.getText().toString().equalsIgnoreCase(question.getTrueAns())) {
            optionE.setBackgroundResource(DrawableRes2.right_gradient);
            optionE.startAnimation(blinkAnimation);
        }
    }

    /**
     * Cancels the countdown before leaving. onPause then stores remainingTime, so onResume can
     * restart the timer from that point on return.
     */
    public void openSettings() {
        playClickFeedback();
        cancelTimer();
        startActivity(new Intent(getApplicationContext(), SettingActivity.class));
        overridePendingTransition(AnimationIds.open_next, AnimationIds.close_next);
    }

    public final void showNextQuestion() {
        if (textToSpeech != null)
            textToSpeech.stop();
        // The old timer is cancelled before a new one starts, so only one countdown can score the
        // current question.
        cancelTimer();
        startAnswerTimer();
        AppConstants.leftTime = 0;
        remainingTime = 0;
        // At the end of the list, the completion view is shown. The reset steps below still run,
        // but the question-loading block is skipped.
        if (index >= questions.size())
            showAllComplete();
        // Resets the answer label, which the Show Answer listener replaced with the true answer.
        answerButton.setText("Show Answer");
        optionA.setBackgroundResource(DrawableRes2.answer_bg);
        optionB.setBackgroundResource(DrawableRes2.answer_bg);
        optionC.setBackgroundResource(DrawableRes2.answer_bg);
        optionD.setBackgroundResource(DrawableRes2.answer_bg);
        optionE.setBackgroundResource(DrawableRes2.answer_bg);
        optionA.clearAnimation();
        optionB.clearAnimation();
        optionC.clearAnimation();
        optionD.clearAnimation();
        optionE.clearAnimation();
        optionA.setClickable(true);
        optionB.setClickable(true);
        optionC.setClickable(true);
        optionD.setClickable(true);
        optionE.setClickable(true);
        // Each option text slides in with its own animation, and the image-linked question text
        // fades.
        optionText1.startAnimation(animRightA);
        optionText2.startAnimation(animRightB);
        optionText3.startAnimation(animRightC);
        optionText4.startAnimation(animRightD);
        optionText5.startAnimation(animRightE);
        questionText1.startAnimation(fadeOutAnim);

        if (index < questions.size()) {
            question = questions.get(index);
            questionImage.resetZoom();
            // Shown as 1-based, so index 0 displays as "1".
            indexText.setText(index + 1 + "");
            // A question with an image shows the image, the zoom button and questionText1. A
            // text-only question shows questionText alone.
            if (!question.getImage().isEmpty()) {
                zoomButton.setVisibility(View.VISIBLE);
                questionText1.setVisibility(View.VISIBLE);
                questionText.setVisibility(View.GONE);
                questionImage.setImageUrl(question.getImage(), imageLoader);
                questionImage.setVisibility(View.VISIBLE);
                imageProgress.setVisibility(View.GONE);

                // Each tap zooms in one step; the fourth step wraps back to the start
                zoomButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // zoomLevel is a field and is not reset between questions. After two taps
                        // on one question, the first tap on the next question sets 1.75, even
                        // though resetZoom cleared the image's zoom.
                        zoomLevel = zoomLevel + 1;
                        if (zoomLevel == 1) {
                            questionImage.setZoom((float) 1.25);
                        } else if (zoomLevel == 2) {
                            questionImage.setZoom((float) 1.5);
                        } else if (zoomLevel == 3) {
                            questionImage.setZoom((float) 1.75);
                        } else if (zoomLevel == 4) {
                            questionImage.setZoom(2);
                            zoomLevel = 0;
                        }
                    }
                });

            } else {
                zoomButton.setVisibility(View.GONE);
                questionImage.setVisibility(View.GONE);
                questionText1.setVisibility(View.GONE);
                questionText.setVisibility(View.VISIBLE);
            }
            questionText.setText(Html.fromHtml(question.getQuestion()));
            questionText1.setText(Html.fromHtml(question.getQuestion()));
            // Shuffles a new list, so the question's own option list keeps its order. The four
            // setText calls below need at least four options.
            options = new ArrayList<>();
            options.addAll(question.getOptions());
            Collections.shuffle(options);

            // With e_mode on, a four-option question hides E, and any other count shows it.
            if (PrefsHelper.getBoolean("e_mode", getApplicationContext())) {
                if ((options.size()) == 4)
                    optionE.setVisibility(View.GONE);
                else
                    optionE.setVisibility(View.VISIBLE);
            }

            optionText1.setText(Html.fromHtml(options.get(0).trim()));
            optionText2.setText(Html.fromHtml(options.get(1).trim()));
            optionText3.setText(Html.fromHtml(options.get(2).trim()));
            optionText4.setText(Html.fromHtml(options.get(3).trim()));

            // The fifth text is filled only for exactly five options. Otherwise optionText5 keeps
            // the previous question's text.
            if (PrefsHelper.getBoolean("e_mode", getApplicationContext())) {
                if ((options.size() == 5))
                    optionText5.setText(Html.fromHtml(options.get(4).trim()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Zeroing both time values means no saved time is left for a timer to restart after the
        // screen closes.
        cancelTimer();
        AppConstants.leftTime = 0;
        remainingTime = 0;
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Ignores taps once every question has been shown. The current question is fetched again
        // from index before scoring.
        if (index < questions.size()) {
            question = questions.get(index);
            optionA.setClickable(false);
            optionB.setClickable(false);
            optionC.setClickable(false);
            optionD.setClickable(false);
            optionE.setClickable(false);
            // Clears the saved time when an answer is given. onPause still overwrites it with
            // remainingTime.
            AppConstants.leftTime = 0;
            int id = v.getId();
            if (id == ViewIds.a_layout) {
                checkAnswer(question, optionText1, optionA);
            } else if (id == ViewIds.b_layout) {
                checkAnswer(question, optionText2, optionB);
            } else if (id == ViewIds.c_layout) {
                checkAnswer(question, optionText3, optionC);
            } else if (id == ViewIds.d_layout) {
                checkAnswer(question, optionText4, optionD);
            } else if (id == ViewIds.e_layout) {
                checkAnswer(question, optionText5, optionE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.main_menu_quiz, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        AppConstants.leftTime = 0;
        remainingTime = 0;
        if (textToSpeech != null)
            textToSpeech.shutdown();
        cancelTimer();
        // Removes a pending nextRunnable so it cannot load a question after the activity is gone.
        // The static fields are nulled so they do not keep this activity's views reachable.
        handler.removeCallbacks(nextRunnable);
        circleTimer = null;
        answerTimer = null;
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button, cancelling the timer before
        // finishing.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == ViewIds.setting) {
            openSettings();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Keep the remaining time so the timer can resume from it
        AppConstants.leftTime = remainingTime;
        cancelTimer();
        if (textToSpeech != null)
            textToSpeech.shutdown();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The shared quiz menu also has bookmark and report items, which are hidden on this
        // screen.
        menu.findItem(ViewIds.bookmark).setVisible(false);
        menu.findItem(ViewIds.report).setVisible(false);
        return true;
    }

    @Override
    public void onResume() {
        // leftTime is non-zero only when onPause saved a running countdown. The restart uses
        // remainingTime and a one-second interval, not the configured timerInterval.
        if (AppConstants.leftTime != 0) {
            answerTimer = new AnswerTimer(remainingTime, 1000);
            answerTimer.start();
        }
        super.onResume();
    }

    /**
     * Wrong-answer feedback: it plays the wrong sound and vibrates for 100 ms, each only if its
     * preference is on. It is also used on timeout.
     */
    public final void vibrateWrong() {
        if (PrefsHelper.isSoundEnabled(this))
            AppUtils.playWrongSound(this);
        if (PrefsHelper.isVibrationEnabled(this))
            AppUtils.vibrate(BookmarkPlay.this, 100);
    }

    /**
     * Right-answer counterpart of vibrateWrong, with the same preference checks.
     */
    public void vibrateRight() {
        if (PrefsHelper.isSoundEnabled(this))
            AppUtils.playRightSound(this);
        if (PrefsHelper.isVibrationEnabled(this))
            AppUtils.vibrate(BookmarkPlay.this, 100);
    }

    public void startAnswerTimer() {
        // Always starts from the full configured duration. Resuming a part-used countdown happens
        // in onResume instead.
        answerTimer = new AnswerTimer(AppConstants.timerDuration, AppConstants.timerInterval);
        answerTimer.start();
    }

    /**
     * Safe to call before any timer exists. Cancelling does not clear remainingTime.
     */
    public void cancelTimer() {
        if (answerTimer != null)
            answerTimer.cancel();
    }

    /**
     * Inner class, so its callbacks read and change the activity's index, counters and views
     * directly.
     */
    public class AnswerTimer extends CountDownTimer {

        public AnswerTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At the end of the list, a timeout only shows the completion view and scores nothing.
            if (index >= questions.size())
                showAllComplete();
            else {
                // A timeout counts as a wrong answer but does not highlight the correct option or
                // mark the question attended.
                vibrateWrong();
                wrongCount++;
                falseCountText.setText(String.valueOf(wrongCount));
                wrongProgress.setProgress(wrongCount);
                // Posting before index++ still works: the runnable runs later on the same main
                // looper, after index has already advanced.
                handler.postDelayed(nextRunnable, 100);
                index++;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Saved on every tick so onPause can store how far the countdown had reached.
            remainingTime = millisUntilFinished;
            // Whole seconds left, rounded down. For example, 14,500 ms gives 14.
            int progress = (int) (millisUntilFinished / 1000);
            // circleTimer is static and onDestroy nulls it, so it is looked up again here. The
            // progress update for that tick is skipped.
            if (circleTimer == null)
                circleTimer = findViewById(ViewIds.progressBarTwo);
            else
                circleTimer.setCurrentProgress(progress);
            // The ring turns red for the last six seconds and uses the configured color before
            // that.
            if (millisUntilFinished <= 6000) {
                circleTimer.setProgressColors(Color.RED, Color.RED);
            } else {
                circleTimer.setProgressColors(Color.parseColor(AppConstants.progressColor), Color.parseColor(AppConstants.progressColor));
            }
        }

    }

}
