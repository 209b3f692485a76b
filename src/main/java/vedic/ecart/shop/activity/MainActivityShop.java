/*
 * Runs the shop screen inside the drawer layout it inherits from DrawerActivity and switches
 * between four tab fragments that stay in the container once added. Cart, search and order-placed
 * screens are stacked on top of the tabs through the back stack. onCreate wires the drawer toggle,
 * reuses any tabs the fragment manager restored under their class-name tags, and picks the start
 * tab from the FROM extra; after that, tab changes go from the bottom bar listener into showTab.
 * The toolbar title travels through AppConstants.TOOLBAR_TITLE: showTab and the back-stack
 * listener set it and call invalidateOptionsMenu, so onPrepareOptionsMenu applies it.
 */
package vedic.ecart.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.orders.CartFragment;
import app.orders.CategoryFragment;
import app.orders.FavoriteFragment;
import app.orders.HomeSections;
import app.orders.OrderPlacedFragment;
import app.orders.SearchFragment;
import app.orders.TrackOrderFragment;
import app.resources.DrawableResources;
import app.resources.LayoutResources;
import app.resources.MenuResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CartManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The shop's main screen: the drawer (DrawerActivity), a toolbar with the cart, search, sort and
 * exit items, and four bottom tabs (home, categories, favourites, orders) whose fragments are
 * added to the container once and then shown and hidden. Other screens are stacked on the
 * container. The FROM extra picks the start: "" the home tab, "tracker" the orders tab,
 * "payment_success" the order-placed screen over the home tab.
 */
public class MainActivityShop extends DrawerActivity {
    /**
     * These fields are static, so they are shared process-wide and reassigned on each onCreate;
     * they point at whichever instance of this screen was created last.
     */
    public static FragmentManager fragmentManager;
    /**
     * activeFragment is the tab currently shown and stays null until a tab is first shown; showTab
     * compares against it by identity.
     */
    public static Fragment homeFragment, categoryFragment, favoriteFragment, trackOrderFragment, activeFragment;
    /** Whether each tab's fragment has been added to the container yet. */
    public static boolean homeClicked, categoryClicked, favoriteClicked, trackerClicked;
    public static BottomNavigationView bottomNavigationView;
    public Toolbar toolbar;
    public CartManager cartManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into DrawerActivity's frameLayout rather than set with
        // setContentView, so the drawer stays around it.
        getLayoutInflater().inflate(LayoutResources.activity_main_shop, frameLayout);
        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, StringResources.drawer_open, StringResources.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // While the drawer indicator is off because a screen is stacked, the toolbar's navigation
        // icon acts as back instead of opening the drawer.
        drawerToggle.setToolbarNavigationClickListener(v -> onBackPressed());

        fragmentManager = getSupportFragmentManager();
        cartManager = new CartManager(this);
        bottomNavigationView = findViewById(ViewIds.bottomNavigationView);

        // After a recreation the fragment manager has already re-added the tabs under their
        // class-name tags; reusing them keeps one instance per tab instead of adding a second copy
        // over the restored one.
        homeFragment = restoreTab(new HomeSections());
        categoryFragment = restoreTab(new CategoryFragment());
        favoriteFragment = restoreTab(new FavoriteFragment());
        trackOrderFragment = restoreTab(new TrackOrderFragment());
        // On a fresh start all four flags are false, because the fresh instances have not been
        // added yet.
        homeClicked = homeFragment.isAdded();
        categoryClicked = categoryFragment.isAdded();
        favoriteClicked = favoriteFragment.isAdded();
        trackerClicked = trackOrderFragment.isAdded();
        // Rebuilt from the restored state: the tab that is added and visible becomes active. If no
        // tab is added, activeFragment stays null and showTab hides nothing.
        activeFragment = null;
        for (Fragment tab : new Fragment[]{homeFragment, categoryFragment, favoriteFragment, trackOrderFragment}) {
            if (tab.isAdded() && !tab.isHidden()) {
                activeFragment = tab;
            }
        }

        // Both user taps and the setSelectedItemId calls below land here. Returning true lets the
        // bar mark the item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == ViewIds.navigation_home) {
                showTab(homeFragment, StringResources.app_name_shop);
                homeClicked = true;
            } else if (id == ViewIds.navigation_category) {
                showTab(categoryFragment, StringResources.title_category);
                categoryClicked = true;
            } else if (id == ViewIds.navigation_favorite) {
                showTab(favoriteFragment, StringResources.title_fav);
                favoriteClicked = true;
            } else if (id == ViewIds.navigation_track_order) {
                showTab(trackOrderFragment, StringResources._title_order_track);
                trackerClicked = true;
            }
            return true;
        });

        fragmentManager.addOnBackStackChangedListener(() -> {
            // Once the back stack is empty the drawer icon returns and the title is taken from the
            // selected bottom item, so it matches the tab again.
            if (fragmentManager.getBackStackEntryCount() == 0) {
                drawerToggle.setDrawerIndicatorEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                drawerToggle.syncState();
                AppConstants.TOOLBAR_TITLE = String.valueOf(bottomNavigationView.getMenu()
                        .findItem(bottomNavigationView.getSelectedItemId()).getTitle());
                // This triggers onPrepareOptionsMenu, which applies TOOLBAR_TITLE and redraws the
                // cart counter.
                invalidateOptionsMenu();
            } else {
                // While any screen is stacked the toolbar shows an up arrow, which the listener
                // set in onCreate turns into onBackPressed.
                drawerToggle.setDrawerIndicatorEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        });

        String from = getIntent().getStringExtra(AppConstants.FROM);
        // On recreation the restored fragments and back stack are kept as they are; running the
        // start logic again would add a second order-placed screen.
        if (savedInstanceState != null) {
            return;
        }
        if ("tracker".equals(from)) {
            bottomNavigationView.setSelectedItemId(ViewIds.navigation_track_order);
        } else {
            bottomNavigationView.setSelectedItemId(ViewIds.navigation_home);
            // The home tab is committed first, so the order-placed screen sits above it and back
            // returns to home.
            if ("payment_success".equals(from)) {
                fragmentManager.beginTransaction().add(ViewIds.container, new OrderPlacedFragment()).addToBackStack(null).commit();
            }
        }
    }

    /**
     * Shows the tab's fragment, adding it to the container the first time, and hides the one
     * shown before. The BottomNavigationView calls this for the tab it selects.
     */
    public void showTab(Fragment fragment, int titleRes) {
        // Reselecting the tab already shown does nothing, and the title is left as it is.
        if (fragment == activeFragment) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            // The tab is tagged with its class name so restoreTab can find it after a recreation.
            transaction.add(ViewIds.container, fragment, fragment.getClass().getName());
        } else {
            transaction.show(fragment);
        }
        // activeFragment is null on the first call, so nothing is hidden then. Example: with home
        // active, a first tap on categories adds categories and hides home in one transaction.
        if (activeFragment != null && activeFragment.isAdded()) {
            transaction.hide(activeFragment);
        }
        transaction.commit();
        activeFragment = fragment;
        // The title is stored rather than set directly; invalidateOptionsMenu makes
        // onPrepareOptionsMenu apply it.
        AppConstants.TOOLBAR_TITLE = getString(titleRes);
        invalidateOptionsMenu();
    }

    /**
     * Returns the tab restored under the fresh instance's class name, or the fresh instance when
     * nothing was restored; in the first case the fresh instance is simply dropped.
     */
    private Fragment restoreTab(Fragment fresh) {
        Fragment restored = fragmentManager.findFragmentByTag(fresh.getClass().getName());
        return restored != null ? restored : fresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each return to the screen: a signed-in user's data is reloaded, while a
        // guest's cart is refreshed through CartManager.
        if (session.isUserLoggedIn()) {
            AppUtils.loadUserData(this, session);
        } else {
            cartManager.refresh(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResources.main_menu_shop, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getSupportActionBar().setTitle(AppConstants.TOOLBAR_TITLE);
        // The cart icon is rebuilt from AppConstants.CART_COUNT each time the menu is invalidated,
        // and logout is visible only to a signed-in user.
        menu.findItem(ViewIds.toolbar_cart).setIcon(AppUtils.buildCounterDrawable(AppConstants.CART_COUNT, DrawableResources.ic_cart, this));
        menu.findItem(ViewIds.toolbar_logout).setVisible(session.isUserLoggedIn());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The drawer toggle handles the toolbar icon only while no screen is stacked; while the up
        // arrow shows, android.R.id.home falls through to onBackPressed.
        if (drawerToggle.isDrawerIndicatorEnabled() && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == ViewIds.toolbar_cart) {
            // The cart and search screens are added over the tabs rather than replacing them, so
            // popping the back stack shows the same tab again.
            Fragment fragment = new CartFragment();
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.FROM, "mainActivity");
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();
            return true;
        } else if (id == ViewIds.toolbar_search) {
            fragmentManager.beginTransaction().add(ViewIds.container, new SearchFragment()).addToBackStack(null).commit();
            return true;
        } else if (id == ViewIds.toolbar_exit_shop) {
            finish();
            return true;
        } else if (id == ViewIds.toolbar_logout) {
            session.logoutUserConfirmation(this);
            AppUtils.handleLogout(this, session);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The order matters: an open drawer closes first, then the top stacked screen pops, then a
        // tab other than home goes back to home, and back leaves the screen only from the home
        // tab.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (activeFragment != homeFragment) {
            bottomNavigationView.setSelectedItemId(ViewIds.navigation_home);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the tracker value is acted on; any other FROM value leaves the current tab and
        // stacked screens as they are.
        if ("tracker".equals(intent.getStringExtra(AppConstants.FROM))) {
            bottomNavigationView.setSelectedItemId(ViewIds.navigation_track_order);
        }
    }
}
