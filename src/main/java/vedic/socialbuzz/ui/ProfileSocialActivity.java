/*
 * Shows one user's profile, chosen by the required "OBJECTID" extra, and lets the signed-in user
 * follow, unfollow or message that user or, on their own profile, replace the cover image, through
 * Parse queries and saves that finish in background callbacks. onCreate first reads the signed-in
 * user's own follow record into followingIds, and only then calls loadProfile, which fills the
 * header, picks the first tab and hands the user to checkFollowState for the follow button. The
 * selectedTab string drives updateTabIndicators and onRefresh, and each tab loader swaps posts or
 * displayedIds before building a fresh adapter over it. A follow change writes the target's
 * followed-by list first and then, through updateFollowingList, the signed-in user's following
 * list. Static accessors and invoke wrappers take the activity as an argument so the static nested
 * callback classes can reach its state and methods.
 */
package vedic.socialbuzz.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res2.ColorRes;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.ViewIds;
import app.feed.FeedAdapter;
import app.files.FileIntents;
import app.helpers.PermissionHelper;

import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

import vedic.socialbuzz.ChatModule.MessagesActivity;

import static app.res2.SocialHelper.avatarKey;
import static app.res2.SocialHelper.bioKey;
import static app.res2.SocialHelper.buzzClassName;
import static app.res2.SocialHelper.chatReceiverKey;
import static app.res2.SocialHelper.chatSenderKey;
import static app.res2.SocialHelper.chatsClassName;
import static app.res2.SocialHelper.coverKey;
import static app.res2.SocialHelper.draftFlagKey;
import static app.res2.SocialHelper.followerUserPointerKey;
import static app.res2.SocialHelper.followersClassName;
import static app.res2.SocialHelper.followingFollowedByKey;
import static app.res2.SocialHelper.isFollowingKey;
import static app.res2.SocialHelper.fullnameKey;
import static app.res2.SocialHelper.likedByKey;
import static app.res2.SocialHelper.rebuzzedByKey;
import static app.res2.SocialHelper.userClassName;
import static app.res2.SocialHelper.userPointerKey;
import static app.res2.SocialHelper.usernameKey;
import static app.res2.SocialHelper.websiteKey;

public class ProfileSocialActivity extends SocialBaseActivity implements SwipeRefreshLayout.OnRefreshListener, Player.EventListener {

    /**
     * Held as a Context for toasts, the HUD and adapters, and cast back to Activity where the
     * permission calls need one; it is the activity itself.
     */
    public Context context = this;
    public SwipeRefreshLayout swipeContainer;
    public RecyclerView recyclerView;

    public ImageView coverImage;
    public ImageView pickedImage;

    /**
     * The profile's user, set by loadProfile once its query returns; until then it is null, and
     * tab clicks and onRefresh pass it on as it is.
     */
    public ParseUser user;
    /**
     * The list shown by the last posts tab that found something; each loader assigns the query's
     * result list itself, and setupPostsAdapter hands that list to the new FeedAdapter.
     */
    public List<ParseObject> posts;
    public View followButton, messageButton;
    /**
     * Read from the "OBJECTID" extra; comparing it with the signed-in user's objectId is how the
     * code tells the own profile from someone else's, for the cover action, the scroll listener
     * and the header counts.
     */
    public String profileObjectId;
    public TextView bioText, followingCount, followersCount;
    public LinearLayout statisticsLayout;
    public ImageView avatarImage;

    public SimpleExoPlayer player;
    public MediaPlayer mediaPlayer;

    /**
     * User ids listed by the Following or Followers tab; FollowListAdapter reads it by position at
     * bind and click time, so a loader replaces it before setupUserList builds the adapter.
     */
    public List<String> displayedIds = new ArrayList<>();
    /**
     * Ids the signed-in user follows, mirrored from that user's follow record in onCreate;
     * updateFollowingList edits it locally and then writes the whole list back, and list rows pick
     * Follow or Unfollow from it.
     */
    public List<String> followingIds = new ArrayList<>();
    /**
     * Ids of users following the signed-in user, filled from the same record as followingIds; a
     * null from getList is turned into an empty list.
     */
    public List<String> followerIds = new ArrayList<>();
    /**
     * One of TWEETS, SHARES, LIKES, FOLLOWING, FOLLOWERS or COMMENTS; updateTabIndicators and
     * onRefresh switch on it, so a new tab needs a case in both.
     */
    public String selectedTab = "TWEETS";
    public String audioState = "NONE";
    /**
     * Set to true once an image picked with request code 100 is shown in pickedImage.
     */
    public boolean avatarPicked = false;

    // Builds a random string of digits and lowercase letters with the given length
    public static List<ParseObject> getPosts(ProfileSocialActivity activity) {
        return activity.posts;
    }

    public static RecyclerView getRecyclerView(ProfileSocialActivity activity) {
        return activity.recyclerView;
    }

    public static SimpleExoPlayer getPlayer(ProfileSocialActivity activity) {
        return activity.player;
    }

    public static void setPlayer(ProfileSocialActivity activity, SimpleExoPlayer player) {
        activity.player = player;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Returns the list object itself, not a copy, so the nested callbacks read and write back the
     * same ids that updateFollowingList edits; after onCreate's query it may be the list returned
     * by getList.
     */
    public static List<String> getFollowingIds(ProfileSocialActivity activity) {
        return activity.followingIds;
    }

    /**
     * True only when every entry in permissions is already granted; otherwise it asks for the
     * missing ones with code 10 and returns false at once, before the user answers.
     */
    public static boolean invokeCheckPermissions(ProfileSocialActivity activity) {
        return activity.checkPermissions();
    }

    public static void invokeRequestRecordPermissions(ProfileSocialActivity activity) {
        activity.requestRecordPermissions();
    }

    public static String invokeGenerateRandomId(int length) {
        return randomString(length);
    }

    public static DefaultHttpDataSourceFactory invokeCreateCacheConfig(ProfileSocialActivity activity) {
        return activity.createCacheConfig();
    }

    /**
     * Any action other than "follow", such as "un-follow", removes the signed-in user from the
     * target's followed-by list.
     */
    public static void invokeUpdateFollow(ProfileSocialActivity activity, ParseObject toUser, String action) {
        activity.updateFollow(toUser, action);
    }

    /**
     * Runs updateFollowingList, which changes followingIds at once and writes it to the server in
     * the background.
     */
    public static void invokeUpdateFollowing(ProfileSocialActivity activity, String userId, String state) {
        activity.updateFollowingList(userId, state);
    }

    public static void setupListAdapter(ProfileSocialActivity activity, RecyclerView listView, List<ParseObject> items) {
        activity.setupListAdapter(listView, items);
    }

    /**
     * Creates a new Random on each call and appends one character per step, so length 8 gives
     * 36^8, about 2.8 trillion, possible strings; length 0 returns an empty string and a negative
     * length makes the StringBuilder constructor throw NegativeArraySizeException.
     */
    public static String randomString(int length) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder(length);
        for (int index = 0; index < length; index++) {
            // nextInt(36) yields 0 through 35, which covers exactly the 36 indices of the ten
            // digits and 26 letters.
            builder.append("0123456789qwertyuiopasdfghjklzxcvbnm".charAt(random.nextInt(36)));
        }
        return builder.toString();
    }

    /**
     * Binds the views and click handlers, then starts the query for the signed-in user's follow
     * record whose callback calls loadProfile; the header and first tab appear only after those
     * two queries return.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.profile_social_activity);

        avatarImage = findViewById(ViewIds.imgUserAvatar);
        statisticsLayout = findViewById(ViewIds.statistics);
        scrollView = findViewById(ViewIds.nestedScrollView);
        moveToTopButton = findViewById(ViewIds.iv_move_to_top);
        bioText = findViewById(ViewIds.tvBio);

        // The extra is required: without extras, or without "OBJECTID", the equals call below
        // throws a NullPointerException.
        profileObjectId = getIntent().getExtras().getString("OBJECTID");

        // Calls the superclass's onBackPressed directly, so the activity closes as a plain back
        // press would.
        findViewById(ViewIds.backAction).setOnClickListener(v -> {
            ProfileSocialActivity.super.onBackPressed();
        });

        // Only the owner sees the cover edit action; on other profiles it is hidden and the scroll
        // listener that shows the move-to-top button is attached, while on the own profile that
        // button keeps its layout state.
        if (profileObjectId.equals(ParseUser.getCurrentUser().getObjectId())) {
            findViewById(ViewIds.actionEditCover).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewIds.actionEditCover).setVisibility(View.GONE);
            setupScrollListener();
        }

        moveToTopButton.setOnClickListener(view -> scrollToTop());

        // Runs before any query with selectedTab at its default of TWEETS, so the tweets indicator
        // shows from the start.
        updateTabIndicators();
        coverImage = findViewById(ViewIds.coverImage);

        findViewById(ViewIds.actionEditCover).setOnClickListener(view -> {

            // checkImagePermission also fires the request when storage reading is missing. The
            // picker opens only once it is granted.
            boolean isGranted = checkImagePermission();
            if (!isGranted) {
                checkImagePermission();
                SocialHelper.showToast(context, "Kindly grant storage permission!");
            } else {
                // The content intent is narrowed to images and wrapped in a chooser; request code
                // 200 routes the result in onActivityResult to the cover upload.
                Intent intent = FileIntents.createGetContentIntent();
                intent.setType("image/*");
                Intent chooser = Intent.createChooser(intent, "Select a file");
                startActivityForResult(chooser, 200);
            }
        });

        followButton = findViewById(ViewIds.actionFollow);
        messageButton = findViewById(ViewIds.actionMessage);
        messageButton.setOnClickListener(view -> {

            SocialHelper.showHud(context);
            // Both the receiver and the sender must be one of the two users, so an existing chat is
            // found whichever of the two started it. Chats hold them as pointers.
            ParseQuery chatQuery = ParseQuery.getQuery(chatsClassName);
            // The second entry is a pointer built from the id alone, without fetching that user;
            // on the own profile both entries are the signed-in user.
            ParseObject[] ids = new ParseObject[]{ParseUser.getCurrentUser(), ParseObject.createWithoutData(userClassName, profileObjectId)};

            // Each constraint allows either user, so a chat matches whichever of the two is stored
            // as sender and whichever as receiver.
            chatQuery.whereContainedIn(chatReceiverKey, Arrays.asList(ids));
            chatQuery.whereContainedIn(chatSenderKey, Arrays.asList(ids));
            chatQuery.findInBackground(new FindCallback<ParseObject>() {
                @Override
                public void done(List<ParseObject> objects, ParseException e) {
                    if (e == null) {
                        // The first match opens; with more than one matching chat the query sets
                        // no order, so which one comes first is not fixed.
                        if (objects.size() > 0) {
                            SocialHelper.hideHud();
                            Intent intent = new Intent(context, MessagesActivity.class);
                            intent.putExtra("CHATROOMID", objects.get(0).getObjectId());
                            intent.putExtra("PARTICIPANTID", profileObjectId);
                            startActivity(intent);
                        } else {
                            // No chat exists yet, so one is created with the signed-in user as
                            // sender; the lookup above finds it next time only if chatReceiverKey
                            // and chatSenderKey name the "receiver" and "sender" fields written
                            // here.
                            ParseObject chat = new ParseObject(chatsClassName);
                            chat.put("receiver", ParseObject.createWithoutData(userClassName, profileObjectId));
                            chat.put("sender", ParseUser.getCurrentUser());
                            chat.put("lastMessage", "");
                            chat.put("deletedBy", new JSONArray());
                            // A new chat starts with an empty last message, an empty deletedBy
                            // array and no unread messages.
                            chat.put("unreadMessages", 0);
                            chat.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        SocialHelper.hideHud();
                                        Intent intent = new Intent(context, MessagesActivity.class);
                                        // The chat's objectId exists only after the save succeeds,
                                        // which is why MessagesActivity starts inside this
                                        // callback and not right after saveInBackground.
                                        intent.putExtra("CHATROOMID", chat.getObjectId());
                                        intent.putExtra("PARTICIPANTID", profileObjectId);
                                        startActivity(intent);
                                    } else {
                                        SocialHelper.hideHud();
                                        e.printStackTrace();
                                        SocialHelper.showToast(context, e.getMessage());
                                    }
                                }
                            });
                        }
                    } else {
                        SocialHelper.hideHud();
                        SocialHelper.showToast(context, e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        });

        followingCount = findViewById(ViewIds.tvFollowingCount);
        followersCount = findViewById(ViewIds.tvFollowersCount);

        ParseQuery query = ParseQuery.getQuery(followersClassName);
        // Selects the record whose owner pointer is the signed-in user, not the profile's user,
        // because followingIds must describe who the viewer follows.
        query.whereEqualTo(followerUserPointerKey, ParseUser.getCurrentUser());
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    if (objects.size() > 0) {

                        // Only the first record is read; getList gives null when a field was never
                        // set, and the checks below turn that into empty lists so later contains,
                        // add and remove calls work.
                        followingIds = objects.get(0).getList(isFollowingKey);
                        followerIds = objects.get(0).getList(followingFollowedByKey);

                        if (followingIds == null) {
                            followingIds = new ArrayList<>();
                        }

                        if (followerIds == null) {
                            followerIds = new ArrayList<>();
                        }
                    }

                    // loadProfile runs only after followingIds is filled, because list rows decide
                    // Follow/Unfollow from it. If this query fails, its error is shown instead.
                    loadProfile();
                } else {
                    SocialHelper.showToast(context, e.getMessage());
                }

            }
        });

        // selectedTab is set before updateTabIndicators because that method reads it, and before
        // the loader so a later pull-to-refresh reloads this tab.
        findViewById(ViewIds.actionTweets).setOnClickListener(view -> {
            selectedTab = "TWEETS";
            updateTabIndicators();
            loadUserTweets(user);
        });

        findViewById(ViewIds.actionShares).setOnClickListener(view -> {
            selectedTab = "SHARES";
            updateTabIndicators();
            loadUserShares(user);
        });

        findViewById(ViewIds.actionLikes).setOnClickListener(view -> {
            selectedTab = "LIKES";
            updateTabIndicators();
            loadUserLikes(user);
        });

        findViewById(ViewIds.actionFollowing).setOnClickListener(view -> {
            selectedTab = "FOLLOWING";
            updateTabIndicators();
            loadFollowingList(user);
        });

        findViewById(ViewIds.actionFollowers).setOnClickListener(view -> {
            selectedTab = "FOLLOWERS";
            updateTabIndicators();
            loadFollowerList(user);
        });

        // Only the indicator moves: no loader runs, so the list keeps whatever the previous tab
        // showed.
        findViewById(ViewIds.actionComments).setOnClickListener(view -> {
            selectedTab = "COMMENTS";
            updateTabIndicators();
        });

        // The header counters open the same lists as the Followers and Following tabs.
        findViewById(ViewIds.followers).setOnClickListener(view -> {
            selectedTab = "FOLLOWERS";
            updateTabIndicators();
            loadFollowerList(user);
        });

        findViewById(ViewIds.following).setOnClickListener(view -> {
            selectedTab = "FOLLOWING";
            updateTabIndicators();
            loadFollowingList(user);
        });

        // The list starts with a vertical layout manager; setupUserList sets a new one each time
        // it runs.
        recyclerView = findViewById(ViewIds.rvMain);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        swipeContainer = findViewById(ViewIds.swipe_container);
        swipeContainer.setOnRefreshListener(this);

        // setColorScheme takes color resource ids, used in turn by the refresh spinner; onRefresh
        // below reloads the selected tab.
        swipeContainer.setColorScheme(ColorRes.refreshColor1,
                ColorRes.refreshColor2,
                ColorRes.refreshColor3,
                ColorRes.refreshColor4);

    }

    /**
     * Gathers every entry of permissions that is not granted and asks for all of them in one
     * request with code 10. The permissions field is declared further down, but field initializers
     * run during construction, so it is set before any method call. Example: with storage reading
     * granted but recording and writing missing, two permissions are requested and the result is
     * false.
     */
    public final boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(context, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    10
            );
            return false;
        }
        return true;
    }

    /**
     * The image pickers need storage reading alone, and from Android 13, where it is never granted,
     * no permission: the picked image is read through the content resolver. Asks for it when it is
     * missing, with request code 10.
     */
    public final boolean checkImagePermission() {
        return Build.VERSION.SDK_INT >= 33 || PermissionHelper.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10, "");
    }

    /**
     * Hides the list and empty view and shows the spinner, then loads this user's non-draft posts
     * newest first. A non-empty result replaces posts and builds a new FeedAdapter; an empty
     * result or an error shows the empty view, with the error message as a toast. Every path in
     * the callback stops the spinner.
     */
    public final void loadUserTweets(ParseUser forUser) {

        swipeContainer.setRefreshing(true);
        findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        ParseQuery mainQuery = ParseQuery.getQuery(buzzClassName);
        mainQuery.orderByDescending("createdAt");
        // The list stays hidden while loading and shows again only when posts are found.
        recyclerView.setVisibility(View.GONE);

        mainQuery.whereEqualTo(userPointerKey, forUser);
        mainQuery.whereEqualTo(draftFlagKey, false);
        mainQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    if (objects.size() > 0) {
                        // The result list becomes posts directly before setupPostsAdapter reads
                        // it.
                        posts = objects;
                        recyclerView.setVisibility(View.VISIBLE);
                        findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                        setupPostsAdapter();
                    } else {
                        findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    }
                } else {
                    findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    SocialHelper.showToast(context, e.getMessage());
                }
                swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Same flow as loadUserTweets, but a post qualifies when its likedBy value holds this user's
     * objectId, so it lists posts the user liked, whoever wrote them. forUser must not be null,
     * since its objectId is read before the query starts.
     */
    public final void loadUserLikes(ParseUser forUser) {

        swipeContainer.setRefreshing(true);
        findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ParseQuery mainQuery = ParseQuery.getQuery(buzzClassName);
        mainQuery.orderByDescending("createdAt");
        List ids = new ArrayList();
        ids.add(forUser.getObjectId());
        // whereContainedIn with a one-id list; Parse matches an array field when it contains any
        // listed value.
        mainQuery.whereContainedIn(likedByKey, ids);
        mainQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    if (objects.size() > 0) {
                        posts = objects;

                        recyclerView.setVisibility(View.VISIBLE);
                        findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                        setupPostsAdapter();
                    } else {
                        findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    }
                } else {
                    findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    SocialHelper.showToast(context, e.getMessage());
                }
                swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Reads forUser's follow record and lists the ids in its followed-by field, that is, the users
     * who follow forUser. Only the first record counts; no record, a missing or empty field, or an
     * error shows the empty view, and any result stops the spinner.
     */
    public final void loadFollowerList(ParseUser forUser) {

        swipeContainer.setRefreshing(true);
        findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);

        ParseQuery query = ParseQuery.getQuery(followersClassName);
        query.whereEqualTo(followerUserPointerKey, forUser);
        query.include(userClassName);
        recyclerView.setVisibility(View.GONE);

        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    if (objects.size() > 0) {
                        // displayedIds is replaced before setupUserList, because the new adapter
                        // takes its count and ids from this field.
                        displayedIds = objects.get(0).getList(followingFollowedByKey);

                        if (displayedIds == null) {
                            displayedIds = new ArrayList<>();
                        }

                        if (displayedIds.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                            setupUserList();
                        } else {
                            findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                        }

                    } else {
                        findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    }
                } else {
                    findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    SocialHelper.showToast(context, e.getMessage());
                }
                swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Mirrors loadFollowerList but lists the record's following field, the users forUser follows.
     */
    public final void loadFollowingList(ParseUser forUser) {

        swipeContainer.setRefreshing(true);
        recyclerView.setVisibility(View.GONE);
        findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);

        ParseQuery query = ParseQuery.getQuery(followersClassName);
        query.whereEqualTo(followerUserPointerKey, forUser);
        query.include(userClassName);

        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    if (objects.size() > 0) {
                        displayedIds = objects.get(0).getList(isFollowingKey);

                        if (displayedIds == null) {
                            displayedIds = new ArrayList<>();
                        }

                        if (displayedIds.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                            setupUserList();
                        } else {
                            findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                        }

                    } else {
                        findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    }
                } else {
                    findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    SocialHelper.showToast(context, e.getMessage());
                }
                swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Toggles the signed-in user inside toUser's followed-by list and saves it. Example: the list
     * ["a","b"] with signed-in user "c" becomes ["a","b","c"] on "follow" and the header shows 3;
     * "unfollow" removes the first "c". add does not check for an existing entry, so following
     * twice stores the id twice.
     */
    public final void updateFollow(ParseObject toUser, String action) {

        SocialHelper.showHud(context);

        // Adds or removes the current user in the followed-by list of the target user
        ParseQuery query = ParseQuery.getQuery(followersClassName);
        query.whereEqualTo(followerUserPointerKey, toUser);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    if (objects.size() > 0) {
                        // Every matching record is edited and saved, and each successful save
                        // repeats the label, count and updateFollowingList steps.
                        for (ParseObject object : objects) {
                            List followedBy = object.getList(followingFollowedByKey);

                            if (followedBy == null) {
                                followedBy = new ArrayList();
                            }

                            // Only the exact string "follow" adds; any other action removes.
                            if (action.equals("follow")) {
                                followedBy.add(ParseUser.getCurrentUser().getObjectId());
                            } else {
                                followedBy.remove(ParseUser.getCurrentUser().getObjectId());
                            }

                            object.put(followingFollowedByKey, followedBy);
                            // followedBy may be reassigned above, so it is not effectively final;
                            // this final copy lets the save callback read the saved list's size.
                            final List savedFollowedBy = followedBy;
                            // The save runs in the background, so the label, message button and
                            // counts change only after the write succeeds. A failure leaves them
                            // unchanged and shows its message.
                            object.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException ex) {
                                    if (ex == null) {
                                        SocialHelper.hideHud();

                                        if (action.equals("follow")) {
                                            ((TextView) findViewById(ViewIds.FollowText)).setText(StringRes2.unfollow);
                                            // Following reveals the message button; unfollowing
                                            // changes the label but leaves the button's visibility
                                            // as it was.
                                            messageButton.setVisibility(View.VISIBLE);
                                        } else {
                                            ((TextView) findViewById(ViewIds.FollowText)).setText(StringRes2.follow);
                                        }

                                        followersCount.setText(SocialHelper.formatCount(savedFollowedBy.size()));
                                        // The followed-by save comes first; the signed-in user's
                                        // following list is updated only after it succeeds.
                                        updateFollowingList(toUser.getObjectId(), action);

                                    } else {
                                        ex.printStackTrace();
                                        SocialHelper.hideHud();
                                        SocialHelper.showToast(context, ex.getMessage());
                                    }
                                }
                            });
                        }
                    } else {
                        // toUser has no follow record, so nothing is written; the HUD closes and a
                        // generic message is shown.
                        SocialHelper.hideHud();
                        SocialHelper.showToast(context, "Unknown error");
                    }
                } else {
                    e.printStackTrace();
                    SocialHelper.hideHud();
                    SocialHelper.showToast(context, e.getMessage());
                }
            }
        });
    }

    /**
     * Updates the local followingIds at once, then writes the whole list into the signed-in user's
     * follow record. Removing before adding means a follow never adds a second copy of an id
     * already there once. Example: ["x","y"] with "follow" for "x" becomes ["y","x"]; with
     * "un-follow" it becomes ["y"]. The local change stays even if the query or save later fails,
     * and with no record nothing is written and no message shown.
     */
    public final void updateFollowingList(String userId, String state) {

        followingIds.remove(userId);
        if (state.equals("follow")) {
            followingIds.add(userId);
        }

        ParseQuery query = ParseQuery.getQuery(followersClassName);
        query.whereEqualTo(followerUserPointerKey, ParseUser.getCurrentUser());
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    if (objects.size() > 0) {
                        // The whole local list replaces the stored value; the record's current
                        // content is not merged with it.
                        objects.get(0).put(isFollowingKey, followingIds);
                        objects.get(0).saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                if (e == null) {
                                    // The header shows the viewed profile's counts, so the
                                    // following count is rewritten only when that profile is the
                                    // signed-in user's.
                                    if (profileObjectId.equals(ParseUser.getCurrentUser().getObjectId())) {
                                        followingCount.setText(SocialHelper.formatCount(followingIds.size()));
                                    }
                                } else {
                                    SocialHelper.showToast(context, e.getMessage());
                                }
                            }
                        });
                    }
                } else {
                    e.printStackTrace();
                    SocialHelper.showToast(context, e.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadUserLikes, using rebuzzedBy instead, so it lists posts this user shared
     * again.
     */
    public final void loadUserShares(ParseUser forUser) {

        swipeContainer.setRefreshing(true);
        findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        ParseQuery mainQuery = ParseQuery.getQuery(buzzClassName);
        mainQuery.orderByDescending("createdAt");
        List ids = new ArrayList();
        recyclerView.setVisibility(View.GONE);

        ids.add(forUser.getObjectId());
        mainQuery.whereContainedIn(rebuzzedByKey, ids);
        mainQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    if (objects.size() > 0) {
                        posts = objects;
                        recyclerView.setVisibility(View.VISIBLE);
                        findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                        setupPostsAdapter();
                    } else {
                        findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    }
                } else {
                    findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    SocialHelper.showToast(context, e.getMessage());
                }
                swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches the profile's user by objectId, fills the header, sets user, starts the first tab's
     * loader and ends with checkFollowState; the loop body runs for the one user that objectId
     * selects. No user shows the empty view; an error shows its message and closes the activity.
     * It also hides any HUD that was open.
     */
    public final void loadProfile() {

        ParseQuery query = ParseQuery.getQuery(userClassName);
        query.whereEqualTo("objectId", profileObjectId);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                SocialHelper.hideHud();
                if (e == null) {
                    if (objects.size() > 0) {
                        for (ParseObject object : objects) {

                            SocialHelper.loadImage(coverImage, object, coverKey);
                            // user must be set before the loaders below, which take it as their
                            // argument.
                            ProfileSocialActivity.this.user = (ParseUser) object;

                            // A "WHAT" extra of FOLLOWING or FOLLOWERS opens that list instead of
                            // tweets; any other value loads nothing and leaves the tweets
                            // indicator lit.
                            if (getIntent().hasExtra("WHAT")) {
                                String what = getIntent().getExtras().getString("WHAT");
                                switch (what) {
                                    case "FOLLOWING":
                                        selectedTab = "FOLLOWING";
                                        updateTabIndicators();
                                        loadFollowingList(user);
                                        break;
                                    case "FOLLOWERS":
                                        selectedTab = "FOLLOWERS";
                                        updateTabIndicators();
                                        loadFollowerList(user);
                                        break;
                                }
                            } else {
                                loadUserTweets(user);
                            }

                            SocialHelper.loadImage(avatarImage, object, avatarKey);
                            bioText.setText(object.getString(bioKey));
                            TextView fullName = findViewById(ViewIds.tvFullname);
                            TextView userName = findViewById(ViewIds.tvUserName);
                            TextView website = findViewById(ViewIds.tvWebsite);

                            fullName.setText(object.getString(fullnameKey));
                            // The stored username is shown with an "@" prefix; a missing one shows
                            // "@null" through string concatenation.
                            userName.setText("@" + object.getString(usernameKey));
                            website.setText(object.getString(websiteKey));

                            website.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String address = object.getString(websiteKey);

                                    if (address == null) {
                                        return;
                                    }
                                    if (address.contains("https://") || address.contains("http://")) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
                                        startActivity(intent);
                                    } else {
                                        String url = "http://" + address;
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(intent);
                                    }
                                }
                            });
                            // Runs last, after the header and first tab are set.
                            checkFollowState(object);
                        }
                    } else {
                        findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    }
                } else {
                    SocialHelper.showToast(context, e.getMessage());
                    // After an error the profile closes through the superclass's onBackPressed.
                    ProfileSocialActivity.super.onBackPressed();
                }
            }
        });
    }

    /**
     * Reads ofUser's follow record and sets the follow label and followers count from its
     * followed-by list, then attaches the follow button's click handler. With no record or no such
     * field the label reads follow and the count is left untouched. On error only a toast is shown
     * and any earlier click handler stays.
     */
    public final void checkFollowState(ParseObject ofUser) {
        ParseQuery query = ParseQuery.getQuery(followersClassName);
        query.whereEqualTo(followerUserPointerKey, ofUser);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {

                // The label view is found inside followButton, not across the whole layout.
                TextView followText = followButton.findViewById(ViewIds.FollowText);

                if (e == null) {

                    if (objects.size() > 0) {

                        List followedBy = objects.get(0).getList(followingFollowedByKey);

                        if (followedBy != null) {
                            // The label depends on whether the signed-in user's objectId is in
                            // ofUser's followed-by list.
                            if (followedBy.contains(ParseUser.getCurrentUser().getObjectId())) {
                                followText.setText("UnFollow");
                            } else {
                                followText.setText("Follow");
                            }

                            followersCount.setText(SocialHelper.formatCount(followedBy.size()));
                        } else {
                            followText.setText(StringRes2.follow);
                        }
                    } else {
                        followText.setText(StringRes2.follow);
                    }
                    followButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String objectId = ofUser.getObjectId();

                            // The click reads the label's current text: exactly "Follow" starts a
                            // follow, any other text leads to unfollowing.
                            if (followText.getText().toString().equals("Follow")) {
                                updateFollow(ofUser, "follow");
                            } else {
                                // On the own profile an unfollow is refused with a toast instead
                                // of a dialog.
                                if (objectId.equals(ParseUser.getCurrentUser().getObjectId())) {
                                    SocialHelper.showToast(context, "You can't unfollow yourself!");
                                } else {
                                    // Unfollowing asks first: Yes runs updateFollow with
                                    // "unfollow", Cancel only closes the dialog.
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(ProfileSocialActivity.this);
                                    dialog.setMessage("Unfollow " + ofUser.getString(usernameKey) +"?");
                                    dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            updateFollow(ofUser, "unfollow");
                                        }
                                    });
                                    dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        }
                    });
                } else {
                    SocialHelper.showToast(context, e.getMessage());
                }
            }
        });
    }

    /**
     * Makes exactly one of the six indicators visible, the one for selectedTab; a value outside
     * the six cases changes nothing.
     */
    public final void updateTabIndicators() {
        switch (selectedTab) {
            case "FOLLOWERS":
                findViewById(ViewIds.tweetsInd).setVisibility(View.GONE);
                findViewById(ViewIds.sharesInd).setVisibility(View.GONE);
                findViewById(ViewIds.likesInd).setVisibility(View.GONE);
                findViewById(ViewIds.followingInd).setVisibility(View.GONE);
                findViewById(ViewIds.followersInd).setVisibility(View.VISIBLE);
                findViewById(ViewIds.commentsInd).setVisibility(View.GONE);
                break;
            case "FOLLOWING":
                findViewById(ViewIds.tweetsInd).setVisibility(View.GONE);
                findViewById(ViewIds.sharesInd).setVisibility(View.GONE);
                findViewById(ViewIds.likesInd).setVisibility(View.GONE);
                findViewById(ViewIds.followingInd).setVisibility(View.VISIBLE);
                findViewById(ViewIds.followersInd).setVisibility(View.GONE);
                findViewById(ViewIds.commentsInd).setVisibility(View.GONE);
                break;
            case "LIKES":
                findViewById(ViewIds.tweetsInd).setVisibility(View.GONE);
                findViewById(ViewIds.sharesInd).setVisibility(View.GONE);
                findViewById(ViewIds.likesInd).setVisibility(View.VISIBLE);
                findViewById(ViewIds.followingInd).setVisibility(View.GONE);
                findViewById(ViewIds.followersInd).setVisibility(View.GONE);
                findViewById(ViewIds.commentsInd).setVisibility(View.GONE);
                break;
            case "TWEETS":
                findViewById(ViewIds.tweetsInd).setVisibility(View.VISIBLE);
                findViewById(ViewIds.sharesInd).setVisibility(View.GONE);
                findViewById(ViewIds.likesInd).setVisibility(View.GONE);
                findViewById(ViewIds.followingInd).setVisibility(View.GONE);
                findViewById(ViewIds.followersInd).setVisibility(View.GONE);
                findViewById(ViewIds.commentsInd).setVisibility(View.GONE);
                break;
            case "SHARES":
                findViewById(ViewIds.tweetsInd).setVisibility(View.GONE);
                findViewById(ViewIds.sharesInd).setVisibility(View.VISIBLE);
                findViewById(ViewIds.likesInd).setVisibility(View.GONE);
                findViewById(ViewIds.followingInd).setVisibility(View.GONE);
                findViewById(ViewIds.followersInd).setVisibility(View.GONE);
                findViewById(ViewIds.commentsInd).setVisibility(View.GONE);
                break;
            case "COMMENTS":
                findViewById(ViewIds.followersInd).setVisibility(View.GONE);
                findViewById(ViewIds.tweetsInd).setVisibility(View.GONE);
                findViewById(ViewIds.sharesInd).setVisibility(View.GONE);
                findViewById(ViewIds.likesInd).setVisibility(View.GONE);
                findViewById(ViewIds.followingInd).setVisibility(View.GONE);
                findViewById(ViewIds.commentsInd).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The recorder and its output path; audioFilePath starts null, and setupRecorder hands it to
     * the recorder as the output file, so it has to hold a path first.
     */
    public MediaRecorder recorder;
    public String audioFilePath = null;

    /**
     * Configures a new MediaRecorder for microphone audio in a 3GPP container with AAC. The calls
     * keep MediaRecorder's required order: source, then output format, then encoder; prepare and
     * start are not called here, so the caller must call them before recording.
     */
    public void setupRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioFilePath);
    }

    /**
     * Gives listView a vertical layout and a CommentAdapter over items; the same items list and
     * listView also go to the PostActionListener2 it passes along.
     */
    public final void setupListAdapter(RecyclerView listView, List<ParseObject> items) {
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        listView.setAdapter(new CommentAdapter(this, new PostActionListener2(this, items, listView), items));
    }

    /**
     * Checked together by checkPermissions; onCreate's image flow uses checkImagePermission
     * instead.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Asks for write storage and record audio with code 1 without checking first;
     * onRequestPermissionsResult has no case for code 1, so the answer only shows up in later
     * permission checks.
     */
    public final void requestRecordPermissions() {
        String writeExternal = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String recordAudio = Manifest.permission.RECORD_AUDIO;
        ActivityCompat.requestPermissions((Activity) context, new String[]{writeExternal, recordAudio}, 1);
    }

    /**
     * A new FeedAdapter is built on each call over the current posts list, with a
     * PostActionListener bound to this activity.
     */
    public final void setupPostsAdapter() {
        recyclerView.setAdapter(new FeedAdapter(context, posts, new PostActionListener(ProfileSocialActivity.this)));
    }

    /**
     * Handles only RESULT_OK. Code 100 shows the picked image in pickedImage and sets
     * avatarPicked; code 200 shows the new cover, uploads it as a ParseFile and stores it on the
     * signed-in user. An IOException while reading the image is only logged, and the screen stays
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            if (resultCode == RESULT_OK) {
                if (requestCode == 100) {

                    // Both codes decode the picked content through the content resolver and pass
                    // 600 to SocialHelper.scaleBitmap before showing it.
                    Bitmap bitmap = SocialHelper.scaleBitmap(600, MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData()));
                    pickedImage.setImageBitmap(bitmap);
                    pickedImage.setVisibility(View.VISIBLE);
                    avatarPicked = true;
                } else if (requestCode == 200) {
                    Bitmap bitmap = SocialHelper.scaleBitmap(600, MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData()));
                    coverImage.setImageBitmap(bitmap);

                    SocialHelper.showHud(context);
                    SocialHelper.showToast(context, "Uploading cover image...");

                    // setImageBitmap wraps the bitmap in a BitmapDrawable, so this cast holds and
                    // yields the bitmap just shown.
                    Bitmap tempBitmap = ((BitmapDrawable) coverImage.getDrawable()).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // JPEG at quality 100; the bytes become a file named "image.jpg".
                    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    final ParseFile file = new ParseFile("image.jpg", byteArray);
                    file.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            if (e == null) {
                                // The cover goes on the signed-in user, which matches the profile
                                // because the edit action is shown only on the own profile.
                                ParseUser user = ParseUser.getCurrentUser();
                                user.put(coverKey, file);
                                // The file must finish uploading before the user references it,
                                // hence the nested save; the HUD closes in every branch of both
                                // callbacks.
                                user.saveInBackground(new SaveCallback() {
                                    @Override
                                    public void done(ParseException e) {
                                        SocialHelper.hideHud();
                                        if (e == null) {
                                            SocialHelper.showToast(context, "Cover Updated!");
                                        } else {
                                            SocialHelper.showToast(context, e.getMessage());
                                        }
                                    }
                                });

                            } else {
                                SocialHelper.hideHud();
                                SocialHelper.showToast(context, e.getMessage());
                            }
                        }
                    });
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a new vertical layout manager and an adapter that lists displayedIds, fetching each
     * user's name and avatar as its row is bound; clicks go to the ItemActionListener given below.
     */
    public final void setupUserList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        class FollowListAdapter extends RecyclerView.Adapter {

            // Store a member variable for the listener
            public final ItemActionListener listener;

            @Override
            public int getItemCount() {
                // Read on each call, so the count follows whatever displayedIds holds now; loaders
                // replace the field and then build a new adapter.
                return displayedIds.size();
            }


            public FollowListAdapter(ItemActionListener itemActionListener) {
                listener = itemActionListener;
            }

            /**
             * Forwards clicks on the profile area and the follow button, with the row's adapter
             * position, to the adapter's listener.
             */
            class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

                public View followButton, profileAction;
                public TextView followText, userNameText, fullNameText, timeText;
                public ImageView avatarView;
                /**
                 * The adapter's final listener field holds a strong reference for as long as the
                 * adapter lives, so get() still returns it while rows are attached.
                 */
                public WeakReference<ItemActionListener> listenerRef;

                public UserViewHolder(View itemView, ItemActionListener listener) {
                    super(itemView);

                    listenerRef = new WeakReference<>(listener);

                    avatarView = itemView.findViewById(ViewIds.imgUserAvatar);
                    fullNameText = itemView.findViewById(ViewIds.tvFullName);
                    userNameText = itemView.findViewById(ViewIds.tvUserName);
                    timeText = itemView.findViewById(ViewIds.tvTimesAgo);
                    profileAction = itemView.findViewById(ViewIds.profileAction);
                    followText = itemView.findViewById(ViewIds.followText);
                    followButton = itemView.findViewById(ViewIds.actionFollow);

                    profileAction.setOnClickListener(this);
                    followButton.setOnClickListener(this);
                }

                @Override
                public void onClick(View view) {
                    // The clicked view is passed on so the listener can tell the follow button
                    // from the profile area by id.
                    listenerRef.get().onItemClick(getAdapterPosition(), view);
                }

                @Override
                public boolean onLongClick(View view) {
                    listenerRef.get().onItemLongClick(getAdapterPosition());
                    return true;
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Every row uses the same layout, and onCreateViewHolder ignores viewType.
                return -1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
                // Inflated against parent for layout params but not attached, since RecyclerView
                // attaches rows itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_followers_following, parent, false);
                return new UserViewHolder(view, listener);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

                final String userId = displayedIds.get(position);
                // The signed-in user's own row hides the follow button; the else resets it because
                // rows are recycled.
                if (userId.equals(ParseUser.getCurrentUser().getObjectId())) {
                    ((UserViewHolder) viewHolder).followButton.setVisibility(View.GONE);
                } else {
                    ((UserViewHolder) viewHolder).followButton.setVisibility(View.VISIBLE);
                }

                ParseQuery query = ParseQuery.getQuery(userClassName);
                Log.e("<><><><>", userId);
                // Tags the row with the id it is now bound to; the fetch callback below compares
                // against it so a recycled row rebound to another user ignores a late answer.
                viewHolder.itemView.setTag(userId);
                query.getInBackground(userId, new GetCallback<ParseUser>() {
                    @Override
                    public void done(ParseUser object, ParseException e) {
                        if (e == null) {
                            if (!userId.equals(viewHolder.itemView.getTag())) return;
                            // The label is decided from followingIds when the fetch returns, not
                            // when binding started.
                            if (followingIds.contains(userId)) {
                                ((UserViewHolder) viewHolder).followText.setText(StringRes2.unfollow);
                            } else {
                                ((UserViewHolder) viewHolder).followText.setText(StringRes2.follow);
                            }
                            ((UserViewHolder) viewHolder).fullNameText.setText(object.getString(fullnameKey));
                            ((UserViewHolder) viewHolder).userNameText.setText("@" + object.getString(usernameKey));
                            SocialHelper.loadImage(((UserViewHolder) viewHolder).avatarView, object, avatarKey);
                        } else {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        // A tap on the follow button toggles the tapped user's followed-by list by the state in
        // followingIds; a tap on the profile area opens that user's profile in a new instance of
        // this activity.
        recyclerView.setAdapter(new FollowListAdapter(new ItemActionListener() {
            @Override
            public void onItemClick(int position, View view) {
                String userId = displayedIds.get(position);
                if (view.getId() == ViewIds.actionFollow) {
                    SocialHelper.showHud(context);
                    ParseQuery query = ParseQuery.getQuery(followersClassName);
                    // Selects the tapped user's follow record by a pointer built from the id
                    // alone.
                    query.whereEqualTo(followerUserPointerKey, ParseObject.createWithoutData(userClassName, userId));
                    query.findInBackground(new FindCallback<ParseObject>() {
                        @Override
                        public void done(List<ParseObject> objects, ParseException ed) {
                            if (ed == null) {
                                // The HUD goes once the save answers; with no row there is none.
                                if (objects.isEmpty()) {
                                    SocialHelper.hideHud();
                                }
                                for (ParseObject object : objects) {
                                    List followedBy = object.getList(followingFollowedByKey);

                                    if (followedBy == null) {
                                        followedBy = new ArrayList();
                                    }

                                    // followingIds still holds the state from before this tap, so
                                    // containing the id means an unfollow.
                                    if (followingIds.contains(userId)) {
                                        followedBy.remove(ParseUser.getCurrentUser().getObjectId());
                                    } else {
                                        followedBy.add(ParseUser.getCurrentUser().getObjectId());
                                    }

                                    object.put(followingFollowedByKey, followedBy);
                                    final List savedFollowedBy = followedBy;
                                    object.saveInBackground(new SaveCallback() {
                                        @Override
                                        public void done(ParseException ex) {
                                            if (ex == null) {
                                                SocialHelper.hideHud();
                                                // RefreshList:
                                                recyclerView.getAdapter().notifyDataSetChanged();
                                                // notifyDataSetChanged only schedules rebinding,
                                                // while updateFollowingList changes followingIds
                                                // synchronously in this same callback, so rows
                                                // rebound afterwards read the new state. The check
                                                // here still sees the old state, so a contained id
                                                // means "un-follow".
                                                if (followingIds.contains(userId)) {
                                                    updateFollowingList(userId, "un-follow");
                                                } else {
                                                    updateFollowingList(userId, "follow");
                                                }

                                                if (profileObjectId.equals(ParseUser.getCurrentUser().getObjectId())) {
                                                    followersCount.setText(SocialHelper.formatCount(savedFollowedBy.size()));
                                                }
                                            } else {
                                                ex.printStackTrace();
                                                SocialHelper.hideHud();
                                                SocialHelper.showToast(context, ex.getMessage());
                                            }
                                        }
                                    });
                                }
                            } else {
                                ed.printStackTrace();
                                SocialHelper.hideHud();
                                SocialHelper.showToast(context, ed.getMessage());
                            }
                        }
                    });
                } else if (view.getId() == ViewIds.profileAction) {
                    // The id goes in the "OBJECTID" extra that onCreate requires.
                    Intent intent = new Intent(context, ProfileSocialActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("OBJECTID", userId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        }));
    }

    /**
     * Receives row clicks from FollowListAdapter as the adapter position and the clicked child
     * view.
     */
    public interface ItemActionListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position);
    }

    /**
     * A MediaPlayer is stopped only while playing, then released; the ExoPlayer is released if one
     * was set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }

        if (player != null) {
            player.release();
        }
    }

    /**
     * Stops the MediaPlayer without releasing it; a stopped MediaPlayer needs prepare before it
     * can play again. The ExoPlayer is released here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        if (player != null) {
            player.release();
        }
    }

    /**
     * Pull-to-refresh reloads only the selected tab; COMMENTS has no case, so nothing loads for
     * it.
     */
    @Override
    public void onRefresh() {
        switch (selectedTab) {
            case "TWEETS":
                loadUserTweets(user);
                break;
            case "SHARES":
                loadUserShares(user);
                break;
            case "LIKES":
                loadUserLikes(user);
                break;
            case "FOLLOWING":
                loadFollowingList(user);
                break;
            case "FOLLOWERS":
                loadFollowerList(user);
                break;
        }
    }

    /**
     * scrollTo jumps at once, so the smoothScrollTo to the same point has no distance left to
     * animate; fullScroll(FOCUS_UP) also goes to the top and can move focus there.
     */
    public final void scrollToTop() {
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * User agent from the app name string, 30000 ms connect and read timeouts, and redirects
     * between http and https allowed.
     */
    public final DefaultHttpDataSourceFactory createCacheConfig() {
        return new DefaultHttpDataSourceFactory(getString(StringRes2.app_name_social), 30000, 30000, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only code 10 is handled, and only the first result is checked, which is logged; code 1
        // from requestRecordPermissions falls through with no effect.
        switch (requestCode) {
            case 10: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("<><><><><>", "ALL PERMISSIONS GRANTED!");
                }
            }
        }
    }


    /**
     * Both are assigned in onCreate before setupScrollListener can run.
     */
    public ImageView moveToTopButton;
    public NestedScrollView scrollView;

    /**
     * Attached only on other users' profiles. getLocalVisibleRect fills scrollBounds with the
     * cover's visible part and returns false once none of it shows, so the move-to-top button
     * appears only after the whole cover has scrolled off. Example: a 300-pixel cover with 120
     * pixels visible returns true with height 120, and the button stays hidden.
     */
    public final void setupScrollListener() {

        Rect scrollBounds = new Rect();
        // The hit rect taken here is overwritten on each scroll by getLocalVisibleRect, so the
        // rect mainly serves as a reused buffer.
        scrollView.getHitRect(scrollBounds);

        moveToTopButton.setVisibility(View.GONE);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (coverImage.getLocalVisibleRect(scrollBounds)) {
                    // Both branches hide the button; they differ only in the log line, for a fully
                    // or partly visible cover.
                    if (coverImage.getLocalVisibleRect(scrollBounds) && scrollBounds.height() >= coverImage.getHeight()) {
                        Log.i("ProfileSocialActivity", "BTN APPEAR FULLY!!!");
                        moveToTopButton.setVisibility(View.GONE);
                    } else {
                        Log.i("ProfileSocialActivity", "BTN APPEAR PARCIALY");
                        moveToTopButton.setVisibility(View.GONE);
                    }
                } else {
                    Log.i("ProfileSocialActivity", "No");
                    moveToTopButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Expects the result of a follow-record query for the signed-in user. With no record it
     * creates an empty one and, once saved, runs the following-list update again so it finds that
     * record; each existing record gets the activity's followingIds and is saved with
     * FollowSavedCallback. An error hides the HUD and shows the message.
     */
    public static class FollowListUpdater implements FindCallback<ParseObject> {

        public final ProfileSocialActivity activity;
        public final String userId;
        public final String action;

        public FollowListUpdater(ProfileSocialActivity activity, String userId, String action) {
            this.activity = activity;
            this.userId = userId;
            this.action = action;
        }

        @Override
        public void done(List<ParseObject> list, ParseException e) {
            if (e == null) {

                // No follow record for the current user yet: create an empty one
                if (list.size() == 0) {
                    ParseObject temp = new ParseObject(SocialHelper.followersClassName);
                    // New JSONArray values give both lists an empty starting value, and the
                    // pointer ties the record to the signed-in user.
                    temp.put(SocialHelper.followingFollowedByKey, new JSONArray());
                    temp.put(SocialHelper.isFollowingKey, new JSONArray());
                    temp.put(SocialHelper.followerUserPointerKey, ParseUser.getCurrentUser());
                    temp.saveInBackground(new FollowSaveCallback(this));
                }

                for (ParseObject object : list) {
                    // The activity's own followingIds list is stored as it stands.
                    object.put(SocialHelper.isFollowingKey, ProfileSocialActivity.getFollowingIds(activity));
                    object.saveInBackground(new FollowSavedCallback(this));
                }
            } else {
                e.printStackTrace();
                SocialHelper.hideHud();
                SocialHelper.showToast(activity.context, e.getMessage());
            }
        }

        public static class FollowSaveCallback implements SaveCallback {

            public final FollowListUpdater listUpdater;

            public FollowSaveCallback(FollowListUpdater listUpdater) {
                this.listUpdater = listUpdater;
            }

            @Override
            public void done(ParseException e) {
                if (e == null) {
                    // Record created: run the follow update again
                    ProfileSocialActivity.invokeUpdateFollowing(listUpdater.activity, listUpdater.userId, listUpdater.action);
                } else {
                    SocialHelper.hideHud();
                    e.printStackTrace();
                    SocialHelper.showToast(listUpdater.activity.context, e.getMessage());
                }
            }
        }

        public static class FollowSavedCallback implements SaveCallback {

            public final FollowListUpdater listUpdater;

            public FollowSavedCallback(FollowListUpdater listUpdater) {
                this.listUpdater = listUpdater;
            }

            @Override
            public void done(ParseException e) {
                // The HUD closes whether or not the save failed.
                SocialHelper.hideHud();
                if (e == null) {
                    // The header shows the viewed profile's counts, so the following count changes
                    // only on the own profile.
                    if (listUpdater.activity.profileObjectId.equals(ParseUser.getCurrentUser().getObjectId())) {
                        listUpdater.activity.followingCount.setText(SocialHelper.formatCount(
                                ProfileSocialActivity.getFollowingIds(listUpdater.activity).size()));
                    }
                    // Only a follow sends a push; the text starts with the signed-in user's full
                    // name and goes to a pointer built from userId.
                    if (listUpdater.action.equals("follow")) {

                        ParseObject o = ParseObject.createWithoutData(SocialHelper.userClassName, listUpdater.userId);
                        SocialHelper.sendPushNotification(ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) +
                                " started following you.", (ParseUser) o, listUpdater.activity.context, SocialHelper.userFollowPushType);
                    }
                } else {
                    e.printStackTrace();
                    SocialHelper.showToast(listUpdater.activity.context, e.getMessage());
                }
            }
        }
    }

    /**
     * Sets the follow label and message button from whether followingIds contains the profile's
     * id, shows counts from the first returned record, hides both buttons on the own profile and
     * picks a click listener. On error nothing changes.
     */
    public static class FollowStateCallback implements FindCallback<ParseObject> {

        public final ProfileSocialActivity activity;
        public final ParseObject object;

        public FollowStateCallback(ProfileSocialActivity activity, ParseObject object) {
            this.activity = activity;
            this.object = object;
        }

        @Override
        public void done(List<ParseObject> list, ParseException e) {
            if (e == null) {
                List<String> followers = new ArrayList<>();
                List<String> following = new ArrayList<>();
                if (list.size() > 0) {

                    if (ProfileSocialActivity.getFollowingIds(activity).contains(activity.profileObjectId)) {
                        ((TextView) activity.findViewById(ViewIds.FollowText)).setText(StringRes2.unfollow);
                        activity.messageButton.setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) activity.findViewById(ViewIds.FollowText)).setText(StringRes2.follow);
                        activity.messageButton.setVisibility(View.GONE);
                    }
                    List<String> storedFollowing = list.get(0).getList(SocialHelper.isFollowingKey);
                    // A missing list counts as empty; copying into fresh lists leaves the record's
                    // lists as they are.
                    following.addAll(storedFollowing == null ? new ArrayList<>() : storedFollowing);
                    activity.followingCount.setText(SocialHelper.formatCount(following.size()));
                    List<String> storedFollowers = list.get(0).getList(SocialHelper.followingFollowedByKey);
                    followers.addAll(storedFollowers == null ? new ArrayList<>() : storedFollowers);
                    activity.followersCount.setText(SocialHelper.formatCount(followers.size()));

                    // Own profile: no follow or message buttons
                    if (ParseUser.getCurrentUser().getObjectId().equals(activity.profileObjectId)) {
                        activity.messageButton.setVisibility(View.GONE);
                        activity.followButton.setVisibility(View.GONE);
                    }

                    // With a record, clicks go to FollowButtonListener; without one, to
                    // FollowButtonEmptyListener below.
                    activity.followButton.setOnClickListener(new FollowButtonListener(this));

                } else {

                    if (ProfileSocialActivity.getFollowingIds(activity).contains(activity.profileObjectId)) {
                        ((TextView) activity.findViewById(ViewIds.FollowText)).setText(StringRes2.unfollow);
                        activity.messageButton.setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) activity.findViewById(ViewIds.FollowText)).setText(StringRes2.follow);
                        activity.messageButton.setVisibility(View.GONE);
                    }
                    activity.followButton.setOnClickListener(new FollowButtonEmptyListener(this));
                    if (ParseUser.getCurrentUser().getObjectId().equals(activity.profileObjectId)) {
                        activity.messageButton.setVisibility(View.GONE);
                        activity.followButton.setVisibility(View.GONE);
                    }
                    // Without a record both counters show zero rather than keeping earlier values.
                    activity.followingCount.setText(SocialHelper.formatCount(0));
                    activity.followersCount.setText(SocialHelper.formatCount(0));
                }

            }
        }

        /**
         * Same decision as FollowButtonListener: if followingIds holds the profile's id the click
         * unfollows, otherwise it follows.
         */
        public static class FollowButtonEmptyListener implements View.OnClickListener {

            public final FollowStateCallback stateCallback;

            public FollowButtonEmptyListener(FollowStateCallback stateCallback) {
                this.stateCallback = stateCallback;
            }

            @Override
            public void onClick(View view) {
                if (ProfileSocialActivity.getFollowingIds(stateCallback.activity).contains(stateCallback.activity.profileObjectId)) {
                    ((TextView) stateCallback.activity.findViewById(ViewIds.FollowText)).setText(StringRes2.unfollow);
                    // The label set just before is rewritten by updateFollow once its save
                    // succeeds: "un-follow" is not "follow", so updateFollow removes the id and
                    // shows the follow text.
                    ProfileSocialActivity.invokeUpdateFollow(stateCallback.activity, stateCallback.object, "un-follow");
                } else {
                    ((TextView) stateCallback.activity.findViewById(ViewIds.FollowText)).setText(StringRes2.follow);
                    ProfileSocialActivity.invokeUpdateFollow(stateCallback.activity, stateCallback.object, "follow");
                }
            }
        }

        /**
         * If followingIds holds the profile's id the click unfollows through updateFollow with
         * "un-follow", otherwise it follows; the label set first is replaced after the save.
         */
        public static class FollowButtonListener implements View.OnClickListener {

            public final FollowStateCallback stateCallback;

            public FollowButtonListener(FollowStateCallback stateCallback) {
                this.stateCallback = stateCallback;
            }

            @Override
            public void onClick(View view) {
                if (ProfileSocialActivity.getFollowingIds(stateCallback.activity).contains(stateCallback.activity.profileObjectId)) {
                    ((TextView) stateCallback.activity.findViewById(ViewIds.FollowText)).setText(StringRes2.unfollow);
                    ProfileSocialActivity.invokeUpdateFollow(stateCallback.activity, stateCallback.object, "un-follow");
                } else {
                    ((TextView) stateCallback.activity.findViewById(ViewIds.FollowText)).setText(StringRes2.follow);
                    // "follow" adds the signed-in user to the profile user's followed-by list and,
                    // after success, to followingIds.
                    ProfileSocialActivity.invokeUpdateFollow(stateCallback.activity, stateCallback.object, "follow");
                }
            }
        }
    }
}
