/*
 * Shows the horoscope for one sign across four period tabs. The sign is chosen by the "sign" and
 * "drawable" values that Dashboard left on the container fragment's arguments. The daily text is
 * fetched when the view is created. Any other tab is fetched through HoroscopeFetcher the first
 * time it is selected, and the result is kept in that tab's own array, so selecting the tab again
 * redisplays it without fetching. Buttons speak the text through the activity, share it, send it
 * to one fixed app package or copy it, and the action bar shows an up arrow only while this view
 * exists.
 */
package code.horoscope.Fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import horoscope.AdManager;
import horoscope.HoroscopeFetcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import code.horoscope.HosroscopeMainActivity;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.hinbook.library.R;
import com.mursaat.extendedtextview.AnimatedGradientTextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import transition.animated.app.fragment.container.base.ContainerFragment;
import transition.animated.app.fragment.container.base.ContentFragment;

public class ShowHoroscope extends ContentFragment implements TextToSpeech.OnInitListener {

    public View rootView;

    @BindView(R.id.horoscopeText)
    public TextView horoscopeText;
    @BindView(R.id.duration)
    public TextView duration;
    @BindView(R.id.signImage)
    public ImageView signImage;
    @BindView(R.id.copy)
    public MaterialIconView copy;
    @BindView(R.id.speak)
    public MaterialIconView speak;
    @BindView(R.id.textAreaScroller)
    public ScrollView textAreaScroller;
    @BindView(R.id.share)
    public MaterialIconView share;
    @BindView(R.id.whatsapp)
    public MaterialIconView whatsapp;
    @BindView(R.id.tabStrip)
    public NavigationTabStrip tabStrip;
    @BindView(R.id.signName)
    public AnimatedGradientTextView signName;

    public ProgressDialog progressDialog;
    public HoroscopeFetcher horoscopeFetcher;
    /**
     * Each period array holds the horoscope text at index 0 and its period label at index 1. Null
     * or empty means not loaded yet, and the tab listener then fetches it.
     */
    public String[] todayHoroscope;
    public String[] weekHoroscope;
    public String[] monthHoroscope;
    public String[] yearHoroscope;
    public ContainerFragment horoscopeFragment;
    /**
     * Stays empty when the arguments lack "sign", and is passed as it is to every fetch.
     */
    public String sign = "";
    /**
     * Index last reported by the strip. In the listener, 0 to 3 map to today, week, month and
     * year.
     */
    public int selectedTab = 0;

    public Unbinder unbinder;


    @Override
    @Nullable
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.horoscope_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        horoscopeFragment = getContainerFragment();

        // Without arguments only the toast appears. No fetcher, tab listener or button listeners
        // are set up, so the inflated layout stays empty.
        if (horoscopeFragment.getArguments() == null) {
            Toast.makeText(getActivity(), "Data not found. Please try again later", Toast.LENGTH_SHORT).show();

            return rootView;
        }

        // One dialog is shared by every fetch made for this view.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please Wait");
        // Created after the arguments check and before any fetch. It receives the activity, the
        // tab strip and both text views.
        horoscopeFetcher = new HoroscopeFetcher(getActivity(), tabStrip, horoscopeText, duration);

        // drawable is read only alongside sign, since Dashboard.openHoroscope puts both.
        if (horoscopeFragment.getArguments().containsKey("sign")) {
            sign = horoscopeFragment.getArguments().getString("sign");
            signImage.setImageDrawable(getActivity().getResources().getDrawable(horoscopeFragment.getArguments().getInt("drawable")));
            signName.setText(sign);
            signName.setTypeface(HosroscopeMainActivity.typeface);

        }


        // Turns on the up arrow and hides the title that Dashboard turned on. onDestroyView sets
        // them back.
        if (((HosroscopeMainActivity) getActivity()).getSupportActionBar() != null) {
            ((HosroscopeMainActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
            ((HosroscopeMainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((HosroscopeMainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        }

        // Tab 0 is selected before the listener below is attached. The daily text is loaded
        // directly after that, not through the listener.
        tabStrip.setTabIndex(0, true);

        tabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onEndTabSelected(String s, int index) {

                selectedTab = index;

                // Runs on every tab change, whether or not the period is already loaded.
                AdManager.showAdIfDue();

                // A period already loaded is shown again; otherwise it is fetched
                switch (index) {
                    case 0:
                        if (todayHoroscope != null && todayHoroscope.length != 0) {
                            horoscopeText.setText(todayHoroscope[0]);
                            duration.setText(todayHoroscope[1]);
                            break;
                        } else {

                            todayHoroscope = horoscopeFetcher.fetchDaily("today", sign, progressDialog);
                            break;
                        }
                    // Example: the first tap on the week tab finds weekHoroscope null and calls
                    // fetchWeekly("week", sign, progressDialog). A later tap finds the stored
                    // array and sets the text and label from entries 0 and 1. If a fetch returns
                    // null or an empty array, the next selection fetches again.
                    case 1:
                        if (weekHoroscope != null && weekHoroscope.length != 0) {
                            horoscopeText.setText(weekHoroscope[0]);
                            duration.setText(weekHoroscope[1]);
                            break;
                        } else {

                            weekHoroscope = horoscopeFetcher.fetchWeekly("week", sign, progressDialog);
                            break;
                        }

                    case 2:

                        if (monthHoroscope != null && monthHoroscope.length != 0) {
                            horoscopeText.setText(monthHoroscope[0]);
                            duration.setText(monthHoroscope[1]);
                            break;
                        } else {

                            monthHoroscope = horoscopeFetcher.fetchMonthly("month", sign, progressDialog);
                            break;
                        }
                    case 3:
                        if (yearHoroscope != null && yearHoroscope.length != 0) {
                            horoscopeText.setText(yearHoroscope[0]);
                            duration.setText(yearHoroscope[1]);
                            break;
                        } else {
                            yearHoroscope = horoscopeFetcher.fetchYearly("year", sign, progressDialog);

                            break;
                        }
                    // Any index outside 0 to 3 shows the error string and leaves the label
                    // unchanged.
                    default:
                        horoscopeText.setText(R.string.error_something_pls_try_later);
                }
            }

            @Override
            public void onStartTabSelected(String s, int i) {

            }
        });

        // Initial daily load. Its result lets a later return to tab 0 reuse the array.
        todayHoroscope = horoscopeFetcher.fetchDaily("today", sign, progressDialog);

        // Reads the text at tap time, so it speaks whichever period is showing. onPause stops the
        // speech.
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HosroscopeMainActivity) getActivity()).speakText(horoscopeText.getText().toString());
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share string resource takes two format arguments in order: the period label,
                // then the horoscope text.
                final String shareText = String.format(getActivity().getResources().getString(R.string.whatsapp_share), duration.getText(), horoscopeText.getText());

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Restricting the intent to one package means no chooser appears. When that
                // package is missing, startActivity throws ActivityNotFoundException and a toast
                // reports it.
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "Whatsapp Not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String shareText = String.format(getActivity().getResources().getString(R.string.simple_share), duration.getText(), horoscopeText.getText());

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Horoscope");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser lists every app that accepts plain text, with the subject line added
                // for apps that use one.
                startActivity(Intent.createChooser(sendIntent, "Share Using"));
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the horoscope text, without the period label, under the clip label
                // "Horoscope".
                ClipData clip = ClipData.newPlainText("Horoscope", horoscopeText.getText());
                clipboard.setPrimaryClip(clip);

                // Copying counts as an ad opportunity, like a tab change.
                AdManager.showAdIfDue();

                Toast.makeText(getActivity(), "Copied To Clipboard", Toast.LENGTH_SHORT).show();
            }
        });


        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Restores the action bar to the state Dashboard set, before the bindings are released.
        if (((HosroscopeMainActivity) getActivity()).getSupportActionBar() != null) {
            ((HosroscopeMainActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
            ((HosroscopeMainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((HosroscopeMainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);

        }

        // Runs after super.onDestroyView. This also covers the early return for missing arguments,
        // because binding happens before that check.
        unbinder.unbind();

    }

    @Override
    public void onPause() {
        // tts is a static field on the activity and may be null. Speech is stopped before
        // super.onPause so it does not go on while the fragment is paused.
        if (HosroscopeMainActivity.tts != null) {
            if (HosroscopeMainActivity.tts.isSpeaking()) {
                HosroscopeMainActivity.tts.stop();
            }

        }
        super.onPause();
    }

    @Override
    public void onInit(int status) {

    }


    @OnClick({R.id.shareImg, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareImg:
                break;
            case R.id.copy:
                break;


        }
    }


}
