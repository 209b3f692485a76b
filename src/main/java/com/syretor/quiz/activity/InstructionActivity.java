/*
 * Shows the quiz rules under a toolbar coloured like the other quiz screens. The rules are an HTML
 * string resource rendered through Html.fromHtml, so their markup shows as styling.
 */
package com.syretor.quiz.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hinbook.library.R;

import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;

/**
 * How the quiz is played: levels, timer, scoring and lifelines.
 */
public class InstructionActivity extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_instruction);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.instruction);
        // The colour is the quiz's dark primary shade, the same one the other quiz screens'
        // toolbars use.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(ViewIds.tvDes)).setText(Html.fromHtml(getString(R.string.quiz_instructions)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here, by going back; any other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
