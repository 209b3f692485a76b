/*
 * Builds the scores tab from the guide file. For each test it lists the best score saved in
 * preferences under "score_" plus the test's title, and it puts a heading with the sum of those
 * scores above the list. The activity must implement QuizConstants.LoadCallback, since loading is
 * started with it as the callback. The last file is kept so that onResume can show it again.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * The support tab: the best score of each test and the points they add up to. It is rebuilt each
 * time the tab is shown, so newly kept scores appear.
 */
public class AchievementFragment extends BaseContentFragment {

    /**
     * Set by addContent, and remains null until a file has loaded, so onResume shows nothing
     * before then.
     */
    private File file;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(LayoutIds.fragment_third, container, false);
        scrollView = view.findViewById(ViewIds.scrollView);
        contentLayout = view.findViewById(ViewIds.linear);
        errorLayout = view.findViewById(ViewIds.noInternetWrapper);
        loadingLayout = view.findViewById(ViewIds.waitingAnimationWrapper);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casting fails if the hosting activity does not implement LoadCallback.
        loadContent((QuizConstants.LoadCallback) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (file != null) displayFile(file);
    }

    @Override
    public void reload() {
        loadContent((QuizConstants.LoadCallback) getActivity());
    }

    @Override
    public boolean addContent(File file) throws XmlPullParserException, IOException {
        // A missing file returns false, and nothing is added.
        if (file == null) return false;
        this.file = file;
        GuideContent content = GuideContent.parse(file);
        int points = 0;
        for (GuideContent.Test test : content.tests) {
            // The key matches the one QuizListFragment.finishTest writes. An untaken test counts
            // as 0.
            int best = Globals.preferences.getInt("score_" + test.title, 0);
            points += best;
            CustomText line = new CustomText(context);
            // For a best of 3 on a test with 5 questions titled Basics, this shows "Basics: 3 /
            // 5".
            line.setText(test.title + ": " + best + " / " + test.questions.size());
            contentLayout.addView(line);
        }
        TextView total = (TextView) inflater.inflate(LayoutIds.heading, contentLayout, false);
        total.setText(getString(StringIds.points, points));
        // Index 0 puts the total above the per-test lines that were added first.
        contentLayout.addView(total, 0);
        // Returns true even when the guide has no tests.
        return true;
    }

    @Override
    public void onContentReady() {
    }
}
