/*
 * Shows the signed-in user's saved quotes from Firestore and lets the user remove them by swiping
 * left, with a short undo window. onCreateView checks the current Firebase user. With a user, it
 * shows the refresh layout and calls setupFavorites. Without one, it shows a login prompt whose
 * button opens LogInActivity. setupFavorites sets the currentUser field, builds the adapter over
 * the favs list, attaches the swipe handler and calls loadFavorites. loadFavorites reads
 * currentUser, so it must only run after setupFavorites.
 */
package app.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.FavoriteAdapter;
import app.swipe.SwipeCallback;

import code.AmineGitCode.Account.LogInActivity;
import code.AmineGitCode.Model.Fav;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hinbook.library.R;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesFragment extends Fragment {

    public FirebaseFirestore db;
    public FirebaseAuth auth;
    public FirebaseUser currentUser;

    public RelativeLayout emptyLayout;
    public RelativeLayout loginLayout;
    public AppCompatButton loginButton;
    public CoordinatorLayout rootLayout;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView favList;
    public FavoriteAdapter favsAdapter;
    public List<Fav> favs;

    /**
     * The auth handle is set in onCreateView, not here.
     */
    public FavoritesFragment() {
        db = FirebaseFirestore.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_favorites, container, false);

        auth = FirebaseAuth.getInstance();

        // This local variable shadows the currentUser field, which is not set here. setupFavorites
        // assigns the field itself before loadFavorites uses it.
        FirebaseUser currentUser = auth.getCurrentUser();

        refreshLayout = root.findViewById(R.id.swipeContainer);
        rootLayout = root.findViewById(R.id.rootLayout);

        loginLayout = root.findViewById(R.id.layout_logIn);
        loginButton = root.findViewById(R.id.btn_logIn);
        emptyLayout = root.findViewById(R.id.no_items);

        favList = root.findViewById(R.id.recycler_view_quotes);

        if (currentUser != null) {
            refreshLayout.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            loginLayout.setVisibility(View.GONE);

            setupFavorites();
        } else {
            refreshLayout.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLogin();
                }
            });
        }

        return root;
    }

    public final void setupFavorites() {
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        favList.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        favList.setLayoutManager(manager);
        favs = new ArrayList<>();
        favsAdapter = new FavoriteAdapter(getContext(), favs);
        favList.setAdapter(favsAdapter);

        // The handler is built with 0 and ItemTouchHelper.LEFT, and onMove returns false, so only
        // left swipes change the list.
        SwipeCallback swipeHandler = new SwipeCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Toast.makeText(getContext(), "on Move", Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {

                // The favorite, its position and its document id are captured before
                // removeFavorite runs, because undo and the delayed delete need them after the
                // item has left the list.
                final Fav fav = favsAdapter.getFavorite(viewHolder.getAdapterPosition());
                final int position = viewHolder.getAdapterPosition();
                final String docId = ((FavoriteAdapter) favList.getAdapter()).getFavorite(viewHolder.getAdapterPosition()).getQuoteId();

                // The item leaves the list at once, but the stored document is deleted only when
                // the runnable fires 3000 ms later. Tapping the snackbar action within that time
                // cancels the delete.
                favsAdapter.removeFavorite(viewHolder.getAdapterPosition());

                // Each swipe gets its own Handler, so removeCallbacksAndMessages(null) below
                // cancels only this swipe's pending delete.
                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        favsAdapter.deleteFavorite(viewHolder.getAdapterPosition(), docId);
                    }
                };
                handler.postDelayed(runnable, 3000);

                //show snackbar with Undo option
                Snackbar snackbar = Snackbar.make(rootLayout, "Remove from favorites!", Snackbar.LENGTH_LONG);
                snackbar.setAction("Retreat", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.removeCallbacksAndMessages(null);
                        // Reinserts the captured favorite at its old index, so an item swiped from
                        // position 2 returns to position 2.
                        favsAdapter.insertFavorite(fav, position);
                    }
                });
                // Forces a right-to-left layout on the snackbar view, which mirrors where the
                // message and the action appear.
                ViewCompat.setLayoutDirection(snackbar.getView(), ViewCompat.LAYOUT_DIRECTION_RTL);
                snackbar.setActionTextColor(Color.YELLOW);
                snackbar.show();
            }
        };
        new ItemTouchHelper(swipeHandler).attachToRecyclerView(favList);

        refreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_red_light),
                getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_orange_light));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull waits one second, then reloads through loadFavorites.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        loadFavorites();
                    }
                }, 1000);
            }
        });

        loadFavorites();
    }

    public final void loadFavorites() {

        refreshLayout.setRefreshing(true);
        // Favorites sit in a subcollection named by the user's uid under SavesEng/SavesQuote, so
        // the query returns only documents filed under this user's id.
        db.collection("SavesEng")
                .document("SavesQuote")
                .collection(currentUser.getUid()).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    favs.clear();
                    // The empty view is shown first and hidden as soon as one document is added,
                    // so a result with zero documents leaves it visible.
                    emptyLayout.setVisibility(View.VISIBLE);
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Fav fav = document.toObject(Fav.class);
                        favs.add(fav);
                        emptyLayout.setVisibility(View.GONE);
                    }
                    // Sorting by Fav.BY_FAV_ID and then reversing shows the favorites in the
                    // opposite of that comparator's order.
                    Collections.sort(favs, Fav.BY_FAV_ID);
                    Collections.reverse(favs);
                    favsAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                } else {
                    Log.d("", "Error getting documents: ", task.getException());
                    refreshLayout.setRefreshing(false);
                    // On failure the list keeps its previous contents, and a snackbar on
                    // rootLayout reports the error.
                    Snackbar.make(rootLayout, "Could not load favorites", Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    public final void openLogin() {
        startActivity(new Intent(getContext(), LogInActivity.class));
    }
}
