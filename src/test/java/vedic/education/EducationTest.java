/*
 * Drives the education screen under Robolectric through its three tabs: theory chapters, tests and
 * the score tab. Each test opens a fresh activity with openGuide and waits, through shown or
 * failed, until a tab's fragment has finished loading or has failed. It then finds views by their
 * exact text with the recursive withText, or by chapter title with card, and clicks them. Scores
 * saved by one activity are read back by a later one within the same test, and reset calls
 * ParseTestReset.reset after every test.
 */
package vedic.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import app.content.AchievementFragment;
import app.content.BaseContentFragment;
import app.content.QuizListFragment;
import app.content.TheoryFragment;
import app.res.ViewIds;
import com.hinbook.library.Await;
import com.hinbook.library.R;
import com.parse.ParseTestReset;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import vedic.education.activities.views.MainActivityEducation;

/** The education guide: theory chapters, search, the tests and the kept scores. */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {

  @After
  public void reset() {
    // Runs after every test, including one that failed, so a test does not start with the scores
    // an earlier test kept.
    ParseTestReset.reset();
  }

  private static MainActivityEducation openGuide() {
    // setup() drives the activity through create, start, resume and visible, so the pager and its
    // tabs adapter exist when this returns.
    return Robolectric.buildActivity(MainActivityEducation.class).setup().get();
  }

  /** The tab's fragment once its content has been fetched and shown. */
  private static <T extends BaseContentFragment> T shown(MainActivityEducation guide, int page) {
    // Selecting the page first makes the pager build that tab's fragment. The wait then polls
    // until the fragment exists and its scrollView is visible, which is taken as the sign that its
    // content was fetched and shown.
    guide.viewPager.setCurrentItem(page);
    // A one-element array lets the lambda hand the fragment out, because captured locals must be
    // effectively final. The cast to T is unchecked, so asking for the wrong fragment type fails
    // with a ClassCastException in the caller.
    @SuppressWarnings("unchecked")
    T[] tab = (T[]) new BaseContentFragment[1];
    Await.until(() -> {
      // Guards the get below: page 1 needs at least 2 built fragments, otherwise the index is out
      // of range.
      if (guide.tabsAdapter.fragments.size() <= page) return false;
      tab[0] = (T) guide.tabsAdapter.fragments.get(page);
      return tab[0].scrollView != null && tab[0].scrollView.getVisibility() == View.VISIBLE;
    });
    return tab[0];
  }

  /** The child of a tab's content whose text is the given one. */
  private static View withText(BaseContentFragment tab, String text) {
    // Searches the whole content tree depth-first and returns null rather than throwing when
    // nothing matches, so callers assert on the result.
    return withText(tab.contentLayout, text);
  }

  private static View withText(ViewGroup group, String text) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      // Only an exact match of the full text counts, so an option text must equal the shown text
      // and cannot be just part of it.
      if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return child;
      if (child instanceof ViewGroup) {
        // The first match in child order wins, so a text that appears twice always resolves to its
        // earlier view.
        View found = withText((ViewGroup) child, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static View card(TheoryFragment theory, String title) {
    for (int i = 0; i < theory.contentLayout.getChildCount(); i++) {
      View card = theory.contentLayout.getChildAt(i);
      // Unlike withText, this looks only at direct children and reads each child's cardname view.
      // Every child of contentLayout must therefore hold that TextView, or the lookup fails with a
      // NullPointerException.
      if (title.equals(((TextView) card.findViewById(ViewIds.cardname)).getText().toString())) return card;
    }
    // Throws instead of returning null, so a missing chapter fails with its title.
    throw new AssertionError("no chapter " + title);
  }

  private static int background(View view) {
    // Assumes the background is a plain ColorDrawable; any other drawable fails with a
    // ClassCastException.
    return ((ColorDrawable) view.getBackground()).getColor();
  }

  private static void answer(QuizListFragment tests, String... options) {
    // Taps the options in the order given, which is assumed to be one option per question in
    // question order.
    for (String option : options) {
      View view = withText(tests, option);
      assertNotNull("no option " + option, view);
      view.performClick();
    }
  }

  @Test
  public void theGuideOpensOnTheTheoryChaptersAndATapOpensAChapter() {
    MainActivityEducation guide = openGuide();
    assertEquals(3, guide.tabsAdapter.getCount());
    assertEquals(guide.getString(R.string.theory), guide.tabsAdapter.getPageTitle(0));
    TheoryFragment theory = shown(guide, 0);
    assertEquals(4, theory.contentLayout.getChildCount());

    View vedas = card(theory, "The Vedas");
    View sections = vedas.findViewById(ViewIds.subchapterholder);
    // Sections start collapsed. One tap on the card opens them and a second tap closes them again.
    assertEquals(View.GONE, sections.getVisibility());
    vedas.performClick();
    assertEquals(View.VISIBLE, sections.getVisibility());
    assertNotNull(withText((ViewGroup) sections, "The four collections"));
    vedas.performClick();
    assertEquals(View.GONE, sections.getVisibility());
  }

  @Test
  public void searchShowsOnlyTheChaptersThatHoldTheWordsAndOpensThem() {
    MainActivityEducation guide = openGuide();
    TheoryFragment theory = shown(guide, 0);
    // The tests tab is shown too, so the search can be seen switching the pager back to the theory
    // tab.
    shown(guide, 1);
    Toolbar toolbar = guide.findViewById(ViewIds.toolbar);
    SearchView search = (SearchView) toolbar.getMenu().findItem(ViewIds.action_search).getActionView();
    // Passing true submits the query rather than only typing it.
    search.setQuery("PATANJALI", true);
    assertEquals("back on the theory tab", 0, guide.viewPager.getCurrentItem());
    assertEquals(View.GONE, card(theory, "The Vedas").getVisibility());
    View yoga = card(theory, "Yoga");
    assertEquals(View.VISIBLE, yoga.getVisibility());
    assertEquals(View.VISIBLE, yoga.findViewById(ViewIds.subchapterholder).getVisibility());

    // An empty query that is not submitted still restores every card and collapses the sections
    // the search had opened.
    search.setQuery("", false);
    assertEquals(View.VISIBLE, card(theory, "The Vedas").getVisibility());
    assertEquals(View.GONE, yoga.findViewById(ViewIds.subchapterholder).getVisibility());
  }

  @Test
  public void aTestIsAnsweredGradedAndItsScoreShownInTheSupportTab() {
    MainActivityEducation guide = openGuide();
    QuizListFragment tests = shown(guide, 1);
    // One option per question: two of these three answers are right, so the toast reports 2 of 3.
    answer(tests, "Four", "Samaveda", "Brahmanas");
    assertEquals("Well done: 2 of 3 right", ShadowToast.getTextOfLatestToast());

    // The support tab lists each test as right / total. A test not taken shows 0 / 3, and the
    // first child holds the points total.
    AchievementFragment support = shown(guide, 2);
    assertNotNull(withText(support, "The Vedas: 2 / 3"));
    assertNotNull(withText(support, "Language and practice: 0 / 3"));
    assertEquals("Points: 2", ((TextView) support.contentLayout.getChildAt(0)).getText().toString());
  }

  @Test
  public void contentThatCannotBeStoredShowsTheErrorAndRetryLoadsEveryTab() {
    // a folder where the guide keeps its copy of the content makes the fetch fail
    File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "education_content.xml");
    // With a directory at that path the content file cannot be written, so both tabs end in their
    // failed state.
    assertTrue(copy.mkdirs());
    MainActivityEducation guide = openGuide();
    TheoryFragment theory = (TheoryFragment) failed(guide, 0);
    QuizListFragment tests = (QuizListFragment) failed(guide, 1);
    assertEquals(View.VISIBLE, theory.errorLayout.getVisibility());
    assertEquals(guide.getString(R.string.connection_required), ShadowToast.getTextOfLatestToast());

    // Deleting the directory lets the next fetch store its copy. A single retry tap reloads both
    // tabs, because the tests tab recovers without a tap of its own.
    assertTrue(copy.delete());
    theory.errorLayout.findViewById(ViewIds.retrydownload).performClick();
    assertEquals(4, shown(guide, 0).contentLayout.getChildCount());
    Await.until(() -> tests.scrollView.getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, tests.errorLayout.getVisibility());
  }

  private static BaseContentFragment failed(MainActivityEducation guide, int page) {
    // Polls the fragment's failed state rather than its visibility, since a failed tab never shows
    // its scrollView.
    Await.until(() -> guide.tabsAdapter.fragments.size() > page
        && BaseContentFragment.isFailed((BaseContentFragment) guide.tabsAdapter.fragments.get(page)));
    return (BaseContentFragment) guide.tabsAdapter.fragments.get(page);
  }

  @Test
  public void anAnswerMarksTheRightOptionLocksTheQuestionAndOnlyABetterScoreIsKept() {
    MainActivityEducation guide = openGuide();
    QuizListFragment tests = shown(guide, 1);
    View wrong = withText(tests, "Latin");
    wrong.performClick();
    // The tapped wrong option gets one colour and the right option of the same question another,
    // so the answer is shown at once.
    assertEquals(Color.rgb(229, 115, 115), background(wrong));
    assertEquals(Color.rgb(129, 199, 132), background(withText(tests, "Devanagari")));
    // a second tap on the same question counts nothing
    withText(tests, "Devanagari").performClick();
    // The first question is locked on its wrong answer, so only one of the three counts and the
    // toast reports 1 of 3.
    answer(tests, "Panini", "A hymn");
    assertEquals("Not bad: 1 of 3 right", ShadowToast.getTextOfLatestToast());

    // A new activity still sees the earlier result, since state is reset only after the test.
    MainActivityEducation again = openGuide();
    QuizListFragment retake = shown(again, 1);
    answer(retake, "Devanagari", "Panini", "The regulation of breath");
    assertEquals("Well done: 3 of 3 right", ShadowToast.getTextOfLatestToast());
    MainActivityEducation third = openGuide();
    // A 0 of 3 retake does not replace the stored 3 of 3, which the support tab shows afterwards.
    answer(shown(third, 1), "Tamil", "Vyasa", "A posture");
    assertEquals("Keep learning: 0 of 3 right", ShadowToast.getTextOfLatestToast());
    AchievementFragment support = shown(third, 2);
    assertNotNull("the best score stays", withText(support, "Language and practice: 3 / 3"));
  }
}
