/*
 * Reads both ids from the launching intent, wires the views, then starts three separate Firestore
 * reads whose callbacks each fill only their own part of the screen, so they may finish in any
 * order. The quote list is created empty and handed to the adapter before any read starts. The
 * quote callback refills that list in place and then notifies the adapter. The back button only
 * finishes the activity, and the anime name opens that anime's screen with the same animeId.
 */
package code.AmineGitCode.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.QuoteAdapter3;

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

/**
 * Screen for one character, keyed by the "characterId" and "animeId" extras: a header with the
 * character's image and name (Characters/AllCharacters/AllCharacters/characterId) and the anime's
 * name (Animes/animeId, a tap opens the anime), then the character's quotes from
 * QuotesEng/AllQuotes/AllQuotes, newest first.
 */
public class QuotesCharacterActivity extends AppCompatActivity {
    private String characterId;
    private String animeId;
    /**
     * Taken once when the activity object is built and shared by all three loads.
     */
    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private TextView characterNameText;
    private TextView animeNameText;
    private ImageView characterImage;
    private ProgressBar quotesProgress;
    private RecyclerView quotesRecycler;
    private QuoteAdapter3 quoteAdapter;
    /**
     * Owned by this activity; only loadQuotes changes it, clearing it first and then adding the
     * new results.
     */
    private List<Quote> quotes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_character);
        // Both ids become Firestore document ids or query values below, so the screen depends on
        // the launcher supplying both extras.
        characterId = getIntent().getStringExtra("characterId");
        animeId = getIntent().getStringExtra("animeId");
        characterNameText = findViewById(R.id.character_name);
        animeNameText = findViewById(R.id.anime_name);
        characterImage = findViewById(R.id.image_character);
        quotesProgress = findViewById(R.id.progress_quote);
        quotesRecycler = findViewById(R.id.recycler_view_quotes);
        SparkButton backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        animeNameText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                // AnimeDetailActivity in the task instead of stacking another copy on top.
                Intent intent = new Intent(QuotesCharacterActivity.this, AnimeDetailActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("animeId", animeId);
                startActivity(intent);
            }
        });

        // The adapter gets the still-empty list here so the recycler has an adapter before any
        // query returns.
        quotesRecycler.setLayoutManager(new LinearLayoutManager(this));
        quotes = new ArrayList<>();
        quoteAdapter = new QuoteAdapter3(this, quotes);
        quotesRecycler.setAdapter(quoteAdapter);

        // These calls return at once; nothing here waits for a reply.
        loadCharacter();
        loadAnime();
        loadQuotes();
    }

    private void loadCharacter() {
        firestore.collection("Characters").document("AllCharacters").collection("AllCharacters").document(characterId).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // A failed read or a missing document leaves the header as the layout drew
                        // it, with no message shown.
                        if (task.isSuccessful() && task.getResult().exists()) {
                            Character character = task.getResult().toObject(Character.class);
                            characterNameText.setText(character.getName());
                            // The reply can arrive after the user has left the screen, and Glide
                            // refuses to load into a destroyed activity, so the image is skipped
                            // then.
                            if (!isDestroyed()) {
                                Glide.with(QuotesCharacterActivity.this).load(character.getImage()).into(characterImage);
                            }
                        }
                    }
                });
    }

    private void loadAnime() {
        firestore.collection("Animes").document(animeId).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful() && task.getResult().exists()) {
                            Anime anime = task.getResult().toObject(Anime.class);
                            animeNameText.setText(anime.getName());
                        }
                    }
                });
    }

    private void loadQuotes() {
        firestore.collection("QuotesEng").document("AllQuotes").collection("AllQuotes")
                .whereEqualTo("characterId", characterId).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // Clearing first means the list holds only the documents from this
                            // reply.
                            quotes.clear();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Quote quote = document.toObject(Quote.class);
                                // Documents without a timeId are logged by id and left out, so
                                // only timed quotes reach the sort.
                                if (quote.getTimeId() == null) {
                                    Log.e("QuotesCharacter", "onComplete: found null object task: " + document.getId());
                                } else {
                                    quotes.add(quote);
                                }
                            }
                            // Sorting with BY_TIME and then reversing gives the opposite of
                            // BY_TIME's order. For quotes timed 1, 3 and 2, a comparator that puts
                            // them as 1, 2, 3 leads to the list 3, 2, 1, newest first.
                            Collections.sort(quotes, Quote.BY_TIME);
                            Collections.reverse(quotes);
                            quoteAdapter.notifyDataSetChanged();
                            // The list is only shown after a successful load. On failure just the
                            // spinner is hidden, so the recycler keeps whatever visibility the
                            // layout gave it.
                            quotesProgress.setVisibility(View.GONE);
                            quotesRecycler.setVisibility(View.VISIBLE);
                        } else {
                            // The error goes only to the log, and the user gets no message.
                            Log.d("", "Error getting documents: ", task.getException());
                            quotesProgress.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
