/*
 * Starts the share-to-group flow: it shows the HUD and queries the groups whose members include
 * the current user. Empty name and id lists go to GroupsQueryCallback, which fills them and opens
 * the choice dialog.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.view.View;

import app.res2.SocialHelper;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

public class ShareToGroupClickListener implements DialogInterface.OnClickListener {

    public final ParseObject object;
    public final View view;
    public final int position;
    public final ItemClickListener itemClickListener;

    public ShareToGroupClickListener(ItemClickListener itemClickListener, ParseObject object, View view, int position) {
        this.itemClickListener = itemClickListener;
        this.object = object;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SocialHelper.showHud(itemClickListener.activity.context);
        ParseQuery<ParseObject> collectionsQuery = ParseQuery.getQuery(SocialHelper.collectionsClassName);
        // whereContainedIn with this one-element list matches groups whose members field contains
        // the current user's objectId.
        List<String> members = new ArrayList<>();
        members.add(ParseUser.getCurrentUser().getObjectId());
        collectionsQuery.whereContainedIn(SocialHelper.membersKey, members);

        // Left empty here. GroupsQueryCallback appends to both lists in the same order, and
        // GroupChoiceClickListener reads the ids by index.
        List groupNames = new ArrayList();
        List groupIds = new ArrayList();

        // The post, its view and its position travel along inside this listener, and the later
        // callbacks reach them through shareListener.
        collectionsQuery.findInBackground(new GroupsQueryCallback(this, groupNames, groupIds));
    }
}
