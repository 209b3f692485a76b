/*
 * Binds a list of Parse comment objects to RecyclerView rows, choosing the layout from each
 * comment's integer content type: 1 uses the text layout, 4 and 5 share the image layout, and 3
 * uses the audio layout. Binding sets the time and body at once. The author's name and avatar
 * arrive after a background fetch, which is dropped if the row's tag no longer matches the fetched
 * author. The delete button shows only on the current user's own comments, and row clicks reach a
 * weakly held listener as adapter positions. Tapping an audio row's play control opens a bottom
 * sheet that streams the clip through a MediaPlayer held by the activity, moves a seek bar counted
 * in seconds once per second and releases the player when the sheet closes.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.DrawableIds;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StyleIds;
import app.res2.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.lang.ref.WeakReference;
import java.util.List;

import vedic.socialbuzz.ui.ProfileSocialActivity.ItemActionListener;

public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every holder, and each holder keeps it only through a WeakReference.
     */
    protected final ItemActionListener listener;
    /**
     * Raw list indexed directly by adapter position; every element is cast to ParseObject when its
     * type is read and when it is bound.
     */
    private final List items;
    /**
     * Supplies the context for dialogs, drawables and toasts, and owns the MediaPlayer that the
     * audio dialog reaches through getMediaPlayer and setMediaPlayer.
     */
    protected final ProfileSocialActivity activity;
    /**
     * Replaced by a new Handler on every play tap, so the dismiss listener stops the tick through
     * whatever handler and runnable these fields hold at that moment.
     */
    private Handler handler;
    /**
     * Self-rescheduling progress tick, built once the player reports it is prepared.
     */
    private Runnable progressRunnable;

    /**
     * Shared by all rows and overwritten by every bind and every fetch callback, so it holds
     * whichever author was set last, not the author of any one row.
     */
    protected ParseObject user;

    public CommentAdapter(ProfileSocialActivity activity, ItemActionListener listener, List items) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Content types 1, 3, 4 and 5 pass through unchanged as view types; any other value, such
        // as 0 or 2, becomes -1 and gets the empty holder.
        final ParseObject chat = (ParseObject) items.get(position);
        switch (chat.getInt(SocialHelper.contentTypeKey)) {
            case 1: return 1;
            case 4: return 4;
            case 5: return 5;
            case 3: return 3;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ParseObject object = (ParseObject) items.get(position);

        // The author's object id becomes the row tag, so a later fetch callback can check whether
        // this holder still shows a comment by that author.
        ParseObject user1 = object.getParseObject(SocialHelper.commentUserPointerKey);
        holder.itemView.setTag(user1.getObjectId());
        // Both branches are needed because recycled holders keep the delete visibility of their
        // previous row. Types outside 1, 3, 4 and 5 match no case here, so the empty holder is
        // never cast.
        if (user1.getObjectId().equals(ParseUser.getCurrentUser().getObjectId())){
            switch (object.getInt(SocialHelper.contentTypeKey)) {
                case 1: ((TextViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
                    break;
                case 4: case 5: ((ImageViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
                    break;
                case 3:  ( (AudioViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            switch (object.getInt(SocialHelper.contentTypeKey)) {
                case 1: ((TextViewHolder) holder).deleteButton.setVisibility(View.GONE);
                    break;
                case 4: case 5: ((ImageViewHolder) holder).deleteButton.setVisibility(View.GONE);
                    break;
                case 3: ( (AudioViewHolder) holder).deleteButton.setVisibility(View.GONE);
                    break;
            }
        }

        // Each branch sets the time and body directly. The name and avatar are set only in the
        // callback of fetchIfNeededInBackground, after the author object is available.
        switch (object.getInt(SocialHelper.contentTypeKey)){
            case 1:
                user = object.getParseUser(SocialHelper.commentUserPointerKey);
                user.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                    @Override
                    public void done(ParseObject object, ParseException e) {
                        if (e == null) {
                            // The holder may have been rebound while the fetch ran. If its tag now
                            // holds another author's id, the result is discarded so it does not
                            // overwrite the newer row.
                            if (!object.getObjectId().equals(holder.itemView.getTag())) return;
                            user = (ParseUser) object;
                           ((TextViewHolder) holder).userNameView.setText(object.getString(SocialHelper.fullnameKey));
                            SocialHelper.loadImage(((TextViewHolder) holder).avatar, object, SocialHelper.avatarKey);
                        } else
                            e.printStackTrace();
                    }
                });

                ((TextViewHolder) holder).timeView.setText(SocialHelper.timeAgo(object.getCreatedAt()));
                ((TextViewHolder) holder).textView.setText(object.getString(SocialHelper.commentBodyKey));

                break;

            case 4: case 5:
                user = object.getParseUser(SocialHelper.commentUserPointerKey);
                user.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                    @Override
                    public void done(ParseObject object, ParseException e) {
                        if (e == null) {
                            // Same stale-row guard as the text branch, applied to the image
                            // holder.
                            if (!object.getObjectId().equals(holder.itemView.getTag())) return;
                            user = (ParseUser) object;
                            ((ImageViewHolder) holder).userNameView.setText(object.getString(SocialHelper.fullnameKey));
                            SocialHelper.loadImage(((ImageViewHolder) holder).avatar, object, SocialHelper.avatarKey);
                        } else
                            e.printStackTrace();
                    }
                });

                ((ImageViewHolder) holder).timeView.setText(SocialHelper.timeAgo(object.getCreatedAt()));
                ((ImageViewHolder) holder).textView.setText(object.getString(SocialHelper.commentBodyKey));
                // Both image types read their picture from commentImageKey into the shared
                // postImage view.
                SocialHelper.loadImage(((ImageViewHolder) holder).postImage, object, SocialHelper.commentImageKey);

                // no break: image comments also reach the default log
            default:
                Log.e("<><><><><>", "DEFAULT");
                break;

            // The audio row shows only the time, name and avatar; the clip itself is loaded only
            // when the play control is tapped.
            case 3:
                ((AudioViewHolder) holder).timeView.setText(SocialHelper.timeAgo(object.getCreatedAt()));

                user = object.getParseUser(SocialHelper.commentUserPointerKey);
                user.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                    @Override
                    public void done(ParseObject object, ParseException e) {
                        if (e == null) {
                            // Same stale-row guard, writing to the audio holder's nameView.
                            if (!object.getObjectId().equals(holder.itemView.getTag())) return;
                            user = (ParseUser) object;
                            ((AudioViewHolder) holder).nameView.setText(object.getString(SocialHelper.fullnameKey));
                            SocialHelper.loadImage(((AudioViewHolder) holder).avatar, object, SocialHelper.avatarKey);
                        } else
                            e.printStackTrace();
                    }
                });

                ((AudioViewHolder) holder).playPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every tap builds a new dialog and, below, a new MediaPlayer stored on
                        // the activity, replacing whatever player that slot held before.
                        final BottomSheetDialog dialog = new BottomSheetDialog(activity.context, StyleIds.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(LayoutIds.dialog_audio_player);
                        dialog.show();
                        final SeekBar seekBar = dialog.findViewById(ViewIds.seekBar);

                        activity.setMediaPlayer( new MediaPlayer());
                        handler = new Handler();

                        ImageView avatar = dialog.findViewById(ViewIds.imgUserAvatar);
                        TextView nameView = dialog.findViewById(ViewIds.tvUserName);

                        // No tag check is needed here, because this dialog exists only for the
                        // comment captured by this tap.
                        object.getParseUser(SocialHelper.commentUserPointerKey).fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                            @Override
                            public void done(ParseObject object, ParseException e) {
                                if (e == null) {
                                    user = (ParseUser) object;
                                    nameView.setText(object.getString(SocialHelper.fullnameKey));
                                    SocialHelper.loadImage(avatar, user, SocialHelper.avatarKey);
                                } else
                                    e.printStackTrace();
                            }
                        });

                        final TextView currentLengthView = dialog.findViewById(ViewIds.tvCurrentLength);
                        final TextView wholeLengthView = dialog.findViewById(ViewIds.tvWholeLength);
                        final ImageView playImage = dialog.findViewById(ViewIds.imgPlay);

                        dialog.findViewById(ViewIds.playPauseAction).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles between pause and start and swaps the icon to match; the
                                // toast appears only when the activity returns no player.
                                if (activity.getMediaPlayer() != null)
                                    if (activity.getMediaPlayer().isPlaying()) {
                                        activity.getMediaPlayer().pause();
                                        playImage.setImageDrawable(ContextCompat.getDrawable(activity.context, DrawableIds.ic_play));
                                    } else {
                                        activity.getMediaPlayer().start();
                                        playImage.setImageDrawable(ContextCompat.getDrawable(activity.context, DrawableIds.ic_pause));
                                    }
                                else
                                    SocialHelper.showToast(activity.context, "Loading Audio");
                            }
                        });

                        // the seek bar counts seconds, the player milliseconds
                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                // A drag made while the player is paused or not yet prepared
                                // leaves the playback position unchanged.
                                if (activity.getMediaPlayer() != null) {
                                    if (activity.getMediaPlayer().isPlaying()) {
                                        // Converts seconds back to milliseconds: dropping the
                                        // thumb at 42 seeks to 42000 ms.
                                        activity.getMediaPlayer().seekTo(seekBar.getProgress() * 1000);
                                    }
                                }
                            }
                        });

                        activity.getMediaPlayer().setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                            @Override
                            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                // Scales the buffered percent to the bar's range in integer math:
                                // 50 percent of a max of 95 gives 4750 / 100 = 47.
                                seekBar.setSecondaryProgress(percent * seekBar.getMax() / 100);
                            }
                        });

                        activity.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Completion only resets the icon; the progress tick keeps running
                                // until the sheet is dismissed.
                                playImage.setImageDrawable(ContextCompat.getDrawable(activity.context, DrawableIds.ic_play));
                            }
                        });

                        // prepare() blocks while it reads the remote file, so it runs off the UI
                        // thread. Any failure is logged and shown, and the dialog is closed.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The audio URL comes from the same commentImageKey field that
                                    // image comments use for their picture.
                                    activity.getMediaPlayer().setDataSource(object.getParseFile(SocialHelper.commentImageKey).getUrl());
                                    activity.getMediaPlayer().prepare();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // The catch runs on the worker thread, so posting through the
                                    // seek bar moves the toast and dismissal onto the UI thread.
                                    // Dismissing then releases the player through the dismiss
                                    // listener.
                                    seekBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            SocialHelper.showToast(activity.context, "Unable to play audio");
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }).start();

                        // Once preparation finishes, this starts playback, shows the pause icon,
                        // sets the total length and bar range, and schedules the first tick one
                        // second later.
                        activity.getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (mp != null) {
                                    activity.getMediaPlayer().start();
                                    playImage.setImageDrawable(ContextCompat.getDrawable(activity.context, DrawableIds.ic_pause));
                                    wholeLengthView.setText(SocialHelper.formatDuration(activity.getMediaPlayer().getDuration()));
                                    // The bar range is whole seconds: a duration of 95400 ms gives
                                    // a max of 95, dropping the last 400 ms.
                                    seekBar.setMax(activity.getMediaPlayer().getDuration()/1000);
                                    progressRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            if (activity.getMediaPlayer() != null) {
                                                // The bar gets whole seconds, so 42750 ms becomes
                                                // 42, while the text below passes the raw
                                                // milliseconds to formatDuration.
                                                int mCurrentPosition = activity.getMediaPlayer().getCurrentPosition() / 1000;
                                                seekBar.setProgress(mCurrentPosition);
                                                currentLengthView.setText(SocialHelper.formatDuration(activity.getMediaPlayer().getCurrentPosition()));
                                            }
                                            // Reschedules itself even when the activity returns no
                                            // player, so only removeCallbacks in the dismiss
                                            // listener ends the loop.
                                            handler.postDelayed(progressRunnable, 1000);
                                        }
                                    };
                                    handler.postDelayed(progressRunnable, 1000);
                                }
                            }
                        });

                        // Stops the tick before releasing the player, so no tick left in the
                        // handler runs against this dialog's released player.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                if (activity.getMediaPlayer() != null) {
                                    if (handler != null)
                                        handler.removeCallbacks(progressRunnable);
                                    activity.getMediaPlayer().release();
                                }
                            }
                        });
                    }
                });
        }
    }

    /**
     * Returns an empty holder for any view type outside 1, 3, 4 and 5; getItemViewType's -1 falls
     * into that path.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate( LayoutIds.item_comment_text, parent, false);
                return new TextViewHolder(view, listener);

            // Types 4 and 5 share one layout and holder, matching the shared branch in
            // onBindViewHolder.
            case 4: case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_comment_image, parent, false);
                return new ImageViewHolder(view, listener);

            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_type_audio, parent, false);
                return new CommentAdapter.AudioViewHolder(view, listener);
        }
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    /**
     * Caches the text row's views once. Profile and delete clicks both go to onClick, and the
     * listener tells them apart by the view it receives.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final WeakReference<ItemActionListener> listenerRef;
        protected final ImageView avatar;
        protected final TextView textView;
        protected final TextView userNameView;
        protected final TextView timeView;
        private final View profileAction;
        private View deleteButton;

        public TextViewHolder(@NonNull View itemView, ItemActionListener listener) {
            super(itemView);
            // The holder does not keep the listener alive; get() returns null once the listener
            // has been collected.
            this.listenerRef = new WeakReference<>(listener);

            avatar = itemView.findViewById(ViewIds.imgUserAvatar);
            textView = itemView.findViewById(ViewIds.tvText);
            userNameView = itemView.findViewById(ViewIds.tvUserName);
            timeView = itemView.findViewById(ViewIds.tvTimesAgo);
            profileAction = itemView.findViewById(ViewIds.profileAction);
            // Its visibility is set on every bind from the comment author, not here.
            deleteButton = itemView.findViewById(ViewIds.actionDelete);

            profileAction.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed or
            // a layout is pending, and that value is passed on unchanged.
            listenerRef.get().onItemClick(getAdapterPosition(), view);
        }

        @Override
        public boolean onLongClick(View view) {
            listenerRef.get().onItemLongClick(getAdapterPosition());
            // Returning true marks the long press as handled.
            return true;
        }
    }

   /**
    * Only the delete button is wired here. The play control gets its listener in onBindViewHolder,
    * because it needs the bound comment.
    */
   public class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final WeakReference<ItemActionListener> listenerRef;
        private View deleteButton;
        View playPauseButton;
        ImageView avatar;
        ImageView playImage;
        TextView nameView;
        TextView timeView;

        public AudioViewHolder(@NonNull View itemView, ItemActionListener listener) {
            super(itemView);
            this.listenerRef = new WeakReference<>(listener);

            deleteButton = itemView.findViewById(ViewIds.actionDelete);

            avatar = itemView.findViewById(ViewIds.imgUserAvatar);
            playImage = itemView.findViewById(ViewIds.imgPlay);
            playPauseButton = itemView.findViewById(ViewIds.playPauseAction);
            // This layout's name view is tvFullName, while the text and image layouts use
            // tvUserName.
            nameView = itemView.findViewById(ViewIds.tvFullName);
            timeView = itemView.findViewById(ViewIds.tvTimesAgo);

            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Forwards the delete tap with the row's adapter position, as the text holder does.
            listenerRef.get().onItemClick(getAdapterPosition(), view);
        }

        @Override
        public boolean onLongClick(View view) {
            listenerRef.get().onItemLongClick(getAdapterPosition());
            return true;
        }
    }

    /**
     * Caches the image row's views, including postImage, which types 4 and 5 both fill.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final WeakReference<ItemActionListener> listenerRef;
        protected final ImageView avatar;
       protected final ImageView postImage;
        protected final TextView textView;
        protected final TextView userNameView;
        protected final TextView timeView;
        private View profileAction;
        private View deleteButton;

        public ImageViewHolder(@NonNull final View itemView, ItemActionListener listener) {
            super(itemView);
            this.listenerRef = new WeakReference<>(listener);

            avatar = itemView.findViewById(ViewIds.imgUserAvatar);
            postImage= itemView.findViewById(ViewIds.PostImage);
            textView = itemView.findViewById(ViewIds.tvText);
            userNameView = itemView.findViewById(ViewIds.tvUserName);
            timeView = itemView.findViewById(ViewIds.tvTimesAgo);
            profileAction = itemView.findViewById(ViewIds.profileAction);
            deleteButton = itemView.findViewById(ViewIds.actionDelete);

            // Profile and delete taps share onClick, and the listener separates them by view.
            profileAction.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Passes the adapter position and the tapped view; NO_POSITION is possible while the
            // row is being removed.
            listenerRef.get().onItemClick(getAdapterPosition(), view);
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns true so the long press counts as handled.
            listenerRef.get().onItemLongClick(getAdapterPosition());
            return true;
        }
    }

    }
