/*
 * Reads the refer code that LoginActivityQuiz.saveUser stored in preferences and shows it. It then
 * lets the user copy the code to the clipboard or send it through any app that accepts plain text.
 * The code is read once in onCreate, and both click handlers use that same field.
 */
package com.syretor.quiz.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ids.AppConstants;
import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;
import app.service.PrefsHelper;

/**
 * Shows the signed-in user's refer code, copies it, and shares an invitation carrying it.
 */
public class InviteFriendActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public String referCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_invite_frnd);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.invite_frnd);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read once here, so a code saved later while this screen stays open is not picked up.
        referCode = PrefsHelper.getPref(AppConstants.REFER_CODE, this);
        ((TextView) findViewById(ViewIds.txtcode)).setText(referCode);
        findViewById(ViewIds.txtcopy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is plain text labelled refer_code; only the code itself is copied, not the
            // invitation message.
            clipboard.setPrimaryClip(ClipData.newPlainText("refer_code", referCode));
            Toast.makeText(this, StringResources.refer_code_copied, Toast.LENGTH_SHORT).show();
        });
        findViewById(ViewIds.txtinvite).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The message is the first text, the code, the second text and the app link, joined by
            // single spaces.
            intent.putExtra(Intent.EXTRA_TEXT, getString(StringResources.refer_share_msg_1) + " " + referCode + " "
                    + getString(StringResources.refer_share_msg_2) + " " + AppConstants.APP_LINK);
            // createChooser asks the user to pick an app each time instead of using a remembered
            // default.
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
