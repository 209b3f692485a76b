/*
 * Dispatches taps on feed rows of the home fragment, chosen by the id of the tapped view. A tap
 * can open a group, photo or profile screen, toggle the user's like, play the post's video in a
 * bottom sheet, open a comments sheet, share the post to the profile or a group, or delete an
 * owned post. The post is read from the fragment's groups list at the tapped position. Nested
 * classes carry that object and position into dialog and Parse callbacks, which on success write
 * the object back at that position and refresh groupList's adapter. The sheets keep shared state
 * on the fragment: the player, audioStatus, imagePreview and groupIds.
 */
package app.groups;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.social.R;
import app.res2.DrawableIds;
import app.res2.SocialHelper;
import app.res2.ViewIds;

import app.feed.FeedAdapter;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

import vedic.socialbuzz.ui.AdPhotos;
import vedic.socialbuzz.ui.GroupActivity;
import vedic.socialbuzz.ui.ProfileSocialActivity;

/**
 * Holds only the fragment. Everything else is looked up from it on each tap, and the nested
 * classes reach it through their listener field.
 */
public class PostClickListener implements FeedAdapter.OnItemActionListener {

    public final HomeFragment fragment;

    public PostClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(int position, View view) {
        // position indexes the fragment's groups list directly. The final object is captured by
        // every dialog and callback built below.
        final ParseObject object = HomeFragment.getGroups(fragment).get(position);

        if (view.getId() == R.id.groupContainer) {
            try {
                Intent profileIntent = new Intent(HomeFragment.getContext(fragment), GroupActivity.class);
                // Opens the group the post belongs to, using its group pointer. If the pointer is
                // absent, the call throws and the catch only logs it, so no screen opens.
                profileIntent.putExtra("OBJECTID", object.getParseObject(SocialHelper.groupPointerKey).getObjectId());
                fragment.startActivity(profileIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.imgLiked) {
            // toggle the current user's like on the post
            List<String> lids = object.getList(SocialHelper.likedByKey);
            // getList returns null for a post that has never been liked, so an empty list stands
            // in. The put below then stores that list on the object.
            if (lids == null) {
                lids = new ArrayList<>();
            }
            // The like is a membership toggle on the user's id. For example, a likedBy list of [a,
            // b] tapped by b becomes [a], and a second tap makes it [a, b] again.
            if (lids.contains(ParseUser.getCurrentUser().getObjectId())) {
                lids.remove(ParseUser.getCurrentUser().getObjectId());
                object.put(SocialHelper.likedByKey, lids);
                // The save runs without a callback, so the icon and the row change at once without
                // waiting for the server.
                object.saveInBackground();
                ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(HomeFragment.getContext(fragment), R.drawable.ic_heart));
                // The edited object is written back at the same index and its row is rebound, so
                // the adapter redraws from the new like list.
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
            // This is the same photo-screen launch as for comments: the post's own objectId under
            // "objectID".
            dataBundle.putString("objectID", object.getObjectId());
            viewIntent.putExtras(dataBundle);

            fragment.startActivity(viewIntent);
        } else if (view.getId() == R.id.profileAction) {
            try {
                Intent profileIntent = new Intent(HomeFragment.getContext(fragment), ProfileSocialActivity.class);
                Bundle dataBundle = new Bundle();
                // The author profile comes from the post's user pointer. Unlike the group branch,
                // a failure here also shows the exception's message as a toast.
                dataBundle.putString("OBJECTID", object.getParseObject(SocialHelper.userPointerKey).getObjectId());
                profileIntent.putExtras(dataBundle);
                fragment.startActivity(profileIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.playPauseAction) {
            // The video branch builds a bottom sheet holding a player view, a new player stored on
            // the fragment, and a progress dialog that is handed to PlayerEventListener.
            final BottomSheetDialog dialogs = new BottomSheetDialog(HomeFragment.getContext(fragment), R.style.AppBottomSheetDialogTheme);
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogs.setContentView(R.layout.dialog_video_player);
            // BottomSheetShowListener opens the sheet fully expanded as soon as it is shown.
            dialogs.setOnShowListener(new BottomSheetShowListener(this));
            dialogs.show();
            final ProgressDialog progressDialog = new ProgressDialog(HomeFragment.getContext(fragment));
            progressDialog.setMessage("Loading...");
            PlayerView simpleExoPlayerView = dialogs.findViewById(R.id.video_view);
            simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            // A new player is built on every tap and stored on the fragment, replacing its
            // previous reference. The listener, view and media source below are all bound to this
            // new instance.
            HomeFragment.setExoPlayer(fragment, new SimpleExoPlayer.Builder(HomeFragment.getContext(fragment), new DefaultRenderersFactory(HomeFragment.getContext(fragment)))
                    .setTrackSelector(new DefaultTrackSelector(HomeFragment.getContext(fragment), videoTrackSelectionFactory)).setBandwidthMeter(bandwidthMeter).build());
            // REPEAT_MODE_ALL loops the single video indefinitely.
            HomeFragment.getExoPlayer(fragment).setRepeatMode(Player.REPEAT_MODE_ALL);
            simpleExoPlayerView.setPlayer(HomeFragment.getExoPlayer(fragment));
            HomeFragment.getExoPlayer(fragment).addListener(new PlayerEventListener(this, progressDialog));
            MediaSource videoSource;

            // The HTTP data source factory comes from the fragment, so every video uses the same
            // configuration.
            final DefaultHttpDataSourceFactory mediaDataSourceFactory = HomeFragment.getConfig(fragment);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Playback starts only when the post has a video file. Otherwise the sheet stays open
            // with an empty player and a toast, and the progress dialog is never shown.
            if (object.getParseFile(SocialHelper.videoKey) != null) {

                videoSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(object.getParseFile(SocialHelper.videoKey).getUrl()));
                // prepare followed by setPlayWhenReady(true) starts playback as soon as enough has
                // buffered.
                HomeFragment.getExoPlayer(fragment).prepare(videoSource);
                HomeFragment.getExoPlayer(fragment).setPlayWhenReady(true);
                progressDialog.show();
            } else {
                SocialHelper.showToast(HomeFragment.getContext(fragment), "File is corrupted.");
            }

            // DismissListener gets this listener and, through it, the fragment that holds the
            // player.
            dialogs.setOnDismissListener(new DismissListener(this));

        } else if (view.getId() == R.id.actionComments) {
            // The comments branch builds a bottom sheet with the comment list, a text field,
            // record, attach and send actions, and an image preview.
            final BottomSheetDialog dialogs = new BottomSheetDialog(HomeFragment.getContext(fragment), R.style.AppBottomSheetDialogTheme);
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogs.setContentView(R.layout.dialog_comments);
            dialogs.setOnShowListener(new BottomSheetShowListener2(this));
            // The animation fades from transparent to opaque over 50 ms, after a 20 ms offset,
            // reversing forever, which makes a blink. It goes to the record listener along with
            // the recording indicator view.
            final Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(50);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            View attachImage = dialogs.findViewById(R.id.actionAddImage);
            // audioStatus lives on the fragment, so it is shared across sheets. Each newly opened
            // comments sheet resets it to "NONE".
            fragment.audioStatus = "NONE";
            final EditText postCommentEdit = dialogs.findViewById(R.id.etPostBody);
            final View recording = dialogs.findViewById(R.id.recordingImage);
            // imagePreview is a fragment field that each new sheet overwrites with its own view,
            // so code using it reaches the latest sheet. It starts hidden.
            fragment.imagePreview = dialogs.findViewById(R.id.selectedImage);
            fragment.imagePreview.setVisibility(View.GONE);
            View postAction = dialogs.findViewById(R.id.postCommentAction);

            // The record listener receives the attach and send views, the recording indicator, the
            // blink animation, the post and the dialog.
            dialogs.findViewById(R.id.actionRecord).setOnClickListener(new RecordButtonListener(this, attachImage, postAction, recording, anim, object, dialogs));


            // Send gets the text field, the post and the dialog, so it can read the text and
            // attach it to this post.
            postAction.setOnClickListener(new SendClickListener(this, postCommentEdit, object, dialogs));

            attachImage.setOnClickListener(new PickFileClickListener(this));

            fragment.imagePreview.setOnClickListener(new PickImageClickListener(this));

            ImageView emptyView = dialogs.findViewById(R.id.ivEmptyComments);
            RecyclerView recycler = dialogs.findViewById(R.id.rvComments);
            // The empty view starts hidden. PostsLoadCallback shows it when the query fails or
            // returns nothing.
            emptyView.setVisibility(View.GONE);

            SwipeRefreshLayout swipeRefreshLayout = dialogs.findViewById(R.id.swipe_container);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
            swipeRefreshLayout.setColorScheme(R.color.refreshColor1, R.color.refreshColor2, R.color.refreshColor3, R.color.refreshColor4);
            // The query loads every comment whose post pointer equals this post. The results
            // arrive in PostsLoadCallback, which fills the sheet's recycler.
            ParseQuery q = ParseQuery.getQuery(SocialHelper.commentsClassName);
            q.whereEqualTo(SocialHelper.buzzPointerKey, object);
            q.findInBackground(new PostsLoadCallback(this, recycler, emptyView));

            ((ParseUser) object.getParseObject(SocialHelper.userPointerKey)).fetchIfNeededInBackground(new UserAvatarCallback(this, dialogs));
            // The sheet is shown at once. The comment list and the author's avatar and name fill
            // in when their background calls return.
            dialogs.show();
        } else if (view.getId() == R.id.rebuzzedAction) {
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeFragment.getContext(fragment));
            // The positive button shares on the profile and the negative button shares into a
            // group. Both receive the post, the tapped icon view and the position.
            builder.setMessage("Share on your profile or a group?")
                    .setTitle(R.string.app_name_social)
                    .setPositiveButton("Profile", new RetweetClickListener(this, object, view, position))
                    .setNegativeButton("Group", new ShareClickListener(this, object, view, position))
                    .setCancelable(false)
                    .setIcon(R.drawable.logo_social);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else if (view.getId() == R.id.actionDelete) {
            // Delete is offered only to the post's author, found by comparing the user pointer's
            // objectId with the current user's. Anyone else gets a toast.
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

    @Override
    public void onItemLongClick(int position) {

    }


        /**
         * Fills the comment sheet's list from the comments query, or shows its empty view.
         */
        static class PostsLoadCallback implements FindCallback<ParseObject> {
            final PostClickListener listener;
            final RecyclerView recyclerView;
            final ImageView emptyView;

            PostsLoadCallback(PostClickListener listener, RecyclerView recyclerView, ImageView emptyView) {
                this.listener = listener;
                this.recyclerView = recyclerView;
                this.emptyView = emptyView;
            }

            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    // An empty result shows only the empty view. The recycler is bound only when
                    // at least one post arrives.
                    if (objects.size() > 0) {
                        listener.fragment.initRecyclerView(recyclerView, objects);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On an error the server message is shown as a toast, and the empty view
                    // appears just as it does for an empty result.
                    SocialHelper.showToast(listener.fragment.context, e.getMessage());
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Sets up the sheet's behaviour once the video dialog is visible.
         */
        static class BottomSheetShowListener implements DialogInterface.OnShowListener {

            final PostClickListener listener;

            BottomSheetShowListener(PostClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // STATE_EXPANDED opens the sheet at full height. setSkipCollapsed makes a drag
                // down hide the sheet instead of stopping at the collapsed height, and setHideable
                // allows that hiding.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
            }
        }

        /**
         * The profile choice of the share dialog. It adds the user to the post's rebuzzed list and
         * saves the post.
         */
        static class RetweetClickListener implements DialogInterface.OnClickListener {

            final PostClickListener listener;
            final ParseObject object;
            final View view;
            final int position;

            RetweetClickListener(PostClickListener listener, ParseObject object, View view, int position) {
                this.listener = listener;
                this.object = object;
                this.view = view;
                this.position = position;
            }

            @Override
            public void onClick(DialogInterface dialog, int index) {
                // A post that has never been rebuzzed has no list yet, so an empty one is started.
                // The user's id is added only if it is not already present.
                List buzzers = object.getList(SocialHelper.rebuzzedByKey);
                if (buzzers == null) {
                    buzzers = new ArrayList();
                }
                ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(listener.fragment.context, DrawableIds.retweeted));
                if (!buzzers.contains(ParseUser.getCurrentUser().getObjectId())) {
                    buzzers.add(ParseUser.getCurrentUser().getObjectId());
                }
                // put and save run even when the id was already present, so a repeat choice still
                // sends a save.
                object.put(SocialHelper.rebuzzedByKey, buzzers);
                object.saveInBackground(new RetweetSaveCallback(this));
            }

            /**
             * On success it writes the post back at the stored position and rebinds that row. On
             * failure it shows the server message.
             */
            static class RetweetSaveCallback implements SaveCallback {
                final RetweetClickListener retweet;

                RetweetSaveCallback(RetweetClickListener retweet) {
                    this.retweet = retweet;
                }

                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        List groups = retweet.listener.fragment.groups;
                        // The position was captured when the dialog opened. It indexes groups,
                        // so it is only correct if groups has not shifted since then.
                        groups.set(retweet.position, retweet.object);

                        // groupList is the fragment's main recycler, and only the one changed row
                        // is rebound.
                        retweet.listener.fragment.groupList.getAdapter().notifyItemChanged(retweet.position);
                        SocialHelper.showToast(retweet.listener.fragment.context, "Post shared successfully!");
                    } else {
                        SocialHelper.showToast(retweet.listener.fragment.context, e.getMessage());
                    }
                }
            }
        }

        /**
         * The group choice of the share dialog. It finds the groups whose members include the
         * user, lists their names, and adds the picked group's id to the post.
         */
        static class ShareClickListener implements DialogInterface.OnClickListener {

            final PostClickListener listener;
            final ParseObject object;
            final View view;
            final int position;

            ShareClickListener(PostClickListener listener, ParseObject object, View view, int position) {
                this.listener = listener;
                this.object = object;
                this.view = view;
                this.position = position;
            }

            @Override
            public void onClick(DialogInterface dialog, int index) {
                // GroupsFindCallback hides this overlay on every outcome.
                SocialHelper.showHud(listener.fragment.context);

                ParseQuery<ParseObject> query = ParseQuery.getQuery(SocialHelper.collectionsClassName);
                List<String> memberIds = new ArrayList<>();
                memberIds.add(ParseUser.getCurrentUser().getObjectId());
                // The query matches groups whose members value is among the given ids, and the
                // only id given is the current user's.
                query.whereContainedIn(SocialHelper.membersKey, memberIds);
                // names starts empty. GroupsFindCallback fills it and turns it into the chooser's
                // items.
                List names = new ArrayList();

                query.findInBackground(new GroupsFindCallback(this, names));
            }

            static class GroupsFindCallback implements FindCallback<ParseObject> {
                final ShareClickListener share;
                final List names;

                GroupsFindCallback(ShareClickListener share, List names) {
                    this.share = share;
                    this.names = names;
                }

                @Override
                public void done(List<ParseObject> objects, ParseException e) {
                    SocialHelper.hideHud();
                    if (e == null) {
                        if (objects.size() > 0) {
                            // Names and group ids are appended in the same loop. This keeps index
                            // i of the dialog list pointing at the group id at index i in
                            // groupIds.
                            for (ParseObject groupObject : objects) {
                                names.add(groupObject.getString(SocialHelper.collectionNameKey));
                                share.listener.fragment.groupIds.add(groupObject.getObjectId());
                            }

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(share.listener.fragment.context);
                            alertDialog.setTitle("Choose a Group");
                            // -1 means no item is preselected. Tapping an item calls
                            // GroupChoiceListener with that item's index.
                            alertDialog.setSingleChoiceItems(HomeFragment.toStringArray(names), -1, new GroupChoiceListener(this));
                            alertDialog.create().show();
                        } else {
                            SocialHelper.hideHud();
                            SocialHelper.showToast(share.listener.fragment.context, "You don't have any groups!");
                        }
                    } else {
                        SocialHelper.hideHud();
                        e.printStackTrace();
                        SocialHelper.showToast(share.listener.fragment.context, e.getMessage());
                    }
                }

                /**
                 * Adds the picked group's id to the post's group list and saves the post.
                 */
                static class GroupChoiceListener implements DialogInterface.OnClickListener {
                    final GroupsFindCallback callback;

                    GroupChoiceListener(GroupsFindCallback callback) {
                        this.callback = callback;
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        List groups = callback.share.object.getList(SocialHelper.inCollectionsKey);
                        if (groups == null) {
                            groups = new ArrayList();
                        }

                        ((ImageView) callback.share.view).setImageDrawable(ContextCompat.getDrawable(callback.share.listener.fragment.context, DrawableIds.retweeted));

                        // The chosen index is looked up in groupIds, which is filled in
                        // step with the names shown. A post with no group list starts from an
                        // empty one, and choosing the same group twice adds its id twice.
                        groups.add(callback.share.listener.fragment.groupIds.get(index));

                        callback.share.object.put(SocialHelper.inCollectionsKey, groups);

                        // The chooser closes before the save runs, so the result is reported only
                        // by the save callback's toast.
                        dialog.dismiss();

                        // The post is saved with the extended group list, and the result goes to
                        // ShareSaveCallback.
                        callback.share.object.saveInBackground(new ShareSaveCallback(this));
                    }

                    /**
                     * Works like RetweetSaveCallback: on success it writes the post back at the
                     * stored position, rebinds that row and shows a success toast. On failure it
                     * shows the server message.
                     */
                    static class ShareSaveCallback implements SaveCallback {
                        final GroupChoiceListener choice;

                        ShareSaveCallback(GroupChoiceListener choice) {
                            this.choice = choice;
                        }

                        @Override
                        public void done(ParseException e) {
                            if (e == null) {
                                List groups = choice.callback.share.listener.fragment.groups;
                                // As with rebuzzing, the stored position indexes groups at the
                                // time the menu was opened.
                                groups.set(choice.callback.share.position, choice.callback.share.object);

                                choice.callback.share.listener.fragment.groupList.getAdapter().notifyItemChanged(choice.callback.share.position);
                                SocialHelper.showToast(choice.callback.share.listener.fragment.context, "Post shared successfully!");
                            } else {
                                SocialHelper.showToast(choice.callback.share.listener.fragment.context, e.getMessage());
                            }
                        }
                    }
                }
            }
        }

        /**
         * Fills the comment sheet's header with the post author's avatar and full name once the
         * user object is available. On an error the header keeps its layout defaults.
         */
        static class UserAvatarCallback implements GetCallback<ParseObject> {
            final PostClickListener listener;
            final BottomSheetDialog dialog;

            UserAvatarCallback(PostClickListener listener, BottomSheetDialog dialog) {
                this.listener = listener;
                this.dialog = dialog;
            }

            @Override
            public void done(ParseObject object, ParseException e) {
                if (e == null) {
                    SocialHelper.loadImage((ImageView) dialog.findViewById(ViewIds.imgUserAvatar), object, SocialHelper.avatarKey);
                    ((TextView) dialog.findViewById(ViewIds.tvUserName)).setText(object.getString(SocialHelper.fullnameKey));
                }
            }
        }

        /**
         * Runs when the user confirms deleting an owned post. It shows the overlay and deletes the
         * post in the background.
         */
        static class DeleteClickListener implements DialogInterface.OnClickListener {

            final PostClickListener listener;
            final ParseObject object;
            final int position;

            DeleteClickListener(PostClickListener listener, ParseObject object, int position) {
                this.listener = listener;
                this.object = object;
                this.position = position;
            }

            @Override
            public void onClick(DialogInterface dialog, int index) {
                SocialHelper.showHud(listener.fragment.context);
                // PostDeleteCallback receives this listener, which gives it access to the
                // fragment's groups list and the stored position.
                object.deleteInBackground(new PostDeleteCallback(this));
            }

            /**
             * Hides the overlay first on both outcomes. It then either removes the post from
             * groups or shows the server's message.
             */
            static class PostDeleteCallback implements DeleteCallback {

                final DeleteClickListener deleteClick;

                PostDeleteCallback(DeleteClickListener deleteClick) {
                    this.deleteClick = deleteClick;
                }

                @Override
                public void done(ParseException e) {
                    SocialHelper.hideHud();
                    if (e == null) {
                        List groups = deleteClick.listener.fragment.groups;
                        // This removes by index, so it must be the index in groups at the time
                        // the menu opened. The whole list is then redrawn rather than a single
                        // removal being animated.
                        groups.remove(deleteClick.position);

                        deleteClick.listener.fragment.groupList.getAdapter().notifyDataSetChanged();
                    } else {
                        SocialHelper.showToast(deleteClick.listener.fragment.context, e.getMessage());
                    }
                }
            }
        }
}
