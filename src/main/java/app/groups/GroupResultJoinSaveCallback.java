/*
 * Updates one group row after its membership save: the button text shows "leave" for a member and
 * "join" otherwise, and the members count shows the saved list's size.
 */
package app.groups;

import app.res2.SocialHelper;
import app.res2.StringRes2;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

public class GroupResultJoinSaveCallback implements SaveCallback {
    public final GroupResultJoinClickListener listener;

    public GroupResultJoinSaveCallback(GroupResultJoinClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            // Membership is read again from the saved group, so the text follows what was saved,
            // not what was clicked.
            if (listener.group.getList(SocialHelper.membersKey).contains(ParseUser.getCurrentUser().getObjectId()))
            {
                ((GroupsAdapter.GroupViewHolder) listener.holder).followText.setText(listener.adapter.fragment.getString(StringRes2.leave));
                // Only a join builds a notice text; leaving sends none.
                String content = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " joined your group '" + listener.group.getString(SocialHelper.collectionNameKey) + "'.";
                // The owner is fetched first if needed, then UserLookupCallback receives that
                // notice text.
                listener.group.getParseObject(SocialHelper.ownerKey).fetchIfNeededInBackground(new UserLookupCallback(this, content));
            } else
            {
                 ((GroupsAdapter.GroupViewHolder) listener.holder).followText.setText(listener.adapter.fragment.getString(StringRes2.join));
            }
            ((GroupsAdapter.GroupViewHolder) listener.holder).membersCountText.setText(SocialHelper.formatCount(listener.group.getList(SocialHelper.membersKey).size()));
        } else {
            // On failure the row keeps its old text and count; only the error is shown.
            SocialHelper.showToast(SocialSearchFragment.getHostContext(listener.adapter.fragment), e.getMessage());
        }
    }
}
