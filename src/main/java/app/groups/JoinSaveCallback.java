/*
 * Finishes a join or leave once the group has saved. It sets the row's label and member count from
 * the group's in-memory members list. After a join, it fetches the owner so JoinFetchCallback can
 * notify them. A save error is shown as a toast.
 */
package app.groups;

import app.res2.SocialHelper;
import app.res2.StringRes2;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

public class JoinSaveCallback implements SaveCallback {
    public final JoinClickListener clickListener;

    public JoinSaveCallback(JoinClickListener joinClickListener) {
        this.clickListener = joinClickListener;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            // The branch is chosen from the list as saved: if it contains the current user's id,
            // the action was a join.
            if (clickListener.object.getList(SocialHelper.membersKey).contains(ParseUser.getCurrentUser().getObjectId())) {
                ((GroupAdapter.GroupViewHolder) clickListener.holder).followText.setText(clickListener.adapter.fragment.getString(StringRes2.leave));
                // The message is built from the user's full name and the group name, for example:
                // "Jane Doe joined your group 'Hikers'."
                final String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " joined your group '" + clickListener.object.getString(SocialHelper.collectionNameKey) + "'.";
                // fetchIfNeededInBackground loads the owner's fields only if they are not already
                // present, before the push is sent.
                clickListener.object.getParseObject(SocialHelper.ownerKey).fetchIfNeededInBackground(new JoinFetchCallback(this, message));
            } else {
                ((GroupAdapter.GroupViewHolder) clickListener.holder).followText.setText(clickListener.adapter.fragment.getString(StringRes2.join));
            }
            ((GroupAdapter.GroupViewHolder) clickListener.holder).membersCountText.setText(SocialHelper.formatCount(clickListener.object.getList(SocialHelper.membersKey).size()));
        } else {
            SocialHelper.showToast(clickListener.adapter.fragment.context, e.getMessage());
        }
    }
}
