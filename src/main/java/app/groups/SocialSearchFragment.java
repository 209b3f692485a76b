/*
 * Runs a social search screen with three tabs (people, posts and groups) that query the Parse
 * backend with the text in the search box and show the matches in one shared RecyclerView. The tab
 * buttons, the search button, the keyboard search action and pull-to-refresh all set or read
 * selectedTab and then call searchPeople, searchPosts or searchGroups. Each of these hides the
 * list, shows the refresh spinner and, in its callback, stores the results in people, posts or
 * groups before choosing an adapter. onCreateView must run first, because it inflates the layout,
 * finds every view the search methods use and sets context. It also loads the ids the current user
 * follows, which the people rows use to label their follow buttons.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.FeedAdapter;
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

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SocialSearchFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    static final String TAG = "<><><><><>";
    /**
     * Tab keys used in every switch on selectedTab; selectedTab always holds one of these three
     * values.
     */
    static final String PEOPLE = "PEOPLE";
    static final String POSTS = "POSTS";
    static final String GROUPS = "GROUPS";

    /**
     * Reassigned to the host activity in onCreateView; toasts, permission checks, adapters and
     * requestRecordPermissions read this field.
     */
    public Context context = getActivity();
    public View fragmentView;
    public RecyclerView mainlist;
    public SwipeRefreshLayout swipeRefresh;

    public View topActions;
    public EditText etSearch;
    public View actionSearch;

    /**
     * Each list holds the latest non-empty result for its tab; an empty or failed search leaves
     * the previous list in place and only shows the empty view.
     */
    public List<ParseObject> people = new ArrayList<>();
    public List<ParseObject> posts = new ArrayList<>();
    public List<ParseObject> groups = new ArrayList<>();

    /**
     * Starts on posts, so updateTabIndicators in onCreateView shows the posts indicator first.
     */
    public String selectedTab = POSTS;

    /**
     * Object ids of users the current user follows, filled in the background by onCreateView; a
     * people row whose id is in this list gets the unfollow label.
     */
    public List<String> myFollowing = new ArrayList<>();

    public String recordingState = "NONE";
    public ImageView previewImage;
    public boolean imageChanged = false;
    public String recordingPath = null;
    /**
     * Checked one by one in checkPermissions; the ones not yet granted are requested together.
     */
    public String[] requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public SimpleExoPlayer player;
    public MediaRecorder recorder;
    public android.media.MediaPlayer mediaPlayer;

    /**
     * These static accessors let other classes in the package, such as the click listeners and
     * adapters, read and replace this fragment's state without holding its fields directly.
     */
    public static Context getHostContext(SocialSearchFragment fragment) {
        return fragment.context;
    }

    public static RecyclerView getResultsList(SocialSearchFragment fragment) {
        return fragment.mainlist;
    }

    public static List<ParseObject> getPosts(SocialSearchFragment fragment) {
        return fragment.posts;
    }

    public static List<ParseObject> getPeople(SocialSearchFragment fragment) {
        return fragment.people;
    }

    public static SimpleExoPlayer getPlayer(SocialSearchFragment fragment) {
        return fragment.player;
    }

    public static void setPlayer(SocialSearchFragment fragment, SimpleExoPlayer player) {
        fragment.player = player;
    }

    public static MediaRecorder getRecorder(SocialSearchFragment fragment) {
        return fragment.recorder;
    }

    public static ImageView getPreviewImage(SocialSearchFragment fragment) {
        return fragment.previewImage;
    }

    public static void setPreviewImage(SocialSearchFragment fragment, ImageView previewImage) {
        fragment.previewImage = previewImage;
    }

    public static boolean isImageChanged(SocialSearchFragment fragment) {
        return fragment.imageChanged;
    }

    public static String getRecordingPath(SocialSearchFragment fragment) {
        return fragment.recordingPath;
    }

    public static void setRecordingPath(SocialSearchFragment fragment, String recordingPath) {
        fragment.recordingPath = recordingPath;
    }

    public static List<String> getFollowingIds(SocialSearchFragment fragment) {
        return fragment.myFollowing;
    }

    public static void setFollowingIds(SocialSearchFragment fragment, List<String> followingIds) {
        fragment.myFollowing = followingIds;
    }

    public static String getRecordingState(SocialSearchFragment fragment) {
        return fragment.recordingState;
    }

    public static void setRecordingState(SocialSearchFragment fragment, String state) {
        fragment.recordingState = state;
    }

    public static boolean ensurePermissions(SocialSearchFragment fragment) {
        return fragment.checkPermissions();
    }

    public static void requestRecordAccess(SocialSearchFragment fragment) {
        fragment.requestRecordPermissions();
    }

    /**
     * Wraps randomAlphanumeric; for example, randomId(4) returns four characters drawn from digits
     * and lowercase letters.
     */
    public static String randomId(int count) {
        return randomAlphanumeric(count);
    }

    public static DefaultHttpDataSourceFactory getHttpDataSource(SocialSearchFragment fragment) {
        return fragment.createHttpDataSource();
    }

    /**
     * Delegates to setupList, which gives the list a vertical layout and a PostAdapter over feed.
     */
    public static void setupResultsList(SocialSearchFragment fragment, RecyclerView list, List<ParseObject> feed) {
        fragment.setupList(list, feed);
    }

    /**
     * Implemented by the post result click listeners; p is the adapter position of the tapped row
     * and v is the view that was pressed.
     */
    public interface ResultClickListener {
        void onItemClick(int p, View v);

        void onItemLongClick(int p);
    }

    /**
     * Used by the people rows; FollowerViewHolder passes the row position and the pressed view
     * (profile or follow button).
     */
    public interface FollowActionListener {
        void onItemClick(int p, View v);

        void onItemLongClick(int p);
    }

    /**
     * Hides both the list and the empty view while the query runs, so old results are not shown;
     * the callback makes one of them visible again.
     */
    public final void searchGroups() {
        fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        mainlist.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(true);
        ParseQuery<ParseObject> queryName = ParseQuery.getQuery(SocialHelper.collectionsClassName);
        // The search text is lowercased and used as a case-insensitive regex, so "cafe" matches a
        // group named "My Cafe Club" anywhere in the name.
        queryName.whereMatches(SocialHelper.collectionNameKey, "(" + etSearch.getText().toString().toLowerCase() + ")", "i");
        // The two queries are combined with OR, so a group is returned when either its name or
        // its short name matches.
        ParseQuery<ParseObject> queryShortName = ParseQuery.getQuery(SocialHelper.collectionsClassName);
        queryShortName.whereMatches(SocialHelper.shortNameKey, "(" + etSearch.getText().toString().toLowerCase() + ")", "i");
        List<ParseQuery<ParseObject>> queries = new ArrayList<>();
        queries.add(queryName);
        queries.add(queryShortName);
        // findInBackground delivers the result to done on the main thread, so the view updates
        // inside the callback run directly.
        ParseQuery.or(queries).findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> list, ParseException e) {
                // The spinner is stopped before the branches, so it turns off on success, on no
                // matches and on error alike.
                swipeRefresh.setRefreshing(false);
                if (e == null) {
                    // Only a non-empty result replaces groups; zero matches keep the old list and
                    // show the empty view instead.
                    if (list.size() > 0) {
                        groups = list;
                        fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                        showGroups();
                    } else {
                        fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    }
                } else {
                    fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Searches users by full name, username, email and website together; a user is returned when
     * any one of the four fields contains the text.
     */
    public final void searchPeople() {
        fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        fragmentView.findViewById(ViewIds.rvMain).setVisibility(View.GONE);
        swipeRefresh.setRefreshing(true);
        ParseQuery<ParseObject> qA = ParseQuery.getQuery(SocialHelper.userClassName);
        ParseQuery<ParseObject> qB = ParseQuery.getQuery(SocialHelper.userClassName);
        ParseQuery<ParseObject> qC = ParseQuery.getQuery(SocialHelper.userClassName);
        ParseQuery<ParseObject> qD = ParseQuery.getQuery(SocialHelper.userClassName);
        // Each field gets the same case-insensitive pattern, so "ann" matches a full name "Joanna"
        // or an email such as "ann.k@...".
        qA.whereMatches(SocialHelper.fullnameKey, "(" + etSearch.getText().toString().toLowerCase() + ")", "i");
        qB.whereMatches(SocialHelper.usernameKey, "(" + etSearch.getText().toString().toLowerCase() + ")", "i");
        qC.whereMatches(SocialHelper.emailKey, "(" + etSearch.getText().toString().toLowerCase() + ")", "i");
        qD.whereMatches(SocialHelper.websiteKey, "(" + etSearch.getText().toString().toLowerCase() + ")", "i");
        List<ParseQuery<ParseObject>> queries = new ArrayList<>();
        queries.add(qA);
        queries.add(qB);
        queries.add(qC);
        queries.add(qD);

        ParseQuery<ParseObject> mainQuery = ParseQuery.or(queries);
        // Newest accounts come first in the result list.
        mainQuery.orderByDescending("createdAt");

        mainQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> list, ParseException e) {
                swipeRefresh.setRefreshing(false);
                if (e == null) {
                    if (list.size() > 0) {
                        // The count toast uses the size of the list just received; for example,
                        // three matches show "3 Results Found".
                        people = list;
                        int ci = list.size();
                        SocialHelper.showToast(context, ci + " Results Found");
                        showPeople();
                    } else {
                        fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                        SocialHelper.showToast(context, "0 Results Found");
                    }
                } else {
                    fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    e.printStackTrace();
                    SocialHelper.showToast(context, "0 Results Found");
                }
            }
        });
    }

    /**
     * Shows exactly one of the three underline indicators, the one for selectedTab, and hides the
     * other two.
     */
    public final void updateTabIndicators() {
        switch (selectedTab) {
            case PEOPLE:
                fragmentView.findViewById(ViewIds.postsInd).setVisibility(View.GONE);
                fragmentView.findViewById(ViewIds.peopleInd).setVisibility(View.VISIBLE);
                fragmentView.findViewById(ViewIds.groupsInd).setVisibility(View.GONE);
                break;
            case POSTS:
                fragmentView.findViewById(ViewIds.postsInd).setVisibility(View.VISIBLE);
                fragmentView.findViewById(ViewIds.peopleInd).setVisibility(View.GONE);
                fragmentView.findViewById(ViewIds.groupsInd).setVisibility(View.GONE);
                break;
            case GROUPS:
                fragmentView.findViewById(ViewIds.postsInd).setVisibility(View.GONE);
                fragmentView.findViewById(ViewIds.peopleInd).setVisibility(View.GONE);
                fragmentView.findViewById(ViewIds.groupsInd).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Gives the list a vertical linear layout, then a PostAdapter over feed whose clicks go to a
     * PostItemClickListener2 that holds the same feed and list.
     */
    public final void setupList(RecyclerView list, List<ParseObject> feed) {
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ResultClickListener listener = new PostItemClickListener2(SocialSearchFragment.this, feed, list);
        // The adapter and the listener share the same feed list object passed in here.
        PostAdapter adapter = new PostAdapter(this, listener, feed);
        list.setAdapter(adapter);
    }

    /**
     * Shows the list and replaces its adapter with a new GroupsAdapter built from this fragment;
     * it is called after groups has been updated.
     */
    public final void showGroups() {
        fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        mainlist.setVisibility(View.VISIBLE);
        mainlist.setAdapter(new GroupsAdapter(this));
    }

    /**
     * Builds a FeedAdapter over the posts list, with post clicks sent to a PostItemClickListener
     * bound to this fragment.
     */
    public final void showPosts() {
        fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        mainlist.setVisibility(View.VISIBLE);
        mainlist.setAdapter(new FeedAdapter(context, posts, new PostItemClickListener(SocialSearchFragment.this)));
    }

    /**
     * Shows the list with an adapter over people declared locally below; a new adapter is created
     * on every call.
     */
    public final void showPeople() {
        fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        mainlist.setVisibility(View.VISIBLE);

        // Adapter for user rows. It reads the people field at bind time, so it always shows the
        // fragment's current list.
        class FollowersAdapter extends RecyclerView.Adapter {
            public final FollowActionListener mListener;

            public FollowersAdapter(FollowActionListener listener) {
                mListener = listener;
            }

            @Override
            public int getItemViewType(int position) {
                // Every row uses the same layout, so a single constant view type is enough.
                return -1;
            }

            @Override
            public int getItemCount() {
                // Row count follows people directly; people must not change while the list is
                // being laid out without a new adapter or a notify call.
                return people.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_followers_following, parent, false);
                return new FollowerViewHolder(itemView, mListener);
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ParseObject person = people.get(position);
                // The row is tagged with the id of the user it is bound to, so a background fetch
                // that finishes after the holder was recycled for another row can be spotted.
                holder.itemView.setTag(person.getObjectId());
                person.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                    @Override
                    public void done(ParseObject object, ParseException error) {
                        if (error == null) {
                            // Discards the fetch result when the holder now shows a different
                            // user; otherwise a slow fetch would overwrite the newer row's
                            // contents.
                            if (!object.getObjectId().equals(holder.itemView.getTag())) return;
                            // The current user's own row has no follow button, since you cannot
                            // follow yourself.
                            if (object.getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
                                ((FollowerViewHolder) holder).actionFollow.setVisibility(View.GONE);
                            } else {
                                ((FollowerViewHolder) holder).actionFollow.setVisibility(View.VISIBLE);
                                // Relies on myFollowing being loaded by onCreateView; until that
                                // query returns, every other row shows the follow label.
                                if (myFollowing.contains(object.getObjectId())) {
                                    ((FollowerViewHolder) holder).followText.setText(StringRes2.unfollow);
                                } else {
                                    ((FollowerViewHolder) holder).followText.setText(StringRes2.follow);
                                }
                            }
                            ((FollowerViewHolder) holder).fullName.setText(object.getString(SocialHelper.fullnameKey));
                            ((FollowerViewHolder) holder).userName.setText("@" + object.getString(SocialHelper.usernameKey));
                            SocialHelper.loadImage(((FollowerViewHolder) holder).avatar, object, SocialHelper.avatarKey);
                        }
                    }
                });
            }

            /**
             * Holds the row views and forwards button presses to the FollowActionListener with the
             * row position.
             */
            public class FollowerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
                public WeakReference<FollowActionListener> listenerRef;
                public ImageView avatar;
                public TextView fullName;
                public TextView userName;
                public TextView timeAgo;
                public View profileAction;
                public TextView followText;
                public View actionFollow;

                public FollowerViewHolder(View itemView, FollowActionListener listener) {
                    super(itemView);
                    listenerRef = new WeakReference<>(listener);
                    avatar = itemView.findViewById(ViewIds.imgUserAvatar);
                    fullName = itemView.findViewById(ViewIds.tvFullName);
                    userName = itemView.findViewById(ViewIds.tvUserName);
                    timeAgo = itemView.findViewById(ViewIds.tvTimesAgo);
                    profileAction = itemView.findViewById(ViewIds.profileAction);
                    followText = itemView.findViewById(ViewIds.followText);
                    actionFollow = itemView.findViewById(ViewIds.actionFollow);
                    // Only the profile area and the follow button get click listeners; both report
                    // through onClick along with the pressed view.
                    profileAction.setOnClickListener(this);
                    actionFollow.setOnClickListener(this);
                }

                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position in the adapter, which
                    // matches people when the list has not changed since binding.
                    listenerRef.get().onItemClick(getAdapterPosition(), v);
                }

                @Override
                public boolean onLongClick(View v) {
                    listenerRef.get().onItemLongClick(getAdapterPosition());
                    return true;
                }
            }
        }
        // Follow and profile presses go to a PeopleClickListener bound to this fragment.
        mainlist.setAdapter(new FollowersAdapter(new PeopleClickListener(this)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored, so the preview stays as
        // it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 100 is the image pick result; its data Uri points to the chosen
                // picture.
                case 100:
                    try {
                        // The picked image is loaded through the content resolver and scaled by
                        // SocialHelper.scaleBitmap before it is shown.
                        Bitmap scaled = SocialHelper.scaleBitmap(600, MediaStore.Images.Media.getBitmap(SocialSearchFragment.this.getActivity().getApplicationContext().getContentResolver(), data.getData()));
                        previewImage.setImageBitmap(scaled);
                        previewImage.setVisibility(View.VISIBLE);
                        // Marks that a new picture was chosen; other classes read this through
                        // isImageChanged.
                        imageChanged = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // When loading fails with IOException, the preview and imageChanged are left
                    // unchanged and only the stack trace is printed.
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(LayoutIds.fragment_search_social, container, false);
        // Runs before the search views are looked up; it uses fragmentView only, which was
        // inflated on the line above.
        updateTabIndicators();
        // load the ids of the users the current user follows
        ParseQuery<ParseObject> followingQuery = ParseQuery.getQuery(SocialHelper.followersClassName);
        // Selects follower rows whose follower pointer is the current user.
        followingQuery.whereEqualTo(SocialHelper.followerUserPointerKey, ParseUser.getCurrentUser());
        followingQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> list, ParseException e) {
                if (e == null) {
                    for (ParseObject groupRow : list) {
                        // Each row replaces myFollowing, so when several rows match, the last
                        // row's list is the one kept. A missing array becomes an empty list, so
                        // the contains check in the people rows never sees null.
                        myFollowing = groupRow.getList(SocialHelper.isFollowingKey);
                        if (myFollowing == null) {
                            myFollowing = new ArrayList<>();
                        }
                    }
                }
            }
        });


        mainlist = fragmentView.findViewById(ViewIds.rvMain);
        mainlist.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        swipeRefresh = fragmentView.findViewById(ViewIds.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        // From here on context is the host activity, which the toasts, permission calls and
        // requestRecordPermissions depend on.
        context = SocialSearchFragment.this.getActivity();
        topActions = fragmentView.findViewById(ViewIds.topActions);
        actionSearch = fragmentView.findViewById(ViewIds.actionSearch);
        etSearch = fragmentView.findViewById(ViewIds.etSearch);
        // Hidden at start; the TextWatcher below shows it once characters are typed.
        actionSearch.setVisibility(View.GONE);
        // Each tab button switches the tab and its indicator first, then searches at once if the
        // box has text; otherwise it only warns.
        fragmentView.findViewById(ViewIds.actionPosts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = POSTS;
                updateTabIndicators();
                if (etSearch.getText().toString().isEmpty()) {
                    SocialHelper.showToast(context, "You must type something!");
                } else {
                    searchPosts();
                }
            }
        });
        fragmentView.findViewById(ViewIds.actionPeople).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = PEOPLE;
                updateTabIndicators();
                if (etSearch.getText().toString().isEmpty()) {
                    SocialHelper.showToast(context, "You must type something!");
                } else {
                    searchPeople();
                }
            }
        });
        fragmentView.findViewById(ViewIds.actionGroups).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = GROUPS;
                updateTabIndicators();
                if (etSearch.getText().toString().isEmpty()) {
                    SocialHelper.showToast(context, "You must type something!");
                } else {
                    searchGroups();
                }
            }
        });

        actionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String testValue = etSearch.getText().toString().toLowerCase();
                // matches("") is true only for the empty string, so this branch runs when the box
                // is empty; the warning here is an alert rather than a toast.
                if (testValue.matches("")) {
                    SocialHelper.showAlert("You must type something!", context);
                } else {
                    switch (selectedTab) {
                        case PEOPLE:
                            searchPeople();
                            break;
                        case POSTS:
                            searchPosts();
                            break;
                        case GROUPS:
                            searchGroups();
                            break;
                    }
                }
            }
        });
        // Controls whether the search button is visible while the user types.
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters this edit inserted, so typing shows the button
                // and an edit that only deletes hides it.
                if (count > 0) {
                    actionSearch.setVisibility(View.VISIBLE);
                } else {
                    actionSearch.setVisibility(View.GONE);
                }
            }
        });
        // The refresh spinner cycles through these four colours.
        swipeRefresh.setColorScheme(new int[]{ColorRes.refreshColor1, ColorRes.refreshColor2, ColorRes.refreshColor3, ColorRes.refreshColor4});
        // Looks up the same view as etSearch, so both names refer to the one search box.
        EditText etMessage = fragmentView.findViewById(ViewIds.etSearch);
        etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is handled; it also shows the search button
                // before running the current tab's search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etMessage.getText().toString().length() > 0) {
                        actionSearch.setVisibility(View.VISIBLE);
                        switch (selectedTab) {
                            case PEOPLE:
                                searchPeople();
                                break;
                            case POSTS:
                                searchPosts();
                                break;
                            case GROUPS:
                                searchGroups();
                                break;
                        }
                    } else {
                        SocialHelper.showToast(context, "You must type something!");
                    }
                    // Returning true consumes the search action; any other editor action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        return fragmentView;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats the current tab's search with the current text, without the
        // empty-text check the buttons do.
        switch (selectedTab) {
            case PEOPLE:
                searchPeople();
                break;
            case POSTS:
                searchPosts();
                break;
            case GROUPS:
                searchGroups();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 10 is the request code checkPermissions uses; only the first entry of grantResults is
        // checked before logging.
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) Log.i(TAG, "ALL PERMISSIONS GRANTED!");
        }
    }

    public final DefaultHttpDataSourceFactory createHttpDataSource() {
        // Builds an ExoPlayer HTTP source whose user agent is the app name, with connect and read
        // timeouts of 30000 ms each and cross-protocol redirects allowed.
        return new DefaultHttpDataSourceFactory(getString(StringRes2.app_name_social), 30000, 30000, true);
    }

    // Requests every required permission that is not granted yet; returns true when all are granted
    public final boolean checkPermissions() {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // Returns false as soon as the request is made; the user's answer arrives later in
            // onRequestPermissionsResult under code 10.
            ActivityCompat.requestPermissions(getActivity(), missingPermissions.toArray(new String[missingPermissions.size()]), 10);
            return false;
        }
        return true;
    }

    public void prepareRecorder() {
        // A new recorder is created on every call, replacing the previous one in recorder.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // recordingPath must be set beforehand; this method only configures mic input, a 3GPP
        // container and AAC audio, and prepare() and start() must still be called before
        // recording.
        recorder.setOutputFile(recordingPath);
    }

    /**
     * Searches posts that are not drafts, either by text or by keyword, newest first.
     */
    public final void searchPosts() {
        fragmentView.findViewById(ViewIds.rvMain).setVisibility(View.GONE);
        fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        swipeRefresh.setRefreshing(true);
        ParseQuery<ParseObject> queryText = ParseQuery.getQuery(SocialHelper.buzzClassName);
        // The text query matches posts whose text contains the search string, ignoring case.
        queryText.whereMatches(SocialHelper.textKey, "(" + etSearch.getText().toString().toLowerCase() + ")", "i");
        queryText.whereEqualTo(SocialHelper.draftFlagKey, false);
        List<String> keywordsArray = new ArrayList<>();
        // Splits on single spaces, so "Red Car" gives the keywords ["red", "car"]; the loop
        // lowercases each word again, which changes nothing because the whole string is already
        // lowercase.
        String[] strArray = etSearch.getText().toString().toLowerCase().split(" ");
        for (String aStrArray : strArray) {
            String name = aStrArray.toLowerCase();
            keywordsArray.add(name);
        }
        ParseQuery<ParseObject> queryKeyWs = ParseQuery.getQuery(SocialHelper.buzzClassName);
        // On an array field, whereContainedIn matches a post whose keywords contain any of the
        // words, so a post tagged "car" matches the search "red car".
        queryKeyWs.whereContainedIn(SocialHelper.keywordsKey, keywordsArray);
        queryKeyWs.whereEqualTo(SocialHelper.draftFlagKey, false);
        List<ParseQuery<ParseObject>> queries = new ArrayList<>();
        queries.add(queryText);
        queries.add(queryKeyWs);
        ParseQuery<ParseObject> mainQuery = ParseQuery.or(queries);
        // ORed results come back newest first.
        mainQuery.orderByDescending("createdAt");
        mainQuery.findInBackground(new FindCallback<ParseObject>() {

            @Override
            public void done(List<ParseObject> list, ParseException e) {
                swipeRefresh.setRefreshing(false);
                if (e == null) {
                    if (list.size() > 0) {
                        // Stores the new result before showPosts, because the FeedAdapter is built
                        // from the posts field.
                        posts = list;
                        int ci = list.size();
                        SocialHelper.showToast(context, ci + " Results Found");
                        fragmentView.findViewById(ViewIds.rvMain).setVisibility(View.VISIBLE);
                        showPosts();
                    } else {
                        fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                        SocialHelper.showToast(context, "0 Results Found");
                    }
                } else {
                    fragmentView.findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    e.printStackTrace();
                    SocialHelper.showToast(context, "0 Results Found");
                }
            }
        });
    }

    public final void requestRecordPermissions() {
        // Casts context to Activity, so it must be called after onCreateView has set context; it
        // requests storage write and audio recording under request code 1.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1);
    }

    public static String randomAlphanumeric(int count) {
        // 36 candidate characters: ten digits and the 26 lowercase letters.
        final String chars = "0123456789qwertyuiopasdfghjklzxcvbnm";
        Random random = new Random();
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            // A new Random is created per call; each character is picked independently, and count
            // 0 gives an empty string.
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }
}
