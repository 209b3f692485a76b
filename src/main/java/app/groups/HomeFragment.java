package app.groups;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.DrawableIds;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StyleIds;
import app.res2.ViewIds;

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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends
        Fragment {

    /**
     * This holds the posts in adapter order. Share, rebuzz and delete callbacks update it by
     * position.
     */
    private List<ParseObject> postList = new ArrayList<>();
    /**
     * Group object ids are collected while the share dialog is filled. The chosen index is looked
     * up here.
     */
    ArrayList<String> pendingPermissions = new ArrayList<>();
    private MediaPlayer player;
    private Context context;
    private RecyclerView rvPosts;

    private void bindRecycler(RecyclerView recycler, List<ParseObject> postObjects) {
        postList.clear();
        postList.addAll(postObjects);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads postObjects itself, while postList keeps its own copy of the same
        // entries. Later callbacks update postList by position and then notify the adapter, so
        // both lists must stay in the same order.
        recycler.setAdapter(new FeedAdapter(this, postObjects, new ItemActionListener() {
            @Override
            public void onItemClick(int position, View view) {
            }

            @Override
            public void onItemRemove(int position) {
            }
        }));
    }

    private static String[] toStringArray(List<String> list) {
        // A zero-length array lets toArray allocate one of exactly the right size. For example,
        // three names give a String[3].
        return list.toArray(new String[0]);
    }

    static class FeedAdapter extends RecyclerView.Adapter{

        final HomeFragment fragment;
        private final ItemActionListener itemListener;
        final List items;
        Handler playbackHandler;
        ParseObject author;
        Runnable progressRunnable;

        FeedAdapter(HomeFragment fragment, List postObjects, ItemActionListener itemActionListener) {
            this.fragment = fragment;
            items = postObjects;
            itemListener = itemActionListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Holders exist only for view types 1, 3, 4 and 5. Types 4 and 5 share the image
            // layout, so an item of any other content type has no holder to bind.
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
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // The content type is passed through as the view type. Only 1, 3, 4 and 5 are
            // recognised, and every other value maps to -1.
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

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            final ParseObject object = (ParseObject) items.get(position);

            // The delete control is shown only when the comment's user pointer has the signed-in
            // user's object id. A ParseUser must be signed in, and every item must carry that
            // pointer.
            if(object.getParseObject(SocialHelper.commentUserPointerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())){
                // These casts hold only because getItemViewType returns the content type
                // unchanged. A holder built for type 3 is then always an AudioViewHolder, and so
                // on.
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

            // The author field is shared by every row and is overwritten on each bind. Each
            // callback therefore gets the holder passed in, rather than reading the field back
            // later.
            switch (object.getInt(SocialHelper.contentTypeKey)) {
                case 1: {
                    author = object.getParseUser(SocialHelper.commentUserPointerKey);
                    author.fetchIfNeededInBackground(new TextAuthorCallback(this, holder));
                    ((TextViewHolder) holder).timesAgo.setText(SocialHelper.timeAgo(object.getCreatedAt()));
                    ((TextViewHolder) holder).text.setText(object.getString(SocialHelper.commentBodyKey));
                    break;
                }

                case 3: {
                    ((AudioViewHolder) holder).timesAgo.setText(SocialHelper.timeAgo(object.getCreatedAt()));
                    author = object.getParseUser(SocialHelper.commentUserPointerKey);
                    author.fetchIfNeededInBackground(new AvatarCallback(this, holder));
                    ((AudioViewHolder) holder).playPauseAction.setOnClickListener(new AudioPlayerClickListener(this, object));
                    break;
                }

                // Types 4 and 5 bind identically, with the image taken from commentImageKey.
                case 5:
                case 4: {
                    author = object.getParseUser(SocialHelper.commentUserPointerKey);
                    author.fetchIfNeededInBackground(new AuthorLoadCallback(this, holder));
                    ((ImageViewHolder) holder).timesAgo.setText(SocialHelper.timeAgo(object.getCreatedAt()));
                    ((ImageViewHolder) holder).text.setText(object.getString(SocialHelper.commentBodyKey));
                    SocialHelper.loadImage(((ImageViewHolder) holder).postImage, object, SocialHelper.commentImageKey);
                    // image posts fall through to the default log
                }

                default: {
                    Log.e("<><><><><>", "DEFAULT");
                    //Do Nothing
                }
            }
        }

        static class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

            View deleteAction, playPauseAction;
            ImageView avatar, playButton;
            /**
             * The holder keeps only a weak reference. The adapter's itemListener field holds the
             * strong reference, so the listener stays reachable as long as the adapter does.
             */
            WeakReference<ItemActionListener> listenerRef;
            TextView fullName, timesAgo;

            AudioViewHolder(View itemView, ItemActionListener actionListener) {
                super(itemView);
                listenerRef = new WeakReference<>(actionListener);
                avatar = itemView.findViewById(ViewIds.imgUserAvatar);
                playButton = itemView.findViewById(ViewIds.imgPlay);
                playPauseAction = itemView.findViewById(ViewIds.playPauseAction);
                fullName = itemView.findViewById(ViewIds.tvFullName);
                timesAgo = itemView.findViewById(ViewIds.tvTimesAgo);
                deleteAction = itemView.findViewById(ViewIds.actionDelete);
                // Only the delete control forwards clicks in this holder. The play control is
                // wired separately in onBindViewHolder.
                deleteAction.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
                // removed or laid out. Listeners must check for it before using it as an index.
                listenerRef.get().onItemClick(getAdapterPosition(), v);
            }

            @Override
            public boolean onLongClick(View v) {
                listenerRef.get().onItemRemove(getAdapterPosition());
                return true;
            }
        }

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

        static class AudioPlayerClickListener implements View.OnClickListener {

            FeedAdapter adapter;
            ParseObject object;

            AudioPlayerClickListener(FeedAdapter adapter, ParseObject object) {
                this.adapter = adapter;
                this.object = object;
            }

            @Override
            public void onClick(View view) {
                // Every tap opens a new dialog and a new MediaPlayer. The player is kept on the
                // fragment, so a second dialog replaces the reference to the first player.
                final BottomSheetDialog dialog = new BottomSheetDialog(adapter.fragment.context, StyleIds.AppBottomSheetDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutIds.dialog_audio_player);
                dialog.show();

                SeekBar seekBar = dialog.findViewById(ViewIds.seekBar);
                adapter.fragment.player = new MediaPlayer();
                final TextView currentLength = dialog.findViewById(ViewIds.tvCurrentLength);
                final TextView wholeLength = dialog.findViewById(ViewIds.tvWholeLength);
                ImageView playButton = dialog.findViewById(ViewIds.imgPlay);

                // This handler is created on the UI thread that runs the click, so its callbacks
                // also run there. The dismiss listener uses it to cancel progressRunnable.
                adapter.playbackHandler = new Handler();

                ImageView userAvatar = dialog.findViewById(ViewIds.imgUserAvatar);
                TextView tvUserName = dialog.findViewById(ViewIds.tvUserName);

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

                adapter.fragment.player.setOnBufferingUpdateListener(new BufferingListener(this, seekBar));

                adapter.fragment.player.setOnCompletionListener(new CompletionListener(this, playButton));

                // The audio file is read from commentImageKey, the same key image comments use.
                // Preparation starts only when that file exists; otherwise the dialog stays open
                // with nothing to play.
                if (object.getParseFile(SocialHelper.commentImageKey) != null) {
                    new Thread(new PrepareTask(this)).start();
                } else {
                    SocialHelper.showToast(adapter.fragment.context, "File is corrupted.");
                }

                adapter.fragment.player.setOnPreparedListener(new PreparedListener(this, playButton, wholeLength, seekBar, currentLength));

                dialog.setOnDismissListener(new AudioDialogDismissListener(this));
            }

            static class AudioDialogDismissListener implements DialogInterface.OnDismissListener {
                final AudioPlayerClickListener audioListener;

                AudioDialogDismissListener(AudioPlayerClickListener audioListener) {
                    this.audioListener = audioListener;
                }

                @Override
                public void onDismiss(DialogInterface di) {
                    // The player is released exactly once, when the dialog closes, after pending
                    // progress updates are removed. Any callback posted afterwards must not touch
                    // the released player.
                    if (audioListener.adapter.fragment.player != null) {
                        if(audioListener.adapter.playbackHandler != null) {
                            audioListener.adapter.playbackHandler.removeCallbacks(audioListener.adapter.progressRunnable);
                        }
                        audioListener.adapter.fragment.player.release();
                    }
                }
            }
        }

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
                    adapter.author = (ParseUser) object;
                    ((ImageViewHolder) holder).userName.setText(object.getString(SocialHelper.fullnameKey));
                    SocialHelper.loadImage(((ImageViewHolder) holder).avatar, object, SocialHelper.avatarKey);
                } else {
                    e.printStackTrace();
                }
            }
        }
    }

    static class PostClickListener {

        HomeFragment fragment;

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
                    // An empty result and a failed query both show only the empty view. The
                    // recycler is bound only when at least one post arrives.
                    if (objects.size() > 0) {
                        listener.fragment.bindRecycler(recyclerView, objects);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }

        static class BottomSheetShowListener implements DialogInterface.OnShowListener {

            final PostClickListener listener;

            BottomSheetShowListener(PostClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onShow(DialogInterface dialog) {
                // The sheet is opened fully expanded and skips the collapsed state. Dragging it
                // down therefore hides it instead of leaving it half open.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                // This is the container id the Material BottomSheetDialog wraps its content in.
                // Its behaviour can only be read once the dialog has been shown.
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
            }
        }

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
                // The same id is added again on every repeat tap, because nothing checks whether
                // the user is already present.
                List buzzers = object.getList(SocialHelper.rebuzzedByKey);
                if (buzzers == null) {
                    buzzers = new ArrayList();
                }
                ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(listener.fragment.context, DrawableIds.retweeted));
                buzzers.add(ParseUser.getCurrentUser().getObjectId());
                object.put(SocialHelper.rebuzzedByKey, buzzers);
                object.saveInBackground(new RetweetSaveCallback(this));
            }

            static class RetweetSaveCallback implements SaveCallback {
                final RetweetClickListener retweet;

                RetweetSaveCallback(RetweetClickListener retweet) {
                    this.retweet = retweet;
                }

                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        List groups = retweet.listener.fragment.postList;
                        // The position was captured when the dialog opened. It indexes postList,
                        // so it is only correct if postList has not shifted since then.
                        groups.set(retweet.position, retweet.object);

                        retweet.listener.fragment.rvPosts.getAdapter().notifyItemChanged(retweet.position);
                        SocialHelper.showToast(retweet.listener.fragment.context, "Post shared successfully!");
                    } else {
                        SocialHelper.showToast(retweet.listener.fragment.context, e.getMessage());
                    }
                }
            }
        }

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
                SocialHelper.showHud(listener.fragment.context);

                // This finds every group whose members list contains the current user's id.
                // whereContainedIn with a one-element list matches any member array that holds
                // that id.
                ParseQuery<ParseObject> query = ParseQuery.getQuery(SocialHelper.collectionsClassName);
                List<String> memberIds = new ArrayList<>();
                memberIds.add(ParseUser.getCurrentUser().getObjectId());
                query.whereContainedIn(SocialHelper.membersKey, memberIds);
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
                            // pendingPermissions.
                            for (ParseObject groupObject : objects) {
                                names.add(groupObject.getString(SocialHelper.collectionNameKey));
                                share.listener.fragment.pendingPermissions.add(groupObject.getObjectId());
                            }

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(share.listener.fragment.context);
                            alertDialog.setTitle("Choose a Group");
                            // -1 leaves no entry preselected. Picking an entry fires
                            // GroupChoiceListener at once, with no confirm button.
                            alertDialog.setSingleChoiceItems(toStringArray(names), -1, new GroupChoiceListener(this));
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

                        // The chosen index is looked up in pendingPermissions, which is filled in
                        // step with the names shown. A post with no group list starts from an
                        // empty one, and choosing the same group twice adds its id twice.
                        groups.add(callback.share.listener.fragment.pendingPermissions.get(index));

                        callback.share.object.put(SocialHelper.inCollectionsKey, groups);

                        // The dialog closes before the save starts, so a failed save is reported
                        // only by a toast.
                        dialog.dismiss();

                        callback.share.object.saveInBackground(new ShareSaveCallback(this));
                    }

                    static class ShareSaveCallback implements SaveCallback {
                        final GroupChoiceListener choice;

                        ShareSaveCallback(GroupChoiceListener choice) {
                            this.choice = choice;
                        }

                        @Override
                        public void done(ParseException e) {
                            if (e == null) {
                                List groups = choice.callback.share.listener.fragment.postList;
                                // As with rebuzzing, the stored position indexes postList at the
                                // time the menu was opened.
                                groups.set(choice.callback.share.position, choice.callback.share.object);

                                choice.callback.share.listener.fragment.rvPosts.getAdapter().notifyItemChanged(choice.callback.share.position);
                                SocialHelper.showToast(choice.callback.share.listener.fragment.context, "Post shared successfully!");
                            } else {
                                SocialHelper.showToast(choice.callback.share.listener.fragment.context, e.getMessage());
                            }
                        }
                    }
                }
            }
        }

        static class UserAvatarCallback implements GetCallback<ParseObject> {
            final PostClickListener listener;
            final BottomSheetDialog dialog;

            UserAvatarCallback(PostClickListener listener, BottomSheetDialog dialog) {
                this.listener = listener;
                this.dialog = dialog;
            }

            @Override
            public void done(ParseObject object, ParseException e) {
                // On failure the dialog keeps its default avatar and name, and no message is
                // shown.
                if (e == null) {
                    SocialHelper.loadImage((ImageView) dialog.findViewById(ViewIds.imgUserAvatar), object, SocialHelper.avatarKey);
                    ((TextView) dialog.findViewById(ViewIds.tvUserName)).setText(object.getString(SocialHelper.fullnameKey));
                }
            }
        }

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
                // The HUD stays up until the delete callback runs, which hides it on both success
                // and failure.
                object.deleteInBackground(new PostDeleteCallback(this));
            }

            static class PostDeleteCallback implements DeleteCallback {

                final DeleteClickListener deleteClick;

                PostDeleteCallback(DeleteClickListener deleteClick) {
                    this.deleteClick = deleteClick;
                }

                @Override
                public void done(ParseException e) {
                    SocialHelper.hideHud();
                    if (e == null) {
                        List groups = deleteClick.listener.fragment.postList;
                        // This removes by index, so it must be the index in postList at the time
                        // the menu opened. The whole list is then redrawn rather than a single
                        // removal being animated.
                        groups.remove(deleteClick.position);

                        deleteClick.listener.fragment.rvPosts.getAdapter().notifyDataSetChanged();
                    } else {
                        SocialHelper.showToast(deleteClick.listener.fragment.context, e.getMessage());
                    }
                }
            }
        }
    }
}
