/*
 * Tests the app's hub under Robolectric: the splash start-up, the main screen's grid of sub-app
 * tiles, language choice and announcements. It also covers the VIP sheet, the timed sponsor ad,
 * wallpaper offer and survey scheduling, back handling, push notifications, the web chat page and
 * the offline start. Most tests go through startMain, which runs SplashActivity until it starts
 * MainActivity and then builds MainActivity from that intent. Await polls for work done off the
 * main thread while the looper is idled or advanced by hand. Each activity read through
 * nextStarted must resolve against the manifest.
 */
package code.view.activity;

import static com.hinbook.library.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import code.AmineGitCode.Service.MyFirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;
import app.prefs.AppSettings;
import app.utils.UserPrefs;
import code.chat.Activity.LoginActivity;
import code.survey.SurveyStarterWorker;
import com.ads.control.UsersSocialModel;
import com.parse.ParseUser;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import code.AmineGitCode.QuotesMainActivity;
import code.horoscope.HosroscopeMainActivity;
import code.sleepsound.activity.SleepRelaxSplashActivity;
import code.view.fragment.GridOptionsDialogFragment;
import code.view.fragment.sponsorads.SponsorAdDialogFragment;
import com.cyvinia.multiplefmstations.ui.RSplashScreenActivity;
import com.hinbook.library.ApplicationTest;
import com.hinbook.library.Await;
import com.hinbook.library.R;
import com.parse.ParseTestReset;
import com.syretor.quiz.activity.LoginActivityQuiz;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import vedic.ecart.shop.activity.SplashActivityShop;
import vedic.education.activities.views.MainActivityEducation;
import vedic.socialbuzz.ui.LoginSocialActivity;
import vedic.todo.com.view.SplashTodoActivity;

/** The hub: the splash screen's start-up, the main screen it opens and the grid of sub-apps. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

  @Before
  public void grantStorage() {
    // Storage permissions are granted before each test so the screens see storage access as
    // allowed.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @After
  public void resetParse() {
    ParseTestReset.reset();
  }

  /** Runs the splash screen until it starts the main screen, and returns that start. */
  private static Intent splashToMain() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The array slot lets the lambda hand back the intent it found.
    Intent[] next = new Intent[1];
    Await.until(() -> {
      // Each poll advances the looper by 100 ms, so the splash's delayed steps run while Await
      // waits for its other work.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
    });
    assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    return next[0];
  }

  private static MainActivity startMain() {
    // MainActivity is built from the splash's intent so that its extras arrive.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, splashToMain()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  private static GridOptionsDialogFragment grid(MainActivity main) {
    GridOptionsDialogFragment grid = main.gridOptionsDialog;
    // The main screen is expected to open with the grid dialog added.
    assertTrue("the main screen opens on the grid", grid.isAdded());
    return grid;
  }

  /** Clicks the grid tile named by a string resource, as a user would. */
  private static void clickTile(GridOptionsDialogFragment grid, int name) {
    int position = -1;
    for (int i = 0; i < grid.options.size(); i++) {
      // Tiles are matched by the string resource id of their name. The last match wins; with no
      // match the index stays -1, and the view holder lookup below then fails.
      if (grid.options.get(i).getName() == name) position = i;
    }
    RecyclerView list = grid.rvGridOptions;
    // Scrolling first makes the tile's view holder exist after the layout pass; an off-screen tile
    // would have none.
    list.scrollToPosition(position);
    layout(list, 1920);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The screen that the main screen started last, which the manifest must declare. */
  private static String nextStarted(MainActivity main) {
    Intent next = shadowOf(main).getNextStartedActivity();
    if (next == null) return null;
    // resolveActivity returns null for an activity the manifest does not declare, and the failure
    // message names the component.
    assertNotNull("declared: " + next.getComponent(), main.getPackageManager().resolveActivity(next, 0));
    return next.getComponent().getClassName();
  }

  @Test
  public void splashChecksTheVersionLoadsTheGridSettingsAndOpensTheMainScreenOnTheGrid() {
    MainActivity main = startMain();
    assertNotNull(main.findViewById(R.id.navigation));
    assertTrue(UserPrefs.getString(main, "KEY_GRID_JSON").contains("gridOptions"));
    // The 18 tiles follow from the grid settings the splash stored under KEY_GRID_JSON.
    assertEquals(18, grid(main).rvGridOptions.getAdapter().getItemCount());
  }

  @Test
  public void gridTilesAndHeaderButtonsOpenTheSubApps() {
    MainActivity main = startMain();
    GridOptionsDialogFragment grid = grid(main);
    // A LinkedHashMap keeps the tiles clicked in insertion order, so a failure names the first
    // tile that opens the wrong screen.
    Map<Integer, Class<?>> tiles = new LinkedHashMap<>();
    tiles.put(R.string.grid_ecart_shop, SplashActivityShop.class);
    tiles.put(R.string.grid_chat, ChatProgressiveWebAppActivity.class);
    tiles.put(R.string.grid_mantras, ListBookActivity.class);
    tiles.put(R.string.grid_words_quotes, QuotesMainActivity.class);
    tiles.put(R.string.grid_horoscope, HosroscopeMainActivity.class);
    tiles.put(R.string.grid_quiz, LoginActivityQuiz.class);
    tiles.put(R.string.grid_social, LoginSocialActivity.class);
    tiles.put(R.string.grid_sound_relax, SleepRelaxSplashActivity.class);
    tiles.put(R.string.grid_education_guide, MainActivityEducation.class);
    tiles.put(R.string.grid_todo_list, SplashTodoActivity.class);
    tiles.put(R.string.grid_announcements, NoteActivity.class);
    tiles.put(R.string.grid_about, AboutActivity.class);
    for (Map.Entry<Integer, Class<?>> tile : tiles.entrySet()) {
      clickTile(grid, tile.getKey());
      // peek leaves the intent queued for nextStarted, which removes it; the peeked copy is kept
      // for checking the mantras extras.
      Intent started = shadowOf(main).peekNextStartedActivity();
      assertEquals(main.getString(tile.getKey()), tile.getValue().getName(), nextStarted(main));
      if (tile.getKey() == R.string.grid_mantras) {
        // The mantras tile opens the book list for category 23, titled with the tile's name.
        assertEquals("23", started.getStringExtra("KEY_CATEGORY"));
        assertEquals(main.getString(R.string.grid_mantras), started.getStringExtra("KEY_TITLE_TOOLBAR"));
      }
    }

    // The radio and language buttons sit in the grid's header rather than among the tiles.
    grid.getView().findViewById(R.id.iv_fm_radio).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(RSplashScreenActivity.class.getName(), nextStarted(main));
    grid.getView().findViewById(R.id.iv_choose_language).performClick();
    assertEquals(LanguageActivity.class.getName(), nextStarted(main));
  }

  @Test
  public void choosingALanguageListsItsBooksAndRestartsTheMainScreen() {
    MainActivity main = startMain();
    GridOptionsDialogFragment grid = grid(main);
    grid.getView().findViewById(R.id.iv_choose_language).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent chooser = shadowOf(main).getNextStartedActivity();
    LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, chooser).setup().get();
    RecyclerView list = language.rvGridOptions;
    layout(list, 1920);
    // Position 1 in the language list is Hindi, whose book list is category 7.
    list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Hindi

    Intent books = shadowOf(language).getNextStartedActivity();
    assertEquals(ListBookActivity.class.getName(), books.getComponent().getClassName());
    assertEquals("7", books.getStringExtra("KEY_CATEGORY"));
    RecyclerView hindi = Robolectric.buildActivity(ListBookActivity.class, books).setup().get().findViewById(R.id.recycler_view);
    // The Hindi list fills asynchronously, so the test waits until a known title appears.
    Await.until(() -> LibraryBooksTest.texts(hindi).contains("Gita Saar"));
    assertTrue(language.isFinishing());
    // Choosing a language finishes the language screen with RESULT_OK.
    assertEquals(android.app.Activity.RESULT_OK, shadowOf(language).getResultCode());

    // Delivering that result to the main screen makes it start MainActivity again.
    shadowOf(main).receiveResult(chooser, android.app.Activity.RESULT_OK, null);
    assertEquals(MainActivity.class.getName(), nextStarted(main));
  }

  @Test
  public void gridTilesOfTheMainScreenSwitchItsTab() {
    MainActivity main = startMain();
    // Some tiles switch the bottom navigation tab instead of starting a screen: Messages selects
    // the chat tab, and the grid ends up hidden or removed.
    clickTile(grid(main), R.string.grid_messages);
    assertEquals(R.id.navigation_chat, main.bottomNavigation.getSelectedItemId());
    assertTrue(main.gridOptionsDialog.isHidden() || !main.gridOptionsDialog.isAdded());

    // The grid is shown again because the first tab switch hid it; Bookmarks then selects the
    // store tab.
    main.showGridOptions();
    shadowOf(Looper.getMainLooper()).idle();
    clickTile(grid(main), R.string.grid_bookmarks);
    assertEquals(R.id.navigation_store, main.bottomNavigation.getSelectedItemId());
  }

  @Test
  public void theAnnouncementsBadgeCountsUnreadNotesAndOpeningThemMarksThemRead() {
    MainActivity main = startMain();
    // The notes load asynchronously; at first the badge counts all of them as unread.
    Await.until(() -> main.notificationCount > 0);
    int notes = main.notes.size();
    assertEquals("nothing read yet", notes, main.notificationCount);

    // The test backend holds three notes.
    assertEquals(3, notes);

    // Opening the announcements from the menu sets the badge to zero and records every note as
    // read.
    main.onOptionsItemSelected(new RoboMenuItem(R.id.action_note));
    Intent open = shadowOf(main).peekNextStartedActivity();
    assertEquals(NoteActivity.class.getName(), nextStarted(main));
    assertEquals(0, main.notificationCount);
    assertEquals(notes, AppSettings.getReadNotes().size());

    // the announcements screen shows each one's content
    NoteActivity list = Robolectric.buildActivity(NoteActivity.class, open).setup().get();
    RecyclerView rv = list.findViewById(R.id.rcvNote);
    Await.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == notes);
    layout(rv, 1920);
    List<String> shown = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      // Each row shows its content in a WebView, whose shadow keeps the data last loaded into it.
      shown.add(shadowOf((WebView) rv.getChildAt(i).findViewById(R.id.tvcontent)).getLastLoadData().data);
    }
    assertTrue(shown.toString(), shown.contains("Welcome"));

    // Reloading the notes must leave the badge at 0, since all of them are now recorded as read.
    main.loadNotes();
    Await.until(() -> main.notes.size() == notes);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("all read", 0, main.notificationCount);
  }

  @Test
  public void theVipButtonAsksAGuestToSignInAndOffersASignedInUserGreetedByNameAnUnpaidSubscription() throws Exception {
    MainActivity guest = startMain();
    guest.fabVipStatus.performClick();
    // A guest gets a sheet whose login button opens LoginActivity, with from set to vip_dialog.
    Dialog sheet = ShadowDialog.getLatestDialog();
    sheet.findViewById(R.id.login).performClick();
    Intent login = shadowOf(guest).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    assertEquals("vip_dialog", login.getStringExtra("from"));

    // A signed-up user with a saved full name is greeted by that name in the grid header.
    UsersSocialModel user = ApplicationTest.signUp();
    user.setFullName("Asha Rao");
    user.save();
    MainActivity main = startMain();
    assertEquals("Hello Asha Rao", grid(main).tvUserFullName.getText().toString());
    main.fabVipStatus.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.vipDialogFragment.isAdded());
    main.vipDialogFragment.btnLifetimePurchase.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // No billing product exists under test, so the lifetime purchase shows the SKU-not-found toast
    // and the user stays non-VIP.
    assertEquals("Something went wrong. Lifetime SKU not found", ShadowToast.getTextOfLatestToast());
    assertFalse(((UsersSocialModel) ParseUser.getCurrentUser()).isVip());
  }

  @Test
  public void theSponsorAdTheWallpaperOfferAndTheSurveyComeAfterTheirDelays() throws Exception {
    MainActivity main = startMain();
    assertNull(main.getSupportFragmentManager().findFragmentByTag("SponsorAdDialogFragment"));
    // Advancing the looper by the sponsor delay brings the sponsor ad; the wallpaper offer comes
    // after its own further delay.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(SplashActivity.sponsorAdsStartupDelayInMin));
    assertNotNull(main.getSupportFragmentManager().findFragmentByTag("SponsorAdDialogFragment"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(SplashActivity.wallpaperStartupDelayInMin));
    assertNotNull(main.getSupportFragmentManager().findFragmentByTag("WallpaperDialogFragment"));

    WorkManager work = WorkManager.getInstance(main);
    // The survey worker must be enqueued under its class name as tag. The future is read blocking,
    // and polling goes on until the list is non-empty.
    Await.until(() -> {
      try {
        return !work.getWorkInfosByTag(SurveyStarterWorker.class.getName()).get().isEmpty();
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
  }

  @Test
  public void theWallpaperOfferComesOnceWhenTheScreenIsLeftAndReopenedWithinItsDelay() {
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, splashToMain()).setup();
    // restart runs onStart again within the delay, and after both delays pass the offer must still
    // have been added only once.
    screen.pause().stop().restart().resume(); // left and reopened within the delay (restart starts it again)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(SplashActivity.wallpaperStartupDelayInMin + SplashActivity.sponsorAdsStartupDelayInMin));
    assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
        .filter(f -> "WallpaperDialogFragment".equals(f.getTag())).count());
  }

  @Test
  public void theSponsorAdAndTheWallpaperComeBackOnlyAfterTheirIntervalsAndTheAdsNeedThisSheetClosesWithItsButton() {
    long now = System.currentTimeMillis();
    // Last shown 30 minutes and 6 days ago, both within their intervals, so neither dialog comes.
    app.common.PrefsHelper.putLong(RuntimeEnvironment.getApplication(), "SPONSOR", "LAST_SHOWN_AT", now - Duration.ofMinutes(30).toMillis());
    app.common.PrefsHelper.putLong(RuntimeEnvironment.getApplication(), "WALLPAPER", "LAST_SHOWN_AT", now - Duration.ofDays(6).toMillis());
    MainActivity main = startMain();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(SplashActivity.wallpaperStartupDelayInMin + SplashActivity.sponsorAdsStartupDelayInMin));
    assertNull(main.getSupportFragmentManager().findFragmentByTag("SponsorAdDialogFragment"));
    assertNull(main.getSupportFragmentManager().findFragmentByTag("WallpaperDialogFragment"));

    // Moved back past the intervals, the sponsor ad one hour beyond sponsorAdsAfterHours and the
    // wallpaper 8 days ago, so both come on a fresh main screen.
    app.common.PrefsHelper.putLong(main, "SPONSOR", "LAST_SHOWN_AT", now - Duration.ofHours(SplashActivity.sponsorAdsAfterHours + 1).toMillis());
    app.common.PrefsHelper.putLong(main, "WALLPAPER", "LAST_SHOWN_AT", now - Duration.ofDays(8).toMillis());
    MainActivity again = startMain();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(SplashActivity.wallpaperStartupDelayInMin + SplashActivity.sponsorAdsStartupDelayInMin));
    assertNotNull(again.getSupportFragmentManager().findFragmentByTag("WallpaperDialogFragment"));

    SponsorAdDialogFragment ad = (SponsorAdDialogFragment) again.getSupportFragmentManager().findFragmentByTag("SponsorAdDialogFragment");
    assertNotNull(ad);
    // The needs-this link opens a sheet with a contact address and a contact button, and its close
    // icon dismisses the sheet.
    ad.tvNeedThis.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(((TextView) sheet.findViewById(R.id.tvMsg)).getText().toString().contains("sponsor@contact.example"));
    assertNotNull(sheet.findViewById(R.id.btnContactUs));
    sheet.findViewById(R.id.iv_close).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(sheet.isShowing());
  }

  @Test
  public void backShowsTheGridAndItsCloseButtonAsksBeforeLeaving() {
    MainActivity main = startMain();
    // With the grid dismissed, back must bring it back rather than leave.
    main.gridOptionsDialog.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    main.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    GridOptionsDialogFragment grid = grid(main);
    grid.getView().findViewById(R.id.iv_close).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    // Leaving takes the confirm dialog's button; until it is pressed the activity is not
    // finishing.
    assertFalse(main.isFinishing());
    confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // labelled OK
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.isFinishing());
  }

  @Test
  public void aPushShowsANotificationThatOpensTheMainScreenOrTheQuotes() {
    // The messaging service is created directly, and its handler is called with hand-built
    // messages.
    MyFirebaseMessaging service = Robolectric.buildService(MyFirebaseMessaging.class).create().get();
    NotificationManager notifications = service.getSystemService(NotificationManager.class);

    Bundle data = new Bundle();
    data.putString("message", "New book");
    data.putString("content", "A new book is in the library");
    // A data message with message and content fields becomes a notification titled by message that
    // opens MainActivity.
    service.onMessageReceived(new RemoteMessage(data));
    Notification hub = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals("New book", shadowOf(hub).getContentTitle());
    assertEquals(MainActivity.class.getName(),
        shadowOf(hub.contentIntent).getSavedIntent().getComponent().getClassName());

    Bundle quote = new Bundle();
    quote.putString("gcm.n.e", "1"); // marks a notification message
    quote.putString("gcm.notification.title", "Quote of the day");
    quote.putString("gcm.notification.body", "Be kind");
    // A notification message instead opens the quotes screen; its notification is read under id 0.
    service.onMessageReceived(new RemoteMessage(quote));
    Notification quotes = shadowOf(notifications).getNotification(0);
    assertEquals("Quote of the day", shadowOf(quotes).getContentTitle());
    assertEquals(QuotesMainActivity.class.getName(),
        shadowOf(quotes.contentIntent).getSavedIntent().getComponent().getClassName());
  }

  @Test
  public void theChatTileOpensTheWebChatPage() {
    ChatProgressiveWebAppActivity chat = Robolectric.buildActivity(ChatProgressiveWebAppActivity.class).setup().get();
    // On create, the web view loads the activity's home URL.
    assertEquals(chat.homeUrl, shadowOf(chat.webView).getLastLoadedUrl());
  }

  @Test
  public void theWebChatPagesFileChooserOffersTheCameraAContentUriToWriteTo() throws Exception {
    ChatProgressiveWebAppActivity chat = Robolectric.buildActivity(ChatProgressiveWebAppActivity.class).setup().get();
    ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
    IntentFilter capturing = new IntentFilter("android.media.action.IMAGE_CAPTURE");
    capturing.addCategory(Intent.CATEGORY_DEFAULT);
    // A camera activity that answers IMAGE_CAPTURE is registered so the file chooser can offer a
    // capture intent.
    shadowOf(chat.getPackageManager()).addActivityIfNotPresent(camera);
    shadowOf(chat.getPackageManager()).addIntentFilterForActivity(camera, capturing);
    // as on a device, the public pictures folder lies in the external storage that the provider shares
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    // the provider keeps the folders of the first test in this JVM in a static cache: read this test's
    java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((Map<?, ?>) roots.get(null)).clear();

    // The chooser is opened as the page would open it, with a callback that ignores the picked
    // URIs.
    shadowOf(chat.webView).getWebChromeClient().onShowFileChooser(chat.webView, uris -> { }, null);
    Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
    // The capture intent is the chooser's first initial intent. Its output extra must be a content
    // URI under the app's provider authority.
    Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
    Uri output = capture.getParcelableExtra("output");
    assertEquals("content", output.getScheme());
    assertEquals(chat.getPackageName() + ".provider", output.getAuthority());
  }

  @Test
  public void aDisabledTileOpensNothingAndShowsTheServersMessage() {
    MainActivity main = startMain();
    // Grid settings with the quiz turned off and an alert message: the tile must start nothing and
    // show the alert.
    UserPrefs.putString(main, "KEY_GRID_JSON",
        "{\"gridOptions\":{\"quiz\":false},\"message\":{\"type\":\"alert\",\"title\":\"Soon\",\"description\":\"Later\"}}");
    clickTile(grid(main), R.string.grid_quiz);
    assertNull(nextStarted(main));
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertTrue(dialog.isShowing());

    // With empty grid settings, no tile starts anything.
    UserPrefs.putString(main, "KEY_GRID_JSON", "");
    clickTile(grid(main), R.string.grid_horoscope);
    assertNull("no grid settings loaded yet", nextStarted(main));
  }

  @Test
  public void withoutNetworkTheSplashOpensTheMainScreenAtOnceInOfflineMode() {
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // With no active network, the splash must start MainActivity at once, flagged with
    // OFFLINE_MODE.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("OFFLINE_MODE", false));
  }
}
