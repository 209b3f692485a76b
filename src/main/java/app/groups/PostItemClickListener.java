/*
 * Dispatches taps on feed items by the id of the tapped view, using the position to find the post
 * in the fragment's post list. Depending on the view, it opens the group, profile or photos
 * screen, toggles the current user's like, or plays the video in a bottom sheet. It can also open
 * a comment sheet with record, send and image-pick listeners, or ask whether to share or delete
 * the post. The helper objects built here keep this listener and reach the fragment's player,
 * preview image and results list through it.
 */
package app.groups;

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

import app.res2.ColorRes;
import app.res2.DrawableIds;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.StyleIds;
import app.res2.ViewIds;

import app.feed.FeedAdapter;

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

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

import vedic.socialbuzz.ui.AdPhotos;
import vedic.socialbuzz.ui.GroupActivity;
import vedic.socialbuzz.ui.ProfileSocialActivity;

public class PostItemClickListener implements FeedAdapter.OnItemActionListener {
    public final SocialSearchFragment fragment;

    public PostItemClickListener(SocialSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public void onItemClick(int position, View v) {

        // The position indexes the fragment's post list, which must stay in step with the adapter;
        // after a like changes, the post is written back at this same index.
        final ParseObject post = SocialSearchFragment.getPosts(fragment).get(position);
        // Views are matched by id in this order, and a tap on any other view does nothing.
        if (v.getId() == ViewIds.groupContainer) {
            Intent intent = new Intent(SocialSearchFragment.getHostContext(fragment), GroupActivity.class);
            // The group screen gets only the group's object id, so the post must carry a group
            // pointer.
            intent.putExtra("OBJECTID", post.getParseObject(SocialHelper.groupPointerKey).getObjectId());
            fragment.startActivity(intent);
        } else if (v.getId() == ViewIds.imgLiked) {
            // A post that nobody has liked may have no list stored, so the toggle starts from a
            // new empty list.
            List<String> likedByList = post.getList(SocialHelper.likedByKey);
            if (likedByList == null) {
                likedByList = new ArrayList<>();
            }
            // The like toggles on whether the list holds the current user's id: with [a, b] and
            // user b, b is removed and the heart turns plain; with user c, c is appended and the
            // heart turns red.
            if (likedByList.contains(ParseUser.getCurrentUser().getObjectId())) {
                likedByList.remove(ParseUser.getCurrentUser().getObjectId());
                post.put(SocialHelper.likedByKey, likedByList);
                // The save runs in the background with no callback, so the icon and the list
                // change at once without waiting for it.
                post.saveInBackground();
                ((ImageView) v).setImageDrawable(ContextCompat.getDrawable(SocialSearchFragment.getHostContext(fragment), DrawableIds.ic_heart));
                SocialSearchFragment.getPosts(fragment).set(position, post);
                // Redrawing only this position lets the adapter rebind the like state from the
                // updated post.
                SocialSearchFragment.getResultsList(fragment).getAdapter().notifyItemChanged(position);
            } else {
                likedByList.add(ParseUser.getCurrentUser().getObjectId());
                post.put(SocialHelper.likedByKey, likedByList);
                post.saveInBackground();
                ((ImageView) v).setImageDrawable(ContextCompat.getDrawable(SocialSearchFragment.getHostContext(fragment), DrawableIds.ic_heart_red));
                SocialSearchFragment.getPosts(fragment).set(position, post);
                SocialSearchFragment.getResultsList(fragment).getAdapter().notifyItemChanged(position);
            }
        } else if (v.getId() == ViewIds.PostImage) {
            Intent intent = new Intent(SocialSearchFragment.getHostContext(fragment), AdPhotos.class);
            Bundle bundle = new Bundle();
            // The photos screen gets the post's own id under the key objectID, while the group and
            // profile screens use OBJECTID.
            bundle.putString("objectID", post.getObjectId());
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else if (v.getId() == ViewIds.profileAction) {
            Intent intent = new Intent(SocialSearchFragment.getHostContext(fragment), ProfileSocialActivity.class);
            Bundle bundle = new Bundle();
            // The profile opened belongs to the post's author, taken from its user pointer.
            bundle.putString("OBJECTID", post.getParseObject(SocialHelper.userPointerKey).getObjectId());
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else if (v.getId() == ViewIds.playPauseAction) {
            BottomSheetDialog dialog = new BottomSheetDialog(SocialSearchFragment.getHostContext(fragment), StyleIds.AppBottomSheetDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialog_video_player);
            dialog.setOnShowListener(new ExpandSheetShowListener(this));
            dialog.show();
            PlayerView playerView = dialog.findViewById(ViewIds.video_view);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            ExoTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            // Each tap builds a new player and stores it on the fragment, where the later steps
            // here read it back; the track selector adapts between tracks using the bandwidth
            // meter.
            SocialSearchFragment.setPlayer(fragment, new SimpleExoPlayer.Builder(SocialSearchFragment.getHostContext(fragment), new DefaultRenderersFactory(SocialSearchFragment.getHostContext(fragment)))
                    .setTrackSelector(new DefaultTrackSelector(SocialSearchFragment.getHostContext(fragment), videoTrackSelectionFactory)).setBandwidthMeter(bandwidthMeter).build());
            // Repeat-all restarts the single video each time it ends.
            SocialSearchFragment.getPlayer(fragment).setRepeatMode(Player.REPEAT_MODE_ALL);
            playerView.setPlayer(SocialSearchFragment.getPlayer(fragment));
            DefaultHttpDataSourceFactory dataSourceFactory = SocialSearchFragment.getHttpDataSource(fragment);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(Uri.parse(post.getParseFile(SocialHelper.videoKey).getUrl()));
            SocialSearchFragment.getPlayer(fragment).prepare(videoSource);
            SocialSearchFragment.getPlayer(fragment).setPlayWhenReady(true);

            dialog.setOnDismissListener(new SheetDismissListener(this));
        } else if (v.getId() == ViewIds.actionComments) {
            final BottomSheetDialog dialog = new BottomSheetDialog(SocialSearchFragment.getHostContext(fragment), StyleIds.AppBottomSheetDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialog_comments);
            dialog.setOnShowListener(new ExpandSheetShowListenerAlt(this));
            // The alpha animation fades from invisible to visible over 50 ms after a 20 ms offset
            // and reverses forever, which gives a blink; it is handed to the record listener along
            // with the recording image view.
            Animation blinkAnimation = new AlphaAnimation(0, 1);
            blinkAnimation.setDuration(50);
            blinkAnimation.setStartOffset(20);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            View addImageView = dialog.findViewById(ViewIds.actionAddImage);
            // The recording state is reset to NONE each time a sheet opens, so the state from an
            // earlier sheet does not carry over.
            SocialSearchFragment.setRecordingState(fragment, "NONE");
            EditText commentText = dialog.findViewById(ViewIds.etPostBody);
            View postCommentView = dialog.findViewById(ViewIds.postCommentAction);
            View recordingImageView = dialog.findViewById(ViewIds.recordingImage);
            // The preview view is stored on the fragment and hidden, so a new sheet starts with no
            // preview; the send listener later reads the image from it.
            SocialSearchFragment.setPreviewImage(fragment, (ImageView) dialog.findViewById(ViewIds.selectedImage));
            SocialSearchFragment.getPreviewImage(fragment).setVisibility(View.GONE);
            SearchRecordButtonListener recordButtonListener =
                    new SearchRecordButtonListener(this, addImageView, postCommentView, recordingImageView, blinkAnimation, post, dialog);
            // Each listener gets this object plus the views and post it needs; the add-image
            // control and the preview both open the image chooser.
            dialog.findViewById(ViewIds.actionRecord).setOnClickListener(recordButtonListener);
            postCommentView.setOnClickListener(new SendCommentListener(this, commentText, post, dialog));
            addImageView.setOnClickListener(new AttachFileListener(this));
            SocialSearchFragment.getPreviewImage(fragment).setOnClickListener(new PickImageListener(this));
            final ImageView emptyCommentsImage = dialog.findViewById(ViewIds.ivEmptyComments);
            final RecyclerView commentsRecycler = dialog.findViewById(ViewIds.rvComments);
            emptyCommentsImage.setVisibility(View.GONE);
            SwipeRefreshLayout swipeContainer = dialog.findViewById(ViewIds.swipe_container);
            swipeContainer.setOnRefreshListener(new CommentsRefreshListener(this));
            swipeContainer.setColorScheme(ColorRes.refreshColor1,
                    ColorRes.refreshColor2,
                    ColorRes.refreshColor3,
                    ColorRes.refreshColor4);
            // The query matches comments whose buzz pointer equals this post, and its results
            // arrive asynchronously, possibly after the sheet is already shown.
            ParseQuery<ParseObject> query = ParseQuery.getQuery(SocialHelper.commentsClassName);
            query.whereEqualTo(SocialHelper.buzzPointerKey, post);
            query.findInBackground(new CommentsLoadCallback(this, commentsRecycler, emptyCommentsImage));
            ((ParseUser) post.getParseObject(SocialHelper.userPointerKey)).fetchIfNeededInBackground(new UserInfoCallback(this, dialog));
            dialog.show();
        } else if (v.getId() == ViewIds.rebuzzedAction) {

            AlertDialog.Builder builder = new AlertDialog.Builder(SocialSearchFragment.getHostContext(fragment));
            // Profile goes to ShareDialogListener and Group goes to RetweetClickListener; back
            // presses and outside taps cannot dismiss the dialog.
            builder.setMessage("Share on your profile or a group?")
                    .setTitle(StringRes2.app_name_social)
                    .setPositiveButton("Profile", new ShareDialogListener(this, post, v, position))
                    .setNegativeButton("Group", new RetweetClickListener(this, post, v, position))
                    .setCancelable(false)
                    .setIcon(DrawableIds.logo_social);
            builder.create().show();
        } else if (v.getId() == ViewIds.actionDelete) {
            // Deletion is offered only when the post's user pointer has the current user's object
            // id; any other user gets a toast instead.
            if (post.getParseObject(SocialHelper.userPointerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SocialSearchFragment.getHostContext(fragment));
                builder.setMessage("Are you sure you want to delete?")
                        .setTitle(StringRes2.app_name_social)
                        .setPositiveButton("Delete", new DeleteClickListener(this, post, position))
                        .setNegativeButton("Cancel", null)
                        .setCancelable(false)
                        .setIcon(DrawableIds.logo_social);
                builder.create().show();
            } else {
                SocialHelper.showToast(SocialSearchFragment.getHostContext(fragment), "Post dosen't belong to you!");
            }
        }
    }
}
