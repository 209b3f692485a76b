/*
 * Robolectric tests that run the FM radio from its splash screen into the main screen. They cover
 * the home sections, playing a station in the sliding player, search and its filter dialog,
 * favourites kept in a database, the feedback form, station reports and a missing network.
 * openRadio() builds the main screen for each test. homeRow, tap, playMapleJazz and searchTab wait
 * for asynchronously loaded data and lay out the window before they reach into adapters and view
 * holders. The favourites singleton is cleared before each test so each test opens its own
 * database.
 */
package com.cyvinia.multiplefmstations;

import static com.hinbook.library.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.PlayerBaseBinding;
import app.favorite.FavoriteDatabase;
import app.fm.stations.R;
import app.layout.ViewIds;
import app.radio.main.ui.home.HomeSectionAdapter;
import app.radio.main.ui.search.SearchAdapter;
import app.radio.model.FavoriteRadio;
import com.cyvinia.multiplefmstations.ui.RSplashScreenActivity;
import com.cyvinia.multiplefmstations.ui.search.RRSearchFragment;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.hinbook.library.Await;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The FM radio against radio-server: browsing, playing, search, favourites, feedback, reports. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

  @Before
  public void forgetTheFavouritesDatabase() {
    // the favourites database is a static singleton, which would outlive this test's app
    FavoriteDatabase.instance = null;
  }

  /** The hub opens the splash; after its delay it hands over to the main screen on the home tab. */
  private RadioMainActivity openRadio() {
    // setup() takes the splash activity through create, start and resume, which schedules its
    // hand-over.
    RSplashScreenActivity splash = Robolectric.buildActivity(RSplashScreenActivity.class).setup().get();
    // Moving the main looper's clock on by 1.5 s lets the splash's delayed hand-over run; the
    // delay must not be longer than this for the test to pass.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(RadioMainActivity.class.getName(), next.getComponent().getClassName());
    // The splash finishes itself once it has started the main screen.
    assertTrue(splash.isFinishing());
    return Robolectric.buildActivity(RadioMainActivity.class, next).setup().get();
  }

  /**
   * Collects the text of every TextView, depth first in child order; this includes EditTexts,
   * since they are TextViews.
   */
  private static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    if (v instanceof TextView) {
      out.add(((TextView) v).getText().toString());
    } else if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        out.addAll(texts(((ViewGroup) v).getChildAt(i)));
      }
    }
    return out;
  }

  /** The home tab's row of the section at position, once the sections arrived. */
  private static RecyclerView homeRow(RadioMainActivity main, int position) {
    RecyclerView home = main.findViewById(ViewIds.homeRecyclerView);
    // The sections arrive asynchronously, and the adapter is null until they do.
    Await.until(() -> home.getAdapter() != null);
    // Lays out the whole window at a height of 4000, so every section has a holder;
    // findViewHolderForAdapterPosition returns null for rows that are not laid out.
    layout(main.getWindow().getDecorView(), 4000);
    // Each section's holder carries its own nested RecyclerView of entries in its binding.
    return ((HomeSectionAdapter.ViewHolder) home.findViewHolderForAdapterPosition(position)).binding.recyclerView;
  }

  private static void tap(RecyclerView list, int position) {
    // Lays out the window again, so the holder for this position exists before it is clicked.
    layout(list.getRootView(), 4000);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    // Runs the work the click posted, such as starting playback or showing a dialog.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Plays the first popular station (the most listened, Maple Jazz). */
  private static PlayerBaseBinding playMapleJazz(RadioMainActivity main) {
    // Section 0 is the popular stations, and entry 0 is the most listened one.
    tap(homeRow(main, 0), 0);
    assertEquals("Maple Jazz", main.playerViewModel.getRadioData().getValue().getName());
    return main.binding.bottomSheetPlayer;
  }

  /** The search tab, once its grid holds the stations. */
  private static RRSearchFragment searchTab(RadioMainActivity main) {
    // Selecting the search item swaps RRSearchFragment into the holder container; idling lets that
    // transaction run.
    main.binding.navView.setSelectedItemId(ViewIds.navigation_search);
    shadowOf(Looper.getMainLooper()).idle();
    RRSearchFragment search = (RRSearchFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.holder);
    Await.until(() -> search.recyclerView.getAdapter() != null && search.recyclerView.getAdapter().getItemCount() > 0);
    return search;
  }

  /** The stations the search grid shows. */
  private static List<String> names(RecyclerView grid) {
    List<String> out = new ArrayList<>();
    // Reads the adapter's items instead of its views, so the result does not depend on which rows
    // are laid out.
    for (FavoriteRadio r : ((SearchAdapter) grid.getAdapter()).items) {
      out.add(r.getName());
    }
    return out;
  }

  @Test
  public void homeShowsTheSectionsAndACountryOpensItsStations() {
    RadioMainActivity main = openRadio();
    RecyclerView home = main.findViewById(ViewIds.homeRecyclerView);
    // The root view holds every section's title, so all of them can be checked from one row.
    List<String> shown = texts(homeRow(main, 0).getRootView());
    for (String title : Arrays.asList("Popular stations", "Countries", "Genres", "Languages", "New stations")) {
      assertTrue(title, shown.contains(title));
    }
    // Exactly five sections, so no extra section is shown.
    assertEquals(5, home.getAdapter().getItemCount());

    tap(homeRow(main, 1), 1); // Countries: Brazil
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Tapping a country opens a dialog titled with it and listing its stations.
    assertEquals("Brazil", ((TextView) dialog.findViewById(ViewIds.textView)).getText().toString());
    RecyclerView stations = dialog.findViewById(ViewIds.dialogRecyclerView);
    Await.until(() -> stations.getAdapter() != null);
    layout(stations.getRootView(), 4000);
    List<String> inBrazil = texts(stations);
    assertTrue(inBrazil.toString(), inBrazil.contains("Samba Radio") && inBrazil.contains("Rio News"));
    // A station from another country is left out of Brazil's list.
    assertFalse(inBrazil.contains("Maple Jazz"));
  }

  @Test
  public void tappingAStationStreamsItInTheOpenPlayer() {
    RadioMainActivity main = openRadio();
    PlayerBaseBinding player = playMapleJazz(main);
    assertEquals(PanelState.EXPANDED, main.binding.slidingLayout.getPanelState());
    assertEquals(View.VISIBLE, player.playerContent.getVisibility());
    assertEquals("Maple Jazz", player.artistText.getText().toString()); // the big title line
    MediaItem playing = main.playerViewModel.player.getCurrentMediaItem();
    // base_url_r ends in "/api/"; removing that gives the server root, to which the media path is
    // appended.
    String server = main.getString(R.string.base_url_r).replace("/api/", "");
    assertEquals(server + "/media/stream-1.wav", playing.playbackProperties.uri.toString());
    // playWhenReady is true, so the stream starts on its own.
    assertTrue(main.playerViewModel.player.getPlayWhenReady());

    // stop keeps the station but ends the stream; play starts it again
    player.stopButton.performClick();
    // Stop ends the stream, which leaves the player idle.
    assertEquals(Player.STATE_IDLE, main.playerViewModel.player.getPlaybackState());
    // The pause button is the play/pause toggle: from idle it prepares the stream again.
    player.pauseButton.performClick();
    assertTrue(main.playerViewModel.player.getPlaybackState() != Player.STATE_IDLE);
    assertEquals("Maple Jazz", main.playerViewModel.getRadioData().getValue().getName());

    // while it still buffers, play/pause pauses and plays again
    player.pauseButton.performClick();
    assertFalse(main.playerViewModel.player.getPlayWhenReady());
    player.pauseButton.performClick();
    assertTrue(main.playerViewModel.player.getPlayWhenReady());

    // once the stream has ended, play starts it again
    Await.until(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      return main.playerViewModel.player.getPlaybackState() == Player.STATE_ENDED;
    });
    player.pauseButton.performClick();
    // Pressing play after the end starts buffering the stream again.
    assertEquals(Player.STATE_BUFFERING, main.playerViewModel.player.getPlaybackState());
  }

  @Test
  public void backClosesTheExpandedPlayerFirstThenAsksToLeave() {
    RadioMainActivity main = openRadio();
    playMapleJazz(main);
    // With the player expanded, back only collapses it.
    main.onBackPressed();
    assertEquals(PanelState.COLLAPSED, main.binding.slidingLayout.getPanelState());
    assertFalse(main.isFinishing());
    // With the player collapsed, back asks before leaving, and only the exit button finishes the
    // activity.
    main.onBackPressed();
    Dialog ask = ShadowDialog.getLatestDialog();
    assertTrue(ask.isShowing());
    ask.findViewById(ViewIds.btn_exit).performClick();
    assertTrue(main.isFinishing());
  }

  @Test
  public void searchListsEveryStationAndNarrowsByName() {
    RRSearchFragment search = searchTab(openRadio());
    // Six stations in all, with no query or filter.
    assertEquals(6, search.recyclerView.getAdapter().getItemCount());
    // mboundView1 is the search field, as the generated binding names it; typing there filters the
    // grid by name.
    search.binding.mboundView1.setText("jazz");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("Maple Jazz"), names(search.recyclerView));
  }

  @Test
  public void filterDialogNarrowsByCountryGenreAndLanguage() {
    RRSearchFragment search = searchTab(openRadio());
    RecyclerView grid = search.recyclerView;
    search.binding.mboundView2.performClick(); // the filter icon
    Dialog filter = ShadowDialog.getLatestDialog();
    Spinner country = filter.findViewById(ViewIds.spinnerCountry);
    Spinner genre = filter.findViewById(ViewIds.spinnerGenre);
    Spinner language = filter.findViewById(ViewIds.spinnerLanguage);
    // The spinners fill asynchronously, and index 0 is None, so a count above 1 means the choices
    // have arrived.
    Await.until(() -> language.getCount() > 1);
    country.setSelection(2); // None, India, Brazil, Canada
    genre.setSelection(4); // None, Pop, Classical, News, Jazz
    filter.findViewById(ViewIds.btn_apply).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Only Samba Radio fits both choices, and the no-results view stays hidden.
    assertEquals(Arrays.asList("Samba Radio"), names(grid));
    assertEquals(View.GONE, search.binding.noResultsView.getVisibility());

    // a choice no station fits shows "no results"
    search.binding.mboundView2.performClick();
    // Each click on the filter icon opens a new dialog, so its spinners are looked up again.
    filter = ShadowDialog.getLatestDialog();
    Spinner lang2 = filter.findViewById(ViewIds.spinnerLanguage);
    Await.until(() -> lang2.getCount() > 1);
    ((Spinner) filter.findViewById(ViewIds.spinnerCountry)).setSelection(1); // India
    lang2.setSelection(4); // French
    filter.findViewById(ViewIds.btn_apply).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(names(grid).isEmpty());
    assertEquals(View.VISIBLE, search.binding.noResultsView.getVisibility());
  }

  /**
   * Counts the stored rows for one station id in favorite_table; try-with-resources closes the
   * cursor.
   */
  private static int favouriteRows(RadioMainActivity main, int radioId) {
    try (Cursor c = FavoriteDatabase.getInstance(main).getOpenHelper().getReadableDatabase()
        .query("SELECT * FROM favorite_table WHERE radio_id = " + radioId)) {
      return c.getCount();
    }
  }

  @Test
  public void favouriteButtonAddsAndRemovesTheStation() {
    RadioMainActivity main = openRadio();
    PlayerBaseBinding player = playMapleJazz(main);
    int id = main.playerViewModel.getRadioData().getValue().getRadioId();
    // In this player the next button toggles the current station as a favourite.
    player.nextButton.performClick();
    assertEquals(main.getString(R.string.fm_added_favorite), ShadowToast.getTextOfLatestToast());
    // The stored row and the player's favourite flag change asynchronously, so the test waits for
    // both.
    Await.until(() -> favouriteRows(main, id) == 1 && Boolean.TRUE.equals(main.playerViewModel.getFavorite().getValue()));
    View favourites = main.findViewById(ViewIds.favorites_recycler_view);
    // The favourites list is shown only while it has entries.
    Await.until(() -> favourites.getVisibility() == View.VISIBLE);
    layout(favourites.getRootView(), 4000);
    assertTrue(texts(favourites).contains("Maple Jazz"));

    // A second toggle deletes the row and hides the list again.
    player.nextButton.performClick();
    assertEquals(main.getString(R.string.fm_removed_favorite), ShadowToast.getTextOfLatestToast());
    Await.until(() -> favouriteRows(main, id) == 0 && favourites.getVisibility() == View.GONE);
  }

  @Test
  public void feedbackFormIsSentToTheServer() {
    RadioMainActivity main = openRadio();
    main.binding.navView.setSelectedItemId(ViewIds.navigation_settings);
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(ViewIds.linearLayoutFeedback).performClick();
    Dialog form = ShadowDialog.getLatestDialog();
    ((EditText) form.findViewById(ViewIds.subjectTextField)).setText("Station list " + UUID.randomUUID());
    ((EditText) form.findViewById(ViewIds.emailTextField)).setText("listener@example.com");
    ((EditText) form.findViewById(ViewIds.messageTextField)).setText("More jazz, please");
    // With all three fields filled, the form is sent, the thanks toast appears and the dialog
    // closes.
    form.findViewById(ViewIds.btn_submit).performClick();
    Await.until(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(form.isShowing());
  }

  @Test
  public void feedbackFormRefusesMissingFieldsAndStaysOpenWhenTheServerRefuses() {
    RadioMainActivity main = openRadio();
    main.binding.navView.setSelectedItemId(ViewIds.navigation_settings);
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(ViewIds.linearLayoutFeedback).performClick();
    Dialog form = ShadowDialog.getLatestDialog();
    View submit = form.findViewById(ViewIds.btn_submit);
    ((EditText) form.findViewById(ViewIds.subjectTextField)).setText("Hello");
    ((EditText) form.findViewById(ViewIds.messageTextField)).setText("No email given");
    submit.performClick();
    // With the email empty, the form is refused locally and stays open.
    assertEquals(main.getString(R.string.fm_feedback_missing), ShadowToast.getTextOfLatestToast());
    assertTrue(form.isShowing());

    // the server refuses an address without "@": the form stays open to try again
    ((EditText) form.findViewById(ViewIds.emailTextField)).setText("not-an-address");
    submit.performClick();
    // Submit is disabled while the request is under way and enabled again after the server refuses
    // it.
    assertFalse(submit.isEnabled());
    Await.until(submit::isEnabled);
    assertTrue(form.isShowing());
  }

  @Test
  public void reportingAStationTellsTheServer() {
    RadioMainActivity main = openRadio();
    PlayerBaseBinding player = playMapleJazz(main);
    // In this player the rewind button opens the report confirmation.
    player.rewindButton.performClick();
    Dialog confirm = ShadowDialog.getLatestDialog();
    confirm.findViewById(ViewIds.btn_report).performClick();
    // Confirming closes the dialog at once; the thanks toast comes after the server's answer.
    assertFalse(confirm.isShowing());
    Await.until(() -> "Thanks, Maple Jazz was reported".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void withoutANetworkTheHomeTabOffersToRetry() {
    ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // A null active network makes the device appear to have no connection.
    shadowOf(cm).setActiveNetworkInfo(null);
    RadioMainActivity main = openRadio();
    // The no-connection dialog is a fragment added under this tag, and it may appear after the
    // screen opens.
    Await.until(() -> main.getSupportFragmentManager().findFragmentByTag("no_connectivity_dialog") != null);
    assertNotNull(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("no_connectivity_dialog")).getDialog());
    // Nothing has loaded, so the home progress bar stays visible behind the dialog.
    assertEquals(View.VISIBLE, main.findViewById(ViewIds.progressBarHome).getVisibility());
  }
}
