/*
 * Feeds a ViewPager with one ChapterNormalItemFragment for each ChapterNomal in the list, built by
 * position through newInstance. The state-saving base class may destroy and recreate page
 * fragments, so each page gets its chapter through the factory instead of holding the adapter.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragment.ChapterNormalItemFragment;

import code.model.ChapterNomal;

import java.util.List;

public class ChapterPagerAdapter extends FragmentStatePagerAdapter {

    public List<ChapterNomal> chapters;

    public ChapterPagerAdapter(FragmentManager fm, List<ChapterNomal> chapters) {
        super(fm);
        this.chapters = chapters;
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ChapterNormalItemFragment.newInstance(chapters.get(position));
    }
}
