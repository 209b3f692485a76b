package vedic.socialbuzz.ui;

import android.content.DialogInterface;
import android.view.View;

import app.res2.SocialHelper;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the share-to-group flow for one post. The view and position are kept so the icon and list
 * row can be updated after a group is chosen.
 */
public class ProfileSocialActivity$PostActionListener$ShareToGroupClickListener implements DialogInterface.OnClickListener {

    public final ParseObject post;
    public final ProfileSocialActivity$PostActionListener postListener;
    public final View view;
    public final int position;

    public ProfileSocialActivity$PostActionListener$ShareToGroupClickListener(ProfileSocialActivity$PostActionListener postListener, ParseObject object, View view, int position) {
        this.postListener = postListener;
        this.post = object;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The HUD shown here is hidden in GroupsLoadCallback.
        SocialHelper.showHud(postListener.activity.context);
        // Groups the current user is a member of
        ParseQuery<ParseObject> query = ParseQuery.getQuery(SocialHelper.collectionsClassName);
        List<String> members = new ArrayList<>();
        members.add(ParseUser.getCurrentUser().getObjectId());
        // With a one-element list this matches collections whose members array contains the
        // current user's id.
        query.whereContainedIn(SocialHelper.membersKey, members);
        // Both lists start empty and are filled in step by the callback. Index i in each refers to
        // the same collection.
        List<String> names = new ArrayList<>();
        List<String> objectIds = new ArrayList<>();
        query.findInBackground(new ProfileSocialActivity$PostActionListener$ShareToGroupClickListener$GroupsLoadCallback(this, names, objectIds));
    }
}
