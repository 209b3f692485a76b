/*
 * Shows a one-to-one chat between the logged-in Parse user and another user whose id comes in
 * through the launching intent. On create it sets up the views and fetches the other user. On
 * resume it loads the message history, then opens live-query subscriptions, which are closed again
 * on stop. A sent message is added to the list at once and saved with saveEventually, and a chain
 * of callbacks then finds or creates the conversation list entry and points the message at it.
 * Block state (the current user blocked the other, or the other blocked the current user) decides
 * whether the input, send and emoji controls are enabled, and it is checked again after fetches,
 * live updates and block or unblock dialogs.
 */
package code.chat.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.MessageAdapter;
import app.callback.ChatMessageSaveCallback;
import app.callback.ChatSentCallback;
import app.callback.ChatSentSaveCallback;
import app.callback.MessageFetchCallback;
import app.callback.MessageListFetchCallback;
import app.callback.MessageSaveCallback;
import app.chat.utils.AppUtils;

import code.AppController;
import code.chat.Models.Message;
import code.chat.Models.MessagerListClass;

import com.ads.control.Users;
import com.ads.control.UsersSocialModel;
import com.hinbook.library.R;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.EmojiTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vanniktech.emoji.EmojiPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ChatActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller must supply the other user's object id; onCreate
     * reads it into otherUserId.
     */
    public static String userToIdExtra = "user_to_id";

    /**
     * Object id of the chat partner, taken from the intent; used in every query and to filter user
     * live events.
     */
    public String otherUserId;

    // UI references.

    public Toolbar toolbar;
    public ImageView toolbarImage;
    public EmojiTextView toolbarTitle;
    public TextView toolbarStatus;

    public EmojiImageView emojiButton;
    public EmojiEditText messageInput;
    public ImageButton sendButton;
    public ImageButton sendRecordButton;
    public EmojiPopup emojiPopup;
    public LinearLayout arrowBackLayout;

    public RelativeLayout noMessageLayout;
    public RelativeLayout progressLayout;
    public TextView noMessageText;
    public LinearLayout messagesLayout;

    // List references.
    public RecyclerView messagesList;

    // Data variables.

    public UsersSocialModel currentUser, otherUser;
    /**
     * Conversation entry created in saveMessagerList when no existing entry was found;
     * linkMessageToCurrentList reads it, so it must be set before that method runs.
     */
    public MessagerListClass messagerListItem;
    /**
     * Backing list handed to the adapter at construction; onMessagesLoaded refills it in place and
     * notifies the adapter.
     */
    public ArrayList<Message> messages;

    // Infrastructure references.

    public MessageAdapter messagesAdapter;

    //Live Queries
    public ParseQuery<Message> sentQuery;
    /**
     * Received-direction half of the OR query; kept as a field with sentQuery while messagesQuery
     * combines them.
     */
    public ParseQuery<Message> receivedQuery;
    /**
     * Combined query built by loadMessages; subscribeMessages subscribes to it and unsubscribeAll
     * passes it back, so loadMessages must run first.
     */
    public ParseQuery<Message> messagesQuery;
    public SubscriptionHandling<Message> messageSubscription;

    /**
     * Query whose subscription feeds onOtherUserChanged; assigned in subscribeUser.
     */
    public ParseQuery<UsersSocialModel> userQuery;
    public SubscriptionHandling<UsersSocialModel> userSubscription;

    /**
     * Shared client fetched from AppController in onResume; getLiveQueryClient returns this field,
     * so subscribe calls only work after onResume has set it.
     */
    public ParseLiveQueryClient liveQueryClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or those calls return null.
        setContentView(R.layout.activity_chat);

        AppUtils.prepare();
        AppUtils.setup(this);

        messagesLayout = findViewById(R.id.activity_messages);
        toolbar = findViewById(R.id.toolbar);
        toolbarImage = findViewById(R.id.toolbar_image);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarStatus = findViewById(R.id.toolbar_status);
        emojiButton = findViewById(R.id.emoji_btn);
        messageInput = findViewById(R.id.MessageWrapper);
        sendButton = findViewById(R.id.send_button);
        sendRecordButton = findViewById(R.id.send_record_button);
        arrowBackLayout = findViewById(R.id.arrow_back);
        messagesList = findViewById(R.id.listMessages);

        progressLayout = findViewById(R.id.prograss_layout);
        noMessageLayout = findViewById(R.id.no_message_layout);
        noMessageText = findViewById(R.id.textView8);

        // Starts with the spinner visible and the empty-state view hidden, until onMessagesLoaded
        // decides which to show.
        setLoadingState(true, false);

        setSupportActionBar(toolbar);
        // The title text is cleared because toolbarTitle shows the partner's name through
        // updateToolbar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        sendRecordButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);


        arrowBackLayout.setOnClickListener(this::onBackClicked);
        sendButton.setOnClickListener(this::onSendClicked);


        messages = new ArrayList<>();
        messagesAdapter = new MessageAdapter(this, messages);
        // The cast assumes the app registers UsersSocialModel as its ParseUser subclass; the
        // result is null when nobody is logged in.
        currentUser = (UsersSocialModel) ParseUser.getCurrentUser();

        otherUserId = getIntent().getStringExtra(userToIdExtra);

        // Must run after messagesLayout, messageInput and emojiButton are looked up, since the
        // popup is built on them.
        setupEmojiPopup();
        messagesList.setAdapter(messagesAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        messagesList.setHasFixedSize(true);

        // Reverse layout puts index 0 at the bottom; with messages ordered newest first, the
        // newest message sits next to the input.
        layoutManager.setReverseLayout(true);
        messagesList.setBackgroundResource(R.color.white);
        messagesList.setBackgroundColor(Color.TRANSPARENT);
        messagesList.setLayoutManager(layoutManager);

        // Logged-out or banned users get no partner fetch, so otherUser stays null and sendMessage
        // does nothing.
        if (currentUser != null && !currentUser.isBanned()) {
            loadOtherUser();
        }
    }

    // Loads all the messages between these two users.
    public void loadMessages() {
        // Two AND queries cover both directions: me to them and them to me. For users A and B,
        // sent matches from A to B and received matches from B to A, and the OR below returns
        // both.
        sentQuery = Message.getMessageParseQuery();
        sentQuery.whereEqualTo("fromUserId", currentUser.getObjectId());
        sentQuery.whereEqualTo("toUserId", otherUserId);

        receivedQuery = Message.getMessageParseQuery();
        receivedQuery.whereEqualTo("toUserId", currentUser.getObjectId());
        receivedQuery.whereEqualTo("fromUserId", otherUserId);

        messagesQuery = ParseQuery.or(Arrays.asList(receivedQuery, sentQuery));
        // Pointer fields are included so the adapter can read sender, receiver and list data
        // without extra fetches.
        messagesQuery.include("fromUser");
        messagesQuery.include("toUser");
        messagesQuery.include("messageList");
        // Newest first, to match the reversed layout set in onCreate.
        messagesQuery.orderByDescending("createdAt");
        messagesQuery.findInBackground(this::onMessagesFound);
    }

    // Loads the other user information needed for the UI.
    public void loadOtherUser() {
        // Fetches the partner by object id; the result lands in onOtherUserFound, which stores
        // otherUser and sets the controls.
        Users.getUsersQuery().getInBackground(otherUserId, this::onUserFound);
    }

    // Sends a message to the other user.
    public void sendMessage() {

        // Sending needs the partner to be loaded, since its pointer and id go into the message;
        // blank input is ignored.
        if (messageInput.getText() != null && otherUser != null) {
            if (messageInput.getText().length() > 0) {
                Message newMessage = new Message();
                newMessage.setMessage(messageInput.getText().toString());
                newMessage.setSenderAuthor(currentUser);
                newMessage.setSenderAuthorId(currentUser.getObjectId());
                newMessage.setReceiverAuthor(otherUser);
                newMessage.setReceiverAuthorId(otherUser.getObjectId());
                newMessage.setRead(false);

                // Only a block by the other side is checked here; if it applies, nothing is saved
                // and the controls are locked.
                if (!isBlockedByOther()) {
                    // saveEventually queues the save when offline. The message is shown at once,
                    // and onMessageSaved later refreshes its row and links it to a conversation
                    // entry.
                    newMessage.saveEventually(new MessageSaveCallback(this, newMessage));
                    messagesAdapter.addMessage(newMessage, messagesList);
                    // (false, true) hides both the spinner and the empty-state view, so the first
                    // message in an empty chat becomes visible.
                    setLoadingState(false, true);
                    // Resets the input.
                    messageInput.setText(null);
                } else {
                    sendButton.setEnabled(false);
                    messageInput.setEnabled(false);
                    emojiButton.setEnabled(false);
                    messageInput.setHint(getString(R.string.can_not_reply));
                }

            }
        }
    }


    /**
     * Public entry point that forwards to the private handler, letting code outside this class
     * deliver a message save result.
     */
    public void onSaveDone(Message message, ParseException e) {
        onMessageSaved(message, e);
    }

    /**
     * On success the adapter row is refreshed with the saved object, which now has an object id,
     * and the conversation-entry lookup starts. A failed save leaves the row as it was added.
     */
    private void onMessageSaved(Message theNewMessage, ParseException e) {
        if (e == null) {
            messagesAdapter.refreshMessage(theNewMessage);
            loadMessagerForMessage(theNewMessage);
        }
    }

    /**
     * Public forwarder that lets outside code link a message to messagerListItem once that entry
     * is saved.
     */
    public void onListLinked(Message message, ParseException e) {
        linkMessageToCurrentList(message, e);
    }

    // Looks up the conversation entry sent from the current user to the other user.
    public void loadMessagerForMessage(Message theNewMessage) {
        // Looks for the entry running from the current user to the partner; getFirstInBackground
        // yields one object or an error, and the result goes to MessageListFetchCallback with the
        // message attached.
        ParseQuery<MessagerListClass> listQuery = MessagerListClass.getMessageQuery();
        listQuery.whereEqualTo("fromUser", currentUser);
        listQuery.whereEqualTo("toUser", otherUser);
        listQuery.getFirstInBackground(new MessageListFetchCallback(this, theNewMessage));

    }

    /**
     * Static helper that sets both the id and the pointer of the message's list field, then
     * re-saves the message; nothing changes when e is non-null.
     */
    public static void linkMessageToListOnSave(Message message, MessagerListClass list, ParseException e) {
        if (e == null) {
            message.setMessageOnListId(list.getObjectId());
            message.setMessageOnList(list);
            message.saveEventually();
        }
    }

    /**
     * Same steps as linkMessageToListOnSave: list id and pointer are stored on the message and
     * saved with saveEventually when there is no error.
     */
    public static void linkMessageToFoundList(Message message, MessagerListClass list, ParseException e) {
        if (e == null) {
            message.setMessageOnListId(list.getObjectId());
            message.setMessageOnList(list);
            message.saveEventually();
        }
    }

    /**
     * Uses the field rather than a parameter, so it depends on saveMessagerList having created
     * messagerListItem first.
     */
    private void linkMessageToCurrentList(Message message, ParseException e) {
        if (e == null) {
            message.setMessageOnListId(messagerListItem.getObjectId());
            message.setMessageOnList(messagerListItem);
            message.saveEventually();
        }

    }

    /**
     * Public forwarder for the result of the entry lookup started in loadMessagerForMessage.
     */
    public void onMessagerSaved(Message message, MessagerListClass list, ParseException e) {
        saveMessagerList(message, list, e);
    }

    /**
     * With no error, the found entry is rewritten with the newest text, message pointer, both
     * users and an unread flag, then saved. On an error, which includes no entry matching the
     * query, a new entry is built in messagerListItem and saved with ChatMessageSaveCallback.
     */
    private void saveMessagerList(Message theNewMessage, MessagerListClass list, ParseException e) {
        if (e == null) {
            list.setText(theNewMessage.getMessage());
            list.setMessage(theNewMessage);
            list.setMessageId(theNewMessage.getObjectId());
            list.setUserFrom(currentUser);
            list.setUserTo(otherUser);
            list.setUserFromId(currentUser.getObjectId());
            list.setUserToId(otherUser.getObjectId());
            list.setRead(false);
            // setCount is called with no argument; how it changes the stored count is decided in
            // MessagerListClass.
            list.setCount();
            list.saveEventually(new ChatSentCallback(theNewMessage, list));
        } else {
            messagerListItem = new MessagerListClass();
            messagerListItem.setText(theNewMessage.getMessage());
            messagerListItem.setUserFrom(currentUser);
            messagerListItem.setUserTo(otherUser);
            messagerListItem.setUserFromId(currentUser.getObjectId());
            messagerListItem.setUserToId(otherUser.getObjectId());
            messagerListItem.setRead(false);
            messagerListItem.setCount();
            messagerListItem.setMessage(theNewMessage);
            // The message id is only set once the message save has succeeded, since this chain
            // starts from onMessageSaved.
            messagerListItem.setMessageId(theNewMessage.getObjectId());
            messagerListItem.saveEventually(new ChatMessageSaveCallback(this, theNewMessage));
        }
    }

    /**
     * Public forwarder into saveMessagerOrFindExisting, which carries a list result and its error.
     */
    public void onMessagerSaveFailed(Message theNewMessage, MessagerListClass list, ParseException e) {
        saveMessagerOrFindExisting(theNewMessage, list, e);
    }


    /**
     * A usable list is updated as in saveMessagerList, but saved with ChatSentSaveCallback.
     * Otherwise the reverse-direction entry (partner to current user) is queried, so a
     * conversation the partner started can be reused.
     */
    private void saveMessagerOrFindExisting(Message theNewMessage, MessagerListClass list, ParseException e) {
        if (e == null) {
            list.setText(theNewMessage.getMessage());
            list.setMessage(theNewMessage);
            list.setMessageId(theNewMessage.getObjectId());
            list.setUserFrom(currentUser);
            list.setUserTo(otherUser);
            list.setUserFromId(currentUser.getObjectId());
            list.setUserToId(otherUser.getObjectId());
            list.setRead(false);
            list.setCount();
            list.saveEventually(new ChatSentSaveCallback(theNewMessage, list));
        } else {
            ParseQuery<MessagerListClass> listQuery = MessagerListClass.getMessageQuery();
            listQuery.whereEqualTo("toUser", currentUser);
            listQuery.whereEqualTo("fromUser", otherUser);
            listQuery.getFirstInBackground(new MessageFetchCallback(this, theNewMessage));
        }
    }

    /**
     * Public forwarder for the history query started in loadMessages.
     */
    public void onMessagesFound(List<Message> returnedMessages, ParseException e) {
        onMessagesLoaded(returnedMessages, e);
    }

    /**
     * An empty result and a query error both end in the empty-state view: the first shows the
     * no-message string, the second shows the exception text.
     */
    private void onMessagesLoaded(List<Message> returnedMessages, ParseException e) {

        if (e == null) {
            if (returnedMessages.size() > 0) {
                messages.clear();
                messages.addAll(returnedMessages);
                messagesAdapter.notifyDataSetChanged();
                // Position 0 is the newest message, which the reversed layout shows at the bottom.
                messagesList.scrollToPosition(0);
                setLoadingState(false, true);
            } else showNoMessages(getString(R.string.no_message));
        } else {
            showNoMessages(e.getMessage());
        }
    }

    /**
     * Replaces the spinner with the empty-state panel and its text; the message list itself is not
     * hidden.
     */
    public void showNoMessages(String noMessageFound) {
        progressLayout.setVisibility(View.GONE);
        noMessageLayout.setVisibility(View.VISIBLE);
        noMessageText.setText(noMessageFound);
    }

    /**
     * Truth table: (true, any) shows the spinner and hides the empty state; (false, true) hides
     * both; (false, false) leaves both as they are.
     */
    public void setLoadingState(boolean progress, boolean noMessage) {
        if (progress) {
            progressLayout.setVisibility(View.VISIBLE);
            noMessageLayout.setVisibility(View.GONE);
        } else {
            if (noMessage) {
                progressLayout.setVisibility(View.GONE);
                noMessageLayout.setVisibility(View.GONE);

            }
        }
    }

    public void onUserFound(UsersSocialModel user, ParseException e) {
        onOtherUserFetched(user, e);
    }

    /**
     * A null user together with an error shows the error in a dialog; a null user with no error
     * does nothing. On success the controls follow isChatBlocked, which covers blocks in both
     * directions.
     */
    private void onOtherUserFetched(UsersSocialModel returnedUser, ParseException e) {
        if (returnedUser != null) {
            otherUser = returnedUser;
            if (isChatBlocked()) {
                sendButton.setEnabled(false);
                messageInput.setEnabled(false);
                emojiButton.setEnabled(false);
                messageInput.setHint(getString(R.string.can_not_reply));
            } else {
                sendButton.setEnabled(true);
                messageInput.setEnabled(true);
                emojiButton.setEnabled(true);
                messageInput.setHint(getString(R.string.type_msg));
            }
            updateToolbar();
        } else if (e != null) {
            AppUtils.showMessageDialog(ChatActivity.this, e.getMessage());
        }
    }

    /* ----------------------------------- LIVE QUERIES ---------------------------------------- */

    private void clearMessageSubscription(ParseQuery<Message> query) {
        // Runs when the server confirms the unsubscribe; dropping the handle means onResume's
        // subscribeMessages starts fresh.
        messageSubscription = null;
    }


    /**
     * Every create event on messagesQuery arrives here. The user's own sends were already added by
     * sendMessage, so only the partner's messages are added, and they are posted to the UI thread
     * because adapter and view changes must run there.
     */
    private void onMessageCreated(ParseQuery<Message> messageParseQuery, Message message) {
        if (message.getSenderAuthor().getObjectId().equals(currentUser.getObjectId())) {
            Log.v("Parse", "I sent the message");
        } else {
            runOnUiThread(() -> {
                messagesAdapter.addMessage(message, messagesList);
                setLoadingState(false, true);
            });
            Log.v("Parse", "I received the message");
        }
    }

    /**
     * Only the user's own messages are handled. A read flag updates that row in place; any other
     * update reloads the whole history through loadMessages.
     */
    private void onMessageUpdated(ParseQuery<Message> messageParseQuery, Message message) {
        if (message.getSenderAuthor().getObjectId().equals(currentUser.getObjectId())) {
            Log.v("Parse", "My message updated");
            if (message.getRead()) runOnUiThread(() -> messagesAdapter.markMessageRead(message));
            else loadMessages();
        }
    }

    private void onOtherUserChanged(ParseQuery<UsersSocialModel> usersParseQuery, SubscriptionHandling.Event event, UsersSocialModel user) {
        // The subscription reports changes of any user; only the chat partner matters here.
        if (!Objects.equals(user.getObjectId(), otherUserId)) return;

        // From here on, the event concerns the chat partner, so the stored otherUser is replaced
        // with the fresh copy.
        Log.v("Parse", "Other user changed with " + event.toString());
        otherUser = user;
        // DISABLE REPLYING IF USER HAS BLOCKED ME

        if (user.isBanned()) runOnUiThread(() -> showBannedAndExit());

        // A block by the partner wins. Otherwise the controls stay locked only if the current user
        // has blocked the partner, and are enabled when neither side blocks.
        if (isBlockedByOther()) {
            runOnUiThread(() -> disableReplying());
        }
        // ENABLE IF USER HAS UNBLOCKED ME
        else {
            if (isOtherBlocked())
                runOnUiThread(() -> disableReplyingAgain());
            else
                runOnUiThread(() -> enableReplying());
        }
    }

    /**
     * Shows the banned dialog, then leaves the screen through onBackPressed, which also calls
     * finish.
     */
    private void showBannedAndExit(){
        AppUtils.showMessageDialog(ChatActivity.this, getString(R.string.user_banned));
        onBackPressed();
    }

    private void enableReplying() {
        sendButton.setEnabled(true);
        messageInput.setEnabled(true);
        emojiButton.setEnabled(true);
        messageInput.setHint(getString(R.string.type_msg));
    }

    private void disableReplying() {
        sendButton.setEnabled(false);
        messageInput.setEnabled(false);
        emojiButton.setEnabled(false);
        messageInput.setHint(getString(R.string.can_not_reply));
    }

    /**
     * Does the same as disableReplying; used when the current user is the one who blocked.
     */
    private void disableReplyingAgain() {
        sendButton.setEnabled(false);
        messageInput.setEnabled(false);
        emojiButton.setEnabled(false);
        messageInput.setHint(getString(R.string.can_not_reply));
    }

    /**
     * Clears the user subscription handle when the server confirms the unsubscribe.
     */
    private void clearUserSubscription(ParseQuery<UsersSocialModel> query) {
        userSubscription = null;
    }

    /* ----------------------------------- OVERRIDE ---------------------------------------- */

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Parse", "onDestroy invoked");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("Parse", "onStart invoked");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("Parse", "onRestart invoked");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Parse", "onResume invoked");

        // The client is set here rather than in onCreate, so getLiveQueryClient is only valid
        // after the first onResume.
        liveQueryClient = AppController.getLiveQueryClient();
        liveQueryClient.connectIfNeeded();
        if (currentUser != null) {
            if (!currentUser.isBanned()) {
                // loadMessages must come before subscribeMessages because it builds messagesQuery,
                // the query the subscription uses.
                loadMessages();
                subscribeMessages();
                subscribeUser();
            }
        }

        // On the first resume otherUser is usually still null, because the fetch from onCreate has
        // not returned; later resumes re-apply the block state to the controls.
        if (otherUser != null) {
            //handle block here
            if (isChatBlocked()) {
                sendButton.setEnabled(false);
                messageInput.setEnabled(false);
                emojiButton.setEnabled(false);
                messageInput.setHint(getString(R.string.can_not_reply));
            } else {
                sendButton.setEnabled(true);
                messageInput.setEnabled(true);
                emojiButton.setEnabled(true);
                messageInput.setHint(getString(R.string.type_msg));
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d("Parse", "onPause invoked");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes both subscriptions on every stop; onResume opens them again and reloads messages,
        // so events missed while stopped are caught by that reload.
        unsubscribeAll();
        Log.d("Parse", "onStop invoked");
    }

    @Override
    public void onBackPressed() {
        // finish is called explicitly after the default back handling, so the activity closes even
        // when reached through the toolbar arrow or the banned path.
        super.onBackPressed();
        this.finish();
    }

    public final void unsubscribeAll() {
        // Hands back the same query and handle pairs that subscribeMessages and subscribeUser
        // stored.
        getLiveQueryClient().unsubscribe(messagesQuery, messageSubscription);
        getLiveQueryClient().unsubscribe(userQuery, userSubscription);
    }

    public final void subscribeMessages() {
        messageSubscription = getLiveQueryClient().subscribe(messagesQuery);
        // CREATE and UPDATE are the only events handled, so deleted messages stay in the list
        // until the next reload.
        messageSubscription.handleEvent(SubscriptionHandling.Event.CREATE, this::onMessageCreated)
                .handleEvent(SubscriptionHandling.Event.UPDATE, this::onMessageUpdated)
                .handleUnsubscribe(this::clearMessageSubscription);
    }

    public final void subscribeUser() {
        // The current user's id goes in a one-item list so whereContainsAll matches a partner
        // whose blockedUsers array holds that id.
        List<String> blockedIds = new ArrayList<>();
        blockedIds.add(currentUser.getObjectId());

        ParseQuery<UsersSocialModel> blockedByQuery = Users.getUsersQuery();
        blockedByQuery.whereEqualTo("objectId", otherUserId);
        blockedByQuery.whereContainsAll("blockedUsers", blockedIds);

        ParseQuery<UsersSocialModel> blockedByAdminQuery = Users.getUsersQuery();
        blockedByAdminQuery.whereEqualTo("objectId", otherUserId);
        blockedByAdminQuery.whereEqualTo("banned", true);

        userQuery = ParseQuery.or(Arrays.asList(blockedByQuery, blockedByAdminQuery));

        // This assignment replaces the OR query built above, so the subscription covers the plain
        // users query; onOtherUserChanged drops events for anyone but the partner.
        userQuery = Users.getUsersQuery();
        userSubscription = getLiveQueryClient().subscribe(userQuery);
        // handleEvents receives every event type and passes the type into onOtherUserChanged.
        userSubscription.handleEvents(this::onOtherUserChanged)
                .handleUnsubscribe(this::clearUserSubscription);
    }


    public ParseLiveQueryClient getLiveQueryClient() {
        return liveQueryClient;
    }

    /* ----------------------------------- UPDATE INFRASTRUCTURE ---------------------------------------- */

    // Updates the toolbar based on the other user information.
    public void updateToolbar() {
        // Called once the partner is fetched; before that the toolbar keeps its layout defaults.
        if (otherUser != null) {
            String avatarUrl = otherUser.getPhotoUrl();

            // Glide loads the photo URL with a circle crop; the placeholder is built from the
            // username and stays in place if the URL is missing or the load fails.
            Glide.with(this).load(avatarUrl).apply(RequestOptions.circleCropTransform()).placeholder(AppUtils.avatarDrawable(otherUser.getUsername())).into(toolbarImage);

            // Sets the username.
            String userName = otherUser.getFullName();
            // An empty full name leaves the previous title in place; this assumes getFullName
            // never returns null.
            if (!userName.isEmpty()) {
                toolbarTitle.setText(userName);
            }
        }
    }

    /* ----------------------------------- EVENT HANDLERS ---------------------------------------- */

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSendClicked(View view) {
        sendMessage();
    }


    /* ----------------------------------- INITIALIZER ---------------------------------------- */

    public final void setupEmojiPopup() {
        // Colorize icons
        emojiButton.setColorFilter(ContextCompat.getColor(this, R.color.emoji_icons), PorterDuff.Mode.SRC_IN);

        // The popup attaches to the root messages layout so it can take the soft keyboard's place
        // below the input.
        EmojiPopup.Builder builder = EmojiPopup.Builder.fromRootView(messagesLayout);

        builder.setOnEmojiBackspaceClickListener((event) -> {
        });

        builder.setOnEmojiClickListener((v, event) -> {
        });

        // The button icon shows what tapping it will do: a keyboard icon while the popup is open,
        // an emoji icon once it is dismissed.
        builder.setOnEmojiPopupShownListener(this::showKeyboardIcon);

        builder.setOnSoftKeyboardOpenListener((i) -> {

        });

        builder.setOnEmojiPopupDismissListener(this::showEmojiIcon);

        builder.setOnSoftKeyboardCloseListener(() -> {

        });

        emojiPopup = builder.build(messageInput);

        // Tapping the text field closes the popup so typing goes back to the system keyboard.
        messageInput.setOnClickListener(this::dismissEmojiPopup);
        emojiButton.setOnClickListener(this::toggleEmojiPopup);

    }

    private void toggleEmojiPopup(View ignoredView) {
        emojiPopup.toggle();
    }

    private void showKeyboardIcon() {
        emojiButton.setImageResource(R.drawable.ic_keyboard_gray_24dp);
    }

    private void showEmojiIcon() {
        emojiButton.setImageResource(R.drawable.ic_emoticon_24dp);
    }


    /**
     * True if either side's blockedUsers holds the other's id. Example: current user A, partner B;
     * if B's list contains A the first check returns true, else if A's list contains B the second
     * does, else false. Both users must be non-null.
     */
    public final boolean isChatBlocked() {
        //do block check here

        boolean haveIBlockedOther = false;
        List<String> otherBlocked = new ArrayList<>();
        otherBlocked.add(currentUser.getObjectId());

        List<String> meBlocked = new ArrayList<>();
        meBlocked.add(otherUser.getObjectId());

        if (otherUser.getBlockedUsers() != null) {
            haveIBlockedOther = otherUser.getBlockedUsers().containsAll(otherBlocked);
            if (haveIBlockedOther) {
                return true;
            }
        }

        if (currentUser.getBlockedUsers() != null) {
            haveIBlockedOther = currentUser.getBlockedUsers().containsAll(meBlocked);
            if (haveIBlockedOther) {
                return true;
            }
        }
        return haveIBlockedOther;
    }

    /**
     * Checks only the current user's own list for the partner's id; a null list counts as not
     * blocked.
     */
    public final boolean isOtherBlocked() {

        List<String> meBlocked = new ArrayList<>();
        meBlocked.add(otherUser.getObjectId());

        return (currentUser.getBlockedUsers() != null && currentUser.getBlockedUsers().containsAll(meBlocked));
    }


    /**
     * The mirror of isOtherBlocked: true only when the partner's blockedUsers contains the current
     * user's id; a null list gives false.
     */
    public final boolean isBlockedByOther() {
        boolean haveIBlockedOther = false;
        List<String> otherBlocked = new ArrayList<>();
        otherBlocked.add(currentUser.getObjectId());

        if (otherUser.getBlockedUsers() != null) {
            haveIBlockedOther = otherUser.getBlockedUsers().containsAll(otherBlocked);
            return haveIBlockedOther;
        }
        return haveIBlockedOther;
    }

    /**
     * isShowing is checked before dismiss so a tap with the popup closed does nothing.
     */
    private void dismissEmojiPopup(View ignoredView) {
        if (emojiPopup.isShowing()) emojiPopup.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The same menu item toggles: it asks to unblock when the current user already blocks the
        // partner, and to block otherwise.
        if (item.getItemId() == R.id.block_user && otherUser != null) {
            if (isOtherBlocked()) {
                confirmUnblock();
            } else {
                confirmBlock();
            }
        }
        // Returns true for every item, so a tap never falls through to the default handling.
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.messages_menu, menu);
        MenuItem blockItem = menu.findItem(R.id.block_user);
        // Without a loaded partner the item keeps the title from the menu resource; the title is
        // worked out only when the menu is created.
        if (otherUser != null) {
            if (isOtherBlocked()) {
                blockItem.setTitle(getString(R.string.unblock));
            } else {
                blockItem.setTitle(getString(R.string.block));
            }
        }
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final void confirmBlock() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.block_user_make_sure);
        // Only the positive button acts; the negative button's empty lambda just closes the
        // dialog.
        builder.setPositiveButton(R.string.yes, (d, which) -> {
            ChatActivity.this.blockUser(d, which);

        });
        builder.setNegativeButton(R.string.no, (d, w) -> {

        });
        builder.show();
    }

    public final void confirmUnblock() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.unblock_user_make_sure);
        builder.setPositiveButton(R.string.yes, (d, which) -> {
            ChatActivity.this.unblockUser(d, which);
        });
        builder.setNegativeButton(R.string.no, (d, w) -> {

        });
        builder.show();
    }


    /**
     * detail is used as a format string with the partner's full name as its argument, so it should
     * hold one string placeholder.
     */
    public final void showInfoDialog(String title, String detail) {


        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Include dialog_info.xml file
        dialog.setContentView(R.layout.dialog_info);
        dialog.setCancelable(true);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current window attributes are copied and resized to wrap content, then applied after
        // show at the end of this method.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        TextView tvTitle = dialog.findViewById(R.id.title);
        TextView tvContent = dialog.findViewById(R.id.content);

        tvContent.setText(String.format(detail, otherUser.getFullName()));

        Button btClose = dialog.findViewById(R.id.bt_close);
        tvTitle.setText(title);
        btClose.setText(R.string.ok);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Closing the dialog re-runs the two-way block check, so the controls reflect the
                // block or unblock that led to this dialog.
                if (otherUser != null) {
                    if (isChatBlockedFor(ChatActivity.this)) {
                        sendButton.setEnabled(false);
                        messageInput.setEnabled(false);
                        emojiButton.setEnabled(false);
                        messageInput.setHint(getString(R.string.can_not_reply));
                    } else {
                        sendButton.setEnabled(true);
                        messageInput.setEnabled(true);
                        emojiButton.setEnabled(true);
                        messageInput.setHint(getString(R.string.type_msg));
                    }
                }
                dialog.dismiss();
            }
        });

        dialog.show();
        // Applied after show, once the dialog's window has been set up.
        dialog.getWindow().setAttributes(layoutParams);
    }


    /**
     * Static wrapper used by the anonymous click listener in showInfoDialog.
     */
    public static boolean isChatBlockedFor(ChatActivity instance) {
        return instance.isChatBlocked();
    }

    /**
     * Static wrapper used inside the save callbacks of blockUser and unblockUser.
     */
    public static void showDialogOnActivity(ChatActivity instance, String title, String detail) {
        instance.showInfoDialog(title, detail);
    }

    private void blockUser(DialogInterface dialogInterface, int i) {

        // The progress dialog is not cancelable; every branch below calls hideProgress before
        // showing its result.
        AppUtils.showProgress(this, String.format(getString(R.string.blocking_messsage), otherUser.getFullName()), false);

        List<String> blockedUsers = new ArrayList<>();
        blockedUsers.add(otherUser.getObjectId());

        if (otherUser != null && currentUser != null) {

            // The partner's id is added to the current user's blockedUsers on the local object,
            // then the user is saved; the outcome arrives on the SaveCallback.
            currentUser.addBlockedUsers(blockedUsers);
            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        AppUtils.hideProgress();

                        // After a successful save, the info dialog's close button re-evaluates the
                        // block state and locks the controls.
                        showDialogOnActivity(ChatActivity.this, getString(R.string.blocked), getString(R.string.blocked_messsage));


                    } else {
                        AppUtils.hideProgress();
                        AppUtils.showMessageDialog(ChatActivity.this, getString(R.string.error_blovk_user_try_again));
                    }
                }
            });

        } else {
            AppUtils.hideProgress();
            AppUtils.showMessageDialog(ChatActivity.this, getString(R.string.error_no_user));
        }


    }

    private void unblockUser(DialogInterface dialogInterface, int i) {

        // Builds the progress text by joining the string and the name with a space, not by
        // formatting as blockUser does.
        AppUtils.showProgress(this, getString(R.string.unblocking_messsage) + " " + otherUser.getFullName(), false);

        List<String> blockedUsers = new ArrayList<>();
        blockedUsers.add(otherUser.getObjectId());

        if (otherUser != null && currentUser != null) {

            // The partner's id is removed from the current user's blockedUsers and saved; success
            // opens the unblocked info dialog, whose close button re-enables the controls unless
            // the partner still blocks the current user.
            currentUser.removeBlockedUsers(blockedUsers);
            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        AppUtils.hideProgress();
                        showDialogOnActivity(ChatActivity.this, getString(R.string.unblocked), getString(R.string.unblocked_messsage));

                    } else {
                        AppUtils.hideProgress();
                        AppUtils.showMessageDialog(ChatActivity.this, getString(R.string.error_unblocking_user_try_again));
                    }
                }
            });

        } else {
            AppUtils.hideProgress();
            AppUtils.showMessageDialog(ChatActivity.this, getString(R.string.error_no_user));
        }

    }


}
