/*
 * Requests the signed-in user's statistics from the quiz API with the stored user id and, on
 * success, copies each field of the reply's "data" object into its own text view. A progress bar
 * covers the wait and is hidden in both outcomes. On failure the message is shown in the alert
 * text.
 */
package com.syretor.quiz.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.syretor.quiz.helper.QuizApi;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.ids.AppConstants;
import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;
import app.service.PrefsHelper;

/**
 * The signed-in user's statistics from the quiz API: questions answered, right and wrong, the
 * strongest and weakest category, total score and overall rank.
 */
public class UserStatistics extends AppCompatActivity {

    public Toolbar toolbar;
    public ProgressBar progressBar;
    public TextView alertText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_user_statistics);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.user_statistics);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(ViewIds.progressBar);
        alertText = findViewById(ViewIds.tvAlert);

        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_USER_STATISTICS, "1");
        params.put(AppConstants.USER_ID, PrefsHelper.getPref("userId", this));
        QuizApi.post(params, reply -> {
            progressBar.setVisibility(View.GONE);
            // getJSONObject throws if "data" is missing, which QuizApi reports through the failure
            // callback; the progress bar is already hidden by then.
            JSONObject data = reply.getJSONObject("data");
            // optString returns an empty string for a missing field, so an absent statistic leaves
            // a blank label instead of failing the whole screen.
            setText(ViewIds.tvAttended, data.optString("questions_answered"));
            setText(ViewIds.tvCorrect, data.optString("correct_answers"));
            setText(ViewIds.tvInCorrect, data.optString("wrong_answers"));
            setText(ViewIds.tvStrongCate, data.optString("strong_category"));
            setText(ViewIds.tvWeakCate, data.optString("weak_category"));
            setText(ViewIds.tvTtlScore, data.optString(AppConstants.SCORE_KEY));
            setText(ViewIds.tvRank, data.optString(AppConstants.RANK));
        }, message -> {
            progressBar.setVisibility(View.GONE);
            alertText.setText(message);
            alertText.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Casts whatever view has this id to TextView, so each id passed in must name a TextView in
     * the layout.
     */
    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
