/*
 * Builds a navigation drawer for the shop screens. onCreate inflates the drawer layout and fills
 * the header from the Session: name, mobile, wallet visibility and a circle-cropped profile image
 * when signed in, or login prompts when signed out. It also starts an in-app review request and
 * wires the header and menu listeners. setupNavigationMenu shows or hides menu entries by login
 * state and sends each selection to onNavigationItemSelected, which closes the drawer and then
 * stacks a fragment, restarts MainActivityShop, or launches a share, review, login or logout flow.
 */
package vedic.ecart.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.resources.DrawableResources;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.orders.AddressListFragment;
import app.orders.CartFragment;
import app.orders.FaqFragment;
import app.orders.NotificationFragment;
import app.orders.ProfileFragment;
import app.orders.ReferEarnFragment;
import app.orders.TransactionFragment;
import app.orders.WalletHistoryFragment;
import app.orders.WebContentFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.transform.CircleCropTransformation;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import com.squareup.picasso.Picasso;

import vedic.ecart.shop.helper.Session;

public class DrawerActivity extends AppCompatActivity {
    public ActionBarDrawerToggle drawerToggle;
    public FrameLayout frameLayout;
    public LinearLayout profileLayout;
    /**
     * These views are static, so every instance shares them and whichever instance ran onCreate
     * last owns the values held here.
     */
    public static TextView walletView, userNameView;
    public TextView mobileView;
    public static ImageView profileImageView;
    public Session session;
    public static DrawerLayout drawerLayout;
    public static NavigationView navigationView;
    public Activity activity;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * Holds the request started in onCreate; reviewInfo stays null until that request succeeds.
     */
    public Task<ReviewInfo> reviewTask;

    /**
     * Runs when the review request finishes; on failure reviewInfo is left null, and the rate menu
     * item then does nothing.
     */
    private void onReviewTaskComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            reviewInfo = task.getResult();
        }
    }

    /**
     * Signed-in users get ProfileFragment added over the container with a back-stack entry, so
     * Back returns to the previous screen; signed-out users are sent to login with FROM set to
     * "drawer".
     */
    private void onProfileClicked(View view) {
        drawerLayout.closeDrawers();
        if (session.isUserLoggedIn()) {
            ProfileFragment profileFragment = new ProfileFragment();
            MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, profileFragment).addToBackStack(null).commit();
        } else {
            startActivity(new Intent(getApplicationContext(), LoginActivityShop.class).putExtra(AppConstants.FROM, "drawer"));
        }
    }

    /**
     * Most branches use add() plus addToBackStack, so the current content stays underneath and
     * Back pops the new fragment. The transaction, wallet, address and cart branches go through
     * MainActivityShop.fragmentManager, the rest through this activity's support manager. Returns
     * true for every item, including ids no branch matches, so each selection is reported as
     * handled.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        Fragment fragment;
        if (item.getItemId() == ViewIds.menu_transaction_history) {
            fragment = new TransactionFragment();
            MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();

        } else if (item.getItemId() == ViewIds.menu_wallet_history) {
            fragment = new WalletHistoryFragment();
            MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();

        } else if (item.getItemId() == ViewIds.menu_notifications) {
            NotificationFragment notificationFragment = new NotificationFragment();
            getSupportFragmentManager().beginTransaction().add(ViewIds.container, notificationFragment).addToBackStack(null).commit();

        } else if (item.getItemId() == ViewIds.menu_faq) {
            FaqFragment faqFragment = new FaqFragment();
            getSupportFragmentManager().beginTransaction().add(ViewIds.container, faqFragment).addToBackStack(null).commit();

        } else if (item.getItemId() == ViewIds.menu_terms) {
            fragment = new WebContentFragment();
            Bundle bundle = new Bundle();
            // The four web-content items all use WebContentFragment and differ only in the "type"
            // string passed as its argument.
            bundle.putString("type", "Terms & Conditions");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();

        } else if (item.getItemId() == ViewIds.menu_contact) {
            fragment = new WebContentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "Contact Us");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();

        } else if (item.getItemId() == ViewIds.menu_about_us) {
            fragment = new WebContentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "About Us");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();

        } else if (item.getItemId() == ViewIds.menu_privacy) {
            fragment = new WebContentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "Privacy Policy");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();

        } else if (item.getItemId() == ViewIds.menu_home) {

            // Clears the four static tab flags on MainActivityShop before restarting it, so none
            // of them carries over into the restarted screen.
            MainActivityShop.homeClicked = false;
            MainActivityShop.categoryClicked = false;
            MainActivityShop.favoriteClicked = false;
            MainActivityShop.trackerClicked = false;

            Intent intent = new Intent(activity, MainActivityShop.class);
            // CLEAR_TOP reuses an existing MainActivityShop in the task by closing the activities
            // above it; finish() then closes this activity as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(AppConstants.FROM, "");
            startActivity(intent);
            finish();

        } else if (item.getItemId() == ViewIds.menu_tracker) {
            // Unlike home, this branch passes FROM "tracker", adds CLEAR_TASK as well as
            // CLEAR_TOP, and neither resets the tab flags nor calls finish().
            startActivity(new Intent(activity, MainActivityShop.class).putExtra(AppConstants.FROM, "tracker").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        } else if (item.getItemId() == ViewIds.menu_refer) {
            // Refer-and-earn needs a session; signed-out users are sent to login without a FROM
            // extra.
            if (session.isUserLoggedIn()) {
                getSupportFragmentManager().beginTransaction().add(ViewIds.container, new ReferEarnFragment()).addToBackStack(null).commit();

            } else {
                startActivity(new Intent(getApplicationContext(), LoginActivityShop.class));
            }

        } else if (item.getItemId() == ViewIds.menu_manage_address) {
            fragment = new AddressListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.FROM, "MainActivity");
            fragment.setArguments(bundle);
            MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();

        } else if (item.getItemId() == ViewIds.menu_cart) {
            fragment = new CartFragment();
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.FROM, "mainActivity");
            fragment.setArguments(bundle);
            MainActivityShop.fragmentManager.beginTransaction().add(ViewIds.container, fragment).addToBackStack(null).commit();

        } else if (item.getItemId() == ViewIds.menu_change_pass) {
            // The login activity serves both cases: signed-in users get FROM "changepsw",
            // signed-out users get a plain login intent.
            Intent intent = new Intent(getApplicationContext(), LoginActivityShop.class);
            if (session.isUserLoggedIn()) {
                intent.putExtra(AppConstants.FROM, "changepsw");
            }
            startActivity(intent);

        } else if (item.getItemId() == ViewIds.menu_share) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringResources.app_name_shop));
            // With app name "Shop" and package "a.b", the shared text is the take_a_look string,
            // then "Shop" in quotes, then " - ", then PLAY_STORE_LINK followed by "a.b".
            String strAppLink = AppConstants.PLAY_STORE_LINK + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(StringResources.take_a_look) + "\"" + getString(StringResources.app_name_shop) + "\" - " + strAppLink);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(StringResources.share_via)));

        } else if (item.getItemId() == ViewIds.menu_rate) {
            // The flow can start only after the background request has succeeded; until then,
            // tapping this item just closes the drawer.
            if (reviewInfo != null) {
                Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task -> {
                });
            }

        } else if (item.getItemId() == ViewIds.menu_logout) {
            // The confirmation is shown first and handleLogout is called right after it, both with
            // this activity and session.
            session.logoutUserConfirmation(activity);
            AppUtils.handleLogout(activity, session);
        }

        return true;
    }

    /**
     * Requires session and navigationView to be set, as onCreate does before calling it. Logout
     * and both groups follow the login state on every call.
     */
    public void setupNavigationMenu() {
        Menu menu = navigationView.getMenu();
        if (session.isUserLoggedIn()) {
            menu.findItem(ViewIds.menu_logout).setVisible(true);
            menu.setGroupVisible(ViewIds.group1, true);
            menu.setGroupVisible(ViewIds.group2, true);
        } else {
            menu.findItem(ViewIds.menu_logout).setVisible(false);
            menu.setGroupVisible(ViewIds.group1, false);
            menu.setGroupVisible(ViewIds.group2, false);
        }

        // The refer item is only ever hidden here, never shown. It is hidden for signed-in users
        // whose stored IS_REFER_EARN_ACTIVE value is "0", and a later call leaves it hidden even
        // if that value changes.
        if (session.isUserLoggedIn() && session.getData(AppConstants.IS_REFER_EARN_ACTIVE).equals("0")) {
            menu.findItem(ViewIds.menu_refer).setVisible(false);
        }

        // Routes each selection through onNavigationItemSelected, whose true result marks the item
        // as handled.
        navigationView.setNavigationItemSelectedListener(item -> onNavigationItemSelected(item));
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(LayoutResources.activity_drawer);

        frameLayout = findViewById(ViewIds.content_frame);
        navigationView = findViewById(ViewIds.nav_view);
        drawerLayout = findViewById(ViewIds.drawer_layout);

        // Header widgets are looked up inside the first header view at index 0, not in the
        // activity layout, because they live in the NavigationView header.
        View headerLayout = navigationView.getHeaderView(0);
        walletView = headerLayout.findViewById(ViewIds.tvWallet);
        userNameView = headerLayout.findViewById(ViewIds.header_name);
        mobileView = headerLayout.findViewById(ViewIds.tvMobile);
        profileLayout = headerLayout.findViewById(ViewIds.lytProfile);
        profileImageView = headerLayout.findViewById(ViewIds.imgProfile);

        activity = this;
        session = new Session(this);
        reviewManager = ReviewManagerFactory.create(this);
        // The request is started here so it can finish while the user browses; its result arrives
        // in onReviewTaskComplete.
        reviewTask = reviewManager.requestReviewFlow();
        reviewTask.addOnCompleteListener(task -> onReviewTaskComplete(task));

        if (session.isUserLoggedIn()) {
            userNameView.setText(session.getData(AppConstants.NAME));
            mobileView.setText(session.getData(AppConstants.MOBILE));
            walletView.setVisibility(View.VISIBLE);
            // The profile URL comes from the session. The same placeholder drawable is shown while
            // loading and on error, and the image is circle-cropped; loadUserData then runs for
            // the signed-in user.
            Picasso.get().load(session.getData(AppConstants.PROFILE)).fit().centerInside().placeholder(DrawableResources.ic_profile_placeholder).error(DrawableResources.ic_profile_placeholder).transform(new CircleCropTransformation()).into(profileImageView);
            AppUtils.loadUserData(activity, session);
        } else {
            walletView.setVisibility(View.GONE);
            userNameView.setText(getResources().getString(StringResources.is_login));
            mobileView.setText(getResources().getString(StringResources.is_mobile));
            // In the signed-out state, logo_login serves as both the placeholder and the error
            // image.
            Picasso.get().load("-").fit().centerInside().placeholder(DrawableResources.logo_login).error(DrawableResources.logo_login).transform(new CircleCropTransformation()).into(profileImageView);
        }

        // Set after session exists because onProfileClicked reads the login state on each click.
        profileLayout.setOnClickListener(view -> onProfileClicked(view));
        // Runs last, after session and navigationView are assigned, since the menu visibility
        // depends on both.
        setupNavigationMenu();
    }

    /**
     * syncState matches the toggle indicator to the drawer's open or closed state after any state
     * restore. drawerToggle must already be non-null at this point, so it has to be assigned
     * during onCreate.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

}
