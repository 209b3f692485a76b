/*
 * First step of sharing a post to a group. It shows the overlay and queries the groups whose
 * members include the current user, passing GroupListCallback two empty lists to fill. The post,
 * its row view and its position are carried along for GroupSelectListener.
 */
package app.groups;

import android.content.DialogInterface;
import android.view.View;

import app.res2.SocialHelper;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogListener implements DialogInterface.OnClickListener {
    public final PostItemClickListener parent;
    public final ParseObject post;
    public final View view;
    public final int position;

    public ShareDialogListener(PostItemClickListener parent, ParseObject post, View view, int position) {
        this.parent=parent;
        this.post=post;
        this.view=view;
        this.position=position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SocialHelper.showHud(SocialSearchFragment.getHostContext(parent.fragment));

        final ParseQuery<ParseObject> groupsQuery = ParseQuery.getQuery(SocialHelper.collectionsClassName);
        List<String> users = new ArrayList<>();
        users.add(ParseUser.getCurrentUser().getObjectId());

        // The one-item list limits results to group records whose members value matches the
        // current user's id.
        groupsQuery.whereContainedIn(SocialHelper.membersKey, users);
        // Fresh lists on each tap keep group names from an earlier dialog from piling up.
        final List names = new ArrayList();
        final List ids=new ArrayList();
        groupsQuery.findInBackground(new GroupListCallback(this, names, ids));
    }
}
