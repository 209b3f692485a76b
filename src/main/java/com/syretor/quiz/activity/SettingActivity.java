/*
 * Shows two checkboxes set from the stored sound and vibration flags and writes each change
 * straight back through PrefsHelper. There is no save step: leaving the screen keeps whatever is
 * ticked.
 */
package com.syretor.quiz.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;
import app.service.PrefsHelper;

/**
 * Switches the quiz's sounds and vibration on or off.
 */
public class SettingActivity extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_setting);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.action_settings);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CheckBox sound = findViewById(ViewIds.sound_checkbox);
        // The checked state is set before the listener is attached, so loading the stored value
        // does not trigger a write back; the vibration box below follows the same order.
        sound.setChecked(PrefsHelper.isSoundEnabled(this));
        sound.setOnCheckedChangeListener((button, checked) -> PrefsHelper.setSoundEnabled(this, checked));
        CheckBox vibration = findViewById(ViewIds.vibration_checkbox);
        vibration.setChecked(PrefsHelper.isVibrationEnabled(this));
        vibration.setOnCheckedChangeListener((button, checked) -> PrefsHelper.setVibrationEnabled(this, checked));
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
