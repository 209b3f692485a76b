/*
 * Shows documents from the Firestore "Animes" collection in a vertical RecyclerView inside a
 * pull-to-refresh layout. onCreateView builds the views and the adapter, then calls loadAnimes,
 * which also runs one second after each pull. The adapter wraps the animes list itself, so
 * loadAnimes changes that shared list in place and notifies the adapter only afterwards.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.AnimeAdapter;

import code.AmineGitCode.Model.Anime;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hinbook.library.R;

import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimesFragment extends Fragment {

    public FirebaseFirestore db;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView animesList;
    public AnimeAdapter animesAdapter;
    public List<Anime> animes;

    /**
     * The list is created once here, not in onCreateView, so a recreated view gets a new adapter
     * over the same list and keeps the old entries until the next load finishes.
     */
    public AnimesFragment() {
        db = FirebaseFirestore.getInstance();
        animes = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_animes, container, false);

        refreshLayout = root.findViewById(R.id.swipeContainer);

        //Setup Animes List
        animesList = root.findViewById(R.id.recycler_view);
        animesList.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        animesList.setLayoutManager(manager);
        animesAdapter = new AnimeAdapter(getContext(), animes);
        animesList.setAdapter(animesAdapter);

        // The refresh spinner cycles through these four framework palette colors while it loads.
        refreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_red_light),
                getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_orange_light));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted one second later on a Handler for the calling thread's
                // looper, and the pull indicator stays visible until the load ends it.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        loadAnimes();
                    }
                }, 1000);
            }
        });

        loadAnimes();

        return root;
    }

    /**
     * Needs onCreateView to have run, because it uses refreshLayout and animesAdapter. On success
     * the list is cleared and rebuilt, then reversed. On failure it writes a debug log and stops
     * the refresh indicator.
     */
    public final void loadAnimes() {
        refreshLayout.setRefreshing(true);
        // The query returns documents with the highest timeId first, and the list is reversed
        // after it is filled, so timeId 3, 2, 1 ends up shown as 1, 2, 3.
        db.collection("Animes")
                .orderBy("timeId", Query.Direction.DESCENDING)
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    animes.clear();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        // Each document is mapped onto Anime by field name, and the loop adds
                        // every result without filtering.
                        Anime anime = document.toObject(Anime.class);
                        animes.add(anime);
                    }
                    refreshLayout.setRefreshing(false);
                    Collections.reverse(animes);

                    animesAdapter.notifyDataSetChanged();

                } else {
                    Log.d("", "Error getting documents: ", task.getException());
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
