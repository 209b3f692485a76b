/*
 * RecyclerView adapter for one conversation, in which new messages are inserted at position 0.
 * getItemViewType compares each message's sender id with the current user to choose a sent or
 * received layout, and onBindViewHolder fills in text and time for both. Binding a received
 * message also marks it read, along with its conversation-list entry when that entry is addressed
 * to the current user, and queues those saves with Parse saveEventually. addMessage,
 * refreshMessage and markMessageRead post their redraws to the UI thread through the activity.
 */
package app.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.TimeFormat;

import code.chat.Models.Message;
import code.chat.Models.MessagerListClass;

import com.ads.control.Users;
import com.hinbook.library.R;
import com.vanniktech.emoji.EmojiTextView;

import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    public Activity activity;
    public List<Message> messages;

    public MessageAdapter(Activity activity, List<Message> messages) {
        this.messages = messages;
        this.activity = activity;
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public EmojiTextView bodyText;
        public TextView timeText;
        public ImageView statusIcon;

        public MessageViewHolder(View itemView) {
            super(itemView);
            bodyText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);
            statusIcon = itemView.findViewById(R.id.status_messages);
        }
    }

    /**
     * Redraws everything, then jumps to position 0, where addMessage places the newest row.
     */
    private void refreshAndScrollTop(RecyclerView recyclerView) {
        notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }


    /**
     * Inserts at 0 so the new message becomes the first row; the insert and refresh are posted
     * to the UI thread.
     */
    public void addMessage(Message message, RecyclerView recyclerView) {
        activity.runOnUiThread(() -> {
            messages.add(0, message);
            refreshAndScrollTop(recyclerView);
        });
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Message message = messages.get(position);
        switch (getItemViewType(position)) {
            case 0:
                //Received message
                holder.bodyText.setText(message.getMessage());

                // A message that has not been saved yet has no createdAt, so the current time is
                // shown instead.
                if (message.getCreatedAt() != null) {
                    holder.timeText.setText(TimeFormat.formatTime(message.getCreatedAt().getTime()));
                } else {
                    holder.timeText.setText(TimeFormat.formatTime(new Date().getTime()));
                }

                final MessagerListClass messageList = message.getMessageOnList();

                // Only the recipient clears the list entry. It must be unread and addressed to the
                // current user; it is then marked read, its count reset and the save queued.
                if (messageList != null && !message.getMessageOnList().getRead() && message.getMessageOnList().getUserTo().getObjectId().equals(Users.getCurrent().getObjectId())) {
                    message.getMessageOnList().setRead(true);
                    message.getMessageOnList().resetCount();
                    message.getMessageOnList().saveEventually();
                }

                // Any received message becomes read once bound. The save is queued only when it
                // was unread, so binding it again does not save again.
                if (!message.getRead()) {
                    message.setRead(true);
                    message.saveEventually();
                }
                break;
            case 1:
                //Sent message
                holder.bodyText.setText(message.getMessage());

                // For sent rows, a missing createdAt shows the sending icon with the current time.
                // Otherwise the read flag picks the seen or not-seen icon, shown next to the
                // creation time.
                if (message.getCreatedAt() == null) {
                    holder.statusIcon.setImageResource(R.drawable.ic_sending_black_24dp);
                    holder.timeText.setText(TimeFormat.formatTime(new Date().getTime()));
                } else if (message.getRead()) {
                    holder.timeText.setText(TimeFormat.formatTime(message.getCreatedAt().getTime()));
                    holder.statusIcon.setImageResource(R.drawable.ic_seen_black_24dp);
                } else {
                    holder.timeText.setText(TimeFormat.formatTime(message.getCreatedAt().getTime()));
                    holder.statusIcon.setImageResource(R.drawable.ic_not_seen_24dp);
                }

                break;
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // viewType comes from getItemViewType: 0 inflates the received layout and 1 the sent one.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_received, parent, false);
                return new MessageViewHolder(v);
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_sent, parent, false);
                return new MessageViewHolder(v);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // 1 = sent by the current user, 0 = received
    @Override
    public int getItemViewType(int position) {
        // Example: with current user id A, a message whose sender id is A returns 1 and uses
        // item_message_sent; any other sender returns 0.
        if (messages.get(position).getSenderAuthorId().equals(Users.getCurrent().getObjectId())) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Matches by objectId and posts a full redraw for each match. An argument without an objectId
     * never matches, so nothing is redrawn.
     */
    public void refreshMessage(Message message) {
        int len=messages.size();
        for (int i = 0; i <len ; i++) {
            Message message1 = messages.get(i);
            if(message1 != null && message.getObjectId() != null && message.getObjectId().equals(message1.getObjectId())) {
                activity.runOnUiThread(this::notifyDataSetChanged);
            }
        }
    }

    /**
     * Sets read on the stored entry with the same objectId, not on the argument, then posts a
     * redraw so the sent row's icon changes to seen.
     */
    public void markMessageRead(Message message) {
        int len=messages.size();
        for (int i = 0; i <len ; i++) {
            Message message1 = messages.get(i);
            if(message1 != null && message.getObjectId() != null && message.getObjectId().equals(message1.getObjectId())) {
                message1.setRead(true);
                activity.runOnUiThread(this::notifyDataSetChanged);
            }
        }
    }

}
