/*
 * Creates the level store and bookmark database that PlayActivity reaches through this class's
 * static fields, so this screen must be created before any round is played. It then fills the
 * inherited drawer layout's content frame, wires the toolbar to the drawer, and starts the
 * category screen from the play button. Last, it asks the API for the system config and stores
 * whether a fifth option is allowed.
 */
package com.syretor.quiz.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

import com.syretor.quiz.helper.LevelStore;
import com.syretor.quiz.helper.QuizApi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.ids.AppConstants;
import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.service.AppUtils;
import app.service.BookmarkDatabase;
import app.service.PrefsHelper;

/**
 * The quiz's home: the drawer (leaderboard, statistics, bookmarks, settings, ...) and the play
 * button that leads to the categories. It opens the bookmark database and the level store that
 * the other quiz screens share, and reads the API's five-option setting (e_mode).
 */
public class MainQuizActivityQuiz extends DrawerActivityQuiz {

    public static LevelStore levelStore;
    public static BookmarkDatabase db;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both statics are replaced on every onCreate, so other screens read them through this
        // class at the moment they use them, not once.
        levelStore = new LevelStore(getApplicationContext());
        db = new BookmarkDatabase(getApplicationContext());
        try {
            db.prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        getLayoutInflater().inflate(LayoutIds.activity_main_quiz, contentFrame, true);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.app_name_quiz);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, StringResources.drawer_open, StringResources.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);

        findViewById(ViewIds.btnPlay).setOnClickListener(v -> {
            if (PrefsHelper.isSoundEnabled(this)) {
                AppUtils.playClickSound(this);
            }
            startActivity(new Intent(this, CategoryActivity.class));
        });
        loadSystemConfig();
    }

    public void loadSystemConfig() {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_SYSTEM_CONFIG, "1");
        // e_mode is stored as true only when option_e_mode is exactly the string 1; a failed
        // request leaves the last stored value in place.
        QuizApi.post(params, reply -> PrefsHelper.setBoolean("e_mode",
                "1".equals(reply.getJSONObject("data").optString("option_e_mode")), getApplicationContext()),
                message -> { });
    }
}
