/*
 * Completes a post delete started by DeleteClickListener. On success it drops the post from the
 * fragment's posts list and redraws all rows; on failure it shows the error as a toast.
 */
package app.groups;

import app.res2.SocialHelper;

import com.parse.DeleteCallback;
import com.parse.ParseException;

public class PostDeleteCallback implements DeleteCallback {
    public final DeleteClickListener parent;

    public PostDeleteCallback(DeleteClickListener parent) {
        this.parent=parent;
    }

    @Override
    public void done(ParseException e) {
        SocialHelper.hideHud();
        if(e==null){
            // position is an int, so this calls List.remove(int) and drops the element at that
            // index instead of searching for the post.
            SocialSearchFragment.getPosts(parent.parent.fragment).remove(parent.position);

            SocialSearchFragment.getResultsList(parent.parent.fragment).getAdapter().notifyDataSetChanged();


        }
        else{
            SocialHelper.showToast(SocialSearchFragment.getHostContext(parent.parent.fragment),e.getMessage());
        }
    }
}
