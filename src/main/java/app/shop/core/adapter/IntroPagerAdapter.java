/*
 * Feeds a pager one SliderItemFragment per intro page, built on demand from its position.
 */
package app.shop.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.orders.SliderItemFragment;

/**
 * The three pages of the shop's intro (WelcomeActivity), one SliderItemFragment each.
 */
public class IntroPagerAdapter extends FragmentStatePagerAdapter {

    public IntroPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return SliderItemFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The page count follows the length of SliderItemFragment.titles, so adding a title adds a
        // page.
        return SliderItemFragment.titles.length;
    }
}
