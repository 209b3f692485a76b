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

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import j.r.b.b.z0;
import j.r.b.b.a3.d_2;
import j.r.b.b.c3.s_2;
import j.r.b.b.c3.w_2;
import j.r.b.b.t2.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes clicks inside a feed row to an action, chosen by the clicked view's id. position indexes
 * the activity's post list, so that list and the adapter must stay in step.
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
        // position comes from the adapter and must still be valid in the activity's list, or get
        // throws IndexOutOfBoundsException.
        ParseObject postObject = ProfileSocialActivity.getPosts(activity).get(position); // Get clicked post

        if (v.getId() == ViewIds.groupContainer) {
            // Open group details if the group layout is clicked
            Intent i = new Intent(activity.context, GroupActivity.class);
            // getObjectId is called directly on the group pointer, so this branch assumes the post
            // carries a group.
            i.putExtra("OBJECTID", postObject.getParseObject(SocialHelper.groupPointerKey).getObjectId());
            activity.startActivity(i);

        } else if (v.getId() == ViewIds.imgLiked) {
            // Handle like/unlike action
            List<String> likesArray = postObject.getList(SocialHelper.likedByKey);
            // A post nobody has liked may have no stored list, so start with an empty one and the
            // like path can add to it.
            if (likesArray == null) {
                likesArray = new ArrayList<>();
            }

            // The current user's id decides the toggle: present means unlike, absent means like.
            if (likesArray.contains(ParseUser.getCurrentUser().getObjectId())) {
                // Unlike
                likesArray.remove(ParseUser.getCurrentUser().getObjectId());
                // A String argument makes remove resolve to remove(Object), so the removal above
                // is by value, not by index. The list is put back so the change is recorded, and
                // the save runs in the background, so the icon changes before the server confirms.
                postObject.put(SocialHelper.likedByKey, likesArray);
                postObject.saveInBackground();
                ((ImageView) v).setImageDrawable(ContextCompat.getDrawable(activity.context, DrawableIds.ic_heart));
                // Write the post back and redraw only this row so the heart icon matches the list.
                ProfileSocialActivity.getPosts(activity).set(position, postObject);
                ProfileSocialActivity.getRecyclerView(activity).getAdapter().notifyItemChanged(position);

            } else {
                // Like
                likesArray.add(ParseUser.getCurrentUser().getObjectId());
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
            // The photos screen reads the id under "objectID"; the group and profile screens use
            // "OBJECTID".
            extras.putString("objectID", postObject.getObjectId());
            i.putExtras(extras);
            activity.startActivity(i);

        } else if (v.getId() == ViewIds.profileAction) {
            // View profile of the post creator
            Intent i = new Intent(activity.context, ProfileSocialActivity.class);
            Bundle extras = new Bundle();
            extras.putString("OBJECTID", postObject.getParseObject(SocialHelper.userPointerKey).getObjectId());
            i.putExtras(extras);
            activity.startActivity(i);

        } else if (v.getId() == ViewIds.playPauseAction) {
            // Play post video in a bottom sheet dialog
            BottomSheetDialog dialog = new BottomSheetDialog(activity.context, StyleIds.AppBottomSheetDialogTheme);
            // requestWindowFeature must come before setContentView, or Android throws
            // AndroidRuntimeException.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialog_video_player);
            dialog.setOnShowListener(new BottomSheetShowListener(this));
            dialog.show();

            PlayerView videoView = dialog.findViewById(ViewIds.video_view);
            videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

            s_2 bandwidthMeter = new s_2();
            d_2.b_2 videoTrackSelectionFactory = new d_2.b_2(bandwidthMeter);
            // Each tap builds a new player and stores it on the activity, replacing any earlier
            // reference.
            ProfileSocialActivity.setPlayer(activity, ExoPlayerFactory.newSimpleInstance(
                    new z0(activity.context),
                    new DefaultTrackSelector((TrackSelection.Factory) (Object) videoTrackSelectionFactory)));

            ProfileSocialActivity.getPlayer(activity).c1(2);
            videoView.setPlayer(ProfileSocialActivity.getPlayer(activity));

            // Video is read through the data source factory that the activity provides.
            w_2 dataSourceFactory = ProfileSocialActivity.invokeCreateCacheConfig(activity);
            h_2 extractorsFactory = new h_2();
            // The URL comes from the post's video file, so a post reaching this branch must carry
            // one.
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(
                    Uri.parse(postObject.getParseFile(SocialHelper.videoKey).getUrl()),
                    dataSourceFactory, extractorsFactory, null, null);

            ProfileSocialActivity.getPlayer(activity).s(mediaSource);
            ProfileSocialActivity.getPlayer(activity).o(true);

            // The dismiss listener is attached after the player is created, so the player already
            // exists when the sheet closes.
            dialog.setOnDismissListener(new ReleasePlayerDismissListener(this));

        } else if (v.getId() == ViewIds.actionComments) {
            // Show bottom sheet with comment options (text, audio, image)
            BottomSheetDialog dialog = new BottomSheetDialog(activity.context, StyleIds.AppBottomSheetDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialog_comments);
            dialog.setOnShowListener(new BottomSheetExpandListener(this));

            // Alpha goes from 0 to 1 in 50 ms after a 20 ms offset, then reverses forever: a fast
            // blink for the recording icon.
            Animation blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
            blinkAnimation.setDuration(50);
            blinkAnimation.setStartOffset(20);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);

            View actionAddImage = dialog.findViewById(ViewIds.actionAddImage);
            // Resetting to "NONE" whenever the sheet opens makes the record button's first tap
            // start a new recording.
            activity.defaultState = "NONE";

            EditText etPostDesc = dialog.findViewById(ViewIds.etPostBody);
            View recordingImage = dialog.findViewById(ViewIds.recordingImage);

            // The preview view is held on the activity so the image picker's result can be shown
            // there. It stays hidden until an image is chosen.
            activity.pickedImage = dialog.findViewById(ViewIds.selectedImage);
            activity.pickedImage.setVisibility(View.GONE);

            View actionPostNew = dialog.findViewById(ViewIds.postCommentAction);

            dialog.findViewById(ViewIds.actionRecord).setOnClickListener(
                    new RecordAudioClickListener(this, actionAddImage, actionPostNew, recordingImage, blinkAnimation, postObject, dialog));

            actionPostNew.setOnClickListener(
                    new SendCommentClickListener(this, etPostDesc, postObject, dialog));

            View.OnClickListener imagePickListener = new PickImageClickListener(this);
            actionAddImage.setOnClickListener(imagePickListener);
            activity.pickedImage.setOnClickListener(new SelectedImageClickListener(this));

            ImageView ivEmptyComments = dialog.findViewById(ViewIds.ivEmptyComments);
            RecyclerView listPosts = dialog.findViewById(ViewIds.rvComments);
            // The empty-state image starts hidden; the query callback shows it when there are no
            // comments or the query fails.
            ivEmptyComments.setVisibility(View.GONE);

            SwipeRefreshLayout swipeContainer = dialog.findViewById(ViewIds.swipe_container);
            swipeContainer.setOnRefreshListener(
                    new CommentRefreshListener(this)
            );
            swipeContainer.setColorScheme(
                    ColorRes.swipeRefreshColor1, ColorRes.swipeRefreshColor2,
                    ColorRes.swipeRefreshColor3, ColorRes.swipeRefreshColor4
            );

            ParseQuery<ParseObject> commentsQuery = ParseQuery.getQuery(SocialHelper.commentsClassName);
            // Comments are matched by a pointer to this post.
            commentsQuery.whereEqualTo(SocialHelper.buzzPointerKey, postObject);
            commentsQuery.findInBackground(
                    new CommentsFindCallback(this,listPosts,ivEmptyComments)
            );

            // The author is fetched only if its data is not loaded yet, and the loader receives
            // the dialog.
            ParseUser postUser = (ParseUser) postObject.getParseObject(SocialHelper.userPointerKey);
            postUser.fetchIfNeededInBackground(
                    new PostSheetUserLoader(this,dialog)
            );

            // The sheet is shown last, after all listeners and queries are wired. Results arriving
            // later update views already inside it.
            dialog.show();

        } else if (v.getId() == ViewIds.rebuzzedAction) {
            // Ask user where to re-buzz (profile/group)
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            // The dialog can't be cancelled, so the user must choose Profile or Group.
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
                // Only the author may delete: the post's user pointer id must equal the current
                // user's id.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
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
}
