/*
 * Dialog button handler that deletes one post on the server. It shows the progress overlay first,
 * so PostDeleteCallback can hide it once the background delete finishes.
 */
package app.groups;

import android.content.DialogInterface;

import app.res2.SocialHelper;

import com.parse.ParseObject;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final PostItemClickListener parent;
    public final ParseObject post;
    /**
     * Index of the post in the fragment's posts list, captured when the dialog was built and used
     * unchanged by PostDeleteCallback.
     */
    public final int position;


    public DeleteClickListener(PostItemClickListener globalParent, ParseObject post, int position) {
        this.parent=globalParent;
        this.post=post;
        this.position=position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SocialHelper.showHud(SocialSearchFragment.getHostContext(parent.fragment));
        post.deleteInBackground(new PostDeleteCallback(this));
    }
}
