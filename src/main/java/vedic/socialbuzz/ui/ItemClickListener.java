/*
 * Handles every tap in a row of the group feed. The post is taken from the activity's tweets list
 * by position, then the tapped view's id picks one branch. The branches open the group, photos or
 * author profile screen, toggle the current user's like, or play the post's video in a bottom
 * sheet. Others open a comments sheet, ask whether to share to profile or group, or confirm and
 * delete the user's own post. Most of the work goes to small listener and callback classes, each
 * given this listener and reaching the activity through its public activity field.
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

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes clicks inside a row of the group's post list to an action, chosen by the clicked view's
 * id. position indexes the activity's tweets list, so that list and the adapter must stay in step.
 */
public class ItemClickListener implements FeedAdapter.OnItemActionListener {

    /**
     * Public so the helper listeners and callbacks it creates can reach the activity, its context
     * and its shared fields.
     */
    public final GroupActivity activity;

    public ItemClickListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v) {
        // position must index the activity's current tweets list. A position from a stale adapter
        // picks the wrong post or throws.
        ParseObject postObject = GroupActivity.getTweets(activity).get(position);

        if (v.getId() == ViewIds.groupContainer) {
            Intent i = new Intent(activity.context, GroupActivity.class);
            // Opens the post's group screen, passing the group pointer's id under "OBJECTID".
            i.putExtra("OBJECTID", postObject.getParseObject(SocialHelper.groupPointerKey).getObjectId());
            activity.startActivity(i);

        } else if (v.getId() == ViewIds.imgLiked) {
            // The current user's id decides the toggle: present means unlike, absent means like.
            List<String> likesArray = postObject.getList(SocialHelper.likedByKey);
            // A post that was never liked has no list yet. It is treated as empty, so the first
            // like creates the list.
            if (likesArray == null) {
                likesArray = new ArrayList<>();
            }
            // For example, with likes ["a","b"]: if the current user is "b", the list is saved as
            // ["a"] and the plain heart is shown; if it is "c", the list is saved as ["a","b","c"]
            // and the red heart is shown.
            if (likesArray.contains(ParseUser.getCurrentUser().getObjectId())) {
                likesArray.remove(ParseUser.getCurrentUser().getObjectId());
                postObject.put(SocialHelper.likedByKey, likesArray);
                // The save has no callback, so the icon changes immediately and the result of the
                // save is never checked.
                postObject.saveInBackground();
                ((ImageView) v).setImageDrawable(ContextCompat.getDrawable(activity.context, DrawableIds.ic_heart));
            } else {
                likesArray.add(ParseUser.getCurrentUser().getObjectId());
                postObject.put(SocialHelper.likedByKey, likesArray);
                postObject.saveInBackground();
                ((ImageView) v).setImageDrawable(ContextCompat.getDrawable(activity.context, DrawableIds.ic_heart_red));
            }
            // Rebinds only this row, which then draws from the changed post object.
            GroupActivity.getRecyclerView(activity).getAdapter().notifyItemChanged(position);

        } else if (v.getId() == ViewIds.PostImage) {
            Intent i = new Intent(activity.context, AdPhotos.class);
            Bundle extras = new Bundle();
            extras.putString("objectID", postObject.getObjectId());
            i.putExtras(extras);
            activity.startActivity(i);

        } else if (v.getId() == ViewIds.profileAction) {
            Intent i = new Intent(activity.context, ProfileSocialActivity.class);
            Bundle extras = new Bundle();
            extras.putString("OBJECTID", postObject.getParseObject(SocialHelper.userPointerKey).getObjectId());
            i.putExtras(extras);
            activity.startActivity(i);

        } else if (v.getId() == ViewIds.playPauseAction) {
            // Plays the post's video in a bottom sheet; the player is released when it closes.
            BottomSheetDialog dialog = new BottomSheetDialog(activity.context, StyleIds.AppBottomSheetDialogTheme);
            // Window features must be requested before setContentView, otherwise Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialog_video_player);
            // The show listener is set before show(), so it runs on the first display.
            dialog.setOnShowListener(new ExpandBottomSheetOnShowListener(this));
            dialog.show();

            PlayerView videoView = dialog.findViewById(ViewIds.video_view);
            videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

            // A new player is built for each tap and stored on the activity, so the other
            // listeners reach this same instance through GroupActivity.getPlayer.
            GroupActivity.setPlayer(activity, new SimpleExoPlayer.Builder(activity.context, new DefaultRenderersFactory(activity.context))
                    .setTrackSelector(new DefaultTrackSelector(activity.context, new AdaptiveTrackSelection.Factory()))
                    .setBandwidthMeter(new DefaultBandwidthMeter()).build());
            // Repeat-all makes the video loop until the sheet is dismissed.
            GroupActivity.getPlayer(activity).setRepeatMode(Player.REPEAT_MODE_ALL);
            videoView.setPlayer(GroupActivity.getPlayer(activity));

            // The video is streamed as a single progressive file from the URL of the post's video
            // file, using the activity's HTTP data source.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(activity.createHttpDataSource(), new DefaultExtractorsFactory())
                    .createMediaSource(Uri.parse(postObject.getParseFile(SocialHelper.videoKey).getUrl()));
            GroupActivity.getPlayer(activity).prepare(mediaSource);
            // Playback starts on its own once enough data has buffered.
            GroupActivity.getPlayer(activity).setPlayWhenReady(true);

            dialog.setOnDismissListener(new RecorderReleaseOnDismissListener(this));

        } else if (v.getId() == ViewIds.actionComments) {
            // Comments sheet: text, image or recorded audio comments on this post.
            BottomSheetDialog dialog = new BottomSheetDialog(activity.context, StyleIds.AppBottomSheetDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialog_comments);
            dialog.setOnShowListener(new ExpandBottomSheetOnShowListenerCopy(this));

            // The alpha runs from 0 to 1 over 50 ms after a 20 ms offset, then reverses, without
            // end. That gives one fade in and out about every 100 ms, and the animation is handed
            // to the record listener.
            Animation blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
            blinkAnimation.setDuration(50);
            blinkAnimation.setStartOffset(20);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);

            View actionAddImage = dialog.findViewById(ViewIds.actionAddImage);
            // The record button's first tap starts a new recording.
            activity.audioState = "NONE";

            EditText etPostDesc = dialog.findViewById(ViewIds.etPostBody);
            View recordingImage = dialog.findViewById(ViewIds.recordingImage);

            // The preview view is held on the activity so the picker's result (request 100) is
            // shown there; it stays hidden until an image is chosen.
            activity.imagePicked = false;
            // Reset for each sheet, so an image picked in an earlier sheet is not sent with this
            // one.
            activity.pickedImage = dialog.findViewById(ViewIds.selectedImage);
            activity.pickedImage.setVisibility(View.GONE);

            View actionPostNew = dialog.findViewById(ViewIds.postCommentAction);

            // The record toggle receives the add-image and send buttons, the recording image, the
            // blink animation, the post and the dialog.
            dialog.findViewById(ViewIds.actionRecord).setOnClickListener(
                    new AudioRecordToggleClickListener(this, actionAddImage, actionPostNew, recordingImage, blinkAnimation, postObject, dialog));

            // The send listener reads etPostDesc and the activity's picked image when it is
            // tapped, not when it is built.
            actionPostNew.setOnClickListener(new GroupSendCommentClickListener(this, etPostDesc, postObject, dialog));

            View.OnClickListener imagePickListener = new GroupPickImageClickListener(this);
            actionAddImage.setOnClickListener(imagePickListener);
            // The same picker listener sits on the preview too, so tapping the chosen image picks
            // another one.
            activity.pickedImage.setOnClickListener(imagePickListener);

            ImageView ivEmptyComments = dialog.findViewById(ViewIds.ivEmptyComments);
            RecyclerView listPosts = dialog.findViewById(ViewIds.rvComments);
            // The empty image starts hidden, and GroupCommentsFindCallback reveals it only when no
            // comments arrive.
            ivEmptyComments.setVisibility(View.GONE);

            SwipeRefreshLayout swipeContainer = dialog.findViewById(ViewIds.swipe_container);
            // Sets the four colours of the refresh spinner.
            swipeContainer.setColorScheme(ColorRes.refreshColor1, ColorRes.refreshColor2,
                    ColorRes.refreshColor3, ColorRes.refreshColor4);

            ParseQuery<ParseObject> commentsQuery = ParseQuery.getQuery(SocialHelper.commentsClassName);
            // Matches comments whose post pointer is this post. No order or limit is set, so
            // Parse's default result limit and order apply.
            commentsQuery.whereEqualTo(SocialHelper.buzzPointerKey, postObject);
            commentsQuery.findInBackground(new GroupCommentsFindCallback(this, listPosts, ivEmptyComments));

            // The author pointer may hold only an id. fetchIfNeededInBackground loads the user
            // only when its data is missing, then passes it to AvatarNameLoadCallback with the
            // dialog.
            ParseUser postUser = (ParseUser) postObject.getParseObject(SocialHelper.userPointerKey);
            postUser.fetchIfNeededInBackground(new AvatarNameLoadCallback(this, dialog));

            // The sheet is shown after all wiring is done. The comments query and the author fetch
            // finish later and fill in its views.
            dialog.show();

        } else if (v.getId() == ViewIds.rebuzzedAction) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            // "Profile" goes to LikeToggleClickListener and "Group" to ShareToGroupClickListener,
            // each given the post, the tapped view and its position. The dialog cannot be
            // cancelled by back or an outside touch.
            builder.setMessage("Share on your profile or a group?")
                    .setTitle(StringRes2.app_name_social)
                    .setPositiveButton("Profile", new LikeToggleClickListener(this, postObject, v, position))
                    .setNegativeButton("Group", new ShareToGroupClickListener(this, postObject, v, position))
                    .setCancelable(false)
                    .setIcon(DrawableIds.logo_social);
            builder.create().show();

        } else if (v.getId() == ViewIds.actionDelete) {
            // Only the author may delete the post.
            if (postObject.getParseObject(SocialHelper.userPointerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
                // Reached only after the author check passes. The delete itself runs in
                // PostDeleteClickListener once the user confirms.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                builder.setMessage("Are you sure you want to delete?")
                        .setTitle(StringRes2.app_name_social)
                        .setPositiveButton("Delete", new PostDeleteClickListener(this, postObject, position))
                        .setNegativeButton("Cancel", null)
                        .setCancelable(false)
                        .setIcon(DrawableIds.logo_social);
                builder.create().show();
            } else {
                SocialHelper.showToast(activity.context, "Post dosen't belong to you!");
            }
        }
    }

    /**
     * Long presses on a feed row do nothing.
     */
    @Override
    public void onItemLongClick(int position) {
    }
}
