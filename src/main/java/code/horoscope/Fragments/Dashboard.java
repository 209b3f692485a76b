/*
 * Shows a grid of twelve sign tiles plus a date button and routes taps on them. A sign tile opens
 * ShowHoroscope inside the shared container fragment, with the sign's name and icon placed on the
 * container's arguments. The date button opens a date picker, and the picked date goes back to the
 * activity's showHoroscopeFor. Each tap first checks connectivity and, if no banner ad has loaded
 * yet, asks the activity to load one. ButterKnife fills the view fields in onCreateContentView and
 * the stored Unbinder clears them in onDestroyView, so they are valid only between those two
 * calls.
 */
package code.horoscope.Fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import horoscope.AdState;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import code.horoscope.HosroscopeMainActivity;

import com.hinbook.library.R;

import java.util.Calendar;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import transition.animated.app.fragment.container.base.ContainerFragment;
import transition.animated.app.fragment.container.base.ContentFragment;

/**
 * Receives the picker's result through onDateSet, because the picker is created with this fragment
 * as its listener.
 */
public class Dashboard extends ContentFragment implements DatePickerDialog.OnDateSetListener {
    public View rootView;
    @BindView(R.id.slideUP)
    public Button slideUP;
    @BindView(R.id.ariesLV)
    public LinearLayout ariesLV;
    @BindView(R.id.libraLV)
    public LinearLayout libraLV;
    @BindView(R.id.taurasLV)
    public LinearLayout taurasLV;
    @BindView(R.id.scorpioLV)
    public LinearLayout scorpioLV;
    @BindView(R.id.geminiLV)
    public LinearLayout geminiLV;
    @BindView(R.id.sagittariusLV)
    public LinearLayout sagittariusLV;
    @BindView(R.id.cancerLV)
    public LinearLayout cancerLV;
    @BindView(R.id.capricornLV)
    public LinearLayout capricornLV;
    @BindView(R.id.leoLV)
    public LinearLayout leoLV;
    @BindView(R.id.aquariusLV)
    public LinearLayout aquariusLV;
    @BindView(R.id.virgoLV)
    public LinearLayout virgoLV;
    @BindView(R.id.piscesLV)
    public LinearLayout piscesLV;

    /**
     * Parent container taken in onCreateContentView. openHoroscope stores the arguments on it and
     * asks it to show the next fragment, and ShowHoroscope reads them back from the same
     * container.
     */
    public ContainerFragment horoscopeFragment;
    /**
     * Created only in the date button branch, before the picker is shown. onDateSet writes the
     * picked date into it.
     */
    public Calendar calendar;

    public int[] indices = new int[]{0,1,2,3,4,5,6,7,8};
    /**
     * Icons in the order onViewClicked indexes them: 0 aries, 1 libra, 2 taurus, and so on to 11
     * pisces. For example, a tap on leoLV passes signDrawables[8], the leo icon.
     */
    public int[] signDrawables = new int[]{
            R.drawable.ic_aries,R.drawable.ic_libra,
            R.drawable.ic_taurus,R.drawable.ic_scorpio,
            R.drawable.ic_gemini,R.drawable.ic_sagittarius,
            R.drawable.ic_cancer,R.drawable.ic_capricornus,
            R.drawable.ic_leo,R.drawable.ic_aquarius,
            R.drawable.ic_virgo,R.drawable.ic_pisces

    };

    public Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       rootView = inflater.inflate(R.layout.dashboard_horoscope, container, false);


        // Fills the @BindView fields and wires the @OnClick handler. The returned Unbinder must be
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this,rootView);


        horoscopeFragment = getContainerFragment();


        // The dashboard is the top level, so the up arrow is hidden and the title is shown.
        // ShowHoroscope turns the arrow on while it is visible and resets these same settings when
        // its view is destroyed.
        if (((HosroscopeMainActivity)getActivity()).getSupportActionBar() != null){
                ((HosroscopeMainActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
                ((HosroscopeMainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                ((HosroscopeMainActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
            ((HosroscopeMainActivity)getActivity()).getSupportActionBar().setTitle("Horoscope Today");

        }

        return rootView;
    }



    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // calendar is assigned just before the picker is shown, so it is set by the time this
        // runs. monthOfYear is zero-based like Calendar.MONTH, the value the picker was seeded
        // with, so picking 5 March 1990 gives (1990, 2, 5).
        calendar.set(year, monthOfYear, dayOfMonth);
        ((HosroscopeMainActivity)getActivity()).showHoroscopeFor( year, monthOfYear, dayOfMonth);

    }

    /**
     * The icon and sign travel on the container's arguments under the keys "drawable" and "sign".
     * They are set before showFragment so the new fragment finds them when its view is created.
     */
    public void openHoroscope(final int drawable, final String sign){
        Bundle args = new Bundle();
        args.putInt("drawable",drawable);
        args.putString("sign",sign);
        horoscopeFragment.setArguments(args);
        horoscopeFragment.setAnimationDuration(30);
        horoscopeFragment.setInterpolator(new AccelerateDecelerateInterpolator());
        horoscopeFragment.showFragment(new ShowHoroscope());
    }


    /**
     * getActiveNetworkInfo returns null when there is no active network, so online means an active
     * network that reports itself connected.
     */
    public final boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners. A second unbind on the same binder
        // throws IllegalStateException.
        unbinder.unbind();

    }


    @OnClick({R.id.slideUP, R.id.ariesLV, R.id.libraLV, R.id.taurasLV, R.id.scorpioLV, R.id.geminiLV, R.id.sagittariusLV, R.id.cancerLV, R.id.capricornLV, R.id.leoLV, R.id.aquariusLV, R.id.virgoLV, R.id.piscesLV})
    public void onViewClicked(View view) {
        // When offline, no tile or button does anything except show the toast.
        if (isOnline()) {


            // Runs before navigation on every online tap until AdState.adLoaded becomes true.
            if (!AdState.adLoaded) {
                ((HosroscopeMainActivity) getActivity()).loadBannerAd();
            }

            switch (view.getId()) {
                case R.id.ariesLV:
                    openHoroscope(signDrawables[0],"Aries");
                    break;
                case R.id.libraLV:
                    openHoroscope(signDrawables[1],"Libra");
                    break;
                case R.id.taurasLV:
                    openHoroscope(signDrawables[2],"Taurus");
                    break;
                case R.id.scorpioLV:
                    openHoroscope(signDrawables[3],"Scorpio");
                    break;
                case R.id.geminiLV:
                    openHoroscope(signDrawables[4],"Gemini");
                    break;
                case R.id.sagittariusLV:
                    openHoroscope(signDrawables[5],"Sagittarius");
                    break;
                case R.id.cancerLV:
                    openHoroscope(signDrawables[6],"Cancer");
                    break;
                case R.id.capricornLV:
                    openHoroscope(signDrawables[7],"Capricorn");
                    break;
                case R.id.leoLV:
                    openHoroscope(signDrawables[8],"Leo");
                    break;
                case R.id.aquariusLV:
                    openHoroscope(signDrawables[9],"Aquarius");
                    break;
                case R.id.virgoLV:
                    openHoroscope(signDrawables[10],"Virgo");
                    break;
                case R.id.piscesLV:
                    openHoroscope(signDrawables[11],"Pisces");
                    break;
                case R.id.slideUP:
                    calendar = Calendar.getInstance();

                    final Calendar now = Calendar.getInstance();
                    DatePickerDialog cdp = DatePickerDialog.newInstance(
                            Dashboard.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    // Today is the latest selectable date, so future dates cannot be picked. The
                    // picker also opens on today.
                    cdp.setMaxDate(Calendar.getInstance());
                    cdp.setThemeDark(false);
                    cdp.show(((HosroscopeMainActivity) getActivity()).getSupportFragmentManager(),
                            "Select Your Birth Date");
                    break;
            }
        }
        else {
            Toast.makeText(getActivity(),"Please Turn On Internet",Toast.LENGTH_SHORT).show();
        }
    }
}
