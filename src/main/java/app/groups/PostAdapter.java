/*
 * Binds a list of post records to RecyclerView rows, choosing one of three row layouts from each
 * post's integer content type: 1 is text, 3 is audio, 4 and 5 share the image layout.
 * getItemViewType turns the content type into the view type, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder casts the holder back using the same content type, so all
 * three switches must stay in step. Row clicks reach a ResultClickListener with the adapter
 * position and the clicked view, and per-type callbacks load author details asynchronously,
 * receiving this adapter and the holder.
 */
package app.groups;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.SocialSearchFragment.ResultClickListener;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.ViewIds;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.lang.ref.WeakReference;
import java.util.List;

public class PostAdapter extends RecyclerView.Adapter {

    /**
     * Post records supplied by the caller; this adapter reads them, and their size is the row
     * count.
     */
    public final List items;
    public final ResultClickListener listener;
    public Handler handler;
    public Runnable refreshTask;
    /**
     * Author of the most recently bound row; each bind overwrites it, so it stays tied to no
     * particular row.
     */
    public ParseObject currentAuthor;
    public final SocialSearchFragment fragment;


    /**
     * Row for text posts; the delete and profile buttons both report to the listener, which tells
     * them apart by the view passed.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public final TextView textView;
        public final TextView userNameText;
        public final TextView timeText;
        public final View deleteButton;
        public final View profileButton;
        public final ImageView avatar;
        /**
         * Holds the listener weakly; while the adapter lives, its listener field keeps a strong
         * reference.
         */
        public WeakReference<ResultClickListener> listenerRef;


        public TextViewHolder(View itemView, ResultClickListener listener) {
            super(itemView);
            listenerRef = new WeakReference<ResultClickListener>(listener);
            this.avatar = itemView.findViewById(ViewIds.imgUserAvatar);
            this.textView = itemView.findViewById(ViewIds.tvText);
            this.userNameText = itemView.findViewById(ViewIds.tvUserName);
            this.deleteButton = itemView.findViewById(ViewIds.actionDelete);
            this.timeText = itemView.findViewById(ViewIds.tvTimesAgo);
            this.profileButton = itemView.findViewById(ViewIds.profileAction);

            profileButton.setOnClickListener(this);
            this.deleteButton.setOnClickListener(this);
        }

        public static View getDeleteButton(TextViewHolder holder) {
            return holder.deleteButton;
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current index, which can differ from the
            // bind-time position after inserts or removals.
            listenerRef.get().onItemClick(getAdapterPosition(), view);
        }

        @Override
        public boolean onLongClick(View view) {
            listenerRef.get().onItemLongClick(getAdapterPosition());
            return true;
        }

    }

    /**
     * Row for image posts; the profile action view also serves as the owner-only control that
     * onBindViewHolder shows or hides.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final View profileActionView;
        public final View profileClickTarget;

        public final ImageView postImage;
        public final TextView textView;
        public final TextView userNameText;
        public final TextView timeText;
        public final ImageView avatar;
        public WeakReference<ResultClickListener> listenerRef;

        public ImageViewHolder(View itemView, ResultClickListener listener) {
            super(itemView);
            listenerRef = new WeakReference<ResultClickListener>(listener);
            this.avatar = itemView.findViewById(ViewIds.imgUserAvatar);
            this.postImage = itemView.findViewById(ViewIds.PostImage);
            this.textView = itemView.findViewById(ViewIds.tvText);
            this.userNameText=itemView.findViewById(ViewIds.tvUserName);
            this.timeText=itemView.findViewById(ViewIds.tvTimesAgo);
            this.profileActionView = itemView.findViewById(ViewIds.profileAction);
            // Looked up by the same id as the field above, so both fields refer to one view, and
            // getProfileAction returns it.
            this.profileClickTarget = itemView.findViewById(ViewIds.profileAction);

            profileClickTarget.setOnClickListener(this);
            profileActionView.setOnClickListener(this);
        }

        public static View getProfileAction(ImageViewHolder holder) {
            return holder.profileClickTarget;
        }

        @Override
        public void onClick(View view) {
            listenerRef.get().onItemClick(getAdapterPosition(), view);
        }

        @Override
        public boolean onLongClick(View view) {
            listenerRef.get().onItemLongClick(getAdapterPosition());
            return true;
        }

    }

    /**
     * Row for audio posts; only the delete button gets a listener here, while the play button's
     * listener is set per post in onBindViewHolder.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public final View playPauseButton;
        public final ImageView playIcon;
        public final ImageView avatar;
        public final View deleteButton;
        public final TextView timeText;
        public final TextView fullNameText;
        public WeakReference<ResultClickListener> listenerRef;


        public AudioViewHolder(View itemView, ResultClickListener listener) {
            super(itemView);
            listenerRef = new WeakReference<ResultClickListener>(listener);
            this.avatar = itemView.findViewById(ViewIds.imgUserAvatar);
            this.playIcon = itemView.findViewById(ViewIds.imgPlay);
            this.playPauseButton = itemView.findViewById(ViewIds.playPauseAction);
            this.fullNameText = itemView.findViewById(ViewIds.tvFullName);
            this.timeText = itemView.findViewById(ViewIds.tvTimesAgo);
            deleteButton = itemView.findViewById(ViewIds.actionDelete);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listenerRef.get().onItemClick(getAdapterPosition(), view);
        }

        @Override
        public boolean onLongClick(View view) {
            listenerRef.get().onItemLongClick(getAdapterPosition());
            return true;
        }

    }

    /**
     * Every holder created by onCreateViewHolder gets this listener; the items list is stored by
     * reference, not copied.
     */
    public PostAdapter(SocialSearchFragment fragment, ResultClickListener listener, List items) {
        this.fragment = fragment;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Maps the content type straight to a view type; e.g. 5 returns 5, while 2 or any other
     * unlisted value returns -1 and later gets a blank row.
     */
    @Override
    public int getItemViewType(int position) {
        final ParseObject item = (ParseObject) this.items.get(position);
        Integer type = item.getInt(SocialHelper.contentTypeKey);
        switch (type) {
            case 1:
                return 1;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Each bind first sets the owner-only control's visibility, then fills time, content and
     * author. Both visibility branches are needed because a recycled holder keeps whatever
     * visibility the previous post left.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ParseObject item = (ParseObject) this.items.get(position);

        ParseObject user = item.getParseObject(SocialHelper.commentUserPointerKey);

        // Ownership check: the post's author pointer id is compared with the signed-in user's id.
        boolean isSame = user.getObjectId().equals(ParseUser.getCurrentUser().getObjectId());
        if (isSame) {
            final Integer type = item.getInt(SocialHelper.contentTypeKey);
            switch (type) {
                // The holder was created for this same content type, so the cast matches; text
                // rows show the delete button only to the author.
                case 1:
                    ((TextViewHolder) holder).getDeleteButton((TextViewHolder) holder).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ((AudioViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
                    break;
                // Image types use the profile action view as their owner-only control.
                case 4:
                case 5:
                    ((ImageViewHolder) holder).getProfileAction((ImageViewHolder) holder).setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            final Integer type = item.getInt(SocialHelper.contentTypeKey);
            switch (type) {
                case 1:
                    ((TextViewHolder) holder).getDeleteButton((TextViewHolder) holder).setVisibility(View.GONE);
                    break;
                case 3:
                    ((AudioViewHolder) holder).deleteButton.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                    ((ImageViewHolder) holder).getProfileAction((ImageViewHolder) holder).setVisibility(View.GONE);
                    break;
            }
        }

        // Unlisted types match no case in either switch above and reach only the log below.
        int viewType = item.getInt(SocialHelper.contentTypeKey);
        switch (viewType) {
            case 1:
                ParseUser userText = item.getParseUser(SocialHelper.commentUserPointerKey);
                currentAuthor = userText;
                // fetchIfNeededInBackground skips the network when the user data is already
                // loaded; the callback fills the holder's author details later.
                userText.fetchIfNeededInBackground(new GroupOwnerCallback(this,holder));

                ((TextViewHolder) holder).timeText.setText(SocialHelper.timeAgo(item.getCreatedAt()));
                String textBody = item.getString(SocialHelper.commentBodyKey);
                ((TextViewHolder) holder).textView.setText(textBody);

                break;

            case 3:
                ((AudioViewHolder) holder).timeText.setText(SocialHelper.timeAgo(item.getCreatedAt()));
                ParseUser userAudio = item.getParseUser(SocialHelper.commentUserPointerKey);
                currentAuthor = userAudio;
                // After the async author fetch starts, a fresh AudioSheetClickListener for this
                // post replaces the one left by the holder's previous post.
                userAudio.fetchIfNeededInBackground(new AvatarOwnerCallback(this,holder));
                ((AudioViewHolder)holder).playPauseButton.setOnClickListener(new AudioSheetClickListener(this, item));
                break;

            case 4:
            case 5:

                ParseUser userImage = item.getParseUser(SocialHelper.commentUserPointerKey);
                currentAuthor = userImage;
                // Image rows use their own callback for the author, while time, text and image are
                // filled synchronously below.
                userImage.fetchIfNeededInBackground(new FooterUserCallback(this,holder));

                ((ImageViewHolder) holder).timeText.setText(SocialHelper.timeAgo(item.getCreatedAt()));

                ((ImageViewHolder) holder).textView.setText(item.getString(SocialHelper.commentBodyKey));

                // Loads the post's image field into the holder's image view through the shared
                // helper.
                SocialHelper.loadImage(((ImageViewHolder) holder).postImage, item, SocialHelper.commentImageKey);

                // image posts fall through and are logged as well

            default:
                Log.e("<><><><><>", "DEFAULT");
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. Any view type
     * other than 1, 3, 4 and 5 gets an empty View in an anonymous holder, since
     * RecyclerView.ViewHolder is abstract.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v;
        switch (viewType) {
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_comment_text, parent, false);
                return new TextViewHolder(v, this.listener);
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_type_audio, parent, false);
                return new AudioViewHolder(v, this.listener);
            case 4:
            case 5:
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_comment_image, parent, false);
                return new ImageViewHolder(v, this.listener);

        }
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }


}
