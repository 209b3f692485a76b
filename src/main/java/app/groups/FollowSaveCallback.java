/*
 * Final step of the follow toggle, run after one follower record saves. It hides the overlay and
 * stores the saved list as the fragment's following ids. If the target is now in that list, it
 * sends them a follow push. It then redraws the result rows.
 */
package app.groups;

import app.res2.SocialHelper;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.List;

public class FollowSaveCallback implements SaveCallback {
    public final FollowFindCallback parent;
    /**
     * The list written into the saved record; on success it replaces the fragment's following ids.
     */
    public final List list;

    public FollowSaveCallback(FollowFindCallback parent, List list) {
        this.parent=parent;
        this.list=list;
    }

    @Override
    public void done(ParseException e) {
        SocialHelper.hideHud();
        if(e==null){
            // parent.parent.parent climbs FollowFindCallback, FollowQueryCallback and
            // PeopleClickListener to reach the fragment.
            SocialSearchFragment.setFollowingIds(parent.parent.parent.fragment,list);

            // Reads back the ids just stored: after a follow they include the target, so the push
            // goes out; e.g. list ["b"] with target "b" sends it, while an empty list after
            // unfollow does not.
            if(SocialSearchFragment.getFollowingIds(parent.parent.parent.fragment).contains(parent.parent.target.getObjectId())) {
                String text = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " started following you.";
                SocialHelper.sendPushNotification(text, (ParseUser) parent.parent.target, SocialSearchFragment.getHostContext(parent.parent.parent.fragment), SocialHelper.groupFollowPushType);
            }

            SocialSearchFragment.getResultsList(parent.parent.parent.fragment).getAdapter().notifyDataSetChanged();
        }
        else{
            e.printStackTrace();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(parent.parent.parent.fragment),e.getMessage());
        }

    }
}
