/*
 * Hosts a navigation drawer whose header reflects the stored login state and whose menu items open
 * other screens. onCreate inflates the layout, binds the header views, fills them from the saved
 * profile image URL, name and email, and sends taps on the profile image to either the login popup
 * or the profile screen. Menu taps go through onNavigationItemSelected, where some destinations
 * require a login and fall back to the login popup, and several also show an interstitial ad. The
 * header image and name views sit in static fields shared across instances, which onDestroy
 * releases.
 */
package com.syretor.quiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.navigation.NavigationView;
import com.hinbook.library.R;
import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.helper.ArcNavigationView;
import com.syretor.quiz.helper.CircleImageView;

import app.ids.AppConstants;
import app.ids.DrawableRes2;
import app.ids.LayoutIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import ads.AdManager;
import app.service.PrefsHelper;

public class DrawerActivityQuiz extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public ArcNavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Static, so every instance shares it: the latest onCreate overwrites it, and onDestroy clears
     * it only while it still points at that instance's own header view.
     */
    public static CircleImageView profileImage;
    public static TextView nameText;
    public TextView emailText;
    /**
     * Fetched from the app controller singleton when the activity object is constructed, before
     * onCreate runs.
     */
    public ImageLoader imageLoader = AppControllerQuiz.getInstance().getImageLoader();
    public FrameLayout contentFrame;

    /**
     * Used by the profile image click and by the login-gated menu items whenever no user is logged
     * in.
     */
    public void startLoginActivity() {
        Intent i = new Intent(getApplicationContext(), LoginPopup.class);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads are initialized before the layout is inflated; the interstitial is prepared at the
        // end of onCreate so that menu items can show it later.
        AdManager.getInstance().initAds(this);
        setContentView(LayoutIds.activity_drawer_quiz);
        contentFrame = findViewById(ViewIds.content_frame);
        navigationView = findViewById(ViewIds.nav_view_arc);
        drawerLayout = findViewById(ViewIds.drawer_layout);
        navigationView.setNavigationItemSelectedListener(this);
        // Header index 0 is the drawer header holding the profile image, name and email views.
        View navHeaderView = navigationView.getHeaderView(0);

        profileImage = navHeaderView.findViewById(ViewIds.imgProfile);
        nameText = navHeaderView.findViewById(ViewIds.tvName);
        emailText = navHeaderView.findViewById(ViewIds.tvEmail);

        // This image stays visible whenever no URL is set, as in the logged-out branch below,
        // where setImageUrl is never called.
        profileImage.setDefaultImageResId(DrawableRes2.ic_launcher_quiz);

        // The drawer header shows the signed-in user's details, or a prompt to log in
        if (PrefsHelper.isLoggedIn(getApplicationContext())) {
            profileImage.setImageUrl(PrefsHelper.getPref("profile", getApplicationContext()), imageLoader);
            // The greeting string and the stored name are joined directly, with no separator added
            // here.
            nameText.setText(getString(StringResources.hello) + PrefsHelper.getPref("name", getApplicationContext()));
            emailText.setText(PrefsHelper.getPref("email", getApplicationContext()));
        } else {
            nameText.setText(getString(StringResources.login_not));
        }

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is checked again on every click, so a login completed after onCreate
                // opens the profile screen, though the header text set in onCreate is not
                // refreshed.
                if (!PrefsHelper.isLoggedIn(getApplicationContext())) {
                    startLoginActivity();
                } else {
                    Intent i = new Intent(getApplicationContext(), ProfileActivity.class);
                    startActivity(i);
                }
            }
        });
        AdManager.getInstance().initInterstitialAd(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Ids come from both R.id and ViewIds; an id that matches no branch does nothing.
        int id = item.getItemId();
        if (id == R.id.leaderboard) {
            if (!PrefsHelper.isLoggedIn(getApplicationContext())) {
                startLoginActivity();
            } else {
                startActivity(new Intent(getApplicationContext(), LeaderBoardActivity.class));
            }
            drawerLayout.closeDrawers();
        } else if (id == R.id.statistic) {
            if (!PrefsHelper.isLoggedIn(getApplicationContext())) {
                startLoginActivity();
            } else {
                startActivity(new Intent(getApplicationContext(), UserStatistics.class));
            }
            // The ad is shown whether the user reached statistics or was sent to log in; the empty
            // callback means nothing runs after the ad closes.
            AdManager.getInstance().showInterstitial(() -> { });
            drawerLayout.closeDrawers();
        } else if (id == ViewIds.setting) {
            // The setting, share, about and terms branches leave the drawer open.
            startActivity(new Intent(getApplicationContext(), SettingActivity.class));
        } else if (id == R.id.notification) {
            startActivity(new Intent(getApplicationContext(), NotificationList.class));
            drawerLayout.closeDrawers();
            AdManager.getInstance().showInterstitial(() -> { });
        } else if (id == ViewIds.bookmark) {
            startActivity(new Intent(getApplicationContext(), BookmarkList.class));
            drawerLayout.closeDrawers();
            AdManager.getInstance().showInterstitial(() -> { });
        } else if (id == R.id.invite) {
            if (!PrefsHelper.isLoggedIn(getApplicationContext())) {
                startLoginActivity();
            } else {
                startActivity(new Intent(getApplicationContext(), InviteFriendActivity.class));
            }
            AdManager.getInstance().showInterstitial(() -> { });
            drawerLayout.closeDrawers();
        } else if (id == R.id.instruction) {
            startActivity(new Intent(getApplicationContext(), InstructionActivity.class));
            drawerLayout.closeDrawers();
            AdManager.getInstance().showInterstitial(() -> { });
        } else if (id == ViewIds.share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, AppConstants.SHARE_TEXT + " " + AppConstants.APP_LINK);
            // The subject is empty, and the body is the share text plus the app link, separated by
            // one space.
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            startActivity(Intent.createChooser(intent, getString(StringResources.share_via)));
        } else if (id == R.id.about) {
            Intent i = new Intent(getApplicationContext(), PrivacyPolicy.class);
            i.putExtra("type", "about");
            startActivity(i);
        } else if (id == R.id.terms) {
            Intent i = new Intent(getApplicationContext(), PrivacyPolicy.class);
            i.putExtra("type", "terms");
            startActivity(i);
        } else if (id == R.id.privacy) {
            Intent i = new Intent(getApplicationContext(), PrivacyPolicy.class);
            i.putExtra("type", "privacy");
            startActivity(i);
            drawerLayout.closeDrawers();
        }
        // Returning false tells NavigationView not to mark the tapped item as selected, so no menu
        // entry stays highlighted.
        return false;
    }

    @Override
    protected void onDestroy() {
        View header = navigationView.getHeaderView(0);
        // The reference comparison clears the static field only if it still holds this instance's
        // header view, so views bound by a newer instance are kept.
        if (profileImage == header.findViewById(ViewIds.imgProfile)) profileImage = null;
        if (nameText == header.findViewById(ViewIds.tvName)) nameText = null;
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the toggle's indicator in line with the drawer's open or closed state after the
        // activity state has been restored.
        drawerToggle.syncState();
    }
}
