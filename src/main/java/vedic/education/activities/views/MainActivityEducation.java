/*
 * Builds the guide's main screen. loadSettings runs first, then the layout is inflated, and the
 * pager and tab strip are wired to one TabsAdapter. The menu's search view sends every typed or
 * submitted query to the theory fragment and moves to the first page. The activity is also the
 * load callback: a failure shows a toast on the UI thread, and onRetrySucceeded makes the other
 * failed tabs retry.
 */
package vedic.education.activities.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.content.BaseContentFragment;
import app.content.TheoryFragment;
import app.pager.TabsAdapter;
import app.res.LayoutIds;
import app.res.MenuIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.ui.common.QuizConstants;
import vedic.education.util.Globals;

/**
 * First screen of the education guide: tabs for theory, tests and support, and a search over the
 * theory chapters.
 */
public class MainActivityEducation extends AppCompatActivity implements QuizConstants.LoadCallback {

    /**
     * Both fields are public. search and onRetrySucceeded reach the fragments through tabsAdapter.
     */
    public TabsAdapter tabsAdapter;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView. CustomText views apply the Globals typeface and
        // alignment in their constructors, so inflating first would give them values that are not
        // yet loaded.
        loadSettings();
        setContentView(LayoutIds.activity_main_education);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        setTitle(StringIds.app_name_education);

        viewPager = findViewById(ViewIds.pager);
        tabsAdapter = new TabsAdapter(getSupportFragmentManager(), getResources(), this);
        viewPager.setAdapter(tabsAdapter);
        TabLayout tabs = findViewById(ViewIds.tabs);
        // The tab strip takes its titles from the adapter's pages and keeps the selected tab and
        // the visible page in step.
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * Fills the Globals settings that the content views read: the preferences, the font style and
     * alignment chosen there, and the typefaces (Light, Regular, Bold as in the fontThickness list).
     */
    private void loadSettings() {
        // Settings live in a private preferences file named "education". The editor is created
        // once and kept in Globals for later writes.
        Globals.preferences = getSharedPreferences("education", Context.MODE_PRIVATE);
        Globals.preferencesEditor = Globals.preferences.edit();
        // When nothing is saved, the defaults are font style 1 and alignment mode 0.
        Globals.fontStyleIndex = Globals.preferences.getInt("fontStyleIndex", 1);
        Globals.alignmentMode = Globals.preferences.getInt("alignmentMode", 0);
        Globals.defaultTypeface = Typeface.createFromAsset(getAssets(), "fonts/Font-Light.ttf");
        Globals.typefaceVariant1 = Typeface.createFromAsset(getAssets(), "fonts/Font-Regular.ttf");
        Globals.typefaceVariant2 = Typeface.createFromAsset(getAssets(), "fonts/Font-Bold.ttf");
        // Titles reuse the faces already loaded: the title typeface is Regular, and both title
        // variants are Bold. No extra font file is read.
        Globals.titleTypeface = Globals.typefaceVariant1;
        Globals.titleVariant1 = Globals.typefaceVariant2;
        Globals.titleVariant2 = Globals.typefaceVariant2;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.search_menu_education, menu);
        MenuItem item = menu.findItem(ViewIds.action_search);
        // The action view is cast to the androidx SearchView, so the menu item must declare that
        // class. Any other class makes this cast throw.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(getString(StringIds.search_menu_title));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Searching on every change filters while the user types. Clearing the field
                // passes an empty string as well.
                search(newText);
                return true;
            }
        });
        return true;
    }

    private void search(String query) {
        // theory can be null before the adapter has created that fragment, and then the query is
        // dropped.
        TheoryFragment theory = tabsAdapter.getTheoryFragment();
        if (theory != null) {
            // This moves to page 0 before searching so the results are visible. It relies on the
            // theory tab being the first page.
            viewPager.setCurrentItem(0);
            theory.search(query);
        }
    }

    /**
     * One tab loaded after an error: the other tabs that failed try again.
     */
    public void onRetrySucceeded() {
        // Only BaseContentFragment instances that report failure are retried, so tabs that already
        // loaded are not fetched again.
        for (Fragment fragment : tabsAdapter.fragments) {
            if (fragment instanceof BaseContentFragment && BaseContentFragment.isFailed((BaseContentFragment) fragment)) {
                ((BaseContentFragment) fragment).retry();
            }
        }
    }

    /**
     * Runs on a loading thread when the content could not be fetched.
     */
    @Override
    public void onLoadFailed(Exception e) {
        // The toast has to be posted to the main thread because this callback arrives on a loading
        // thread. The exception itself is not shown to the user.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivityEducation.this, StringIds.connection_required, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
