/*
 * Lists every quote from Firestore's QuotesEng/AllQuotes/AllQuotes collection in a RecyclerView
 * and lets the user narrow it with a prefix search, typed or spoken into a MaterialSearchView.
 * onCreate builds the views, the shared quotes list and its QuoteAdapter, then calls
 * loadAllQuotes, and swipe-to-refresh calls it again after a delay. When they complete,
 * loadAllQuotes and searchQuotes both clear and refill the same quotes list, keep only documents
 * with a timeId, order them by reversed Quote.BY_TIME and tell the adapter to redraw. Voice
 * results arrive through onActivityResult and are placed into the search box.
 */
package code.AmineGitCode.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AllQuoteActivity extends AppCompatActivity {
    public static final String[] animationNames = new String[]{
            "Bottom Up",
            "Fade In",
            "Left to Right",
            "Right to Left"
    };
    public int currentPage = 1;
    public SparkButton backButton;
    public RelativeLayout noItemsView;
    public MaterialSearchView searchView;
    public RecyclerView quoteRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public QuoteAdapter adapter;
    /**
     * Created once in onCreate as an ArrayList and afterwards only cleared and refilled, never
     * reassigned, so the object handed to the adapter stays the one the query callbacks fill; the
     * ArrayList cast in onCreate depends on this.
     */
    public List<Quote> quotes;

    /**
     * Upper-cases only the first character, using the default locale, so "naruto" gives "Naruto";
     * null and "" come back unchanged.
     */
    public String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Runs asynchronously: the indicator is switched on here, and the completion callback, which
     * runs later on the main thread, switches it off after both success and failure.
     */
    public final void loadAllQuotes() {
        this.swipeRefresh.setRefreshing(true);
        this.firestore.collection("QuotesEng").document("AllQuotes").collection("AllQuotes").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    AllQuoteActivity.this.quotes.clear();
                    // A successful load hides the empty view even when the collection has no
                    // documents.
                    AllQuoteActivity.this.noItemsView.setVisibility(View.GONE);
                    // requireNonNull throws if a successful task has no result, rather than
                    // iterating over null.
                    for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                        Quote object = document.toObject(Quote.class);
                        // Documents whose mapped Quote has no timeId are logged with their id and
                        // left out of the list.
                        if (AllQuoteActivity.this.quotes == null || object.getTimeId() == null) {
                            Log.e("AllQuoteActivity", "onComplete: found null object task: " + document.getId());
                        } else {
                            AllQuoteActivity.this.quotes.add(object);
                        }
                    }
                    // Sorting by Quote.BY_TIME and then reversing gives the comparator's
                    // descending order, so the quote it ranks last is shown first.
                    Collections.sort(AllQuoteActivity.this.quotes, Quote.BY_TIME);
                    Collections.reverse(AllQuoteActivity.this.quotes);
                    AllQuoteActivity.this.adapter.notifyDataSetChanged();
                    AllQuoteActivity.this.swipeRefresh.setRefreshing(false);
                    return;
                }
                // On failure the previous list stays on screen and only the indicator is cleared.
                Log.d("", "Error getting documents: ", task.getException());
                AllQuoteActivity.this.swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Text of the most recent searchQuotes call; each completion callback compares its own query
     * against it.
     */
    private String latestQuery;

    /**
     * Ordering by the quote field makes the range a case-sensitive match on the field's start.
     * Because the caller capitalizes the text, typing "love" finds quotes that begin "Love" but
     * not ones that begin "love". Each call records its text in latestQuery first, so overlapping
     * requests can finish in any order and only the newest one updates the list.
     */
    public final void searchQuotes(final String query) {
        this.latestQuery = query;
        // prefix search: the high code point closes the range of matching quotes
        this.firestore.collection("QuotesEng").document("AllQuotes").collection("AllQuotes").orderBy("quote").startAt(query).endAt(query + "\uf8ff").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // a reply to an earlier search text is dropped
                if (!Objects.equals(query, AllQuoteActivity.this.latestQuery)) {
                    return;
                }
                if (task.isSuccessful()) {
                    // the empty view stays visible only when no result arrives
                    AllQuoteActivity.this.noItemsView.setVisibility(View.VISIBLE);
                    AllQuoteActivity.this.quotes.clear();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Quote object = document.toObject(Quote.class);
                        if (AllQuoteActivity.this.quotes == null || object.getTimeId() == null) {
                            Log.e("AllQuoteActivity", "onComplete: found null object task: " + document.getId());
                        } else {
                            AllQuoteActivity.this.quotes.add(object);
                        }
                        // Runs once for each returned document, including ones skipped above, so
                        // any non-empty result hides the empty view.
                        AllQuoteActivity.this.noItemsView.setVisibility(View.GONE);
                    }
                    Collections.sort(AllQuoteActivity.this.quotes, Quote.BY_TIME);
                    Collections.reverse(AllQuoteActivity.this.quotes);
                    AllQuoteActivity.this.adapter.notifyDataSetChanged();
                    AllQuoteActivity.this.swipeRefresh.setRefreshing(false);
                    return;
                }
                // A failed search leaves the current list and the empty view as they were.
                Log.d("", "Error getting documents: ", task.getException());
            }
        });
    }

    /**
     * Only the first recognition match, which is the recognizer's top candidate, is used.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Voice Result Code
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            // "android.speech.extra.RESULTS" is the extra under which speech recognition returns
            // its candidate strings.
            List<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (matches != null && matches.size() > 0) {
                String searchWord = matches.get(0);
                // validate query
                if (!TextUtils.isEmpty(searchWord)) {
                    // The spoken text is put into the search box rather than searched directly
                    // here.
                    AllQuoteActivity.this.searchView.setQuery(searchWord, false);
                    return;
                }
                return;
            }
            // Results for this request code are consumed here, empty ones included, and only other
            // request codes or a result other than RESULT_OK reach super.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Called right after super has finished the activity, so the slide animations replace the
        // default exit transition.
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_quote);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.collapseActionView();
        this.quoteRecycler = findViewById(R.id.recyclerView);
        this.swipeRefresh = findViewById(R.id.swipeContainer);
        this.searchView = findViewById(R.id.search_view);
        this.backButton = findViewById(R.id.btn_back);
        this.noItemsView = findViewById(R.id.no_items);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AllQuoteActivity.this.finish();
                AllQuoteActivity.this.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
            }
        });
        this.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the search view, since searching
                // already happens as the text changes.
                return false;
            }

            // Every keystroke starts a new search on the capitalized text, and latestQuery keeps
            // slower, older replies from overwriting newer ones.
            public boolean onQueryTextChange(String newText) {
                AllQuoteActivity.this.capitalize(newText);
                AllQuoteActivity.this.searchQuotes(AllQuoteActivity.this.capitalize(newText));
                return false;
            }
        });
        this.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        });
        this.quoteRecycler.setHasFixedSize(true);
        this.quoteRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Must exist before loadAllQuotes runs at the end of onCreate, because its callback clears
        // and fills this list.
        this.quotes = new ArrayList();
        this.adapter = new QuoteAdapter(this, (ArrayList<Quote>) this.quotes);
        this.quoteRecycler.setAdapter(this.adapter);
        this.swipeRefresh.setColorSchemeColors(new int[]{getResources().getColor(android.R.color.holo_blue_dark), getResources().getColor(android.R.color.holo_red_light), getResources().getColor(android.R.color.holo_green_dark), getResources().getColor(android.R.color.holo_orange_light)});
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Reloads after 1000 ms. loadAllQuotes sets the indicator to refreshing again, and
                // the completed load clears it.
                new Handler().postDelayed(new Runnable() {
                    // The Handler created in onRefresh binds to the main thread's looper, so the
                    // reload runs on the UI thread.
                    public void run() {
                        AllQuoteActivity.this.loadAllQuotes();
                    }
                }, 1000);
            }
        });
        loadAllQuotes();
    }

    /**
     * Runs after onCreate, so searchView is already bound. Linking it to the action_search item
     * lets that menu item open the search view, and returning true shows the menu.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        this.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }
}
