/*
 * Lists character documents from the Firestore subcollection
 * Characters/AllCharacters/AllCharacters in a three-column grid with pull to refresh. onCreateView
 * creates a fresh list, wraps it in the adapter and calls loadCharacters, which also runs one
 * second after every pull. loadCharacters fills that same list in place, so the adapter sees new
 * data only after notifyDataSetChanged.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.MainCharacterAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hinbook.library.R;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CharactersFragment extends Fragment {

    public FirebaseFirestore db;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView charactersList;
    public MainCharacterAdapter charactersAdapter;
    public List<code.AmineGitCode.Model.Character> characters;

    /**
     * Only the database handle is set here. The characters list is made in onCreateView, so each
     * new view starts empty until its first load completes.
     */
    public CharactersFragment() {
        db = FirebaseFirestore.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_characters, container, false);

        refreshLayout = root.findViewById(R.id.swipeContainer);

        //Setup Characters List
        charactersList = root.findViewById(R.id.recycler_view);
        charactersList.setHasFixedSize(true);
        // A span count of 3 places items three per row, so seven characters fill rows of 3, 3 and
        // 1.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 3);
        charactersList.setLayoutManager(manager);
        characters = new ArrayList<>();
        charactersAdapter = new MainCharacterAdapter(getContext(), characters);
        charactersList.setAdapter(charactersAdapter);

        refreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_red_light),
                getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_orange_light));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted one second later on a Handler for the current thread, and
                // the pull indicator stays visible until loadCharacters ends it.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        loadCharacters();
                    }
                }, 1000);
            }
        });

        loadCharacters();

        return root;
    }

    /**
     * Needs onCreateView to have run first. Clears and refills the list the adapter holds, then
     * reverses it once all documents are added, so arrival order A, B, C shows as C, B, A. Failure
     * writes a log, stops the refresh indicator and shows a short message.
     */
    public final void loadCharacters() {
        refreshLayout.setRefreshing(true);
        // No orderBy is given, so the order before the reversal is whatever order the query
        // returns.
        db.collection("Characters")
                .document("AllCharacters")
                .collection("AllCharacters").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    characters.clear();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        // The model name is fully qualified because an unqualified Character would
                        // resolve to java.lang.Character.
                        code.AmineGitCode.Model.Character character = document.toObject(code.AmineGitCode.Model.Character.class);
                        characters.add(character);
                    }
                    Collections.reverse(characters);
                    // Notifying after the reversal redraws the grid once, in its final order, and
                    // the indicator is cleared after that.
                    charactersAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);

                } else {
                    Log.d("", "Error getting documents: ", task.getException());
                    refreshLayout.setRefreshing(false);
                    // The toast takes its context from the refresh layout that onCreateView
                    // assigned.
                    Toast.makeText(refreshLayout.getContext(), "Error loading characters", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
