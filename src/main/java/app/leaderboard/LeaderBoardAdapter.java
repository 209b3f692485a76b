/*
 * Feeds a RecyclerView leaderboard with three kinds of row: a header at position 0 showing up to
 * three top entries, one row per ranked LeaderBoard entry, and a progress row wherever the list
 * holds null. The constructor adds a scroll listener to a LinearLayoutManager, which calls the
 * OnLoadMoreListener as the user nears the end and then sets a loading flag. The caller appends
 * data and calls resetLoading before another page can be requested. getItemViewType picks the row
 * kind, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it, handing
 * the header slots to bindRank1, bindRank2 and bindRank3.
 */
package app.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.DrawableRes2;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.android.volley.toolbox.ImageLoader;
import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.helper.CircleImageView;
import com.syretor.quiz.model.LeaderBoard;

import java.util.ArrayList;

public class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder, so the
     * three values must stay distinct.
     */
    private final int typeItem = 0;
    private final int typeProgress = 1;
    private final int typeTop = 2;
    private Context context;
    private ArrayList<LeaderBoard> leaderBoards;
    /**
     * Shared Volley image loader from the app controller, used for every profile picture this
     * adapter sets.
     */
    private ImageLoader imageLoader = AppControllerQuiz.getInstance().getImageLoader();
    private OnLoadMoreListener listener;
    /**
     * How many rows before the end the scroll listener starts a load; with 20 items and the last
     * visible row at 15, 20 <= 15 + 5 triggers it.
     */
    private int visibleThreshold = 5;
    private int lastVisiblePosition, totalItemCount;
    /**
     * True from the moment a load is requested until resetLoading is called, so a burst of scroll
     * events asks for only one page.
     */
    private boolean loading;


    /**
     * Keeps a reference to the caller's list itself, so changes the caller makes show after a
     * notify call. Paging is wired only when the RecyclerView already has a LinearLayoutManager;
     * without one no scroll listener is added.
     */
    public LeaderBoardAdapter(Context context,
                              ArrayList<LeaderBoard> leaderBoards,
                              RecyclerView recyclerView) {
        this.context = context;
        this.leaderBoards = leaderBoards;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Ask for the next page once the end of the list comes within visibleThreshold items
                    if (!loading && totalItemCount <= (lastVisiblePosition + visibleThreshold)) {
                        if (listener != null) {
                            listener.onLoadMore();
                        }
                        // Set even when no listener is registered, so without a listener no
                        // further load is signalled until resetLoading is called.
                        loading = true;
                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType outside the three codes; getItemViewType only returns those
        // three.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case typeItem:
                v = inflater.inflate(LayoutIds.lyt_leaderboard, parent, false);
                viewHolder = new LeaderHolder(v);
                break;
            case typeProgress:
                v = inflater.inflate(LayoutIds.progressbar, parent, false);
                viewHolder = new ProgressHolder(v);
                break;
            case typeTop:
                v = inflater.inflate(LayoutIds.lb_rank_lyt, parent, false);
                viewHolder = new TopRanksHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeaderHolder) {
            // Item rows read the entry at their own adapter position, so ranked entries share one
            // index space with the header slot and the null progress entries.
            LeaderBoard leaderBoard = leaderBoards.get(position);
            ((LeaderHolder) holder).scoreView.setText(leaderBoard.getScore());
            ((LeaderHolder) holder).profileImage.setDefaultImageResId(DrawableRes2.ic_launcher_quiz);
            ((LeaderHolder) holder).profileImage.setImageUrl(leaderBoard.getProfile(), imageLoader);
            ((LeaderHolder) holder).nameView.setText(leaderBoard.getName());
            ((LeaderHolder) holder).rankView.setText(leaderBoard.getRank());
        } else if (holder instanceof ProgressHolder) {
            ((ProgressHolder) holder).progressBar.setIndeterminate(true);
        } else if (holder instanceof TopRanksHolder) {
            // The header reads its top entries from the list's first element, so index 0 must hold
            // a non-null LeaderBoard with a top list, even though that element's own name and
            // score are not displayed.
            int size = leaderBoards.get(0).getTopList().size();
            ((TopRanksHolder) holder).image1.setDefaultImageResId(DrawableRes2.ic_profile1);
            ((TopRanksHolder) holder).image2.setDefaultImageResId(DrawableRes2.ic_profile1);
            ((TopRanksHolder) holder).image3.setDefaultImageResId(DrawableRes2.ic_profile1);
            // All three images get the placeholder first, then one, two or three slots are filled
            // in order; a top list of any other size fills no slot.
            if (size == 1) {
                bindRank1(((TopRanksHolder) holder), leaderBoards.get(0).getTopList().get(0));
            } else if (size == 2) {
                bindRank1(((TopRanksHolder) holder), leaderBoards.get(0).getTopList().get(0));
                bindRank2(((TopRanksHolder) holder), leaderBoards.get(0).getTopList().get(1));
            } else if (size == 3) {
                bindRank1(((TopRanksHolder) holder), leaderBoards.get(0).getTopList().get(0));
                bindRank2(((TopRanksHolder) holder), leaderBoards.get(0).getTopList().get(1));
                bindRank3(((TopRanksHolder) holder), leaderBoards.get(0).getTopList().get(2));
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever the list holds there; any later null entry
        // becomes a progress row, which is how callers show a loading footer.
        if (position == 0)
            return typeTop;
        else
            return leaderBoards.get(position) != null ? typeItem : typeProgress;
    }

    @Override
    public int getItemCount() {
        return leaderBoards.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so a row's id changes when rows are inserted above it.
        return position;
    }

    /**
     * Call once a requested page has been handled so the scroll listener may request again.
     */
    public void resetLoading() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that fetches the next page; the scroll listener calls it on the UI
     * thread.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public class LeaderHolder extends RecyclerView.ViewHolder {

        public TextView nameView, scoreView, rankView;
        public CircleImageView profileImage;

        public LeaderHolder(View convertView) {
            super(convertView);
            profileImage = convertView.findViewById(ViewIds.imgProfile);
            rankView = convertView.findViewById(ViewIds.tvRank);
            scoreView = convertView.findViewById(ViewIds.tvScore);
            nameView = convertView.findViewById(ViewIds.tvName);
        }
    }

    /**
     * Holds the three podium slots; each slot has a name, a score, a picture and an enclosing
     * layout that the matching bindRank method makes visible.
     */
    public class TopRanksHolder extends RecyclerView.ViewHolder {

        public TextView name1, name2, name3, score1, score2, score3;
        public CircleImageView image1, image2, image3;
        public RelativeLayout layout1, layout2, layout3;

        public TopRanksHolder(View itemView) {
            super(itemView);
            name1 = itemView.findViewById(ViewIds.tvRank1);
            name2 = itemView.findViewById(ViewIds.tvRank2);
            name3 = itemView.findViewById(ViewIds.tvRank3);
            score1 = itemView.findViewById(ViewIds.tvScore1);
            score2 = itemView.findViewById(ViewIds.tvScore2);
            score3 = itemView.findViewById(ViewIds.tvScore3);
            image1 = itemView.findViewById(ViewIds.imgRank1);
            image2 = itemView.findViewById(ViewIds.imgRank2);
            image3 = itemView.findViewById(ViewIds.imgRank3);
            layout1 = itemView.findViewById(ViewIds.lytRank1);
            layout2 = itemView.findViewById(ViewIds.lytRank2);
            layout3 = itemView.findViewById(ViewIds.lytRank3);
        }

    }

    /**
     * Fills the third podium slot from one top-list entry and makes its layout visible; bindRank1
     * and bindRank2 do the same for the first and second slots.
     */
    public void bindRank3(TopRanksHolder holder, LeaderBoard rankStud3) {
        holder.layout3.setVisibility(View.VISIBLE);
        holder.name3.setText(rankStud3.getName());
        holder.score3.setText(rankStud3.getScore());
        holder.image3.setImageUrl(rankStud3.getProfile(), imageLoader);
    }

    public void bindRank2(TopRanksHolder holder, LeaderBoard rankStud2) {
        holder.layout2.setVisibility(View.VISIBLE);
        holder.name2.setText(rankStud2.getName());
        holder.score2.setText(rankStud2.getScore());
        holder.image2.setImageUrl(rankStud2.getProfile(), imageLoader);
    }

    public void bindRank1(TopRanksHolder holder, LeaderBoard rankStud1) {
        holder.layout1.setVisibility(View.VISIBLE);
        holder.name1.setText(rankStud1.getName());
        holder.score1.setText(rankStud1.getScore());
        holder.image1.setImageUrl(rankStud1.getProfile(), imageLoader);
    }

    /**
     * Footer row with an indeterminate spinner, used for null list entries.
     */
    public class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressHolder(View v) {
            super(v);
            progressBar = v.findViewById(ViewIds.progressBar1);
        }
    }
}
