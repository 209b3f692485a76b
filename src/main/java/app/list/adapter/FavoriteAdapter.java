/*
 * Shows the user's saved quotes. Each Fav supplies a character, anime and quote id, and each bind
 * starts three Firestore reads that fill the row as their results arrive. Rows at positions
 * divisible by 25 also load a native ad. The save button toggles the quote between saved and
 * unsaved for the signed-in user by writing or deleting one document under SavesEng and one under
 * NumberSavesEng. It then calls showSaveCount and updateSaveState to re-read the count and the
 * button state. Three pieces of shared state tie late async results to the row they belong to:
 * boundQuoteIds, the itemView tag and the save button tag.
 */
package app.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.date.DateFormatter;
import app.theme.Theme;

import code.AmineGitCode.Activity.AnimeDetailActivity;
import code.AmineGitCode.Activity.QuoteDetailActivity;
import code.AmineGitCode.Activity.QuotesCharacterActivity;
import code.AmineGitCode.Ads.TemplateView;
import code.AmineGitCode.Model.Anime;
import code.AmineGitCode.Model.Character;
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

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    public Context context;
    public List<Fav> favorites;
    /**
     * A single Firestore instance serves every read and write in the adapter.
     */
    public  FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    /**
     * Each character read that lands, from any row, overwrites this field, so it holds the name
     * from whichever read completed last.
     */
    public String characterName;
    /**
     * Refreshed from FirebaseAuth on every bind. The save, delete and state paths call getUid on
     * it, so they need a signed-in user.
     */
    public FirebaseUser currentUser;
    /**
     * Maps each holder's save button to the quote id it was last bound to, with one entry per
     * button that is replaced on each bind. updateSaveState checks it so that a read started for
     * an earlier binding of a recycled button cannot set that button's state.
     */
    private final Map<SparkButton, String> boundQuoteIds = new HashMap<>();

    public FavoriteAdapter(Context context, List<Fav> favorites) {
        this.context = context;
        this.favorites = favorites;
    }
    @Override
    @NonNull
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false);

        return new FavoriteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final FavoriteViewHolder holder, int position) {
        final Fav favorite = favorites.get(position);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // The id is recorded before any read starts, so every callback from this bind already sees
        // it.
        boundQuoteIds.put(holder.saveButton, favorite.getQuoteId());
        // every 25th item carries a native ad
        if (position % 25 == 0) {
            holder.adContainer.setVisibility(View.VISIBLE);
            // initAds runs on every ad-row bind, before the loader is built.
            AdManager.getInstance().initAds(context);
            AdLoader adLoader = new AdLoader.Builder(context, AdManager.nativeAdId)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // On success the template view is shown, styled with the current
                            // theme, and given the ad.
                            Theme paintTheme = new Theme.ThemeHolder().getTheme();
                            holder.adView.setVisibility(View.VISIBLE);
                            holder.adView.setStyles(paintTheme);
                            holder.adView.setNativeAd(unifiedNativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // On failure only adView is hidden, so adContainer stays visible as
                            // set above.
                            holder.adView.setVisibility(View.GONE);

                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        else{
            // A recycled holder may still have its container shown from an earlier ad row, so it
            // is hidden here.
            holder.adContainer.setVisibility(View.GONE);
        }
        // The Fav itself is the tag. The three read callbacks compare it by identity, so a result
        // that arrives after this holder is rebound to another Fav is dropped.
        holder.itemView.setTag(favorite);
        // Clearing the texts and the Glide image keeps a recycled row from showing the previous
        // favorite while the reads run. A failed read or a missing document leaves these fields
        // blank.
        holder.characterNameText.setText("");
        holder.animeNameText.setText("");
        holder.quoteText.setText("");
        Glide.with(context).clear(holder.characterImage);
        // Reads Characters/AllCharacters/AllCharacters/{characterId} and fills in both the name
        // and the image.
        firestore.collection("Characters")
                .document("AllCharacters")
                .collection("AllCharacters").document(favorite.getCharacterId())
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful() && holder.itemView.getTag() == favorite) {
                            DocumentSnapshot document = task.getResult();
                            if ((document != null) && (document.exists())) {
                                Character character = document.toObject(Character.class);
                                characterName = character.getName();
                                holder.characterNameText.setText(character.getName());
                                Glide.with(context).load(character.getImage()).into(holder.characterImage);
                            }
                        }
                    }
                });
        // Reads Animes/{animeId} only for the anime name.
        firestore.collection("Animes")
                .document(favorite.getAnimeId()).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful() && holder.itemView.getTag() == favorite) {
                            DocumentSnapshot document = task.getResult();
                            if ((document != null) && (document.exists())) {
                                Anime anime = document.toObject(Anime.class);
                                holder.animeNameText.setText(anime.getName());
                            }
                        }
                    }
                });
        // Reads QuotesEng/AllQuotes/AllQuotes/{quoteId}. The row shows this fetched text, while
        // sharing uses the quote stored in the Fav.
        firestore.collection("QuotesEng")
                .document("AllQuotes")
                .collection("AllQuotes").document(favorite.getQuoteId())
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful() && holder.itemView.getTag() == favorite) {
                            DocumentSnapshot document = task.getResult();
                            if ((document != null) && (document.exists())) {
                                Quote quote = document.toObject(Quote.class);
                                holder.quoteText.setText(quote.getQuote());
                            }
                        }
                    }
                });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  shareBody;
                String shareHeader;
                // The header uses whatever the name fields show at tap time. With character A and
                // anime B it is "~ A (B) :", and before the reads finish it is "~  () :".
                shareHeader = "~ " + holder.characterNameText.getText().toString() + " (" + holder.animeNameText.getText().toString() + ") :";
                shareBody =  favorite.getQuote();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is the header, a blank line, then the body.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareHeader + "\n" + "\n" + shareBody);
                context.startActivity(sharingIntent);

            }
        });

        holder.animeNameText.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Each tap target sends only the ids its screen takes: the anime name sends
                // animeId, the character name and image send characterId and animeId, and the
                // whole row sends all three.
                Intent intent = new Intent(context, AnimeDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("animeId", favorite.getAnimeId());
                context.startActivity(intent);
            }
        });
        holder.characterNameText.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuotesCharacterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", favorite.getCharacterId());
                intent.putExtra("animeId", favorite.getAnimeId());
                context.startActivity(intent);
            }
        });
        holder.characterImage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuotesCharacterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", favorite.getCharacterId());
                intent.putExtra("animeId", favorite.getAnimeId());
                context.startActivity(intent);
            }
        });
        // The row click covers any part of the item not claimed by the more specific listeners
        // above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuoteDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", favorite.getCharacterId());
                intent.putExtra("animeId", favorite.getAnimeId());
                intent.putExtra("quoteId", favorite.getQuoteId());
                context.startActivity(intent);
            }
        });

        // Both reads start on every bind. A new holder's button tag stays null until
        // updateSaveState answers, and until then a tap writes nothing.
        showSaveCount(holder.savesText, favorite.getQuoteId());
        updateSaveState(favorite.getQuoteId(), holder.saveButton);
        holder.saveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // This read sets the button's images and tag from the server, but it is
                    // asynchronous. The tag check below runs first and still sees the value set by
                    // the earlier updateSaveState.
                    firestore.collection("SavesEng")
                            .document("SavesQuote")
                            .collection(currentUser.getUid()).document(favorite.getQuoteId())
                            .get()
                            .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                    if (task.isSuccessful()) {
                                        DocumentSnapshot document = task.getResult();
                                        if (document.exists()) {
                                            holder.saveButton.setActiveImage(R.drawable.ic_no_save);
                                            holder.saveButton.setInactiveImage(R.drawable.ic_save);
                                            holder.saveButton.setTag("saved");
                                            holder.saveButton.playAnimation();

                                            Log.d("Constraints", "DocumentSnapshot data: " + task.getResult().getData());
                                        } else {
                                            holder.saveButton.setActiveImage(R.drawable.ic_save);
                                            holder.saveButton.setInactiveImage(R.drawable.ic_no_save);
                                            holder.saveButton.setTag("save");
                                            Log.d("Constraints", "No such document");
                                        }
                                    }
                                }
                            });
                    // Null means no state read has answered for this button yet.
                    if (holder.saveButton.getTag() == null) {
                        return;
                    }
                    // The tag "save" means the quote is not saved yet, so the tap saves it.
                    // "saved", or any other tag value, takes the delete branch.
                    if (holder.saveButton.getTag().equals("save")){
                        CollectionReference refSave = firestore.collection("SavesEng");
                        // A new Fav supplies the creation time, and getCreatedDate is read three
                        // times from it.
                        Fav fav = new Fav();
                        Map<String, Object> doc = new HashMap<>();
                        doc.put("characterId", favorite.getCharacterId());
                        doc.put("animeId", favorite.getAnimeId());
                        doc.put("quote", favorite.getQuote());
                        doc.put("quoteId", favorite.getQuoteId());
                        // The quote id is also stored as a key with value true, next to the named
                        // fields.
                        doc.put(favorite.getQuoteId(), true);
                        // timeId is the time with "k" appended, so 1234 becomes "1234k";
                        // crtDateText is the same time formatted by the UTC formatter.
                        doc.put("timeId", fav.getCreatedDate()+"k");
                        doc.put("crtdDate", fav.getCreatedDate());
                        doc.put("crtDateText", DateFormatter.newUtcFormatter().format(new Date(fav.getCreatedDate())));
                        // The document path is SavesEng/SavesQuote/{uid}/{quoteId}, so saving the
                        // same quote twice overwrites one document.
                        refSave
                                .document("SavesQuote")
                                .collection(currentUser.getUid()).document(favorite.getQuoteId())
                                .set(doc);
                        // Each user gets one document under
                        // NumberSavesEng/NumberSavesEng/{quoteId}. showSaveCount counts these
                        // documents, so a user adds at most one to a quote's count.
                        CollectionReference refNumberSave = firestore.collection("NumberSavesEng");
                        Map<String, Object> docNumber = new HashMap<>();
                        docNumber.put(currentUser.getUid(), true);
                        refNumberSave
                                .document("NumberSavesEng")
                                .collection(favorite.getQuoteId()).document(currentUser.getUid())
                                .set(docNumber);
                    }
                    else {
                        // Unsaving deletes both documents, at the same paths the save branch
                        // wrote.
                        firestore.collection("SavesEng")
                                .document("SavesQuote").collection(currentUser.getUid())
                                .document(favorite.getQuoteId())
                                .delete();
                        firestore.collection("NumberSavesEng")
                                .document("NumberSavesEng").collection(favorite.getQuoteId())
                                .document(currentUser.getUid())
                                .delete();
                    }
                    // read again after the write, so the count is current and the next tap takes
                    // the other branch
                    showSaveCount(holder.savesText, favorite.getQuoteId());
                    updateSaveState(favorite.getQuoteId(), holder.saveButton);
                }

        });

    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public TextView characterNameText;
        public TextView animeNameText;
        public TextView quoteText;
        public ImageView characterImage;
        public LinearLayout actionContainer;
        public SparkButton deleteButton;
        public SparkButton saveButton;
        public ConstraintLayout container;
        public SparkButton shareButton;
        public TextView savesText;
        public TemplateView adView;
        public RelativeLayout adContainer;
        public FavoriteViewHolder(@NonNull View itemView) {
            super(itemView);
            characterImage = itemView.findViewById(R.id.image_character);
            quoteText = itemView.findViewById(R.id.quote);
            characterNameText = itemView.findViewById(R.id.name);
            animeNameText = itemView.findViewById(R.id.anime_name);
            actionContainer = itemView.findViewById(butterknife.R.id.action_container);
            deleteButton = itemView.findViewById(R.id.btn_delet);
            saveButton = itemView.findViewById(R.id.btn_save);
            container = itemView.findViewById(R.id.hh);
            shareButton = itemView.findViewById(R.id.btn_share);
            savesText = itemView.findViewById(R.id.txt_Saves);
            adView = itemView.findViewById(R.id.my_template);
            adContainer = itemView.findViewById(R.id.relativeLayoutAds);
            // The network is checked only once, when the holder is created. A recycled holder
            // keeps that enabled state on later binds even if connectivity changes.
            if(isNetworkAvailable()) {
                saveButton.setEnabled(true);
            }else{
                saveButton.setEnabled(false);
            }
        }

    }
    /**
     * Deletes the user's SavesEng document for quoteId. Unlike the unsave branch of the save
     * button, it leaves the NumberSavesEng entry in place, so the shown count is unchanged.
     */
    public void deleteFavorite(int position, String quoteId){
        firestore.collection("SavesEng")
                .document("SavesQuote").collection(currentUser.getUid())
                .document(quoteId)
                .delete();
    }
    public Fav getFavorite(int position){
        return favorites.get(position);
    }

    /**
     * Removes the item from the caller's list and tells RecyclerView, which shifts the later rows
     * up by one.
     */
    public void removeFavorite(int position){
        favorites.remove(position);
        notifyItemRemoved(position);
    }
    /**
     * Inserting at index p moves the item that was at p to p + 1. Passing the item and position
     * taken from getFavorite before removeFavorite puts the list back as it was.
     */
    public void insertFavorite(Fav item, int position){
        favorites.add(position, item);
        notifyItemInserted(position);
    }
    /**
     * Returns true if any network whose type name is WIFI or MOBILE, compared case-insensitively,
     * reports connected. For example, Wi-Fi down and mobile up gives false || true = true, while
     * only other network types being connected gives false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo[] activeNetworkInfo = connectivityManager.getAllNetworkInfo();

        boolean isWifiConn = false;
        boolean isMobileConn = false;

        // The flags are only ever set to true, so a second network of the same type that is
        // disconnected cannot undo an earlier match.
        for (android.net.NetworkInfo networkInfo : activeNetworkInfo) {
            if(networkInfo.getTypeName().equalsIgnoreCase("WIFI")){
                if(networkInfo.isConnected()){
                    isWifiConn = true;
                }
            }
            if(networkInfo.getTypeName().equalsIgnoreCase("MOBILE")){
                if(networkInfo.isConnected()){
                    isMobileConn = true;
                }
            }
        }
        return isWifiConn || isMobileConn ;
    }
    /**
     * Reads SavesEng/SavesQuote/{uid}/{quoteId}. If the document exists, the button gets the saved
     * images, the tag "saved" and its animation; otherwise it gets the unsaved images and the tag
     * "save". The click handler branches on this tag.
     */
    public final void updateSaveState(String quoteId, final SparkButton saveButton){
        firestore.collection("SavesEng")
                .document("SavesQuote").collection(currentUser.getUid())
                .document(quoteId).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // The update is skipped on a failed read, or when boundQuoteIds shows the
                        // button has since been bound to another quote id.
                        if (task.isSuccessful() && quoteId.equals(boundQuoteIds.get(saveButton))){
                            if (task.getResult().exists()){
                                saveButton.setActiveImage(R.drawable.ic_no_save);
                                saveButton.setInactiveImage(R.drawable.ic_save);
                                saveButton.setTag("saved");
                                saveButton.playAnimation();

                                Log.d("Constraints", "DocumentSnapshot data: " + task.getResult().getData());
                            }else {
                                saveButton.setActiveImage(R.drawable.ic_save);
                                saveButton.setInactiveImage(R.drawable.ic_no_save);
                                saveButton.setTag("save");
                                Log.d("Constraints", "No such document");
                            }
                        }
                    }
                });
    }
    /**
     * Counts the documents in NumberSavesEng/NumberSavesEng/{quoteId}, one per saving user, and
     * shows that number. For example, 3 savers shows "3", while 0 hides the view.
     */
    public final void showSaveCount(final TextView saveView, String quoteId){
        firestore
                .collection("NumberSavesEng")
                .document("NumberSavesEng").collection(quoteId).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete( @NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()){
                            saveView.setText(""+task.getResult().size());
                            if(task.getResult().size()==0){
                                saveView.setVisibility(View.GONE);
                            }
                            else {
                                saveView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On failure the text and visibility keep their previous values.
                            Log.d("", "Error getting documents: ", task.getException());
                        }
                    }

                });
    }
}
