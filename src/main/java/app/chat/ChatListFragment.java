/*
 * Shows the current user's chats in a pull-to-refresh list. onCreateView inflates the layout,
 * wires the swipe container and a vertical RecyclerView, and starts the first load; each later
 * swipe runs loadChats again. loadChats asks Parse for chats where the user is either sender or
 * receiver, newest update first, and on a non-empty result stores them in chats and installs a
 * fresh adapter through setupAdapter. The adapter binds each row to one chat, fetches the other
 * participant in the background for the name and avatar, and opens MessagesActivity on tap.
 * rootView and swipeContainer must be set by onCreateView before loadChats can run.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res2.ColorRes;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.ViewIds;

import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import vedic.socialbuzz.ChatModule.MessagesActivity;

public class ChatListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeContainer;
    public RecyclerView recyclerView;
    public Context context = getActivity();
    /**
     * The adapter reads this field by position at bind time instead of keeping its own list, so it
     * is replaced only in the query callback right before a new adapter is installed.
     */
    public List<ParseObject> chats = new ArrayList<>();
    /**
     * Kept so the query callback can still reach the empty view after onCreateView has returned.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_chat, container, false);
        this.rootView = rootView;
        // Read again here because the fragment is attached by now; the layout manager below is
        // built with this value.
        this.context = getActivity();

        swipeContainer = rootView.findViewById(ViewIds.swipe_container);
        swipeContainer.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(ViewIds.rvMain);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // configure the SwipeRefreshLayout
        swipeContainer.setColorScheme(ColorRes.refreshColor1,
                ColorRes.refreshColor2,
                ColorRes.refreshColor3,
                ColorRes.refreshColor4);

        loadChats();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The spinner shown by the swipe is cleared in the query callback, not here.
        loadChats();
    }

    /**
     * Returns at once; the results arrive later in the callback. On failure or zero results, chats
     * and the current adapter are left untouched, and only the empty view is shown.
     */
    public final void loadChats() {
        // Hide the empty view and show the refresh spinner
        rootView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        swipeContainer.setRefreshing(true);

        ParseQuery<ParseObject> senderQuery = ParseQuery.getQuery(SocialHelper.chatsClassName);
        senderQuery.whereEqualTo(SocialHelper.chatSenderKey, ParseUser.getCurrentUser());

        ParseQuery<ParseObject> receiverQuery = ParseQuery.getQuery(SocialHelper.chatsClassName);
        receiverQuery.whereEqualTo(SocialHelper.chatReceiverKey, ParseUser.getCurrentUser());

        List<ParseQuery<ParseObject>> queries = new ArrayList<>();
        queries.add(senderQuery);
        queries.add(receiverQuery);

        // The OR query returns chats matching either subquery; both must target the same class for
        // Parse to combine them.
        ParseQuery<ParseObject> mainQuery = ParseQuery.or(queries);
        // updatedAt is the built-in Parse timestamp, so the chat with the latest change comes
        // first, while each row shows the creation time.
        mainQuery.orderByDescending("updatedAt");

        mainQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> results, ParseException e) {
                // Dismiss the spinner
                swipeContainer.setRefreshing(false);
                if (e == null) {
                    if (results.size() > 0) {
                        // Here we have the chats, and we can update the view
                        chats = results;
                        rootView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                        // A new adapter is built on every successful load instead of notifying the
                        // old one.
                        setupAdapter();
                    } else {
                        // No chats to show: display the empty view
                        rootView.findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    }
                } else {
                    // Loading failed: display the empty view
                    rootView.findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Declares the adapter as a local class reading the enclosing chats field and sets a new
     * instance on the list, replacing any earlier adapter.
     */
    public final void setupAdapter() {
        final class ChatAdapter extends RecyclerView.Adapter {
            /*
 * ITEMS VIEW HOLDER
 *
*/
            public class ChatViewHolder extends RecyclerView.ViewHolder {
                public ImageView avatarImage;
                public TextView nameText, timeText;
                public View profileView;
                /**
                 * The chat this holder currently shows; the user-fetch callbacks compare against
                 * it to drop results meant for a row that has since been recycled.
                 */
                public ParseObject boundChat;

                public ChatViewHolder(View itemView) {
                    super(itemView);

                    profileView = itemView.findViewById(ViewIds.profileAction);
                    timeText = itemView.findViewById(ViewIds.tvTimesAgo);
                    nameText = itemView.findViewById(ViewIds.tvFullName);
                    avatarImage = itemView.findViewById(ViewIds.imgUserAvatar);
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Context context = parent.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                View contactView = inflater.inflate(LayoutIds.item_chat_person, parent, false);

                ChatViewHolder viewHolder = new ChatViewHolder(contactView);
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
                // position indexes chats directly, which holds because getItemCount reports
                // chats.size().
                final ParseObject chat = chats.get(position);
                final ChatViewHolder holder = (ChatViewHolder) viewHolder;

                // The listener is set on every bind so a recycled row opens the chat it now shows,
                // not the one it showed before.
                holder.profileView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), MessagesActivity.class);
                        intent.putExtra("CHATROOMID", chat.getObjectId());
                        // Picks the other participant: if the current user is the receiver, the
                        // sender's id is passed, otherwise the receiver's. For sender A and
                        // receiver B, user B gets PARTICIPANTID A and user A gets B.
                        if (chat.getParseObject(SocialHelper.chatReceiverKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
                            intent.putExtra("PARTICIPANTID", chat.getParseObject(SocialHelper.chatSenderKey).getObjectId());
                        } else {
                            intent.putExtra("PARTICIPANTID", chat.getParseObject(SocialHelper.chatReceiverKey).getObjectId());
                        }
                        startActivity(intent);
                    }
                });

                holder.timeText.setText(SocialHelper.timeAgo(chat.getCreatedAt()));
                holder.boundChat = chat;
                // Cleared before the fetch so a recycled row does not show the previous chat's
                // name and avatar while the new user loads.
                holder.nameText.setText(null);
                holder.avatarImage.setImageDrawable(null);

                // Same receiver test as the click handler, choosing which user's profile to load
                // for the row.
                if (chat.getParseObject(SocialHelper.chatReceiverKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
                    // fetchIfNeeded goes to the network only when the user object has no data
                    // loaded yet.
                    chat.getParseUser(SocialHelper.chatSenderKey).fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                        @Override
                        public void done(ParseObject object, ParseException e) {
                            if (e == null) {
                                // The holder may have been rebound while the fetch ran: if a row
                                // showed chat X and was scrolled onto chat Y before X's user
                                // arrived, boundChat is Y and X's result is discarded.
                                if (holder.boundChat != chat) return;
                                holder.nameText.setText(object.getString(SocialHelper.fullnameKey));
                                SocialHelper.loadImage(holder.avatarImage, object, SocialHelper.avatarKey);
                            } else {
                                // On failure the row keeps its blank name and avatar.
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    chat.getParseUser(SocialHelper.chatReceiverKey).fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                        @Override
                        public void done(ParseObject object, ParseException e) {
                            if (e == null) {
                                if (holder.boundChat != chat) return;
                                holder.nameText.setText(object.getString(SocialHelper.fullnameKey));
                                SocialHelper.loadImage(holder.avatarImage, object, SocialHelper.avatarKey);
                            } else {
                                e.printStackTrace();
                            }
                        }
                    });
                }



            }

            @Override
            public int getItemViewType(int position) {
                // Every row uses the same layout, and onCreateViewHolder ignores viewType, so any
                // constant serves.
                return 1;
            }

            @Override
            public int getItemCount() {
                return chats.size();
            }
        }
        // Setting a new adapter drops the old one and rebinds the visible rows from the current
        // chats.
        recyclerView.setAdapter(new ChatAdapter());
    }
}
