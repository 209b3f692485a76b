/*
 * Shows a quiz leaderboard that can be filtered to all time, the current month or the current day,
 * and loads it page by page with Volley POST requests. Choosing a spinner entry cancels queued
 * requests and pending delayed tasks, resets the paging counters and calls loadLeaderBoard for the
 * first page. The first response fills the signed-in user's rank card, merges ranks 1 to 3 into
 * one header entry at list index 0 and installs a LeaderBoardAdapter. The adapter's load-more
 * callback later adds a placeholder, waits one second on the shared Handler, then asks for the
 * next page at offset plus PAGE_SIZE. The list, totalItems, offset and the adapter are shared
 * between the first-page path and the next-page path.
 */
package com.syretor.quiz.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.helper.CircleImageView;
import com.syretor.quiz.model.LeaderBoard;

import app.ids.AppConstants;
import app.quiz.ids.ColorIds;
import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.leaderboard.LeaderBoardAdapter;
import app.quiz.ids.service.AppUtils;
import app.service.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its public fields are changed from the Volley listeners and the Handler runnable, and all of
 * these run on the main thread.
 */
public class LeaderBoardActivity extends AppCompatActivity {
    public LeaderBoardAdapter adapter;
    public AppCompatSpinner filterSpinner;
    public TextView rankText, nameText, scoreText, titleText, alertText;
    public CircleImageView profileImage;
    /**
     * The spinner position is passed on as the filter type. Type 0 sends the all filter, 1 sends
     * the monthly filter with currentDate, and 2 sends the daily filter with currentDate as both
     * start and end date.
     */
    public String[] filterOptions = {"All", "Monthly", "Daily"};
    public RecyclerView recyclerView;
    /**
     * leaderBoardList is what the adapter shows. Index 0 holds a LeaderBoard built from
     * topThreeList, then one entry per row whose rank is not 1, 2 or 3. A null entry stands for
     * the loading row while a next page is pending.
     */
    public ArrayList<LeaderBoard> leaderBoardList, topThreeList;
    public Toolbar toolbar;
    /**
     * Taken from the application singleton and used only to load the rank card's profile picture.
     */
    public ImageLoader imageLoader = AppControllerQuiz.getInstance().getImageLoader();
    public RelativeLayout rankLayout;
    public ProgressBar progressBar;
    /**
     * pageNumber only feeds the first request's offset and stays 0. offset counts rows already
     * requested by load-more. totalItems is the server's total, and load-more stops once the list
     * size reaches it.
     */
    public int pageNumber = 0, offset = 0, totalItems;
    /**
     * currentDate is set once in onCreate. rank holds the last rank string parsed. The two key
     * fields are filled in by the next-page response.
     */
    public String currentDate, userIdKey, scoreKey, rank;
    /**
     * Created on the main thread in onCreate, so its delayed runnables touch views and the list on
     * that thread.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_leaderboard);
        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose click is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        toolbar.setTitleTextColor(getResources().getColor(ColorIds.white));

        filterSpinner = findViewById(ViewIds.spinner);
        titleText = findViewById(ViewIds.tvTitle);
        alertText = findViewById(ViewIds.tvAlert);
        rankText = findViewById(ViewIds.tvRank);
        nameText = findViewById(ViewIds.tvName);
        scoreText = findViewById(ViewIds.tvScore);
        profileImage = findViewById(ViewIds.imgProfile);
        rankLayout = findViewById(ViewIds.rankLyt);
        progressBar = findViewById(ViewIds.progressBar);
        recyclerView = findViewById(ViewIds.recyclerView);

        // A vertical list. The adapter is attached only when the first page arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        titleText.setText(getString(StringResources.leaderboard));

        handler = new Handler();
        // The date is taken once, so a screen left open past midnight keeps sending the earlier
        // day for both the monthly and daily filters.
        Date c = Calendar.getInstance().getTime();
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale is.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        currentDate = df.format(c);

        ArrayAdapter<String> filterAdapter = new ArrayAdapter<>(this, LayoutIds.spinner_item, filterOptions);
        filterSpinner.setAdapter(filterAdapter);
        // The spinner reports its initial selection after layout, so this listener also triggers
        // the first load. onCreate makes no direct call to loadLeaderBoard.
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                rankLayout.setVisibility(View.GONE);
                // Cancels every request in the shared queue, not only this screen's, so a late
                // response for the previous filter cannot add rows to the reset list.
                AppControllerQuiz.getInstance().getRequestQueue().cancelAll(request -> true);
                // Drops any pending next-page runnable, so it does not fire against the new
                // filter.
                handler.removeCallbacksAndMessages(null);
                // Both lists are null before the first response arrives, hence the checks.
                // Clearing empties the list the current adapter holds.
                if (leaderBoardList != null) {
                    leaderBoardList.clear();
                }
                if (topThreeList != null) {
                    topThreeList.clear();
                }
                // Resets paging so the new filter starts again from row 0.
                pageNumber = 0;
                offset = 0;
                totalItems = 0;
                // The selected position equals i here and becomes the type argument.
                loadLeaderBoard(currentDate, filterSpinner.getSelectedItemPosition(), pageNumber);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Posts the first-page request for the given filter type. When there is no network it does
     * nothing: no request is made and the progress bar stays as it was. pageNo is sent as the
     * offset, and only pageNo 0 installs a new adapter.
     */
    public void loadLeaderBoard(String currentDate, final int type, final int pageNo) {
        if (AppUtils.isNetworkAvailable(LeaderBoardActivity.this)) {
            progressBar.setVisibility(View.VISIBLE);
            StringRequest request = new StringRequest(Request.Method.POST, AppConstants.API_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Fresh lists are built on every response. The adapter receives this new
                        // list only when pageNo is 0.
                        leaderBoardList = new ArrayList<>();
                        topThreeList = new ArrayList<>();
                        JSONObject object = new JSONObject(response);
                        alertText.setVisibility(View.GONE);
                        // Element 0 of data carries my_rank for the current user, and rows from
                        // index 1 on are leaderboard entries. A missing key throws JSONException
                        // and ends in the no-data branch below.
                        JSONArray array = object.getJSONArray("data");
                        JSONObject jsonObject = array.getJSONObject(0).getJSONObject("my_rank");
                        // The rank card is shown only when my_rank is non-empty, its rank is not
                        // "0" and its user id equals the stored userId. In every other case it
                        // stays hidden from the spinner reset.
                        if (jsonObject.length() > 0) {
                            if (!jsonObject.getString(AppConstants.RANK).equals("0")) {
                                if (jsonObject.getString(AppConstants.USER_ID).equals(PrefsHelper.getPref("userId", getApplicationContext()))) {
                                    rankLayout.setVisibility(View.VISIBLE);
                                    // The name and picture come from preferences, while the score
                                    // and rank come from the response.
                                    profileImage.setImageUrl(PrefsHelper.getPref(AppConstants.PROFILE_IMAGE, getApplicationContext()), imageLoader);
                                    scoreText.setText(jsonObject.getString(AppConstants.SCORE_KEY) + "");
                                    nameText.setText(PrefsHelper.getPref(AppConstants.USER_NAME, getApplicationContext()));
                                    rankText.setText(jsonObject.getString(AppConstants.RANK) + "");
                                }
                            }
                        } else {
                            rankLayout.setVisibility(View.GONE);
                        }

                        progressBar.setVisibility(View.GONE);
                        // A data array of length 1 holds only my_rank, which means there are no
                        // leaderboard rows.
                        if (array.length() > 1) {
                            totalItems = Integer.parseInt(object.getString(AppConstants.TOTAL_SIZE));
                            for (int i = 1; i < array.length(); i++) {
                                JSONObject row = array.getJSONObject(i);
                                rank = row.getString(AppConstants.RANK);
                                // Ranks are compared as strings. Exactly "1", "2" and "3" go to
                                // topThreeList, and every other rank goes to leaderBoardList in
                                // response order. Tied top ranks can therefore give topThreeList
                                // more than three entries.
                                switch (rank) {
                                    case "1":
                                        topThreeList.add(new LeaderBoard(row.getString(AppConstants.RANK), row.getString(AppConstants.NAME), row.getString(AppConstants.SCORE_KEY), row.getString(AppConstants.USER_ID), row.getString(AppConstants.PROFILE_IMAGE)));

                                        break;
                                    case "2":
                                        topThreeList.add(new LeaderBoard(row.getString(AppConstants.RANK), row.getString(AppConstants.NAME), row.getString(AppConstants.SCORE_KEY), row.getString(AppConstants.USER_ID), row.getString(AppConstants.PROFILE_IMAGE)));

                                        break;
                                    case "3":
                                        topThreeList.add(new LeaderBoard(row.getString(AppConstants.RANK), row.getString(AppConstants.NAME), row.getString(AppConstants.SCORE_KEY), row.getString(AppConstants.USER_ID), row.getString(AppConstants.PROFILE_IMAGE)));

                                        break;
                                    default:
                                        LeaderBoard item = new LeaderBoard(row.getString(AppConstants.RANK), row.getString(AppConstants.NAME), row.getString(AppConstants.SCORE_KEY), row.getString(AppConstants.USER_ID), row.getString(AppConstants.PROFILE_IMAGE));
                                        leaderBoardList.add(item);
                                        break;
                                }
                            }
                            // Every branch inserts the same header, whatever the row count. For
                            // example, 6 rows (my_rank plus ranks 1 to 5) give [header of 3, rank
                            // 4, rank 5]. A 2-row array still puts a header holding one entry at
                            // index 0.
                            if (array.length() == 2) {
                                leaderBoardList.add(0, new LeaderBoard(topThreeList));

                            } else if (array.length() == 3) {
                                leaderBoardList.add(0, new LeaderBoard(topThreeList));

                            } else if (array.length() == 4) {

                                leaderBoardList.add(0, new LeaderBoard(topThreeList));

                            } else {

                                leaderBoardList.add(0, new LeaderBoard(topThreeList));
                            }

                            // Only the first page builds an adapter and registers load-more.
                            // Because the spinner always passes 0, each filter change replaces the
                            // adapter.
                            if (pageNo == 0) {
                                adapter = new LeaderBoardAdapter(LeaderBoardActivity.this, leaderBoardList, recyclerView);
                                recyclerView.setAdapter(adapter);
                                adapter.setOnLoadMoreListener(new LeaderBoardAdapter.OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        // The list size includes the header entry and any null
                                        // placeholder. With [header, rank 4, rank 5] and
                                        // totalItems 5, size 3 is less than 5, so another page is
                                        // requested.
                                        if (leaderBoardList.size() < totalItems) {
                                            // Appends null and reports the insertion at the last
                                            // index so the adapter can draw a loading row there.
                                            leaderBoardList.add(null);
                                            adapter.notifyItemInserted(leaderBoardList.size() - 1);
                                            // Waits 1000 ms before removing the placeholder and
                                            // sending the request. The runnable is cancelled if
                                            // the filter changes first.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //remove loading view
                                                    leaderBoardList.remove(leaderBoardList.size() - 1);
                                                    // After the removal, size equals the index the
                                                    // placeholder had, so that index is the one
                                                    // reported.
                                                    adapter.notifyItemRemoved(leaderBoardList.size());
                                                    // Removes only the first null still left in the
                                                    // list, for example a placeholder from an earlier
                                                    // load-more.
                                                    if (leaderBoardList.contains(null)) {
                                                        for (int i = 0; i < leaderBoardList.size(); i++) {
                                                            if (leaderBoardList.get(i) == null) {
                                                                leaderBoardList.remove(i);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    //fetch the next page
                                                    offset = offset + AppConstants.PAGE_SIZE;
                                                    // offset has already been advanced by PAGE_SIZE, so
                                                    // the first load-more asks for rows starting at
                                                    // PAGE_SIZE and the second starting at twice
                                                    // PAGE_SIZE.
                                                    StringRequest request = new StringRequest(Request.Method.POST, AppConstants.API_URL, new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            try {
                                                                // The key fields are refreshed before parsing, and
                                                                // the row constructor below reads them.
                                                                scoreKey = AppConstants.SCORE_KEY;
                                                                userIdKey = AppConstants.USER_ID;
                                                                JSONArray array = new JSONObject(response).getJSONArray("data");
                                                                // Rows from index 1 on are added as plain entries.
                                                                // They are not grouped by rank here, so a rank of
                                                                // "1" to "3" on a later page would be listed like
                                                                // any other row.
                                                                if (array.length() > 1) {
                                                                    for (int i = 1; i < array.length(); i++) {
                                                                        JSONObject jsonObject = array.getJSONObject(i);
                                                                        rank = jsonObject.getString(AppConstants.RANK);

                                                                        LeaderBoard item = new LeaderBoard(jsonObject.getString(AppConstants.RANK), jsonObject.getString(AppConstants.NAME), jsonObject.getString(scoreKey), jsonObject.getString(userIdKey), jsonObject.getString(AppConstants.PROFILE_IMAGE));
                                                                        leaderBoardList.add(item);
                                                                    }
                                                                    // resetLoading is called only after new rows arrive.
                                                                    // An empty page or a failed request skips it.
                                                                    adapter.notifyDataSetChanged();
                                                                    adapter.resetLoading();
                                                                } else {
                                                                    // An empty page only hides the progress bar and adds
                                                                    // nothing.
                                                                    progressBar.setVisibility(View.GONE);
                                                                }
                                                            } catch (JSONException e) {
                                                                // A malformed page is logged, and the list keeps
                                                                // whatever it had.
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }, new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {
                                                            // Hides the progress bar and shows no message.
                                                            progressBar.setVisibility(View.GONE);
                                                        }
                                                    }) {
                                                        @Override
                                                        public Map<String, String> getParams() {
                                                            Map<String, String> param = new HashMap<>();
                                                            param.put(AppConstants.ACCESS_KEY, AppConstants.ACCESS_KEY_VALUE);
                                                            if (type == 0) {
                                                                param.put(AppConstants.ALL_FILTER, "1");
                                                            } else if (type == 1) {
                                                                param.put(AppConstants.MONTHLY_FILTER, "1");
                                                                param.put(AppConstants.MONTH, currentDate);
                                                            } else if (type == 2) {
                                                                param.put(AppConstants.DAILY_FILTER, "1");
                                                                param.put(AppConstants.START_DATE, currentDate);
                                                                param.put(AppConstants.END_DATE, currentDate);
                                                            }
                                                            param.put(AppConstants.OFFSET, String.valueOf(offset));
                                                            param.put(AppConstants.LIMIT, String.valueOf(AppConstants.PAGE_SIZE));
                                                            param.put(AppConstants.USER_ID, PrefsHelper.getPref("userId", getApplicationContext()));
                                                            return param;
                                                        }
                                                    };
                                                    // Clears the whole shared Volley cache before
                                                    // queuing this request.
                                                    AppControllerQuiz.getInstance().getRequestQueue().getCache().clear();
                                                    // The tag "next" marks load-more requests in the
                                                    // shared queue.
                                                    AppControllerQuiz.getInstance().addToRequestQueueWithTag(request, "next");
                                                }
                                            }, 1000);
                                        }
                                    }
                                });
                            }

                        } else {
                            // Only my_rank came back. The current adapter, if any, holds the older
                            // list the spinner reset emptied, so notifying it shows an empty list
                            // under the no-data text.
                            progressBar.setVisibility(View.GONE);
                            alertText.setText(getString(StringResources.no_data));
                            alertText.setVisibility(View.VISIBLE);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure shows the same no-data text. The rank card keeps any
                        // state already set above.
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        alertText.setText(getString(StringResources.no_data));
                        alertText.setVisibility(View.VISIBLE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error hides the progress bar and leaves the list and alert text
                    // unchanged.
                    progressBar.setVisibility(View.GONE);
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    // The form parameters are built when Volley sends the request, using the
                    // captured type, currentDate and pageNo.
                    Map<String, String> param = new HashMap<>();
                    param.put(AppConstants.ACCESS_KEY, AppConstants.ACCESS_KEY_VALUE);
                    if (type == 0) {
                        param.put(AppConstants.ALL_FILTER, "1");
                    } else if (type == 1) {
                        param.put(AppConstants.MONTHLY_FILTER, "1");
                        param.put(AppConstants.MONTH, currentDate);
                    } else if (type == 2) {
                        param.put(AppConstants.DAILY_FILTER, "1");
                        param.put(AppConstants.START_DATE, currentDate);
                        param.put(AppConstants.END_DATE, currentDate);
                    }
                    // pageNo is sent as the offset, so the first page starts at row 0.
                    param.put(AppConstants.OFFSET, String.valueOf(pageNo));
                    param.put(AppConstants.LIMIT, String.valueOf(AppConstants.PAGE_SIZE));
                    param.put(AppConstants.USER_ID, PrefsHelper.getPref("userId", getApplicationContext()));
                    return param;
                }
            };
            // The cache is cleared the same way as for next-page requests. This request is queued
            // without a tag.
            AppControllerQuiz.getInstance().getRequestQueue().getCache().clear();
            AppControllerQuiz.getInstance().addToRequestQueue(request);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key. The call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
