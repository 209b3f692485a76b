/*
 * Shows the list of quiz levels for the current category and subcategory, marks each one locked or
 * unlocked, and opens the play screen for a level the player may enter. onCreate reads the highest
 * unlocked level from MainQuizActivityQuiz.levelStore into the static unlockedLevel, builds one
 * Level per AppConstants.totalLevels, and hands the list to LevelAdapter once a network connection
 * is found. Each bind reads the store again, so the notifyDataSetChanged in onResume redraws the
 * lock states after returning from play. The "fromQue" extra is stored in the static fromQuestion
 * and passed on to PlayActivity.
 */
package com.syretor.quiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.model.Level;

import app.ids.AnimationIds;
import app.ids.AppConstants;
import app.quiz.ids.ColorIds;
import app.ids.DrawableRes2;
import app.ids.LayoutIds;
import app.ids.MenuIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.service.AppUtils;
import app.service.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public LevelAdapter adapter;
    public List<Level> levels;
    /**
     * Static, so the value from the most recent launch is shared by every instance and forwarded
     * unchanged in the "fromQue" extra of PlayActivity.
     */
    public static String fromQuestion;
    public TextView alertText;
    public ProgressBar progressBar;
    /**
     * Anchor view for the no-internet Snackbar.
     */
    public RelativeLayout layout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_level);

        layout = findViewById(ViewIds.layout);

        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setTitle(StringResources.select_level);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        toolbar.setTitleTextColor(getResources().getColor(ColorIds.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdView mAdView = findViewById(ViewIds.banner_AdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Makes onPrepareOptionsMenu run again so the bookmark and report items stay hidden on
        // this screen.
        invalidateOptionsMenu();
        progressBar = findViewById(ViewIds.progressBar);
        recyclerView = findViewById(ViewIds.recyclerView);
        alertText = findViewById(ViewIds.tvAlert);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Sets the shared static field, not a local, so the adapter's lock checks start from the
        // stored progress.
        unlockedLevel = MainQuizActivityQuiz.levelStore.getUnlockedLevel(AppConstants.categoryId, AppConstants.subcategoryId);
        fromQuestion = getIntent().getStringExtra("fromQue");
        levels = new ArrayList<>();

        // With totalLevels = 5, the labels are "1" to "5", one for each index.
        for(int i = 0; i < AppConstants.totalLevels; i++)
        {
            Level data = new Level();
            // Every Level gets the same unlocked-level number, not its own index; the lock state
            // is worked out from the position in onBindViewHolder.
            data.setLevelNo(unlockedLevel);
            data.setLevel("" + (i + 1)); // Converting int to String
            levels.add(data);
        }
        // The list is empty only when totalLevels is zero or negative; the alert text then
        // replaces the list.
        if (levels.size() == 0)
        {
            alertText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        else
        {
            refreshAdapter();
        }
    }

    public final void refreshAdapter() {

        // The adapter is attached only when a network is available, so adapter stays null offline
        // and onResume skips its refresh.
        if (AppUtils.isNetworkAvailable(LevelActivity.this)) {
            adapter = new LevelAdapter(LevelActivity.this, levels);
            recyclerView.setAdapter(adapter);
        } else {
            showNoInternetSnackbar();
        }
    }

    public void showNoInternetSnackbar() {
        // LENGTH_INDEFINITE keeps the message on screen until the user taps Retry, which runs the
        // network check again.
        Snackbar snackbar = Snackbar
                .make(layout, getString(StringResources.msg_no_internet), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(StringResources.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryLoad(LevelActivity.this);
                    }
                });
        snackbar.setActionTextColor(Color.RED);
        snackbar.show();
    }

    /**
     * Shared by every instance, starts at 1 and is overwritten in onCreate and on each bind.
     */
    public static int unlockedLevel=1;

    public static void retryLoad(LevelActivity activity) {
        activity.refreshAdapter();
    }

    public static int getUnlockedLevel() {
        return unlockedLevel;
    }

    /**
     * Returns the value just stored, so callers can assign and read it in one step.
     */
    public static int setUnlockedLevel(int level) {
        unlockedLevel=level;
        return unlockedLevel;
    }

    /**
     * Inner class so it can call getString and startActivity on the enclosing activity.
     */
    public class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<Level> levels;
        public Activity activity;

        public LevelAdapter(Activity activity, List<Level> levels) {
            super();
            this.levels = levels;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return levels.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is only reused for the same row and
            // never carries colours from another level.
            return position;
        }
        public class LevelViewHolder extends RecyclerView.ViewHolder {

            public TextView levelNo;
            public ImageView lockIcon;
            public RelativeLayout container;

            public LevelViewHolder(View view)
            {
                super(view);
                lockIcon = view.findViewById(ViewIds.lock);
                levelNo = view.findViewById(ViewIds.level_no);
                container = view.findViewById(ViewIds.relativeLayout);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
        {
            final LevelViewHolder holder = (LevelViewHolder) viewHolder;

            // Read again on every bind so levels unlocked during play show up after onResume calls
            // notifyDataSetChanged.
            int unlockedLevel = MainQuizActivityQuiz.levelStore.getUnlockedLevel(AppConstants.categoryId, AppConstants.subcategoryId);
            setUnlockedLevel(unlockedLevel);

            final Level data=levels.get(position);

                holder.levelNo.setText(getString(StringResources.level_txt)+data.getLevel());
                // Levels are 1-based and positions 0-based: with unlockedLevel 3, positions 0 to 2
                // show the unlock icon and position 3 onward show the lock.
                if (getUnlockedLevel()>=position+1)
                {
                    holder.lockIcon.setImageResource(DrawableRes2.unlock);
                }
                else
                {
                    holder.lockIcon.setImageResource(DrawableRes2.lock);
                }

                 // With unlockedLevel 3, positions 0 and 1 (levels already passed) turn grey, text
                 // included, while position 2 (the current level) and all locked ones keep the
                 // primary colour.
                 if (position >= getUnlockedLevel()-1)
                {
                    holder.lockIcon.setColorFilter(ContextCompat.getColor(activity, ColorIds.colorPrimaryDarkQuiz));
                }
                 else
                {
                    holder.lockIcon.setColorFilter(ContextCompat.getColor(activity, ColorIds.lock_gray));
                    holder.levelNo.setTextColor(ContextCompat.getColor(activity, ColorIds.lock_gray));
                }

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (PrefsHelper.isSoundEnabled(activity)) {
                        AppUtils.playClickSound(activity);
                    }

                    if (PrefsHelper.isVibrationEnabled(activity)) {
                        AppUtils.vibrate(activity, 100L);
                    }

                    // The selected level is recorded before the lock check, so it also changes
                    // when a locked row is tapped.
                    AppUtils.selectedLevel=(position+1);
                     // The same 1-based comparison as the icon, so only rows showing the unlock
                     // icon open PlayActivity.
                     if (getUnlockedLevel()>=(position+1))
                    {
                        Intent intent = new Intent(LevelActivity.this, PlayActivity.class);
                        intent.putExtra("fromQue", fromQuestion);
                        startActivity(intent);
                    }
                    else
                    {
                        Toast.makeText(activity, getString(StringResources.level_locked), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = inflater.inflate(LayoutIds.level_lyt, parent, false);
            return new LevelViewHolder(view);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.main_menu_quiz, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Bookmark and report are hidden on this screen; only settings and the Up button stay
        // active.
        menu.findItem(ViewIds.bookmark).setVisible(false);
        menu.findItem(ViewIds.report).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar Up arrow enabled in onCreate behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == ViewIds.setting) {
            // Runs the shared settings hook before the settings screen opens with the slide
            // animation.
            AppUtils.onSettingsSelected(LevelActivity.this);
            startActivity(new Intent(LevelActivity.this, SettingActivity.class));
            overridePendingTransition(AnimationIds.open_next, AnimationIds.close_next);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Tells the app controller that this screen is no longer in the foreground.
        AppControllerQuiz.onActivityPaused();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AppUtils.onActivityResumed(LevelActivity.this);

        // adapter is null when the list was empty or no network was found, so there is nothing to
        // refresh.
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }


}
