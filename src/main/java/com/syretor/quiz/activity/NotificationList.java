/*
 * Fetches the notification list from QuizApi and shows each entry's title and message in a
 * two-line list row. The adapter is bound to the rows list up front, so the reply fills that same
 * list and then tells the adapter to redraw. An empty reply or an error shows in the alert text
 * instead.
 */
package com.syretor.quiz.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hinbook.library.R;
import com.syretor.quiz.helper.QuizApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ids.AppConstants;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.ColorIds;

/**
 * The notifications the quiz API has sent, newest first: title and message.
 */
public class NotificationList extends AppCompatActivity {

    public Toolbar toolbar;
    public ListView listView;
    public ProgressBar progressBar;
    public TextView alertText;
    /**
     * Final because the adapter keeps this list; replacing it instead of adding to it would leave
     * the list view on the old, empty one.
     */
    public final List<Map<String, String>> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_quiz);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.noti_list);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(ViewIds.progressBar);
        alertText = findViewById(ViewIds.tvAlert);
        listView = findViewById(R.id.lvNotifications);
        // Each row map's title and message keys go to the two text views of the platform's
        // two-line item layout.
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "message"}, new int[]{android.R.id.text1, android.R.id.text2}));

        // The spinner shows until either callback runs; both callbacks hide it first.
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.GET_NOTIFICATIONS, "1");
        QuizApi.post(params, reply -> {
            progressBar.setVisibility(View.GONE);
            JSONArray data = reply.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject n = data.getJSONObject(i);
                Map<String, String> row = new HashMap<>();
                row.put("title", n.optString("title"));
                // The message is parsed as HTML and reduced to its plain text, because a
                // SimpleAdapter row holds strings.
                row.put("message", Html.fromHtml(n.optString("message")).toString());
                rows.add(row);
            }
            ((SimpleAdapter) listView.getAdapter()).notifyDataSetChanged();
            // Checked after the loop, so an empty data array shows no_data instead of a blank
            // list.
            if (rows.isEmpty()) {
                showAlert(getString(StringResources.no_data));
            }
        }, message -> {
            progressBar.setVisibility(View.GONE);
            showAlert(message);
        });
    }

    /**
     * Used for both the empty case and a failed request; once shown, the alert text stays visible.
     */
    public void showAlert(String message) {
        alertText.setText(message);
        alertText.setVisibility(View.VISIBLE);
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
