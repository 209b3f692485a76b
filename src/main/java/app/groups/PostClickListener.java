package app.groups;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.social.R;
import app.res2.SocialHelper;

import app.feed.FeedAdapter;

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

import j.r.b.b.a3.d_2;
import j.r.b.b.c3.s_2;
import j.r.b.b.c3.w_2;
import j.r.b.b.t2.h_2;
import j.r.b.b.z0;

import java.util.ArrayList;
import java.util.List;

import vedic.socialbuzz.ui.AdPhotos;
import vedic.socialbuzz.ui.GroupActivity;
import vedic.socialbuzz.ui.ProfileSocialActivity;

/**
 * Routes clicks on a feed row to one action, chosen by the id of the view that was clicked. The
 * row is looked up by adapter position in the fragment's groups list.
 */
public class PostClickListener implements FeedAdapter.OnItemActionListener {

    public final HomeFragment fragment;

    public PostClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(int position, View view) {
        // The position must still index the fragment's groups list, and every entry there is cast
        // to ParseObject.
        final ParseObject object = (ParseObject) HomeFragment.getGroups(fragment).get(position);

        if (view.getId() == R.id.groupContainer) {
            // If the group pointer can't be read, the exception is only printed and the click does
            // nothing visible.
            try {
                Intent profileIntent = new Intent(HomeFragment.getContext(fragment), GroupActivity.class);
                profileIntent.putExtra("OBJECTID", object.getParseObject(SocialHelper.groupPointerKey).getObjectId());
                fragment.startActivity(profileIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.imgLiked) {
            // toggle the current user's like on the post
            List<String> lids = object.getList(SocialHelper.likedByKey);
            // A post nobody has liked may have no list yet, so start an empty one and the first
            // like creates it.
            if (lids == null) {
                lids = new ArrayList<>();
            }
            // The like is a toggle on membership: the current user's id is removed if present and
            // appended if absent. This path therefore never adds the same id twice.
            if (lids.contains(ParseUser.getCurrentUser().getObjectId())) {
                lids.remove(ParseUser.getCurrentUser().getObjectId());
                object.put(SocialHelper.likedByKey, lids);
                // The save has no callback. The icon and the row change at once, whether or not
                // the save later succeeds.
                object.saveInBackground();
                ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(HomeFragment.getContext(fragment), R.drawable.ic_heart));
                // The same object is written back and the row is notified, so the adapter redraws
                // it with the new like state.
                HomeFragment.getGroups(fragment).set(position, object);
                HomeFragment.getRecycler(fragment).getAdapter().notifyItemChanged(position);

            } else {
                lids.add(ParseUser.getCurrentUser().getObjectId());
                object.put(SocialHelper.likedByKey, lids);
                object.saveInBackground();
                ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(HomeFragment.getContext(fragment), R.drawable.ic_heart_red));
                HomeFragment.getGroups(fragment).set(position, object);
                HomeFragment.getRecycler(fragment).getAdapter().notifyItemChanged(position);
            }
        } else if (view.getId() == R.id.PostImage) {
            Intent viewIntent = new Intent(HomeFragment.getContext(fragment), AdPhotos.class);
            Bundle dataBundle = new Bundle();
            dataBundle.putString("objectID", object.getObjectId());
            viewIntent.putExtras(dataBundle);

            fragment.startActivity(viewIntent);
        } else if (view.getId() == R.id.profileAction) {
            // Unlike the group click, a failure here is also shown to the user as a toast.
            try {
                Intent profileIntent = new Intent(HomeFragment.getContext(fragment), ProfileSocialActivity.class);
                Bundle dataBundle = new Bundle();
                dataBundle.putString("OBJECTID", object.getParseObject(SocialHelper.userPointerKey).getObjectId());
                profileIntent.putExtras(dataBundle);
                fragment.startActivity(profileIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.playPauseAction) {
            final BottomSheetDialog dialogs = new BottomSheetDialog(HomeFragment.getContext(fragment), R.style.AppBottomSheetDialogTheme);
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogs.setContentView(R.layout.dialog_video_player);
            dialogs.setOnShowListener(new BottomSheetShowListener(this));
            dialogs.show();
            final ProgressDialog progressDialog = new ProgressDialog(HomeFragment.getContext(fragment));
            progressDialog.setMessage("Loading...");
            PlayerView simpleExoPlayerView = dialogs.findViewById(R.id.video_view);
            simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            s_2 bandwidthMeter = new s_2();
            // the shrunk factory type is handed over through Object to fit DefaultTrackSelector
            TrackSelection.Factory videoTrackSelectionFactory = (TrackSelection.Factory) (Object) new d_2.b_2(bandwidthMeter);
            // Every opening of the video sheet builds a new player and stores it on the fragment,
            // replacing the reference to any earlier one.
            HomeFragment.setExoPlayer(fragment, ExoPlayerFactory.newSimpleInstance(new z0(HomeFragment.getContext(fragment)), new DefaultTrackSelector(videoTrackSelectionFactory)));
            HomeFragment.getExoPlayer(fragment).c1(2);
            simpleExoPlayerView.setPlayer(HomeFragment.getExoPlayer(fragment));
            // The progress dialog is handed to the player listener before it is shown below.
            HomeFragment.getExoPlayer(fragment).H(new PlayerEventListener(this, progressDialog));
            ExtractorMediaSource audioSource;

            final w_2 mediaDataSourceFactory = HomeFragment.getConfig(fragment);
            h_2 extractorsFactory = new h_2();
            // With no video file the player is still created but gets no source, and the progress
            // dialog is never shown; only a toast appears.
            if (object.getParseFile(SocialHelper.videoKey) != null) {

                audioSource = new ExtractorMediaSource(Uri.parse(object.getParseFile(SocialHelper.videoKey).getUrl()), mediaDataSourceFactory, extractorsFactory, null, null);
                HomeFragment.getExoPlayer(fragment).s(audioSource);
                HomeFragment.getExoPlayer(fragment).o(true);
                progressDialog.show();
            } else {
                SocialHelper.showToast(HomeFragment.getContext(fragment), "File is corrupted.");
            }

            dialogs.setOnDismissListener(new DismissListener(this));

        } else if (view.getId() == R.id.actionComments) {
            final BottomSheetDialog dialogs = new BottomSheetDialog(HomeFragment.getContext(fragment), R.style.AppBottomSheetDialogTheme);
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogs.setContentView(R.layout.dialog_comments);
            dialogs.setOnShowListener(new CommentsSheetShowListener(this));
            // Fades from 0 to 1 over 50 ms after a 20 ms offset, then reverses forever, so the
            // view it runs on blinks. It is handed to the record button listener.
            final Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(50);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            View attachImage = dialogs.findViewById(R.id.actionAddImage);
            // Comment state on the fragment is reset each time the sheet opens: no audio, and no
            // image preview.
            fragment.audioStatus = "NONE";
            final EditText postCommentEdit = dialogs.findViewById(R.id.etPostBody);
            final View recording = dialogs.findViewById(R.id.recordingImage);
            // The fragment field now points at the preview inside this sheet, so it always refers
            // to the most recently opened one.
            fragment.imagePreview = dialogs.findViewById(R.id.selectedImage);
            fragment.imagePreview.setVisibility(View.GONE);
            View postAction = dialogs.findViewById(R.id.postCommentAction);

            dialogs.findViewById(R.id.actionRecord).setOnClickListener(new RecordButtonListener(this, attachImage, postAction, recording, anim, object, dialogs));


            postAction.setOnClickListener(new SendClickListener(this, postCommentEdit, object, dialogs));

            attachImage.setOnClickListener(new PickFileClickListener(this));

            fragment.imagePreview.setOnClickListener(new PickImageClickListener(this));

            ImageView emptyView = dialogs.findViewById(R.id.ivEmptyComments);
            RecyclerView recycler = dialogs.findViewById(R.id.rvComments);
            // The empty-state image starts hidden and is handed to the load callback with the
            // list.
            emptyView.setVisibility(View.GONE);

            SwipeRefreshLayout swipeRefreshLayout = dialogs.findViewById(R.id.swipe_container);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
            swipeRefreshLayout.setColorScheme(R.color.refreshColor1, R.color.refreshColor2, R.color.refreshColor3, R.color.refreshColor4);
            // Loads every comment whose post pointer equals this post.
            ParseQuery q = ParseQuery.getQuery(SocialHelper.commentsClassName);
            q.whereEqualTo(SocialHelper.buzzPointerKey, object);
            q.findInBackground(new PostsLoadCallback(this, recycler, emptyView));

            ((ParseUser) object.getParseObject(SocialHelper.userPointerKey)).fetchIfNeededInBackground(new UserAvatarCallback(this, dialogs));
            dialogs.show();
        } else if (view.getId() == R.id.rebuzzedAction) {
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeFragment.getContext(fragment));
            builder.setMessage("Share on your profile or a group?")
                    .setTitle(R.string.app_name_social)
                    .setPositiveButton("Profile", new RetweetClickListener(this, object, view, position))
                    .setNegativeButton("Group", new ShareClickListener(this, object, view, position))
                    .setCancelable(false)
                    .setIcon(R.drawable.logo_social);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else if (view.getId() == R.id.actionDelete) {
            // Only the post's author gets the confirm dialog, found by comparing the user
            // pointer's id with the current user's id. Anyone else gets a toast.
            if (object.getParseObject(SocialHelper.userPointerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeFragment.getContext(fragment));
                builder.setMessage("Are you sure you want to delete?")
                        .setTitle(R.string.app_name_social)
                        .setPositiveButton("Delete", new DeleteClickListener(this, object, position))
                        .setNegativeButton("Cancel", null)
                        .setCancelable(false)
                        .setIcon(R.drawable.logo_social);
                AlertDialog dialog = builder.create();
                dialog.show();

            } else {
                SocialHelper.showToast(HomeFragment.getContext(fragment), "Post dose not belong to you!");
            }
        }
    }

    /**
     * Long presses on a post do nothing.
     */
    @Override
    public void onItemLongClick(int position) {

    }
}
