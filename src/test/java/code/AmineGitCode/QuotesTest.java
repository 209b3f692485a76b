/*
 * Drives the quotes screens under Robolectric: each test builds the main screen or a quote screen,
 * taps views, follows the intent that was started into the next screen and checks lists, toasts,
 * the clipboard, stored favourites and notifications. Parse and the FirebaseAuth and
 * FirebaseFirestore singletons are reset around every test, and before each test the network infos
 * get type names. The helpers build on one another: openQuotes builds the main screen, tab
 * switches the bottom navigation and returns the shown fragment, next builds whatever screen was
 * last started, signIn chains these, and saved reads Firestore to confirm a favourite. Work posted
 * to the main looper runs only when a test idles it, so each helper idles after it acts.
 */
package code.AmineGitCode;

import static com.hinbook.library.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.fragments.AnimesFragment;
import app.fragments.CharactersFragment;
import app.fragments.FavoritesFragment;
import app.fragments.HomeQuotesFragment;
import code.AmineGitCode.Account.LogInActivity;
import code.AmineGitCode.Activity.AllQuoteActivity;
import code.AmineGitCode.Activity.AnimeDetailActivity;
import code.AmineGitCode.Activity.QuoteBestActivity;
import code.AmineGitCode.Activity.QuoteDetailActivity;
import code.AmineGitCode.Activity.QuotesCharacterActivity;
import code.AmineGitCode.Service.MyFirebaseMessaging;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.hinbook.library.R;
import com.parse.ParseTestReset;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The quotes: home, animes, characters, all and best quotes, search, a quote, favourites, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

  /**
   * Runs before every test. Each NetworkInfo that the connectivity service reports gets its
   * private mTypeName field set by reflection: TYPE_WIFI gets "WIFI" and every other type gets
   * "MOBILE".
   */
  @Before
  public void namedNetworks() {
    // as on a device, the networks carry their type names, which the quote lists check
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
      ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
    }
  }

  @Before
  @After
  public void reset() throws Exception {
    // Clears Parse's process-wide state, such as the current user.
    ParseTestReset.reset();
    // the sign-in and the document store are process singletons bound to one test's app
    for (Class<?> c : new Class<?>[] {FirebaseAuth.class, FirebaseFirestore.class}) {
      // getDeclaredField throws NoSuchFieldException if a class has no static field named
      // "instance", and that fails the test before it runs.
      java.lang.reflect.Field instance = c.getDeclaredField("instance");
      instance.setAccessible(true);
      // Setting the static field to null drops the object kept from an earlier test, so the next
      // getInstance call cannot return one tied to another test's application.
      instance.set(null, null);
    }
  }

  /**
   * Runs every task that is due now on the main looper without moving its clock, so callbacks that
   * listeners, fragment transactions and adapters posted have run before the next assertion.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lays a list out so that its rows exist, and returns the row at a position. */
  private static View row(RecyclerView list, int position) {
    // A RecyclerView binds no rows until it is laid out, and findViewHolderForAdapterPosition
    // would return null. The idle then runs the work that binding posted.
    layout(list, 1920);
    idle();
    // Throws NullPointerException when the position is not among the rows that were laid out, so
    // callers ask only for early positions such as 0.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static QuotesMainActivity openQuotes() {
    // setup() takes the screen through create, start, resume and visible with an empty intent; the
    // idle lets the home fragment's posted loading finish.
    QuotesMainActivity main = Robolectric.buildActivity(QuotesMainActivity.class, new Intent()).setup().get();
    idle();
    return main;
  }

  /**
   * Selecting the item fires the bottom navigation listener, which puts a fragment into
   * quotes_container. The idle lets that transaction commit before the container is read.
   */
  private static <T> T tab(QuotesMainActivity main, int item) {
    ((BottomNavigationView) main.findViewById(R.id.quotes_navigation)).setSelectedItemId(item);
    idle();
    // The cast is unchecked, so a wrong T fails only at the caller's assignment, with
    // ClassCastException.
    @SuppressWarnings("unchecked")
    T fragment = (T) main.getSupportFragmentManager().findFragmentById(R.id.quotes_container);
    return fragment;
  }

  /** Builds the screen that an activity started last, with that intent. */
  private static <T extends Activity> T next(Activity from, Class<T> type) {
    // getNextStartedActivity removes the intent from the shadow's queue, so a second call returns
    // the following start or null.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("nothing started", intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    // The screen is built with the very intent that was started, so it reads the same extras a
    // real launch would give it.
    T screen = Robolectric.buildActivity(type, intent).setup().get();
    idle();
    return screen;
  }

  private static QuoteDetailActivity openQuote(String quoteId, String characterId, String animeId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteDetailActivity.class)
        .putExtra("quoteId", quoteId).putExtra("characterId", characterId).putExtra("animeId", animeId);
    QuoteDetailActivity detail = Robolectric.buildActivity(QuoteDetailActivity.class, intent).setup().get();
    // Moves the looper clock on by 1.5 s, so tasks the quote screen posts with a delay run as well
    // as the queued ones.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    return detail;
  }

  /** Signs in as the app does: the favourites tab's log-in button, then the sign-in screen. */
  private static QuotesMainActivity signIn() {
    QuotesMainActivity main = openQuotes();
    FavoritesFragment favorites = tab(main, R.id.quotes_nav_favorites);
    // The log-in button on the favourites tab starts LogInActivity from the main screen, which is
    // why next looks at main.
    favorites.loginButton.performClick();
    LogInActivity login = next(main, LogInActivity.class);
    // No fields are typed; the test expects a plain click on btn_sign_in to finish the screen with
    // RESULT_OK.
    login.findViewById(R.id.btn_sign_in).performClick();
    idle();
    assertTrue(login.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    return main;
  }

  /**
   * Needs a signed-in user: with nobody signed in, getCurrentUser returns null and getUid throws.
   */
  private static boolean saved(String quoteId) {
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    // getResult is read at once, so this relies on the Firestore task being complete on return;
    // Task.getResult throws IllegalStateException on a task that has not completed.
    return FirebaseFirestore.getInstance().collection("SavesEng").document("SavesQuote").collection(uid)
        .document(quoteId).get().getResult().exists();
  }

  @Test
  public void homeShowsTheNewestQuotesAndTheBestOnesAndATapOpensTheQuote() {
    QuotesMainActivity main = openQuotes();
    HomeQuotesFragment home = (HomeQuotesFragment) main.getSupportFragmentManager().findFragmentById(R.id.quotes_container);
    assertEquals(View.VISIBLE, home.contentLayout.getVisibility());
    // Five slider pages and ten newest quotes. The top row is q10, the highest id, which fits a
    // newest-first order.
    assertEquals(5, home.sliderPager.getAdapter().getCount());
    assertEquals(10, home.newQuotesList.getAdapter().getItemCount());
    View newest = row(home.newQuotesList, 0);
    assertEquals("Hold the line, and the line will hold you.",
        ((TextView) newest.findViewById(R.id.quote)).getText().toString());
    newest.performClick();
    QuoteDetailActivity detail = next(main, QuoteDetailActivity.class);
    assertEquals("q10", detail.getIntent().getStringExtra("quoteId"));
  }

  @Test
  public void aQuoteShowsItsTextCharacterAndAnime() {
    QuoteDetailActivity detail = openQuote("q01", "char1", "anime1");
    assertEquals(View.VISIBLE, detail.findViewById(R.id.constraintLayout).getVisibility());
    assertTrue(((TextView) detail.findViewById(R.id.txt_quote)).getText().toString()
        .contains("Hope is a lantern you carry for other people, not for yourself."));
    assertEquals("Mira Solano", ((TextView) detail.findViewById(R.id.character_name)).getText().toString());
    // The anime name is expected with its trailing comma, as the screen renders it.
    assertEquals("Skyward Lanterns,", ((TextView) detail.findViewById(R.id.anime_name)).getText().toString());
    detail.findViewById(R.id.character_name).performClick();
    assertEquals("char1", next(detail, QuotesCharacterActivity.class).getIntent().getStringExtra("characterId"));
  }

  @Test
  public void aQuoteIsSharedAsText() {
    QuoteDetailActivity detail = openQuote("q04", "char3", "anime2");
    detail.findViewById(R.id.btn_share).performClick();
    Intent share = shadowOf(detail).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    // Shared text has the form "~ character (anime) :", a blank line, then the quote.
    assertEquals("~ Tessa Vane (Iron Orchard) :\n\nTrees do not hurry, and still they reach the light.",
        share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void aQuoteIsCopiedToTheClipboard() {
    QuoteDetailActivity detail = openQuote("q05", "char4", "anime2");
    detail.findViewById(R.id.btn_cop).performClick();
    ClipboardManager clipboard = detail.getSystemService(ClipboardManager.class);
    // The copied text has the character's name, a colon and a blank line, without the tilde and
    // without the anime that the shared text carries.
    assertEquals("Old Brannock :\n\nRust is just iron remembering the rain.",
        clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(detail.getString(R.string.copy_quote), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theAnimesTabOpensAnAnimeWithItsCharactersAndQuotes() {
    QuotesMainActivity main = openQuotes();
    AnimesFragment animes = tab(main, R.id.quotes_nav_animes);
    assertEquals(3, animes.animesList.getAdapter().getItemCount());
    View first = row(animes.animesList, 0);
    assertEquals("Skyward Lanterns", ((TextView) first.findViewById(R.id.title_anime)).getText().toString());
    first.findViewById(R.id.img_anime).performClick();
    AnimeDetailActivity anime = next(main, AnimeDetailActivity.class);
    assertEquals("Skyward Lanterns", anime.titleView.getText().toString());
    assertEquals(2, anime.characters.size());
    assertEquals(4, anime.quotes.size());
    assertEquals("q10", anime.quotes.get(0).getQuoteId());
    assertEquals(View.VISIBLE, anime.quotesRecycler.getVisibility());
  }

  @Test
  public void theCharactersTabOpensACharacterWithItsQuotes() {
    QuotesMainActivity main = openQuotes();
    CharactersFragment characters = tab(main, R.id.quotes_nav_characters);
    assertEquals(6, characters.charactersList.getAdapter().getItemCount());
    // the list shows the characters last first: char6, char5, ...
    View lady = row(characters.charactersList, 0);
    assertEquals("Lady Sel", ((TextView) lady.findViewById(R.id.name)).getText().toString());
    assertEquals("Tide of Embers", ((TextView) lady.findViewById(R.id.anime)).getText().toString());
    lady.findViewById(R.id.image_character).performClick();
    QuotesCharacterActivity character = next(main, QuotesCharacterActivity.class);
    assertEquals("Lady Sel", ((TextView) character.findViewById(R.id.character_name)).getText().toString());
    assertEquals("Tide of Embers", ((TextView) character.findViewById(R.id.anime_name)).getText().toString());
    RecyclerView quotes = character.findViewById(R.id.recycler_view_quotes);
    assertEquals(1, quotes.getAdapter().getItemCount());
  }

  @Test
  public void allQuotesAreListedNewestFirstAndSearchNarrowsThem() {
    QuotesMainActivity main = openQuotes();
    main.findViewById(R.id.btn_new).performClick();
    AllQuoteActivity all = next(main, AllQuoteActivity.class);
    assertEquals(10, all.quotes.size());
    assertEquals("q10", all.quotes.get(0).getQuoteId());

    ((androidx.appcompat.widget.Toolbar) all.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.action_search, 0);
    assertEquals(View.VISIBLE, all.searchView.getVisibility());
    // SearchView keeps its text field deep inside its own child views, so the field is found by
    // walking the view tree.
    EditText query = findEditText(all.searchView);
    // "plant" matches only q06, so the list narrows to one row and the empty view stays hidden.
    query.setText("plant");
    idle();
    assertEquals(1, all.quotes.size());
    assertEquals("q06", all.quotes.get(0).getQuoteId());
    assertEquals(View.GONE, all.noItemsView.getVisibility());

    // A query that matches nothing empties the list and shows noItemsView.
    query.setText("nothing like this");
    idle();
    assertEquals(0, all.quotes.size());
    assertEquals(View.VISIBLE, all.noItemsView.getVisibility());
  }

  /**
   * Depth-first walk in child order; it returns the first EditText met, the view itself if it is
   * one, and null when the tree has none.
   */
  private static EditText findEditText(View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = findEditText(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void theBestQuotesAreListed() {
    QuotesMainActivity main = openQuotes();
    main.findViewById(R.id.btn_best).performClick();
    QuoteBestActivity best = next(main, QuoteBestActivity.class);
    assertEquals(5, best.quotes.size());
    assertFalse(best.swipeRefresh.isRefreshing());
  }

  @Test
  public void signingInFromTheFavouritesTabShowsTheFavourites() {
    QuotesMainActivity main = signIn();
    assertEquals(main.getString(R.string.quotes_signed_in), ShadowToast.getTextOfLatestToast());
    assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    // Selecting the tab again returns the fragment now shown in the container, after the sign-in
    // result has reached the main screen.
    FavoritesFragment favorites = tab(main, R.id.quotes_nav_favorites);
    assertEquals(View.GONE, favorites.loginLayout.getVisibility());
    assertEquals(View.VISIBLE, favorites.refreshLayout.getVisibility());
    assertEquals("nothing saved yet", View.VISIBLE, favorites.emptyLayout.getVisibility());
  }

  @Test
  public void aSignedInUserSavesAQuoteSeesItInTheFavouritesAndUnsavesIt() {
    QuotesMainActivity main = signIn();
    QuoteDetailActivity detail = openQuote("q07", "char5", "anime3");
    View love = detail.findViewById(R.id.btn_love);
    assertEquals(View.VISIBLE, love.getVisibility());
    love.performClick();
    idle();
    // Checks the stored Firestore document, not only the button's look.
    assertTrue(saved("q07"));

    FavoritesFragment favorites = tab(main, R.id.quotes_nav_favorites);
    assertEquals(1, favorites.favs.size());
    assertEquals("q07", favorites.favs.get(0).getQuoteId());
    assertEquals(View.GONE, favorites.emptyLayout.getVisibility());

    // The same button toggles, so a second tap on the same quote takes the stored document away.
    love.performClick();
    idle();
    assertFalse(saved("q07"));
  }

  @Test
  public void theSaveButtonsOfTheQuoteListsSaveAndUnsaveOnAlternateTaps() {
    QuotesMainActivity main = signIn();
    // signIn leaves the favourites tab selected, so the home tab is selected again before btn_new
    // is clicked.
    tab(main, R.id.quotes_nav_home);
    main.findViewById(R.id.btn_new).performClick();
    AllQuoteActivity all = next(main, AllQuoteActivity.class);
    toggleTwice(all.quoteRecycler, "q10");

    // Built straight from an intent that carries only animeId; anime2's first row is expected to
    // be q06.
    AnimeDetailActivity anime = Robolectric.buildActivity(AnimeDetailActivity.class,
        new Intent().putExtra("animeId", "anime2")).setup().get();
    idle();
    toggleTwice(anime.quotesRecycler, "q06");

    QuotesCharacterActivity character = Robolectric.buildActivity(QuotesCharacterActivity.class,
        new Intent().putExtra("characterId", "char4").putExtra("animeId", "anime2")).setup().get();
    idle();
    toggleTwice(character.findViewById(R.id.recycler_view_quotes), "q05");

    // Saves q10 from the all-quotes list, so the favourites tab has one row to tap.
    View save = row(all.quoteRecycler, 0).findViewById(R.id.btn_save);
    save.performClick();
    idle();
    FavoritesFragment favorites = tab(main, R.id.quotes_nav_favorites);
    // In the favourites list the first tap removes the quote and the next one saves it again, as
    // the assertions below check.
    save = row(favorites.favList, 0).findViewById(R.id.btn_save);
    save.performClick();
    idle();
    assertFalse("a favourite's tap takes it out", saved("q10"));
    save.performClick();
    idle();
    assertTrue("and the next puts it back", saved("q10"));
  }

  /** Taps the save button of a list's first row twice: saved, then not. */
  private static void toggleTwice(RecyclerView list, String quoteId) {
    View save = row(list, 0).findViewById(R.id.btn_save);
    save.performClick();
    idle();
    assertTrue(quoteId + " saved", saved(quoteId));
    save.performClick();
    idle();
    assertFalse(quoteId + " unsaved", saved(quoteId));
  }

  @Test
  public void aSwipedFavouriteIsRemovedUnlessTheRemovalIsUndone() throws Exception {
    QuotesMainActivity main = signIn();
    QuoteDetailActivity detail = openQuote("q08", "char6", "anime3");
    detail.findViewById(R.id.btn_love).performClick();
    idle();
    FavoritesFragment favorites = tab(main, R.id.quotes_nav_favorites);
    RecyclerView list = favorites.favList;
    // Lays out the list so that position 0 has a view holder to swipe.
    row(list, 0);
    ItemTouchHelper.Callback swipe = swipeCallback(list);

    // Calls the callback's onSwiped directly, as a finished swipe gesture would; the row leaves
    // favs at once.
    swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
    idle();
    assertEquals(0, favorites.favs.size());
    // the snackbar's undo puts the row back and keeps the stored favourite
    View undo = main.findViewById(com.google.android.material.R.id.snackbar_action);
    undo.performClick();
    // Four seconds of looper time let the delayed work after the undo run; the favourite must
    // still be stored afterwards.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertEquals(1, favorites.favs.size());
    assertTrue(saved("q08"));

    row(list, 0);
    swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
    // Without undo, storage is checked only after 4 s, once delayed work from the swipe has run,
    // and the stored favourite must be gone.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertEquals(0, favorites.favs.size());
    assertFalse(saved("q08"));
  }

  /**
   * ItemTouchHelper attaches itself as an item decoration, so the decorations are searched. Its
   * callback sits in the private field mCallback and is read by reflection; the first helper found
   * is used.
   */
  private static ItemTouchHelper.Callback swipeCallback(RecyclerView list) throws Exception {
    for (int i = 0; i < list.getItemDecorationCount(); i++) {
      if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
      }
    }
    // Thrown when no decoration is an ItemTouchHelper, meaning the list has no swipe handling.
    throw new AssertionError("no swipe on the favourites");
  }

  @Test
  public void aSignedOutUserIsSentToSignInToSaveAQuote() {
    QuoteDetailActivity detail = openQuote("q02", "char2", "anime1");
    detail.findViewById(R.id.btn_love).performClick();
    assertEquals(LogInActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    assertEquals(detail.getString(R.string.login_quote_save), ShadowToast.getTextOfLatestToast());
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
  }

  @Test
  public void offlineTheQuoteCannotBeSaved() {
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // A null active network makes the connectivity service report the device as offline.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    QuoteDetailActivity detail = openQuote("q03", "char1", "anime1");
    // Offline, the save button is hidden, and btn_connection explains why with a toast.
    assertEquals(View.GONE, detail.findViewById(R.id.btn_love).getVisibility());
    detail.findViewById(R.id.btn_connection).performClick();
    assertEquals("Please connect to the Internet", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aQuotePushIsShownAndOpensTheQuotes() {
    Bundle data = new Bundle();
    // The gcm.n.* keys carry the notification part of the RemoteMessage, here its title and body;
    // onMessageReceived is called directly, without a real push.
    data.putString("gcm.n.e", "1");
    data.putString("gcm.n.title", "New quote");
    data.putString("gcm.n.body", "A storm only wins if you stop steering.");
    MyFirebaseMessaging service = Robolectric.setupService(MyFirebaseMessaging.class);
    service.onMessageReceived(new RemoteMessage(data));
    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    // The service is expected to post the notification with id 0.
    android.app.Notification shown = shadowOf(manager).getNotification(0);
    assertEquals("New quote", shadowOf(shown).getContentTitle().toString());
    // getSavedIntent returns the intent wrapped in the notification's PendingIntent, the one a tap
    // would start.
    Intent open = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(QuotesMainActivity.class.getName(), open.getComponent().getClassName());
  }
}
