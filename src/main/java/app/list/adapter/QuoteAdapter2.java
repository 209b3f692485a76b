/*
 * Shows each Quote in a list as a card with its text, character name and image, and anime name,
 * and wires taps to share the quote, open the character or detail screen, or toggle a save in
 * Firestore. Each bind refreshes the shared auth and currentUser fields, which the save click,
 * showSaveCount and updateSaveButton then use, so the save helpers depend on a prior bind that saw
 * a signed-in user. boundQuoteIds links each save button to the quote id it last showed, so late
 * Firestore replies for recycled rows can be ignored. Rows at positions divisible by ten also
 * request a native ad.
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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.date.DateFormatter;
import app.theme.Theme;

import code.AmineGitCode.Account.LogInActivity;
import code.AmineGitCode.Activity.QuoteDetailActivity;
import code.AmineGitCode.Activity.QuotesCharacterActivity;
import code.AmineGitCode.Ads.TemplateView;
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

public class QuoteAdapter2 extends RecyclerView.Adapter<QuoteAdapter2.QuoteViewHolder> {

    /**
     * The list is stored by reference, so changes made elsewhere show up here only after the
     * adapter is notified; it must not be null, since getItemCount calls size() on it.
     */
    public List<Quote> quotes;
    public boolean ready;
    public Context context;
    /**
     * One Firestore handle is taken when the adapter is built and reused by every bind, click and
     * query below.
     */
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    public FirebaseAuth auth;
    /**
     * Reassigned on every bind and read later by the click listener and updateSaveButton, so it
     * reflects whoever was signed in at the most recent bind.
     */
    public FirebaseUser currentUser;
    /**
     * Key is the holder's save button, value is the quote id most recently bound to it. When a
     * holder is recycled, its entry is overwritten, so an older reply can tell it no longer
     * matches.
     */
    private final Map<SparkButton, String> boundQuoteIds = new HashMap<>();


    /**
     * Only context and the list are set from arguments; auth and currentUser stay null until the
     * first onBindViewHolder.
     */
    public QuoteAdapter2(Context context, List<Quote> quotes) {
        this.context = context;
        this.quotes = quotes;
        this.ready = ready;
    }

    @Override
    @NonNull
    public QuoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the root the parent's layout params. viewType is ignored, so every row uses
        // this one layout.
        View view = inflater.inflate(R.layout.item_quote_anime, parent,
                false);
        return new QuoteViewHolder(view);
    }

    @Override

    public int getItemCount() {
        return quotes.size();
    }




    /**
     * Looks up the row's views once per holder and applies one-time setup; per-quote data is
     * filled in by onBindViewHolder.
     */
    public class QuoteViewHolder extends RecyclerView.ViewHolder {
        public final String placeholder = "";
        public ImageView characterImage;
        public TextView quoteText, nameText , savesText, animeNameText;
        public SparkButton shareButton, saveButton, deleteButton;
        public ImageView backgroundImage;
        public TemplateView adTemplate;
        public LinearLayout actionContainer;
        public RelativeLayout adContainer;


        public QuoteViewHolder(@NonNull View itemView) {
            super(itemView);

            characterImage = itemView.findViewById(R.id.image_character);
            backgroundImage = itemView.findViewById(R.id.background);
            quoteText = itemView.findViewById(R.id.quote);
            nameText = itemView.findViewById(R.id.name);
            animeNameText = itemView.findViewById(R.id.anime_name);
            actionContainer = itemView.findViewById(butterknife.R.id.action_container);
            deleteButton = itemView.findViewById(R.id.btn_delet);
            shareButton = itemView.findViewById(R.id.btn_share);
            savesText = itemView.findViewById(R.id.txt_Saves);
            saveButton = itemView.findViewById(R.id.btn_save);
            // Runs while the button still has whatever images its layout gives it; the real saved
            // or unsaved images are chosen later by updateSaveButton.
            saveButton.playAnimation();
            adTemplate = itemView.findViewById(R.id.my_template);
            adContainer = itemView.findViewById(R.id.relativeLayoutAds);

            // Connectivity is checked only when the holder is created, not on each bind, so a
            // recycled row keeps the enabled state from its creation time.
            if (isNetworkAvailable()) {
                saveButton.setEnabled(true);

            } else {
                saveButton.setEnabled(false);

            }


            // These animations are attached once per holder, not once per bind.
            actionContainer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.nav_default_enter_anim));
            characterImage.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_scale_animation));
            backgroundImage.setVisibility(View.GONE);

        }
    }

    /**
     * Walks every network the system reports and returns true if any WIFI or MOBILE one is
     * connected, comparing type names case-insensitively. For example, with only an ethernet
     * network connected, both flags stay false and it returns false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo net[] = cm.getAllNetworkInfo();
        boolean wiif = false;
        boolean mobile = false;
        for (NetworkInfo n : net) {
            if (n.getTypeName().equalsIgnoreCase("WIFI")) {
                if (n.isConnected()) {
                    wiif = true;
                }
            }
            if (n.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (n.isConnected()) {
                    mobile = true;
                }
            }
        }
        return wiif || mobile;
    }


    @Override
    public void onBindViewHolder(@NonNull QuoteViewHolder holder, final int position) {
        // position comes from RecyclerView and lies in 0..quotes.size()-1.
        final Quote quote = quotes.get(position);
        auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();

        holder.quoteText.setText(quote.getQuote());

        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Must be recorded before updateSaveButton starts its query, since that query's callback
        // compares against this entry.
        boundQuoteIds.put(holder.saveButton, quote.getQuoteId());


        holder.nameText.setText(quote.getCharacterName());
        Glide.with(context)
                .load(quote.getCharacterImg())
                .into(holder.characterImage);
        holder.animeNameText.setText(quote.getAnimeName());

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built from the text views just filled above, so for a character "A" in anime "B"
                // the shared text is "~ A (B) :" followed by a blank line and the quote.
                final String temp = "~ " + holder.nameText.getText().toString() + " (" + holder.animeNameText.getText().toString() + ") :";
                String msg = quote.getQuote();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, temp + "\n\n" + msg);
                context.startActivity(share);

            }
        });

        // Every tenth item also shows a native ad
        if (position % 10 == 0) {
            holder.adContainer.setVisibility(View.VISIBLE);
            // AdManager is initialised before the loader is built, and AdManager.bannerAdId serves
            // as the ad unit id. A new request goes out on every bind of such a row, including
            // rebinding after scrolling back.
            AdManager.getInstance().initAds(context);
            AdLoader.Builder builder = new AdLoader.Builder(context, AdManager.bannerAdId);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // The template is shown and styled with the current theme only once an ad
                    // actually arrives.
                    Theme t = new Theme.ThemeHolder().getTheme();
                    holder.adTemplate.setVisibility(View.VISIBLE);
                    holder.adTemplate.setStyles(t);
                    holder.adTemplate.setNativeAd(unifiedNativeAd);
                }
            });
            AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Only the template is hidden on failure; adContainer stays visible for this
                    // row.
                    holder.adTemplate.setVisibility(View.GONE);
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            holder.adContainer.setVisibility(View.GONE);
        }

        // The image and name listeners are identical: each opens QuotesCharacterActivity with the
        // quote's characterId and animeId, using FLAG_ACTIVITY_CLEAR_TOP.
        holder.characterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, QuotesCharacterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.putExtra("characterId", quote.getCharacterId());
                intent.putExtra("animeId", quote.getAnimeId());
                context.startActivity(intent);

            }
        });

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(context, QuotesCharacterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.putExtra("characterId", quote.getCharacterId());
                intent.putExtra("animeId", quote.getAnimeId());
                context.startActivity(intent);
            }
        });

        // A tap elsewhere on the card opens the detail screen, which also receives quoteId.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {

                Intent intent = new Intent(context, QuoteDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.putExtra("characterId", quote.getCharacterId());
                intent.putExtra("animeId", quote.getAnimeId());
                intent.putExtra("quoteId", quote.getQuoteId());

                context.startActivity(intent);

            }
        });



        // Signed-in users get the live count, the saved state and the toggle; signed-out users get
        // a save button that opens the login screen.
        if (user != null) {

            // Both calls are asynchronous and return at once; the count text and button images
            // change when Firestore answers.
            showSaveCount(holder.savesText, quote.getQuoteId());
            updateSaveButton(quote.getQuoteId(), holder.saveButton);
            holder.saveButton.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View view) {
                                                         // Saving writes two records: one under SavesEng,
                                                         // keyed by the value of currentUser.getUid() and then
                                                         // the quote id, and one under NumberSavesEng, keyed
                                                         // by the quote id and then currentUser.getUid(). The
                                                         // else branch deletes the same two with the same key
                                                         // order. If you change one path, mirror it in both
                                                         // branches, or showSaveCount will disagree with the
                                                         // user's saved list.
                                                         firestore.collection("SavesEng").document("SavesQuote").collection(currentUser.getUid())
                                                                 .document(quote.getQuoteId())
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

                                                         // The tag is null until a Firestore reply (from
                                                         // updateSaveButton or the get just above) sets it,
                                                         // so a tap before then only starts that read and
                                                         // returns.
                                                         if (holder.saveButton.getTag() == null) {
                                                             return;
                                                         }
                                                         // The tag still holds the state from before this click
                                                         if (holder.saveButton.getTag().equals("save")){

                                                             // "save" means no saved record was found, so this
                                                             // branch creates the two records.
                                                             CollectionReference saveData =  firestore.collection("SavesEng");

                                                             Fav f = new Fav();


                                                             Map<String, Object> favMap = new HashMap<>();

                                                             favMap.put("characterId", quote.getCharacterId());
                                                             favMap.put("animeId", quote.getAnimeId());
                                                             favMap.put("quote", quote.getQuote());
                                                             favMap.put("quoteId", quote.getQuoteId());
                                                             // Besides the fixed fields, the quote id itself is
                                                             // stored as a field name with value true.
                                                             favMap.put(quote.getQuoteId(), true);
                                                             // timeId is the created date turned into a string
                                                             // with "k" appended, so a created date of 1000
                                                             // becomes "1000k".
                                                             favMap.put("timeId", f.getCreatedDate()+ "k");
                                                             favMap.put("crtdDate", f.getCreatedDate());
                                                             // The same created date is read as milliseconds
                                                             // since the epoch and formatted by the UTC
                                                             // formatter.
                                                             favMap.put("crtDateText", DateFormatter.newUtcFormatter().format(new Date(f.getCreatedDate())));



                                                             saveData.document("SavesQuote").collection(currentUser.getUid())
                                                                     .document(quote.getQuoteId())
                                                                     .set(favMap);



                                                             CollectionReference saveNumberData =  firestore.collection("NumberSavesEng");

                                                             Map<String, Object> saveData2 = new HashMap<>();
                                                             // The count record's single field is named after the
                                                             // user's uid, and showSaveCount counts one document
                                                             // per saving user.
                                                             saveData2.put(currentUser.getUid(), true);



                                                             saveNumberData.document("NumberSavesEng").collection(quote.getQuoteId())
                                                                     .document(currentUser.getUid())
                                                                     .set(saveData2);

                                                         }else {

                                                             // Reached when the tag is "saved", so both records
                                                             // are deleted using the same paths the write branch
                                                             // used.
                                                             firestore.collection("SavesEng").document("SavesQuote").collection(currentUser.getUid())
                                                                     .document(quote.getQuoteId())
                                                                     .delete();

                                                             firestore.collection("NumberSavesEng").document("NumberSavesEng").collection(quote.getQuoteId())
                                                                     .document(currentUser.getUid())
                                                                     .delete();

                                                         }
                                                         // read again after the write, so the next tap takes the other branch
                                                         showSaveCount(holder.savesText, quote.getQuoteId());
                                                         updateSaveButton(quote.getQuoteId(), holder.saveButton);
                                                     }
                                                 }
            );
        } else {

            // The row is not bound to a user here, so a tap opens LogInActivity and shows a short
            // message instead of saving.
            holder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LogInActivity.class);
                    context.startActivity(intent);
                    Toast.makeText(context, R.string.login_quote_save, Toast.LENGTH_SHORT).show();

                }
            });

        }
    }


    /**
     * Counts the documents in the quote's collection under NumberSavesEng, which is one document
     * per saving user. For example, three saving users show "3"; zero hides the view. On failure
     * the text is left as it was and only a log entry is written.
     */
    public final void showSaveCount(final TextView countNotification, String quoteId) {

        firestore.collection("NumberSavesEng").document("NumberSavesEng").collection(quoteId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {

                            // size() is appended to an empty string so setText gets a String.
                            countNotification.setText((task.getResult().size() + ""));


                            if (task.getResult().size() == 0) {
                                countNotification.setVisibility(View.GONE);
                            } else {
                                countNotification.setVisibility(View.VISIBLE);

                            }

                        } else {
                            Log.d("", "Error getting documents: ", task.getException());
                        }
                    }
                });

    }

    /**
     * Reads the signed-in user's saved record for quoteId and switches the button's images and tag
     * to saved or unsaved to match. It uses currentUser, so it needs a bind with a signed-in user
     * to have run first; callers here only call it in that case.
     */
    public final void updateSaveButton(String quoteId, final SparkButton button) {


        firestore.collection("SavesEng").document("SavesQuote").collection(currentUser.getUid())
                .document(quoteId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // If the holder was rebound to another quote while the query was in
                        // flight, the ids differ and the reply is dropped, so it cannot set the
                        // new quote's button from the old quote's state.
                        if (task.isSuccessful() && quoteId.equals(boundQuoteIds.get(button))) {
                            DocumentSnapshot document = task.getResult();
                            // Existing record: the tag becomes "saved", so the next tap deletes.
                            // Missing record: the tag becomes "save", so the next tap writes.
                            if (document.exists()) {
                                button.setActiveImage(R.drawable.ic_no_save);
                                button.setInactiveImage(R.drawable.ic_save);
                                button.setTag("saved");
                                button.playAnimation();
                                Log.d("Constraints", "DocumentSnapshot data: " + task.getResult().getData());

                            } else {
                                button.setActiveImage(R.drawable.ic_save);
                                button.setInactiveImage(R.drawable.ic_no_save);
                                button.setTag("save");
                                Log.d("Constraints", "No such document");
                            }
                        }
                    }
                });
    }


}
