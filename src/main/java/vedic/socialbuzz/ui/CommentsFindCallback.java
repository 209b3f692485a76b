/*
 * Receives the comments query result for one post and fills the sheet's comment list through
 * ProfileSocialActivity.setupListAdapter, using the activity held by the post action listener. A
 * failed query or an empty result shows the empty-state image instead. The caller hides that image
 * before it starts the query.
 */
package vedic.socialbuzz.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class CommentsFindCallback implements FindCallback<ParseObject> {

    public final PostActionListener listener;
    public final RecyclerView commentsList;
    public final ImageView emptyImage;

    public CommentsFindCallback(PostActionListener listener, RecyclerView commentsList, ImageView emptyImage) {
        this.listener = listener;
        this.commentsList = commentsList;
        this.emptyImage = emptyImage;
    }

    @Override
    public void done(List<ParseObject> comments, ParseException e) {
        if (e == null) {
            // A zero-size result is handled like an error, so no adapter is set and only the empty
            // image appears.
            if(comments.size() > 0)
                ProfileSocialActivity.setupListAdapter(listener.activity, commentsList, comments);
            else
                emptyImage.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
        }
    }
}
