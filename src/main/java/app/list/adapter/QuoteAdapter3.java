/*
 * Binds quote rows in a RecyclerView and ties each row to Firestore. For every row it shows the
 * quote text, looks up the character's name and image and the anime's name by id, and loads the
 * quote's save count. For a signed-in user it also shows and toggles whether that user saved the
 * quote. Positions 0, 15, 30 and so on also show a native ad. Because Firestore replies can arrive
 * after a holder was rebound, the character name view carries its quote as a tag and boundQuoteIds
 * records each save button's current quote id.
 */
package app.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.Constraints;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.date.DateFormatter;
import app.theme.Theme;

import code.AmineGitCode.Account.LogInActivity;
import code.AmineGitCode.Activity.QuoteDetailActivity;
import code.AmineGitCode.Ads.TemplateView;
import code.AmineGitCode.Model.Anime;
import code.AmineGitCode.Model.Fav;
import code.AmineGitCode.Model.Quote;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.hinbook.library.R;
import com.varunest.sparkbutton.SparkButton;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteAdapter3 extends RecyclerView.Adapter<QuoteAdapter3.QuoteViewHolder> {

    public FirebaseFirestore db;
    public List<Quote> quotes;
    /**
     * Overwritten by every row's character lookup, so it holds the name from the last lookup to
     * finish, not a particular row's; the share button reads the per-row names array instead.
     */
    public String characterName;
    public String animeName;
    public FirebaseAuth auth;
    public Context context;
    /**
     * Re-read from FirebaseAuth on every bind; the save click handler reaches it through getUser.
     */
    public FirebaseUser user;
    /**
     * Maps each save button to the quote id it was last bound to. onBindViewHolder overwrites the
     * entry when a holder is reused, and loadSavedState drops a reply whose id no longer matches.
     * Buttons are the keys, so there is one entry per created holder.
     */
    private final Map<SparkButton, String> boundQuoteIds = new HashMap<>();
    public QuoteAdapter3(Context context, List<Quote> quotes) {
        super();
        this.db = FirebaseFirestore.getInstance();
        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * Walks every network the ConnectivityManager reports and returns true if one whose type name
     * is WIFI or MOBILE, compared ignoring case, is connected. Any other type name counts as
     * offline, and an empty array gives false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] activeNetworkInfo = connectivityManager.getAllNetworkInfo();
        boolean connected = false;
        boolean wifi = false;
        boolean mobile = false;


        for (NetworkInfo info : activeNetworkInfo) {

            if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected())
                wifi = true;
            if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected())
                mobile = true;
        }
        if (wifi || mobile) {
            connected = true;
        } else {
            connected = false;
        }
        return connected;
    }


    public class QuoteViewHolder extends RecyclerView.ViewHolder {

        public TextView characterNameView;
        public TextView quoteView;
        public ImageView characterImage;
        public SparkButton shareButton;
        public SparkButton saveButton;
        public TextView savesView;
        public TemplateView adView;
        public RelativeLayout adContainer;

        public QuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            characterNameView = itemView.findViewById(R.id.name);
            quoteView = itemView.findViewById(R.id.quote);
            characterImage = itemView.findViewById(R.id.image_character);
            saveButton = itemView.findViewById(R.id.btn_save);
            shareButton = itemView.findViewById(R.id.btn_share);
            savesView = itemView.findViewById(R.id.txt_Saves);
            adView = itemView.findViewById(R.id.my_template);
            adContainer=itemView.findViewById(R.id.relativeLayoutAds);
            saveButton.playAnimation();

            // Decided once when the holder is created, not on each bind, so the holder keeps this
            // enabled state while it is reused for other positions.
            if(isConnectedStatic(QuoteAdapter3.this))
            {
                saveButton.setEnabled(true);
            }else{
                saveButton.setEnabled(false);
            }

        }
    }

    @NonNull
    @Override
    public QuoteAdapter3.QuoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quote, parent, false);
        QuoteAdapter3.QuoteViewHolder quoteViewHolder = new QuoteAdapter3.QuoteViewHolder(view);
        return quoteViewHolder;
    }


    /**
     * Reads the user's save document for the quote id and restyles the button from the result. An
     * existing document swaps the active and inactive images, sets the tag "saved" and plays the
     * animation; a missing one sets the tag "save". A failed or stale reply leaves the button
     * untouched. It dereferences user, and is called only from the signed-in branch of
     * onBindViewHolder.
     */
    public final void loadSavedState(String id, SparkButton button) {


        db.collection("SavesEng").document("SavesQuote").collection(user.getUid()).document(id).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // The id check covers a holder rebound while the read was in flight: a
                        // reply for quote A that arrives after the button was bound to quote B
                        // fails the equals test and is ignored.
                        if (task.isSuccessful() && id.equals(boundQuoteIds.get(button))) {
                            if (task.getResult().exists()) {
                                button.setActiveImage(R.drawable.ic_no_save);
                                button.setInactiveImage(R.drawable.ic_save);
                                // The tag is the state the save click handler reads to choose
                                // between saving and unsaving.
                                button.setTag("saved");
                                button.playAnimation();
                                Log.d(Constraints.TAG, "DocumentSnapshot data: " + task.getResult().getData());
                            } else {
                                button.setActiveImage(R.drawable.ic_save);
                                button.setInactiveImage(R.drawable.ic_no_save);
                                button.setTag("save");
                                Log.d(Constraints.TAG, "No such document");
                            }
                        }
                    }
                });

    }
    /**
     * Counts the documents in the quote's collection under NumberSavesEng, one per user who saved
     * it, and shows that count in view. For example, three saving users give "3" with the view
     * visible. A count of 0 or a failed read hides the view.
     */
    public final void loadSaveCount(TextView view, String id) {
        db.collection("NumberSavesEng").document("NumberSavesEng").collection(id).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // The text is set before the visibility is chosen, so a hidden view
                            // with no saves still holds "0".
                            view.setText(task.getResult().size() + "");
                            com.google.firebase.firestore.QuerySnapshot snapshot = task.getResult();

                            if (snapshot.size() == 0)
                                view.setVisibility(View.GONE);
                            else
                                view.setVisibility(View.VISIBLE);
                        } else {
                            Log.d("", "Error getting documents: ", task.getException());
                            view.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteAdapter3.QuoteViewHolder holder, int position) {
        final Quote quote = quotes.get(position);
        auth = FirebaseAuth.getInstance();
        // The current user is read on every bind, so a sign-in or sign-out takes effect as rows
        // are rebound.
        user = auth.getCurrentUser();

        user = FirebaseAuth.getInstance().getCurrentUser();
        // Recorded before any Firestore read is started, so replies belonging to this bind compare
        // against this quote's id.
        boundQuoteIds.put(holder.saveButton, quote.getQuoteId());


        // Every 15th item carries a native ad slot
        if(position%15==0){
            // 0 % 15 is 0, so position 0 carries an ad as well as 15, 30 and so on. The else
            // branch hides the container, which matters because a reused holder may still show it
            // from an ad row.
            holder.adContainer.setVisibility(View.VISIBLE);
             AdManager.getInstance().initAds(context);

            // A new loader and request are built on every bind of an ad row, so scrolling back to
            // such a row loads a fresh ad into the same template.
            AdLoader adLoader = new AdLoader.Builder(context, AdManager.nativeAdId)
                    .forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                                // The current theme's styles are applied to the template before
                                // the ad is set into it.
                                Theme theme = new Theme.ThemeHolder().getTheme();
                                holder.adView.setVisibility(View.VISIBLE);
                                holder.adView.setStyles(theme);
                                holder.adView.setNativeAd(unifiedNativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // On failure only the template is hidden; the surrounding container
                            // stays visible.
                            holder.adView.setVisibility(View.GONE);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build()).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }else {
            holder.adContainer.setVisibility(View.GONE);
        }

        holder.quoteView.setText(quote.getQuote());
        // The Quote object is kept as a tag so the character reply can tell whether this holder
        // still shows the same quote when it arrives.
        holder.characterNameView.setTag(quote);
        // Index 0 takes the character name and index 1 the anime name; each lookup fills its own
        // slot, and the share listener reads both at tap time.
        final String[] names = new String[2];

        db.collection("Characters").document("AllCharacters").collection("AllCharacters").document(quote.getCharacterId()).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            com.google.firebase.firestore.DocumentSnapshot document = task.getResult();
                            if (document != null) {

                                if (document.exists()) {
                                    // Compared by reference: a rebound holder carries a different
                                    // Quote object, so the reply returns early and an earlier
                                    // quote's name and image never overwrite the current row.
                                    if (holder.characterNameView.getTag() != quote) return;
                                    code.AmineGitCode.Model.Character character = document.toObject(code.AmineGitCode.Model.Character.class);
                                    holder.characterNameView.setText(character.getName());
                                    Glide.with(getContext(QuoteAdapter3.this)).load(character.getImage()).into(holder.characterImage);
                                    characterName = character.getName();
                                    names[0] = character.getName();

                                }
                            }
                        }
                    }
                });
        // This lookup only stores names[1] and animeName and updates no view, so it needs no
        // recycling check.
        db.collection("Animes").document(quote.getAnimeId()).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            com.google.firebase.firestore.DocumentSnapshot document = task.getResult();
                            if (document != null) {

                                if (document.exists()) {

                                    Anime anime = document.toObject(Anime.class);
                                    animeName = anime.getName();
                                    names[1] = anime.getName();
                                }
                            }
                        }
                    }
                });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // CLEAR_TOP reuses a detail activity already in the task instead of stacking a new
                // one.
                Intent intent = new Intent(getContext(QuoteAdapter3.this), QuoteDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", quote.getCharacterId());
                intent.putExtra("animeId", quote.getAnimeId());
                intent.putExtra("quoteId", quote.getQuoteId());

                getContext(QuoteAdapter3.this).startActivity(intent);
            }
        });


        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the names this row's lookups stored. Either one is
                // null until its lookup has completed.
                String shareBody = "~ " + names[0] + " (" + names[1] + ") :";
                String quoteText = quote.getQuote();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is the name line, a blank line, then the quote, for example "~ X
                // (Y) :" followed by two newlines and the quote text.
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + "\n\n" + quoteText);
                getContext(QuoteAdapter3.this).startActivity(sharingIntent);

            }
        });
        loadSaveCount(holder.savesView, quote.getQuoteId());
        // Only a signed-in user gets the saved-state read and the toggling listener; otherwise the
        // button leads to the login screen.
        if (user != null) {
            loadSaveCount(holder.savesView, quote.getQuoteId());
            loadSavedState(quote.getQuoteId(), holder.saveButton);
            holder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This read restyles the button once it completes, but the branch below is
                    // chosen at once from the tag the button already carries, so the decision
                    // rests on the state shown at tap time.
                    getDb(QuoteAdapter3.this).collection("SavesEng").document("SavesQuote").collection(getUser(QuoteAdapter3.this).getUid()).document(quote.getQuoteId()).get()
                            .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                    if (task.isSuccessful()) {
                                        if (task.getResult().exists()) {
                                            holder.saveButton.setActiveImage(R.drawable.ic_no_save);
                                            holder.saveButton.setInactiveImage(R.drawable.ic_save);
                                            holder.saveButton.setTag("saved");
                                            holder.saveButton.playAnimation();
                                            Log.d(Constraints.TAG, "DocumentSnapshot data: " + task.getResult().getData());
                                        } else {
                                            holder.saveButton.setActiveImage(R.drawable.ic_save);
                                            holder.saveButton.setInactiveImage(R.drawable.ic_no_save);
                                            holder.saveButton.setTag("save");
                                            Log.d(Constraints.TAG, "No such document");
                                        }
                                    }
                                }
                            });
                    // Tag "saved" means the last completed read found the user's save document.
                    // Any other tag, including null on a holder whose state was never read, takes
                    // the save path.
                    if (!"saved".equals(holder.saveButton.getTag())) {
                        getDb(QuoteAdapter3.this).collection("SavesEng").document("SavesQuote").collection(getUser(QuoteAdapter3.this).getUid()).get()
                                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                    }
                                });

                        CollectionReference addToSaves = getDb(QuoteAdapter3.this).collection("SavesEng");
                        // Fav supplies the creation time. The same value is stored raw as
                        // crtdDate, with a "k" appended as timeId, and passed to new Date and the
                        // UTC formatter for crtDateText.
                        Fav fav_menu = new Fav();
                        Map<String, Object> docData = new HashMap<>();
                        docData.put("characterId", quote.getCharacterId());
                        docData.put("animeId", quote.getAnimeId());
                        docData.put("quote", quote.getQuote());
                        docData.put("quoteId", quote.getQuoteId());
                        docData.put(quote.getQuoteId(), true);
                        docData.put("timeId", fav_menu.getCreatedDate() + "k");
                        docData.put("crtdDate", fav_menu.getCreatedDate());
                        String text = DateFormatter.newUtcFormatter().format(new Date(fav_menu.getCreatedDate()));
                        docData.put("crtDateText", text);
                        // The save document is keyed by quote id under the user's collection, so
                        // saving again overwrites it instead of adding a second document.
                        addToSaves.document("SavesQuote").collection(getUser(QuoteAdapter3.this).getUid()).document(quote.getQuoteId()).set(docData);
                        CollectionReference addSaveNumber = getDb(QuoteAdapter3.this).collection("NumberSavesEng");

                        Map<String, Object> save = new HashMap<>();
                        save.put(getUser(QuoteAdapter3.this).getUid(), true);
                        // Each user gets one document, keyed by uid, in the quote's counter
                        // collection. loadSaveCount counts these documents, so the count rises by
                        // one per distinct user, not per tap.
                        addSaveNumber.document("NumberSavesEng").collection(quote.getQuoteId()).document(getUser(QuoteAdapter3.this).getUid()).set(save);

                    } else {
                        // Unsaving removes both the user's save document and the user's counter
                        // entry, which keeps the count in step with the saves.
                        getDb(QuoteAdapter3.this).collection("SavesEng").document("SavesQuote").collection(getUser(QuoteAdapter3.this).getUid()).document(quote.getQuoteId()).delete();
                        getDb(QuoteAdapter3.this).collection("NumberSavesEng").document("NumberSavesEng").collection(quote.getQuoteId()).document(getUser(QuoteAdapter3.this).getUid()).delete();
                    }
                    // read again after the write, so the next tap takes the other branch
                    updateSaveCount(QuoteAdapter3.this,holder.savesView, quote.getQuoteId());
                    loadSavedState(quote.getQuoteId(), holder.saveButton);


                }
            });

        } else {
            holder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While signed out, a tap on save opens the login screen and shows a short
                    // toast asking the user to log in.
                    Intent intent = new Intent(getContext(QuoteAdapter3.this), LogInActivity.class);
                    getContext(QuoteAdapter3.this).startActivity(intent);

                    Toast.makeText(getContext(QuoteAdapter3.this), R.string.login_quote_save, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Static accessors such as this one let the anonymous listeners reach the adapter's fields
     * through an explicit adapter reference.
     */
    public static Context getContext(QuoteAdapter3 quoteAdapter3) {
        return quoteAdapter3.context;
    }

    public static String getCharacterName(QuoteAdapter3 quoteAdapter3) {
        return quoteAdapter3.characterName;
    }

    public static String setCharacterName(QuoteAdapter3 quoteAdapter3, String characterName) {
        // Assigns the field and returns the value just assigned.
        return quoteAdapter3.characterName = characterName;
    }

    public static String getAnimeName(QuoteAdapter3 quoteAdapter3) {
        return quoteAdapter3.animeName;
    }

    public static String setAnimeName(QuoteAdapter3 quoteAdapter3, String animeName) {
        return quoteAdapter3.animeName = animeName;
    }

    /**
     * Delegates to loadSaveCount; the save click handler calls it to re-read the count after
     * writing.
     */
    public static void updateSaveCount(QuoteAdapter3 quoteAdapter3, TextView view, String id) {
        quoteAdapter3.loadSaveCount(view, id);
    }

    public static FirebaseUser getUser(QuoteAdapter3 quoteAdapter3) {
        return quoteAdapter3.user;
    }

    public static FirebaseFirestore getDb(QuoteAdapter3 quoteAdapter3) {
        return quoteAdapter3.db;
    }

    /**
     * Called from the view holder constructor to decide whether the save button starts enabled.
     */
    public static boolean isConnectedStatic(QuoteAdapter3 quoteAdapter3) {
        return quoteAdapter3.isNetworkAvailable();
    }

}
