/*
 * Shows quotes in a RecyclerView with character image, names and text, an occasional native ad,
 * taps that open anime, character or quote screens, a share action, and a Firestore-backed save
 * toggle. For a signed-in user each bind reads how many users saved the quote and whether this
 * user did. Tapping save writes or deletes a pair of documents depending on the tag the last read
 * left on the button. The user field is set during bind and supplies the Firestore paths.
 * boundQuoteIds ties each recycled save button to its current quote, so late replies for an old
 * quote are ignored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import code.AmineGitCode.Account.LogInActivity;
import code.AmineGitCode.Activity.AnimeDetailActivity;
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
import com.google.firebase.firestore.FirebaseFirestore;
import com.hinbook.library.R;
import com.varunest.sparkbutton.SparkButton;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import ads.AdManager;
import app.date.DateFormatter;
import app.theme.Theme;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.QuoteViewHolder> {
    public Context context;
    public List<Quote> quotes;
    /**
     * Obtained once when the adapter is created and shared by every read, write and delete below.
     */
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public FirebaseAuth auth;
    /**
     * Refreshed on each bind; refreshSaveState and the save handler build their Firestore paths
     * from user.getUid() taken from here.
     */
    public FirebaseUser user;
    /**
     * Maps each save button to the quote id it was last bound to. The entry is replaced on rebind,
     * so there is one entry per bound holder.
     */
    private final Map<SparkButton, String> boundQuoteIds = new HashMap<>();

    public QuoteAdapter(Context context, List<Quote> quotes) {
        this.context = context;
        this.quotes = quotes;

    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * Returns true if any network from getAllNetworkInfo whose type name is WIFI or MOBILE (case
     * ignored) is connected. Other types do not count, and an empty array gives false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] activeNetworkInfo = connectivityManager.getAllNetworkInfo();
        boolean isWiFi = false;
        boolean isMobile = false;
        for (NetworkInfo info : activeNetworkInfo) {
            if (info.getTypeName().equalsIgnoreCase("WIFI")) if (info.isConnected()) isWiFi = true;
            if (info.getTypeName().equalsIgnoreCase("MOBILE"))
                if (info.isConnected()) isMobile = true;
        }

        return isWiFi || isMobile;
    }

    public class QuoteViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, animeNameText, quoteText, savesText;
        public ImageView characterImage;
        public SparkButton deleteButton;
        public SparkButton saveButton;
        public LinearLayout actionContainer;
        public ConstraintLayout container;
        public SparkButton shareButton;
        public TemplateView adTemplate;
        public RelativeLayout adsContainer;

        public QuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            characterImage = itemView.findViewById(R.id.image_character);
            quoteText = itemView.findViewById(R.id.quote);
            nameText = itemView.findViewById(R.id.name);
            animeNameText = itemView.findViewById(R.id.anime_name);
            actionContainer = itemView.findViewById(R.id.action_container);
            deleteButton = itemView.findViewById(R.id.btn_delet);
            saveButton = itemView.findViewById(R.id.btn_save);
            container = itemView.findViewById(R.id.hh);
            shareButton = itemView.findViewById(R.id.btn_share);
            savesText = itemView.findViewById(R.id.txt_Saves);
            adsContainer = itemView.findViewById(R.id.relativeLayoutAds);
            adTemplate = itemView.findViewById(R.id.my_template);

            actionContainer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_transition_animation));
            // The enabled state comes from the network check at holder creation and is not checked
            // again when the holder is rebound.
            if (isNetworkAvailable()) saveButton.setEnabled(true);
            else saveButton.setEnabled(false);

        }
    }

    /**
     * Reads this user's save document for quoteId and makes the button match it. If the document
     * exists, the icons are swapped, the tag becomes saved and the animation plays; otherwise the
     * icons are reset and the tag becomes save. The reply is applied only if boundQuoteIds still
     * maps the button to quoteId, because a recycled holder may show another quote by the time the
     * read returns. A failed read leaves the button unchanged.
     */
    public final void refreshSaveState(String quoteId, SparkButton saveButton) {
        firestore.collection("SavesEng").document("SavesQuote").collection(user.getUid()).document(quoteId).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful() && quoteId.equals(boundQuoteIds.get(saveButton))) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        saveButton.setActiveImage(R.drawable.ic_no_save);
                        saveButton.setInactiveImage(R.drawable.ic_save);
                        saveButton.setTag("saved");
                        saveButton.playAnimation();
                        Log.d("Constraints", "DocumentSnapshot data: " + task.getResult().getData());
                    } else {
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
     * Counts the documents in the quote's collection under NumberSavesEng, one per user who saved
     * it, and shows that number. For example, three documents show 3, and zero hides the text
     * view. On failure the view is left as it was and the error is logged.
     */
    public final void loadSaveCount(TextView quoteSavesCount, String documentId) {
        firestore.collection("NumberSavesEng").document("NumberSavesEng").collection(documentId).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    quoteSavesCount.setText(task.getResult().size() + "");
                    if (task.getResult().size() == 0) {
                        quoteSavesCount.setVisibility(View.GONE);
                    } else {
                        quoteSavesCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.d("", "Error getting documents: ", task.getException());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteViewHolder holder, int position) {
        Quote quote = quotes.get(position);
        // auth, firebaseUser and user all reflect the current sign-in; firebaseUser decides below
        // which save handler is installed.
        auth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = auth.getCurrentUser();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Recorded before any Firestore read starts, so refreshSaveState can tell whether its
        // reply still belongs to this quote.
        boundQuoteIds.put(holder.saveButton, quote.getQuoteId());
        holder.nameText.setText(quote.getCharacterName());
        Glide.with(context).load(quote.getCharacterImg()).into(holder.characterImage);
        holder.animeNameText.setText(quote.getAnimeName());
        holder.quoteText.setText(quote.getQuote());
        // a native ad is shown on every 30th item
        if (position % 30 == 0) {
            holder.adsContainer.setVisibility(View.VISIBLE);
            AdManager.getInstance().initAds(context);

            // This request uses AdManager.bannerAdId2 as its unit id. The template shows only
            // after an ad loads and is hidden on failure.
            AdLoader adLoader = new AdLoader.Builder(context, AdManager.bannerAdId2)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            Theme.ThemeHolder themeHolder = new Theme.ThemeHolder();
                            Theme theme = themeHolder.getTheme();
                            holder.adTemplate.setVisibility(View.VISIBLE);
                            holder.adTemplate.setStyles(theme);
                            holder.adTemplate.setNativeAd(unifiedNativeAd);

                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            holder.adTemplate.setVisibility(View.GONE);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // Needed because a recycled holder may have been an ad row before.
            holder.adsContainer.setVisibility(View.GONE);
        }
        // The anime name opens the anime's detail screen, while the character name and the image
        // both open that character's quote list with the same two extras.
        holder.animeNameText.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AnimeDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("animeId", quote.getAnimeId());
                context.startActivity(intent);
            }
        });
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuotesCharacterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", quote.getCharacterId());
                intent.putExtra("animeId", quote.getAnimeId());
                context.startActivity(intent);
            }
        });
        holder.characterImage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuotesCharacterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", quote.getCharacterId());
                intent.putExtra("animeId", quote.getAnimeId());
                context.startActivity(intent);
            }
        });
        // A tap on the rest of the row opens the quote detail and passes all three ids.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuoteDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", quote.getCharacterId());
                intent.putExtra("animeId", quote.getAnimeId());
                intent.putExtra("quoteId", quote.getQuoteId());
                context.startActivity(intent);
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the text from the names shown on the row, so character C from anime A
                // gives "~ C (A) :", then a blank line and the quote.
                String name = "~ " + holder.nameText.getText().toString() + " (" + holder.animeNameText.getText().toString() + ") :";
                String quote1 = quote.getQuote();
                //specifying the type of content we want to share: plain text
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                //adding text to share
                intent.putExtra(Intent.EXTRA_TEXT, name + "\n\n" + quote1);

                context.startActivity(intent);
            }
        });

        // Counts and save state are loaded only for signed-in users; signed-out rows get a handler
        // that sends the user to sign in.
        if (firebaseUser != null) {
            loadSaveCount(holder.savesText, quote.getQuoteId());
            refreshSaveState(quote.getQuoteId(), holder.saveButton);
            holder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This read updates the button when it returns. The branch below runs at once,
                    // so it acts on the tag left by the last completed read, not on this one.
                    firestore.collection("SavesEng").document("SavesQuote").collection(user.getUid()).document(quote.getQuoteId()).get()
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
                    // A null tag means no read has completed for this button yet, so the tap does
                    // nothing.
                    if (holder.saveButton.getTag() == null) {
                        return;
                    }
                    // Tag save means the quote is not yet saved. In that case, write the user's
                    // save document and the per-user marker that loadSaveCount counts; otherwise
                    // delete both.
                    if (holder.saveButton.getTag().equals("save")) {
                        CollectionReference reference = firestore.collection("SavesEng");
                        Fav favorite = new Fav();
                        Map<String, Object> data = new HashMap<>();
                        data.put("characterId", quote.getCharacterId());
                        data.put("animeId", quote.getAnimeId());
                        data.put("quote", quote.getQuote());
                        data.put("quoteId", quote.getQuoteId());
                        // The quote id is also stored as a field name whose value is true.
                        data.put(quote.getQuoteId(), true);
                        // timeId is the creation time with a k appended, so a value t becomes the
                        // string tk; crtDateText holds the same instant as text from the UTC
                        // formatter.
                        data.put("timeId", favorite.getCreatedDate() + "k");
                        data.put("crtdDate", favorite.getCreatedDate());
                        data.put("crtDateText", DateFormatter.newUtcFormatter().format(new Date(favorite.getCreatedDate())));
                        reference.document("SavesQuote").collection(user.getUid()).document(quote.getQuoteId()).set(data);
                        CollectionReference reference1 = firestore.collection("NumberSavesEng");
                        Map<String, Object> data1 = new HashMap<>();
                        data1.put(user.getUid(), true);
                        // The marker document is named by the user's uid, so repeated saves by one
                        // user overwrite one document and are counted once.
                        reference1.document("NumberSavesEng").collection(quote.getQuoteId()).document(user.getUid()).set(data1);

                    } else {
                        // Removes the same two documents that the save branch writes.
                        firestore.collection("SavesEng").document("SavesQuote").collection(user.getUid()).document(quote.getQuoteId()).delete();
                        firestore.collection("NumberSavesEng").document("NumberSavesEng").collection(quote.getQuoteId()).document(user.getUid()).delete();
                    }
                    // read again after the write, so the next tap takes the other branch
                    loadSaveCount(holder.savesText, quote.getQuoteId());
                    refreshSaveState(quote.getQuoteId(), holder.saveButton);
                }
            });
        } else {
            // Signed-out users are sent to LogInActivity and shown a short toast instead of
            // saving.
            holder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LogInActivity.class);
                    context.startActivity(intent);
                    Toast.makeText(context, R.string.login_quote_save, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @NonNull
    @Override
    public QuoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_all_quote; the holder constructor also runs the network check that enables
        // or disables the save button.
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_quote, parent, false);
        return new QuoteViewHolder(view);
    }

}
