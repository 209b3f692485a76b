/*
 * Shows the signed-in user's conversations in a swipeable list and keeps that list current.
 * onCreateView builds the list over the shared messages list and shows either the no-account panel
 * or the loading panel. When a user is signed in, onResume runs loadConversations and then
 * subscribeToMessages, which subscribes to the query that loadConversations has just stored, and
 * onPause unsubscribes again. Query results come back through QueryResultCallback to
 * onMessagesFound and updateList, which decide which panel is visible. Swiping a row hides the
 * conversation for the user's side of it and offers an undo.
 */
package app.chat.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import code.AppController;
import code.chat.Activity.LoginActivity;
import code.chat.Activity.RegisterActivity;
import code.chat.Models.MessagerListClass;

import com.ads.control.UsersSocialModel;
import com.google.android.material.snackbar.Snackbar;
import com.hinbook.library.R;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.SubscriptionHandling;

import app.chat.adapter.ChatListAdapter;
import app.chat.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatListFragment extends Fragment {

    public ViewGroup rootView;
    public RecyclerView recyclerView;
    public ChatListAdapter adapter;

    /**
     * Read from ParseUser in onCreateView and null when no one is signed in; updateList also sets
     * it to null after an invalid session token, which stops onResume and onRefresh from querying.
     */
    public UsersSocialModel currentUser;
    /**
     * updateList refills this list in place and then notifies the adapter, so the list object
     * handed to ChatListAdapter in onCreateView is never replaced.
     */
    public ArrayList<MessagerListClass> messages;

    public SwipeRefreshLayout swipeRefresh;

    public LinearLayout loadingView;
    public LinearLayout noInternetView;
    public LinearLayout noResultsView;
    public LinearLayout noAccountView;
    public Button loginButton;
    public Button registerButton;

    /**
     * Rebuilt by every loadConversations call; subscribeToMessages subscribes to whatever query is
     * stored here, so loadConversations must run first.
     */
    public ParseQuery<MessagerListClass> messageQuery;
    public SubscriptionHandling<MessagerListClass> subscription;
    /**
     * The query actually passed to the live query client, kept apart from messageQuery so that
     * unsubscribing and onUnsubscribe refer to that same object even after a reload has replaced
     * messageQuery.
     */
    private ParseQuery<MessagerListClass> subscribedQuery;

    public  ChatListFragment() {
    }
    public static ChatListFragment newInstance() {

        Bundle bundle = new Bundle();

        ChatListFragment fragment = new ChatListFragment();

        fragment.setArguments(bundle);

        return fragment;

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);

        // The cast needs the current Parse user to be a UsersSocialModel; the value is null when
        // nobody is signed in.
        currentUser = (UsersSocialModel) ParseUser.getCurrentUser();
        recyclerView = view.findViewById(R.id.displayreceiver);
        rootView = view.findViewById(R.id.root_view);
        noResultsView = view.findViewById(R.id.noResults);
        noInternetView = view.findViewById(R.id.noInternet);
        loadingView = view.findViewById(R.id.loading);
        noAccountView = view.findViewById(R.id.no_account);

        loginButton = view.findViewById(R.id.btn_login);
        registerButton = view.findViewById(R.id.btn_register);

        AppUtils.prepare();
        AppUtils.setup(getActivity());


        // Exactly one state panel starts visible: the no-account panel when signed out, otherwise
        // the loading panel, which stays up until updateList receives a result.
        if (currentUser == null) {
            noAccountView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            noResultsView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            noAccountView.setVisibility(View.GONE);
            noResultsView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.GONE);
        }

        loginButton.setOnClickListener(this::openLogin);
        registerButton.setOnClickListener(this::openRegister);


        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);

        messages = new ArrayList<>();

        swipeRefresh.setRefreshing(true);

        adapter = new ChatListAdapter(getActivity(), messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setRefreshing(false);

        // Pull-to-refresh goes through onRefresh, which reloads only when a user is signed in.
        swipeRefresh.setOnRefreshListener(this::onRefresh);




        // Drag flags are 0, so rows cannot be dragged; swipes are accepted in three directions,
        // and onSwiped treats RIGHT and DOWN the same way as LEFT.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            // Scales by xdpi over the default density of 160, so 16 dp on a screen with an xdpi of
            // 320 gives 32 px.
            public final int dpToPx(int dp) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // A swipe is drawn by hand, with a red strip and a delete icon behind the row and
                // the row faded and moved by dX; every other action state uses the default
                // drawing.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    Paint p = new Paint();

                    // A positive dX is a swipe to the right, so the strip starts at the row's left
                    // edge and the icon sits 16 dp in from that edge.
                    if (dX > 0) {

                        p.setColor(Color.parseColor("#D32F2F"));

                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());

                        c.drawRect((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom(), p);


                        Bitmap icon= BitmapFactory.decodeResource(Parse.getApplicationContext().getResources(), R.drawable.ic_delete_24dp);

                        // The icon is centred vertically: for a row with top 100 and bottom 300
                        // and an icon 48 px high, y = 100 + (200 - 48) / 2 = 176.
                        c.drawBitmap(icon, (float) itemView.getLeft() + dpToPx(16), itemView.getTop() + ((float) itemView.getBottom() - itemView.getTop() - icon.getHeight())/2, p);
                    } else {

                        p.setColor(Color.parseColor("#D32F2F"));

                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());

                        // For a swipe to the left, dX is negative, so the strip covers the
                        // uncovered width at the right edge; with right 1080 and dX -300 it spans
                        // 780 to 1080.
                        c.drawRect(itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom(), p);


                        Bitmap icon= BitmapFactory.decodeResource(Parse.getApplicationContext().getResources(), R.drawable.ic_delete_24dp);

                        // The icon is placed 16 dp in from the right edge, with its own width
                        // subtracted so that its right side lands at that margin.
                        c.drawBitmap(icon, (float) itemView.getRight() - dpToPx(16) - icon.getWidth(), itemView.getTop() + ((float) itemView.getBottom() - itemView.getTop() - icon.getHeight())/2, p);


                    }
                    // The fade grows with the distance swiped: a dX of -270 on a row 1080 px wide
                    // gives an alpha of 0.75, and a row swiped its full width is fully
                    // transparent.
                    final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
                    viewHolder.itemView.setAlpha(alpha);
                    viewHolder.itemView.setTranslationX(dX);
                }else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                            actionState, isCurrentlyActive);
                }

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int position = viewHolder.getAdapterPosition();
                MessagerListClass message = (MessagerListClass) getMessages(ChatListFragment.this).get(position);

                // Returning false means no reorder ever takes place.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, final int direction) {
                // The position is read before the row is removed, and undo reinserts the row at
                // this same index.
                final int position = viewHolder.getAdapterPosition();
                MessagerListClass message = (MessagerListClass) getMessages(ChatListFragment.this).get(position);

                if (direction == ItemTouchHelper.LEFT) {
                    // Which hidden flag is set depends on whether the current user's object id
                    // matches the sender id; the else-if test is the exact negation, so one of the
                    // two flags is always set.
                    if (message.getUserFromId().equals(getCurrentUser(ChatListFragment.this).getObjectId())) {
                        message.setSenderHidden(true);
                    } else if (!message.getUserFromId().equals(getCurrentUser(ChatListFragment.this).getObjectId())) {
                        message.setReceiverHidden(true);
                    }
                    // saveEventually queues the change until the network allows it, so the row is
                    // removed from the list at once without waiting for the server.
                    message.saveEventually();
                    getAdapter(ChatListFragment.this).removeAt(position);

                    Snackbar snackbar = Snackbar
                            .make(getSwipeRefresh(ChatListFragment.this), " Conversation Deleted", Snackbar.LENGTH_LONG);
                    snackbar.setAction(getActivity().getString(R.string.undo), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Undo reverses the swipe in the same order: it reinserts the same
                            // object, clears the flag that the swipe set and saves again.
                            getAdapter(ChatListFragment.this).insertAt(message, position);
                            if (message.getUserFromId().equals(getCurrentUser(ChatListFragment.this).getObjectId())) {
                                message.setSenderHidden(false);
                            } else if (!message.getUserFromId().equals(getCurrentUser(ChatListFragment.this).getObjectId())) {
                                message.setReceiverHidden(false);
                            }
                            message.saveEventually();
                        }
                    });
                    snackbar.setActionTextColor(Color.YELLOW);

                    snackbar.show();
                } else {
                    // Covers both RIGHT and DOWN swipes and repeats the LEFT handling; the only
                    // difference is the leading space in the Snackbar text.
                    if (message.getUserFromId().equals(getCurrentUser(ChatListFragment.this).getObjectId())) {
                        message.setSenderHidden(true);
                    } else if (!message.getUserFromId().equals(getCurrentUser(ChatListFragment.this).getObjectId())) {
                        message.setReceiverHidden(true);
                    }
                    message.saveEventually();
                    getAdapter(ChatListFragment.this).removeAt(position);

                    Snackbar snackbar = Snackbar
                            .make(getSwipeRefresh(ChatListFragment.this), "Conversation Deleted", Snackbar.LENGTH_LONG);
                    snackbar.setAction(getActivity().getString(R.string.undo), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            getAdapter(ChatListFragment.this).insertAt(message, position);
                            if (message.getUserFromId().equals(getCurrentUser(ChatListFragment.this).getObjectId())) {
                                message.setSenderHidden(false);
                            } else if (!message.getUserFromId().equals(getCurrentUser(ChatListFragment.this).getObjectId())) {
                                message.setReceiverHidden(false);
                            }
                            message.saveEventually();
                        }
                    });
                    snackbar.setActionTextColor(Color.YELLOW);

                    snackbar.show();
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        // Attaching the helper is what routes touch swipes on the list to the callback above.
        itemTouchHelper.attachToRecyclerView(recyclerView);


        return view;
    }

    /**
     * Combines two queries with OR: conversations the user sent and has not hidden, and
     * conversations the user received and has not hidden, with the most recently updated first.
     * The include calls fetch the pointed-to users and message in the same response. The result
     * arrives later through QueryResultCallback, and each call replaces messageQuery.
     */
    public final void loadConversations() {
        ParseQuery<MessagerListClass> queryFrom =  MessagerListClass.getMessageQuery();
        queryFrom.whereEqualTo("fromUser", currentUser);
        queryFrom.whereEqualTo("hiddenBySender", false);

        ParseQuery<MessagerListClass> queryTo =  MessagerListClass.getMessageQuery();
        queryTo.whereEqualTo("toUser", currentUser);
        queryTo.whereEqualTo("hiddenByReceiver", false);

        messageQuery = ParseQuery.or(Arrays.asList(queryTo,queryFrom));
        messageQuery.orderByDescending("updatedAt");

        messageQuery.include("fromUser");
        messageQuery.include("toUser");
        messageQuery.include("message");
        messageQuery.findInBackground(new QueryResultCallback(ChatListFragment.this));
    }

    /**
     * Must run after loadConversations, because it subscribes to the messageQuery that call
     * stored. Events and the unsubscribe confirmation are routed to the private handlers below.
     */
    public final void subscribeToMessages() {

        subscribedQuery = messageQuery;
        subscription = AppController.getLiveQueryClient().subscribe(subscribedQuery);
        subscription.handleEvents((query, event, object) -> onSubscriptionEvent(query, event, object))
                    .handleUnsubscribe((query) -> onUnsubscribe(query));
    }

    public final void unsubscribeFromMessages() {
        // Uses the stored query and handle rather than messageQuery, so it matches what
        // subscribeToMessages registered.
        AppController.getLiveQueryClient().unsubscribe(subscribedQuery, subscription);
    }

    private void onSubscriptionEvent(ParseQuery<MessagerListClass> query, SubscriptionHandling.Event event, MessagerListClass object){
        // CREATE brings the row without its users, and ENTER means an existing object now matches
        // the query, so both reload the whole list, with the users included.
        if (event.equals(SubscriptionHandling.Event.CREATE) || event.equals(SubscriptionHandling.Event.ENTER)){
            loadConversations();
        }else if (event.equals(SubscriptionHandling.Event.UPDATE)){
            adapter.refreshItem(object);
        }
    }

    private void onUnsubscribe(ParseQuery<MessagerListClass> query){
        // Compares by reference, so only a confirmation for the query currently held clears the
        // subscription handle.
        if (query == subscribedQuery) {
            subscription = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("Parse", "onStop invoked");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: the subscription is dropped whenever the fragment leaves the
        // foreground and set up again when it returns.
        unsubscribeFromMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads the list before subscribing, so changes made while
        // paused are picked up.
        if (currentUser != null){
            loadConversations();
            subscribeToMessages();
        }
    }

    /**
     * Static accessors used by the swipe callback; getMessages returns a raw ArrayList, so callers
     * cast each element to MessagerListClass.
     */
    public static ArrayList getMessages(ChatListFragment chatListFragment) {
        return chatListFragment.messages;
    }

    public static UsersSocialModel getCurrentUser(ChatListFragment chatListFragment) {
        return chatListFragment.currentUser;
    }

    public static ChatListAdapter getAdapter(ChatListFragment chatListFragment) {
        return chatListFragment.adapter;
    }

    public static SwipeRefreshLayout getSwipeRefresh(ChatListFragment chatListFragment) {
        return chatListFragment.swipeRefresh;
    }

    private void openLogin(View view){
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }
    private void openRegister(View view){
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        startActivity(intent);
    }

    private void onRefresh() {
        // The spinner is stopped at once; the list itself changes only when the query result
        // reaches updateList.
        swipeRefresh.setRefreshing(false);
        if (currentUser != null){
            loadConversations();
        }
    }

    /**
     * Inserts at index 0 to match the newest-first order of loadConversations, and shows the list
     * in case an empty-state panel was visible.
     */
    private void addNewMessage(MessagerListClass message) {
        recyclerView.setVisibility(View.VISIBLE);
        noResultsView.setVisibility(View.GONE);
        noInternetView.setVisibility(View.GONE);
        noAccountView.setVisibility(View.GONE);

        this.messages.add(0, message);

        this.adapter.notifyDataSetChanged();
    }

    /**
     * A non-null list always hides the loading panel: an empty list shows the no-results panel and
     * any other list replaces the shown rows. A null list with an error picks a panel from the
     * error code, and when both arguments are null nothing changes.
     */
    private void updateList(final List<MessagerListClass> messages, final ParseException e) {
        if (messages != null) {
            loadingView.setVisibility(View.GONE);

            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            if (messages.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noAccountView.setVisibility(View.GONE);
                noResultsView.setVisibility(View.GONE);
                noInternetView.setVisibility(View.GONE);

                this.messages.clear();
                this.messages.addAll(messages);
                this.adapter.notifyDataSetChanged();

            } else {
                noResultsView.setVisibility(View.VISIBLE);
                noInternetView.setVisibility(View.GONE);
                noAccountView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else if (e != null) {
            loadingView.setVisibility(View.GONE);

            recyclerView.setVisibility(View.GONE);
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            // A not-found error is shown the same way as an empty result.
            if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {

                noResultsView.setVisibility(View.VISIBLE);
                noInternetView.setVisibility(View.GONE);
                noAccountView.setVisibility(View.GONE);
            } else if (e.getCode() == ParseException.INVALID_SESSION_TOKEN) {
                // Logs out and clears currentUser so that onResume and onRefresh stop querying,
                // and shows the login and register panel.
                ParseUser.logOut();
                currentUser = null;
                noResultsView.setVisibility(View.GONE);
                noAccountView.setVisibility(View.VISIBLE);
                noInternetView.setVisibility(View.GONE);
            }else {
                // Every other error code is shown as the no-internet panel.
                noResultsView.setVisibility(View.GONE);
                noAccountView.setVisibility(View.GONE);
                noInternetView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Entry point used by QueryResultCallback to pass a finished query result into updateList.
     */
    public void onMessagesFound(List<MessagerListClass> results, ParseException e) {
        updateList(results, e);
    }
}
