/*
 * Routes taps on a feed item in the profile screen by comparing the tapped view's id. The actions
 * are: open the group, toggle the like, open the photos or the author's profile, play the video,
 * open the comment sheet, re-share, or delete. The nested classes are the dialog and Parse
 * callbacks those actions need. Each one holds this listener and, through it, the
 * ProfileSocialActivity whose post list, recycler view, player, audio state and picked-image view
 * they read and write. Post changes are saved in the background, while the local list entry is
 * updated and the adapter notified at once.
 */
package vedic.socialbuzz.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.FeedAdapter;
import app.res2.ColorRes;
import app.res2.DrawableIds;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.StyleIds;
import app.res2.ViewIds;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import java.util.ArrayList;
import java.util.List;
import android.content.DialogInterface;
import android.widget.FrameLayout;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.parse.DeleteCallback;
import com.parse.ParseException;
import android.widget.TextView;
import com.parse.GetCallback;
import app.groups.HomeFragment;
import com.parse.FindCallback;

/**
 * Every action looks up the post by adapter position in the activity's post list, so adapter
 * positions must match that list.
 */
public class PostActionListener implements FeedAdapter.OnItemActionListener {

    // Reference to the parent activity
    public final ProfileSocialActivity activity;

    // Constructor to inject the activity reference
    public PostActionListener(ProfileSocialActivity activity) {
        this.activity = activity;
    }

    // Handles item click events within each post
    @Override
    public void onItemClick(int position, View v) {
        // The position indexes ProfileSocialActivity.getPosts directly; a position outside the
        // list throws IndexOutOfBoundsException.
        ParseObject postObject = ProfileSocialActivity.getPosts(activity).get(position); // Get clicked post

        if (v.getId() == ViewIds.groupContainer) {
            // Open group details if the group layout is clicked
            Intent i = new Intent(activity.context, GroupActivity.class);
            // Requires the post to carry a group pointer; only the pointer's id is read, and it is
            // passed under the extra key OBJECTID.
            i.putExtra("OBJECTID", postObject.getParseObject(SocialHelper.groupPointerKey).getObjectId());
            activity.startActivity(i);

        } else if (v.getId() == ViewIds.imgLiked) {
            // Handle like/unlike action
            List<String> likesArray = postObject.getList(SocialHelper.likedByKey);
            // A post that was never liked has no likedBy list, so null is replaced with an empty
            // list and the first like works the same way as later ones.
            if (likesArray == null) {
                likesArray = new ArrayList<>();
            }

            // The current user's object id being present means this tap is an unlike. Example:
            // likedBy [a, b] with current user b becomes [a], and the plain heart is shown.
            if (likesArray.contains(ParseUser.getCurrentUser().getObjectId())) {
                // Unlike
                likesArray.remove(ParseUser.getCurrentUser().getObjectId());
                postObject.put(SocialHelper.likedByKey, likesArray);
                // The save result is not awaited; the icon, list entry and row change immediately
                // whether or not the server save succeeds.
                postObject.saveInBackground();
                ((ImageView) v).setImageDrawable(ContextCompat.getDrawable(activity.context, DrawableIds.ic_heart));
                // The same object is written back at its position and only that row is rebound, so
                // the adapter redraws its like state.
                ProfileSocialActivity.getPosts(activity).set(position, postObject);
                ProfileSocialActivity.getRecyclerView(activity).getAdapter().notifyItemChanged(position);

            } else {
                // Like
                likesArray.add(ParseUser.getCurrentUser().getObjectId());
                // Example: likedBy [a] with current user b becomes [a, b], and the red heart is
                // shown.
                postObject.put(SocialHelper.likedByKey, likesArray);
                postObject.saveInBackground();
                ((ImageView) v).setImageDrawable(ContextCompat.getDrawable(activity.context, DrawableIds.ic_heart_red));
                ProfileSocialActivity.getPosts(activity).set(position, postObject);
                ProfileSocialActivity.getRecyclerView(activity).getAdapter().notifyItemChanged(position);
            }

        } else if (v.getId() == ViewIds.PostImage) {
            // Show the post's photos
            Intent i = new Intent(activity.context, AdPhotos.class);
            Bundle extras = new Bundle();
            // The post id goes under the key objectID, spelled differently from the OBJECTID
            // extras in the group and profile branches.
            extras.putString("objectID", postObject.getObjectId());
            i.putExtras(extras);
            activity.startActivity(i);

        } else if (v.getId() == ViewIds.profileAction) {
            // View profile of the post creator
            Intent i = new Intent(activity.context, ProfileSocialActivity.class);
            Bundle extras = new Bundle();
            // Opens another ProfileSocialActivity for the author; a Parse pointer already carries
            // its object id, so no fetch is needed.
            extras.putString("OBJECTID", postObject.getParseObject(SocialHelper.userPointerKey).getObjectId());
            i.putExtras(extras);
            activity.startActivity(i);

        } else if (v.getId() == ViewIds.playPauseAction) {
            // Play post video in a bottom sheet dialog
            BottomSheetDialog dialog = new BottomSheetDialog(activity.context, StyleIds.AppBottomSheetDialogTheme);
            // Window features must be requested before content is set, which is why this comes
            // before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialog_video_player);
            // Expands the video sheet fully as soon as it appears.
            dialog.setOnShowListener(new BottomSheetShowListener(this));
            dialog.show();

            // Requires the dialog_video_player layout to contain video_view; the fit mode
            // letterboxes the video instead of cropping it.
            PlayerView videoView = dialog.findViewById(ViewIds.video_view);
            videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            // A new player is built on every play tap and stored on the activity, replacing the
            // earlier reference. The dismiss listener later releases whichever player the activity
            // holds at that moment.
            ProfileSocialActivity.setPlayer(activity, new SimpleExoPlayer.Builder(activity.context, new DefaultRenderersFactory(activity.context))
                    .setTrackSelector(new DefaultTrackSelector(activity.context, videoTrackSelectionFactory)).setBandwidthMeter(bandwidthMeter).build());

            // Repeat-all loops the single video until the sheet is dismissed.
            ProfileSocialActivity.getPlayer(activity).setRepeatMode(Player.REPEAT_MODE_ALL);
            videoView.setPlayer(ProfileSocialActivity.getPlayer(activity));

            // The data source comes from the activity's cache configuration. The URL is the post's
            // uploaded video file, so the post must hold a file under the video key.
            DefaultHttpDataSourceFactory dataSourceFactory = ProfileSocialActivity.invokeCreateCacheConfig(activity);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(Uri.parse(postObject.getParseFile(SocialHelper.videoKey).getUrl()));

            // Calling prepare and then setPlayWhenReady(true) starts playback as soon as enough
            // data is buffered.
            ProfileSocialActivity.getPlayer(activity).prepare(mediaSource);
            ProfileSocialActivity.getPlayer(activity).setPlayWhenReady(true);

            // Releases the activity's player when the sheet closes, so playback stops together
            // with the sheet.
            dialog.setOnDismissListener(new ReleasePlayerDismissListener(this));

        } else if (v.getId() == ViewIds.actionComments) {
            // Show bottom sheet with comment options (text, audio, image)
            BottomSheetDialog dialog = new BottomSheetDialog(activity.context, StyleIds.AppBottomSheetDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialog_comments);
            // Expands the comment sheet fully when shown, skipping the collapsed state.
            dialog.setOnShowListener(new BottomSheetExpandListener(this));

            // Blink for the recording icon: alpha goes from 0 to 1 over 50 ms after a 20 ms offset
            // and reverses forever, until RecordAudioClickListener cancels it.
            Animation blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
            blinkAnimation.setDuration(50);
            blinkAnimation.setStartOffset(20);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);

            View actionAddImage = dialog.findViewById(ViewIds.actionAddImage);
            // Every new comment sheet starts with no recording, so the first tap on the record
            // button starts one.
            activity.audioState = "NONE";

            EditText etPostDesc = dialog.findViewById(ViewIds.etPostBody);
            View recordingImage = dialog.findViewById(ViewIds.recordingImage);

            // The preview view is stored on the activity so other handlers can reach it;
            // SendCommentClickListener reads its drawable when avatarPicked is set. It starts
            // hidden.
            activity.pickedImage = dialog.findViewById(ViewIds.selectedImage);
            activity.pickedImage.setVisibility(View.GONE);

            View actionPostNew = dialog.findViewById(ViewIds.postCommentAction);

            // The record button toggles recording. It hides and restores the add-image and post
            // buttons, and it sends the audio comment on this post before closing this sheet.
            dialog.findViewById(ViewIds.actionRecord).setOnClickListener(
                    new RecordAudioClickListener(this, actionAddImage, actionPostNew, recordingImage, blinkAnimation, postObject, dialog));

            // The post button sends a text comment, or an image comment when an image was picked,
            // using the body field.
            actionPostNew.setOnClickListener(
                    new SendCommentClickListener(this, etPostDesc, postObject, dialog));

            // The add-image button and the picked-image preview both open the same image chooser.
            View.OnClickListener imagePickListener = new PickImageClickListener(this);
            actionAddImage.setOnClickListener(imagePickListener);
            activity.pickedImage.setOnClickListener(new SelectedImageClickListener(this));

            ImageView ivEmptyComments = dialog.findViewById(ViewIds.ivEmptyComments);
            RecyclerView listPosts = dialog.findViewById(ViewIds.rvComments);
            // Stays hidden unless CommentsFindCallback reports an empty or failed query.
            ivEmptyComments.setVisibility(View.GONE);

            SwipeRefreshLayout swipeContainer = dialog.findViewById(ViewIds.swipe_container);
            swipeContainer.setOnRefreshListener(
                    new CommentRefreshListener(this)
            );
            // The four colors are used in order by the refresh spinner.
            swipeContainer.setColorScheme(
                    ColorRes.refreshColor1, ColorRes.refreshColor2,
                    ColorRes.refreshColor3, ColorRes.refreshColor4
            );

            // Loads the comments whose buzz pointer is this post; the callback fills rvComments or
            // reveals the empty image.
            ParseQuery<ParseObject> commentsQuery = ParseQuery.getQuery(SocialHelper.commentsClassName);
            commentsQuery.whereEqualTo(SocialHelper.buzzPointerKey, postObject);
            commentsQuery.findInBackground(
                    new CommentsFindCallback(this,listPosts,ivEmptyComments)
            );

            // The cast requires the author pointer to be a ParseUser. fetchIfNeeded loads it only
            // if its data is missing, then PostSheetUserLoader fills the sheet header.
            ParseUser postUser = (ParseUser) postObject.getParseObject(SocialHelper.userPointerKey);
            postUser.fetchIfNeededInBackground(
                    new PostSheetUserLoader(this,dialog)
            );

            // The sheet is shown while the comment and author queries are still running; their
            // callbacks update it when they return.
            dialog.show();

        } else if (v.getId() == ViewIds.rebuzzedAction) {
            // Ask user where to re-buzz (profile/group)
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            // Profile toggles the current user in the post's rebuzzedBy list. Group loads the
            // user's groups so the post can be toggled in one of them. The dialog is not
            // cancelable, so one of the two buttons must be chosen.
            builder.setMessage("Share on your profile or a group?")
                    .setTitle(StringRes2.app_name_social)
                    .setPositiveButton("Profile", new LikeClickListener(this,postObject, v,position))
                    .setNegativeButton("Group", new ShareToGroupClickListener(this,postObject, v, position))
                    .setCancelable(false)
                    .setIcon(DrawableIds.logo_social);
            builder.create().show();

        } else if (v.getId() == ViewIds.actionDelete) {
            // Delete the post if it belongs to the user
            if (postObject.getParseObject(SocialHelper.userPointerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
                // Only reached when the post's user pointer id equals the current user's id, which
                // needs a logged-in user and a post with a user pointer.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                // Cancel has a null listener, so it simply closes the dialog without deleting.
                builder.setMessage("Are you sure you want to delete?")
                        .setTitle(StringRes2.app_name_social)
                        .setPositiveButton("Delete", new DeletePostClickListener(this,postObject,position))
                        .setNegativeButton("Cancel", null)
                        .setCancelable(false)
                        .setIcon(DrawableIds.logo_social);
                builder.create().show();
            } else {
                SocialHelper.showToast(activity.context, "Post dosen't belong to you!");
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
        // No long-click functionality currently
    }

    /**
     * Makes the comment sheet open fully expanded, skip the collapsed peek state and stay hideable
     * by dragging down.
     */
    public static class BottomSheetExpandListener implements DialogInterface.OnShowListener {

        public final PostActionListener postListener;

        public BottomSheetExpandListener(PostActionListener postListener) {
            this.postListener = postListener;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            // design_bottom_sheet is the material library's id for the sheet container that
            // BottomSheetBehavior is attached to.
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            BottomSheetBehavior.from(bottomSheet).setHideable(true);
        }
    }

    /**
     * Applies the same expansion settings as BottomSheetExpandListener, attached to the video
     * sheet.
     */
    public static class BottomSheetShowListener implements DialogInterface.OnShowListener {

        public final PostActionListener postListener;

        public BottomSheetShowListener(PostActionListener postListener) {
            this.postListener = postListener;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            BottomSheetBehavior.from(bottomSheet).setHideable(true);
        }
    }

    /**
     * Positive action of the delete confirmation. It keeps the adapter position captured when the
     * dialog opened, for removing the row after the server delete.
     */
    public static class DeletePostClickListener implements DialogInterface.OnClickListener {

        public final ParseObject post;
        public final PostActionListener postListener;
        public final int position;

        public DeletePostClickListener(PostActionListener postListener, ParseObject object, int position) {
            this.postListener = postListener;
            this.post = object;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The HUD stays up until DeletePostCallback runs.
            SocialHelper.showHud(postListener.activity.context);
            post.deleteInBackground(new DeletePostCallback(this));
        }

        /**
         * Hides the HUD on both outcomes; on success it removes the local entry and rebinds the
         * whole list.
         */
        public static class DeletePostCallback implements DeleteCallback {

            public final DeletePostClickListener deleteListener;

            public DeletePostCallback(DeletePostClickListener deleteListener) {
                this.deleteListener = deleteListener;
            }

            @Override
            public void done(ParseException e) {
                SocialHelper.hideHud();
                if (e == null) {
                    // The local entry is removed only after the server confirms, using the stored
                    // position, so the list must not have shifted since the dialog opened.
                    ProfileSocialActivity.getPosts(deleteListener.postListener.activity).remove(deleteListener.position);
                    ProfileSocialActivity.getRecyclerView(deleteListener.postListener.activity)
                            .getAdapter().notifyDataSetChanged();
                } else {
                    SocialHelper.showToast(deleteListener.postListener.activity.context, e.getMessage());
                }
            }
        }
    }

    /**
     * Profile re-share: toggles the current user's id in the post's rebuzzedBy list and swaps the
     * tapped icon between retweet and retweeted.
     */
    public static class LikeClickListener implements DialogInterface.OnClickListener {

        public final ParseObject post;
        public final PostActionListener postListener;
        public final View view;
        public final int position;

        public LikeClickListener(PostActionListener postListener, ParseObject object, View view, int position) {
            this.postListener = postListener;
            this.post = object;
            this.view = view;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // A raw list, because the element type is not checked here; a post with no rebuzzedBy
            // field starts from an empty list.
            List rebuzzedBy = post.getList(SocialHelper.rebuzzedByKey);
            if (rebuzzedBy == null) rebuzzedBy = new ArrayList();
            // Example: rebuzzedBy [x, me] becomes [x] with the retweet icon, and [x] becomes [x,
            // me] with the retweeted icon. The save is not awaited on either path.
            if (rebuzzedBy.contains(ParseUser.getCurrentUser().getObjectId())) {
                rebuzzedBy.remove(ParseUser.getCurrentUser().getObjectId());
                post.put(SocialHelper.rebuzzedByKey, rebuzzedBy);
                post.saveInBackground();
                ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(postListener.activity.context, DrawableIds.retweet));
                ProfileSocialActivity.getPosts(postListener.activity).set(position, post);
                ProfileSocialActivity.getRecyclerView(postListener.activity).getAdapter().notifyItemChanged(position);
            } else {

                ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(postListener.activity.context, DrawableIds.retweeted));
                rebuzzedBy.add(ParseUser.getCurrentUser().getObjectId());
                post.put(SocialHelper.rebuzzedByKey, rebuzzedBy);
                post.saveInBackground();
                ProfileSocialActivity.getPosts(postListener.activity).set(position, post);
                ProfileSocialActivity.getRecyclerView(postListener.activity).getAdapter().notifyItemChanged(position);
            }
        }
    }

    /**
     * Fills the comment sheet header with the post author's avatar and full name after the fetch.
     * On failure the header is left as the layout defines it.
     */
    public static class PostSheetUserLoader implements GetCallback<ParseObject> {

        public final PostActionListener postListener;
        public final BottomSheetDialog sheet;

        public PostSheetUserLoader(PostActionListener postListener, BottomSheetDialog sheet) {
            this.postListener = postListener;
            this.sheet = sheet;
        }

        @Override
        public void done(ParseObject object, ParseException e) {
            if (e == null) {
                SocialHelper.loadImage((ImageView) sheet.findViewById(ViewIds.imgUserAvatar), object, SocialHelper.avatarKey);
                ((TextView) sheet.findViewById(ViewIds.tvUserName)).setText(object.getString(SocialHelper.fullnameKey));
            }
        }
    }

    /**
     * Frees the player held by the activity when the video sheet closes.
     */
    public static class ReleasePlayerDismissListener implements DialogInterface.OnDismissListener {
        public final PostActionListener postListener;

        public ReleasePlayerDismissListener(PostActionListener postListener) {
            this.postListener = postListener;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Skips release when the activity holds no player.
            if (ProfileSocialActivity.getPlayer(postListener.activity) != null) {
                ProfileSocialActivity.getPlayer(postListener.activity).release();
            }
        }
    }

    public static class ShareToGroupClickListener implements DialogInterface.OnClickListener {

        public final ParseObject post;
        public final PostActionListener postListener;
        public final View view;
        public final int position;

        public ShareToGroupClickListener(PostActionListener postListener, ParseObject object, View view, int position) {
            this.postListener = postListener;
            this.post = object;
            this.view = view;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            SocialHelper.showHud(postListener.activity.context);
            // Groups the current user is a member of
            ParseQuery<ParseObject> query = ParseQuery.getQuery(SocialHelper.collectionsClassName);
            // whereContainedIn with this one-item list matches collections whose members array
            // contains the current user's id.
            List<String> members = new ArrayList<>();
            members.add(ParseUser.getCurrentUser().getObjectId());
            query.whereContainedIn(SocialHelper.membersKey, members);
            // Both lists are filled in the same order by GroupsLoadCallback, so chooser index i
            // maps to objectIds[i].
            List<String> names = new ArrayList<>();
            List<String> objectIds = new ArrayList<>();
            query.findInBackground(new GroupsLoadCallback(this, names, objectIds));
        }

        /**
         * Turns the user's groups into a single-choice dialog, or explains that there are none.
         */
        public static class GroupsLoadCallback implements FindCallback<ParseObject> {

            public final ShareToGroupClickListener shareListener;
            public final List names;
            public final List objectIds;

            public GroupsLoadCallback(ShareToGroupClickListener shareListener, List names, List objectIds) {
                this.shareListener = shareListener;
                this.names = names;
                this.objectIds = objectIds;
            }

            @Override
            public void done(List<ParseObject> list, ParseException e) {
                // The HUD is hidden first on every outcome; the later hideHud calls in the empty
                // and error branches repeat this.
                SocialHelper.hideHud();
                if (e == null) {
                    // With no groups, a toast is shown instead of an empty chooser.
                    if (list.size() > 0) {
                        for (ParseObject collection : list) {
                            names.add(collection.getString(SocialHelper.collectionNameKey));
                            objectIds.add(collection.getObjectId());
                        }

                        final AlertDialog.Builder b1 = new AlertDialog.Builder(shareListener.postListener.activity.context);
                        b1.setTitle("Choose a Group");
                        // No item is preselected (-1), and each tap reaches GroupChoiceListener
                        // with the tapped index.
                        b1.setSingleChoiceItems(HomeFragment.toStringArray(names), -1, new GroupChoiceListener(this));
                        b1.create().show();
                    } else {
                        SocialHelper.hideHud();
                        SocialHelper.showToast(shareListener.postListener.activity.context, "You dont have any groups!");
                    }
                } else {
                    SocialHelper.hideHud();
                    e.printStackTrace();
                    SocialHelper.showToast(shareListener.postListener.activity.context, e.getMessage());
                }
            }

            /**
             * Toggles the chosen group's id in the post's inCollections list and mirrors the
             * result on the tapped icon and list row.
             */
            public static class GroupChoiceListener implements DialogInterface.OnClickListener {

                public final GroupsLoadCallback groupsCallback;

                public GroupChoiceListener(GroupsLoadCallback groupsCallback) {
                    this.groupsCallback = groupsCallback;
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // inCollections holds group object ids; a post with no such field starts from
                    // an empty list.
                    List collections = groupsCallback.shareListener.post.getList(SocialHelper.inCollectionsKey);
                    if (collections == null) collections = new ArrayList();

                    // Toggle the post's membership in the chosen group
                    if (collections.contains(groupsCallback.objectIds.get(which))) {
                        // Example: inCollections [g1, g2] and tapping g2 gives [g1] with the
                        // retweet icon; tapping g3 instead gives [g1, g2, g3] with the retweeted
                        // icon.
                        collections.remove(groupsCallback.objectIds.get(which));
                        groupsCallback.shareListener.post.put(SocialHelper.inCollectionsKey, collections);
                        groupsCallback.shareListener.post.saveInBackground();

                        ShareToGroupClickListener share = groupsCallback.shareListener;
                        ((ImageView) share.view).setImageDrawable(ContextCompat.getDrawable(share.postListener.activity.context, DrawableIds.retweet));
                        List<ParseObject> objects = ProfileSocialActivity.getPosts(share.postListener.activity);
                        // The post is written back at the position captured when the share dialog
                        // opened, and only that row is rebound.
                        objects.set(share.position, share.post);
                        ProfileSocialActivity.getRecyclerView(share.postListener.activity).getAdapter().notifyItemChanged(share.position);

                    } else {

                        ShareToGroupClickListener share = groupsCallback.shareListener;
                        ((ImageView) share.view).setImageDrawable(ContextCompat.getDrawable(share.postListener.activity.context, DrawableIds.retweeted));
                        collections.add(groupsCallback.objectIds.get(which));
                        share.post.put(SocialHelper.inCollectionsKey, collections);
                        share.post.saveInBackground();
                        List<ParseObject> posts = ProfileSocialActivity.getPosts(share.postListener.activity);
                        posts.set(share.position, share.post);
                        ProfileSocialActivity.getRecyclerView(share.postListener.activity).getAdapter().notifyItemChanged(share.position);
                    }
                    // Closes the chooser after one pick, so each share toggles exactly one group.
                    dialogInterface.dismiss();
                }
            }
        }
    }
}
