/*
 * RecyclerView adapter for the conversation list. Each MessagerListClass row shows the other
 * participant's photo and name, the latest text and time, and either a read-status icon or an
 * unread counter. onBindViewHolder decides per row whether the current user sent it, which picks
 * userTo or userFrom as the other side. Tapping a row either opens ChatActivity for that user or
 * shows a banned notice. The list is held by reference, so insertAt and removeAt change the
 * caller's list and notify the view, and refreshItem redraws when a matching entry is found.
 */
package app.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.utils.AppUtils;

import com.bumptech.glide.Glide;

import code.chat.Activity.ChatActivity;
import code.chat.Models.MessagerListClass;

import com.ads.control.Users;
import com.ads.control.UsersSocialModel;
import com.hinbook.library.R;
import com.parse.ParseUser;
import com.vanniktech.emoji.EmojiTextView;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatListViewHolder> {

    /**
     * Stored as passed, not copied; any change made to it elsewhere needs a matching notify call
     * before the view reflects it.
     */
    public List<MessagerListClass> chatList;
    public Activity activity;

    /**
     * Opens a chat with whoever is on the other side of the row: userTo when you sent it,
     * otherwise userFrom. A banned user gets a dialog with their full name followed by the
     * has_been_banned string instead of a new ChatActivity. Otherwise their object id goes in the
     * userToIdExtra extra.
     */
    private void openChatOrBanned(boolean sentByYou, MessagerListClass messagerList, View view) {
        if (sentByYou) {
            if (messagerList.getUserTo().isBanned()) {
                AppUtils.showMessageDialog(activity, String.format("%s %s", messagerList.getUserTo().getFullName(), activity.getString(R.string.has_been_banned)));
            } else {
                Intent chatIntent = new Intent(activity, ChatActivity.class);
                chatIntent.putExtra(ChatActivity.userToIdExtra, messagerList.getUserTo().getObjectId());
                activity.startActivity(chatIntent);
            }
        } else {
            if (messagerList.getUserFrom().isBanned()) {
                AppUtils.showMessageDialog(activity, String.format("%s %s", messagerList.getUserFrom().getFullName(), activity.getString(R.string.has_been_banned)));
            } else {
                Intent chatIntent = new Intent(activity, ChatActivity.class);
                chatIntent.putExtra(ChatActivity.userToIdExtra, messagerList.getUserFrom().getObjectId());
                activity.startActivity(chatIntent);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChatListViewHolder holder, int position) {
        MessagerListClass chatItem = chatList.get(position);
        // The logged-in ParseUser is cast to UsersSocialModel so its object id can be compared
        // with userFrom.
        UsersSocialModel currentUser = (UsersSocialModel) ParseUser.getCurrentUser();
        final boolean isSentByYou;
        // A row counts as sent by you only when userFrom is the current user (same objectId).
        if (chatItem.getUserFrom() != null && chatItem.getUserFrom().getObjectId().equals(currentUser.getObjectId())) {
            isSentByYou = true;
        } else {
            isSentByYou = false;
        }
        // Read once here, so the bold styling further down uses the flag as it was before this
        // bind may mark the entry read.
        final boolean readStatus = chatItem.getRead();
        if (isSentByYou) {
            // An empty photo URL loads the bundled default photo. In both branches, the
            // AppUtils.avatarDrawable for the username shows while loading and on failure.
            if (chatItem.getUserTo().getPhotoUrl().isEmpty()) {
                Glide.with(activity).load(R.drawable.profile_default_photo)
                        .circleCrop()
                        .error(AppUtils.avatarDrawable(chatItem.getUserTo().getUsername()))
                        .placeholder(AppUtils.avatarDrawable(chatItem.getUserTo().getUsername()))
                        .into(holder.photoView);
            } else {
                Glide.with(activity)
                        .load(chatItem.getUserTo().getPhotoUrl())
                        .circleCrop()
                        .error(AppUtils.avatarDrawable(chatItem.getUserTo().getUsername()))
                        .placeholder(AppUtils.avatarDrawable(chatItem.getUserTo().getUsername()))
                        .into(holder.photoView);
            }
            holder.nameText.setText(chatItem.getUserTo().getFullName());
            // Sent rows show the seen or not-seen icon and always hide the counter.
            if (readStatus) {
                holder.statusIcon.setImageResource(R.drawable.ic_seen_black_24dp);
            } else {
                holder.statusIcon.setImageResource(R.drawable.ic_not_seen_24dp);
            }
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.unreadCounter.setVisibility(View.GONE);
        } else {
            if (chatItem.getUserFrom().getPhotoUrl().isEmpty()) {
                Glide.with(activity)
                        .load(R.drawable.profile_default_photo)
                        .circleCrop()
                        .error(AppUtils.avatarDrawable(chatItem.getUserFrom().getUsername()))
                        .placeholder(AppUtils.avatarDrawable(chatItem.getUserFrom().getUsername()))
                        .into(holder.photoView);
            } else {
                Glide.with(activity)
                        .load(chatItem.getUserFrom().getPhotoUrl())
                        .circleCrop()
                        .error(AppUtils.avatarDrawable(chatItem.getUserFrom().getUsername()))
                        .placeholder(AppUtils.avatarDrawable(chatItem.getUserFrom().getUsername()))
                        .into(holder.photoView);
            }
            holder.nameText.setText(chatItem.getUserFrom().getFullName());
            holder.statusIcon.setVisibility(View.GONE);

            // When the linked latest message is already read but the list entry is not, the entry
            // is brought in line: marked read, count reset and the change queued with Parse
            // saveEventually. This write happens during binding, so scrolling a row into view can
            // trigger it.
            if (chatItem.getMessage() != null && chatItem.getMessage().getRead() && !chatItem.getRead()) {
                chatItem.setRead(true);
                chatItem.resetCount();
                chatItem.saveEventually();
            }

            // The counter shows 1 to 9 as digits and anything higher as 9+. For example, a count
            // of 4 shows 4 and a count of 12 shows 9+. Zero or a negative count hides it.
            if (chatItem.getCount() > 0) {
                holder.unreadCounter.setVisibility(View.VISIBLE);
                if (chatItem.getCount() < 10) {
                    holder.unreadCounter.setText(String.valueOf(chatItem.getCount()));
                } else if (chatItem.getCount() > 9) {
                    holder.unreadCounter.setText("9+");
                }
            } else {
                holder.unreadCounter.setVisibility(View.GONE);
            }
        }

        holder.messageText.setText(chatItem.getText());
        holder.timeText.setText(chatItem.getTime());
        // Bold black marks an entry that was unread at bind time and whose sender is not the
        // current user; every other row uses normal weight in colorGray2.
        if (!readStatus && !chatItem.getUserFrom().getObjectId().equals(Users.getCurrent().getObjectId())) {
            holder.messageText.setTypeface(holder.messageText.getTypeface(), Typeface.BOLD);
            holder.messageText.setTextColor(Color.BLACK);
        } else {
            holder.messageText.setTypeface(holder.messageText.getTypeface(), Typeface.NORMAL);
            holder.messageText.setTextColor(activity.getResources().getColor(R.color.colorGray2));
        }

        // The lambda captures isSentByYou and chatItem from this bind, so a recycled holder gets a
        // fresh listener on its next bind.
        holder.itemLayout.setOnClickListener(view -> ChatListAdapter.this.openChatOrBanned(isSentByYou, chatItem, view));

    }

    @NonNull
    @Override
    public ChatListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_item, parent, false);
        return new ChatListViewHolder(v);
    }

    /**
     * Removes the entry from the shared list, then notifies the removal and asks the rows from
     * position onward to rebind.
     */
    public void removeAt(int position) {
        chatList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, chatList.size());
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    /**
     * position must lie between 0 and the list size inclusive; otherwise List.add throws
     * IndexOutOfBoundsException before any notify runs.
     */
    public void insertAt(MessagerListClass item, int position) {
        chatList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Looks up the row's child views once, so binding does not search the layout again; statusIcon
     * is the read-status image and itemLayout is the clickable container.
     */
    public class ChatListViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public TextView nameText;
        public EmojiTextView messageText;
        public TextView timeText;
        public RelativeLayout itemLayout;
        public ImageView statusIcon;
        public TextView unreadCounter;

        public ChatListViewHolder(View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.profile_photo);
            nameText = itemView.findViewById(R.id.username);
            messageText = itemView.findViewById(R.id.message_txt);
            timeText = itemView.findViewById(R.id.time);
            statusIcon = itemView.findViewById(R.id.imageView6);
            itemLayout = itemView.findViewById(R.id.list);
            unreadCounter = itemView.findViewById(R.id.counter);
        }
    }

    public ChatListAdapter(Activity activity,List<MessagerListClass> chatList) {
        this.chatList = chatList;
        this.activity=activity;
    }

    /**
     * Scans by objectId and posts notifyDataSetChanged to the UI thread once per match. item
     * itself is not written into the list, so the redraw shows whatever state the stored entry
     * already holds.
     */
    public void refreshItem(MessagerListClass item) {
        int len=chatList.size();
        for (int i = 0; i <len ; i++) {
            MessagerListClass messageList = chatList.get(i);
            if(messageList != null && messageList.getObjectId().equals(item.getObjectId())) {
                activity.runOnUiThread(this::notifyDataSetChanged);
            }
        }
    }

}
