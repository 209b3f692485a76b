/*
 * Shows one anime: a header with its image and name, a horizontal list of its characters and a
 * vertical list of its quotes, all read from Firestore with the "animeId" intent extra used as a
 * document id or collection name. onCreate starts three independent asynchronous reads: the header
 * from Animes/{animeId}, characters from Characters/AnimeCharacters/{animeId} and quotes from
 * QuotesEng/AnimeQuotes/{animeId}, each filling its own list and adapter. Both list loads share
 * the one swipe-refresh indicator; each turns it on when started and off when it completes, so it
 * stops at whichever finishes first. Pulling to refresh reruns both list loads after one second.
 */
package code.AmineGitCode.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.CharacterAdapter;
import app.list.adapter.QuoteAdapter2;

import code.AmineGitCode.Model.Anime;
import code.AmineGitCode.Model.Character;
import code.AmineGitCode.Model.Quote;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.hinbook.library.R;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimeDetailActivity extends AppCompatActivity {
    /**
     * Read once in onCreate from the intent and must be non-null before any load, since every
     * Firestore path here is built from it.
     */
    public String animeId;
    public ProgressBar charactersProgress;
    public ProgressBar quotesProgress;
    public SparkButton backButton;
    public TextView titleView;
    public ImageView animeImage;
    public RecyclerView charactersRecycler;
    public RecyclerView quotesRecycler;
    public CharacterAdapter characterAdapter;
    public QuoteAdapter2 quoteAdapter;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Both lists are created once in onCreate and afterwards only cleared and refilled, so the
     * adapters built from them keep seeing the current objects; the ArrayList casts in onCreate
     * depend on that.
     */
    public List<Character> characters;
    public List<Quote> quotes;
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    /**
     * Characters are kept in the reverse of the order the query returns, which without an orderBy
     * is document id order, so the last id is shown first. No documents are filtered out here.
     */
    public final void loadCharacters() {
        this.swipeRefresh.setRefreshing(true);
        this.firestore.collection("Characters").document("AnimeCharacters").collection(this.animeId).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    AnimeDetailActivity.this.characters.clear();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Character object = document.toObject(Character.class);
                        AnimeDetailActivity.this.characters.add(object);
                    }
                    Collections.reverse(AnimeDetailActivity.this.characters);
                    AnimeDetailActivity.this.characterAdapter.notifyDataSetChanged();
                    // The progress bar is swapped for the list only after a successful load. On
                    // failure the bar is hidden and a toast is shown, but the recycler's
                    // visibility is left unchanged.
                    AnimeDetailActivity.this.charactersProgress.setVisibility(View.GONE);
                    AnimeDetailActivity.this.charactersRecycler.setVisibility(View.VISIBLE);
                    AnimeDetailActivity.this.swipeRefresh.setRefreshing(false);
                    return;
                }
                Log.d("", "Error getting documents: ", task.getException());
                AnimeDetailActivity.this.charactersProgress.setVisibility(View.GONE);
                AnimeDetailActivity.this.swipeRefresh.setRefreshing(false);
                Toast.makeText(AnimeDetailActivity.this, "Could not load characters", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Follows the same pattern as loadCharacters, except that documents without a timeId are
     * logged and skipped and the rest are shown in reversed Quote.BY_TIME order.
     */
    public final void loadQuotes() {
        this.swipeRefresh.setRefreshing(true);
        this.firestore.collection("QuotesEng").document("AnimeQuotes").collection(this.animeId).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    AnimeDetailActivity.this.quotes.clear();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Quote object = document.toObject(Quote.class);
                        if (AnimeDetailActivity.this.quotes == null || object.getTimeId() == null) {
                            Log.e("AnimeDetailActivity", "onComplete: found null object task: " + document.getId());
                        } else {
                            AnimeDetailActivity.this.quotes.add(object);
                        }
                    }
                    Collections.sort(AnimeDetailActivity.this.quotes, Quote.BY_TIME);
                    Collections.reverse(AnimeDetailActivity.this.quotes);
                    AnimeDetailActivity.this.quoteAdapter.notifyDataSetChanged();
                    AnimeDetailActivity.this.swipeRefresh.setRefreshing(false);
                    AnimeDetailActivity.this.quotesProgress.setVisibility(View.GONE);
                    AnimeDetailActivity.this.quotesRecycler.setVisibility(View.VISIBLE);
                    return;
                }
                // A failed reload keeps the previously loaded quotes in the list.
                Log.d("", "Error getting documents: ", task.getException());
                AnimeDetailActivity.this.quotesProgress.setVisibility(View.GONE);
                AnimeDetailActivity.this.swipeRefresh.setRefreshing(false);
                Toast.makeText(AnimeDetailActivity.this, "Could not load quotes", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anime_detail);
        this.animeId = getIntent().getStringExtra("animeId");
        this.animeImage = findViewById(R.id.image_anime);
        this.titleView = findViewById(R.id.anime_title);
        this.charactersRecycler = findViewById(R.id.recyclerView);
        this.backButton = findViewById(R.id.btn_back);
        this.charactersProgress = findViewById(R.id.progress_characters);
        this.quotesProgress = findViewById(R.id.progress_quote);
        this.swipeRefresh = findViewById(R.id.swipeContainer);
        // On failure or a missing document nothing is changed, so the header keeps its layout
        // defaults.
        this.firestore.collection("Animes").document(this.animeId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document != null && document.exists()) {
                        Anime object = document.toObject(Anime.class);
                        // Glide is given the application context, so the image load is not tied to
                        // this activity's lifecycle.
                        Glide.with(AnimeDetailActivity.this.getApplicationContext()).load(object.getImage()).into(AnimeDetailActivity.this.animeImage);
                        AnimeDetailActivity.this.titleView.setText(object.getName());
                        return;
                    }
                }
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AnimeDetailActivity.this.finish();
            }
        });
        this.charactersRecycler.setHasFixedSize(true);
        // false keeps the normal item order.
        this.charactersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.characters = new ArrayList();
        this.characterAdapter = new CharacterAdapter(this, (ArrayList<Character>) this.characters);
        this.charactersRecycler.setAdapter(this.characterAdapter);
        // Called before quotesRecycler and quotes are set up, which works because its callback
        // touches only characters state.
        loadCharacters();
        // The quotes list and adapter are ready before loadQuotes is called, because its callback
        // clears and fills them.
        this.quotesRecycler = findViewById(R.id.recycler_view_quotes);
        this.quotesRecycler.setHasFixedSize(true);
        this.quotesRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.quotes = new ArrayList();
        this.quoteAdapter = new QuoteAdapter2(this, (ArrayList<Quote>) this.quotes);
        this.quotesRecycler.setAdapter(this.quoteAdapter);
        loadQuotes();
        this.swipeRefresh.setColorSchemeColors(new int[]{getResources().getColor(android.R.color.holo_blue_dark), getResources().getColor(android.R.color.holo_red_light), getResources().getColor(android.R.color.holo_green_dark), getResources().getColor(android.R.color.holo_orange_light)});
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Both loads turn refreshing on, and whichever completes first clears the
                        // indicator.
                        AnimeDetailActivity.this.loadQuotes();
                        AnimeDetailActivity.this.loadCharacters();
                    }
                }, 1000);
            }
        });
    }
}
