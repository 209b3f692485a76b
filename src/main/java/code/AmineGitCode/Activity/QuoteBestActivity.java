/*
 * Shows the quotes in Firestore's QuotesEng/BestQuotes/BestQuotes collection in a RecyclerView
 * with pull-to-refresh. loadBestQuotes starts the query and hands the result to
 * BestQuotesListener, which refills the shared quotes list, keeps only quotes with a timeId,
 * orders them by reversed Quote.BY_TIME and redraws the adapter. RefreshTask is posted one second
 * after a pull and calls loadBestQuotes again. onCreate must create the list and adapter before
 * the first load, because the listener uses both.
 */
package code.AmineGitCode.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.QuoteAdapter;

import code.AmineGitCode.Model.Quote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.hinbook.library.R;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuoteBestActivity extends AppCompatActivity {
    public RecyclerView bestRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public SparkButton backButton;
    public QuoteAdapter adapter;
    /**
     * Created once in onCreate and afterwards only cleared and refilled, so the adapter given this
     * list keeps showing its current contents.
     */
    public List<Quote> quotes;

    /**
     * An inner, non-static class so it can reach the activity's quotes, adapter and swipeRefresh;
     * it runs on the main thread when the query completes.
     */
    class BestQuotesListener implements OnCompleteListener<QuerySnapshot> {
        BestQuotesListener() {
        }

        public void onComplete(@NonNull Task<QuerySnapshot> task) {
            if (task.isSuccessful()) {
                QuoteBestActivity.this.quotes.clear();
                for (QueryDocumentSnapshot document : task.getResult()) {
                    Quote object = document.toObject(Quote.class);
                    // Documents without a timeId are logged by id and not shown.
                    if (QuoteBestActivity.this.quotes == null || object.getTimeId() == null) {
                        Log.e("QuoteBestActivity", "onComplete: found null object task: " + document.getId());
                    } else {
                        QuoteBestActivity.this.quotes.add(object);
                    }
                }
                // Sorting and then reversing puts the quote that Quote.BY_TIME ranks last at the
                // top.
                Collections.sort(QuoteBestActivity.this.quotes, Quote.BY_TIME);
                Collections.reverse(QuoteBestActivity.this.quotes);
                QuoteBestActivity.this.adapter.notifyDataSetChanged();
                QuoteBestActivity.this.swipeRefresh.setRefreshing(false);
                return;
            }
            // A failure keeps the previous list, clears the indicator and shows a toast.
            Log.d("", "Error getting documents: ", task.getException());
            QuoteBestActivity.this.swipeRefresh.setRefreshing(false);
            Toast.makeText(QuoteBestActivity.this, "Error getting documents", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posted by onRefresh through a Handler created on the main thread, so the reload runs on the
     * UI thread after the one-second delay.
     */
    class RefreshTask implements Runnable {
        RefreshTask() {
        }

        public void run() {
            QuoteBestActivity.this.loadBestQuotes();
        }
    }

    /**
     * Turns the indicator on. BestQuotesListener turns it off when the query completes or fails.
     */
    public final void loadBestQuotes() {
        this.swipeRefresh.setRefreshing(true);
        this.firestore.collection("QuotesEng").document("BestQuotes").collection("BestQuotes").get().addOnCompleteListener(new BestQuotesListener());
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super has finished the activity, so the slide animations replace the
        // default exit transition.
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_best);
        this.swipeRefresh = findViewById(R.id.swipeContainer);
        this.backButton = findViewById(R.id.btn_back);
        this.bestRecycler = findViewById(R.id.recycler_view_best_quotes);
        this.bestRecycler.setHasFixedSize(true);
        this.bestRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.quotes = new ArrayList();
        this.adapter = new QuoteAdapter(this, (ArrayList<Quote>) this.quotes);
        this.bestRecycler.setAdapter(this.adapter);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                QuoteBestActivity.this.finish();
                QuoteBestActivity.this.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
            }
        });
        this.swipeRefresh.setColorSchemeColors(new int[]{getResources().getColor(android.R.color.holo_blue_dark), getResources().getColor(android.R.color.holo_red_light), getResources().getColor(android.R.color.holo_green_dark), getResources().getColor(android.R.color.holo_orange_light)});
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                new Handler().postDelayed(new RefreshTask(), 1000);
            }
        });
        // Performs the initial load; pulling to refresh calls it again through RefreshTask.
        loadBestQuotes();
    }
}
