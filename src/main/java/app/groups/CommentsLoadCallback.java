package app.groups;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

/**
 * Fills the comments list from the query made when the comments sheet opens.
 */
public class CommentsLoadCallback implements FindCallback<ParseObject> {
    public final RecyclerView commentsRecycler;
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
            // An empty result and a failed query look the same to the user. Only the empty-state
            // image is shown, and the error is dropped.
            if (list.size() > 0) {
                SocialSearchFragment.setupResultsList(itemClickListener.fragment, commentsRecycler, list);
            } else {
                emptyCommentsImage.setVisibility(View.VISIBLE);
            }
        } else {
            emptyCommentsImage.setVisibility(View.VISIBLE);
        }
    }
}
