/*
 * Works as the same fragment-list pager as the plain list adapter, but it also acts as an
 * ItemProvider. A position lookup returns the fragment instance the pager currently holds there,
 * not the one originally added.
 */
package app.pager2;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.callback2.ItemProvider;

import java.util.ArrayList;
import java.util.List;

public class SavedFragmentAdapter extends FragmentStatePagerAdapter implements ItemProvider {
    public final List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;
    public final SparseArray<Fragment> fragmentsByPosition = new SparseArray<>();

    @Override
    public Object getItemAt(int position) {
        // Returns null for a position that is not currently instantiated, such as a page outside
        // the range the pager keeps alive.
        return fragmentsByPosition.get(position);
    }
    public SavedFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    /**
     * The behavior flag is passed to the library, which uses it to decide the lifecycle state of
     * off-screen pages.
     */
    public SavedFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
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
        // The library may return a restored instance instead of the list entry, so recording its
        // result lets getItemAt find the live page.
        fragmentsByPosition.put(position, fragment);
        return fragment;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Dropped before destruction, so getItemAt stops returning a page that is being torn down.
        fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
