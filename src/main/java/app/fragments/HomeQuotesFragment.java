/*
 * Builds a home screen from two Firestore queries on QuotesEng. Up to five BestQuotes feed a
 * ViewPager slider, and up to ten AllQuotes feed a horizontal RecyclerView. Each load clears its
 * list, skips documents without a timeId, sorts, reverses and notifies its adapter, and either
 * successful load hides the progress bar and reveals the content. A Timer started in onCreateView
 * advances the slider through SliderTask, which reaches the pager through the activity stored in
 * onAttach, and onDestroyView cancels that timer.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.list.adapter.BestQuotePagerAdapter;
import app.list.adapter.NewQuoteAdapter;

import code.AmineGitCode.Activity.AllQuoteActivity;
import code.AmineGitCode.Activity.QuoteBestActivity;
import code.AmineGitCode.Model.Quote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hinbook.library.R;

import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home screen with an auto-advancing slider and a horizontal list. Content stays hidden until a
 * load succeeds; a failed load hides the progress bar.
 */
public class HomeQuotesFragment extends Fragment {

    public LinearLayout contentLayout;
    public ProgressBar progressBar;
    public TextView bestQuotesButton, allQuotesButton;
    /**
     * Kept from onAttach so that SliderTask, which runs on the Timer's background thread, can post
     * page changes to the UI thread.
     */
    public Activity host;
    public NewQuoteAdapter newQuotesAdapter;
    public List<Quote> newQuotes;
    public RecyclerView newQuotesList;

    public FirebaseFirestore db;

    public BestQuotePagerAdapter sliderAdapter;
    public List<Quote> sliderQuotes;
    public ViewPager sliderPager;
    public TabLayout sliderIndicator;

    /**
     * Created in each onCreateView and cancelled in onDestroyView, so one timer runs per created
     * view.
     */
    private Timer timer;

    public HomeQuotesFragment() {
        db = FirebaseFirestore.getInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored before onCreateView runs, which is where the timer that uses it is started.
        this.host = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home_new, container, false);

        progressBar = root.findViewById(com.folioreader.R.id.progress_circular);
        contentLayout = root.findViewById(com.stripe.android.R.id.layout);
        // bestQuotesButton is bound to btn_best and opens QuoteBestActivity. allQuotesButton is
        // bound to btn_new and opens AllQuoteActivity.
        bestQuotesButton = root.findViewById(R.id.btn_best);
        allQuotesButton = root.findViewById(R.id.btn_new);

        bestQuotesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), QuoteBestActivity.class));
                // Called right after startActivity so the enter and exit animations apply to that
                // transition.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        allQuotesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AllQuoteActivity.class));
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        sliderPager = root.findViewById(R.id.slider_pager);
        sliderIndicator = root.findViewById(R.id.indicator);
        sliderQuotes = new ArrayList<>();
        // The adapter wraps sliderQuotes itself, so loadBestQuotes refills that list in place and
        // then notifies.
        sliderAdapter = new BestQuotePagerAdapter(getContext(), sliderQuotes);
        sliderPager.setAdapter(sliderAdapter);
        loadBestQuotes();
        timer = new Timer();
        // The first advance comes 4000 ms after creation and then one every 6000 ms, whether or
        // not the quotes have loaded.
        timer.scheduleAtFixedRate(new SliderTask(), 4000, 6000);
        // With autoRefresh set to true, the indicator tabs are rebuilt whenever the pager
        // adapter's data changes, so the dots follow each load.
        sliderIndicator.setupWithViewPager(sliderPager, true);

        //Setup New Quotes List
        newQuotesList = root.findViewById(R.id.recycler_view_new_quotes);
        newQuotesList.setHasFixedSize(true);
        // HORIZONTAL with reverseLayout false lays items out left to right in list order.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        newQuotesList.setLayoutManager(manager);
        newQuotes = new ArrayList<>();
        newQuotesAdapter = new NewQuoteAdapter(getContext(), newQuotes);
        newQuotesList.setAdapter(newQuotesAdapter);
        loadNewQuotes();

        return root;
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            // Cancelling stops further SliderTask runs, which would otherwise touch the pager
            // after its view is destroyed.
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    public final void loadBestQuotes() {
        // limit(5) works together with the descending timeId order, so the query returns the five
        // documents with the highest timeId.
        db.collection("QuotesEng")
                .document("BestQuotes")
                .collection("BestQuotes")
                .limit(5)
                .orderBy("timeId", Query.Direction.DESCENDING).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    sliderQuotes.clear();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Quote quote = document.toObject(Quote.class);
                        // Documents whose timeId is null are logged by id and left out, so fewer
                        // than five slides can appear even when five documents exist.
                        if (sliderQuotes == null || quote.getTimeId() == null) {
                            Log.e("HomeFragment", "onComplete: found null object task: "+document.getId());
                        } else {
                            sliderQuotes.add(quote);
                        }
                    }
                    // Sorting by Quote.BY_TIME and then reversing gives the opposite of that
                    // comparator's order.
                    Collections.sort(sliderQuotes, Quote.BY_TIME);
                    Collections.reverse(sliderQuotes);
                    sliderAdapter.notifyDataSetChanged();

                    // Either this load or loadNewQuotes can reveal the content, and whichever
                    // succeeds first does it.
                    progressBar.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);

                } else {
                    Log.d("", "Error getting documents: ", task.getException());
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void loadNewQuotes() {
        // Follows the same steps as the slider query, but takes up to ten quotes from AllQuotes
        // for the horizontal list.
        db.collection("QuotesEng")
                .document("AllQuotes")
                .collection("AllQuotes")
                .limit(10)
                .orderBy("timeId", Query.Direction.DESCENDING).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    newQuotes.clear();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Quote quote = document.toObject(Quote.class);
                        if (newQuotes == null || quote.getTimeId() == null) {
                            Log.e("HomeFragment", "onComplete: found null object task: "+document.getId());
                        } else {
                            newQuotes.add(quote);
                        }
                    }
                    Collections.sort(newQuotes, Quote.BY_TIME);
                    Collections.reverse(newQuotes);
                    newQuotesAdapter.notifyDataSetChanged();

                    progressBar.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);

                } else {
                    Log.d("", "Error getting documents: ", task.getException());
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public class SliderTask extends TimerTask {

        @Override
        public void run() {

            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Moves one page forward and wraps to the first page after the last, so with
                    // five quotes the pages go 0, 1, 2, 3, 4, 0. With no quotes, size - 1 is -1,
                    // so the pager stays on page 0.
                    if (sliderPager.getCurrentItem() < sliderQuotes.size() - 1) {
                        sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1);
                    } else {
                        sliderPager.setCurrentItem(0);
                    }

                }
            });

        }
    }
}
