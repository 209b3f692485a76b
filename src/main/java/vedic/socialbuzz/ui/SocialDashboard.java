/*
 * Runs the main social screen: a content frame whose fragment is swapped by tab icons, a slide-out
 * drawer showing the signed-in user's profile, and shortcuts that start other activities. onCreate
 * binds the views and registers the device for push through a Parse installation and a cloud
 * function. It then fetches the current user to fill the drawer and shows the home fragment, and
 * onStart fills the follower and following counts. The active tab is marked by giving its icon
 * zero padding after resetIconPadding has set all three tab icons to 8. Back first closes an open
 * drawer, then returns to home, and leaves the activity only from home.
 */
package vedic.socialbuzz.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.groups.HomeFragment;
import app.groups.GroupsFragment;
import app.groups.SocialSearchFragment;
import app.chat.ChatListFragment;
import app.res2.SocialHelper;
import app.res2.ViewIds;
import app.res2.LayoutIds;
import app.res2.StringRes2;

import com.google.firebase.iid.FirebaseInstanceId;
import com.parse.FindCallback;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialDashboard extends SocialBaseActivity {

    public ImageView profileImage;
    public ImageView searchImage;
    public ImageView homeImage;

    public ImageView chatImage;
    public ImageView menuAction;

    public RelativeLayout drawerMenu;
    public DrawerLayout drawerLayout;

    /**
     * Held as a field so the anonymous listeners below can build intents without qualifying the
     * outer instance.
     */
    public Context context = this;

    /**
     * Kept in step by DrawerStateListener and read by onBackPressed to decide whether back only
     * closes the drawer.
     */
    public boolean drawerOpen = false;
    /**
     * Assigned only inside showFragmentFor; onCreate calls that before any back press or activity
     * result, so the later reads in onActivityResult and onBackPressed see a value.
     */
    public FragmentManager fragmentManager;

    /**
     * Static forwarder to resetIconPadding on the given instance.
     */
    public static void resetPaddingOf(SocialDashboard dashboard) {
        dashboard.resetIconPadding();
    }

    public static void showFragmentOn(SocialDashboard dashboard, Fragment fragment) {
        dashboard.showFragmentFor(fragment);
    }

    /**
     * Replaces whatever fragment is in the frame without adding to the back stack, so back
     * navigation between tabs is handled in onBackPressed rather than by the fragment manager.
     */
    public final void showFragmentFor(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.frameLayout, fragment);
        transaction.commit();
    }

    /**
     * setPadding takes pixels; callers reset all three tab icons to 8 and then set the chosen one
     * to 0, which is how the active tab is shown.
     */
    public final void resetIconPadding() {
        homeImage.setPadding(8, 8, 8, 8);
        searchImage.setPadding(8, 8, 8, 8);
        chatImage.setPadding(8, 8, 8, 8);
    }

    /**
     * Groups has no tab icon of its own, so after the reset no icon is marked as active.
     */
    public void showGroupsFragment() {
        GroupsFragment groupsFragment = new GroupsFragment();

        resetIconPadding();
        showFragmentFor(groupsFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MainActivity", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");

        // 342 is the request code passed when PostActivity is started from the add-post action;
        // only a successful result carrying data is handled.
        if (resultCode == RESULT_OK && requestCode == 342 && data != null) {
            Fragment f = fragmentManager.findFragmentById(ViewIds.frameLayout);
            // The new item is handed over only if the home fragment is both current and visible;
            // otherwise the result is dropped.
            if (f instanceof HomeFragment && f.isVisible()) {
                ((HomeFragment) f).addGroup((ParseObject) data.getParcelableExtra("entity"));
            }
        }
    }

    @Override
    public void onBackPressed() {

        // While the drawer is open, back only closes it and does nothing else.
        if (drawerOpen) {
            drawerLayout.closeDrawer(drawerMenu);
        } else {

            Fragment f = fragmentManager.findFragmentById(ViewIds.frameLayout);
            // Only from the home fragment does back fall through to the default behaviour, leaving
            // the activity.
            if (f instanceof HomeFragment) {
                super.onBackPressed();
            } else {
                // From any other fragment, back marks the home icon and shows a fresh home
                // fragment instead of leaving.
                resetIconPadding();
                homeImage.setPadding(0, 0, 0, 0);
                showFragmentFor(new HomeFragment());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_main_social);

        profileImage = findViewById(ViewIds.profileImage);
        chatImage = findViewById(ViewIds.chatImage);
        searchImage = findViewById(ViewIds.searchImage);
        homeImage = findViewById(ViewIds.homeImage);

        //--- Drawer Layout

        drawerLayout = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        // Looked up inside the drawer layout; it is the view passed to openDrawer and closeDrawer
        // and the parent of the drawer's profile views.
        drawerMenu = drawerLayout.findViewById(ViewIds.list_slidermenu);
        menuAction= findViewById(ViewIds.menuAction);
        //--- Drawer Layout events

        drawerLayout.setDrawerListener(new DrawerStateListener());

        findViewById(ViewIds.actionNotification).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               Intent i = new Intent(context, NotificationsScreen.class);
                startActivity(i);
            }
        });
        // Reuses the back handling, so this closes the drawer if it is open, otherwise goes home
        // or leaves.
        findViewById(ViewIds.actionClose).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });

        // Both the settings and the edit actions open the same settings screen.
        findViewById(ViewIds.actionSettings).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(context, SettingsSocialActivity.class);
                startActivity(i);
            }
        });
        findViewById(ViewIds.actionEdit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(context, SettingsSocialActivity.class);
                startActivity(i);
            }
        });
        findViewById(ViewIds.profileAction).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(context, ProfileSocialActivity.class);
                // Passes the current user's object id as OBJECTID so the profile screen opens on
                // the user's own profile.
                i.putExtra("OBJECTID", ParseUser.getCurrentUser().getObjectId());
                startActivity(i);
            }
        });

        //Installing for push
        if (ParseUser.getCurrentUser().getObjectId() != null) {

            // Install the device for push notifications
            final ParseInstallation installation = ParseInstallation.getCurrentInstallation();
            // Links this device's installation to the signed-in user by storing the sender id,
            // user id and username on it.
            installation.put("GCMSenderId", getString(StringRes2.gcm_sender_id));
            installation.put("userID", ParseUser.getCurrentUser().getObjectId());
            installation.put("username", ParseUser.getCurrentUser().getUsername());
            // The token and cloud call run inside the save callback because the installation's
            // objectId, sent as installationId, is assigned by the save.
            installation.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {

                    // Get token to register in parse
                    String currentToken = FirebaseInstanceId.getInstance().getToken();

                    // Exactly two arguments are sent to the setDeviceToken cloud function: the
                    // installation id and the Firebase token.
                    final Map<String, String> args = new HashMap<>(2);
                    args.put("installationId", installation.getObjectId());
                    args.put("deviceToken", currentToken);

                    ParseCloud.callFunctionInBackground("setDeviceToken", args, new FunctionCallback<Boolean>() {
                        @Override
                        public void done(Boolean success, ParseException e) {
                            // Only whether an exception came back decides which message is logged;
                            // the returned Boolean is not used here.
                            if (e == null) {
                                Log.i("log-", "REGISTERED FOR PUSH NOTIFICATIONS!");
                            } else {
                                Log.i("<><><>", e.getMessage());
                            }
                        }
                    });
                }
            });
            SharedPreferences mySPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Copies the stored "allowPush" preference, false when never set, into the static
            // SocialHelper.skipCloudPush flag that other code reading SocialHelper shares.
            SocialHelper.skipCloudPush = mySPrefs.getBoolean("allowPush", false);
            Log.i("<><><>", "ALLOW PUSH: " + SocialHelper.skipCloudPush);
        }

        // The menu icon is the way to open the drawer; closing goes through back, the close action
        // or the groups action.
        menuAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(drawerMenu);
            }
        });

        // Final so the fetch callback below can load the avatar into it.
        final ImageView imgUserAvatar = drawerMenu.findViewById(ViewIds.imgUserAvatar);


        final ParseUser currentUser = ParseUser.getCurrentUser();
        // Refreshes the current user from the server before filling the drawer; the drawer's
        // profile and groups actions get listeners only after a successful fetch, so taps before
        // then do nothing.
        if (currentUser.getObjectId() != null) { currentUser.fetchInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject object, ParseException e) {

                if (e == null) {
                    drawerMenu.findViewById(ViewIds.actionProfile).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, ProfileSocialActivity.class);
                            i.putExtra("OBJECTID", currentUser.getObjectId());
                            startActivity(i);
                        }
                    });
                    drawerMenu.findViewById(ViewIds.groupsAction).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            drawerLayout.closeDrawer(drawerMenu);
                            showGroupsFragment();
                        }
                    });

                    // The same avatar field fills both the toolbar profile image and the drawer
                    // avatar.
                    SocialHelper.loadImage(profileImage, object, SocialHelper.avatarKey);
                    SocialHelper.loadImage(imgUserAvatar, object, SocialHelper.avatarKey);
                    TextView tvFullname = drawerMenu.findViewById(ViewIds.tvFullname);
                    TextView tvUsername = drawerMenu.findViewById(ViewIds.tvUserName);
                    TextView tvWebsite = drawerMenu.findViewById(ViewIds.tvWebsite);

                    tvFullname.setText(object.getString(SocialHelper.fullnameKey));
                    // The username is shown with a leading "@", so "user" appears as "@user".
                    tvUsername.setText("@" + object.getString(SocialHelper.usernameKey));
                    tvWebsite.setText(object.getString(SocialHelper.websiteKey));
                } else {
                    //Something goes wrong go to login screen
                    Intent i = new Intent(context, LoginSocialActivity.class);
                    // On fetch failure the user is sent to login; CLEAR_TOP plus finish keeps this
                    // dashboard from being returned to.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
            }
        }); } else {
            //Something goes wrong go to login screen
            Intent i = new Intent(context, LoginSocialActivity.class);
            // Same login redirect when the current user has no object id, meaning no signed-in
            // account.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
        // The first fragment shown is home, and this call is also what first sets fragmentManager.
        showFragmentFor(new HomeFragment());
        //Located at HomeFragment
        homeImage.setPadding(0, 0, 0, 0);
        //--- Action listeners

        findViewById(ViewIds.homeAction).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // homeAction and actionHome behave the same: mark the home icon and show a new
                // home fragment.
                resetIconPadding();
                homeImage.setPadding(0, 0, 0, 0);

                showFragmentFor(new HomeFragment());
            }
        });

        findViewById(ViewIds.actionHome).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                resetIconPadding();
                homeImage.setPadding(0, 0, 0, 0);

                showFragmentFor(new HomeFragment());
            }
        });

        findViewById(ViewIds.following).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Following and followers both open the own profile screen; the WHAT extra selects
                // which list it shows.
                Intent i = new Intent(context, ProfileSocialActivity.class);
                i.putExtra("OBJECTID", ParseUser.getCurrentUser().getObjectId());
                i.putExtra("WHAT", "FOLLOWING");
                startActivity(i);
            }
        });
        findViewById(ViewIds.followers).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(context, ProfileSocialActivity.class);
                i.putExtra("OBJECTID", ParseUser.getCurrentUser().getObjectId());
                i.putExtra("WHAT", "FOLLOWERS");
                startActivity(i);
            }
        });

        findViewById(ViewIds.searchAction).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                resetIconPadding();

                searchImage.setPadding(0, 0, 0, 0);

                showFragmentFor(new SocialSearchFragment());
            }
        });

        findViewById(ViewIds.chatAction).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                resetIconPadding();
                chatImage.setPadding(0, 0, 0, 0);

                showFragmentFor(new ChatListFragment());
            }
        });

        findViewById(ViewIds.addPostAction).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(context, PostActivity.class);
                // Started for a result with 342 so onActivityResult can pass the created item to
                // the home fragment.
                startActivityForResult(i, 342);
            }
        });

        // Leaves the home icon marked as active, in line with the home fragment shown above.
        resetIconPadding();
        homeImage.setPadding(0, 0, 0, 0);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Counts are fetched on every start, so returning from another screen refreshes them.
        final TextView tvFollowingCount = drawerMenu.findViewById(ViewIds.tvFollowingCount);
        final TextView tvFollowersCount = drawerMenu.findViewById(ViewIds.tvFollowersCount);

        // Looks for rows in the followers class whose follower pointer is the current user; only
        // the first row found is read.
        ParseQuery<ParseObject> query = ParseQuery.getQuery(SocialHelper.followersClassName);
        query.whereEqualTo(SocialHelper.followerUserPointerKey, ParseUser.getCurrentUser());

        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> list, ParseException e) {
                if (e == null) {
                    if (list.size() > 0) {
                        ParseObject userObj = list.get(0);
                        List<String> followingList = new ArrayList<String>();
                        // getList gives null when the field is missing, in which case the count
                        // shown is zero.
                        if (userObj.getList(SocialHelper.isFollowingKey) != null) {
                            followingList.addAll(userObj.<String>getList(SocialHelper.isFollowingKey));
                            tvFollowingCount.setText(SocialHelper.formatCount(followingList.size()));
                        } else {
                            tvFollowingCount.setText(SocialHelper.formatCount(0));
                        }

                        List<String> followersList = new ArrayList<String>();
                        if (userObj.getList(SocialHelper.followingFollowedByKey) != null) {
                            followersList.addAll(userObj.<String>getList(SocialHelper.followingFollowedByKey));
                            tvFollowersCount.setText(SocialHelper.formatCount(followersList.size()));
                        } else {
                            tvFollowersCount.setText(SocialHelper.formatCount(0));
                        }
                    } else {
                        // With no matching row both counts show zero; on a query error the text
                        // views are left unchanged.
                        tvFollowingCount.setText(SocialHelper.formatCount(0));
                        tvFollowersCount.setText(SocialHelper.formatCount(0));
                    }
                }
            }
        });
    } //end of onStart()

    /**
     * Only the opened and closed events matter here; slide and state changes are ignored.
     */
    public class DrawerStateListener implements DrawerLayout.DrawerListener {

        @Override
        public void onDrawerClosed(View arg0) {
            drawerOpen = false;
        }

        @Override
        public void onDrawerOpened(View arg0) {
            drawerOpen = true;
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }

    }


}
