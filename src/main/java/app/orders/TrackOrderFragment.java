/*
 * Shows the signed-in user's orders in six status tabs backed by a ViewPager, or opens the login
 * screen for a signed-out user. onCreateView inflates the layout, builds the tab titles and links
 * the TabLayout to the pager. Only when the user is logged in and connected does it reload user
 * data and attach the adapter through setupViewPager. onResume sets the shared toolbar title and
 * asks the activity to rebuild its menu, which runs onPrepareOptionsMenu, then hides the keyboard.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.util.AppUtils;
import app.util.AppConstants;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import vedic.ecart.shop.activity.LoginActivityShop;
import vedic.ecart.shop.activity.MainActivityShop;
import vedic.ecart.shop.helper.Session;

public class TrackOrderFragment extends Fragment {
    public View rootView;
    public Activity activity;
    public Session session;
    public LinearLayout lytdata, lytempty;
    public String[] tabTitles;
    public TrackOrderViewPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public TrackOrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(LayoutResources.fragment_track_order, container, false);

        activity = getActivity();
        session = new Session(activity);

        // The title order must match the page positions used by setupViewPager and getItem: index
        // 0 is the all-orders tab and index 5 the returned tab.
        tabTitles = new String[]{
                getString(StringResources.all),
                getString(StringResources.in_process1),
                getString(StringResources.shipped1),
                getString(StringResources.delivered1),
                getString(StringResources.cancelled1),
                getString(StringResources.returned1)
        };

        lytempty = rootView.findViewById(ViewIds.lytempty);
        lytdata = rootView.findViewById(ViewIds.lytdata);
        viewPager = rootView.findViewById(ViewIds.viewpager);
        // A limit of 5 with six pages keeps every created page alive, so moving between tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(5);
        tabLayout = rootView.findViewById(ViewIds.tablayout);
        // The tabs are filled from getPageTitle once setupViewPager assigns an adapter.
        tabLayout.setupWithViewPager(viewPager);

        // When the user is logged in but offline, no adapter is set and the pager stays empty.
        if (session.isUserLoggedIn()) {
            if (AppUtils.isConnected(activity)) {
                AppUtils.loadUserData(activity, new Session(activity));
                setupViewPager(viewPager);
            }
        } else {
            // The FROM extra carries the value "tracker" to the login activity.
            startActivity(new Intent(activity, LoginActivityShop.class)
                    .putExtra(AppConstants.FROM, "tracker"));
        }


        rootView.findViewById(ViewIds.btnorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the activity's static fragment manager to show the home fragment and
                // hide the active one. It then selects home in the bottom navigation and sets
                // homeClicked. These static fields must already be set by MainActivityShop when
                // the button is pressed.
                MainActivityShop.fragmentManager.beginTransaction().show(MainActivityShop.homeFragment).hide(MainActivityShop.activeFragment).commit();
                MainActivityShop.bottomNavigationView.setSelectedItemId(ViewIds.navigation_home);
                MainActivityShop.homeClicked = true;
            }
        });

        return rootView;

    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Cart and search stay visible and sort is hidden. This runs after the
        // invalidateOptionsMenu call in onResume.
        menu.findItem(ViewIds.toolbar_cart).setVisible(true);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // TOOLBAR_TITLE is static shared state that the host reads for its toolbar.
        AppConstants.TOOLBAR_TITLE = getString(StringResources._title_order_track);
        getActivity().invalidateOptionsMenu();
        hideKeyboard();

    }

    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 hide the keyboard no matter how it was shown.
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        } catch (Exception e) {
            // keyboard may not be available; nothing to hide
        }
    }


    /**
     * Each addFragment call adds one page and its title, so getCount here is six. getItem builds
     * its own fragment for each position.
     */
    public void setupViewPager(ViewPager pager) {
        pagerAdapter = new TrackOrderViewPagerAdapter(getFragmentManager());
        pagerAdapter.addFragment(new AllOrdersFragment(), tabTitles[0]);
        pagerAdapter.addFragment(new InProcessOrdersFragment(), tabTitles[1]);
        pagerAdapter.addFragment(new ShippedOrdersFragment(), tabTitles[2]);
        pagerAdapter.addFragment(new DeliveredOrdersFragment(), tabTitles[3]);
        pagerAdapter.addFragment(new CancelledOrdersFragment(), tabTitles[4]);
        pagerAdapter.addFragment(new ReturnedOrdersFragment(), tabTitles[5]);
        pager.setAdapter(pagerAdapter);
    }

    public static class TrackOrderViewPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragmentList = new ArrayList<>();
        public final List<String> titleList = new ArrayList<>();

        public TrackOrderViewPagerAdapter(FragmentManager manager) {
            // Only the current page reaches the resumed state; the other retained pages stay
            // started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position must be within 0 to 5, as getCount allows. Each fragment gets a "pos"
            // argument equal to its position; for example, position 3 yields a
            // DeliveredOrdersFragment with pos 3.
            Fragment fragment=null;
            Bundle bundle = new Bundle();
            bundle.putInt("pos", position);
            if (position == 0) {
                fragment = new AllOrdersFragment();

            } else if (position == 1) {
                fragment = new InProcessOrdersFragment();

            } else if (position == 2) {
                fragment = new ShippedOrdersFragment();

            } else if (position == 3) {
                fragment = new DeliveredOrdersFragment();

            } else if (position == 4) {
                fragment = new CancelledOrdersFragment();

            } else if (position == 5) {
                fragment = new ReturnedOrdersFragment();

            }

            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed in the same order as the addFragment calls.
            return titleList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes any data-set change drop and recreate every page
            // instead of reusing it.
            return POSITION_NONE;
        }

    }

}
