/*
 * Robolectric tests that drive the library's real activities: each test builds a screen, waits
 * with Await.until for its data, clicks views found by walking the view tree, and checks the
 * started intents, snackbars, toasts and list contents. Before each test the process-wide snackbar
 * queue is cleared, and ParseTestReset.reset runs after each one. Settings written through
 * AppSettings, such as history and bookmarks, are read back within the same test. The helpers at
 * the end search the view tree depth-first, so when several views match, the first one in child
 * order is used.
 */
package code.view.activity;

import static com.hinbook.library.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.fragment.ListBookFragment;
import app.prefs.AppSettings;
import com.hinbook.library.Await;
import com.hinbook.library.R;
import com.parse.ParseTestReset;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The books library: its book lists, search, categories, feedback and a book's chapters. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBooksTest {

  @Before
  public void forgetSnackbarsOfEarlierTests() throws Exception {
    forgetSnackbars();
  }

  static void forgetSnackbars() throws Exception {
    // the snackbar queue is process-wide: one left showing by an earlier test would hold back ours
    Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
    // setAccessible lets the reflective write go through whatever access the field declares.
    queue.setAccessible(true);
    // The first argument is null because the field is static; the second null drops the held
    // instance.
    queue.set(null, null);
  }

  @After
  public void resetParse() {
    ParseTestReset.reset();
  }

  @Test
  public void viewMoreFromHomeLoadsTheNextPageOnScroll() {
    MainActivity main = main(0);
    RecyclerView rows = main.findViewById(R.id.rcv_Collection);
    String newBooks = main.getString(R.string.home_new);
    // The home collection loads asynchronously, so the test waits until the row titled with
    // home_new has been bound.
    Await.until(() -> texts(rows).contains(newBooks));
    // tv_more is looked up inside that one row, so it opens the view-more list of the new books
    // and not of another section.
    click(rowWith(rows, newBooks).findViewById(R.id.tv_more));
    Intent more = shadowOf(main).getNextStartedActivity();
    assertEquals(ListBookViewMoreActivity.class.getName(), more.getComponent().getClassName());

    // The activity is built from the captured intent so that it receives the extras the home
    // screen put there.
    ListBookViewMoreActivity list = Robolectric.buildActivity(ListBookViewMoreActivity.class, more).setup().get();
    assertEquals(newBooks, list.getSupportActionBar().getTitle());
    RecyclerView rv = list.findViewById(R.id.recycler_view);
    // The first page holds ten books.
    Await.until(() -> rv.getAdapter().getItemCount() == 10);
    // a phone-sized list: scrolling down near its end asks for page 2, the oldest books
    layout(rv, 600);
    rv.scrollBy(0, 3000);
    // A total of twelve means page two added two rows; the final check expects no third page.
    Await.until(() -> rv.getAdapter().getItemCount() == 12);
    // Scrolling to the last position makes sure the row holding the oldest book is bound before
    // its text is read.
    rv.scrollToPosition(11);
    assertTrue(texts(rv).contains("Tales of the Puranas"));
    // the last page is in: no more pages are asked for
    rv.scrollBy(0, 3000);
    // Idling runs any load the scroll might have posted, so an unexpected extra request would show
    // up in the count.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(12, rv.getAdapter().getItemCount());
  }

  @Test
  public void openingABookListsItsChaptersKeepsTheBookmarkAndShares() {
    ListBookActivity list = mantras();
    RecyclerView rv = list.findViewById(R.id.recycler_view);
    Await.until(() -> texts(rv).contains("Gayatri Mantra"));
    click(rowWith(rv, "Gayatri Mantra"));
    Intent open = shadowOf(list).getNextStartedActivity();
    assertEquals(DetailsBookActivity.class.getName(), open.getComponent().getClassName());
    // Opening the book records it at the head of the history list; "7" is the id this test's data
    // gives Gayatri Mantra.
    assertTrue("the book goes into the history", AppSettings.getBookList("LIST_BOOK_HISTORY").get(0).getId().equals("7"));

    // Built from the same intent, so the details screen shows the book that was tapped.
    DetailsBookActivity details = Robolectric.buildActivity(DetailsBookActivity.class, open).setup().get();
    assertEquals("Gayatri Mantra", details.getSupportActionBar().getTitle());
    RecyclerView chapters = details.findViewById(R.id.vp_chapter);
    Await.until(() -> texts(chapters).contains("Text and Meaning"));

    // bookmark the book from the chapter list's menu: the store's bookmarks tab lists it
    menu(details, R.id.action_bookmarks);
    assertTrue(AppSettings.isBookmarked("7", "LIST_BOOK_MARKS"));
    // Index 9 is the store fragment; its tag below, "FRAGMENT_9", follows from that index.
    MainActivity main = main(9);
    ((ViewPager) main.findViewById(R.id.view_pagger)).setCurrentItem(1);
    // the bookmarks come in half a second after the list is made
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    Fragment store = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_9");
    View bookmarks = null;
    // If several child fragments are ListBookFragment, the last one in the list wins.
    for (Fragment tab : store.getChildFragmentManager().getFragments()) {
      if (tab instanceof ListBookFragment) bookmarks = tab.getView().findViewById(R.id.recycler_view);
    }
    assertEquals(1, ((RecyclerView) bookmarks).getAdapter().getItemCount());
    assertTrue(texts(bookmarks).contains("Gayatri Mantra"));
    // a new screen of the book takes it back
    DetailsBookActivity again = Robolectric.buildActivity(DetailsBookActivity.class, open).setup().get();
    menu(again, R.id.action_bookmarks);
    assertFalse(AppSettings.isBookmarked("7", "LIST_BOOK_MARKS"));

    // The chapter rows of the first details screen are still attached, so its share button can
    // still be clicked after the second screen was built.
    click(rowWith(chapters, "Text and Meaning").findViewById(R.id.share));
    Intent chooser = shadowOf(details).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real share intent as its EXTRA_INTENT.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Gayatri Mantra"));
  }

  @Test
  public void searchFindsBooksByTitleAndOpensOne() {
    // -1 skips selectFragment, leaving the main screen on its default fragment so the search menu
    // item is available.
    MainActivity main = main(-1);
    menu(main, R.id.action_search2);
    EditText query = main.findViewById(R.id.edt_search);
    query.setText("mantra");
    click(main.findViewById(R.id.imv_search));
    RecyclerView rv = main.findViewById(R.id.rcv_data);
    Await.until(() -> texts(rv).contains("Morning Mantras"));
    assertTrue(texts(rv).contains("Gayatri Mantra"));
    // Only the two titles containing "mantra" match.
    assertEquals(2, rv.getAdapter().getItemCount());
    click(rowWith(rv, "Morning Mantras"));
    assertEquals(DetailsBookActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void searchRefusesAnEmptyQueryAndReportsNoMatch() {
    MainActivity main = main(-1);
    menu(main, R.id.action_search2);
    RecyclerView rv = main.findViewById(R.id.rcv_data);
    // Tapping search with the field left empty must show message_search_empty and must not fill
    // the list.
    click(main.findViewById(R.id.imv_search));
    assertTrue(snackbars(main).contains(main.getString(R.string.message_search_empty)));
    assertEquals(0, rv.getAdapter().getItemCount());

    ((EditText) main.findViewById(R.id.edt_search)).setText("no such book " + UUID.randomUUID());
    click(main.findViewById(R.id.imv_search));
    Await.until(() -> snackbars(main).contains(main.getString(R.string.no_data)));
    assertEquals(0, rv.getAdapter().getItemCount());
  }

  @Test
  public void categoriesAreListedAndOpenTheirBooks() {
    MainActivity main = main(2);
    RecyclerView rv = main.findViewById(R.id.recycler_view);
    Await.until(() -> texts(rv).contains("Mantras"));
    assertTrue(texts(rv).contains("Sanskrit"));
    click(rowWith(rv, "Mantras"));
    Intent open = shadowOf(main).getNextStartedActivity();
    assertEquals(ListBookActivity.class.getName(), open.getComponent().getClassName());
    // "23" is the category id that mantras() also passes.
    assertEquals("23", open.getStringExtra("KEY_CATEGORY"));
    ListBookActivity list = Robolectric.buildActivity(ListBookActivity.class, open).setup().get();
    RecyclerView books = list.findViewById(R.id.recycler_view);
    Await.until(() -> texts(books).contains("Morning Mantras"));
    assertTrue(texts(books).contains("Gayatri Mantra"));
    // A book from another category must not appear in this list.
    assertFalse(texts(books).contains("Bhagavad Gita"));
    assertEquals("Mantras", list.getSupportActionBar().getTitle());
  }

  @Test
  public void videoTabListsTheVideoBooks() {
    MainActivity main = main(10);
    RecyclerView rv = main.findViewById(R.id.recycler_view);
    Await.until(() -> texts(rv).contains("Yoga Sessions"));
    assertTrue(texts(rv).contains("Temple Talks"));
    assertFalse(texts(rv).contains("Gayatri Mantra"));
  }

  @Test
  public void feedbackIsSentAndTheFormCleared() {
    MainActivity main = main(6);
    // The message field is captured before sending so that it can be checked for clearing
    // afterwards.
    EditText message = field(main, R.string.your_message);
    // A random name makes each run send a distinct feedback entry.
    fill(main, "Reader " + UUID.randomUUID(), "reader@example.com", "Chapters", "More audio chapters, please.");
    click(sendButton(main));
    Await.until(() -> snackbars(main).contains(main.getString(R.string.successfully)));
    assertEquals("", message.getText().toString());
  }

  @Test
  public void feedbackChecksEachFieldInTurn() {
    MainActivity main = main(6);
    // Each call to fill overwrites all four fields, so only one field is wrong per step, in the
    // order name, email, content.
    fill(main, "", "reader@example.com", "Chapters", "Text");
    click(sendButton(main));
    assertTrue(snackbars(main).contains(main.getString(R.string.message_name_empty)));
    fill(main, "Reader", "not an email", "Chapters", "Text");
    click(sendButton(main));
    assertTrue(snackbars(main).contains(main.getString(R.string.message_email_wrong_format)));
    fill(main, "Reader", "reader@example.com", "Chapters", "");
    click(sendButton(main));
    assertTrue(snackbars(main).contains(main.getString(R.string.message_content_empty)));
    // nothing was sent: the form keeps what was typed
    assertEquals("Reader", field(main, R.string.your_name).getText().toString());
  }

  @Test
  public void offlineTheHomeSaysSoAndListsReportTheMissingConnection() {
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // With no active network info the app sees no connection at all.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    MainActivity main = main(0);
    assertEquals(View.VISIBLE, main.findViewById(R.id.lo_no_internet).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.rcv_Collection).getVisibility());

    ListBookActivity list = mantras();
    // The list screen reports the failure with a toast, not a snackbar, and leaves its list empty.
    assertEquals(list.getString(R.string.msg_connection_network_error), ShadowToast.getTextOfLatestToast());
    assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
  }

  // ---------------------------------------------------------------- helpers

  private static ListBookActivity mantras() {
    return bookList("23", "Mantras");
  }

  /** The book list of a category, with the extras that the hub's grid and the categories send. */
  static ListBookActivity bookList(String category, String title) {
    Bundle extras = new Bundle();
    // Option 2 together with KEY_CATEGORY asks ListBookActivity for a category's books.
    extras.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 2);
    extras.putString("KEY_CATEGORY", category);
    extras.putString("KEY_TITLE_TOOLBAR", title);
    return Robolectric.buildActivity(ListBookActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ListBookActivity.class).putExtras(extras)).setup().get();
  }

  /** The hub's main screen showing the library fragment of the given index (as its tabs select them). */
  static MainActivity main(int fragment) {
    // setup() takes the activity through create, start and resume; idling then runs the work it
    // posted.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    if (fragment >= 0) {
      // The fragment is switched in through the same static method the tabs use, then idled so
      // that the transaction completes.
      MainActivity.selectFragment(main, fragment);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return main;
  }

  private static void fill(Activity a, String name, String email, String subject, String message) {
    field(a, R.string.your_name).setText(name);
    field(a, R.string.your_email).setText(email);
    field(a, R.string.subject).setText(subject);
    field(a, R.string.your_message).setText(message);
  }

  private static EditText field(Activity a, int hint) {
    // Fields are located by their hint text, because the form's EditTexts are matched on the
    // string resources used as hints.
    EditText found = find(a.getWindow().getDecorView(), EditText.class, a.getString(hint));
    if (found == null) throw new AssertionError("no field " + a.getString(hint));
    return found;
  }

  /**
   * The send control is any shown TextView, Button included, whose text is the send string.
   */
  private static View sendButton(Activity a) {
    return find(a.getWindow().getDecorView(), TextView.class, a.getString(R.string.send));
  }

  /** The view of the class whose text or hint is the label. */
  static <T extends View> T find(View v, Class<T> type, String label) {
    // Views that are not shown are skipped. A null text or hint becomes the string "null" through
    // String.valueOf, so it matches only the label "null".
    if (type.isInstance(v) && v instanceof TextView && v.isShown()
        && (label.equals(String.valueOf(((TextView) v).getText())) || label.equals(String.valueOf(((TextView) v).getHint())))) {
      return type.cast(v);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T found = find(((ViewGroup) v).getChildAt(i), type, label);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The texts of the snackbars the screen shows over the next second (one goes before the next shows). */
  static List<String> snackbars(Activity a) {
    // Ten idle steps of 100 ms cover one second of queued snackbars. A snackbar that stays visible
    // across several steps is added once per step, so callers test with contains and do not count
    // entries.
    List<String> out = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      collect(a.getWindow().getDecorView(), out);
    }
    return out;
  }

  private static void collect(View v, List<String> out) {
    // Snackbars are recognised by the material library's snackbar_text id, wherever they are
    // attached in the decor view.
    if (v.getId() == com.google.android.material.R.id.snackbar_text) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
  }

  /** Picks an item of the screen's options menu, as a tap does. */
  static void menu(Activity activity, int id) {
    // Idling first lets the options menu be created before it is read from the shadow.
    shadowOf(Looper.getMainLooper()).idle();
    // The menu item is passed the way the framework delivers a tap on an options panel item.
    activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(activity).getOptionsMenu().findItem(id));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The row of a list that shows the text. */
  static View rowWith(RecyclerView rv, String text) {
    // This call is made only for its side effect: it lays the list out so that its rows exist as
    // children.
    texts(rv);
    for (int i = 0; i < rv.getChildCount(); i++) {
      // The first child whose subtree shows the text is returned; rows that were not laid out are
      // not searched.
      if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
    }
    throw new AssertionError("no row shows " + text + ": " + texts(rv));
  }

  /** Clicks the view, or the first view inside it that takes clicks. */
  static void click(View v) {
    // The search goes depth-first, so the outer view wins if it has its own listener; otherwise
    // the first child with a listener is clicked.
    View target = clickable(v);
    if (target == null) throw new AssertionError("nothing to click in " + v);
    target.performClick();
    // Idling after the click runs the navigation or network callbacks the click posted.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static View clickable(View v) {
    if (v.hasOnClickListeners()) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = clickable(((ViewGroup) v).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Lays a list out on a screen of the given height, so that its rows are made. */
  /** The texts that the view and the views inside it show (lists are laid out first). */
  static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    // A list is laid out to at least 4000 pixels of height, so that many rows are bound before
    // their texts are read. For example, a list 600 pixels high is laid out at 4000.
    if (v instanceof RecyclerView) layout(v, Math.max(v.getHeight(), 4000));
    // EditText and Button are also TextViews, so their contents are included along with labels.
    if (v instanceof TextView) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
    }
    return out;
  }
}
