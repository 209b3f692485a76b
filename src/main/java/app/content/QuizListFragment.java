/*
 * Turns each test in the guide into a heading, its questions, and tappable option rows. All option
 * listeners of a test share one TestState, and the listeners of one question share that question's
 * array of option views. A tap locks the question and colours the result. When the last question
 * of a test is answered, finishTest saves a new best score and shows a grade.
 */
package app.content;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.ui.common.QuizConstants;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import vedic.education.util.CustomText;
import vedic.education.util.Globals;

/**
 * The tests tab: each test of the guide with its questions. A tap on an option answers the
 * question (right green, wrong red); once every question of a test is answered, the score is kept
 * when it beats the best one so far.
 */
public class QuizListFragment extends BaseContentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(LayoutIds.fragment_second, container, false);
        scrollView = view.findViewById(ViewIds.scrollView);
        contentLayout = view.findViewById(ViewIds.linear);
        errorLayout = view.findViewById(ViewIds.noInternetWrapper);
        loadingLayout = view.findViewById(ViewIds.waitingAnimationWrapper);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadContent((QuizConstants.LoadCallback) getActivity());
    }

    @Override
    public void reload() {
        loadContent((QuizConstants.LoadCallback) getActivity());
    }

    @Override
    public boolean addContent(File file) throws XmlPullParserException, IOException {
        if (file == null) return false;
        GuideContent content = GuideContent.parse(file);
        for (GuideContent.Test test : content.tests) {
            TextView heading = (TextView) inflater.inflate(LayoutIds.heading, contentLayout, false);
            heading.setText(test.title);
            Globals.applyTitleTypefaceToView(heading);
            contentLayout.addView(heading);
            // One state per test, shared by every option listener of that test.
            TestState state = new TestState(test);
            for (GuideContent.Question question : test.questions) {
                CustomText questionText = new CustomText(context);
                questionText.setText(question.text);
                contentLayout.addView(questionText);
                // The array is shared by this question's listeners, so any tap can lock and colour
                // all of its options.
                TextView[] options = new TextView[question.options.size()];
                for (int i = 0; i < options.length; i++) {
                    options[i] = (TextView) inflater.inflate(LayoutIds.testoption, contentLayout, false);
                    options[i].setText(question.options.get(i));
                    options[i].setOnClickListener(new OptionClick(state, question, options, i));
                    contentLayout.addView(options[i]);
                }
            }
        }
        // A guide with no tests reports that nothing was added.
        return !content.tests.isEmpty();
    }

    @Override
    public void onContentReady() {
    }

    private static class TestState {
        final GuideContent.Test test;
        /**
         * Counts answered questions, while score counts the correct ones.
         */
        int answered;
        int score;

        TestState(GuideContent.Test test) {
            this.test = test;
        }
    }

    private class OptionClick implements View.OnClickListener {
        final TestState state;
        final GuideContent.Question question;
        final TextView[] options;
        final int index;

        OptionClick(TestState state, GuideContent.Question question, TextView[] options, int index) {
            this.state = state;
            this.question = question;
            this.options = options;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Removing all of the question's listeners means each question is answered once, so
            // answered reaches the question count exactly once.
            for (TextView option : options) option.setOnClickListener(null);
            // When no option is marked correct (-1), no tap scores a point.
            if (index == question.correct) {
                state.score++;
            } else {
                options[index].setBackgroundColor(Color.rgb(229, 115, 115));
            }
            // The right option is shown green whether the tap was right or wrong, unless none is
            // marked correct.
            if (question.correct >= 0) options[question.correct].setBackgroundColor(Color.rgb(129, 199, 132));
            state.answered++;
            // A test with no questions never reaches this point, so it is never scored.
            if (state.answered == state.test.questions.size()) finishTest(state);
        }
    }

    private void finishTest(TestState state) {
        String key = "score_" + state.test.title;
        // Only a higher score replaces the saved best, which AchievementFragment reads under the
        // same key.
        if (state.score > Globals.preferences.getInt(key, 0)) {
            Globals.preferencesEditor.putInt(key, state.score).apply();
        }
        int total = state.test.questions.size();
        // Integer products avoid fractions. Out of 6, a score of 4 gives 12 >= 12, which is good.
        // A score of 2 gives 6 >= 6, which is average. A score of 1 is bad.
        int grade = state.score * 3 >= total * 2 ? StringIds.goodtest
                : state.score * 3 >= total ? StringIds.averagetest : StringIds.badtest;
        Toast.makeText(context, getString(grade, state.score, total), Toast.LENGTH_LONG).show();
    }
}
