/*
 * Drives the sound relax feature under Robolectric: the splash, the mix screen, the player
 * service, the player screen, the bedtime reminder with its alarm and notification, and the
 * settings links. Each test builds its screens with Robolectric controllers and runs the main
 * looper by hand with idle or idleFor. It reads started activities and services off the shadows. A
 * started service runs only when a test hands its intent to a ServiceController, so commands are
 * replayed by hand. The players list, filled by the shadow's create listener and filtered by
 * playing(), is state shared across each test.
 */
package code.sleepsound;

import static com.hinbook.library.Screens.layout;
import static com.hinbook.library.Screens.alarmFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.model.MixCustom;
import app.prefs.mix.MixRepository;
import app.utils.UserPrefs;
import code.sleepsound.activity.AdPolicyActivity;
import code.sleepsound.activity.BedReminderActivity;
import code.sleepsound.activity.MixCustomActivity;
import code.sleepsound.activity.PlayActivity;
import code.sleepsound.activity.SleepRelaxSplashActivity;
import code.sleepsound.receiver.BedReminderReceiver;
import code.sleepsound.services.SoundPlayerService;
import com.hinbook.library.R;
import com.parse.ParseTestReset;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Sound relax: the splash, picking and playing a mix, the player screen, the bedtime reminder. */
@RunWith(RobolectricTestRunner.class)
public class SoundRelaxTest {

  /**
   * Every MediaPlayer created during a test, in creation order, as added by the create listener in
   * soundFiles. Paused, stopped or released players stay in the list; playing() is what filters
   * them out.
   */
  private final List<MediaPlayer> players = new ArrayList<>();
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void soundFiles() {
    // the player under test knows no audio files: every sound is taken as a 60 s clip
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    // Registered before each test so the players the service makes in this test land in players.
    // The list is an instance field, so each test's instance starts empty.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    // The service keeps the loaded mix in a static that would otherwise carry over from an earlier
    // test. -1 is the value the stop test expects once no mix is loaded.
    SoundPlayerService.currentMixId = -1;
  }

  @After
  public void reset() {
    // Clears Parse's state so the next test does not see what this one stored.
    ParseTestReset.reset();
  }

  private static void idle() {
    // Runs every task queued on the paused main looper; clicks that post their work need this
    // before their effect can be read.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The mix screen, as the splash opens it. */
  private ActivityController<MixCustomActivity> openMixes() {
    SleepRelaxSplashActivity splash = Robolectric.buildActivity(SleepRelaxSplashActivity.class).setup().get();
    // Advances the looper clock by 1.5 s so the splash's delayed step runs. Within that time it
    // must have started MixCustomActivity and finished itself.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MixCustomActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
    // The mix screen is built from the very intent the splash started, so its extras arrive as on
    // a device.
    ActivityController<MixCustomActivity> mixes = Robolectric.buildActivity(MixCustomActivity.class, next).setup();
    idle();
    return mixes;
  }

  /** Taps the sound tiles by name, on the pager's page that is shown. */
  private static void tap(MixCustomActivity mixes, String... names) {
    // Tiles are searched in every page the pager currently holds as a child, not only the shown
    // one. A name found on two pages would be clicked twice.
    ViewPager pager = mixes.findViewById(R.id.vp_mix_sound);
    for (String name : names) {
      boolean found = false;
      for (int p = 0; p < pager.getChildCount(); p++) {
        RecyclerView grid = pager.getChildAt(p).findViewById(R.id.rcv_mix_sound);
        // A layout pass through the shared helper, with 1920, gives the RecyclerView child views
        // to search; without it getChildCount would leave nothing to match.
        layout(grid, 1920);
        for (int i = 0; i < grid.getChildCount(); i++) {
          View tile = grid.getChildAt(i);
          if (name.equals(((TextView) tile.findViewById(R.id.sound_name)).getText().toString())) {
            // The click goes on the icon's background layout, not on the tile's root view.
            tile.findViewById(R.id.sound_icon_bg_layout).performClick();
            found = true;
          }
        }
      }
      // Fails with the sound's name when no held page has it, e.g. Fan before the pager is moved
      // to page 1.
      assertTrue("no tile " + name, found);
    }
  }

  private static String selection(MixCustomActivity mixes) {
    return ((TextView) mixes.findViewById(R.id.tv_mix_selected)).getText().toString();
  }

  private Intent nextService() {
    return shadowOf(app).getNextStartedService();
  }

  private List<MediaPlayer> playing() {
    List<MediaPlayer> on = new ArrayList<>();
    for (MediaPlayer player : players) {
      // Only players in STARTED state count, so after a pause this returns an empty list while
      // players still holds them.
      if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) on.add(player);
    }
    return on;
  }

  @Test
  public void tappedSoundsMakeTheMixAndASecondTapTakesOneOut() {
    MixCustomActivity mixes = openMixes().get();
    // With nothing tapped, the selection line shows the empty-mix string.
    assertEquals(mixes.getString(R.string.sleep_mix_empty), selection(mixes));
    tap(mixes, "Rain", "Ocean");
    // Names are listed in tap order, joined by a comma and a space after the prefix.
    assertEquals("Your mix: Rain, Ocean", selection(mixes));
    // A second tap on Rain removes it, leaving Ocean alone.
    tap(mixes, "Rain");
    assertEquals("Your mix: Ocean", selection(mixes));
    // the last sounds are on the second page
    ((ViewPager) mixes.findViewById(R.id.vp_mix_sound)).setCurrentItem(1);
    // Changing the page posts work to the main looper; idle lets the pager attach the second page
    // before tap searches it.
    idle();
    tap(mixes, "Fan");
    assertEquals("Your mix: Ocean, Fan", selection(mixes));
  }

  @Test
  public void theSoundPagesStillShowTheirSoundsWhenTheScreenIsTurned() {
    ActivityController<MixCustomActivity> controller = openMixes();
    // recreate destroys and rebuilds the activity as a rotation would. Both pages must still hold
    // their tiles afterwards.
    controller.recreate();
    idle();
    MixCustomActivity mixes = controller.get();
    tap(mixes, "Rain");
    ((ViewPager) mixes.findViewById(R.id.vp_mix_sound)).setCurrentItem(1);
    idle();
    tap(mixes, "Fan");
    assertEquals("Your mix: Rain, Fan", selection(mixes));
  }

  @Test
  public void playingAMixKeepsItStartsItsSoundsAndOpensThePlayer() {
    MixCustomActivity mixes = openMixes().get();
    tap(mixes, "Rain", "Wind", "Fire");
    mixes.findViewById(R.id.btn_play_mix).performClick();
    idle();

    // The play button reaches SoundPlayerService through an intent, with the command name and the
    // saved mix id as extras.
    Intent play = nextService();
    assertEquals(SoundPlayerService.CMD_PLAY_MIX, play.getStringExtra(SoundPlayerService.CMD_NAME));
    int mixId = play.getIntExtra(SoundPlayerService.MIX_ID, -1);
    MixCustom mix = MixRepository.findMix(mixId);
    // The saved mix keeps the sounds in tap order, as lower-case ids.
    assertEquals(Arrays.asList("rain", "wind", "fire"), mix.getSoundIds());

    // Robolectric does not run a started service, so the test creates it and delivers the same
    // intent with start id 1.
    Robolectric.buildService(SoundPlayerService.class, play).create().startCommand(0, 1);
    // One player per sound: three tapped sounds give three started players, and they loop.
    assertEquals(3, playing().size());
    assertTrue(playing().get(0).isLooping());
    assertEquals(mixId, SoundPlayerService.currentMixId);

    // The mix screen also starts PlayActivity, which lists the mix's sound names one per line in
    // mix order.
    Intent player = shadowOf(mixes).getNextStartedActivity();
    assertEquals(PlayActivity.class.getName(), player.getComponent().getClassName());
    PlayActivity screen = Robolectric.buildActivity(PlayActivity.class, player).setup().get();
    assertEquals("Rain\nWind\nFire", ((TextView) screen.findViewById(R.id.tv_mix_sounds)).getText().toString());
  }

  @Test
  public void thePlayerPausesResumesAndStopsTheMix() {
    // The mix is saved directly and the service started with a hand-built intent, skipping the mix
    // screen.
    MixCustom mix = MixRepository.saveMix(new MixCustom("Stream, Birds", Arrays.asList("stream", "birds")));
    Intent start = new Intent(app, SoundPlayerService.class).setAction(SoundPlayerService.ACTION_CMD)
        .putExtra(SoundPlayerService.CMD_NAME, SoundPlayerService.CMD_PLAY_MIX)
        .putExtra(SoundPlayerService.MIX_ID, mix.getId());
    // The controller is kept so that later commands reach the same service instance, with start
    // ids rising 2, 3 and 4.
    ServiceController<SoundPlayerService> service = Robolectric.buildService(SoundPlayerService.class, start).create().startCommand(0, 1);
    PlayActivity screen = Robolectric.buildActivity(PlayActivity.class,
        new Intent(app, PlayActivity.class).putExtra(SoundPlayerService.MIX_ID, mix.getId())).setup().get();
    TextView playPause = screen.findViewById(R.id.btn_play_pause);
    // While the mix plays, the toggle offers pause.
    assertEquals(screen.getString(R.string.sleep_pause), playPause.getText().toString());

    playPause.performClick();
    // The pause click only queues a service intent. Delivering it to the running service leaves
    // neither player counted as started, and the toggle then offers play.
    service.withIntent(nextService()).startCommand(0, 2);
    assertEquals(0, playing().size());
    assertEquals(screen.getString(R.string.sleep_play), playPause.getText().toString());

    playPause.performClick();
    Intent resume = nextService();
    // The second click sends resume rather than play, since the service still holds this mix; both
    // of its players start again.
    assertEquals(SoundPlayerService.CMD_RESUME, resume.getStringExtra(SoundPlayerService.CMD_NAME));
    service.withIntent(resume).startCommand(0, 3);
    assertEquals(2, playing().size());
    assertEquals(screen.getString(R.string.sleep_pause), playPause.getText().toString());

    screen.findViewById(R.id.btn_stop_mix).performClick();
    service.withIntent(nextService()).startCommand(0, 4);
    // Stop makes the service stop itself. destroy then runs its teardown, after which no player
    // plays, the current mix id is back to -1 and the player screen is finishing.
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    service.destroy();
    assertEquals(0, playing().size());
    assertEquals(-1, SoundPlayerService.currentMixId);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aMixWithoutSoundsIsRefused() {
    MixCustomActivity mixes = openMixes().get();
    // Tapping Birds twice adds and then removes it, leaving the mix empty. Play must then show the
    // empty-mix toast and start neither the service nor the player.
    tap(mixes, "Birds", "Birds");
    mixes.findViewById(R.id.btn_play_mix).performClick();
    idle();
    assertEquals(mixes.getString(R.string.sleep_mix_empty), ShadowToast.getTextOfLatestToast());
    assertNull(nextService());
    assertNull(shadowOf(mixes).getNextStartedActivity());
  }

  @Test
  public void playOnAPausedMixThatIsNoLongerLoadedStartsItAgain() {
    MixCustom mix = MixRepository.saveMix(new MixCustom("Fan", Arrays.asList("fan")));
    // The screen is opened for a saved mix that no service has loaded; setup left currentMixId at
    // -1.
    PlayActivity screen = Robolectric.buildActivity(PlayActivity.class,
        new Intent(app, PlayActivity.class).putExtra(SoundPlayerService.MIX_ID, mix.getId())).setup().get();
    TextView playPause = screen.findViewById(R.id.btn_play_pause);
    // The screen starts in the playing state, so the first click sends pause.
    playPause.performClick();
    assertEquals(SoundPlayerService.CMD_PAUSE, nextService().getStringExtra(SoundPlayerService.CMD_NAME));
    // the service no longer holds this mix (e.g. it was stopped), so play starts it anew
    playPause.performClick();
    Intent again = nextService();
    assertEquals(SoundPlayerService.CMD_PLAY_MIX, again.getStringExtra(SoundPlayerService.CMD_NAME));
    // A fresh service given the single-sound mix yields exactly one started player.
    Robolectric.buildService(SoundPlayerService.class, again).create().startCommand(0, 1);
    assertEquals(1, playing().size());
  }

  @Test
  public void theBedtimeReminderIsSetFromTheSettingsAndShownThere() {
    ActivityController<MixCustomActivity> controller = openMixes();
    MixCustomActivity mixes = controller.get();
    // Opens the settings panel; its reminder row shows the off string until a reminder is saved.
    mixes.findViewById(R.id.iv_sleep_settings).performClick();
    idle();
    TextView time = mixes.findViewById(R.id.tv_bed_reminder_time);
    assertEquals(mixes.getString(R.string.bedtime_reminder_off), time.getText().toString());

    mixes.findViewById(R.id.ll_bed_reminder).performClick();
    Intent open = shadowOf(mixes).getNextStartedActivity();
    assertEquals(BedReminderActivity.class.getName(), open.getComponent().getClassName());
    BedReminderActivity reminder = Robolectric.buildActivity(BedReminderActivity.class, open).setup().get();
    ((CompoundButton) reminder.findViewById(R.id.sw_bed_reminder)).setChecked(true);
    TimePicker picker = reminder.findViewById(R.id.tp_bed_reminder);
    // Saving 22:30 with the switch on must schedule a daily repeating alarm and finish the
    // reminder screen.
    picker.setCurrentHour(22);
    picker.setCurrentMinute(30);
    reminder.findViewById(R.id.btn_save_reminder).performClick();
    assertTrue(reminder.isFinishing());

    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    // The alarm is looked up through the shared helper by the receiver it targets, and must exist.
    ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(alarms, BedReminderReceiver.class);
    assertNotNull(alarm);
    // The interval is AlarmManager.INTERVAL_DAY, and the first trigger falls at 22:30 in the local
    // time zone.
    assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
    Calendar at = Calendar.getInstance();
    at.setTimeInMillis(alarm.getTriggerAtMs());
    assertEquals(22, at.get(Calendar.HOUR_OF_DAY));
    assertEquals(30, at.get(Calendar.MINUTE));
    assertEquals(BedReminderReceiver.class.getName(),
        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

    // Pausing and resuming the mix screen makes it show the saved time; the same TextView now
    // reads 22:30 in 24-hour form.
    controller.pause().resume();
    assertEquals("22:30", time.getText().toString());
  }

  @Test
  public void aReminderTimeAlreadyPassedTodayRingsTomorrowAndTurningItOffCancelsIt() {
    // now is read before the picker is set, so the chosen minute has already begun when the
    // reminder is saved.
    Calendar now = Calendar.getInstance();
    BedReminderActivity reminder = Robolectric.buildActivity(BedReminderActivity.class).setup().get();
    ((CompoundButton) reminder.findViewById(R.id.sw_bed_reminder)).setChecked(true);
    TimePicker picker = reminder.findViewById(R.id.tp_bed_reminder);
    // this very minute has begun, so it has passed for today
    picker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
    picker.setCurrentMinute(now.get(Calendar.MINUTE));
    reminder.findViewById(R.id.btn_save_reminder).performClick();
    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    long wait = alarmFor(alarms, BedReminderReceiver.class).getTriggerAtMs() - now.getTimeInMillis();
    // Example: saved at 14:05:20 for 14:05, the next ring is tomorrow at 14:05, 23 h 59 min 40 s
    // away. That lies inside the window of more than 23 h and at most one day, while a ring later
    // today would fall outside it.
    assertTrue("rings in " + wait + " ms", wait > Duration.ofHours(23).toMillis() && wait <= Duration.ofDays(1).toMillis());

    // A fresh reminder screen must read back the saved state, so its switch opens checked.
    BedReminderActivity again = Robolectric.buildActivity(BedReminderActivity.class).setup().get();
    CompoundButton on = again.findViewById(R.id.sw_bed_reminder);
    assertTrue(on.isChecked());
    on.setChecked(false);
    again.findViewById(R.id.btn_save_reminder).performClick();
    // Saving with the switch off removes the alarm and stores false under the alarm-state key. The
    // default of true in the read makes a missing key fail the check.
    assertNull(alarmFor(alarms, BedReminderReceiver.class));
    assertFalse(UserPrefs.getBoolean(app, "code.sleepsound.KEY_ALARM_STATE", true));
  }


  @Test
  public void theReminderPostsANotificationThatOpensTheSoundRelax() {
    // The receiver is called directly with the application and an intent for itself, as the alarm
    // would deliver it.
    new BedReminderReceiver().onReceive(app, new Intent(app, BedReminderReceiver.class));
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    // The notification is looked up under id 1701, and its tap intent must open the sound relax
    // splash.
    Notification shown = shadowOf(manager).getNotification(1701);
    assertEquals(app.getString(R.string.sleep_reminder_title), shadowOf(shown).getContentTitle().toString());
    assertEquals(SleepRelaxSplashActivity.class.getName(),
        shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
  }

  @Test
  public void theSettingsOpenThePrivacyPolicyAndTheFeedbackMail() {
    MixCustomActivity mixes = openMixes().get();
    mixes.findViewById(R.id.iv_sleep_settings).performClick();
    idle();
    // The privacy row starts AdPolicyActivity, and that screen's back icon finishes it.
    mixes.findViewById(R.id.ll_privacy_policy).performClick();
    Intent open = shadowOf(mixes).getNextStartedActivity();
    assertEquals(AdPolicyActivity.class.getName(), open.getComponent().getClassName());
    AdPolicyActivity policy = Robolectric.buildActivity(AdPolicyActivity.class, open).setup().get();
    policy.findViewById(R.id.iv_back).performClick();
    assertTrue(policy.isFinishing());

    mixes.findViewById(R.id.ll_feedback).performClick();
    // Nothing under Robolectric handles the feedback mail intent, so the screen shows its no-email
    // toast.
    assertEquals("No email application", ShadowToast.getTextOfLatestToast());
  }
}
