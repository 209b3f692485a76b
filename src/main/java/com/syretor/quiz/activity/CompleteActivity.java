/*
 * Shows a finished level's result from the extras PlayActivity sent (score, right and wrong
 * counts, passed) and offers three ways on. The play button starts PlayActivity again after
 * raising the shared AppUtils.selectedLevel only when there is a next level, and it passes fromQue
 * through so the same category or subcategory is loaded. Review and share each open another
 * screen.
 */
package com.syretor.quiz.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hinbook.library.R;

import app.ids.AppConstants;
import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;
import app.quiz.ids.service.AppUtils;

/**
 * The result of a level: score and right/wrong counts, then play the next level (or the same one
 * again when it was not passed), review the answers, or share the score.
 */
public class CompleteActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public int score;
    public boolean passed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_complete);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        // The title is read before the play button can raise selectedLevel, so it names the level
        // just played.
        getSupportActionBar().setTitle(getString(StringResources.level_txt) + AppUtils.selectedLevel);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        score = getIntent().getIntExtra("score", 0);
        passed = getIntent().getBooleanExtra("passed", false);
        // hasNext holds only for a passed level below the last one; with totalLevels 10, passing
        // level 10 or failing any level leaves it false, so the button replays the same level.
        final boolean hasNext = passed && AppUtils.selectedLevel < AppConstants.totalLevels;
        ((TextView) findViewById(ViewIds.tvResult)).setText(passed ? StringResources.congrats : StringResources.not_completed);
        ((TextView) findViewById(ViewIds.tvScore)).setText(String.valueOf(score));
        ((TextView) findViewById(ViewIds.tvCorrect)).setText(String.valueOf(getIntent().getIntExtra("right", 0)));
        ((TextView) findViewById(ViewIds.tvInCorrect)).setText(String.valueOf(getIntent().getIntExtra("wrong", 0)));

        TextView playNext = findViewById(ViewIds.tvPlayNext);
        playNext.setText(hasNext ? StringResources.play_next : StringResources.play_again);
        playNext.setOnClickListener(v -> {
            if (hasNext) {
                // PlayActivity reads this static level in its onCreate, so it must change before
                // startActivity is called.
                AppUtils.selectedLevel++;
            }
            Intent intent = new Intent(this, PlayActivity.class);
            intent.putExtra("fromQue", getIntent().getStringExtra("fromQue"));
            startActivity(intent);
            // Finishing keeps back navigation from returning to this result once a new round has
            // started.
            finish();
        });
        findViewById(R.id.tvReview).setOnClickListener(v -> startActivity(new Intent(this, ReviewActivity.class)));
        findViewById(ViewIds.share).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // share_score is a format string that takes the score; the app link follows after a
            // single space.
            intent.putExtra(Intent.EXTRA_TEXT, getString(StringResources.share_score, score) + " " + AppConstants.APP_LINK);
            startActivity(Intent.createChooser(intent, getString(StringResources.share_via)));
        });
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
