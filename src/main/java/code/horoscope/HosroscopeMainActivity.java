/*
 * Drives the horoscope screen. onCreate sets up, in order: the bound views, the ad flags,
 * text-to-speech, optional push setup, the context menu, the fragment navigator and the hidden
 * slide-up panel. showHoroscopeFor fills the age, weekday, zodiac and next-birthday views from
 * HoroscopeCalculator and raises the panel, and speakText reads text aloud unless onInit reported
 * a failure. The menu's settings entry opens a dialog whose switch either starts a time picker,
 * whose result lands in onTimeSet to schedule a daily alarm, or calls cancelNotification; both
 * keep the "isNoti" preference in step with the alarm.
 */
package code.horoscope;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.horoscope.Fragments.Dashboard;
import code.horoscope.Util.AlarmReceiver;

import com.hinbook.library.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kobakei.ratethisapp.RateThisApp;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.onesignal.OneSignal;
import com.pixplicity.easyprefs.library.Prefs;
import com.suke.widget.SwitchButton;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.tapadoo.alerter.Alerter;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import horoscope.AdManager;
import horoscope.AdState;
import horoscope.HoroscopeCalculator;

import transition.animated.app.fragment.container.base.FragmentNavigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Hosts the dashboard fragment, the slide-up age panel, banner ads, text-to-speech and a context
 * menu. It also receives the picked time in onTimeSet and schedules the daily notification from it.
 */
public class HosroscopeMainActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener, TextToSpeech.OnInitListener {

    @BindView(com.hinbook.library.R.id.zodiacTV)
    public TextView zodiacTV;

    @BindView(com.hinbook.library.R.id.yourAgeBox)
    public RelativeLayout relativeLayout;

    @BindView(com.hinbook.library.R.id.birthDayTV)
    public TextView birthDayTV;

    @BindView(com.hinbook.library.R.id.slideView)
    public View slideView;

    //age
    @BindView(com.hinbook.library.R.id.ageYear)
    public TextView ageYearTV;
    @BindView(com.hinbook.library.R.id.ageMonth)
    public TextView ageMonthTV;
    @BindView(com.hinbook.library.R.id.ageDays)
    public TextView ageDaysTV;

    //Next age

    @BindView(com.hinbook.library.R.id.nextageMonth)
    public TextView nextageMonthTV;
    @BindView(com.hinbook.library.R.id.nextageDays)
    public TextView nextageDaysTV;

    public FragmentManager fragmentManager;
    public ContextMenuDialogFragment contextMenuDialog;

    /**
     * Static, so it is shared across instances; showHoroscopeFor applies it to zodiacTV and
     * birthDayTV.
     */
    public static Typeface typeface;
    /**
     * Static and created in onCreate with this activity as its init listener; onDestroy stops it,
     * shuts it down and nulls it.
     */
    public static TextToSpeech tts;
    /**
     * onInit sets this to true when the engine fails to start, and speakText then shows a toast
     * instead of speaking.
     */
    public boolean ttsUnsupported = false;
    public AdView adView;

    /**
     * Its root is the Dashboard fragment, and goBack returning false means there is nothing left
     * to pop.
     */
    public FragmentNavigator fragmentNavigator;
    /**
     * Built last in onCreate, so it is null until then; showHoroscopeFor and onBackPressed both
     * read it.
     */
    public SlideUp slideLayer;

    public boolean isAdsEnabled = false;

    public Calendar currentCalendar = Calendar.getInstance();
    public Calendar tempCalendar = Calendar.getInstance();

    /**
     * Schedules a broadcast to AlarmReceiver every day at the picked time, starting at its next
     * occurrence, and
     * records the state under "isNoti".
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        // A time that has already passed today moves to tomorrow: picking 08:30 at 09:00 gives
        // tomorrow at 08:30, because setRepeating fires at once for a trigger in the past.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intent = new Intent(this, AlarmReceiver.class);
        // cancelNotification rebuilds this same receiver intent with request code 1 to find the
        // alarm, and a matching PendingIntent makes a new time replace the earlier alarm rather
        // than add a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent);

        // The settings dialog reads this flag to pick its text and the switch's starting state.
        Prefs.putBoolean("isNoti", true);
        Alerter.create(this).setTitle(com.hinbook.library.R.string.notification_activated)
                .setText("You will get Daily Notification at " + hourOfDay + ":" + minute)
                .setBackgroundColorRes(R.color.colorPrimary).show();
    }

    /**
     * Removes the repeating alarm set in onTimeSet and clears the "isNoti" flag so the settings dialog
     * shows the switch off.
     */
    public void cancelNotification() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        // This matches the PendingIntent from onTimeSet through the same receiver intent and
        // request code 1; the flags play no part in that match.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);

        Prefs.putBoolean("isNoti", false);
        Alerter.create(this).setTitle(com.hinbook.library.R.string.notification_disabled)
                .setText(com.hinbook.library.R.string.notification_disabled_msg)
                .setBackgroundColorRes(R.color.colorPrimary).show();
    }

    /**
     * Menu positions follow this add order: 0 close, 1 setting, 2 share, 3 rate. The switch in
     * setupContextMenu relies on these indices, so reordering the list means changing both.
     */
    public final List<MenuObject> createMenuObjects() {
        List<MenuObject> menuObjects = new ArrayList<>();

        MenuObject close = new MenuObject();
        close.setResource(R.drawable.icn_close);

        MenuObject setting = new MenuObject("Setting");
        setting.setResource(R.drawable.ic_settings_black_24dp);

        MenuObject share = new MenuObject("Share App");
        share.setResource(R.drawable.ic_share_black_24dp);

        MenuObject rateApp = new MenuObject("Rate App");
        rateApp.setResource(R.drawable.ic_rate_review_black_24dp);

        menuObjects.add(close);
        menuObjects.add(setting);
        menuObjects.add(share);
        menuObjects.add(rateApp);

        return menuObjects;
    }

    public final void setupContextMenu() {
        MenuParams menuParams = new MenuParams();
        // The action bar size comes from the tool_bar_height dimension, and the int cast truncates
        // it to whole pixels.
        menuParams.setActionBarSize((int) getResources().getDimension(com.hinbook.library.R.dimen.tool_bar_height));
        menuParams.setMenuObjects(createMenuObjects());
        // Tapping outside the menu dismisses it.
        menuParams.setClosableOutside(true);

        contextMenuDialog = ContextMenuDialogFragment.newInstance(menuParams);
        contextMenuDialog.setItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view, int position) {


                // Position 0, the close item, has no case and only dismisses the menu.
                switch (position) {

                    case 1:


                        final Dialog dialog = new Dialog(HosroscopeMainActivity.this);
                        dialog.setContentView(com.hinbook.library.R.layout.notification_dialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setWindowAnimations(com.hinbook.library.R.style.DialogAnimation);
                        Button button = dialog.findViewById(com.hinbook.library.R.id.closeButton);

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });


                        TextView notificationText = dialog.findViewById(com.hinbook.library.R.id.notificationText);
                        SwitchButton switchButton = dialog.findViewById(com.hinbook.library.R.id.switch_button);

                        // The switch is preset from "isNoti" before its listener is attached, so
                        // this setChecked neither schedules nor cancels anything.
                        if (Prefs.getBoolean("isNoti", false)) {
                            notificationText.setText(getResources().getString(com.hinbook.library.R.string.notificationCancel));
                            switchButton.setChecked(true);
                        } else {
                            notificationText.setText(getResources().getString(com.hinbook.library.R.string.notificationText));
                            switchButton.setChecked(false);
                        }

                        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                                // Turning the switch on opens a 24-hour picker preset to the
                                // current time, and its result goes to onTimeSet; turning it off
                                // cancels at once.
                                if (isChecked) {
                                    Calendar now = Calendar.getInstance();

                                    TimePickerDialog tpd = TimePickerDialog.newInstance(HosroscopeMainActivity.this::onTimeSet,
                                            now.get(Calendar.HOUR_OF_DAY),
                                            now.get(Calendar.MINUTE),
                                            true
                                    );
                                    // The dialog is dismissed before the picker appears, so it
                                    // does not stay open behind it.
                                    dialog.dismiss();
                                    tpd.show(getSupportFragmentManager(), "Datepickerdialog");
                                } else {
                                    cancelNotification();
                                    dialog.dismiss();
                                }
                            }
                        });

                        dialog.show();
                        break;


                    case 2:
                        try {

                            // Sends the app name as the subject, and the share text followed by
                            // the store link for this package as the body. Any exception thrown
                            // while building or starting the chooser is caught and nothing
                            // happens.
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(
                                    Intent.EXTRA_SUBJECT, getResources()
                                            .getString(com.hinbook.library.R.string.app_name_vedic));
                            String shareText = "\n"
                                    + getResources().getString(
                                    com.hinbook.library.R.string.shareAppText)
                                    + "\n \n";
                            share.putExtra(
                                    Intent.EXTRA_TEXT,
                                    shareText
                                            + "https://play.google.com/store/apps/details?id="
                                            + getPackageName() + " \n\n");
                            startActivity(Intent.createChooser(share, "choose one"));

                        } catch (Exception ex) {

                        }

                        break;

                    case 3:
                        // Tries the market: scheme first, and if no activity handles it, opens the
                        // web store page for the same package.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store page out of this app's back stack, and the
                        // document and multiple-task flags give it a task of its own.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }

                        break;


                }
            }
        });

    }

    public final void initOneSignal() {
        // OneSignal Initialization
        // OneSignal 4 shows a notification that arrives in the foreground by default.
        OneSignal.initWithContext(this);
        // The app id comes from a string resource, and the device is unsubscribed while the user
        // has notifications turned off.
        OneSignal.setAppId(getString(R.string.onesignal_app_id));
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
    }

    public final void initAppTools() {
        RateThisApp.init(new RateThisApp.Config(3, 5));
        // Counts this launch toward the rating prompt configured on the line above.
        RateThisApp.onCreate(this);

        // Builds the Prefs singleton over the default shared preferences. It must run before any
        // Prefs read or write, such as those in onTimeSet or the settings dialog.
        new Prefs.Builder()
                .setContext(this)
                .setMode(MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

    }

    public final void initAdsConfig() {
        ads.AdManager.getInstance().initAds(this);
        // Each flag comes from a resource, and adShowing decides the banner in onCreate and
        // loadBannerAd. adInterval and adCounter both start from the same per-action count.
        AdState.adsEnabled = getResources().getBoolean(com.hinbook.library.R.bool.showFullScreenAd);
        AdState.adShowing = getResources().getBoolean(com.hinbook.library.R.bool.showBannerAd);
        AdState.adInterval = getResources().getInteger(com.hinbook.library.R.integer.fullSreenAdPerAction);
        AdState.adCounter = getResources().getInteger(com.hinbook.library.R.integer.fullSreenAdPerAction);
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as not connected.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    public void loadBannerAd() {
        // The request is sent whether or not the device is online. The banner only becomes
        // visible, and adLoaded only turns true, when a network is connected at that moment.
        // Without adShowing the banner is hidden.
        if (AdState.adShowing) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            if (isNetworkConnected()) {
                adView.setVisibility(View.VISIBLE);
                AdState.adLoaded = true;
            }
        } else {
            adView.setVisibility(View.GONE);
        }

    }

    /**
     * month is zero-based, as in Calendar, because getZodiacSign receives month + 1: month 0 with
     * date 15 asks for the sign of 1/15.
     */
    public void showHoroscopeFor(int year, int month, int date) {

        HoroscopeCalculator horoscopeCalculator = new HoroscopeCalculator();
        horoscopeCalculator.formatToday();
        horoscopeCalculator.setBirthDate(year, month, date);
        // Index 0 holds years, 1 months and 2 days.
        int[] differenceResults = horoscopeCalculator.getAgeDifference();

        int ageYear = differenceResults[0];
        int ageMonth = differenceResults[1];
        int ageDays = differenceResults[2];

        String weekday = horoscopeCalculator.getBirthDayName();
        // Only the months and days of the countdown are shown; index 0 is never read.
        int[] nextBirthDayResults = horoscopeCalculator.getDaysUntilBirthday();
        int nextageMonth = nextBirthDayResults[1];
        int nextageDays = nextBirthDayResults[2];

        String zodiac = horoscopeCalculator.getZodiacSign(month + 1, date);

        zodiacTV.setText(zodiac);
        zodiacTV.setTypeface(typeface);


        ageYearTV.setText(String.valueOf(ageYear));
        ageMonthTV.setText(String.valueOf(ageMonth));
        ageDaysTV.setText(String.valueOf(ageDays));
        birthDayTV.setText(weekday + "!");
        birthDayTV.setTypeface(typeface);

        nextageMonthTV.setText(String.valueOf(nextageMonth));
        nextageDaysTV.setText(String.valueOf(nextageDays));


        // When the panel is already open, it is hidden and shown again so that it reopens with the
        // new values.
        if (slideLayer.isVisible()) {
            slideLayer.hide();
            slideLayer.show();
            // Zero months and zero days of age are read as the birthday, so both branches show the
            // same toast.
            if (ageMonth == 0 && ageDays == 0) {
                Toast.makeText(this, "Wish You a Very Happy Birthday", Toast.LENGTH_SHORT).show();
            }
        } else {
            slideLayer.show();
            if (ageMonth == 0 && ageDays == 0) {
                Toast.makeText(this, "Wish You a Very Happy Birthday", Toast.LENGTH_SHORT).show();
            }

        }


    }

    public void speakText(String text) {
        if (ttsUnsupported) {
            Toast.makeText(this, "Your phone does not support Speaking", Toast.LENGTH_SHORT).show();
        } else {
            // QUEUE_FLUSH drops anything still queued or being spoken and starts this text.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }


    @Override
    public void onBackPressed() {
        // The activity's default back handling runs only when slideLayer.isVisible() and
        // fragmentNavigator.goBack() both return false. Otherwise slideLayer.hide() is called.
        if (!slideLayer.isVisible()) {
            if (!fragmentNavigator.goBack()) {
                super.onBackPressed();
            }
        } else {
            slideLayer.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.hinbook.library.R.layout.activity_main_horoscope);

        // Binding must come first because showHoroscopeFor and the slide builder use the bound
        // views.
        ButterKnife.bind(this);
        // Fills AdState before the banner block below reads adShowing.
        initAdsConfig();

        // Creation is asynchronous; onInit later either sets the language or marks text-to-speech
        // as unsupported.
        tts = new TextToSpeech(this, this);

        // Push setup runs only when the activeOneSginal resource is true.
        if (getResources().getBoolean(com.hinbook.library.R.bool.activeOneSginal)) {
            initOneSignal();
        }

        new AdManager(this);

        adView = findViewById(com.hinbook.library.R.id.adView);
        if (AdState.adShowing) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            if (isNetworkConnected()) {
                adView.setVisibility(View.VISIBLE);
                AdState.adLoaded = true;
            }
        } else {
            adView.setVisibility(View.GONE);
        }
        fragmentManager = getSupportFragmentManager();
        initAppTools();
        setupContextMenu();
        // Uses the platform fragment manager, while the context menu is shown through the support
        // manager saved above.
        fragmentNavigator = FragmentNavigator.create(getFragmentManager(),
                com.hinbook.library.R.id.fragmentContainer);
        fragmentNavigator.setAnimationDuration(31);
        fragmentNavigator.setInterpolator(new AccelerateDecelerateInterpolator());
        fragmentNavigator.setRootFragment(new Dashboard());

        // Fades the slide view out as it slides
        class SlideListener implements SlideUp.Listener.Slide, SlideUp.Listener.Visibility {
            @Override
            public void onSlide(float percent) {
                // percent runs from 0 to 100, so alpha falls from 1 to 0; at 25 the view is 0.75
                // opaque.
                slideView.setAlpha(1 - (percent / 100));
            }

            @Override
            public void onVisibilityChanged(int state) {

            }
        }

        // The panel starts hidden at the bottom. Drag gestures can move it, and showHoroscopeFor
        // raises it.
        slideLayer =
                new SlideUpBuilder(slideView)
                        .withListeners(new SlideListener())
                        .withStartGravity(Gravity.BOTTOM)
                        .withLoggingEnabled(true)
                        .withGesturesEnabled(true)
                        .withStartState(SlideUp.State.HIDDEN)
                        .build();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.hinbook.library.R.menu.main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            // stop halts any speech before shutdown. Nulling the static field keeps a later
            // instance from reusing an engine that has been shut down.
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // On success, speech is set to US English; any other status marks it unsupported for
            // speakText.
            tts.setLanguage(Locale.US);
        } else {
            ttsUnsupported = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case com.hinbook.library.R.id.context_menu:
                // This case breaks instead of returning, so the result comes from the super call
                // below.
                contextMenuDialog.show(fragmentManager, "ContextMenuDialogFragment");
                break;
            case android.R.id.home:
                // The Up button acts like the back key, so it closes the panel or pops a fragment
                // first.
                onBackPressed();
                return true;
            case com.hinbook.library.R.id.close:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
