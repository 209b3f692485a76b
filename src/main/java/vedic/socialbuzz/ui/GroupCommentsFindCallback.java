package vedic.socialbuzz.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

/**
 * Fills the comments list of a group post, or shows the empty image when there are none or the
 * query fails.
 */
public class GroupCommentsFindCallback implements FindCallback<ParseObject> {

    public final ItemClickListener itemClickListener;
    public final RecyclerView commentsList;
    public final ImageView emptyImage;

    public GroupCommentsFindCallback(ItemClickListener itemClickListener, RecyclerView commentsList, ImageView emptyImage) {
        this.itemClickListener = itemClickListener;
        this.commentsList = commentsList;
        this.emptyImage = emptyImage;
    }

    @Override
    public void done(List<ParseObject> comments, ParseException e) {
        if (e == null && comments.size() > 0) {
            itemClickListener.activity.setupTweetRecyclerView(commentsList, comments);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
        }
    }
}
