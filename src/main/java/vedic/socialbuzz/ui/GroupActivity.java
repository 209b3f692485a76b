/*
 * Shows one group, found by the "OBJECTID" launch extra, with its cover, name, bio and member
 * count, and lets the current user join or leave it, post to it, and follow or unfollow its
 * members. onCreate wires the views and starts the group query. The shared field group stays null
 * until that query returns, and the listeners that need it are installed inside its callback. Two
 * tabs share one RecyclerView: the posts tab calls loadTweets, and the members tab calls
 * showFollowersList. onRefresh picks between them through currentTab. onActivityResult routes
 * picked images by request code to the cover upload or to pickedImage, and a return from posting
 * triggers a refresh.
 */
package vedic.socialbuzz.ui;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res2.ColorRes;
import app.res2.DrawableIds;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.ViewIds;
import app.feed.FeedAdapter;
import app.files.FileIntents;

import com.google.android.exoplayer2.source.TrackGroupArray;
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
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

public class GroupActivity extends SocialBaseActivity implements SwipeRefreshLayout.OnRefreshListener, Player.EventListener {

  /**
   * Holds the activity itself, so the casts to Activity in requestMissingPermissions and
   * requestWriteAndRecordPermissions always succeed.
   */
  public Context context = this;

  public RecyclerView recyclerView;
  /**
   * Replaced only by loadTweets when a query returns at least one post; an empty result leaves the
   * previous list in place and shows the empty view.
   */
  public List<ParseObject> tweets;
  public SwipeRefreshLayout swipeRefresh;
  public ImageView coverImage;
  /**
   * Used to look up the group in onCreate and passed to PostActivity as the "GROUP" extra.
   */
  public String groupId;
  /**
   * Null until the group query in onCreate succeeds; loadTweets returns early while it is null,
   * and the join and cover-edit listeners that dereference it are only set inside that callback.
   */
  public ParseObject group;
  public TextView followingCountText;
  public TextView whatsOnMindText;
  public RelativeLayout whatsOnMindLayout;
  public ImageView groupPostImage;
  public NestedScrollView scrollView;
  public View followAction;

  // Random string of the given length built from digits and lowercase letters
  public static String generateRandomString(int targetStringLength) {
    Random random = new Random();
    StringBuilder builder = new StringBuilder(targetStringLength);
    for (int i = 0; i < targetStringLength; i++) {
      builder.append("0123456789qwertyuiopasdfghjklzxcvbnm".charAt(random.nextInt(36)));
    }
    return builder.toString();
  }

  /**
   * This accessor and the ones after it, through generateRandomId, let other classes holding a
   * GroupActivity read or replace these fields or reach the instance helpers; each one only
   * forwards.
   */
  public static MediaPlayer getMediaPlayer(GroupActivity activity) {
    return activity.mediaPlayer;
  }

  public static void setMediaPlayer(GroupActivity activity, MediaPlayer mediaPlayer) {
    activity.mediaPlayer = mediaPlayer;
  }

  public static SimpleExoPlayer getPlayer(GroupActivity activity) {
    return activity.player;
  }

  public static void setPlayer(GroupActivity activity, SimpleExoPlayer player) {
    activity.player = player;
  }

  public static List<ParseObject> getTweets(GroupActivity activity) {
    return activity.tweets;
  }

  public static RecyclerView getRecyclerView(GroupActivity activity) {
    return activity.recyclerView;
  }

  public static List<String> getFollowingIds(GroupActivity activity) {
    return activity.followingIds;
  }

  public static void setFollowingIds(GroupActivity activity, List<String> followingIds) {
    activity.followingIds = followingIds;
  }

  public static void displayFollowers(GroupActivity activity) {
    activity.showFollowersList();
  }

  /**
   * Forwards to insertFreshEntry, which creates the current user's follow record and then retries
   * the follow or unfollow.
   */
  public static void invokeInsertFreshEntry(GroupActivity activity, String objectId, ParseObject currentUser, boolean isFollow) {
    activity.insertFreshEntry(objectId, currentUser, isFollow);
  }

  /**
   * True only when every entry in requiredPermissions is already granted; otherwise a permission
   * request has just been issued.
   */
  public static boolean ensureStoragePermissions(GroupActivity activity) {
    return activity.requestMissingPermissions();
  }

  public static void requestStoragePermissions(GroupActivity activity) {
    activity.requestWriteAndRecordPermissions();
  }

  public static String generateRandomId(int length) {
    return generateRandomString(length);
  }

  /**
   * Replaced by the group's member list in onCreate. toggleJoinGroup mutates this same list, and
   * the members adapter counts it directly, so the UI reads the live list rather than a copy.
   */
  public List<String> memberIds = new ArrayList<>();
  /**
   * Filled from the current user's follow record once the follow-record query in onCreate returns.
   * The members tab uses it to label each row Follow or Unfollow and to decide which direction a
   * tap goes.
   */
  public List<String> followingIds = new ArrayList<>();
  /**
   * Either "TWEETS" or "FOLLOWERS"; updateTabIndicators and onRefresh switch on it, and any other
   * value falls to default and does nothing.
   */
  public String currentTab = "TWEETS";
  public String audioState = "NONE";

  public SimpleExoPlayer player;

  public String outputFile = null;

  public MediaRecorder recorder;

  public MediaPlayer mediaPlayer;

  /**
   * Calls the MediaRecorder setters in the order the platform requires: source, then output
   * format, then encoder, then output file. Setting the encoder before the format throws
   * IllegalStateException. outputFile must hold a path first, and prepare and start are left to
   * the caller.
   */
  public void setupRecorder(){
    recorder = new MediaRecorder();
    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    recorder.setOutputFile(outputFile);
  }

  /**
   * Checked one by one by requestMissingPermissions.
   */
  public String[] requiredPermissions = {
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.RECORD_AUDIO,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  /**
   * Collects only the permissions not yet granted and requests just those, with code 10, which is
   * the code onRequestPermissionsResult checks. For example, if only RECORD_AUDIO is missing, the
   * request array has one element and the method returns false.
   */
  public final boolean requestMissingPermissions() {
    List<String> missingPermissions = new ArrayList<>();
    for (String permission : requiredPermissions) {
      if (ContextCompat.checkSelfPermission(this.context, permission) != PackageManager.PERMISSION_GRANTED) {
        missingPermissions.add(permission);
      }
    }
    if (!missingPermissions.isEmpty()) {
      ActivityCompat.requestPermissions((Activity) this.context, missingPermissions.toArray(new String[missingPermissions.size()]), 10);
      return false;
    }
    return true;
  }

  public boolean imagePicked = false;
  public ImageView pickedImage;

  /**
   * The user agent is the app name, the connect and read timeouts are 30000 ms each, and true
   * allows redirects between http and https.
   */
  public final DefaultHttpDataSourceFactory createHttpDataSource() {
    return new DefaultHttpDataSourceFactory(
            getString(StringRes2.app_name_social),
            30000,
            30000,
            true);
  }

  /**
   * Also reached from onRefresh, so it always stops the refresh spinner. With no members it shows
   * only the empty view; otherwise it builds a fresh members adapter.
   */
  public final void showFollowersList() {
    findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
    if (memberIds.size() > 0) {
      recyclerView.setVisibility(View.VISIBLE);
      findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
      setupFollowersList();
    } else {
      findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
    }

    swipeRefresh.setRefreshing(false);
  }

  /**
   * Builds a new local adapter class on every call. It captures the activity's memberIds and
   * followingIds lists, so later changes to them show up on the next bind.
   */
  public final void setupFollowersList() {
    // Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base ViewHolder type
    // and casts it to FollowViewHolder.
    class FollowersAdapter extends RecyclerView.Adapter {

      public final ItemActionListener listener;

      public FollowersAdapter(ItemActionListener listener) {
        super();
        this.listener = listener;
      }

      @Override
      public int getItemCount() {
        // Reads memberIds live, so the row count follows joins and leaves without rebuilding the
        // adapter.
        return memberIds.size();
      }

      public class FollowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * The adapter's final field holds the same listener strongly, so this weak reference stays
         * valid while the adapter is attached.
         */
        public WeakReference<ItemActionListener> listenerRef;

        public ImageView avatarView;
        public TextView fullNameText;
        public TextView userNameText;
        public TextView timeText;
        public TextView followText;

        public View profileAction;
        public View actionFollow;

        public FollowViewHolder(View itemView, ItemActionListener listener) {
          super(itemView);
          listenerRef = new WeakReference<>(listener);

          avatarView = itemView.findViewById(ViewIds.imgUserAvatar);
          fullNameText = itemView.findViewById(ViewIds.tvFullName);
          userNameText = itemView.findViewById(ViewIds.tvUserName);
          timeText = itemView.findViewById(ViewIds.tvTimesAgo);

          profileAction = itemView.findViewById(ViewIds.profileAction);
          followText = itemView.findViewById(ViewIds.followText);
          actionFollow = itemView.findViewById(ViewIds.actionFollow);

          // Only the profile area and the follow button get click listeners; no long-click
          // listener is registered, so onItemLongAction is not reached from these rows.
          profileAction.setOnClickListener(this);
          actionFollow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
          // Passes the holder's current adapter position, which the listener uses as an index into
          // memberIds.
          listenerRef.get().onItemAction(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {
          listenerRef.get().onItemLongAction(getAdapterPosition());
          return true;
        }
      }

      @Override
      public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_followers_following, parent, false);

        return new FollowViewHolder(viewItem, listener);
      }

      @Override
      public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final String userPtr = memberIds.get(position);

        // The current user's own row hides the follow button. Other rows read Unfollow when
        // followingIds already has the id, and Follow otherwise.
        if (userPtr.equals(ParseUser.getCurrentUser().getObjectId())) {
          ((FollowViewHolder) holder).actionFollow.setVisibility(View.GONE);
        } else {
          ((FollowViewHolder) holder).actionFollow.setVisibility(View.VISIBLE);
          if (followingIds.contains(userPtr)) {
            ((FollowViewHolder) holder).followText.setText(getString(StringRes2.unfollow));
          } else {
            ((FollowViewHolder) holder).followText.setText(getString(StringRes2.follow));
          }
        }

        ParseQuery userQuery = ParseQuery.getQuery(SocialHelper.userClassName);
        Log.d("GroupActivity", "onBindViewHolder: Chance 1");
        Log.e("<><><><>", userPtr);

        // Tags the row with the member id before the asynchronous fetch so the callback can tell
        // whether the row has since been rebound.
        holder.itemView.setTag(userPtr);
        userQuery.getInBackground(userPtr, new GetCallback<ParseUser>() {
          @Override
          public void done(ParseUser object, ParseException e) {
            if (e == null) {
              // Drops stale results: if the row was bound to member A, recycled and rebound to B
              // before A's fetch finished, the tag is now B and A's data is discarded.
              if (!userPtr.equals(holder.itemView.getTag())) return;
              ((FollowViewHolder) holder).fullNameText.setText(object.getString(SocialHelper.fullnameKey));
              ((FollowViewHolder) holder).userNameText.setText("@" + (object.getString(SocialHelper.usernameKey)));

              SocialHelper.loadImage(((FollowViewHolder) holder).avatarView, object, SocialHelper.avatarKey);

            } else {
              e.printStackTrace();
            }
          }


        });

      }

      @Override
      public int getItemViewType(int position) {
        // Every position reports type -1, so all rows share one layout and one recycled-holder
        // pool.
        return -1;
      }

    }

    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    recyclerView.setVisibility(View.VISIBLE);
    // Tapping the follow button inverts the current state; tapping the profile area opens
    // ProfileSocialActivity with the member id as "OBJECTID".
    recyclerView.setAdapter(new FollowersAdapter(new ItemActionListener() {
      @Override
      public void onItemAction(int position, View view) {
        final String memberId = memberIds.get(position);
        if (view.getId() == ViewIds.actionFollow) {
          // If followingIds already has the id, isFollow is false and the tap unfollows; otherwise
          // it follows.
          boolean isFollow = !followingIds.contains(memberId);
          performFollowUnFollow2(memberId, isFollow);

        } else if (view.getId() == ViewIds.profileAction) {
          Intent mIntent = new Intent(context, ProfileSocialActivity.class);
          Bundle bundle = new Bundle();
          bundle.putString("OBJECTID", memberId);
          mIntent.putExtras(bundle);
          startActivity(mIntent);
        }
      }

      @Override
      public void onItemLongAction(int position) {

      }
    }));
  }

  /**
   * Membership is judged by whether memberIds holds the current user's id. Leaving removes that id
   * from memberIds and removes the group id from the user's collection list; joining adds both.
   * The user is saved without waiting, while the group save shows a HUD and refreshes the label
   * and count only on success.
   */
  public final void toggleJoinGroup() {
    final ParseUser currentUser = ParseUser.getCurrentUser();
    if (memberIds.contains(currentUser.getObjectId())) {
      memberIds.remove(currentUser.getObjectId());
      group.put(SocialHelper.membersKey, memberIds);

      List<String> paths = currentUser.getList(SocialHelper.userInCollectionsKey);
      // A user who has never joined a group may have no list stored, so an empty one is started.
      if (paths == null) paths = new ArrayList<>();
      paths.remove(group.getObjectId());
      currentUser.put(SocialHelper.userInCollectionsKey, paths);
      currentUser.saveInBackground();

    } else {
      // This branch runs only when the id is absent, so the id is never added twice.
      memberIds.add(currentUser.getObjectId());
      group.put(SocialHelper.membersKey, memberIds);

      List<String> paths = currentUser.getList(SocialHelper.userInCollectionsKey);
      if (paths == null) paths = new ArrayList<>();
      paths.add(group.getObjectId());
      currentUser.put(SocialHelper.userInCollectionsKey, paths);
      currentUser.saveInBackground();
    }

    SocialHelper.showHud(context);
    group.saveInBackground(new SaveCallback() {
      @Override
      public void done(ParseException e) {
        SocialHelper.hideHud();
        if (e == null) {
          // Re-reads memberIds after the save to pick the label; a join also sends a push
          // notification naming the user and the group to the group's owner.
          if (memberIds.contains(currentUser.getObjectId())) {
            ((TextView) findViewById(ViewIds.FollowText)).setText(getString(StringRes2.leave));

            SocialHelper.sendPushNotification(
                    currentUser.getString(SocialHelper.fullnameKey) + " joined your group '" + group.getString(SocialHelper.collectionNameKey) + "'.",
                    (ParseUser) group.getParseObject(SocialHelper.ownerKey), context,
                    SocialHelper.groupFollowPushType);

          } else {
            ((TextView) findViewById(ViewIds.FollowText)).setText(getString(StringRes2.join));

          }
          // The count comes from memberIds.size(), so a 12-member group passes 12 to formatCount.
          followingCountText.setText(SocialHelper.formatCount(memberIds.size()));
        } else {
          SocialHelper.showToast(context, e.getMessage());
        }
      }
    });
  }

  /**
   * Merges two queries on the post class: posts whose group pointer is this group, and posts whose
   * collection array contains the group id. Both exclude drafts, and results come newest first by
   * updatedAt. A null group happens when a refresh or tab tap comes before the group query
   * returns; it just stops the spinner.
   */
  public final void loadTweets(ParseObject group) {

    if (group == null) {
      swipeRefresh.setRefreshing(false);
      return;
    }
    swipeRefresh.setRefreshing(true);
    findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);

    List<ParseQuery<ParseObject>> queries = new ArrayList<>();
    ParseQuery<ParseObject> query = ParseQuery.getQuery(SocialHelper.buzzClassName);
    query.whereEqualTo(SocialHelper.groupPointerKey, group);
    query.whereEqualTo(SocialHelper.draftFlagKey, false);
    // Stays hidden until results arrive; the callback shows it again only when there is at least
    // one post.
    recyclerView.setVisibility(View.GONE);

    queries.add(query);

    ParseQuery<ParseObject> query2 = ParseQuery.getQuery(SocialHelper.buzzClassName);
    List<String> collections = new ArrayList<>();
    collections.add(group.getObjectId());
    // On an array field, whereContainedIn with this one-element list matches posts whose array
    // holds the group id.
    query2.whereContainedIn(SocialHelper.inCollectionsKey, collections);
    query2.whereEqualTo(SocialHelper.draftFlagKey, false);

    queries.add(query2);

    // ParseQuery.or needs every subquery on the same class; both here use the post class.
    ParseQuery<ParseObject> mainQuery = ParseQuery.or(queries);
    mainQuery.orderByDescending("updatedAt");

    mainQuery.findInBackground(new FindCallback<ParseObject>() {
      @Override
      public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
          if (objects.size() > 0) {
            tweets = objects;
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
            setupTweetsAdapter();
          } else {
            findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
          }
        } else {
          findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
          SocialHelper.showToast(context, e.getMessage());
        }
        swipeRefresh.setRefreshing(false);
      }
    });
  }


  /**
   * Creates a follow record for currentUser with empty followingFollowedBy and isFollowing arrays.
   * On success it reruns performFollowUnFollow2 with the same arguments, which now finds that
   * record. On failure it hides the progress HUD so the error does not leave it on screen.
   */
  public final void insertFreshEntry(final String objectId, final ParseObject currentUser, final boolean isFollow) {
    Log.d("GroupActivity", "insertFreshEntryInFAFTable() called with: object = [" + objectId + "], user = [" + currentUser + "], isFollow = [" + isFollow + "]");
    final ParseObject fafObject = new ParseObject(SocialHelper.followersClassName);
    fafObject.put(SocialHelper.followingFollowedByKey, new JSONArray());
    fafObject.put(SocialHelper.isFollowingKey, new JSONArray());
    fafObject.put(SocialHelper.followerUserPointerKey, currentUser);

    fafObject.saveInBackground(new SaveCallback() {
      @Override
      public void done(ParseException e) {
        if (e == null) {
          performFollowUnFollow2(objectId, isFollow);
        } else {
          e.printStackTrace();
          SocialHelper.showToast(context, e.getMessage());
          SocialHelper.hideHud();
        }
      }
    });
  }


  /**
   * Fades the prompt's background from white to red and back over 500 ms. ArgbEvaluator blends
   * each color channel separately instead of interpolating the packed int.
   */
  public final void flashWhatsOnMindBox() {
    final ObjectAnimator backgroundColorAnimator = ObjectAnimator.ofInt(whatsOnMindText,
            "backgroundColor", Color.WHITE, Color.RED, Color.WHITE);
    backgroundColorAnimator.setDuration(500);
    backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
    backgroundColorAnimator.start();

    // Restores the rounded_border drawable 700 ms later, 200 ms after the animation ends, because
    // animating backgroundColor replaced the background with a plain color.
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      public void run() {

        backgroundColorAnimator.removeAllListeners();
        whatsOnMindText.setBackground(getResources().getDrawable(DrawableIds.rounded_border));
      }

    }, 700);
  }

  /**
   * Shows the HUD, queries follow records whose user pointer is the given object id, and hands the
   * results with the id and direction to GroupMembershipToggleCallback.
   */
  public final void performFollowUnFollow2(final String objectId, final boolean isFollow) {
    Log.d("GroupActivity", "performFollowUnFollow() called with: object = [" + objectId + "], isFollow = [" + isFollow + "]");
    SocialHelper.showHud(context);
    Log.d("GroupActivity", "onBindViewHolder: Chance 2a");
    ParseQuery fafSq = ParseQuery.getQuery(SocialHelper.followersClassName);
    Log.d("GroupActivity", "onBindViewHolder: Chance 2b");
    // createWithoutData builds an unfetched pointer from the id, which is enough for an equality
    // match on a pointer field.
    fafSq.whereEqualTo(SocialHelper.followerUserPointerKey, ParseObject.createWithoutData(SocialHelper.userClassName, objectId));
    fafSq.findInBackground(new GroupMembershipToggleCallback(this, objectId, isFollow));
  }


  /**
   * Uses request code 1, while onRequestPermissionsResult only reacts to code 10, so the outcome
   * of this request is not acted on here.
   */
  public final void requestWriteAndRecordPermissions() {
    ActivityCompat.requestPermissions((Activity) this.context,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
            1);
  }

  public TextView bioTextView;

  /**
   * The posts tab shows its indicator and the post image button; the members tab hides both in
   * favor of its own indicator.
   */
  public final void updateTabIndicators() {
    switch (currentTab) {
      case "TWEETS":
        findViewById(ViewIds.tweetsInd).setVisibility(View.VISIBLE);
        findViewById(ViewIds.followersInd).setVisibility(View.GONE);
        groupPostImage.setVisibility(View.VISIBLE);
        break;
      case "FOLLOWERS":
        findViewById(ViewIds.tweetsInd).setVisibility(View.GONE);
        findViewById(ViewIds.followersInd).setVisibility(View.VISIBLE);
        groupPostImage.setVisibility(View.GONE);
        break;
      default:
        break;
    }

  }

  /**
   * The delete listener gets the same list and RecyclerView as the adapter, so both work on one
   * shared list.
   */
  public final void setupTweetRecyclerView(RecyclerView recyclerView, List<ParseObject> objList) {
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(
            new GroupChatAdapter(this,
                    new DeleteItemClickListener(this, objList, recyclerView)
                    , objList));
  }

  /**
   * Builds a new FeedAdapter over the current tweets list on every load.
   */
  public final void setupTweetsAdapter() {
    recyclerView.setVisibility(View.VISIBLE);
    recyclerView.setAdapter(new FeedAdapter(this.context, tweets, new ItemClickListener(this)));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
    super.onActivityResult(requestCode, resultCode, mIntent);
    if (resultCode == RESULT_OK) {
      if (requestCode == 900) {
        try {
          // Loads the chosen content URI as a full bitmap, and scaleBitmap with 600 bounds its
          // size before display and upload.
          Bitmap bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), mIntent.getData());
          bm = SocialHelper.scaleBitmap(600, bm);
          coverImage.setImageBitmap(bm);

          SocialHelper.showHud(context);
          SocialHelper.showToast(context, "Uploading cover image...");

          // coverImage was just given the scaled bitmap, so this reads that same bitmap back for
          // upload.
          final Bitmap selectedImage = ((BitmapDrawable) coverImage.getDrawable()).getBitmap();
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          // JPEG at quality 100 keeps the most detail at the largest file size.
          selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);

          // Create the ParseFile
          byte[] image = stream.toByteArray();
          final ParseFile file = new ParseFile("cover.jpg", image);

          // The file is saved first because the group then stores a reference to it; the group is
          // only changed after the upload succeeds, and each failure path hides the HUD.
          file.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
              if (e == null) {

                group.put(SocialHelper.collectionCoverKey, file);
                group.saveInBackground(new SaveCallback() {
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

        } catch (IOException e1) {
          // getBitmap is the only IOException source here, and it runs before showHud, so a
          // failure leaves no HUD showing.
          e1.printStackTrace();
        }
      } else if (requestCode == 100) {

        try {
          Bitmap bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), mIntent.getData());
          bm = SocialHelper.scaleBitmap(600, bm);
          pickedImage.setImageBitmap(bm);
          pickedImage.setVisibility(View.VISIBLE);
          imagePicked = true;

        } catch (IOException e1) {
          e1.printStackTrace();
        }

      } else if (requestCode == 200) {

        try {
          Bitmap bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), mIntent.getData());
          bm = SocialHelper.scaleBitmap(600, bm);
          coverImage.setImageBitmap(bm);

          SocialHelper.showHud(context);
          SocialHelper.showToast(context, "Uploading cover image...");

          final Bitmap selectedImage = ((BitmapDrawable) coverImage.getDrawable()).getBitmap();
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);

          // Create the ParseFile
          byte[] image = stream.toByteArray();
          final ParseFile file = new ParseFile("image.jpg", image);

          file.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
              if (e == null) {

                group.put(SocialHelper.collectionCoverKey, file);
                group.saveInBackground(new SaveCallback() {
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

        } catch (IOException e1) {
          e1.printStackTrace();
        }

      } else if (requestCode == 342 && mIntent != null) {
        onRefresh();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.group_activity);

    bioTextView = findViewById(ViewIds.tvBio);
    whatsOnMindText = findViewById(ViewIds.tv_whats_on_mind);
    groupPostImage = findViewById(ViewIds.iv_group_post);
    whatsOnMindLayout = findViewById(ViewIds.WhatsOnMind);
    scrollView = findViewById(ViewIds.nestedscrollview);

    // The launching intent must carry extras with "OBJECTID"; with no extras, getExtras() returns
    // null.
    groupId = getIntent().getExtras().getString("OBJECTID");
    findViewById(ViewIds.tv_start_now).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Scrolls to the top, where the prompt sits, before flashing it.
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
        scrollView.fullScroll(View.FOCUS_UP);
        flashWhatsOnMindBox();
      }
    });

    ImageView thisUserImage = findViewById(ViewIds.thisUserImage);
    SocialHelper.loadImage(thisUserImage, ParseUser.getCurrentUser(), SocialHelper.avatarKey);

    // Fetches the current user's follow record. If several rows match, the loop keeps the last
    // one's list, and a row without the list yields an empty list.
    ParseQuery followingQuery = ParseQuery.getQuery(SocialHelper.followersClassName);
    followingQuery.whereEqualTo(SocialHelper.followerUserPointerKey, ParseUser.getCurrentUser());
    followingQuery.findInBackground(new FindCallback<ParseObject>() {
      @Override
      public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
          for (ParseObject object : objects) {
            followingIds = object.getList(SocialHelper.isFollowingKey);
            if (followingIds == null) followingIds = new ArrayList<>();
          }
        }
      }
    });

    findViewById(ViewIds.backAction).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Calls the superclass back handling directly from the click.
        GroupActivity.super.onBackPressed();
      }
    });

    // currentTab still holds its initial "TWEETS", so the posts indicator shows first.
    updateTabIndicators();

    followAction = findViewById(ViewIds.actionFollow);
    coverImage = findViewById(ViewIds.coverImage);
    followingCountText = findViewById(ViewIds.tvFollowingCount);

    // Matches on objectId, so at most one group is returned.
    ParseQuery groupQuery = ParseQuery.getQuery(SocialHelper.collectionsClassName);
    groupQuery.whereEqualTo("objectId", groupId);
    groupQuery.findInBackground(new FindCallback<ParseObject>() {
      @Override
      public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
          if (objects.size() > 0) {
            for (final ParseObject object : objects) {

              // The owner gets the cover-edit button and loses the join/leave button.
              if (object.getParseObject(SocialHelper.ownerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
                findViewById(ViewIds.actionEditCover).setVisibility(View.VISIBLE);
                followAction.setVisibility(View.GONE);
              } else {
                findViewById(ViewIds.actionEditCover).setVisibility(View.GONE);
              }

              SocialHelper.loadImage(coverImage, object, SocialHelper.collectionCoverKey);

              group = object;
              // The first post load happens here, because only now is group known.
              loadTweets(group);

              findViewById(ViewIds.actionEditCover).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                  // If any permission is missing, a request has already been issued; the toast
                  // asks the user to grant it, and the pick is skipped until the next tap.
                  if (!requestMissingPermissions()) {
                    requestMissingPermissions();
                    SocialHelper.showToast(context, "Kindly grant storage permission!");
                    return;
                  }

                  Intent pickIntent = FileIntents.createGetContentIntent();
                  pickIntent.setType("image/*");
                  Intent chooserIntent = Intent.createChooser(pickIntent, "Select a file");
                  startActivityForResult(chooserIntent, 900);
                }
              });

              bioTextView.setText(object.getString(SocialHelper.collectionDescriptionKey));

              TextView fullNameText = findViewById(ViewIds.tvFullname);
              TextView userNameText = findViewById(ViewIds.tvUserName);
              fullNameText.setText(object.getString(SocialHelper.collectionNameKey));
              userNameText.setText("@" + object.getString(SocialHelper.shortNameKey));

              // Replaces the local list with the stored members; a group without a stored list
              // gets an empty one.
              memberIds = object.getList(SocialHelper.membersKey);
              if (memberIds == null) memberIds = new ArrayList<>();

              // Only the owner or a member gets the posting prompt; the post image button forwards
              // its tap to the prompt, which opens PostActivity with code 342.
              if ((object.getParseObject(SocialHelper.ownerKey) != null &&
                      object.getParseObject(SocialHelper.ownerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId()))
                      || (memberIds.contains(ParseUser.getCurrentUser().getObjectId()))
              ) {
                whatsOnMindLayout.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    Intent intent = new Intent(context, PostActivity.class);
                    intent.putExtra("GROUP", groupId);
                    startActivityForResult(intent, 342);
                  }
                });

                groupPostImage.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    whatsOnMindLayout.callOnClick();
                  }
                });

                whatsOnMindLayout.setVisibility(View.VISIBLE);
                groupPostImage.setVisibility(View.VISIBLE);
              } else {
                whatsOnMindLayout.setVisibility(View.GONE);
                groupPostImage.setVisibility(View.GONE);
              }

              // The join/leave label shows Leave when the current user is already a member.
              if (memberIds.contains(ParseUser.getCurrentUser().getObjectId())) {
                ((TextView) findViewById(ViewIds.FollowText)).setText(getString(StringRes2.leave));

              } else {
                ((TextView) findViewById(ViewIds.FollowText)).setText(getString(StringRes2.join));

              }

              followingCountText.setText(SocialHelper.formatCount(memberIds.size()));

              // Installed only after group is assigned, so toggleJoinGroup always has a group to
              // save.
              followAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  toggleJoinGroup();
                }
              });

            }
          }
        } else {
          // A failed group query closes the screen after showing the error; a successful query
          // with no match leaves the defaults in place.
          SocialHelper.showToast(context, e.getMessage());
          GroupActivity.super.onBackPressed();
        }
      }
    });

    findViewById(ViewIds.actionTweets).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Switching tabs hides the list until the new content is ready.
        currentTab = "TWEETS";
        updateTabIndicators();
        recyclerView.setVisibility(View.GONE);
        loadTweets(group);
      }
    });

    findViewById(ViewIds.actionFollowers).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        currentTab = "FOLLOWERS";
        updateTabIndicators();

        recyclerView.setVisibility(View.GONE);
        showFollowersList();
      }
    });

    // Assigned after the group query has started; its callback and the tab handlers use this view
    // when they run.
    recyclerView = findViewById(ViewIds.rvMain);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

    swipeRefresh = findViewById(ViewIds.swipe_container);
    swipeRefresh.setOnRefreshListener(this);
    // The refresh spinner cycles through these four color resources.
    swipeRefresh.setColorScheme(ColorRes.refreshColor1, ColorRes.refreshColor2, ColorRes.refreshColor3, ColorRes.refreshColor4);

  }

  @Override
  public void onPause() {
    // Releases both players when the screen leaves the foreground; onDestroy repeats the same
    // null-checked release.
    super.onPause();
    if (mediaPlayer != null) mediaPlayer.release();
    if (player != null) player.release();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mediaPlayer != null) mediaPlayer.release();
    if (player != null) player.release();
  }

  @Override
  public void onRefresh() {
    switch (currentTab) {
      case "TWEETS":
        loadTweets(group);
        break;
      case "FOLLOWERS":
        showFollowersList();
        break;
      default:
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(
          int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    // Only code 10 and the first grant result are checked, and a grant is just logged.
    if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      Log.i("<><><><><>", "ALL PERMISSIONS GRANTED!");
    }
  }

  /**
   * Row callbacks from the members list: the position indexes memberIds, and the view id tells the
   * follow button apart from the profile area.
   */
  public interface ItemActionListener {
    void onItemAction(int position, View view);

    void onItemLongAction(int position);
  }
}
