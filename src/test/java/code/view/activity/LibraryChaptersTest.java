/*
 * Robolectric tests that take one book's details screen through its chapters: text pages,
 * comments, PDF download and page jumps, EPUB reading, audio and video players, back navigation
 * and the downloads list. Each test opens the book with book(), then reaches a chapter with
 * readNow() or chapterRow(). Non-EPUB chapters appear as a fragment tagged
 * "FRAGMENT_DETAILS_CHAPTER" over the chapter list; EPUB chapters start the reader activity, which
 * nextStarted() picks up. View searching, tapping and menu items come from LibraryBooksTest. Most
 * checks poll with Await.until, because pages, comments and files arrive asynchronously.
 */
package code.view.activity;

import static code.view.activity.LibraryBooksTest.click;
import static code.view.activity.LibraryBooksTest.menu;
import static code.view.activity.LibraryBooksTest.rowWith;
import static code.view.activity.LibraryBooksTest.snackbars;
import static code.view.activity.LibraryBooksTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.binding.DetailsChapterVideoBinding;
import app.fragment.DetailsChapterPdfFragment;
import code.chat.Activity.LoginActivity;
import com.folioreader.FolioActivity;
import com.hinbook.library.ApplicationTest;
import com.hinbook.library.Await;
import com.hinbook.library.R;
import com.parse.ParseTestReset;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Reading a book's chapters: text, PDF, EPUB, audio and video chapters, comments, and the downloads. */
@RunWith(RobolectricTestRunner.class)
public class LibraryChaptersTest {

  /**
   * Snackbars recorded by an earlier test would otherwise satisfy the
   * snackbars(details).contains(...) checks here before this test's own snackbar appears.
   */
  @Before
  public void forgetSnackbarsOfEarlierTests() throws Exception {
    LibraryBooksTest.forgetSnackbars();
  }

  /**
   * Runs after each test so that Parse state set during one test, such as a signed-in user, does
   * not reach the next.
   */
  @After
  public void resetParse() {
    ParseTestReset.reset();
  }

  @Test
  public void textChapterShowsItsPagesAndLoadsMoreAtTheEnd() {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    // The seeded book has eleven chapters, so the chapter list has eleven rows.
    assertEquals(11, ((RecyclerView) details.findViewById(R.id.vp_chapter)).getAdapter().getItemCount());
    Fragment chapter = readNow(details, "Chapter 1: The Dilemma");
    ViewPager pages = chapter.getView().findViewById(R.id.vp_normal);
    // The first load brings ten pages, and they arrive asynchronously, so the test waits for the
    // count.
    Await.until(() -> pages.getAdapter().getCount() == 10);
    assertTrue(texts(pages).contains("Chapter 1: The Dilemma \u2013 1\n\nWhat is steady in the mind is not shaken by praise or blame. Food, sleep and work in measure bring balance."));
    // reaching the last page of the first ten asks for the rest
    pages.setCurrentItem(9);
    // Index 9 is the last of the first ten pages; moving there makes the pager fetch the rest,
    // which raises the count from 10 to 12.
    Await.until(() -> pages.getAdapter().getCount() == 12);
    pages.setCurrentItem(11);
    // Runs the posted page change and binding so that page 12 is on screen before its text is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    // shows() matches a substring, because a page's text begins with the chapter title and page
    // number before the body (see the text checked above).
    assertTrue(shows(pages, "The wise grieve neither for the living nor for the dead. A lamp in a windless place does not flicker."));
  }

  @Test
  public void backLeavesFullscreenFirstThenTheChapterThenTheBook() {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    readNow(details, "Chapter 1: The Dilemma");
    menu(details, R.id.action_fullscreen);
    // Fullscreen hides the toolbar.
    assertEquals(View.GONE, details.toolbar.getVisibility());
    // The first back only leaves fullscreen: the toolbar returns and the chapter stays open.
    details.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, details.toolbar.getVisibility());
    assertNotNull(details.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER"));
    // The second back removes the chapter fragment but keeps the book screen.
    details.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(details.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER"));
    assertFalse(details.isFinishing());
    // Only the third back finishes the activity.
    details.onBackPressed();
    assertTrue(details.isFinishing());
  }

  @Test
  public void commentsOfAChapterAreListedAndOneIsPosted() {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    readNow(details, "Chapter 1: The Dilemma");
    menu(details, R.id.action_comment);
    RecyclerView list = comments(details);
    // The comment list's parent must cover the chapter screen beneath it.
    assertOpaque(list.getParent());
    // newest first: the seed's comments, or later ones posted by earlier runs
    Await.until(() -> list.getAdapter().getItemCount() > 0);

    // The random suffix makes the text unique, so it can be told apart from comments left by
    // earlier runs.
    String text = "Thank you for chapter one " + UUID.randomUUID();
    menu(details, R.id.action_comment2);
    // action_comment2 opens the add-comment dialog, which is the latest dialog.
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.txtName)).setText("Reader");
    ((EditText) dialog.findViewById(R.id.txtContent)).setText(text);
    click(dialog.findViewById(R.id.btnAdd));
    // Because the @Before method cleared old snackbars, this success snackbar can only come from
    // this post.
    Await.until(() -> snackbars(details).contains(details.getString(R.string.success)));
    assertTrue(texts(list).contains(text));

    // the server keeps it: the chapter's comments, opened again, show it
    details.getSupportFragmentManager().popBackStackImmediate();
    menu(details, R.id.action_comment);
    RecyclerView again = comments(details);
    Await.until(() -> texts(again).contains(text));
    List<String> row = texts(rowWith(again, text));
    // The third text of the row is the date stamp: a four-digit year, then two-digit month and
    // day, and hours, minutes and seconds. The row is the failure message, so a mismatch shows
    // what was there.
    assertTrue(row.toString(), row.get(2).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
  }

  @Test
  public void aCommentNeedsANameAndAText() {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    readNow(details, "Chapter 2: The Path of Knowledge");
    menu(details, R.id.action_comment);
    RecyclerView list = comments(details);
    menu(details, R.id.action_comment2);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.txtContent)).setText("No name");
    click(dialog.findViewById(R.id.btnAdd));
    // A missing name is refused with the input_name toast.
    assertEquals(details.getString(R.string.input_name), ShadowToast.getTextOfLatestToast());
    ((EditText) dialog.findViewById(R.id.txtName)).setText("Reader");
    ((EditText) dialog.findViewById(R.id.txtContent)).setText("");
    // Now the name is present and the text is empty, so the comment check is the one that fails.
    click(dialog.findViewById(R.id.btnAdd));
    assertEquals(details.getString(R.string.input_comment), ShadowToast.getTextOfLatestToast());
    // refused: the dialog stays open and nothing was added
    assertTrue(dialog.isShowing());
    // list is the comment list captured before the dialog opened, so nothing was added to it.
    assertFalse(texts(list).contains("No name"));
  }

  @Test
  public void pdfChapterIsDownloadedGoesToAPageAndReopensThere() {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    Fragment pdf = readNow(details, "Chapter 3: Action (PDF)");
    TextView indicator = pdf.getView().findViewById(R.id.tv_indicator);
    // "1/3" means page 1 of 3 is shown, which happens only after the PDF has downloaded and
    // opened.
    Await.until(() -> "1/3".equals(indicator.getText().toString()));
    // The chapter's PDF is saved under the app's files directory at this path.
    File file = new File(details.getFilesDir(), "ebook_app/pdf/13.pdf");
    // More than 1000 bytes shows that a real document was written, not an empty or tiny body.
    assertTrue(file.length() > 1000);

    // go to page 3 through the page indicator
    click(indicator);
    // Tapping the indicator opens a go-to-page dialog; find() returns its first EditText, depth
    // first.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText("3");
    // In this dialog the negative button is the one that jumps to the typed page.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("3/3", indicator.getText().toString());

    // back on the chapter list, "continue" opens the chapter at the page it was left on
    details.onBackPressed();
    // The saved position loads asynchronously, so the test waits for the row's "continue" label to
    // become visible.
    Await.until(() -> chapterRow(details, "Chapter 3: Action (PDF)").findViewById(R.id.tv_read_continues).getVisibility() == View.VISIBLE);
    click(chapterRow(details, "Chapter 3: Action (PDF)").findViewById(R.id.tv_read_continues));
    // Reopening creates a new fragment, so its indicator is looked up again instead of reusing the
    // old view.
    TextView reopened = details.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER").getView().findViewById(R.id.tv_indicator);
    Await.until(() -> "3/3".equals(reopened.getText().toString()));
  }

  @Test
  public void anInterruptedPdfDownloadResumesWhereItStopped() throws Exception {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    Fragment pdf = readNow(details, "Chapter 3: Action (PDF)");
    TextView indicator = pdf.getView().findViewById(R.id.tv_indicator);
    Await.until(() -> "1/3".equals(indicator.getText().toString()));
    details.onBackPressed();
    File file = new File(details.getFilesDir(), "ebook_app/pdf/13.pdf");
    // The whole file is kept so the resumed download can be compared with it byte for byte.
    byte[] whole = Files.readAllBytes(file.toPath());
    // only the start of the file came down
    Files.write(file.toPath(), Arrays.copyOf(whole, 40));

    Fragment again = readNow(details, "Chapter 3: Action (PDF)");
    // Opening a chapter whose file is shorter than the whole shows a resume prompt.
    AlertDialog resume = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(resume.isShowing());
    resume.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TextView shown = again.getView().findViewById(R.id.tv_indicator);
    Await.until(() -> "1/3".equals(shown.getText().toString()));
    // After resuming, the file matches the original exactly, with no bytes missing or repeated.
    assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
  }

  @Test
  public void pdfNightModeNeedsALoginAndThenVip() throws Exception {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    DetailsChapterPdfFragment pdf = (DetailsChapterPdfFragment) readNow(details, "Chapter 3: Action (PDF)");
    TextView indicator = pdf.getView().findViewById(R.id.tv_indicator);
    Await.until(() -> "1/3".equals(indicator.getText().toString()));

    // With no one signed in, night mode asks for a login.
    menu(details, R.id.action_night_mode);
    AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(texts(login.getWindow().getDecorView()).contains(details.getString(R.string.need_login)));
    login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The positive button starts LoginActivity with "from" = "nightMode", and night mode stays
    // off.
    Intent next = shadowOf(details).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("nightMode", next.getStringExtra("from"));
    assertFalse(pdf.nightModeOn);

    // signed in but not VIP: the subscription offer, and still no night mode
    ApplicationTest.signUp();
    // After signUp there is a signed-in user who is not VIP, so the subscription offer replaces
    // the login prompt.
    menu(details, R.id.action_night_mode);
    AlertDialog vip = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(texts(vip.getWindow().getDecorView()).contains(details.getString(R.string.subs_vip)));
    vip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Accepting the offer adds the fragment that vipDialog holds, yet night mode is still not
    // switched on.
    assertTrue(pdf.vipDialog.isAdded());
    assertFalse(pdf.nightModeOn);
  }

  @Test
  public void epubChapterOpensInTheReaderAndReopensWhereItWasLeft() {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    // EPUB chapters start the reader activity rather than adding a fragment, so readNow() cannot
    // be used here.
    click(chapterRow(details, "Chapter 4: Knowledge (EPUB)").findViewById(R.id.tv_read_now));
    // Robolectric records started activities but does not launch them, so the reader is built from
    // the intent that nextStarted() returns.
    FolioActivity reader = Robolectric.buildActivity(FolioActivity.class, nextStarted()).setup().get();
    // Opening the EPUB downloads it into the files directory first.
    assertTrue(new File(details.getFilesDir(), "ebook_app/epub/14.epub").isFile());
    assertTrue(texts(reader.getWindow().getDecorView()).contains("Document 1 of 2"));
    // The reader's "Next" control moves from the first document to the second.
    click(LibraryBooksTest.find(reader.getWindow().getDecorView(), TextView.class, "Next"));
    assertTrue(texts(reader.getWindow().getDecorView()).contains("Document 2 of 2"));
    // Finishing the reader takes the test back to the chapter list.
    reader.finish();

    // "continue" opens the reader at the document it was left on
    View row = chapterRow(details, "Chapter 4: Knowledge (EPUB)");
    // Unlike the PDF case, "continue" is already visible here without waiting.
    assertEquals(View.VISIBLE, row.findViewById(R.id.tv_read_continues).getVisibility());
    click(row.findViewById(R.id.tv_read_continues));
    FolioActivity again = Robolectric.buildActivity(FolioActivity.class, nextStarted()).setup().get();
    assertTrue(texts(again.getWindow().getDecorView()).contains("Document 2 of 2"));
  }

  @Test
  public void audioChapterShowsItsCoverCastAndPlayer() {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    Fragment audio = readNow(details, "Chapter 5: Renunciation (Audio)");
    // Runs the audio fragment's posted work so its cover, cast and player are bound before they
    // are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertOpaque(audio.getView());
    List<String> shown = texts(audio.getView());
    assertTrue(shown.toString(), shown.contains("A recited version of the chapter on renunciation."));
    assertTrue(shown.toString(), shown.contains("Narrator One") && shown.contains("Reader Two"));
    // In the audio layout, video_view is a container that holds the VideoView as its first child.
    View player = ((ViewGroup) audio.getView().findViewById(R.id.video_view)).getChildAt(0);
    ShadowVideoView shadow = shadowOf((android.widget.VideoView) player);
    assertTrue(shadow.getVideoURIString().endsWith("/media/tone.wav"));
    // it plays once the source is ready
    shadow.getOnPreparedListener().onPrepared(null);
    assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
  }

  @Test
  public void videoChapterPlaysAndTogglesFullscreen() {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    Fragment video = readNow(details, "Chapter 6: Meditation (Video)");
    // In the video layout, video_view is the VideoView itself.
    android.widget.VideoView player = video.getView().findViewById(R.id.video_view);
    assertTrue(shadowOf(player).getVideoURIString().endsWith("/media/video.mp4"));
    View toggle = video.getView().findViewById(R.id.iv_full_screen_toggle);
    // the layout's binding holds the poster as imageVideo and the toggle's icon as imageView
    DetailsChapterVideoBinding binding = DataBindingUtil.getBinding(video.getView());
    // assertSame checks object identity, so the binding fields must be the very views in the
    // fragment's tree.
    assertSame(video.getView().findViewById(R.id.imgVideo), binding.imageVideo);
    assertSame(toggle, binding.imageView);
    click(toggle);
    // Going fullscreen asks for landscape, sets FLAG_FULLSCREEN and widens the player to the full
    // screen width.
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, details.getRequestedOrientation());
    assertTrue((details.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertEquals(details.getResources().getDisplayMetrics().widthPixels, player.getLayoutParams().width);
    click(toggle);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, details.getRequestedOrientation());
    // Back in portrait the player is 200 dp high, converted to pixels: at density 1.0 that is 200
    // px, at 2.0 it is 400 px.
    assertEquals(Math.round(200 * details.getResources().getDisplayMetrics().density), player.getLayoutParams().height);
  }

  @Test
  public void downloadedChaptersAreListedInTheStoreAndOpenFromThere() {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    // Reading the PDF downloads it, and that download is what the store's downloads list shows.
    TextView indicator = readNow(details, "Chapter 3: Action (PDF)").getView().findViewById(R.id.tv_indicator);
    Await.until(() -> "1/3".equals(indicator.getText().toString()));

    MainActivity main = LibraryBooksTest.main(9);
    // The downloads list is the RecyclerView inside the main screen's pager.
    RecyclerView downloads = main.findViewById(R.id.view_pagger).findViewById(R.id.recycler_view);
    assertTrue(texts(downloads).contains("Chapter 3: Action (PDF)"));
    click(rowWith(downloads, "Chapter 3: Action (PDF)"));
    Intent open = shadowOf(main).getNextStartedActivity();
    assertEquals(OpenChapterActivity.class.getName(), open.getComponent().getClassName());
    // OpenChapterActivity shows the PDF under content_details and titles its action bar with the
    // chapter name.
    OpenChapterActivity chapter = Robolectric.buildActivity(OpenChapterActivity.class, open).setup().get();
    assertEquals("Chapter 3: Action (PDF)", chapter.getSupportActionBar().getTitle());
    TextView page = chapter.findViewById(R.id.content_details).findViewById(R.id.tv_indicator);
    Await.until(() -> "1/3".equals(page.getText().toString()));
  }

  @Test
  public void aDownloadedEpubFromTheStoreOpensInTheReader() {
    DetailsBookActivity details = book("2", "Bhagavad Gita");
    click(chapterRow(details, "Chapter 4: Knowledge (EPUB)").findViewById(R.id.tv_read_now));
    // Consumes the reader intent started here, so the later nextStarted() call gets the one from
    // the store and not this one.
    nextStarted();

    MainActivity main = LibraryBooksTest.main(9);
    RecyclerView downloads = main.findViewById(R.id.view_pagger).findViewById(R.id.recycler_view);
    click(rowWith(downloads, "Chapter 4: Knowledge (EPUB)"));
    // For an EPUB, the opening screen starts the reader, which is again picked up from the
    // application.
    OpenChapterActivity chapter = Robolectric.buildActivity(OpenChapterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    FolioActivity reader = Robolectric.buildActivity(FolioActivity.class, nextStarted()).setup().get();
    assertTrue(texts(reader.getWindow().getDecorView()).contains("Document 1 of 2"));
    // the opening screen steps aside for the reader
    assertTrue(chapter.isFinishing());

    // one whose file has gone from the disk is downloaded again, then opens
    assertTrue(new File(chapter.currentChapter.getSdcardURL()).delete());
    // Tapping the row once the file is gone makes the opening screen download it again before
    // starting the reader.
    click(rowWith(downloads, "Chapter 4: Knowledge (EPUB)"));
    // Both screens have to be built, because the download and the reader start run only inside
    // them.
    Robolectric.buildActivity(OpenChapterActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    Robolectric.buildActivity(FolioActivity.class, nextStarted()).setup();
    // The file is back on disk and is not empty.
    assertTrue(new File(chapter.currentChapter.getSdcardURL()).length() > 0);
  }

  // ---------------------------------------------------------------- helpers

  /** The next screen started on the application (the EPUB reader starts so), once it is. */
  private static Intent nextStarted() {
    // A one-element array lets the lambda store the intent, since lambdas can only capture
    // effectively final locals; getNextStartedActivity consumes the intent, so it cannot simply be
    // read again afterwards.
    Intent[] next = new Intent[1];
    Await.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    // Any other started screen fails the test here.
    assertEquals(FolioActivity.class.getName(), next[0].getComponent().getClassName());
    return next[0];
  }

  /** A book's screen, opened from the list of its category as the list opens it. */
  static DetailsBookActivity book(String category, String title) {
    ListBookActivity list = LibraryBooksTest.bookList(category, "Books");
    RecyclerView rv = list.findViewById(R.id.recycler_view);
    Await.until(() -> texts(rv).contains(title));
    click(rowWith(rv, title));
    // The tapped row starts DetailsBookActivity; the screen is built from the recorded intent.
    Intent open = shadowOf(list).getNextStartedActivity();
    DetailsBookActivity details = Robolectric.buildActivity(DetailsBookActivity.class, open).setup().get();
    RecyclerView chapters = details.findViewById(R.id.vp_chapter);
    // The chapters load asynchronously; until they arrive the adapter can be null or empty.
    Await.until(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() > 0);
    return details;
  }

  /** Taps "read now" on the chapter, and returns the chapter's screen. */
  static Fragment readNow(DetailsBookActivity details, String chapter) {
    // The tapped chapter's screen is the fragment tagged "FRAGMENT_DETAILS_CHAPTER"; the assert
    // fails if it was not added at once.
    click(chapterRow(details, chapter).findViewById(R.id.tv_read_now));
    Fragment shown = details.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER");
    assertNotNull(shown);
    return shown;
  }

  /**
   * A RecyclerView holds views only for the rows it has laid out, so each position is scrolled
   * into view in turn and the attached children are searched. A row matches when one of its texts
   * equals the chapter name exactly.
   */
  static View chapterRow(DetailsBookActivity details, String chapter) {
    RecyclerView chapters = details.findViewById(R.id.vp_chapter);
    for (int i = 0; i < chapters.getAdapter().getItemCount(); i++) {
      chapters.scrollToPosition(i);
      texts(chapters);
      for (int j = 0; j < chapters.getChildCount(); j++) {
        if (texts(chapters.getChildAt(j)).contains(chapter)) return chapters.getChildAt(j);
      }
    }
    // Reached when no row, at any scroll position, has that exact text.
    throw new AssertionError("no chapter " + chapter);
  }

  private static RecyclerView comments(DetailsBookActivity details) {
    // The comment fragment is registered under this tag, spelled as it is here.
    Fragment shown = details.getSupportFragmentManager().findFragmentByTag("FRAGMENT_COMENT");
    assertNotNull(shown);
    return shown.getView().findViewById(R.id.recycler_view);
  }

  /** A screen added over the chapter list hides it and keeps its taps. */
  private static void assertOpaque(Object root) {
    // The background stops the chapter list from showing through, and being clickable keeps taps
    // from reaching the views beneath.
    assertNotNull(((View) root).getBackground());
    assertTrue(((View) root).isClickable());
  }

  /**
   * Depth-first search in child order that returns the first view of the type, starting with v
   * itself, or null if there is none.
   */
  private static <T extends View> T find(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T found = find(((ViewGroup) v).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Unlike texts(v).contains(text), this matches text inside a longer string.
   */
  private static boolean shows(View v, String text) {
    for (String s : texts(v)) {
      if (s.contains(text)) return true;
    }
    return false;
  }
}
