/*
 * Handles the choice made in the "Choose a Group" dialog by toggling the chosen group's id in the
 * post's inCollectionsKey list. The list is saved in the background, the share icon is updated,
 * and the post's row is refreshed at its position. The parallel groupIds list and the post, view
 * and position all come through GroupsQueryCallback's shareListener.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

public class GroupChoiceClickListener implements DialogInterface.OnClickListener {

    public final GroupsQueryCallback groupsQueryCallback;

    public GroupChoiceClickListener(GroupsQueryCallback groupsQueryCallback) {
        this.groupsQueryCallback = groupsQueryCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareToGroupClickListener l = groupsQueryCallback.shareListener;

        // The list returned by getList is changed in place and then put back, so the object holds
        // the edited list.
        List<String> circles = l.object.getList(SocialHelper.inCollectionsKey);

        // A missing field is treated as an empty list, so the first share always takes the add
        // branch.
        if (circles == null) {
            circles = new ArrayList<>();
        }
        // which is the tapped row, and it indexes groupIds because names and ids were appended in
        // the same order. For example, tapping row 1 of ["Work","Home"] uses groupIds.get(1).
        if (circles.contains(groupsQueryCallback.groupIds.get(which))) {
            circles.remove(groupsQueryCallback.groupIds.get(which));

            l.object.put(SocialHelper.inCollectionsKey, circles);
            // No callback is passed. The icon and the list change right away whatever the save
            // result.
            l.object.saveInBackground();

            ((ImageView) l.view)
                    .setImageDrawable(ContextCompat.getDrawable(l.itemClickListener.activity.context,
                            DrawableIds.retweet));

            List<ParseObject> tweets = GroupActivity.getTweets(l.itemClickListener.activity);
            // The same object is written back at its position before that row is redrawn, so the
            // row binds the updated list.
            tweets.set(l.position, l.object);

            GroupActivity.getRecyclerView(l.itemClickListener.activity).getAdapter().notifyItemChanged(l.position);

        } else {
            ((ImageView) l.view)
                    .setImageDrawable(ContextCompat.getDrawable(l.itemClickListener.activity.context,
                            DrawableIds.retweeted));

            // groupIds is a raw List, so its element is cast to String to match the typed list.
            circles.add((String) groupsQueryCallback.groupIds.get(which));

            l.object.put(SocialHelper.inCollectionsKey, circles);
            l.object.saveInBackground();

            List<ParseObject> tweets = GroupActivity.getTweets(l.itemClickListener.activity);
            tweets.set(l.position, l.object);

            GroupActivity.getRecyclerView(l.itemClickListener.activity).getAdapter().notifyItemChanged(l.position);
        }

        // The dialog closes after either branch.
        dialog.dismiss();
    }
}
