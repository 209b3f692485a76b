/*
 * Toggles the current user's id in the post's rebuzzedByKey list when the dialog option is
 * clicked, then saves in the background. It swaps the icon and refreshes that row of the
 * activity's list at the given position.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

public class LikeToggleClickListener implements DialogInterface.OnClickListener {

    public final ItemClickListener itemClickListener;
    public final ParseObject object;
    /**
     * Expected to be an ImageView, because both branches cast it to change its drawable.
     */
    public final View view;
    /**
     * The index of this post in the activity's tweet list, used both to replace the object and to
     * redraw its row.
     */
    public final int position;

    public LikeToggleClickListener(ItemClickListener itemClickListener, ParseObject object, View view, int position) {
        this.itemClickListener = itemClickListener;
        this.object = object;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // This tweet is already re-tweeted?
        List<String> retweets = object.getList(SocialHelper.rebuzzedByKey);

        // A missing field counts as an empty list, so the first click always adds the id.
        if (retweets == null) {
            retweets = new ArrayList<>();
        }
        // The list is keyed by the user's objectId. remove(Object) drops only the first matching
        // entry.
        if (retweets.contains(ParseUser.getCurrentUser().getObjectId())) {
            // Remove!
            retweets.remove(ParseUser.getCurrentUser().getObjectId());

            object.put(SocialHelper.rebuzzedByKey, retweets);
            // The save has no callback, so the icon and the row update without waiting for the
            // server.
            object.saveInBackground();

            ((ImageView) view)
                    .setImageDrawable(ContextCompat
                            .getDrawable(itemClickListener.activity.context,
                                    DrawableIds.retweet));

            List<ParseObject> tweets = GroupActivity.getTweets(itemClickListener.activity);
            // Writing the same object back at its position keeps the list entry and the row
            // binding in step with the edited field.
            tweets.set(position, object);

            GroupActivity.getRecyclerView(itemClickListener.activity).getAdapter().notifyItemChanged(position);

        } else {
            ((ImageView) view)
                    .setImageDrawable(ContextCompat
                            .getDrawable(itemClickListener.activity.context,
                                    DrawableIds.retweeted));

            // Adds the id once. Repeated clicks alternate between the two branches because
            // contains is checked first.
            retweets.add(ParseUser.getCurrentUser().getObjectId());
            object.put(SocialHelper.rebuzzedByKey, retweets);
            object.saveInBackground();

            List<ParseObject> tweets = GroupActivity.getTweets(itemClickListener.activity);
            tweets.set(position, object);

            // Only the one row is redrawn, not the whole list.
            GroupActivity.getRecyclerView(itemClickListener.activity).getAdapter().notifyItemChanged(position);
        }
    }
}
