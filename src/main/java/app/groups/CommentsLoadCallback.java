/*
 * Receives the result of the comments query for one post and fills the comment sheet. A non-empty
 * list is handed to the fragment, which binds it into the sheet's recycler.
 */
package app.groups;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class CommentsLoadCallback implements FindCallback<ParseObject> {
    public final RecyclerView commentsRecycler;
    /**
     * The click listener hides this before the query runs, and it is made visible here when there
     * is nothing to list.
     */
    public final ImageView emptyCommentsImage;
    public final PostItemClickListener itemClickListener;

    public CommentsLoadCallback(PostItemClickListener itemClickListener,
                                RecyclerView commentsRecycler, ImageView emptyCommentsImage) {
        this.itemClickListener = itemClickListener;
        this.commentsRecycler = commentsRecycler;
        this.emptyCommentsImage = emptyCommentsImage;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        if (e == null) {
            // An empty result shows only the empty-state image. A failed query is logged and
            // reported to the user as well.
            if (list.size() > 0) {
                SocialSearchFragment.setupResultsList(itemClickListener.fragment, commentsRecycler, list);
            } else {
                emptyCommentsImage.setVisibility(View.VISIBLE);
            }
        } else {
            Log.e("CommentsLoadCallback", "Loading comments failed", e);
            // The toast takes its context from the recycler, that is the sheet, and not from the
            // fragment's host.
            Toast.makeText(commentsRecycler.getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            emptyCommentsImage.setVisibility(View.VISIBLE);
        }
    }
}
