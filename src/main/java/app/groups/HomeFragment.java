/*
 * Builds the home feed: it fetches the current user, makes one Parse query per group the user
 * belongs to, one per user they follow and one for their own posts, ORs them and shows the results
 * newest first, or an empty-state panel when nothing comes back. onCreateView and each swipe
 * refresh run that load, and each non-empty result replaces the shared groups list and rebuilds
 * the list adapter; addGroup can also prepend a post to that list. The nested FeedAdapter renders
 * items by content type (text, audio, image) and shows a delete action only on the current user's
 * items. An audio item opens a bottom-sheet player whose MediaPlayer is stored on the fragment, so
 * onPause and onDestroy can stop or release it and the dialog's dismiss handler can release and
 * clear it. Static accessors hand fragment fields and helpers to other classes.
 */
package app.groups;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.res2.ColorRes;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.ViewIds;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import vedic.socialbuzz.ui.SocialDashboard;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AlertDialog;
import app.res2.DrawableIds;
import app.res2.StyleIds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.DeleteCallback;
import com.parse.SaveCallback;
import java.lang.ref.WeakReference;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, Player.EventListener {
    /**
     * Field initializers run when the fragment is constructed, before it is attached, so
     * getActivity() gives null here; onCreateView reassigns this, and every method that uses
     * context depends on that having happened.
     */
    public Context context = getActivity();
    public View rootView;
    public RecyclerView groupList;
    public TextView viewGroupsText;
    /**
     * Stays null until a load returns at least one item or addGroup creates it; an empty or failed
     * load leaves the previous list in place.
     */
    public List<ParseObject> groups;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Created by the audio dialog for each play request, stopped in onPause, released in
     * onDestroy, and released and set to null when the dialog is dismissed.
     */
    public MediaPlayer mediaPlayer;
    public SimpleExoPlayer exoPlayer;

    public List<String> groupIds = new ArrayList<>();
    public String audioStatus = "NONE";
    /**
     * Output path for prepareRecorder, so it must be set before that call.
     */
    public String audioName = null;
    public MediaRecorder recorder;

    /**
     * The three permissions checkPermissions tests one by one; any that are missing are requested
     * together.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * onActivityResult shows this view and sets imageSelected once a picked image has been decoded
     * and scaled; a failed decode leaves both unchanged.
     */
    public ImageView imagePreview;
    public boolean imageSelected = false;

    /**
     * Holders pass the adapter position and the tapped view, so one onItemClick can tell the
     * profile action from the delete action by the view it receives.
     */
    public interface ItemActionListener {
        void onItemRemove(int position);

        void onItemClick(int position, View view);
    }

    /**
     * These static accessors give other classes access to fragment fields and methods; getConfig
     * builds a new factory on every call instead of returning a stored one.
     */
    public static MediaPlayer getPlayer(HomeFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static Context getContext(HomeFragment fragment) {
        return fragment.context;
    }

    public static List<ParseObject> getGroups(HomeFragment fragment) {
        return fragment.groups;
    }

    public static RecyclerView getRecycler(HomeFragment fragment) {
        return fragment.groupList;
    }

    public static SimpleExoPlayer getExoPlayer(HomeFragment fragment) {
        return fragment.exoPlayer;
    }

    public static void setExoPlayer(HomeFragment fragment, SimpleExoPlayer exoPlayer) {
        fragment.exoPlayer = exoPlayer;
    }

    public static DefaultHttpDataSourceFactory getConfig(HomeFragment fragment) {
        return fragment.createConfig();
    }

    public static boolean checkPermissionsFor(HomeFragment fragment) {
        return fragment.checkPermissions();
    }

    public static void requestAudioPermissions(HomeFragment fragment) {
        fragment.requestStoragePermissions();
    }

    /**
     * Each character is drawn uniformly from a 36-character alphabet of digits and lowercase
     * letters with a fresh Random, so length 0 yields an empty string and a negative length fails
     * in the StringBuilder constructor.
     */
    public static String createRandomString(int length) {

        char[] chars = "0123456789qwertyuiopasdfghjklzxcvbnm".toCharArray();

        Random rnd = new Random();

        StringBuilder stringBuilder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            stringBuilder.append(chars[rnd.nextInt(chars.length)]);
        }
        return stringBuilder.toString();
    }

    /**
     * Copies the list into an array of the same size in the same order; toStringArray below gives
     * the same result through List.toArray.
     */
    public static String[] listToArray(List<String> arrayList) {
        String data[] = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            data[i] = arrayList.get(i);
        }

        return data;
    }


    /**
     * MediaRecorder requires the audio source before the output format, and the format before the
     * encoder and output file, so these calls must keep this order; prepare() and start() are not
     * called here.
     */
    public void prepareRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioName);
    }

    /**
     * The same list and RecyclerView go to the click listener, so positions it receives match the
     * rows this adapter shows.
     */
    public final void initRecyclerView(RecyclerView recyclerView, final List<ParseObject> groups) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        FeedAdapter feedAdapter = new FeedAdapter(this, groups, new CommentClickListener(this, groups, recyclerView));

        recyclerView.setAdapter(feedAdapter);
    }

    /**
     * Uses the app.feed adapter, not the nested FeedAdapter, and reads the groups field, so groups
     * must be assigned first; the layout manager was already set in onCreateView.
     */
    public final void setupAdapter() {
        app.feed.FeedAdapter postsAdapter = new app.feed.FeedAdapter(this.context, groups, new PostClickListener(this));
        groupList.setAdapter(postsAdapter);
    }

    /**
     * Runs synchronously on the calling thread and does not check whether the fragment's views
     * exist, so groupList must already be set.
     */
    public void addGroup(ParseObject post) {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        if (groupList.getAdapter() != null) {
            // Index 0 keeps the newest post at the top, matching the createdAt-descending order of
            // loaded results.
            groups.add(0, post);
            groupList.getAdapter().notifyDataSetChanged();
        } else {
            // With no adapter yet the post is not inserted locally; loadGroups fetches the whole
            // list again and builds the adapter.
            loadGroups();
        }
    }

    /**
     * The arguments are the user agent (the app name string), connect and read timeouts of 30000
     * ms each, and true to allow redirects between HTTP and HTTPS.
     */
    public final DefaultHttpDataSourceFactory createConfig() {
        return new DefaultHttpDataSourceFactory(getString(StringRes2.app_name_social), 30000,
                30000, true);
    }

    /**
     * Returns true only when all three permissions are already granted; otherwise it asks only for
     * the missing ones under request code 10 and returns false without waiting for the answer.
     */
    public final boolean checkPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : requiredPermissions) {
            int result = ContextCompat.checkSelfPermission(this.context, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            String[] toArray = listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]);
            // Request code 10 is the one onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(getActivity(), toArray, 10);
            return false;
        }
        return true;
    }

    /**
     * Reveals the empty panel, its message and the view-groups link, and hides the refresh
     * container that holds the list.
     */
    public final void showEmptyStateView(List<ParseQuery<ParseObject>> queries) {
        // Show the empty state view along with the initial message.
        rootView.findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.tv_initial_msg).setVisibility(View.VISIBLE);
        viewGroupsText.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);
    }

    /**
     * Casts context to Activity, so onCreateView must have set it first; request code 1 is not one
     * onRequestPermissionsResult logs.
     */
    public final void requestStoragePermissions() {
        ActivityCompat.requestPermissions((Activity) this.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1);
    }

    /**
     * Only RESULT_OK with request code 100 is handled, and that path loads the picked image URI
     * from data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                try {
                    // The bitmap is decoded from the returned URI through the content resolver and
                    // scaled by SocialHelper.scaleBitmap before it is shown.
                    Bitmap bitmap = SocialHelper.scaleBitmap(600, MediaStore.Images.Media.getBitmap(this.getActivity().getApplicationContext().getContentResolver(), data.getData()));
                    this.imagePreview.setImageBitmap(bitmap);
                    this.imagePreview.setVisibility(View.VISIBLE);
                    this.imageSelected = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * The views and context must be assigned before loadGroups runs, because its callbacks read
     * rootView, swipeRefresh and viewGroupsText.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(LayoutIds.fragment_home_quiz, viewGroup, false);
        this.context = getActivity();

        this.groupList = this.rootView.findViewById(ViewIds.rvMain);
        this.viewGroupsText = this.rootView.findViewById(ViewIds.tv_view_groups);
        // A vertical, non-reversed list; setupAdapter relies on this and does not set a layout
        // manager itself.
        this.groupList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));


        // Bind the SwipeRefreshLayout with color schemes:
        this.swipeRefresh = this.rootView.findViewById(ViewIds.swipe_container);
        this.swipeRefresh.setOnRefreshListener(this);
        // The four color resources cycle in the refresh spinner.
        this.swipeRefresh.setColorScheme(ColorRes.refreshColor1, ColorRes.refreshColor2, ColorRes.refreshColor3, ColorRes.refreshColor4);

        // The first load starts as soon as the view exists, before the fragment returns it.
        loadGroups();
        // Raises the link above overlapping siblings in its parent so it is drawn on top and
        // receives the taps.
        viewGroupsText.bringToFront();
        viewGroupsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a SocialDashboard host can open the groups screen; any other host, or none,
                // gets an error toast.
                if (getActivity() instanceof SocialDashboard && getActivity() != null) {
                    SocialDashboard socialDashboard = (SocialDashboard) getActivity();
                    socialDashboard.showGroupsFragment();
                } else {
                    SocialHelper.showToast(getActivity(), getString(StringRes2.error_open_group));
                }
            }
        });
        return this.rootView;
    }

    /**
     * Stops the MediaPlayer only if it is playing, then releases both players; the fields are not
     * set to null here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            this.mediaPlayer.release();
        }

        if (this.exoPlayer != null) {
            this.exoPlayer.release();
        }
    }

    /**
     * The MediaPlayer is stopped but kept, and a stopped MediaPlayer must be prepared again before
     * it can play; the ExoPlayer is released and its field is kept.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
        }

        if (this.exoPlayer != null) {
            this.exoPlayer.release();
        }
    }

    /**
     * The swipe gesture reruns the full load; its result callback turns the spinner off.
     */
    @Override
    public void onRefresh() {
        loadGroups();
    }

    /**
     * Only request code 10 is checked, and only its first result, where 0 equals
     * PackageManager.PERMISSION_GRANTED, so the message can log even if later permissions were
     * denied.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        if (i == 10 && iArr.length > 0 && iArr[0] == 0) {
            Log.i("<><><><><>", "ALL PERMISSIONS GRANTED!");
        }
    }

    /**
     * Runs in three stages: the user fetch callback builds group queries and updates the UI, a
     * worker thread runs the blocking follow lookup and combines the queries, and the background
     * find's callback shows the result.
     */
    public final void loadGroups() {
        ParseUser.getCurrentUser().fetchIfNeededInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject parseObject, ParseException e) {
                // A failed user fetch only shows a toast; no query runs and the spinner was never
                // started.
                if (e == null) {

                    List<ParseQuery<ParseObject>> allQueries = new ArrayList<>();

                    // Build a query for each group the user is in
                    final List<String> myGroups = parseObject.getList(SocialHelper.userInCollectionsKey);
                    // A missing or empty membership list adds no group queries, and the feed falls
                    // back to followed users and the user's own posts.
                    if (myGroups != null && myGroups.size() > 0) {
                        for (String theGroup : myGroups) {
                            // create query for each one and add to list
                            ParseQuery<ParseObject> groupBuzzQuery = ParseQuery.getQuery(SocialHelper.buzzClassName);
                            groupBuzzQuery.whereEqualTo(SocialHelper.isGroupPostKey, true);
                            groupBuzzQuery.whereEqualTo(SocialHelper.draftFlagKey, false);
                            // A pointer built from the objectId alone matches the group field
                            // without fetching the group object.
                            groupBuzzQuery.whereEqualTo(SocialHelper.groupPointerKey, ParseObject.createWithoutData(SocialHelper.collectionsClassName, theGroup));
                            allQueries.add(groupBuzzQuery);
                        }
                    }
                    // The spinner starts and the empty state is hidden before the worker thread
                    // starts, so these view changes happen on the callback's thread.
                    swipeRefresh.setRefreshing(true);
                    rootView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                    rootView.findViewById(ViewIds.tv_initial_msg).setVisibility(View.GONE);
                    viewGroupsText.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);

                    // Build the query for the current user's own posts
                    ParseQuery<ParseObject> curUserBuzzQuery = ParseQuery.getQuery(SocialHelper.buzzClassName);
                    curUserBuzzQuery.whereEqualTo(SocialHelper.isGroupPostKey, false);
                    curUserBuzzQuery.whereEqualTo(SocialHelper.draftFlagKey, false);
                    curUserBuzzQuery.whereEqualTo(SocialHelper.userPointerKey, ParseUser.getCurrentUser());
                    // Check if this user is following anyone and add those to the buzz fetch
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                    try {
                        ParseQuery<ParseObject> followQuery = ParseQuery.getQuery(SocialHelper.followersClassName);
                        followQuery.whereEqualTo(SocialHelper.followerUserPointerKey, ParseUser.getCurrentUser());
                        // Synchronous: blocks this worker thread until the server answers.
                        List<ParseObject> myFollowingList = followQuery.find();
                        // Only the first follow record is read; any further records for the same
                        // user are ignored.
                        if (myFollowingList.size() > 0) {
                            // fetch that list and add the buzz to the list
                            List<String> theList = myFollowingList.get(0).getList(SocialHelper.isFollowingKey);
                            // A follow record with no following list adds no queries.
                            if (theList == null) {
                                theList = new ArrayList<>();
                            }
                            for (String theUser : theList) {
                                ParseQuery<ParseObject> followeeQuery = ParseQuery.getQuery(SocialHelper.buzzClassName);
                                followeeQuery.whereEqualTo(SocialHelper.isGroupPostKey, false);
                                followeeQuery.whereEqualTo(SocialHelper.draftFlagKey, false);
                                followeeQuery.whereEqualTo(SocialHelper.userPointerKey, ParseObject.createWithoutData(SocialHelper.userClassName, theUser));
                                allQueries.add(followeeQuery);
                            }
                        }
                    } catch (Exception e2) {
                        // A failed follow lookup is only logged, and the feed still loads with the
                        // group and own-post queries.
                        e2.printStackTrace();
                    }

                    // Add the user as the last and run queries
                    allQueries.add(curUserBuzzQuery);
                    // The own-post query is added in every case, so the list given to
                    // ParseQuery.or is never empty; with 2 groups and 3 followed users it holds 6
                    // subqueries.
                    ParseQuery<ParseObject> mainQuery = ParseQuery.or(allQueries);

                    // Sort by descending order of posting
                    mainQuery.orderByDescending("createdAt");
                    // Pre-fetch the included comments and user objects
                    mainQuery.include(SocialHelper.commentsClassName);
                    // Including these pointers brings the related objects back with each item, so
                    // the adapter can read them without extra fetches.
                    mainQuery.include(SocialHelper.userPointerKey);
                    // The result callback is delivered on the main thread, so it can change views
                    // directly.
                    mainQuery.findInBackground(new FindCallback<ParseObject>() {
                        @Override
                        public void done(List<ParseObject> list, ParseException e) {
                            // Every branch below ends by clearing the spinner that was started
                            // before the worker thread ran.
                            if (e == null) {
                                // A non-empty result replaces the groups list and builds a new
                                // adapter; an empty one keeps the previous list but hides it
                                // behind the empty state.
                                if (list.size() > 0) {
                                    // We have some loaded groups
                                    HomeFragment.this.groups = list;
                                    rootView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                                    rootView.findViewById(ViewIds.tv_initial_msg).setVisibility(View.GONE);
                                    viewGroupsText.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.VISIBLE);
                                    // A new adapter is created on every successful load, not just
                                    // notified of the change.
                                    HomeFragment.this.setupAdapter();
                                } else {
                                    // Show the empty state view:
                                    showEmptyStateView(allQueries);
                                    // Hides the refresh container again after showEmptyStateView
                                    // has already hidden it.
                                    swipeRefresh.setVisibility(View.GONE);
                                }
                            } else {
                                // Show the empty state view:
                                showEmptyStateView(allQueries);
                                // An error also shows the empty state, with the server's message
                                // in a toast.
                                SocialHelper.showToast(context, e.getMessage());
                            }
                            // Remove the refreshing icon
                            swipeRefresh.setRefreshing(false);
                        }
                    });
                        }
                    }).start();

                } else {
                    SocialHelper.showToast(context, e.getMessage());
                }
            }
        });
    }

    /**
     * Passing a zero-length array lets toArray allocate one of the right size.
     */
    public static String[] toStringArray(List<String> list) {
        return list.toArray(new String[0]);
    }

    /**
     * Shows a list of ParseObjects whose content type selects the holder: 1 text, 3 audio, 4 and 5
     * image. The author, playbackHandler and progressRunnable fields are shared by every row, so
     * each bind and each audio dialog overwrites them.
     */
    static class FeedAdapter extends RecyclerView.Adapter{

        /**
         * The owning fragment, used by the audio dialog for its context and to store its
         * MediaPlayer.
         */
        final HomeFragment fragment;
        private final ItemActionListener itemListener;
        final List items;
        /**
         * Created on the main thread for each audio dialog, and cleared of progressRunnable when
         * that dialog is dismissed.
         */
        Handler playbackHandler;
        /**
         * Holds the user of whichever row was bound last, or whose fetch last passed the check in
         * AuthorLoadCallback.
         */
        ParseObject author;
        Runnable progressRunnable;

        FeedAdapter(HomeFragment fragment, List postObjects, ItemActionListener itemActionListener) {
            this.fragment = fragment;
            items = postObjects;
            itemListener = itemActionListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Content holders exist only for view types 1, 3, 4 and 5. Types 4 and 5 share the
            // image layout, and an item of any other content type gets an empty holder.
            switch (viewType){
                case 1: {
                    return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_comment_text, parent, false), itemListener);
                }
                case 3: {
                    return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_type_audio, parent, false), itemListener);
                }

                case 4:
                case 5: {
                    return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_comment_image, parent, false), itemListener);
                }
            }
            // ViewHolder is abstract, so an anonymous subclass wraps an empty View for items of
            // any other type.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }

        /**
         * Content types 1, 3, 4 and 5 map to the same view type; any other value, such as 2, maps
         * to -1, which onCreateViewHolder turns into an empty holder.
         */
        @Override
        public int getItemViewType(int position) {
            ParseObject object = (ParseObject) items.get(position);
            switch (object.getInt(SocialHelper.contentTypeKey)) {
                case 1: {
                    return 1;
                }

                case 3: {
                    return 3;
                }

                case 4: {
                    return 4;
                }

                case 5: {
                    return 5;
                }
            }
            return -1;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Each cast relies on getItemViewType having mapped this item's content type to the
         * matching holder class.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            final ParseObject object = (ParseObject) items.get(position);

            // The item must carry a commenter pointer, because its objectId is compared with the
            // current user's.
            if(object.getParseObject(SocialHelper.commentUserPointerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())){
                switch (object.getInt(SocialHelper.contentTypeKey)) {
                    case 1: {
                        ((TextViewHolder) holder).deleteAction.setVisibility(View.VISIBLE);
                        break;
                    }

                    case 3: {
                        ((AudioViewHolder) holder).deleteAction.setVisibility(View.VISIBLE);
                        break;
                    }

                    case 4:
                    case 5: {
                        ((ImageViewHolder) holder).deleteAction.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                // Setting GONE as well as VISIBLE is needed because holders are recycled, and a
                // reused holder may still show the delete action from a previous item.
                switch (object.getInt(SocialHelper.contentTypeKey)) {
                    case 1: {
                        ((TextViewHolder) holder).deleteAction.setVisibility(View.GONE);
                        break;
                    }

                    case 3: {
                        ((AudioViewHolder) holder).deleteAction.setVisibility(View.GONE);
                        break;
                    }

                    case 4:
                    case 5: {
                        ((ImageViewHolder) holder).deleteAction.setVisibility(View.GONE);
                        break;
                    }
                }
            }

            // Each type starts a background fetch of the commenter, and the callback fills in the
            // user details later, after this method has returned.
            switch (object.getInt(SocialHelper.contentTypeKey)) {
                case 1: {
                    author = object.getParseUser(SocialHelper.commentUserPointerKey);
                    author.fetchIfNeededInBackground(new NameCallback(this, holder));
                    ((TextViewHolder) holder).timesAgo.setText(SocialHelper.timeAgo(object.getCreatedAt()));
                    ((TextViewHolder) holder).text.setText(object.getString(SocialHelper.commentBodyKey));
                    break;
                }

                case 3: {
                    ((AudioViewHolder) holder).timesAgo.setText(SocialHelper.timeAgo(object.getCreatedAt()));
                    author = object.getParseUser(SocialHelper.commentUserPointerKey);
                    // The play control opens a player dialog for this item; the listener gets the
                    // item itself, not its position.
                    author.fetchIfNeededInBackground(new AvatarCallback(this, holder));
                    ((AudioViewHolder) holder).playPauseAction.setOnClickListener(new AudioPlayerClickListener(this, object));
                    break;
                }

                case 5:
                case 4: {
                    author = object.getParseUser(SocialHelper.commentUserPointerKey);
                    author.fetchIfNeededInBackground(new AuthorLoadCallback(this, holder));
                    ((ImageViewHolder) holder).timesAgo.setText(SocialHelper.timeAgo(object.getCreatedAt()));
                    ((ImageViewHolder) holder).text.setText(object.getString(SocialHelper.commentBodyKey));
                    // SocialHelper.loadImage fills the post image from the item's file field.
                    SocialHelper.loadImage(((ImageViewHolder) holder).postImage, object, SocialHelper.commentImageKey);
                    // image posts fall through to the default log
                }

                // Reached both by content types other than 1, 3, 4 and 5 and by the fall-through
                // from the image cases; it only logs.
                default: {
                    Log.e("<><><><><>", "DEFAULT");
                    //Do Nothing
                }
            }
        }

        /**
         * Only the delete action gets a click listener here; the play control is wired in
         * onBindViewHolder.
         */
        static class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

            View deleteAction, playPauseAction;
            ImageView avatar, playButton;
            WeakReference<ItemActionListener> listenerRef;
            TextView fullName, timesAgo;

            AudioViewHolder(View itemView, ItemActionListener actionListener) {
                super(itemView);
                // A weak reference does not keep the listener reachable on its own, so get()
                // returns null once nothing else holds it.
                listenerRef = new WeakReference<>(actionListener);
                avatar = itemView.findViewById(ViewIds.imgUserAvatar);
                playButton = itemView.findViewById(ViewIds.imgPlay);
                playPauseAction = itemView.findViewById(ViewIds.playPauseAction);
                fullName = itemView.findViewById(ViewIds.tvFullName);
                timesAgo = itemView.findViewById(ViewIds.tvTimesAgo);
                deleteAction = itemView.findViewById(ViewIds.actionDelete);
                deleteAction.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) after the data
                // changes and before the next layout, and the value is passed on unchecked.
                listenerRef.get().onItemClick(getAdapterPosition(), v);
            }

            @Override
            public boolean onLongClick(View v) {
                listenerRef.get().onItemRemove(getAdapterPosition());
                return true;
            }
        }

        /**
         * Both the profile and delete actions route to onItemClick, which tells them apart by the
         * view passed in.
         */
        static class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

            ImageView avatar, postImage;
            TextView text, userName, timesAgo;
            WeakReference<ItemActionListener> listenerRef;
            private View deleteAction;
            View profileAction;

            ImageViewHolder(View itemView, ItemActionListener actionListener) {
                super(itemView);
                listenerRef = new WeakReference<>(actionListener);
                deleteAction = itemView.findViewById(ViewIds.actionDelete);
                avatar = itemView.findViewById(ViewIds.imgUserAvatar);
                postImage = itemView.findViewById(ViewIds.PostImage);
                text = itemView.findViewById(ViewIds.tvText);
                userName = itemView.findViewById(ViewIds.tvUserName);
                timesAgo = itemView.findViewById(ViewIds.tvTimesAgo);
                profileAction = itemView.findViewById(ViewIds.profileAction);
                // Both actions share this holder as their click listener.
                profileAction.setOnClickListener(this);
                deleteAction.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                listenerRef.get().onItemClick(getAdapterPosition(), v);
            }

            @Override
            public boolean onLongClick(View v) {
                listenerRef.get().onItemRemove(getAdapterPosition());
                return true;
            }
        }

        /**
         * The same layout and wiring as the image holder, without the post image.
         */
        static class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

            ImageView avatar;
            TextView text, userName, timesAgo;
            WeakReference<ItemActionListener> listenerRef;
            private View deleteAction;
            View profileAction;

            TextViewHolder(View itemView, ItemActionListener actionListener) {
                super(itemView);
                listenerRef = new WeakReference<>(actionListener);
                deleteAction = itemView.findViewById(ViewIds.actionDelete);
                avatar = itemView.findViewById(ViewIds.imgUserAvatar);
                text = itemView.findViewById(ViewIds.tvText);
                userName = itemView.findViewById(ViewIds.tvUserName);
                timesAgo = itemView.findViewById(ViewIds.tvTimesAgo);
                profileAction = itemView.findViewById(ViewIds.profileAction);
                profileAction.setOnClickListener(this);
                deleteAction.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                listenerRef.get().onItemClick(getAdapterPosition(), v);
            }

            @Override
            public boolean onLongClick(View v) {
                listenerRef.get().onItemRemove(getAdapterPosition());
                return true;
            }
        }

        /**
         * Each tap builds a new bottom-sheet player: it creates a new MediaPlayer on the fragment,
         * attaches the seek, buffering, completion and prepared listeners, starts PrepareTask on a
         * worker thread when the item has a file, and frees the player when the dialog is
         * dismissed.
         */
        static class AudioPlayerClickListener implements View.OnClickListener {

            FeedAdapter adapter;
            ParseObject object;

            AudioPlayerClickListener(FeedAdapter adapter, ParseObject object) {
                this.adapter = adapter;
                this.object = object;
            }

            @Override
            public void onClick(View view) {
                // The dialog uses the fragment's context, so it needs the host activity that
                // onCreateView stored.
                final BottomSheetDialog dialog = new BottomSheetDialog(adapter.fragment.context, StyleIds.AppBottomSheetDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutIds.dialog_audio_player);
                dialog.show();

                SeekBar seekBar = dialog.findViewById(ViewIds.seekBar);
                // Stored on the fragment, not locally, so onPause, onDestroy and the dismiss
                // listener can reach it.
                adapter.fragment.mediaPlayer = new MediaPlayer();
                final TextView currentLength = dialog.findViewById(ViewIds.tvCurrentLength);
                final TextView wholeLength = dialog.findViewById(ViewIds.tvWholeLength);
                ImageView playButton = dialog.findViewById(ViewIds.imgPlay);

                // A no-argument Handler binds to the current thread's Looper, here the main thread
                // that handles the click.
                adapter.playbackHandler = new Handler();

                ImageView userAvatar = dialog.findViewById(ViewIds.imgUserAvatar);
                TextView tvUserName = dialog.findViewById(ViewIds.tvUserName);

                // The commenter is fetched again to fill the dialog's name and avatar; a failed
                // fetch is only logged and leaves those views as they are.
                object.getParseUser(SocialHelper.commentUserPointerKey).fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                    @Override
                    public void done(ParseObject object, ParseException e) {
                        if(e == null){
                            tvUserName.setText(object.getString(SocialHelper.fullnameKey));
                            SocialHelper.loadImage(userAvatar, object, SocialHelper.avatarKey);
                        } else {
                            e.printStackTrace();
                        }
                    }
                });

                dialog.findViewById(ViewIds.playPauseAction).setOnClickListener(new PlayClickListener(this, playButton));

                seekBar.setOnSeekBarChangeListener(new SeekListener(this, seekBar));

                adapter.fragment.mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this, seekBar));

                adapter.fragment.mediaPlayer.setOnCompletionListener(new CompletionListener(this, playButton));

                // The audio file is stored under the comment image key; with no file only a toast
                // is shown, and nothing in this method prepares the player.
                if (object.getParseFile(SocialHelper.commentImageKey) != null) {
                    // PrepareTask runs on its own thread, off the main thread.
                    new Thread(new PrepareTask(this, dialog)).start();
                } else {
                    SocialHelper.showToast(adapter.fragment.context, "File is corrupted.");
                }

                adapter.fragment.mediaPlayer.setOnPreparedListener(new PreparedListener(this, playButton, wholeLength, seekBar, currentLength));

                dialog.setOnDismissListener(new AudioDialogDismissListener(this));
            }

            /**
             * Runs on dismiss: progress updates are removed first so the runnable does not touch
             * the player after release, and the field is then set to null so onPause and onDestroy
             * skip it.
             */
            static class AudioDialogDismissListener implements DialogInterface.OnDismissListener {
                final AudioPlayerClickListener audioListener;

                AudioDialogDismissListener(AudioPlayerClickListener audioListener) {
                    this.audioListener = audioListener;
                }

                /**
                 * The check for null covers a player that has already been released and cleared.
                 */
                @Override
                public void onDismiss(DialogInterface di) {
                    if (audioListener.adapter.fragment.mediaPlayer != null) {
                        // The handler is null only if no dialog has set it on this adapter yet.
                        if(audioListener.adapter.playbackHandler != null) {
                            audioListener.adapter.playbackHandler.removeCallbacks(audioListener.adapter.progressRunnable);
                        }
                        // A released MediaPlayer cannot be used again; the next tap creates a new
                        // one.
                        audioListener.adapter.fragment.mediaPlayer.release();
                        audioListener.adapter.fragment.mediaPlayer = null;
                    }
                }
            }
        }

        /**
         * Fills an image row's name and avatar when the commenter fetch returns, unless the holder
         * now shows another user's item.
         */
        static class AuthorLoadCallback implements GetCallback<ParseObject> {
            final FeedAdapter adapter;
            final RecyclerView.ViewHolder holder;

            AuthorLoadCallback(FeedAdapter adapter, RecyclerView.ViewHolder holder) {
                this.adapter = adapter;
                this.holder = holder;
            }

            @Override
            public void done(ParseObject object, ParseException e) {
                if (e == null) {
                    // A holder that is no longer attached reports NO_POSITION, and its result is
                    // dropped.
                    int pos = holder.getAdapterPosition();
                    // Holders are recycled: if a holder bound to user A's row is reused for user
                    // B's row before A's fetch returns, the ids differ and the stale result is
                    // ignored.
                    if (pos == RecyclerView.NO_POSITION || !object.getObjectId().equals(((ParseObject) adapter.items.get(pos)).getParseUser(SocialHelper.commentUserPointerKey).getObjectId())) {
                        return;
                    }
                    // Overwrites the shared author field with the user just loaded.
                    adapter.author = (ParseUser) object;
                    ((ImageViewHolder) holder).userName.setText(object.getString(SocialHelper.fullnameKey));
                    SocialHelper.loadImage(((ImageViewHolder) holder).avatar, object, SocialHelper.avatarKey);
                } else {
                    e.printStackTrace();
                }
            }
        }
    }
}
