/*
 * Hosts a two-tab pager of downloads and bookmarks, titled from a string array and opening at the
 * position read from the arguments. Page changes are forwarded to the hosting activity, which must
 * be MainActivity, so it can refresh its menu. Returning to the first tab also clears the
 * activity's grid title when it equals the bookmarks title, ignoring case.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;

import code.view.activity.MainActivity;

import com.google.android.material.tabs.TabLayout;
import com.hinbook.library.R;

public class StoreFragment extends BaseFragment {

    public int        defaultPos;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    // ── factory ───────────────────────────────────────────────────────────────

    public static StoreFragment newInstance() {
        // No ARG_DEFAULT_POS is put here, so a fragment made this way opens on page 0.
        Bundle bundle = new Bundle();
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // ── lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_store;
    }

    @Override
    public void initArguments() {
        // Needs an arguments bundle, as newInstance supplies; a missing key gives page 0.
        defaultPos = getArguments().getInt("ARG_DEFAULT_POS", 0);
    }

    @Override
    public void initViews(View view) {
        viewPager = view.findViewById(R.id.view_pagger);
        viewPager.setAdapter(new StorePagerAdapter(getChildFragmentManager()));
        tabLayout  = view.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(defaultPos);
        // The listener is added after setCurrentItem, so the initial page selection does not reach
        // onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // The cast requires the host to be MainActivity, and currentGridTitle must be
                    // non-null for equalsIgnoreCase.
                    if (((MainActivity) context).currentGridTitle.equalsIgnoreCase(getString(R.string.grid_bookmarks))) {
                        ((MainActivity) context).currentGridTitle = "";
                    }
                    ((MainActivity) context).updateMenuVisibility();
                } else {
                    ((MainActivity) context).updateMenuVisibility();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    public void initData() {}

    // ── pager adapter ─────────────────────────────────────────────────────────

    public class StorePagerAdapter extends FragmentPagerAdapter {
        public String[] tabTitles;

        public StorePagerAdapter(FragmentManager fm) {
            super(fm);
            // getItem builds pages only for positions 0 and 1 and returns null beyond that, so
            // this array's length decides how many tabs appear.
            tabTitles = getResources().getStringArray(R.array.tab_store);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                Bundle bundle = new Bundle();
                // Option 6 with the download title; setArguments replaces any bundle the factory
                // call attached.
                bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 6);
                bundle.putString("KEY_TITLE_TOOLBAR", getString(R.string.download));
                Fragment fragment = ListChapterFragment.newInstance(true, true);
                fragment.setArguments(bundle);
                return fragment;
            }
            if (position == 1) {
                Bundle bundle = new Bundle();
                // Option 7 with the bookmarks title, set the same way as the first tab.
                bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 7);
                bundle.putString("KEY_TITLE_TOOLBAR", getString(R.string.bookmarks));
                Fragment fragment = ListBookFragment.newInstance(true);
                fragment.setArguments(bundle);
                return fragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the same array that sets getCount, so positions stay in range.
            return tabTitles[position];
        }
    }

}
