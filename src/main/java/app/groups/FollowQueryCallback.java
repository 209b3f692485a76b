/*
 * First step of following or unfollowing a user from a people row. It flips the current user's id
 * in the followed-by list of every record it receives and saves them all in one batch. Then it
 * queries the current user's own follower records and passes them to FollowFindCallback. The
 * target and the PeopleClickListener owner are kept here because the later callbacks reach them
 * through their parent chains.
 */
package app.groups;

import app.res2.SocialHelper;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.List;

public class FollowQueryCallback implements FindCallback<ParseObject> {
    public final PeopleClickListener parent;
    /**
     * The user being followed or unfollowed; FollowFindCallback and FollowSaveCallback read its
     * object id.
     */
    public final ParseObject target;

    public FollowQueryCallback(PeopleClickListener peopleClickListener, ParseObject target) {
        this.parent=peopleClickListener;
        this.target=target;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if(e==null){


            // The overlay is hidden here, before the batch save starts; the error paths below and
            // in FollowFindCallback hide it again.
            SocialHelper.hideHud();
            for (ParseObject object : objects) {

                // A missing list is treated as empty, so the current user's id gets added.
                List<String> list = object.getList(SocialHelper.followingFollowedByKey);
                if(list==null){
                    list=new ArrayList<>();
                }
                // Toggle on the current user's id: a record that already lists it loses it, any
                // other record gains it.
                if(list.contains(ParseUser.getCurrentUser().getObjectId())){
                    list.remove(ParseUser.getCurrentUser().getObjectId());
                }
                else{
                    list.add(ParseUser.getCurrentUser().getObjectId());
                }
                object.put(SocialHelper.followingFollowedByKey, list);
            }
            // With no records, nothing is saved and the second query is never sent.
            if (!objects.isEmpty()) {
                // The records are saved in the background. The follow-up query is sent once,
                // only after a successful save. Any failure lands in the else branch.
                ParseObject.saveAllInBackground(objects, new SaveCallback() {
                    @Override
                    public void done(ParseException e1) {
                        if (e1 == null) {
                            ParseQuery<ParseObject> followersQuery = ParseQuery.getQuery(SocialHelper.followersClassName);
                            // Selects the follower records whose pointer is the current user;
                            // FollowFindCallback then edits their isFollowingKey lists.
                            followersQuery.whereEqualTo(SocialHelper.followerUserPointerKey,ParseUser.getCurrentUser());
                            followersQuery.findInBackground(new FollowFindCallback(FollowQueryCallback.this));
                        } else {
                            SocialHelper.hideHud();
                            e1.printStackTrace();
                            SocialHelper.showToast(SocialSearchFragment.getHostContext(parent.fragment),e1.getMessage());
                        }
                    }
                });
            }
        }
        else{
            e.printStackTrace();
            SocialHelper.hideHud();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(parent.fragment),e.getMessage());
        }
    }
}
