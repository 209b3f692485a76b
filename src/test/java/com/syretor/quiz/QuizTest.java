/*
 * Drives the quiz screens under Robolectric against a backend that already holds the PLAYER
 * account: login and sign-up, category and level choice, play and scoring, lifelines, review,
 * bookmarks, leaderboard, profile and drawer pages. No activity is really started. Each test reads
 * the intent an activity started from its shadow and builds the next activity from it, so a flow
 * moves one screen at a time. Network answers come back on the main thread, which the tests wait
 * for with Await.until, and the question timer moves only when the main looper is idled for a set
 * time. Login state and settings are read from the quiz_prefs preferences, and progress from
 * static fields of MainQuizActivityQuiz and AppUtils.
 */
package com.syretor.quiz;

import static com.hinbook.library.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.quiz.ids.service.AppUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.hinbook.library.Await;
import com.hinbook.library.R;
import com.parse.ParseTestReset;
import com.syretor.quiz.activity.BookmarkList;
import com.syretor.quiz.activity.BookmarkPlay;
import com.syretor.quiz.activity.CategoryActivity;
import com.syretor.quiz.activity.CompleteActivity;
import com.syretor.quiz.activity.InstructionActivity;
import com.syretor.quiz.activity.InviteFriendActivity;
import com.syretor.quiz.activity.LeaderBoardActivity;
import com.syretor.quiz.activity.LevelActivity;
import com.syretor.quiz.activity.LoginActivityQuiz;
import com.syretor.quiz.activity.LoginPopup;
import com.syretor.quiz.activity.MainQuizActivityQuiz;
import com.syretor.quiz.activity.NotificationList;
import com.syretor.quiz.activity.PlayActivity;
import com.syretor.quiz.activity.PrivacyPolicy;
import com.syretor.quiz.activity.ProfileActivity;
import com.syretor.quiz.activity.ReviewActivity;
import com.syretor.quiz.activity.SettingActivity;
import com.syretor.quiz.activity.UserStatistics;
import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.model.LeaderBoard;
import java.time.Duration;
import java.util.UUID;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The quiz: log in, pick a category and level, play, review, bookmarks, leaderboard, drawer pages. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

  /**
   * The first test expects this account's user id to be 14.
   */
  private static final String PLAYER = "player@example.com";
  private static final String PASSWORD = "quizpass1";

  @After
  public void resetParse() {
    ParseTestReset.reset();
  }

  @Test
  public void loggingInOpensTheQuizHomeAsThatUser() {
    LoginActivityQuiz login = Robolectric.buildActivity(LoginActivityQuiz.class).setup().get();
    // A null name leaves the name field untouched, since only the sign-up form needs it.
    Intent next = submit(login, null, PLAYER, PASSWORD);

    assertEquals(MainQuizActivityQuiz.class.getName(), next.getComponent().getClassName());
    // A successful login is stored in quiz_prefs: isLogin set to true, and the server's user id as
    // a string.
    assertTrue(prefs().getBoolean("isLogin", false));
    assertEquals("14", prefs().getString("userId", ""));
    Robolectric.buildActivity(MainQuizActivityQuiz.class, next).setup();
    // nameText is a static view field, filled once the home screen is set up from the login's
    // intent.
    assertEquals("Hello, Test Player", MainQuizActivityQuiz.nameText.getText().toString());
  }

  @Test
  public void aWrongPasswordOrAnUnusableFormIsRefused() {
    LoginActivityQuiz login = Robolectric.buildActivity(LoginActivityQuiz.class).setup().get();
    // submit gives null when no screen opened, so the server's refusal leaves the user on the
    // login form.
    assertNull(submit(login, null, PLAYER, "wrongpass"));
    assertEquals("Invalid e-mail or password", ShadowToast.getTextOfLatestToast());
    assertFalse(prefs().getBoolean("isLogin", false));

    // A malformed e-mail and a five-character password are stopped on the form itself, with an
    // error set on the field.
    assertNull(submit(login, null, "not-an-email", PASSWORD));
    assertNotNull(((EditText) login.findViewById(R.id.edtEmail)).getError());
    assertNull(submit(login, null, PLAYER, "12345"));
    assertNotNull(((EditText) login.findViewById(R.id.edtPassword)).getError());

    // Tapping the message switches the same activity to its sign-up form, which uses the name
    // field.
    login.findViewById(R.id.tvMessage).performClick(); // to sign-up
    // An empty name, unlike null, is written into the field, so the empty-name check is reached.
    assertNull(submit(login, "", "new" + suffix() + "@example.com", PASSWORD));
    assertNotNull(((EditText) login.findViewById(R.id.edtName)).getError());
    // Signing up again with the existing account's e-mail must be refused with this toast.
    assertNull(submit(login, "Someone", PLAYER, PASSWORD));
    assertEquals("This e-mail is already registered", ShadowToast.getTextOfLatestToast());
    assertFalse(prefs().getBoolean("isLogin", false));
  }

  @Test
  public void pickingACategoryShowsItsLevelsWithOnlyTheFirstOpen() {
    MainQuizActivityQuiz main = openAsGuest();
    main.findViewById(R.id.btnPlay).performClick();
    Intent toCategories = shadowOf(main).getNextStartedActivity();
    CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, toCategories).setup().get();
    // Categories come from the network; the test waits for all three before it reads the list.
    Await.until(() -> categories.categories.size() == 3);
    RecyclerView list = categories.findViewById(R.id.recyclerView);
    // row lays the list out so that the RecyclerView binds the holder at that position; position 1
    // must be Science.
    View science = row(list, 1);
    assertEquals("Science", ((TextView) science.findViewById(R.id.tvTitle)).getText().toString());
    science.performClick();

    Intent toLevels = shadowOf(categories).getNextStartedActivity();
    assertEquals("cate", toLevels.getStringExtra("fromQue"));
    LevelActivity levels = Robolectric.buildActivity(LevelActivity.class, toLevels).setup().get();
    RecyclerView levelList = levels.findViewById(R.id.recyclerView);
    // A new player sees two levels with only the first open, so tapping level 2 shows the locked
    // toast and starts nothing.
    assertEquals(2, levelList.getAdapter().getItemCount());
    assertEquals("Level 2", ((TextView) row(levelList, 1).findViewById(R.id.level_no)).getText().toString());
    row(levelList, 1).findViewById(R.id.relativeLayout).performClick();
    assertEquals(main.getString(R.string.level_locked), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(levels).getNextStartedActivity());
    row(levelList, 0).findViewById(R.id.relativeLayout).performClick();
    assertEquals(PlayActivity.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void playingALevelScoresItUnlocksTheNextAndSendsTheResult() {
    // A new sign-up rather than a guest, so the statistics read at the end hold only this round.
    MainQuizActivityQuiz main = signUpAndOpenHome();
    PlayActivity play = startLevel(main, 0, 0);
    boolean[] sent = new boolean[1];
    // The listener sees every request of the shared Volley queue and sets the flag when one whose
    // body holds set_level_result has finished; getBody declares AuthFailureError, hence the
    // wrapping.
    AppControllerQuiz.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
      try {
        sent[0] |= event == RequestQueue.RequestEvent.REQUEST_FINISHED && new String(request.getBody()).contains("set_level_result");
      } catch (AuthFailureError e) {
        throw new AssertionError(e);
      }
    });

    answer(play, true);
    answer(play, false);
    assertEquals("2", text(play, R.id.txtScore)); // +4 -2
    assertEquals("1", text(play, R.id.txtTrueQuestion));
    assertEquals("1", text(play, R.id.txtFalseQuestion));
    answer(play, true);
    answer(play, true);

    // After the fourth answer the play screen starts CompleteActivity by itself.
    Intent result = shadowOf(play).getNextStartedActivity();
    assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
    CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, result).setup().get();
    // 3 right and 1 wrong give 3 × 4 − 2 = 10 points.
    assertEquals("10", text(complete, R.id.tvScore));
    assertEquals("3", text(complete, R.id.tvCorrect));
    assertEquals("1", text(complete, R.id.tvInCorrect));
    assertEquals(main.getString(R.string.share), text(complete, R.id.share));
    // Asked with 1 for the category at row 0 (and with 3 for row 2 in the timeout test), level 2
    // is now unlocked.
    assertEquals(2, MainQuizActivityQuiz.levelStore.getUnlockedLevel(1, 0));
    assertEquals(main.getString(R.string.play_next), text(complete, R.id.tvPlayNext));
    complete.findViewById(R.id.tvPlayNext).performClick();
    assertEquals(PlayActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
    // Play next starts PlayActivity again with level 2 recorded in AppUtils.selectedLevel.
    assertEquals(2, AppUtils.selectedLevel);

    // Statistics are read only after the result request has finished; before that the server could
    // still show counts without this round.
    Await.until(() -> sent[0]);
    UserStatistics stats = openFromDrawer(main, R.id.statistic, UserStatistics.class);
    // The statistics screen hides its progress bar once its request returns; 4 attended, 3 correct
    // and 10 points match the round played above.
    Await.until(() -> stats.progressBar.getVisibility() == View.GONE);
    assertEquals("4", text(stats, R.id.tvAttended));
    assertEquals("3", text(stats, R.id.tvCorrect));
    assertEquals("10", text(stats, R.id.tvTtlScore));
  }

  @Test
  public void aTimeoutCountsWrongAndAFailedLevelStaysLocked() {
    // Category row 2, level 1, as a guest; the timer runs on the paused main looper, so idleFor
    // moves it by exact amounts.
    PlayActivity play = startLevel(openAsGuest(), 2, 0);
    // At 24 s nothing is counted yet; one more second reaches 25 s, and the unanswered question
    // counts as wrong with −2 points.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(24));
    assertEquals("0", text(play, R.id.txtFalseQuestion));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("1", text(play, R.id.txtFalseQuestion));
    assertEquals("-2", text(play, R.id.txtScore));
    // One further second brings the next question, 2 of 4.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("2/4", text(play, R.id.tvIndex));

    answer(play, true);
    answer(play, false);
    answer(play, false); // 1 of 4 right: not passed
    CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, shadowOf(play).getNextStartedActivity()).setup().get();
    assertEquals(complete.getString(R.string.not_completed), text(complete, R.id.tvResult));
    assertEquals(complete.getString(R.string.play_again), text(complete, R.id.tvPlayNext));
    // After the failed round only level 1 stays unlocked in this category.
    assertEquals(1, MainQuizActivityQuiz.levelStore.getUnlockedLevel(3, 0));
  }

  @Test
  public void eachLifelineWorksOncePerLevel() {
    PlayActivity play = startLevel(openAsGuest(), 1, 0);
    int shown = visibleOptions(play);
    // Fifty-fifty hides two of the shown options; a second tap only shows the lifeline-used toast.
    play.findViewById(R.id.fifty_fifty).performClick();
    assertEquals(shown - 2, visibleOptions(play));
    play.findViewById(R.id.fifty_fifty).performClick();
    assertEquals(play.getString(R.string.msg_lifeline_used), ShadowToast.getTextOfLatestToast());

    // The audience poll shows a bar for each option still visible, and none for the options
    // fifty-fifty hid.
    play.findViewById(R.id.audience_poll).performClick();
    for (int i = 0; i < play.options.size(); i++) {
      assertEquals(play.optionLayouts[i].getVisibility() == View.VISIBLE, play.pollBars[i].getVisibility() == View.VISIBLE);
    }

    // 20 s, a timer reset, then 20 s more: 40 s in all with no timeout, though the timeout test
    // counts a question wrong at 25 s without a reset.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    play.findViewById(R.id.reset_timer).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // 40 s in, still not timed out
    assertEquals("0", text(play, R.id.txtFalseQuestion));

    // Skipping moves to question 2 without counting the first as right or wrong.
    play.findViewById(R.id.skip_quation).performClick();
    assertEquals("2/4", text(play, R.id.tvIndex));
    assertEquals("0", text(play, R.id.txtTrueQuestion));
    assertEquals("0", text(play, R.id.txtFalseQuestion));
    // Each lifeline has now been used once, so every tap only toasts; the toasts are cleared
    // before each tap so the check reads that tap's toast.
    for (int id : new int[] {R.id.skip_quation, R.id.reset_timer, R.id.audience_poll, R.id.fifty_fifty}) {
      ShadowToast.reset();
      play.findViewById(id).performClick();
      assertEquals(play.getString(R.string.msg_lifeline_used), ShadowToast.getTextOfLatestToast());
    }
    // The second skip did not move on, and the new question shows all its options again, because
    // fifty-fifty hid options only on the first question.
    assertEquals("2/4", text(play, R.id.tvIndex));
    assertEquals(play.options.size(), visibleOptions(play));
  }

  @Test
  public void theAnswersOfARoundCanBeReviewed() {
    PlayActivity play = startLevel(openAsGuest(), 0, 0);
    // Keeps the first question's text to find it again on the review's first page.
    String first = play.question.getQuestion();
    answer(play, false);
    answer(play, true);
    answer(play, true);
    answer(play, true);
    CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, shadowOf(play).getNextStartedActivity()).setup().get();
    complete.findViewById(R.id.tvReview).performClick();

    // The controller is kept so that the activity can be recreated as on a configuration change.
    ActivityController<ReviewActivity> controller = Robolectric.buildActivity(ReviewActivity.class, shadowOf(complete).getNextStartedActivity()).setup();
    ReviewActivity review = controller.get();
    // Runs the posted work so that the pager's pages exist before they are read.
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager pager = review.findViewById(R.id.viewPager);
    assertEquals(4, pager.getAdapter().getCount());
    assertEquals(first, text(review, R.id.txtQuestion));
    review.findViewById(R.id.next).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, pager.getCurrentItem());

    // turned, the review is rebuilt and its pages still show their questions
    controller.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    ReviewActivity turned = controller.get();
    // After recreate the pager must still be on page 1, and the first question must still be found
    // in its views.
    assertEquals(1, ((ViewPager) turned.findViewById(R.id.viewPager)).getCurrentItem());
    assertEquals(first, text(turned, R.id.txtQuestion));
  }

  @Test
  public void aBookmarkedQuestionIsListedPlayedAndDeleted() {
    MainQuizActivityQuiz main = openAsGuest();
    PlayActivity play = startLevel(main, 0, 0);
    String question = play.question.getQuestion();
    // Bookmarks through the options-menu handler with a fake menu item, without opening a menu.
    play.onOptionsItemSelected(new RoboMenuItem(R.id.bookmark));

    BookmarkList list = openFromDrawer(main, R.id.bookmark, BookmarkList.class);
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    // The list must hold just the question bookmarked above.
    assertEquals(1, rows.getAdapter().getItemCount());
    View row = row(rows, 0);
    assertEquals(question, ((TextView) row.findViewById(R.id.tvQuestion)).getText().toString());
    list.findViewById(R.id.btnPlay).performClick();
    BookmarkPlay bookmarkPlay = Robolectric.buildActivity(BookmarkPlay.class, shadowOf(list).getNextStartedActivity()).setup().get();
    assertEquals(question, text(bookmarkPlay, R.id.txtQuestion));
    // Each pair is an option row to click and its text view; the loop clicks the row whose text
    // matches the right answer, case ignored.
    int[][] rowsAndTexts = {{R.id.a_layout, R.id.btnOpt1}, {R.id.b_layout, R.id.btnOpt2}, {R.id.c_layout, R.id.btnOpt3},
        {R.id.d_layout, R.id.btnOpt4}};
    for (int[] option : rowsAndTexts) {
      if (text(bookmarkPlay, option[1]).equalsIgnoreCase(bookmarkPlay.question.getTrueAns())) {
        bookmarkPlay.findViewById(option[0]).performClick();
      }
    }
    assertEquals("1", text(bookmarkPlay, R.id.txtTrueQuestion));
    bookmarkPlay.findViewById(R.id.btnAnswer).performClick();
    // The answer button then shows the right answer as its text.
    assertTrue(text(bookmarkPlay, R.id.btnAnswer).startsWith("Right answer: "));

    // The row view was fetched before the play screen opened; deleting through it must empty the
    // adapter, show the empty message and clear the stored bookmarks.
    row.findViewById(R.id.imgDelete).performClick();
    assertEquals(0, rows.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, list.findViewById(R.id.emptyMsg).getVisibility());
    assertEquals(0, MainQuizActivityQuiz.db.getBookmarks().size());
  }

  @Test
  public void theLeaderboardIsForLoggedInPlayers() {
    MainQuizActivityQuiz guest = openAsGuest();
    // For a guest the leaderboard item opens LoginPopup instead of the board.
    guest.onNavigationItemSelected(guest.navigationView.getMenu().findItem(R.id.leaderboard));
    assertEquals(LoginPopup.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

    LoginActivityQuiz login = Robolectric.buildActivity(LoginActivityQuiz.class).setup().get();
    MainQuizActivityQuiz main = Robolectric.buildActivity(MainQuizActivityQuiz.class, submit(login, null, PLAYER, PASSWORD)).setup().get();
    LeaderBoardActivity board = openFromDrawer(main, R.id.leaderboard, LeaderBoardActivity.class);
    // adapter is set only when the leaderboard data has arrived, so this waits for the network.
    Await.until(() -> board.adapter != null);
    LeaderBoard top = board.leaderBoardList.get(0);
    // The first entry's top list must begin at rank 1, and more than one entry must be listed.
    assertEquals("1", top.getTopList().get(0).getRank());
    assertTrue(board.leaderBoardList.size() > 1);
  }

  @Test
  public void theProfileChangesTheNameAndLogsOut() {
    MainQuizActivityQuiz main = signUpAndOpenHome();
    // profileImage is a static view field of the home screen; tapping it opens the profile.
    MainQuizActivityQuiz.profileImage.performClick();
    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    ((EditText) profile.findViewById(R.id.edtName)).setText("Renamed Tester");
    profile.findViewById(R.id.tvUpdate).performClick();
    // The new name reaches quiz_prefs only after the update's answer, so the test waits for it
    // before checking the header.
    Await.until(() -> "Renamed Tester".equals(prefs().getString("name", "")));
    // endsWith, because the header puts a greeting before the name, as in the first test's "Hello,
    // ...".
    assertTrue(MainQuizActivityQuiz.nameText.getText().toString().endsWith("Renamed Tester"));

    // Logging out must clear isLogin and userId and open the home screen again.
    profile.findViewById(R.id.tvLogout).performClick();
    assertFalse(prefs().getBoolean("isLogin", false));
    assertEquals("", prefs().getString("userId", ""));
    assertEquals(MainQuizActivityQuiz.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void theInviteSharesTheReferCode() {
    InviteFriendActivity invite = openFromDrawer(signUpAndOpenHome(), R.id.invite, InviteFriendActivity.class);
    invite.findViewById(R.id.txtinvite).performClick();
    // The invite starts an intent that wraps the share intent in EXTRA_INTENT; the shared text is
    // read from that inner intent.
    Intent shared = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    String sent = shared.getStringExtra(Intent.EXTRA_TEXT);
    // The text must hold the code shown on screen followed by the line with the link.
    assertTrue(sent, sent.startsWith("Join me and sign up with ") && sent.contains(text(invite, R.id.txtcode) + " \nGet it here: "));
  }

  @Test
  public void theDrawerOpensSettingsNotificationsInstructionsAndPrivacy() {
    MainQuizActivityQuiz main = openAsGuest();
    SettingActivity settings = openFromDrawer(main, R.id.setting, SettingActivity.class);
    ((CheckBox) settings.findViewById(R.id.sound_checkbox)).performClick();
    ((CheckBox) settings.findViewById(R.id.vibration_checkbox)).performClick();
    // Reading with a default of true means only a stored false passes, so a click that wrote
    // nothing fails.
    assertFalse(prefs().getBoolean("sound", true));
    assertFalse(prefs().getBoolean("vibration", true));

    NotificationList notifications = openFromDrawer(main, R.id.notification, NotificationList.class);
    // Notifications load from the network; the last row must be titled Welcome.
    Await.until(() -> !notifications.rows.isEmpty());
    assertEquals("Welcome", notifications.rows.get(notifications.rows.size() - 1).get("title"));

    InstructionActivity instructions = openFromDrawer(main, R.id.instruction, InstructionActivity.class);
    assertFalse(text(instructions, R.id.tvDes).isEmpty());

    PrivacyPolicy privacy = openFromDrawer(main, R.id.privacy, PrivacyPolicy.class);
    // The privacy page hides its progress bar after loading; its HTML reaches the WebView through
    // loadDataWithBaseURL, read back from the shadow.
    Await.until(() -> privacy.progressBar.getVisibility() == View.GONE);
    assertTrue(shadowOf(privacy.webView).getLastLoadDataWithBaseURL().data.contains("Privacy"));
  }

  // ---------------------------------------------------------------- helpers

  private static String suffix() {
    // Eight characters of a random UUID, so each new e-mail is not yet known to the backend.
    return UUID.randomUUID().toString().substring(0, 8);
  }

  private static SharedPreferences prefs() {
    // The preferences file the quiz screens write login state and settings into.
    return RuntimeEnvironment.getApplication().getSharedPreferences("quiz_prefs", Context.MODE_PRIVATE);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Fills the login (or sign-up) form, submits it and returns the screen it opened, or null. */
  private static Intent submit(LoginActivityQuiz login, String name, String email, String password) {
    // Only null skips the field; an empty string is still written.
    if (name != null) {
      ((EditText) login.findViewById(R.id.edtName)).setText(name);
    }
    ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
    ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
    // Both forms share this submit button, so the same helper serves login and sign-up.
    login.findViewById(R.id.tvSubmit).performClick();
    Intent[] next = new Intent[1];
    // Stops once a screen was started or the submit button is enabled again; a form error sends no
    // request and leaves the button enabled, so the wait ends on its first check with null.
    Await.until(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null || login.submitButton.isEnabled());
    return next[0];
  }

  private static MainQuizActivityQuiz signUpAndOpenHome() {
    LoginActivityQuiz login = Robolectric.buildActivity(LoginActivityQuiz.class).setup().get();
    login.findViewById(R.id.tvMessage).performClick();
    // A random e-mail gives a new account each time, so the home screen opens logged in as a user
    // with no history.
    Intent home = submit(login, "Tester", "quiz" + suffix() + "@example.com", PASSWORD);
    return Robolectric.buildActivity(MainQuizActivityQuiz.class, home).setup().get();
  }

  private static <T extends Activity> T openFromDrawer(MainQuizActivityQuiz main, int item, Class<T> screen) {
    // Calls the navigation handler directly with the drawer's menu item instead of opening the
    // drawer.
    main.onNavigationItemSelected(main.navigationView.getMenu().findItem(item));
    Intent next = shadowOf(main).getNextStartedActivity();
    // Fails when the item opened another screen, e.g. LoginPopup for a guest.
    assertEquals(screen.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(screen, next).setup().get();
  }

  private static int visibleOptions(PlayActivity play) {
    int n = 0;
    for (View v : play.optionLayouts) {
      // Counts the options still shown; fifty-fifty lowers this by two.
      n += v.getVisibility() == View.VISIBLE ? 1 : 0;
    }
    return n;
  }

  private static MainQuizActivityQuiz openAsGuest() {
    LoginActivityQuiz login = Robolectric.buildActivity(LoginActivityQuiz.class).setup().get();
    // Skip opens the home screen without logging in.
    login.findViewById(R.id.skip).performClick();
    return Robolectric.buildActivity(MainQuizActivityQuiz.class, shadowOf(login).getNextStartedActivity()).setup().get();
  }

  private static View row(RecyclerView list, int position) {
    // A RecyclerView binds no rows before layout; 4000 px of height leaves room for the rows read
    // here, so findViewHolderForAdapterPosition finds a holder.
    layout(list, 4000);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** From the home screen: play button, category row, level row; waits for the questions. */
  private static PlayActivity startLevel(MainQuizActivityQuiz main, int category, int level) {
    main.findViewById(R.id.btnPlay).performClick();
    CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    // Waits for the three categories to arrive from the network before a row is tapped.
    Await.until(() -> categories.categories.size() == 3);
    row(categories.findViewById(R.id.recyclerView), category).performClick();
    LevelActivity levels = Robolectric.buildActivity(LevelActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
    // The click goes to relativeLayout inside the row, the view the level list listens on.
    row(levels.findViewById(R.id.recyclerView), level).findViewById(R.id.relativeLayout).performClick();
    PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(levels).getNextStartedActivity()).setup().get();
    // The questions come from the network, and question stays null until the first one is shown.
    Await.until(() -> play.question != null);
    return play;
  }

  /** Taps the right option, or a wrong one, and lets the next question come. */
  private static void answer(PlayActivity play, boolean right) {
    // Picks the first option whose text matches the true answer (right) or differs from it
    // (wrong), ignoring case.
    for (int i = 0; i < play.options.size(); i++) {
      if (play.options.get(i).equalsIgnoreCase(play.question.getTrueAns()) == right) {
        play.optionLayouts[i].performClick();
        break;
      }
    }
    // One second of looper time lets the next question come, as the timeout test shows one second
    // is enough to move on.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }
}
