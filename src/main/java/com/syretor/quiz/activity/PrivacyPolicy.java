/*
 * Reads the "type" extra, titles the toolbar from it, then asks the quiz API for the matching
 * settings page and renders the returned HTML in the WebView. The progress bar is shown before the
 * request and hidden in both callbacks. A failure message from QuizApi goes to the alert text
 * instead, and up navigation acts as back.
 */
package com.syretor.quiz.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.syretor.quiz.helper.QuizApi;

import java.util.HashMap;
import java.util.Map;

import app.ids.AppConstants;
import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;

/**
 * Shows one of the quiz API's pages, picked by the "type" extra: "about", "terms" or "privacy".
 */
public class PrivacyPolicy extends AppCompatActivity {

    public Toolbar toolbar;
    public WebView webView;
    public ProgressBar progressBar;
    public TextView alertText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_privacy_policy);
        String type = getIntent().getStringExtra("type");
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        // Any type other than "about" or "terms", including a missing extra, falls back to the
        // privacy title.
        getSupportActionBar().setTitle("about".equals(type) ? StringResources.about_us
                : "terms".equals(type) ? StringResources.terms : StringResources.privacy_policy_quiz);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = findViewById(ViewIds.webView1);
        progressBar = findViewById(ViewIds.progressBar);
        alertText = findViewById(ViewIds.tvAlert);

        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_SETTING, "1");
        // A null extra is sent as "privacy", matching the title's default; an unknown non-null
        // type is sent as given while the title still shows privacy.
        params.put(AppConstants.TYPE, type == null ? "privacy" : type);
        QuizApi.post(params, reply -> {
            progressBar.setVisibility(View.GONE);
            // The reply's "data" string is loaded as UTF-8 HTML with no base URL; getString throws
            // JSONException if the key is missing, which QuizApi catches and routes to the failure
            // callback.
            webView.loadDataWithBaseURL(null, reply.getString("data"), "text/html", "utf-8", null);
        }, message -> {
            progressBar.setVisibility(View.GONE);
            alertText.setText(message);
            alertText.setVisibility(View.VISIBLE);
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
