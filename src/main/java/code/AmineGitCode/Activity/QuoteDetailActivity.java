/*
 * Shows one quote with its character and anime over a swipeable set of background images, loading
 * all three from Firestore by the ids in the launching intent. onCreate binds the views and starts
 * three independent fetches that fill the text views and the fields quote, characterName and
 * animeName. It then wires the buttons: the copy and share actions read those fields directly. The
 * love button's saved state is kept in its view tag: updateLoveButton writes "save" or "saved"
 * there from a Firestore lookup, and toggleSavedQuote reads it to decide whether to write or
 * delete the user's save records. The overflow menu either opens the anime's detail screen or
 * captures the window to a JPEG, opens it and passes it on to ScreenshotSaver.
 */
package code.AmineGitCode.Activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import code.AmineGitCode.Account.LogInActivity;
import code.AmineGitCode.Model.Anime;
import code.AmineGitCode.Model.Fav;
import code.AmineGitCode.Model.Quote;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ads.AdManager;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hinbook.library.R;
import com.imaging.loader.ImageLoader2;
import com.varunest.sparkbutton.SparkButton;

import app.animation.ViewFader;
import app.date.DateFormatter;
import app.swipe.ScreenshotSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class QuoteDetailActivity extends AppCompatActivity {

    TextView quoteText, characterNameText, animeNameText;
    /**
     * quote, characterName and animeName stay null until their fetch succeeds; string
     * concatenation then prints "null", so copying or sharing before the loads finish puts that
     * word into the text.
     */
    String quoteId, animeId, characterId, quote, characterName, animeName;
    ImageView characterImage;
    /**
     * backButton and the rest are SparkButtons from the sparkbutton library; connectionButton
     * takes loveButton's place while the device is offline.
     */
    SparkButton backButton,loveButton, shareButton,copyButton,moreButton, connectionButton;
    /**
     * Set only by captureScreen; null means the last capture failed or none has run.
     */
    File imageFile;
    ClipboardManager clipboardManager;
    ClipData clipData;
    private final String placeholder="";
    FirebaseAuth auth;
    FirebaseUser user;
    /**
     * Created at field initialisation, so every Firestore read and write in this class goes
     * through the same default instance.
     */
    FirebaseFirestore firestore= FirebaseFirestore.getInstance();
    private InterstitialAd interstitialAd;
    ConstraintLayout contentLayout;
    LinearLayout progressLayout;
    ViewPager imagePager;
    RelativeLayout rootLayout;


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_detail);


        auth = FirebaseAuth.getInstance();
        // The user is captured once here. Whether the love button saves or redirects to login is
        // fixed at creation, and both save paths build their document paths from this user's uid.
        user = auth.getCurrentUser();
        user= FirebaseAuth.getInstance().getCurrentUser();

        // The interstitial is only configured here. Ads are requested later, by the copy action
        // and by a successful save.
        AdManager.getInstance().initAds(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdManager.interstitialAdId);

        // These ids go straight into Firestore document paths in the load methods, so the
        // launching intent has to supply all three.
        animeId = getIntent().getStringExtra("animeId");
        characterId = getIntent().getStringExtra("characterId");
        quoteId = getIntent().getStringExtra("quoteId");
        quoteText = findViewById(R.id.txt_quote);
        characterNameText = findViewById(R.id.character_name);
        characterImage = findViewById(R.id.image_character);
        backButton = findViewById(R.id.btn_back);
        shareButton = findViewById(R.id.btn_share);
        copyButton = findViewById(R.id.btn_cop);
        loveButton = findViewById(R.id.btn_love);
        animeNameText = findViewById(R.id.anime_name);
        backButton = findViewById(R.id.btn_back);
        moreButton = findViewById(R.id.btn_more);
        rootLayout = findViewById(R.id.root_content);
        connectionButton = findViewById(R.id.btn_connection);
        contentLayout = findViewById(R.id.constraintLayout);
        progressLayout = findViewById(R.id.lyt_progress);
        // Load anime, character, and quote
        loadAnime();
        // The three fetches run at the same time and may finish in any order. Only loadAnime
        // controls when the progress layout gives way to the content.
        loadCharacter(characterNameText, characterImage);
        loadQuote(quoteText);

        // Tapping the character image or name opens that character's quotes. CLEAR_TOP finishes
        // any activities above an existing instance of that screen in the task, so the back stack
        // does not keep growing.
        characterImage.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuoteDetailActivity.this, QuotesCharacterActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", characterId);
                intent.putExtra("animeId", animeId);
                startActivity(intent);
            }
        }));



        characterNameText.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuoteDetailActivity.this, QuotesCharacterActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", characterId);
                intent.putExtra("animeId", animeId);
                startActivity(intent);
            }
        }));


        backButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }));

        // Shown only when offline (see the check below). It just reminds the user to connect.
        connectionButton.setOnClickListener(view -> {
            Toast.makeText(QuoteDetailActivity.this, "Please connect to the Internet", Toast.LENGTH_SHORT).show();
        });



        // Connectivity is checked once, at creation. Going online or offline later does not swap
        // the two buttons back.
        if (isNetworkConnected()) {
            connectionButton.setVisibility(View.GONE);
            loveButton.setVisibility(View.VISIBLE);
        } else {
            connectionButton.setVisibility(View.VISIBLE);
            loveButton.setVisibility(View.GONE);
        }


        if (user != null) {
            // Fills the button's tag before any tap. Until that lookup succeeds the tag is null,
            // and toggleSavedQuote returns without writing anything.
            updateLoveButton(quoteId, loveButton);
            loveButton.setOnClickListener(view -> {
                toggleSavedQuote();
            });



        } else {
            // Signed-out users are sent to the login screen instead; nothing is saved.
            loveButton.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(QuoteDetailActivity.this, LogInActivity.class);
                    startActivity(intent);
                    Toast.makeText(QuoteDetailActivity.this, R.string.login_quote_save, Toast.LENGTH_SHORT).show();
                }
            }));
        }
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        copyButton.setOnClickListener(view -> {
            // The clip has the form "name :", a blank line, then the quote. For example, character
            // "Ann" and quote "Hi" give "Ann :\n\nHi".
            clipData = ClipData.newPlainText("text", characterName + " :" + "\n\n" + quote);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(QuoteDetailActivity.this, R.string.copy_quote, Toast.LENGTH_SHORT).show();

            // Each copy requests a fresh ad and installs a listener. When the load completes,
            // showInterstitialAd displays it.
            interstitialAd
                    .loadAd(new AdRequest.Builder().build());
            interstitialAd
                    .setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            showInterstitialAd();
                        }
                    });
        });



        shareButton.setOnClickListener(view -> {
            shareQuote();
        });
        imagePager = findViewById(R.id.imageViewPager);

        // Array order is page order, so quote_background1 is the first page shown.
        int[] imageResIds = {
                R.drawable.quote_background1,
                R.drawable.quote_background9,
                R.drawable.quote_background8,
                R.drawable.quote_background13,
                R.drawable.quote_background3,
                R.drawable.quote_background11,
                R.drawable.quote_background14,
                R.drawable.quote_background4,
                R.drawable.quote_background2,
                R.drawable.quote_background15,
                R.drawable.quote_background17,
                R.drawable.quote_background19,
                R.drawable.quote_background5,
                R.drawable.quote_background6,
                R.drawable.quote_background18,
                R.drawable.quote_background20,
                R.drawable.quote_background7,
                R.drawable.quote_background10,
                R.drawable.quote_background16,
                R.drawable.quote_background12
        };
        QuoteBackgroundAdapter adapter = new QuoteBackgroundAdapter(QuoteDetailActivity.this, imageResIds);
        imagePager.setAdapter(adapter);

        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });



        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Wrapping the activity in CustomPopupTheme styles the popup menu without changing
                // the activity's own theme.
                ContextThemeWrapper ctw = new ContextThemeWrapper( QuoteDetailActivity.this, R.style.CustomPopupTheme);
                PopupMenu popupMenu = new PopupMenu(ctw, moreButton);
                popupMenu.getMenuInflater().inflate(R.menu.quote_detail, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();
                        // Every branch returns true, so any item tap, even one not matched here,
                        // counts as handled.
                        if (itemId == R.id.anime) {

                            Intent intent = new Intent(QuoteDetailActivity.this, AnimeDetailActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("animeId", animeId);
                            startActivity(intent);
                            return true;

                        } else if (itemId == com.folioreader.R.id.screen) {
                            // The screen item's id comes from the folioreader R class. It has to
                            // match the id used in the quote_detail menu, or this branch never
                            // runs.
                            saveImage();

                            return true;

                        } else {
                            return true;
                        }
                    }
                });
                popupMenu.show();
            }
        });

    }

    /**
     * Supplies one page per drawable id, each built from tutorial_layout with its image set to
     * that drawable. The page count is the array length.
     */
    public class QuoteBackgroundAdapter extends PagerAdapter {

        private Context context;
        private int[] imageResIds;
        private LayoutInflater inflater;

        public QuoteBackgroundAdapter(Context context, int[] imageResIds) {
            this.context = context;
            this.imageResIds = imageResIds;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return imageResIds.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are identified by their root view. The cast requires tutorial_layout's root to
            // be a LinearLayout.
            return view == ((LinearLayout) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added explicitly, because instantiateItem
            // must itself add the page to the container and return it as the key.
            View itemView = inflater.inflate(R.layout.tutorial_layout, container, false);


            ImageView imageView = itemView.findViewById(R.id.tutorial_image);
            imageView.setImageResource(imageResIds[position]);

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Undoes the addView from instantiateItem for pages the pager drops.
            container.removeView((View) object);
        }
    }



    /**
     * Looks up SavesEng/SavesQuote/{uid}/{quoteId}; the quote counts as saved when that document
     * exists. Requires a signed-in user, since it calls user.getUid(). On success it swaps the
     * active and inactive images to match and sets the tag to "saved" or "save". A failed read
     * leaves both images and tag unchanged.
     */
    private void updateLoveButton(String quoteId, SparkButton loveButton) {
        DocumentReference docRef = firestore.collection("SavesEng").document("SavesQuote").collection(user.getUid()).document(quoteId);

        docRef.get().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<com.google.firebase.firestore.DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    if (task.getResult().exists()) {
                        // In the saved state the images are reversed and the animation is played,
                        // so the button shows as filled.
                        loveButton.setActiveImage(R.drawable.ic_no_favorite);
                        loveButton.setInactiveImage(R.drawable.ic_favorite);
                        loveButton.setTag("saved");
                        loveButton.playAnimation();
                        Log.d("", "DocumentSnapshot data: " + task.getResult().getData());
                    } else {
                        loveButton.setActiveImage(R.drawable.ic_favorite);
                        loveButton.setInactiveImage(R.drawable.ic_no_favorite);
                        loveButton.setTag("save");
                        Log.d("", "No such document");
                    }
                }
            }
        });

        Window window = getWindow();
        View rootView = window.getDecorView().findViewById(android.R.id.content);


    }


    /**
     * Called only when a user was signed in at creation. The lookup at the top repeats
     * updateLoveButton's tag update; the write or delete below is chosen from the tag as it is
     * now.
     */
    private void toggleSavedQuote() {
        DocumentReference docRef = firestore.collection("SavesEng").document("SavesQuote")
                .collection(user.getUid())
                .document(quoteId);

        docRef.get().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    if (task.getResult().exists()) {
                        loveButton.setActiveImage(R.drawable.ic_no_favorite);
                        loveButton.setInactiveImage(R.drawable.ic_favorite);
                        loveButton.setTag("saved");
                        loveButton.playAnimation();
                        Log.d("", "DocumentSnapshot data: " + task.getResult().getData());
                    } else {
                        loveButton.setActiveImage(R.drawable.ic_favorite);
                        loveButton.setInactiveImage(R.drawable.ic_no_favorite);
                        loveButton.setTag("save");
                        Log.d("", "No such document");
                    }
                }
            }
        });

        // This reads the tag left by the last lookup that finished, from updateLoveButton or an
        // earlier toggle. The get() above completes only after this method returns; the lookup
        // made after the write below decides the next tap.
        if (loveButton.getTag() == null) {
            return;
        }
        // "save" means the last lookup found no document, so this tap saves. For example, a first
        // tap on an unsaved quote writes both records below, then the re-query at the end turns
        // the tag into "saved" once the write is visible.
        if (loveButton.getTag().equals("save")) {
            CollectionReference newRef = firestore
                    .collection("SavesEng");

            Fav fav = new Fav();
            Map<String, Object> data = new HashMap<>();
            data.put("characterId", characterId);
            data.put("animeId", animeId);
            data.put("quote", quote);
            data.put("quoteId", quoteId);
            // Besides the named fields, the quote id itself is stored as a key with the value
            // true.
            data.put(quoteId, Boolean.valueOf(true));
            // timeId is the creation value with "k" appended; a value of 5 gives "5k". The same
            // value is stored as a number in crtdDate and as UTC-formatted text in crtDateText.
            data.put("timeId", fav.getCreatedDate() + "k");
            data.put("crtdDate", Long.valueOf(fav.getCreatedDate()));
            data.put("crtDateText", DateFormatter.newUtcFormatter().format(new Date(fav.getCreatedDate())));

            newRef.document("SavesQuote")
                    .collection(user.getUid())
                    .document(quoteId)
                    .set(data);

            // NumberSavesEng/NumberSavesEng/{quoteId}/{uid} holds one document per saving user for
            // each quote. A repeated save by the same user overwrites that document rather than
            // adding another.
            CollectionReference numberSavesRef = firestore.collection("NumberSavesEng");

            data = new HashMap<>();
            data.put(user.getUid(), Boolean.TRUE);

            numberSavesRef.document("NumberSavesEng")
                    .collection(quoteId)
                    .document(user.getUid())
                    .set(data);

            // Only saving triggers an ad; unsaving does not.
            interstitialAd
                    .loadAd(new AdRequest.Builder().build());
            interstitialAd
                    .setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            showInterstitialAd();
                        }
                    });
        } else {
            // Any tag other than "save" deletes both records: the user's save and their entry
            // under the quote's counter collection.
            CollectionReference deleteRef = firestore.collection("SavesEng");
            deleteRef.document("SavesQuote")
                    .collection(user.getUid())
                    .document(quoteId)
                    .delete();

            deleteRef = firestore.collection("NumberSavesEng");
            deleteRef.document("NumberSavesEng")
                    .collection(quoteId)
                    .document(user.getUid())
                    .delete();
        }
        // Re-reads the save document so the tag reflects the write or delete for the next tap.
        // Neither write is awaited, so this read is issued right after them.
        updateLoveButton(quoteId, loveButton);
    }

    /**
     * Shows the ad only if it has finished loading; calling it earlier does nothing.
     */
    public void showInterstitialAd()
    {
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    /**
     * An ad that loaded but was never shown is shown as the activity is destroyed.
     */
    @Override
    public void onDestroy() {

        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }

        super.onDestroy();
    }


    /**
     * Reads Animes/{animeId}. When it exists, the name is shown followed by a comma (for example
     * "Bleach" becomes "Bleach,") and kept in animeName for sharing. If the read fails, the
     * content is revealed at once.
     */
    private void loadAnime() {
        DocumentReference animeRef = firestore.collection("Animes").document(animeId);
        animeRef.get().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<com.google.firebase.firestore.DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document != null && document.exists()) {

                        Anime anime = document.toObject(Anime.class);
                        animeNameText.setText(anime.getName()+",");
                        animeName = anime.getName();
                    }
                    // These delays run only when the fetch succeeds, even if the document is
                    // missing. At 1000 ms the progress layout is shown at full opacity and starts
                    // fading. At 1400 ms it is hidden and the content is revealed.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            progressLayout.setVisibility(View.VISIBLE);
                            progressLayout.setAlpha(1.0f);
                            ViewFader.fadeout(progressLayout);
                        }
                    }, 1000);

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            progressLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                    }, 1400);
                } else {
                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    /**
     * Reads Characters/AllCharacters/AllCharacters/{characterId}. It fills the name view and
     * characterName and loads the image URL with Glide. A failed read or missing document leaves
     * both views unchanged.
     */
    private void loadCharacter(final TextView nameTextView, final ImageView imageView) {
        DocumentReference charactersRef = firestore.collection("Characters")
                .document("AllCharacters").collection("AllCharacters").document(characterId);



        charactersRef.get().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<com.google.firebase.firestore.DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document != null && document.exists()) {
                        code.AmineGitCode.Model.Character character = document.toObject(code.AmineGitCode.Model.Character.class);
                        // Concatenating with "" means a missing name is shown as the text "null".
                        nameTextView.setText("" + character.getName());

                        characterName = character.getName();

                        // Glide.with rejects a destroyed activity. The callback can arrive after
                        // the user has left, so the image load is skipped in that case.
                        if (!QuoteDetailActivity.this.isDestroyed() && !QuoteDetailActivity.this.isFinishing())
                        {
                            Glide.with(QuoteDetailActivity.this).load(character.getImage())
                                    .into(imageView);

                        }
                        
                    }



                }

            }


        });
    }

    private void loadQuote(final TextView textView ) {
        DocumentReference quotesRef = firestore.collection("QuotesEng").document("AllQuotes").collection("AllQuotes").document(quoteId);

        quotesRef.get().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<com.google.firebase.firestore.DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                        DocumentSnapshot document = task.getResult();

                                        if (document != null && document.exists()) {
                                                Quote quote = document.toObject(Quote.class);

                                                textView.setText(" \u201c " + quote.getQuote() +" \u201d ");
                                                // The plain quote text, without the added marks, is
                                                // stored for the copy and share actions.
                                                QuoteDetailActivity.this.quote = quote.getQuote();

                                            }
                                    }
                            }
                    });
    }

    private void shareQuote() {
        // The shared text is "~ name (anime) :", a blank line, then the quote; for example "~ Ann
        // (Bleach) :\n\nHi".
        String shareBody = "~ " +characterName + " (" + animeName + ") :";
        String shareText = quote;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareBody + "\n\n" + shareText);
        startActivity(intent);

    }



    private void openImage(File imageFile) {

        Intent intentopen = new Intent();
        intentopen.setAction(Intent.ACTION_VIEW);
        intentopen.setDataAndType(Uri.fromFile(imageFile), "image/"+"*");
        startActivity(intentopen);
    }

    /**
     * When write permission is not yet granted, this call only asks for it (request code 1000) and
     * does not capture.
     */
    private void saveImage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        } else {

            saveScreenshot();
        }
    }

    /**
     * captureScreen writes the JPEG and opens it first; a null imageFile means that step failed
     * and nothing more is done. Otherwise ImageLoader2 loads the file into a ScreenshotSaver,
     * which gets the dialog, the content resolver and a random name of the form "<uuid>.png".
     */
    private void saveScreenshot() {

        captureScreen();
        if (imageFile == null) {
            return;
        }

        SweetAlertDialog loadingDialog = new SweetAlertDialog(this, 5);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Loading");
        loadingDialog.setCancelable(false);
        String nameImage = UUID.randomUUID().toString() +".png";
        ImageLoader2.getInstance().load(imageFile).into(new ScreenshotSaver(getApplicationContext(), loadingDialog, getApplicationContext().getContentResolver(), nameImage, "Image description"));

    }

    /**
     * True only when there is an active network and it reports connected; no active network counts
     * as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Clears imageFile first, so any failure below leaves it null for saveScreenshot to detect.
     * The file name comes from the current time to the second, so two captures in the same second
     * use the same name.
     */
    private void captureScreen() {
        Date now = new Date();
        Bitmap bitmap;
        imageFile = null;
        CharSequence nowText = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);
        try {
            String imageName = Environment.getExternalStorageDirectory().toString() + "/" + nowText + ".jpg";
            View root = getWindow().getDecorView().getRootView();
            // The drawing cache is enabled only while the bitmap is taken from the root view, then
            // switched off again.
            root.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(root.getDrawingCache());
            root.setDrawingCacheEnabled(false);
            File file = new File(imageName);
            FileOutputStream outputStream = new FileOutputStream(file);
            // 100 is the highest JPEG quality setting.
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            imageFile = file;
            openImage(imageFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
