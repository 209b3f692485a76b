/*
 * Shows a chat screen's list of other users, fetched with Parse queries, and lets the signed-in
 * user search it, change their profile photo or log out. onCreate wires the views, ads, image
 * picker and adapter. Each onResume subscribes to a live query for unread messages sent to the
 * current user and reloads the list, and onStop ends that subscription. An incoming message
 * refreshes the sender's row through the adapter. A photo change runs from the storage permission
 * to the picker, then the crop screen, then onActivityResult and uploadPhoto, and ends in
 * showUpdateResult, which reads the bitmap that uploadPhoto stored.
 */
package code.chat.Activity;

import imaging.picker.api.ImagePicker;
import imaging.picker.api.ImagePickerCallbacks;
import imaging.picker.api.ImageSource;
import imaging.picker.api.PickerType;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import code.AppController;
import code.chat.Models.MessagerListClass;
import code.view.activity.MainActivity;

import com.ads.control.Users;
import com.ads.control.UsersSocialModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.hinbook.library.R;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.SubscriptionHandling;

import app.chat.adapter.UsersAdapter;

import ads.AdManager;

import app.chat.utils.AppUtils;

import lib.cropping.api.ImageCropper;
import lib.permissions.api.PermissionHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.aprilapps.easyphotopicker.MediaFile;

public class UsersActivity extends AppCompatActivity {

  public RelativeLayout rootLayout;
  public SwipeRefreshLayout refreshLayout;
  public RecyclerView chatList;
  public AppBarLayout appBarLayout;
  public RelativeLayout noMessageLayout;
  public Toolbar toolbar;
  public ImageView profilePhoto;
  public TextView nameText;
  public EditText searchEditText;
  public ImageButton clearButton;
  public FloatingActionButton logoutButton;

  /**
   * Cast from ParseUser.getCurrentUser() in onCreate and not reloaded later. When it is null,
   * getUsersQuery drops the self-exclusion filter, and subscribeToMessages filters on a null
   * recipient.
   */
  public UsersSocialModel currentUser;
  /**
   * The same list instance is handed to the adapter in onCreate. Every update clears and refills
   * it in place, then calls notifyDataSetChanged, so the adapter keeps seeing the current
   * contents.
   */
  public ArrayList<UsersSocialModel> usersList;
  public UsersAdapter usersAdapter;
  /**
   * Set in uploadPhoto and read again in showUpdateResult, which shows the new photo only after
   * the save has succeeded.
   */
  public Bitmap photoBitmap;

  /**
   * onUnsubscribed compares its argument to this field by reference, so the field must hold the
   * query that was actually subscribed.
   */
  public ParseQuery<MessagerListClass> messageQuery;
  public SubscriptionHandling<MessagerListClass> messageSubscription;
  public ImagePicker imagePicker;



  public AdView mAdView;
  public InterstitialAd mInterstitialAd;


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_users);
    AppUtils.prepare();
    AppUtils.setup(this);

    rootLayout = findViewById(R.id.root_view);
    appBarLayout = findViewById(R.id.appbar);
    toolbar = findViewById(R.id.toolbar);
    profilePhoto = findViewById(R.id.profile_photo_circle);
    nameText = findViewById(R.id.name);
    refreshLayout = findViewById(R.id.swiperefreshlayout);
    chatList = findViewById(R.id.rvChat);

    // Search
    searchEditText = findViewById(R.id.et_search);
    clearButton = findViewById(R.id.bt_clear);

    logoutButton = findViewById(R.id.logout);
    logoutButton.setOnClickListener(view -> onLogoutClick(view));
    clearButton.setOnClickListener(view -> onClearSearchClick(view));


    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    Objects.requireNonNull(getSupportActionBar()).setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    AdManager.getInstance().initAds(this);

    AdManager.getInstance().initAds(this);

    // The first interstitial is requested right away. loadInterstitialAd then installs the
    // listener that requests the next one after each close.
    mInterstitialAd = new InterstitialAd(this);

    mInterstitialAd.setAdUnitId(AdManager.interstitialAdId);
    mInterstitialAd.loadAd(new AdRequest.Builder().build());

    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView = findViewById(R.id.adView);
    mAdView.loadAd(adRequest);
    loadInterstitialAd();

    // Permission results reach the same helper through onRequestPermissionsResult.
    PermissionHelper.getInstance().attach(this);

    // Builds a picker for one image, from camera or gallery, whose photos are not copied to the
    // public gallery. Its results arrive in onActivityResult.
    imagePicker =
        new ImagePicker.Builder(UsersActivity.this)
            .setChooserTitle("Pick your picture")
            .setPickerType(PickerType.CAMERA_AND_GALLERY)
            .setAllowMultiple(false)
            .setFolderName(getString(R.string.app_name_vedic))
            .setCopyTakenPhotosToPublicGallery(false)
            .build();

    noMessageLayout = findViewById(R.id.no_message_layout);
    noMessageLayout.setVisibility(View.GONE);
    usersList = new ArrayList<>();
    usersAdapter = new UsersAdapter(this, usersList);

    // The spinner stays on until the first query started from onResume calls stopRefreshing.
    refreshLayout.setRefreshing(true);

    currentUser = (UsersSocialModel) ParseUser.getCurrentUser();
    if (currentUser != null) {
      // An empty photo URL falls back to the bundled default picture. Both images are
      // circle-cropped into the same view.
      if (!currentUser.getPhotoUrl().isEmpty()) {
        Glide.with(this)
            .load(currentUser.getPhotoUrl())
            .apply(RequestOptions.circleCropTransform())
            .into(profilePhoto);
      } else {
        Glide.with(this)
            .load(R.drawable.profile_default_photo)
            .apply(RequestOptions.circleCropTransform())
            .into(profilePhoto);
      }
      // With an empty full name the text view keeps whatever the layout gives it.
      if (!currentUser.getFullName().isEmpty()) {
        nameText.setText(currentUser.getFullName());
      }
    }

    profilePhoto.setOnClickListener(view -> onPhotoClick(view));

    chatList.setAdapter(usersAdapter);
    // A vertical, non-reversed layout puts the first query result at the top.
    LinearLayoutManager mLayout =
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    chatList.setHasFixedSize(true);
    chatList.setBackgroundResource(R.color.white);

    chatList.setBackgroundColor(Color.WHITE);
    chatList.setLayoutManager(mLayout);

    refreshLayout.setColorSchemeColors(getResources()
        .getColor(R.color.colorPrimary));
    refreshLayout.setOnRefreshListener(() -> onSwipeRefresh());

    // Installed last because onTextChanged uses refreshLayout, usersList and usersAdapter, which
    // are all set up by this point.
    setupSearchWatcher();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    if (mAdView != null) {
      mAdView.destroy();
    }

    super.onDestroy();
  }

  @Override
  public void onPause() {
    if (mAdView != null) {
      mAdView.pause();
    }
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();

    PermissionHelper.getInstance().attach(this);

    if (mAdView != null) {
      mAdView.resume();
    }

    // The subscription is made on every resume and ended in onStop, so live message events are
    // handled only between those two calls. The list is reloaded each time as well.
    subscribeToMessages();

    loadUsers();
  }

  @Override
  public void onStop() {
    super.onStop();
    unsubscribeMessages();
    Log.d("Parse", "onStop invoked");
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  /**
   * The event type is not checked. Any event matching the query, which covers unread messages
   * addressed to the current user, makes the adapter refresh the sender's row.
   */
  private void onNewMessage(
      ParseQuery<MessagerListClass> mQuery,
      SubscriptionHandling.Event event,
      MessagerListClass message) {
    UsersSocialModel userFrom = message.getUserFrom();
    usersAdapter.refreshUser(userFrom);
    Log.v("Parse", "new Message from user");
  }

  /**
   * Cleared so a stale handle is not kept after the live query client ends the subscription; a
   * newer subscription made before this call arrives is kept.
   */
  private void onUnsubscribed(ParseQuery<MessagerListClass> messageParseQuery) {
    if (messageParseQuery == messageQuery) {
      messageSubscription = null;
    }
  }

  public final void subscribeToMessages() {

    // Ends the previous subscription before the fields are overwritten, so its handle is not lost
    // while it is still active.
    if (messageSubscription != null) {
      unsubscribeMessages();
    }

    // Unread messages addressed to the current user
    this.messageQuery = MessagerListClass.getMessageQuery();
    // Uses currentUser as read in onCreate. The two conditions together select only unread
    // messages addressed to that user.
    messageQuery.whereEqualTo("toUser", currentUser);
    messageQuery.whereEqualTo("read", false);

    messageSubscription = AppController.getLiveQueryClient().subscribe(messageQuery);
    // Both handlers are registered on the handle returned by subscribe. The unsubscribe handler
    // receives the query so it can be matched against messageQuery.
    messageSubscription.handleEvents((messageParseQuery, event, message) -> onNewMessage(
        messageParseQuery, event, message))
        .handleUnsubscribe(
            messageParseQuery -> onUnsubscribed(messageParseQuery));
  }


  /**
   * Passes whatever query and subscription the fields hold at this moment.
   */
  public final void unsubscribeMessages() {
    AppController.getLiveQueryClient().unsubscribe(messageQuery, messageSubscription);
  }


  /**
   * Lists every visible user, newest accounts first. The result goes to showUsersOrGoBack, where
   * an empty or failed result opens MainActivity.
   */
  public void loadUsers() {
    ensureRefreshing();
    ParseQuery<UsersSocialModel> usersQuery = getUsersQuery();
    usersQuery.orderByDescending("createdAt");
    usersQuery.findInBackground((users, e) -> showUsersOrGoBack(users, e));
  }

  /**
   * Checked first so a spinner that is already running is not set again.
   */
  public final void ensureRefreshing() {
    if (!refreshLayout.isRefreshing()) {
      refreshLayout.setRefreshing(true);
    }
  }

  private void onSwipeRefresh() {
    refreshLayout.setRefreshing(true);
    loadUsers();
  }

  public final void stopRefreshing() {
    if (refreshLayout.isRefreshing()) {
      refreshLayout.setRefreshing(false);
    }
  }

  private void onPhotoClick(View view) {

    requestStoragePermission();
  }

   /**
    * Asks for write access to external storage. If the result is granted the picker chooser opens,
    * otherwise a toast asks for the permission. A denial shows the helper's rationale with the
    * same message.
    */
   public final void requestStoragePermission() {
       PermissionHelper.getInstance().requestPermission(
               new PermissionHelper.PermissionListener() {
                   @Override
                   public void onPermissionGranted(PermissionHelper.PermissionResult result) {
                       if (result.isGranted()) {
                           imagePicker.openChooser(UsersActivity.this);
                       } else {
                           Toast.makeText(UsersActivity.this, getString(R.string.msg_permission_required),
                                   Toast.LENGTH_LONG).show();
                       }
                   }

                   @Override
                   public void onPermissionDenied(PermissionHelper.PermissionRequest permissionRequest, String... permissions) {

                       PermissionHelper.getInstance().showRationale(null,
                               getString(R.string.msg_permission_required),
                               null, permissionRequest);
                   }

               }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
   }

  /**
   * Crops to a 1:1 square. The output always goes to the same file in the cache directory, so each
   * crop overwrites the one before. The result comes back to onActivityResult.
   */
  public void cropImage(Uri imagePath) {

    ImageCropper.Options options = new ImageCropper.Options();
    options.setAllowedGestures(1, 2, 3);
    options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));

    // The target file name is the concatenation "image.png".
    ImageCropper.of(imagePath, Uri.fromFile(new File(getCacheDir(), "image" + ".png")))
        .withAspectRatio(1f, 1f)
        .withOptions(options)
        .start(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 69: result of the crop screen
    if (resultCode == RESULT_OK && requestCode == 69) {
      // Reads the cropped file's Uri from the result Intent and uploads it.
      final Uri resultUri = ImageCropper.getOutput(data);
      uploadPhoto(resultUri);
    }

    // The picker is given every activity result, including the crop result handled just above.
    imagePicker.handleActivityResult(requestCode,
        resultCode,
        data,
        this,
        new ImagePickerCallbacks() {

          @Override
          public void onImagePickerError(@NonNull Throwable error, @NonNull ImageSource source) {
            error.printStackTrace();
          }

          @Override
          public void onMediaFilesPicked(@NonNull MediaFile[] imageFiles,
              @NonNull ImageSource source) {
            // Multiple selection is off in the picker setup, so this normally runs once. Each
            // returned file would start its own crop screen.
            for (MediaFile imageFile : imageFiles) {
              Log.d("EasyImage", "Image file returned: " + imageFile.getFile().toString());
              Uri path = Uri.fromFile(new File(imageFile.getFile().getAbsolutePath()));
              cropImage(path);
            }
          }

          @Override
          public void onCanceled(@NonNull ImageSource source) {
          }
        });
  }

  /**
   * The progress dialog shown here is hidden either in showUpdateResult after the save or in the
   * catch branch; only IOException is caught.
   */
  public void uploadPhoto(Uri imageUri) {
    try {
      AppUtils.showProgress(UsersActivity.this,
          getString(R.string.updat),
          false);
      try (InputStream input = getApplicationContext().getContentResolver()
          .openInputStream(imageUri)) {
        // decodeStream returns null for data it cannot decode, which the check below handles
        // before any upload.
        photoBitmap = BitmapFactory.decodeStream(input);
      }
      if (photoBitmap == null) {
        AppUtils.hideProgress();
        Toast.makeText(this, "The selected image could not be loaded.", Toast.LENGTH_LONG).show();
        return;
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // Encodes at full quality 100 as JPEG. The bytes become a new ParseFile that replaces the
      // user's photo before the background save.
      photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      byte[] bytes = stream.toByteArray();
      ParseFile file = new ParseFile("photo.jpeg", bytes);
      currentUser.setPhoto(file);
      currentUser.saveInBackground(saveError -> showUpdateResult(saveError));
    } catch (IOException e) {
      e.printStackTrace();
      AppUtils.hideProgress();
    }
  }

  /**
   * Each text change clears the list at once and starts a new query. Non-empty text is trimmed and
   * lowercased before the search, so " Ann " searches for "ann". Empty text reloads the full list
   * through loadUsers.
   */
  public void setupSearchWatcher() {
    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int before,
          int count) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        ensureRefreshing();
        usersList.clear();
        usersAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
          searchUsersByName(searchEditText.getText().toString().trim().toLowerCase());
        } else {
          loadUsers();
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  private void onClearSearchClick(View view) {
    searchEditText.setText("");
  }

  /**
   * Builds two copies of the base user query, one matching the term inside username and one inside
   * fullname. They are combined with OR, so a user matching either field is returned once, sorted
   * by full name A to Z.
   */
  public final void searchUsersByName(String term) {

    ParseQuery<UsersSocialModel> usernameQuery = getUsersQuery();
    usernameQuery.whereContains("username", term);
    ParseQuery<UsersSocialModel> fullnameQuery = getUsersQuery();
    fullnameQuery.whereContains("fullname", term);

    List<ParseQuery<UsersSocialModel>> queries = new ArrayList<>();
    queries.add(usernameQuery);
    queries.add(fullnameQuery);

    ParseQuery<UsersSocialModel> query = ParseQuery.or(queries);
    query.orderByAscending("fullname");
    query.findInBackground((users, e) -> {
      // Results for an outdated term are dropped. Typing "an" and then "ann" means a late reply
      // for "an" no longer equals the field text and is not shown.
      if (term.equals(searchEditText.getText().toString().trim().toLowerCase())) {
        showUsers(users, e);
      }
    });
  }

  private void onLogoutClick(View view) {
    logOut();
  }

  /**
   * Shows a progress dialog that cannot be cancelled. After the background logout,
   * goToMainAndClear runs whether or not it reported an error.
   */
  public void logOut() {
    AppUtils.showProgress(UsersActivity.this,
        getString(R.string.logiing_out),
        false);
    ParseUser.logOutInBackground(e -> goToMainAndClear(e));
  }

  /**
   * Replaces the banner's listener with one that reacts to no event.
   */
  public void resetAdListener() {
    mAdView.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
      }

      @Override
      public void onAdClicked() {
      }

      @Override
      public void onAdLoaded() {
      }

      @Override
      public void onAdOpened() {
      }

      @Override
      public void onAdLeftApplication() {
      }
    });
  }

  /**
   * When an interstitial is closed, a fresh one is requested so another is loaded for the next
   * display. A load that succeeds or fails only swaps the banner's listener through
   * resetAdListener.
   */
  public void loadInterstitialAd() {
    mInterstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
      }

      @Override
      public void onAdClicked() {
      }

      @Override
      public void onAdFailedToLoad(int i) {
        resetAdListener();
      }

      @Override
      public void onAdLoaded() {
        resetAdListener();
      }

      @Override
      public void onAdLeftApplication() {
      }

      @Override
      public void onAdOpened() {
      }
    });
  }

  /**
   * CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a new task and removes
   * this screen and the activities under it.
   */
  public void goToMain() {
    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    finish();
  }

  /**
   * Handles search results. A non-empty result replaces the list. Otherwise the list, already
   * cleared by onTextChanged, stays empty and the no-message layout is shown. The exception is not
   * read, so a failed query looks the same as no matches.
   */
  public void showUsers(List<UsersSocialModel> users, ParseException e) {
    if (users != null && users.size() > 0) {
      usersList.clear();
      usersList.addAll(users);
      usersAdapter.notifyDataSetChanged();
      stopRefreshing();
      noMessageLayout.setVisibility(View.GONE);
    } else {
      noMessageLayout.setVisibility(View.VISIBLE);
      stopRefreshing();
    }
  }

  /**
   * Hides the progress dialog opened in uploadPhoto. On success it shows a persistent snackbar and
   * redraws the profile circle from photoBitmap. On failure it shows only the error snackbar.
   */
  public void showUpdateResult(ParseException e) {
    AppUtils.hideProgress();
    if (e == null) {
      Snackbar.make(rootLayout, R.string.updated, Snackbar.LENGTH_INDEFINITE)
          .setAction(R.string.ok, v -> {
          })
          .setActionTextColor(Color.GREEN)
          .show();
      Glide.with(UsersActivity.this)
          .load(photoBitmap)
          .apply(RequestOptions.circleCropTransform())
          .into(profilePhoto);
    } else {
      Snackbar.make(rootLayout, R.string.error_updating, Snackbar.LENGTH_INDEFINITE)
          .setAction(R.string.ok, v -> {
          })
          .setActionTextColor(Color.RED)
          .show();
    }
  }

  /**
   * Handles the full list load. Results replace the list the same way as in showUsers. A null or
   * empty result calls goToMain, which finishes this screen after the views below are updated.
   */
  public void showUsersOrGoBack(List<UsersSocialModel> users, ParseException e) {
    if (users != null && users.size() > 0) {
      usersList.clear();
      usersList.addAll(users);
      usersAdapter.notifyDataSetChanged();
      stopRefreshing();
      noMessageLayout.setVisibility(View.GONE);
    } else {
      goToMain();
      noMessageLayout.setVisibility(View.VISIBLE);
      stopRefreshing();
    }
  }

  /**
   * Runs after logout whether or not it succeeded. It hides the progress dialog, clears local data
   * through AppUtils, and restarts MainActivity in a new, cleared task.
   */
  public void goToMainAndClear(ParseException e) {
    AppUtils.hideProgress();
    AppUtils.clearData();

    Intent intent = new Intent(this, MainActivity.class);
    // The two flags are distinct single bits, so adding them gives the same value as OR-ing them.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    finish();
  }

  /**
   * Base filter shared by loadUsers and both halves of the search. It keeps users that have a full
   * name and whose banned field is not true. When someone is signed in, it also leaves that user
   * out of the list.
   */
  public final ParseQuery<UsersSocialModel> getUsersQuery() {
    ParseQuery<UsersSocialModel> query = Users.getUsersQuery();
    query.whereExists("fullname");
    query.whereNotEqualTo("banned", true);
    if (currentUser != null) {
      query.whereNotEqualTo("objectId", currentUser.getObjectId());
    }
    return query;
  }
}
