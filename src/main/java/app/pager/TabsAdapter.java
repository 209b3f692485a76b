/*
 * Supplies up to three pager tabs, theory, tests and support, each enabled by a flag read once
 * from Settings2 when the adapter is built. The page count is the number of enabled flags. getItem
 * and getPageTitle fill positions in theory, tests, support order, skipping disabled tabs, so
 * later tabs shift left. Each created fragment is stored in fragments at its position, and
 * getTheoryFragment reads slot zero. getItemPosition forces every page to be rebuilt when the data
 * set changes.
 */
package app.pager;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.res.StringIds;
import app.content.TheoryFragment;
import app.content.AchievementFragment;
import app.content.QuizListFragment;
import app.ui.common.Settings2;

import java.util.ArrayList;

/*
Class handles pager adapter

 */

public class TabsAdapter extends FragmentPagerAdapter {
    public Resources res;
    public boolean showTheory;
    public boolean showTests;
    public boolean showSupport;
    public ArrayList<Fragment> fragments = new ArrayList<>();


    public TabsAdapter(FragmentManager fm, Resources res, Context context) {
        // Only the visible page's fragment is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.res = res;
        showTheory = Settings2.getInstance(context).isTheoryEnabled();
        showTests = Settings2.getInstance(context).isTestsEnabled();
        showSupport = Settings2.getInstance(context).isSupportEnabled();
    }

    public TheoryFragment getTheoryFragment() {
        // Returns the stored fragment only if slot zero really holds a TheoryFragment and theory
        // is enabled; otherwise null.
        if (fragments.size() > 0 && fragments.get(0) instanceof TheoryFragment && showTheory) {
            return (TheoryFragment) fragments.get(0);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // For example, theory off with tests and support on gives 2.
        return (showTheory ? 1 : 0) + (showTests ? 1 : 0) + (showSupport ? 1 : 0);
    }

    // Returns appropriate fragment
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // With theory off and tests on, position 0 is the quiz list and position 1 the
        // achievements page.
        if (position == 0) {
            if (showTheory) {
                fragment = new TheoryFragment();
            } else if (showTests) {
                fragment = new QuizListFragment();
            } else {
                fragment = new AchievementFragment();
            }
        } else if (position == 1) {
            if (showTests && showTheory) {
                fragment = new QuizListFragment();
            } else {
                fragment = new AchievementFragment();
            }
        } else if (position == 2) {
            fragment = new AchievementFragment();
        }
        try {
            // Inserting at an index larger than the list size throws, for example getItem(2) on an
            // empty list; the error is logged and the fragment is still returned.
            fragments.add(position, fragment);
        } catch (Exception e) {
            Log.e("Cannot add fragment", position + " " + e.toString());
        }
        return fragment;
    }

    //Returns tab title
    @Override
    public CharSequence getPageTitle(int position) {
        // Mirrors getItem's mapping, so each tab's title matches its fragment; any position above
        // 2 gets a null title.
        return
                position == 0 ?
                        (
                                showTheory ? res.getString(StringIds.theory) :
                                        (showTests ? res.getString(StringIds.tests) :
                                                res.getString(StringIds.support))
                        )
                        : (
                        position == 1 ?
                                (showTests && showTheory ?
                                        res.getString(StringIds.tests) :
                                        res.getString(StringIds.support))
                                :
                                position == 2 ?
                                        (res.getString(StringIds.support))

                                        : null

                );
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE makes notifyDataSetChanged recreate every page instead of
        // keeping the existing fragments.
        return POSITION_NONE;
    }
}
