/*
 * Feeds a view pager from a list of fragments kept in the order they were added, with the page
 * count equal to the list size. It also records which fragment instance the pager currently holds
 * at each position.
 */
package app.pager2;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;
    public final SparseArray<Fragment> fragmentsByPosition = new SparseArray<>();


    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The library may return a fragment restored from saved state rather than the list entry,
        // so the map records the instance actually shown.
        fragmentsByPosition.put(position, fragment);
        return fragment;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the library tears the page down, so the map holds only live positions.
        fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
