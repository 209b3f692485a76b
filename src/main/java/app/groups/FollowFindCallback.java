/*
 * Second step of the follow toggle: receives the current user's follower records from
 * FollowQueryCallback and flips the target user's id in each record's following list. Each record
 * is saved separately, so FollowSaveCallback runs once per record with that record's updated list.
 */
package app.groups;

import app.res2.SocialHelper;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

public class FollowFindCallback implements FindCallback<ParseObject> {

    public final FollowQueryCallback parent;

    public FollowFindCallback(FollowQueryCallback parent) {
        this.parent=parent;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if(e==null){
            for(ParseObject object:objects){

                // A record with no list yet starts empty, so the first toggle adds the id.
                List list = object.getList(SocialHelper.isFollowingKey);
                if(list==null){
                    list=new ArrayList();
                }
                // Present id is removed (List.remove(Object) drops its first occurrence), absent
                // id is appended; e.g. ["a"] with target "b" becomes ["a","b"].
                if(list.contains(parent.target.getObjectId())){
                    list.remove(parent.target.getObjectId());
                }
                else{
                    list.add(parent.target.getObjectId());
                }
                object.put(SocialHelper.isFollowingKey,list);
                object.saveInBackground(new FollowSaveCallback(this,list));

            }
        }
        else{
            e.printStackTrace();
            SocialHelper.hideHud();
            SocialHelper.showToast(SocialSearchFragment.getHostContext(parent.parent.fragment),e.getMessage());
        }
    }
}
