/*
 * Binds a group chat's messages to row layouts chosen by each message's content type: 1 is text, 3
 * is audio, 4 and 5 share the image layout, and any other value gets an empty placeholder view.
 * Binding shows the delete control only on messages whose author pointer matches the signed-in
 * user and sets the time and body at once. It fetches the author in the background through a
 * per-type callback that later fills name and avatar if the row was not reused. Audio rows hand
 * their play control to AudioPlayerClickListener, whose player listeners share the adapter's
 * progress handler and runnable.
 */
package vedic.socialbuzz.ui;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.ViewIds;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.lang.ref.WeakReference;
import java.util.List;

@SuppressWarnings("ConstantConditions")


public class GroupChatAdapter extends RecyclerView.Adapter {

    /**
     * Message objects in display order, cast to ParseObject wherever they are read.
     */
    private final List items;
    final GroupActivity activity;
    private final GroupActivity.ItemActionListener listener;
    /**
     * Holds the last author touched. Every bind overwrites it, and so do the user callbacks when
     * they complete, so it reflects only the most recent of those.
     */
    ParseObject user;
    /**
     * Created anew each time the audio player opens. PlayerPreparedListener and
     * PlayerProgressRunnable post to it, and PlayerDismissListener removes the pending progress
     * runnable from it.
     */
    Handler progressHandler;
    /**
     * The current one-second progress task. It is set when the player becomes prepared and then
     * reposts itself.
     */
    Runnable progressRunnable;


    GroupChatAdapter(GroupActivity activity, GroupActivity.ItemActionListener listener, List items) {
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
        // Returns the four handled types unchanged and -1 for any other value. onCreateViewHolder
        // returns an empty holder for -1.
        switch (((ParseObject) items.get(position)).getInt(SocialHelper.contentTypeKey)) {
            case 1:
                return 1;
            case 4:
                return 4;
            case 3:
                return 3;
            case 5:
                return 5;
            default:
                return -1;
        }
    }

    /**
     * Assumes the holder class matches the message's content type. This holds because
     * getItemViewType and onCreateViewHolder map each value to the same holder class. Every
     * message is expected to carry an author pointer.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ParseObject object = (ParseObject) items.get(position);

        // Both branches set visibility explicitly because holders are recycled: a row reused from
        // the user's own message would otherwise keep its delete control visible.
        if (object.getParseObject(SocialHelper.commentUserPointerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
            switch (object.getInt(SocialHelper.contentTypeKey)) {
                case 1:
                    ((TextViewHolder)holder).getActionDelete((TextViewHolder)holder).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ((AudioViewHolder)holder).actionDelete.setVisibility(View.VISIBLE);
                    break;
                case 4:
                case 5:
                   ((ImageViewHolder)holder).getActionDelete((ImageViewHolder)holder).setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (object.getInt(SocialHelper.contentTypeKey)) {
                case 1:
                    ((TextViewHolder)holder).getActionDelete((TextViewHolder)holder).setVisibility(View.GONE);
                    break;
                case 3:
                    ((AudioViewHolder)holder).actionDelete.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                    ((ImageViewHolder)holder).getActionDelete((ImageViewHolder)holder).setVisibility(View.GONE);
                    break;
            }
        }

        // Each fetch callback is built during this bind, so it captures the holder's current
        // layout position for its later staleness check.
        switch (object.getInt(SocialHelper.contentTypeKey)) {

            case 1:
                user = object.getParseUser(SocialHelper.commentUserPointerKey);
                user.fetchIfNeededInBackground(new TextItemUserCallback(this, holder));
                ((TextViewHolder)holder).tvTimesAgo.setText(SocialHelper.timeAgo(object.getCreatedAt()));
                ((TextViewHolder)holder).tvText.setText(object.getString(SocialHelper.commentBodyKey));
                break;

            case 3:
                ((AudioViewHolder)holder).tvTimesAgo.setText(SocialHelper.timeAgo(object.getCreatedAt()));
                user = object.getParseUser(SocialHelper.commentUserPointerKey);

                user.fetchIfNeededInBackground(new AudioItemUserCallback(this, holder));
                ((AudioViewHolder)holder).playPauseAction.setOnClickListener(new AudioPlayerClickListener(this, object));
                break;

            case 4:

            // Types 4 and 5 share this branch: the body text is set and the message's image field
            // is loaded into the post image.
            case 5:
                user = object.getParseUser(SocialHelper.commentUserPointerKey);
                user.fetchIfNeededInBackground(new ImageItemUserCallback(this, holder));
                (((ImageViewHolder)holder).tvTimesAgo).setText(SocialHelper.timeAgo(object.getCreatedAt()));
                ((ImageViewHolder)holder).tvText.setText(object.getString(SocialHelper.commentBodyKey));

                SocialHelper.loadImage(((ImageViewHolder)holder).postImage, object, SocialHelper.commentImageKey);

            default:

                Log.e("<><><><><>", "DEFAULT");


                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same type values as getItemViewType, and both image types share one layout.
        // Anything else, including -1, gets a bare empty View.
        switch (viewType) {
            case 4:
            case 5:
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_comment_image, parent, false), listener);

            case 1:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_comment_text, parent, false), listener);

            case 3:
                return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_type_audio, parent, false), listener);


            default:
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};

        }

    }

    /**
     * Holds the views of a text message. Taps on the profile area and on the delete control are
     * both reported to the activity's listener with the adapter position and the tapped view.
     */
    class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView imgAvatar;
        TextView tvUserName, tvTimesAgo, tvText;
        /**
         * Held weakly so the holders do not keep the listener reachable.
         */
        private WeakReference<GroupActivity.ItemActionListener> listenerRef;

        View profileAction,actionDelete;

        TextViewHolder(View itemView, GroupActivity.ItemActionListener listener) {
            super(itemView);

            listenerRef = new WeakReference<>(listener);

            imgAvatar = itemView.findViewById(ViewIds.imgUserAvatar);

            tvText = itemView.findViewById(ViewIds.tvText);
            tvUserName = itemView.findViewById(ViewIds.tvUserName);
            tvTimesAgo = itemView.findViewById(ViewIds.tvTimesAgo);
            actionDelete = itemView.findViewById(ViewIds.actionDelete);
            profileAction = itemView.findViewById(ViewIds.profileAction);
            profileAction.setOnClickListener(this);
            actionDelete.setOnClickListener(this);


        }
        View getActionDelete(TextViewHolder holder) {
            return holder.actionDelete;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the index in the adapter's current data, which can be
            // NO_POSITION (-1) if the item was removed and not yet laid out.
            listenerRef.get().onItemAction(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {
            listenerRef.get().onItemLongAction(getAdapterPosition());
            // Returning true consumes the long press.
            return true;
        }
    }

    /**
     * Holds the views of an audio message. Here only the delete control is wired to onClick, and
     * the play control gets its listener on each bind.
     */
    class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView imgAvatar, imgPlay;
        View playPauseAction,actionDelete;
        TextView tvFullName, tvTimesAgo;
        private WeakReference<GroupActivity.ItemActionListener> listenerRef;


        AudioViewHolder(View itemView, GroupActivity.ItemActionListener listener) {
            super(itemView);

            listenerRef = new WeakReference<>(listener);

            imgAvatar = itemView.findViewById(ViewIds.imgUserAvatar);
            imgPlay = itemView.findViewById(ViewIds.imgPlay);
            playPauseAction = itemView.findViewById(ViewIds.playPauseAction);
            tvFullName = itemView.findViewById(ViewIds.tvFullName);
            tvTimesAgo = itemView.findViewById(ViewIds.tvTimesAgo);
            actionDelete = itemView.findViewById(ViewIds.actionDelete);

            actionDelete.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            listenerRef.get().onItemAction(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {
            listenerRef.get().onItemLongAction(getAdapterPosition());
            return true;
        }
    }

    /**
     * Used for content types 4 and 5, and postImage shows the message's attached image.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView imgAvatar, postImage;
        TextView tvUserName, tvTimesAgo, tvText;

        private WeakReference<GroupActivity.ItemActionListener> listenerRef;
        View profileAction;
        View actionDelete;

        ImageViewHolder(View itemView, GroupActivity.ItemActionListener listener) {
            super(itemView);

            listenerRef = new WeakReference<>(listener);

            imgAvatar = itemView.findViewById(ViewIds.imgUserAvatar);
            postImage = itemView.findViewById(ViewIds.PostImage);


            tvText = itemView.findViewById(ViewIds.tvText);
            tvUserName = itemView.findViewById(ViewIds.tvUserName);
            tvTimesAgo = itemView.findViewById(ViewIds.tvTimesAgo);
            actionDelete = itemView.findViewById(ViewIds.actionDelete);
            profileAction = itemView.findViewById(ViewIds.profileAction);
            profileAction.setOnClickListener(this);
            actionDelete.setOnClickListener(this);

        }
        View getActionDelete(ImageViewHolder holder) {
            return holder.actionDelete;
        }
        @Override
        public void onClick(View v) {
            listenerRef.get().onItemAction(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {
            listenerRef.get().onItemLongAction(getAdapterPosition());
            return true;
        }
    }
}
