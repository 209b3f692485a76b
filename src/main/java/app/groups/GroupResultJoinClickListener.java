/*
 * Reads the group's member id list, adds or removes the signed-in user's object id, stores it back
 * on the group and starts a background save.
 */
package app.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.SocialHelper;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Toggles the current user's membership of one group and saves the group. GroupResultJoinSaveCallback updates
 * the row once the save finishes.
 */
public class GroupResultJoinClickListener implements View.OnClickListener {
    public final ParseObject group;
    public final RecyclerView.ViewHolder holder;
    public final GroupsAdapter adapter;

    public GroupResultJoinClickListener(GroupsAdapter adapter, ParseObject group, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        List<String> userIds = group.getList(SocialHelper.membersKey);
        // An unset members key yields null, which becomes an empty list so the user can be the
        // first member.
        if (userIds == null)
        {
            userIds = new ArrayList<>();
        }
        // With members [a, b] and current user b the list becomes [a]; with current user c it
        // becomes [a, b, c].
        if (userIds.contains(ParseUser.getCurrentUser().getObjectId()))
        {
            userIds.remove(ParseUser.getCurrentUser().getObjectId());
            group.put(SocialHelper.membersKey, userIds);
        } else
        {
            userIds.add(ParseUser.getCurrentUser().getObjectId());
            group.put(SocialHelper.membersKey, userIds);
        }
        // The callback holds this listener, giving it access to the group, the row holder and the
        // adapter.
        group.saveInBackground(new GroupResultJoinSaveCallback(this));
    }
}
