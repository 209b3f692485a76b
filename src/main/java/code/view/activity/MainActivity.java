/*
 * Hosts the app's main screen, where a bottom navigation bar and a grid-options dialog both lead
 * to showFragment, which swaps the fragment in the content container and sets the toolbar title,
 * while updateMenuVisibility picks the visible toolbar actions. The activity also keeps several
 * badges current: unread notes from BookApi.getBanners, unread chats from a Parse query that a
 * live-query subscription refreshes between onResume and onPause, and the VIP button icon driven
 * by billing events. onStart schedules the survey, wallpaper and sponsor-ad prompts through
 * startupHandler and WorkManager, then registers with EventBus, and onStop cancels those timers
 * and unregisters. Lifecycle callbacks, EventBus handlers and async callbacks all share the
 * mutable fields. billingHelper, fabVipStatus and bottomNavigation must therefore be set by
 * initData before onResume or any event uses them.
 */
package code.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import code.AmineGitCode.QuotesMainActivity;
import code.AppController;
import code.base.view.AbstractActivity;
import code.base.view.BaseActivity;
import code.chat.Activity.LoginActivity;
import code.chat.Activity.UsersActivity;
import code.chat.Models.MessagerListClass;
import code.chat.Models.RateClass;
import code.horoscope.HosroscopeMainActivity;
import code.model.Note;
import code.survey.SurveyActivity;
import code.survey.SurveyStarterWorker;
import code.view.adapter.GridOptionsAdapter;
import code.view.fragment.GridOptionsDialogFragment;
import code.view.fragment.sponsorads.SponsorAdDialogFragment;
import code.view.fragment.wallpaper.WallpaperDialogFragment;

import com.ads.control.Users;
import com.ads.control.UsersSocialModel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hinbook.library.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.LiveQueryException;
import com.parse.livequery.SubscriptionHandling;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.BookApi;
import app.chat.data.AppUtils;
import app.chat.data.UnreadCounter;
import app.chat.fragment.ChatListFragment;
import app.common.BindingAdapters;
import app.common.DateUtils;
import app.common.DialogUtils;
import app.common.PrefsHelper;
import values.BoolCell;
import values.BoolValue;
import values.EmptyHolder;
import values.IntCell;
import values.IntHolder;
import values.IntValue;
import values.StringValue;
import values.TimedLabel;
import app.history.BookHistoryManager;
import app.history.HistoryEvents;
import app.utils.AppSettingsNavigator;
import app.utils.UserPrefs;
import app.net.ApiRequest;
import app.net.ApiResponse;
import app.prefs.AppSettings;
import app.billing.BillingHelper;
import app.fragment.AboutFragment;
import app.fragment.CategoryFragment;
import app.fragment.FeedBackFragment;
import app.fragment.HomeFragment;
import app.fragment.ListBookFragment;
import app.fragment.ListCategoryFragment;
import app.fragment.SearchFragment;
import app.fragment.SettingsFragment;
import app.fragment.StoreFragment;
import me.leolin.shortcutbadger.ShortcutBadger;
import ads.AdManager;
import rating.dialog.RateDialog;

public class MainActivity extends BaseActivity implements PurchasesUpdatedListener,GridOptionsAdapter.OptionClickListener{

    /**
     * Title of the bottom-navigation item last acted on. While it matches a tapped item's title,
     * the listener ignores the tap. It is static and so outlives this instance, which is why
     * onDestroy resets it to empty.
     */
    public  static String selectedTitle = "";
    public BillingHelper billingHelper;
    public BottomNavigationView bottomNavigation;
    public Fragment currentFragment;
    public Bundle fragmentArgs;
    public Menu optionsMenu;
    public SearchFragment searchFragment;
    /**
     * Set by each showFragment case. It is false only for index 7, which opens a page instead of
     * swapping fragments, so the commit is skipped.
     */
    public boolean shouldReplaceFragment = true;
    /**
     * Notes from the last getBanners response. Choosing the note action marks each of them as
     * read.
     */
    public  ArrayList<Note> notes = new ArrayList<>();
    public UsersSocialModel currentUser;
    /**
     * The query and its subscription handle are kept together so unsubscribeMessages can close the
     * same live query that subscribeMessages opened.
     */
    public ParseQuery<MessagerListClass> messageQuery;
    public SubscriptionHandling<MessagerListClass> messageSubscription;
    /**
     * Unread note count. It is drawn on the note menu icon and the launcher icon, and it is
     * broadcast as an IntCell.
     */
    public int notificationCount = 0;
    public MenuItem listOrGridItem;
    /**
     * Title string of the grid option last chosen. showFragment case 9 and
     * onLibraryHomeDataLoadEvent compare against it.
     */
    public String currentGridTitle =  "";
    /**
     * True while handleGridOption drives the bottom bar, so showFragment can tell a grid choice
     * from a direct tab tap.
     */
    public boolean isGridNavigating = false;
    /**
     * Main-thread handler for the delayed sponsor-ad and wallpaper prompts. onStop clears all of
     * its callbacks, so neither prompt fires after the activity stops.
     */
    private final Handler startupHandler = new Handler(Looper.getMainLooper());

    @Override
    public void getExtraData(Intent intent) {
        //getting Extra
        fragmentArgs = intent.getExtras();
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.activity_main;
    }

    @Override
    public AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.MENU_LEFT;
    }

    @Override
    public void initView() {

        BookHistoryManager.initialize(this);
        loadNotes();
    }

    /**
     * Fetches notes and recounts the unread ones. With no read notes stored, every fetched note
     * counts; otherwise only notes that isNoteRead rejects count, so 5 notes with 2 marked read
     * give 3. invalidateOptionsMenu makes onCreateOptionsMenu redraw the badge, ShortcutBadger
     * mirrors the count on the launcher icon, and IntCell informs subscribers. An error leaves the
     * previous list and count untouched.
     */
    public final void loadNotes(){
        BookApi.getBanners(self, new ApiRequest.ApiCallback(){
            @Override
            public void onSuccess(ApiResponse res) {
                // Replaces the whole list, so notes missing from the new response drop out of the
                // count.
                notes = res.getList(Note.class);
                if(AppSettings.getReadNotes().size() == 0){
                    notificationCount = notes.size();
                    invalidateOptionsMenu();
                    ShortcutBadger.applyCount(getBadgeContext(MainActivity.this), notificationCount);

                }else {
                    notificationCount = 0 ;
                    // count the notes that have not been read yet
                    for (int i = 0; i < notes.size(); i++) {
                        if(!AppSettings.isNoteRead(notes.get(i).id))
                            notificationCount++;
                    }
                    invalidateOptionsMenu();
                    ShortcutBadger.applyCount(getCountContext(MainActivity.this), notificationCount);

                }
                EventBus.getDefault().post(new IntCell(notificationCount));

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 69 with RESULT_OK is forwarded. It goes to currentFragment, which
        // onViewCreated and showFragment set but showSearchFragment does not change, so a result
        // while search is shown reaches the previous fragment.
        if(requestCode == 69 && resultCode == Activity.RESULT_OK) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity here; it reopens the grid-options dialog. Leaving goes
        // through showExitConfirm when a true BoolCell event arrives.
        showGridOptions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem itemNote = menu.findItem(R.id.action_note);
        // The badge icon is rebuilt from notificationCount each time the menu is created, so
        // calling invalidateOptionsMenu after a count change is what refreshes it.
        itemNote.setIcon(BookHistoryManager.createBadgeIcon(self, notificationCount, R.drawable.ic_album_black_24dp));
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        // Cleared so the next MainActivity's first tab tap is not dropped as a reselection of a
        // title from this instance.
        selectedTitle = "";
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLibraryHomeDataLoadEvent(BoolValue event){
        // A true BoolValue while the search grid option is current hides every toolbar action,
        // because updateMenuVisibility with no ids leaves all of them hidden.
        if(event.getValue() && currentGridTitle.equals(getString(R.string.grid_searcg))){
            updateMenuVisibility();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeFragment.RefreshEvent event){
        // A HomeFragment refresh re-runs loadNotes so the note counts follow the new data.
        loadNotes();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_search2:
                showSearchFragment();
                return true;
            case R.id.action_amine:
                startActivity(new Intent(MainActivity.this, QuotesMainActivity.class));
                return true;
            case R.id.action_horoscope:
                startActivity(new Intent(MainActivity.this, HosroscopeMainActivity.class));
                return true;
            case R.id.action_note:
                // Both branches end with every fetched note saved as read. With nothing stored
                // yet, all notes are saved; otherwise only those not yet read are saved. The count
                // is zeroed before NoteActivity opens with a slide-in animation.
                if(AppSettings.getReadNotes().size()==0){
                    for (int i = 0; i < notes.size(); i++) {
                        AppSettings.saveNote(notes.get(i),"1");
                    }
                }else {
                    for (int i = 0; i < notes.size(); i++) {
                        if(!AppSettings.isNoteRead(notes.get(i).id))
                            AppSettings.saveNote(notes.get(i),"1");
                    }
                }
                notificationCount = 0;
                BindingAdapters.openActivity(self,NoteActivity.class);
                overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation);
                return true;
            case R.id.action_setting:
                AppSettingsNavigator.openAppSettings(self);
                toggleListOrGrid();
                return true;
            case R.id.action_list_or_grid:
                toggleListOrGrid();
                return true;
            case R.id.action_clear_history:
                // Sent to HistoryEvents subscribers; nothing in this class clears history itself.
                EventBus.getDefault().post(new HistoryEvents.ClearHistoryEvent());
                return true;
            case R.id.action_search_user:
                openUserScreen();
                return true;
            default:
                return true;
        }

    }

    /**
     * True from onStart or onResume until onPause or onStop. loadSponsorAdView shows nothing while
     * it is false and clears it after showing a dialog.
     */
    public boolean isActivityRunning = false;
    /**
     * Decides from the JSON stored under KEY_GRID_JSON whether a grid option is on. It returns
     * true only when gridOptions holds the key with the value true, as in
     * {"gridOptions":{"vip":true}} for "vip". A false or absent key, or an absent gridOptions
     * object, shows the configured message through showGridMessage and returns false. With no
     * stored data it shows a retry toast, and malformed JSON, or a message lacking type, ends in
     * an error toast.
     */
    public static boolean isGridOptionEnabled(Context context,String gridOptionString) {

        JSONObject rootJSONObject = null;
        try {
            String data = UserPrefs.getString(context, "KEY_GRID_JSON");
            if(!TextUtils.isEmpty(data))
                rootJSONObject = new JSONObject(data);

            if(rootJSONObject != null) {

                if(rootJSONObject.has("gridOptions")){
                    JSONObject gridOptionsJSONObject = rootJSONObject.getJSONObject("gridOptions");

                    if (gridOptionsJSONObject.has(gridOptionString)) {
                        boolean isActive = gridOptionsJSONObject.getBoolean(gridOptionString);
                        if(isActive)
                            return true;
                        else {
                            showGridMessage(context, rootJSONObject, gridOptionString);
                        }
                    } else {
                        showGridMessage(context, rootJSONObject, gridOptionString);
                    }
                    
                } else {
                    showGridMessage(context, rootJSONObject, gridOptionString);
                }
                
            } else {
                Log.e("MainActivity","isGridOptionEnabled: Data is not loaded yet...");
                Toast.makeText(context, "Data not initialized. Please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

        return false ;

    }

    /**
     * Product id last sent to launchPurchaseFlow. It stays null until a purchase is attempted and
     * is passed to the problem dialog by showVipError.
     */
    public String vipType;

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause so a sponsor-ad timer firing now shows nothing. The live query is
        // closed, and isResumed false makes scheduleWallpaperDialog queue dialogs instead of
        // showing them.
        isActivityRunning = false;
        unsubscribeMessages();
        isResumed = false;
    }

    public boolean isUserSignedIn = false;
    /**
     * True between onResume and onPause, and read by the wallpaper timer to choose between showing
     * and queuing.
     */
    public boolean isResumed ;
    @Override
    public void onResume() {
        super.onResume();
        Log.d("MainActivity", "Remote-Config onResume method");
        isActivityRunning = true;
        // Re-read on every resume so a sign-in or sign-out elsewhere is seen before the chat and
        // billing steps below.
        currentUser = (UsersSocialModel) ParseUser.getCurrentUser();
        // Pushes the stored note count to the launcher badge and IntCell subscribers. The chat
        // badge below uses the cached UnreadCounter value until loadUnreadMessages finishes.
        ShortcutBadger.applyCount(self, notificationCount);
        EventBus.getDefault().post(new IntCell(notificationCount));
        if(currentUser != null) {
            // Unread chats are counted once now and then kept current by the live query, which
            // onPause closes again.
            loadUnreadMessages();
            subscribeMessages();
        }
        updateChatBadge(UnreadCounter.getCount());

        // The flag in BindingAdapters is checked on every resume; while it is set, each resume
        // starts SurveyActivity in a new task.
        if(BindingAdapters.isSurveyScheduled) {
            Log.d("MainActivity", "onResume: SurveyWorker > opening after quiz...");
            Intent intent = new Intent(this, SurveyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if(currentUser!=null) {
            isUserSignedIn = true;
            Log.d("MainActivity", ">>>>>>>>>>>>>>>>>>>>>> PURCHASE onResume() called");
            // Billing connects only for signed-in users. Signed-out users get the blue VIP icon,
            // and the paid icon comes only from onUpdateVipDialogEvent.
            billingHelper.startConnection();
        }
        else {
            isUserSignedIn = false;
            fabVipStatus.setBackgroundResource(R.drawable.ic_fab_vip_blue);
        }
        // isResumed is set before the queue is drained and the queue is cleared after the loop, so
        // each wallpaper dialog whose timer fired while paused is shown once here.
        isResumed = true;
        for (WallpaperDialogFragment fragmentDialog : pendingWallpaperDialogs){
            showWallpaperFragment(fragmentDialog);
        }
        pendingWallpaperDialogs.clear();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowExitPopupEvent(BoolCell event){
        // Only a true BoolCell opens the exit confirmation; false is ignored.
        if(event.getValue())
            showExitConfirm();
    }

    public final void showExitConfirm() {
        // The activity finishes with a slide-out animation only from the confirm callback, so
        // dismissing the dialog keeps it open.
        DialogUtils.showConfirmDialog(this, R.string.app_name_vedic, R.string.msg_confirm_exit, new DialogUtils.ConfirmCallback() {
            @Override
            public void onConfirm() {
                MainActivity.this.finish();
                MainActivity.this.overridePendingTransition(0, R.anim.slide_out_left);
            }
        });
    }

    /**
     * Maps bottom-bar items to showFragment indices: home 0, video 10, settings 5, chat 11, store
     * 9. A tap whose title equals selectedTitle returns false and changes nothing, so reselecting
     * the current tab never rebuilds it. Each branch also sets the toolbar actions. Chat shows
     * only user search, and only when Users.getCurrent() is non-null. Store ends with every action
     * hidden, because its second call passes no ids.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if(!selectedTitle.equals(item.getTitle().toString())) {

                selectedTitle = item.getTitle().toString();
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        selectFragment(MainActivity.this, 0);
                        updateMenuVisibility(R.id.action_search2, R.id.action_setting, R.id.action_note);
                        return true;
                    case R.id.navigation_video:
                        selectFragment(MainActivity.this, 10);
                        updateMenuVisibility(R.id.action_search2, R.id.action_setting, R.id.action_note);
                        return true;
                    case R.id.navigation_settings:
                        selectFragment(MainActivity.this, 5);
                        updateMenuVisibility(R.id.action_search2, R.id.action_setting, R.id.action_note);
                        return true;
                    case R.id.navigation_chat:
                        if(Users.getCurrent()!=null)
                            updateMenuVisibility(R.id.action_search_user);
                        else
                            updateMenuVisibility();
                        selectFragment(MainActivity.this, 11);
                        if(Users.getCurrent()!=null)
                            updateMenuVisibility(R.id.action_search_user);
                        return true;
                    case R.id.navigation_store:
                        selectFragment(MainActivity.this, 9);
                        updateMenuVisibility(R.id.action_search2, R.id.action_setting, R.id.action_note);
                        updateMenuVisibility();
                        return true;
                }
            }
            return false;
        }
    };

    /**
     * Opens a live query on the same filter as loadUnreadMessages. Any event and any subscription
     * error trigger a full recount through loadUnreadMessages instead of adjusting the count
     * locally, and an unsubscribe clears messageSubscription. It needs currentUser set, since the
     * filter matches toUser against it, and onResume calls it only then.
     */
    public void subscribeMessages(){
        messageQuery = buildUnreadQuery();
        messageSubscription = AppController.getLiveQueryClient().subscribe(messageQuery);
        messageSubscription.handleEvents((query, event, object) -> {
            onMessageUpdated(query, event, object);
        }).handleUnsubscribe(query -> {
            onMessageUnsubscribed(query);
        }).handleError((query, exception) -> {
            onMessageSubscriptionError(query, exception);
        });
    }

    /**
     * Closes the query and subscription pair stored by subscribeMessages; onPause calls it on
     * every pause.
     */
    public final void unsubscribeMessages(){
        AppController.getLiveQueryClient().unsubscribe(messageQuery, messageSubscription);
    }

    private void onMessageUpdated(ParseQuery<MessagerListClass> query, SubscriptionHandling.Event event, MessagerListClass object){
        loadUnreadMessages();
    }

    private void onMessageUnsubscribed(ParseQuery<MessagerListClass> query){
        messageSubscription = null;
    }

    private void onMessageSubscriptionError(ParseQuery<MessagerListClass> query, LiveQueryException exception){
        loadUnreadMessages();
    }

    /**
     * Matches messages addressed to currentUser that are unread and not hidden by the receiver.
     * Both the one-off count and the live subscription use it, so they agree on what counts as
     * unread.
     */
    private ParseQuery<MessagerListClass> buildUnreadQuery(){
        ParseQuery<MessagerListClass> query = MessagerListClass.getMessageQuery();
        query.whereEqualTo("toUser", currentUser);
        query.whereEqualTo("read", false);
        query.whereEqualTo("hiddenByReceiver", false);
        return query;
    }

    /**
     * Counts unread chats in the background. Entries whose linked message is already read but
     * whose own read flag is false are marked read, have their count reset and are saved with
     * saveEventually. The badge count is the full result size, including entries fixed in this
     * pass, so 4 results with 1 fixed still give 4. On error nothing changes.
     */
    public void loadUnreadMessages(){

        ParseQuery<MessagerListClass> query = buildUnreadQuery();

        query.findInBackground(new FindCallback<MessagerListClass>() {
            @Override
            public void done(List<MessagerListClass> objects, ParseException e) {
                if (e == null) {
                    for(MessagerListClass m : objects){
                        if(m.getMessage()!=null && m.getMessage().getRead() && !m.getRead()) {
                            m.setRead(true);
                            m.resetCount();
                            m.saveEventually();
                        }
                    }
                    UnreadCounter.setCount(objects.size());
                    updateChatBadge(UnreadCounter.getCount());
                }
            }
        });
    }

    /**
     * A positive size shows the number on the chat tab and posts it as an IntValue. Zero or less
     * removes the badge and posts -1, so subscribers see -1 rather than 0 for no unread chats.
     */
    public void updateChatBadge(int size){
        if(size>0) {
            bottomNavigation.getOrCreateBadge(R.id.navigation_chat).setNumber(size);
            EventBus.getDefault().post(new IntValue(size));
        }
        else {
            bottomNavigation.removeBadge(R.id.navigation_chat);
            EventBus.getDefault().post(new IntValue(-1));
        }
    }

    @Override
    public void initData() {

        // currentUser may already have been set by onResume; otherwise it is read here so
        // showRateDialog below sees the signed-in user.
        if(currentUser == null)
            currentUser = (UsersSocialModel) ParseUser.getCurrentUser();

        Log.d("MainActivity","Remote-Config intialize method");
        bottomNavigation = findViewById(R.id.navigation);
        fabVipStatus = findViewById(R.id.fab_vip_status);

        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);

        // billingHelper is created only here, yet onResume, onPurchasesUpdated and the VIP events
        // all call it.
        billingHelper = new BillingHelper(this, this);
        AppUtils.prepare();
        AppUtils.setup(this);

        showRateDialog();

        // Built once and reused on every fab click. The click shows it for signed-in users and the
        // login bottom sheet for others.
        vipDialogFragment = VIPSubscriptionDialogFragment.newInstance();
        fabVipStatus.setOnClickListener(view ->{
                showVipDialog(view);
        });
    }

    private void showVipDialog(View view){

        // The sign-in test here uses Users.getCurrent() rather than the currentUser field.
        if(Users.getCurrent()!=null) {

            vipDialogFragment.show(getSupportFragmentManager(), "VIPSubscriptionDialogFr");

        }
        else {
            showLoginBottomSheet();
        }
    }

    /**
     * Both context helpers return the activity's self reference; loadNotes uses one in each
     * branch.
     */
    public static Context getBadgeContext(MainActivity mainActivity) {
        return mainActivity.self;
    }

    public static Context getCountContext(MainActivity mainActivity) {
        return mainActivity.self;
    }

    /**
     * These static accessors take the activity as an argument and read its fields for the
     * anonymous callbacks and other callers.
     */
    public static ImageView getFabVipStatus(MainActivity mainActivity) {
        return mainActivity.fabVipStatus;
    }


    public static void showSponsorAdFromHandler(MainActivity mainActivity) {
        mainActivity.loadSponsorAdView();
    }

    /**
     * Shows the message configured beside gridOptions, if there is one. The title defaults to
     * Coming Soon and the description is optional, but type must be present or getString throws
     * JSONException to the caller. Type alert opens a dialog titled like "Coming Soon - vip" that
     * OK or an outside touch closes; any other type shows only the title in a toast. With no
     * message object nothing is shown.
     */
    public static void showGridMessage(Context context, JSONObject rootJSONObject, String gridOptionString) throws JSONException {
        if(rootJSONObject.has("message")){
            JSONObject messageJSONObject = rootJSONObject.getJSONObject("message");
            String title = "Coming Soon";
            String description = null;
            if(messageJSONObject.has("title"))
                title = messageJSONObject.getString("title");
            if(messageJSONObject.has("description"))
                description = messageJSONObject.getString("description");
            String type = messageJSONObject.getString("type");
            if(type.equals("alert")) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                AlertDialog alertDialog = alertBuilder.create();

                alertDialog.setTitle(title + " - " + gridOptionString);
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(true);
                if(!TextUtils.isEmpty(description))
                    alertDialog.setMessage(description);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialog, which) -> {
                    dialog.dismiss();
                });

                alertDialog.show();

            }else{
                Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        String errorMessage = getString(R.string.error_try_later);
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                if(purchases != null) {
                    billingHelper.handlePurchases(purchases);
                }
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                errorMessage = "Item is already owned";
                Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();
                showVipError(errorMessage);
                break;
                case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                errorMessage = "Service timeout. Try again later.";
                Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();
                break;

            case BillingClient.BillingResponseCode.USER_CANCELED:
                errorMessage = getString(R.string.pur_can);
                Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                errorMessage = "Billing unavailable";
                Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();
                showVipError(errorMessage);
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                errorMessage = "Item is unavailable";
                Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                errorMessage = "Developer error. Please contact support";
                Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();
                break;
            case BillingClient.BillingResponseCode.ERROR:
                Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Runs only once initData has built vipDialogFragment, and it reports the problem against the
     * product stored in vipType.
     */
    public final void showVipError(String errorMessage){
        if(vipDialogFragment != null){
            VIPSubscriptionDialogFragment.showSubscriptionProblemDialog(this, vipType, errorMessage);
        }
    }

    /**
     * Creates a new dialog each time and shows it in a back-stack transaction; gridOptionsDialog
     * holds only the latest one.
     */
    public final void showGridOptions() {
        gridOptionsDialog = new GridOptionsDialogFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(null);
        gridOptionsDialog.show(fragmentTransaction, "GridOptionsDialogFragme");
    }

    public static UsersSocialModel getCurrentUser(MainActivity mainActivity) {
        return  mainActivity.currentUser;
    }

    /**
     * Signed-in users get the user list and others the login screen, judged by the currentUser
     * copy refreshed in onResume.
     */
    public final void openUserScreen() {
        if(currentUser!=null) {
            startActivity(new Intent(this, UsersActivity.class));
        }
        else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * The rating prompt is shown only to signed-in users. The chosen star count is saved in the
     * background as a RateClass with the current user as author.
     */
    public final void showRateDialog() {
        if(currentUser!=null)
        RateDialog.show(this, "Rate Us", "Tell others what you think about this app",
                "Continue", "Please take a moment and rate us on Google Play",
                "click here", "Ask me later", "Never ask again",
                "Cancel", "Thanks for the feedback", Color.parseColor("#2196F3"),
                5, 72, 120, new RateDialog.RateCallback() {
                    @Override
                    public void onRated(int selectedStar) {
                        if(getCurrentUser(MainActivity.this)!=null) {
                            RateClass r = new RateClass();
                            r.setAuthor(getCurrentUser(MainActivity.this));
                            r.setRateStarts(selectedStar);
                            r.saveInBackground();
                        }
                    }
                }
        );
    }

    /**
     * Replaces the content container with a fresh SearchFragment tagged FRAGMENT_SEARCH and hides
     * every toolbar action. It bypasses showFragment, so currentFragment and the bottom-bar
     * selection stay as they were.
     */
    public final void showSearchFragment() {
        setToolbarTitle(R.string.search);
        searchFragment =SearchFragment.newInstance();
        self.getSupportFragmentManager().beginTransaction().replace(com.folioreader.R.id.content, searchFragment,"FRAGMENT_SEARCH").commit();

        updateMenuVisibility();
    }

    /**
     * Sticky, so an EmptyHolder posted while this activity was stopped is delivered at the
     * register call in onStart. Clicking the fab reopens the VIP dialog, and removing the event
     * keeps it from firing again on the next start.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVipDialogLoginDone(EmptyHolder event){
        Log.d("MainActivity","restore vip dialog fabVip click onVipDialogLoginDone ");
        fabVipStatus.callOnClick();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipDialogButtonClickEvent(StringValue event){
        // VIEW_CREATED makes billing refresh monthly and lifetime purchases and acknowledge them.
        // Any other value is taken as the product to buy and is remembered in vipType for error
        // dialogs.
        if(event.getValue().equals("VIEW_CREATED")) {
            billingHelper.queryMonthlyPurchases();
            billingHelper.queryLifetimePurchases();
            billingHelper.acknowledgePurchase2();
        } else {
            vipType = event.getValue();
            billingHelper.launchPurchaseFlow(event.getValue());
        }
    }

    /**
     * Hides all eight items it looks up, then shows only those whose ids are passed, so calling it
     * with no ids leaves the toolbar empty. It returns early before onCreateOptionsMenu has stored
     * optionsMenu. The horoscope item has no case below, so it stays hidden after any call;
     * action_amine is looked up but never changed, and ids with no case are ignored.
     */
    public void updateMenuVisibility(Integer... ids) {
        if (optionsMenu == null) return;

        MenuItem bookmarksMenuItem = optionsMenu.findItem(R.id.action_bookmarks);
        MenuItem userMenuItem = optionsMenu.findItem(R.id.action_search_user);
        MenuItem searchMenuItem = optionsMenu.findItem(R.id.action_search2);
        MenuItem clearHistoryMenuItem = optionsMenu.findItem(R.id.action_clear_history);
        MenuItem horoscopeMenuItem = optionsMenu.findItem(R.id.action_horoscope);
        optionsMenu.findItem(R.id.action_amine);
        MenuItem settingsMenuItem = optionsMenu.findItem(R.id.action_setting);
        MenuItem notesMenuItem = optionsMenu.findItem(R.id.action_note);
        listOrGridItem = optionsMenu.findItem(R.id.action_list_or_grid);


        bookmarksMenuItem.setVisible(false);
        userMenuItem.setVisible(false);
        searchMenuItem.setVisible(false);
        horoscopeMenuItem.setVisible(false);
        clearHistoryMenuItem.setVisible(false);
        settingsMenuItem.setVisible(false);
        notesMenuItem.setVisible(false);
        listOrGridItem.setVisible(false);

        for(int i =0;i<ids.length;i++)
            switch (ids[i]) {
                case R.id.action_search2:
                    searchMenuItem.setVisible(true);
                    break;
                case R.id.action_bookmarks:
                    bookmarksMenuItem.setVisible(true);
                    break;
                case R.id.action_search_user:
                    userMenuItem.setVisible(true);
                    break;
                case R.id.action_clear_history:
                    clearHistoryMenuItem.setVisible(true);
                    break;
                case R.id.action_setting:
                    settingsMenuItem.setVisible(true);
                    break;
                case R.id.action_note:
                    notesMenuItem.setVisible(true);
                    break;
                case R.id.action_list_or_grid:
                    listOrGridItem.setVisible(true);
                    break;

                default:
                    break;
            }
    }

    public void toggleListOrGrid() {

    }

    public final void showLoginBottomSheet() {
        // Bottom sheet offering sign-in before the VIP dialog; its cancel button only dismisses
        // it.
        BottomSheetDialog dialog = new BottomSheetDialog(this,R.style.AppBottomSheetDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.include_vip_login, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        TextView tvEmail = dialog.findViewById(R.id.tvHinduismEmail);
        Button loginButton = dialog.findViewById(R.id.login);
        Button cancelButton = dialog.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        loginButton.setOnClickListener(view1 -> {
            openLoginFromVipDialog(dialog, view1);
        });
        dialog.show();
    }

    /**
     * The from extra marks this login as started from the VIP dialog, and the sheet is dismissed
     * once LoginActivity is launched.
     */
    private void openLoginFromVipDialog(BottomSheetDialog dialog , View view) {
        Log.d("MainActivity","showLoginExplaination: restore vip dialog flow from main...");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("from","vip_dialog");
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * Schedules the sponsor ad when the remote flag is on and timeAgo, asked of DateUtils in unit
     * h, reaches sponsorAdsAfterHours. The ad then shows after sponsorAdsStartupDelayInMin
     * minutes, where 2 minutes becomes 120000 ms. onStop cancels a pending timer, so the delay
     * starts again on the next onStart.
     */
    public final void checkSponsorAds() {
        long last = PrefsHelper.getLong(this,"SPONSOR","LAST_SHOWN_AT");
        long timeAgo = DateUtils.getTimeAgo("h", last);

        if(!SplashActivity.sponsorAdsEnabled) {
            Log.e("MainActivity", "Remote-Config SPONSOR ADS feature is disabled from Firebase");
            return;
        } else {
            Log.e("MainActivity", "Remote-Config SPONSOR feature is enabled-ok from Firebase");
        }


        if(timeAgo >= SplashActivity.sponsorAdsAfterHours) {
            startupHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("MainActivity", "handleSponsorAdEvent: loadDynamicContent_SponsorAds handler timer completed.... " + new Date());
                    showSponsorAdFromHandler(MainActivity.this);
                }
            }, SplashActivity.sponsorAdsStartupDelayInMin * 60L * 1000L);
        }

        Log.d("MainActivity", "handleSponsorAdEvent() loadDynamicContent_SponsorAds last sponsor shown at: " + new Date(last) + " ---- " + timeAgo + " .. isShow: " + (timeAgo > SplashActivity.sponsorAdsAfterHours));

    }

    /**
     * Shows a new SponsorAdDialogFragment only while isActivityRunning. The flag is cleared first,
     * so no second ad appears until onStart or onResume sets it again.
     */
    public final void loadSponsorAdView() {
        if(isActivityRunning) {
            SponsorAdDialogFragment sponsorAdDialogFragment = new SponsorAdDialogFragment();
            Log.d("MainActivity", "handleSponsorAdEvent() loadSponsorAdView checking visibility... " + sponsorAdDialogFragment.isVisible() + "::" + sponsorAdDialogFragment.isInLayout());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(null);
            isActivityRunning = false;
            if (!sponsorAdDialogFragment.isVisible() && !sponsorAdDialogFragment.isInLayout()) {
                Log.d("MainActivity", "handleSponsorAdEvent() loadSponsorAdView: SHOW SHOW SHOW SHOW !!!");
                sponsorAdDialogFragment.show(fragmentTransaction, "SponsorAdDialogFragment");
            } else {
                Log.d("MainActivity", "handleSponsorAdEvent() loadSponsorAdView: fragment is already shown....!!!!! ");
            }
        } else {
            Log.d("MainActivity", "handleSponsorAdEvent() loadSponsorAdView called but activity is not running.... ");
        }
    }

    @Override
    public void onStart() {
        // The prompt checks run on every start, before EventBus registration. onStop undoes both
        // the registration and the pending timers.
        super.onStart();
        Log.d("MainActivity", " Remote-Config onStart method");
        isActivityRunning = true;
        checkSurvey();
        checkWallpaper();
        checkSponsorAds();
        loadGuideMusicTrack();


        EventBus.getDefault().register(this);

    }

    /**
     * Schedules the survey once per device or user. It is skipped when the feature is off or the
     * local IS_SURVEY_COMPLETED flag is set; otherwise Survey_Users is searched for this device's
     * ANDROID_ID or, when signed in, this user. Only an empty result enqueues SurveyStarterWorker,
     * delayed by surveyDelayInMin minutes, and a query error schedules nothing.
     */
    public final void checkSurvey() {

        if(!SplashActivity.surveyEnabled) {
            Log.e("MainActivity", "Remote-Config SURVEY feature is disabled from Firebase");
            return;
        } else {
            Log.e("MainActivity", "Remote-Config SURVEY feature is enabled-ok from Firebase");
        }

        boolean isSurveyCompleted = PrefsHelper.getBoolean(this, "SURVEY","IS_SURVEY_COMPLETED");
        if(!isSurveyCompleted){

            // Check on the server whether this device or user has completed the survey.
            Log.d("MainActivity","SurveyWorker -> isSurveyEnabled fetching user details...");
            ParseQuery<ParseObject> deviceIdquery = ParseQuery.getQuery("Survey_Users");
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceIdquery.whereEqualTo("deviceId", androidId);

            List<ParseQuery<ParseObject>> queries = new ArrayList<>();
            queries.add(deviceIdquery);

            if(ParseUser.getCurrentUser() != null) {
                ParseQuery<ParseObject> userQuery = ParseQuery.getQuery("Survey_Users");
                userQuery.whereEqualTo("userPointer", ParseUser.getCurrentUser());
                queries.add(userQuery);
                Log.d("MainActivity","SurveyWorker: ... userQueryAdded");
            }

            // ParseQuery.or merges the device and user filters, so a row matching either one
            // counts as a completed survey.
            ParseQuery<ParseObject> finalQuery = ParseQuery.or(queries);
            finalQuery.findInBackground(new FindCallback<ParseObject>() {
                @Override
                public void done(List<ParseObject> objects, ParseException e) {
                    if(e==null){
                        if(objects.isEmpty()) {
                            Log.e("MainActivity","SurveyWorker -> survey never completed.... surveFyTimeDelay : " + SplashActivity.surveyDelayInMin);
                            OneTimeWorkRequest surveyStarterWork = new OneTimeWorkRequest.Builder(SurveyStarterWorker.class)
                                    .setInitialDelay(SplashActivity.surveyDelayInMin, TimeUnit.MINUTES)
                                    .build();
                            // Each start that finds no completed survey enqueues another one-time
                            // request; nothing here records that one is already pending.
                            WorkManager.getInstance(MainActivity.this).enqueue(surveyStarterWork);
                        }
                        else {
                            Log.d("MainActivity","SurveyWorker -> REMOTE check: User has already completed the survey.");
                        }


                    } else {
                        Log.e("MainActivity", "Something went wrong. Error: " + e.getLocalizedMessage());
                    }
                }
            });

        } else {
            Log.d("MainActivity","SurveyWorker -> LOCAL check: User has already completed the survey.");
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityRunning = false;
        // Drops the timers posted by checkSponsorAds and scheduleWallpaperDialog, and
        // isActivityRunning false stops a sponsor ad from showing.
        startupHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * VIP floating button. Its background shows the blue or paid state, and clicking it opens the
     * VIP dialog or the login sheet.
     */
    public ImageView fabVipStatus;
    public VIPSubscriptionDialogFragment vipDialogFragment;
    /**
     * Wallpaper dialogs whose timer fired while the activity was not resumed; onResume shows them
     * and empties the list.
     */
    public List<WallpaperDialogFragment> pendingWallpaperDialogs = new ArrayList<>();
    @Subscribe
    public void onUpdateVipDialogEvent(TimedLabel event){
        Log.d("MainActivity", "onUpdateVipDialogEvent() called with: event = [" + event.getName() + ":::" + event.getTimestamp() + "]");
        if(event.getTimestamp()>0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getFabVipStatus(MainActivity.this).setBackgroundResource(R.drawable.ic_fab_vip_paid);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getFabVipStatus(MainActivity.this).setBackgroundResource(R.drawable.ic_fab_vip_blue);
                }
            });
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(vipDialogFragment != null && vipDialogFragment.isAdded())
                    vipDialogFragment.setVipDialogText2(event.getName(), event.getTimestamp(), billingHelper.getMonthlySku().getPrice(), billingHelper.getLifetimeSku().getPrice());
            }
        });

    }

    /**
     * Routes a fragment index to showFragment on the given activity.
     */
    public static void selectFragment(MainActivity mainActivity, int fragmentId) {
        mainActivity.showFragment(fragmentId);
    }


    public static ArrayList setNotes(MainActivity mainActivity, ArrayList<Note> notes) {
        mainActivity.notes = notes;
        return notes;
    }

    public static ArrayList getNotes(MainActivity mainActivity) {
        return mainActivity.notes;
    }

    public static int setNotificationCount(MainActivity mainActivity, int notificationCount) {
        mainActivity.notificationCount = notificationCount;
        return notificationCount;
    }

    public static int getNotificationCount(MainActivity mainActivity) {
        return mainActivity.notificationCount;
    }

    /**
     * Post-increment, so it returns the count before adding one: a count of 3 returns 3 and leaves
     * 4.
     */
    public static int incrementNotificationCount(MainActivity mainActivity) {
        return mainActivity.notificationCount++;
    }

    public GridOptionsDialogFragment gridOptionsDialog;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGridOptionsClickedEvent(IntHolder event) {
        switch (event.getValue()) {
            case R.string.grid_vip:
            case R.string.grid_library:
            case R.string.grid_searcg:
            case R.string.grid_videos:
            case R.string.grid_messages:
            case R.string.grid_bookmarks:
                handleGridOption(event.getValue());
                break;
            default:
                break;
        }
    }

    /**
     * Checks the option in the stored grid JSON, then moves the bottom bar. isGridNavigating is
     * set first and cleared after an enabled option, so showFragment case 9, run through the
     * navigation listener, can see a bookmarks choice and open the store on position 1. Library,
     * search and vip keep the home tab, and vip only clicks the fab. When the option's title
     * already equals selectedTitle, nothing moves.
     */
    public final void handleGridOption(int value) {

        boolean isActive = false;
        isGridNavigating = true;
        int selectedId = R.id.navigation_home;
        switch (value) {
            case R.string.grid_vip:
                // VIP sets currentGridTitle only when enabled, while the other options set it
                // before checking.
                isActive = isGridOptionEnabled(this, "vip");

                if(isActive) {
                    fabVipStatus.callOnClick();
                    currentGridTitle = getString(R.string.grid_vip);
                }
                break;
            case R.string.grid_library:
                currentGridTitle = getString(R.string.grid_library);
                isActive = isGridOptionEnabled(this, "library");
                break;
            case R.string.grid_searcg:
                currentGridTitle = getString(R.string.grid_searcg);
                isActive = isGridOptionEnabled(this, "search");
                break;
            case R.string.grid_videos:
                selectedId = R.id.navigation_video;
                currentGridTitle = getString(R.string.grid_videos);
                isActive = isGridOptionEnabled(this, "videos");
                break;
            case R.string.grid_messages:
                selectedId = R.id.navigation_chat;
                currentGridTitle = getString(R.string.grid_messages);
                isActive = isGridOptionEnabled(this, "message");
                break;
            case R.string.grid_bookmarks:
                selectedId = R.id.navigation_store ;
                currentGridTitle = getString(R.string.grid_bookmarks);
                isActive = isGridOptionEnabled(this, "bookmarks");
                break;
        }
        if(isActive) {
            if(!currentGridTitle.equals(selectedTitle)) {
                // Selecting the tab runs navigationListener, which shows that tab's fragment
                // unless its title is already selectedTitle. For search, the home tab is selected
                // first and the search fragment then replaces it, with selectedTitle set to the
                // search title.
                bottomNavigation.setSelectedItemId(selectedId);
                if(currentGridTitle.equals(getString(R.string.grid_searcg)))
                {
                    selectedTitle = currentGridTitle;
                    showSearchFragment();
                }

            }
            isGridNavigating = false;
        }
    }

    @Override
    public void onOptionClick(int containerId) {
        // Only reports the container id in a toast; no navigation follows from these clicks.
        Toast.makeText(self,"Hey " + containerId,Toast.LENGTH_SHORT).show();
    }

    /**
     * The wallpaper prompt needs API 24 or later, a WallpaperManager that allows or supports
     * setting wallpaper, and the remote flag. A stored LAST_SHOWN_AT of 0 puts the start date 8
     * days ahead; the absolute difference then converts to 7 or 8 days, so that case always
     * schedules the dialog. Otherwise 10 days from the stored time schedules it and 3 does not.
     * Because the difference is absolute, a stored time 7 or more days in the future also
     * schedules it.
     */
    public final void checkWallpaper() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this /* context */);
        boolean isWallpaperEnabled = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (wallpaperManager.isSetWallpaperAllowed() || wallpaperManager.isWallpaperSupported()));


        if(!SplashActivity.wallpaperEnabled) {
            Log.e("MainActivity", "Remote-Config WALLPAPER feature is disabled from Firebase");
            return;
        } else {
            Log.e("MainActivity", "Remote-Config loadWallpaperView SPONSOR feature is enabled-ok from Firebase");
        }

        if(isWallpaperEnabled) {
            Calendar cal = Calendar.getInstance();

            long wallPaperStartDateInMs = PrefsHelper.getLong(this,"WALLPAPER","LAST_SHOWN_AT");
            if(wallPaperStartDateInMs == 0){
                cal.add(Calendar.DATE, 8);
                wallPaperStartDateInMs = cal.getTimeInMillis();
            }
            // difference in milliseconds
            long diff = Math.abs(System.currentTimeMillis() - wallPaperStartDateInMs);
            // TimeUnit conversion truncates, so 6 days and 23 hours counts as 6 and does not reach
            // the threshold.
            long dateDiff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            if(dateDiff >= 7) {
                Log.d("MainActivity", "loadWallpaperView: yes show the calendar. dateDiff: " + dateDiff);
                scheduleWallpaperDialog();
            } else {
                Log.d("MainActivity", "loadWallpaperView: No dont show the calendar. dateDiff: " + dateDiff);
            }
        }
        else {
            Log.e("MainActivity","loadWallpaperView: wallpaper not supported");
        }
    }

    /**
     * After wallpaperStartupDelayInMin minutes, a new dialog is shown at once if the activity is
     * resumed, or queued for onResume otherwise. onStop removes the timer if it has not fired yet.
     */
    public final void scheduleWallpaperDialog() {
        startupHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WallpaperDialogFragment wallpaperDialogFragment = new WallpaperDialogFragment();
                Log.e("MainActivity", "loadWallpaperView: SHOWING !!!!");

                // show now if resumed, otherwise keep it until onResume
                if(isResumed) {
                    showWallpaper(MainActivity.this, wallpaperDialogFragment);
                } else {
                    pendingWallpaperDialogs.add(wallpaperDialogFragment);
                }
            }
        }, SplashActivity.wallpaperStartupDelayInMin * 60L * 1000L);

        Log.e("MainActivity", "loadWallpaperView: wallpaper will load in min: " + SplashActivity.wallpaperStartupDelayInMin);
    }

    public static void showWallpaper(MainActivity mainActivity,WallpaperDialogFragment wallpaperDialogFragment) {
        mainActivity.showWallpaperFragment(wallpaperDialogFragment);
    }

    /**
     * Each show gets its own back-stack transaction, and the visibility test is made on the
     * instance passed in.
     */
    public final void showWallpaperFragment(WallpaperDialogFragment wallpaperDialogFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(null);
        if (!wallpaperDialogFragment.isVisible() && !wallpaperDialogFragment.isInLayout()) {
            wallpaperDialogFragment.show(fragmentTransaction, "WallpaperDialogFragment");
        }
    }


    /**
     * Builds a chapter-to-musicUrl map from every GuideMusicTrack row and stores it in
     * AdManager.resourceStrings. When chapters repeat, the last row read wins, and an empty or
     * failed query leaves the previous map in place.
     */
    public final void loadGuideMusicTrack() {
        ParseQuery<ParseObject> musicQuery = ParseQuery.getQuery("GuideMusicTrack");
        musicQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if(e == null) {
                    if(objects != null && objects.size()>0) {
                        HashMap<Integer,String> map = new HashMap<>();
                        for (ParseObject object : objects) {
                            map.put(object.getInt("chapter"), object.getString("musicUrl"));
                        }
                        Log.d("MainActivity", "done: guideMusicTrackMap: " + map);
                        AdManager.resourceStrings = map;
                    }
                } else
                    e.printStackTrace();
            }
        });
    }


    @Override
    public void onViewCreated() {
        Log.d("MainActivity","Remote-Config onViewCreated method");

        // The theme is switched here. A HomeFragment with list option 1 and the home title is
        // prepared but not committed, so currentFragment has a target for onActivityResult while
        // the grid-options dialog decides what appears first.
        setTheme(R.style.AppTheme2);

        fragmentArgs = new Bundle();
        fragmentArgs.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 1);
        fragmentArgs.putString("KEY_TITLE_TOOLBAR", getString(R.string.home));
        currentFragment = HomeFragment.newInstance();
        currentFragment.setArguments(fragmentArgs);
        showGridOptions();

    }

    /**
     * Builds a fragment for the index and commits it into the content container with slide
     * animations under the tag FRAGMENT_<index>. Index 7 opens the developer page and leaves
     * currentFragment as it was. Indices 1, 3 and 4 share ListBookFragment and differ only in the
     * list option (5, 6, 7) and the title argument. Only 0, 5, 9, 10 and 11 set the toolbar title,
     * and the keyboard is hidden on every call.
     */
    public final void showFragment(int fragmentIndex){
        fragmentArgs = new Bundle();
        String tag = "FRAGMENT_"+fragmentIndex;
        switch (fragmentIndex) {
            case 0:
                shouldReplaceFragment = true;
                currentFragment = HomeFragment.newInstance();
                setToolbarTitle(R.string.home);
                break;
            case 1:
                shouldReplaceFragment = true;
                fragmentArgs.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 5);
                fragmentArgs.putString("KEY_TITLE_TOOLBAR", getString(R.string.all_book));
                currentFragment = ListBookFragment.newInstance(true);
                break;
            case 2:
                shouldReplaceFragment = true;
                currentFragment = CategoryFragment.newInstance();
                break;
            case 3:
                shouldReplaceFragment = true;
                fragmentArgs.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 6);
                fragmentArgs.putString("KEY_TITLE_TOOLBAR", getString(R.string.histories));
                currentFragment = ListBookFragment.newInstance(true);
                break;
            case 4:
                shouldReplaceFragment = true;
                fragmentArgs.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 7);
                fragmentArgs.putString("KEY_TITLE_TOOLBAR", getString(R.string.bookmarks));
                currentFragment = ListBookFragment.newInstance(true);
                break;
            case 5:
                setToolbarTitle(R.string.settings);
                shouldReplaceFragment = true;
                currentFragment = SettingsFragment.newInstance();
                break;
            case 6:
                shouldReplaceFragment = true;
                currentFragment = FeedBackFragment.newInstance();
                break;
            case 7:

                shouldReplaceFragment = false;
                BindingAdapters.openDeveloperPage(MainActivity.this, "sampledev");
                 break;
            case 8:
                shouldReplaceFragment = true;
                currentFragment = AboutFragment.newInstance();
                break;
            case 9:

                shouldReplaceFragment = true;
                // The store opens on position 1 only when reached from the bookmarks grid option;
                // a direct tap on the store tab uses 0.
                if(isGridNavigating && currentGridTitle.equalsIgnoreCase(getString(R.string.grid_bookmarks))) {
                    fragmentArgs.putInt("ARG_DEFAULT_POS", 1);
                    currentFragment =StoreFragment.newInstance();
                } else {
                    fragmentArgs.putInt("ARG_DEFAULT_POS", 0);
                    currentFragment =StoreFragment.newInstance();
                }
                setToolbarTitle(R.string.my_store);
                break;
            case 10:
                shouldReplaceFragment = true;
                currentFragment = ListCategoryFragment.newInstance();
                setToolbarTitle(R.string.video);
                break;
            case 11:
                shouldReplaceFragment = true;
                currentFragment = ChatListFragment.newInstance();
                setToolbarTitle(R.string.chat);
                break;
        }
        if(shouldReplaceFragment) {
            // Arguments are attached just before the commit, once the switch has filled the fresh
            // fragmentArgs bundle.
            currentFragment.setArguments(fragmentArgs);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.translate_left_in, R.anim.translate_right_out, R.anim.translate_pop_in, R.anim.translate_pop_out)
                    .replace(com.folioreader.R.id.content, currentFragment, tag)
                    .commit();
        }

        BindingAdapters.hideKeyboard(this);

    }

}
