/*
 * Builds a ViewPager over PlayActivity's static question list, creating one ReviewFragment per
 * position, with previous and next buttons that move the pager one page at a time. The list must
 * already be filled when this screen opens, because both the page count and every fragment read it
 * directly.
 */
package com.syretor.quiz.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;
import app.review.ReviewFragment;

/**
 * Pages through the round just played (PlayActivity.questionList), one ReviewFragment per
 * question: the chosen answer, the right one and the note.
 */
public class ReviewActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_review);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.review_answer);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(ViewIds.viewPager);
        // The state adapter lets pages far from the current one be destroyed and rebuilt from the
        // list, and only the visible fragment is resumed.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return ReviewFragment.newInstance(position, PlayActivity.questionList);
            }

            @Override
            public int getCount() {
                return PlayActivity.questionList.size();
            }
        });
        // Stepping past the first or last page needs no check here, because ViewPager clamps the
        // requested index to the valid range; at page 0, previous stays on page 0.
        findViewById(ViewIds.tvPre).setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        findViewById(ViewIds.next).setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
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
