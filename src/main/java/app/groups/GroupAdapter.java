/*
 * Binds group ParseObjects held by GroupsFragment into list rows and wires each row's two click
 * actions. It holds no list of its own: item count and binding read the fragment's filtered list
 * while the fragment reports searching, and the full list otherwise. So the fragment must call
 * notifyDataSetChanged or install a new adapter after changing either list or the flag. Each bind
 * attaches a fresh GroupClickListener, which opens the group, and a JoinClickListener, which
 * toggles membership. The bind also sets the join label for the current user.
 */
package app.groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.ViewIds;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {

    public final GroupsFragment fragment;

    public GroupAdapter(GroupsFragment groupsFragment) {
        fragment = groupsFragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single constant view type is returned and
        // onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public int getItemCount() {
        // The count must come from the same list that onBindViewHolder indexes, or a position
        // could fall outside the list being read.
        if (isSearching()) {
            return getFilteredGroups().size();
        } else {
            return getGroups().size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParseObject tempGroup;
        if (isSearching()) {
            tempGroup = getFilteredGroups().get(position);
        } else {
            tempGroup = getGroups().get(position);
        }
        GroupViewHolder mainHolder = (GroupViewHolder) holder;
        mainHolder.groupButton.setOnClickListener(new GroupClickListener(this, tempGroup));
        // Ownership is tested by comparing the owner pointer's objectId with the logged-in user's
        // objectId, so owners see no join button on their own groups.
        if (tempGroup.getParseObject(SocialHelper.ownerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
            mainHolder.followButton.setVisibility(View.GONE);
        } else {
            // a recycled holder may have had the button hidden for an own group
            mainHolder.followButton.setVisibility(View.VISIBLE);
            // Membership is stored as a list of user objectId strings, so contains with the
            // current user's id decides whether the label reads leave or join.
            if (tempGroup.getList(SocialHelper.membersKey).contains(ParseUser.getCurrentUser().getObjectId())) {
                mainHolder.followText.setText(fragment.getString(StringRes2.leave));
            } else {
                mainHolder.followText.setText(fragment.getString(StringRes2.join));
            }
        }
        // The holder is passed along so the save callback can update this row's label and member
        // count once the server confirms the change.
        mainHolder.followButton.setOnClickListener(new JoinClickListener(this, tempGroup, holder));
        SocialHelper.loadImage(mainHolder.coverImageView, tempGroup, SocialHelper.collectionCoverKey);
        mainHolder.fullNameText.setText(tempGroup.getString(SocialHelper.collectionNameKey));
        mainHolder.userNameText.setText("@" + tempGroup.getString(SocialHelper.shortNameKey));
        mainHolder.descriptionText.setText(tempGroup.getString(SocialHelper.collectionDescriptionKey));
        // The member count shown is the size of the members list of user ids, passed through
        // SocialHelper.formatCount.
        mainHolder.membersCountText.setText(SocialHelper.formatCount(tempGroup.getList(SocialHelper.membersKey).size()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View mainGroup = mInflater.inflate(LayoutIds.item_groups, parent, false);
        return new GroupViewHolder(mainGroup);
    }

    /**
     * These private pass-throughs read the fragment's current state on every call, so a list
     * replaced by GroupsFragment.setGroups is picked up without rebuilding this adapter.
     */
    private boolean isSearching() {
        return fragment.isSearching();
    }

    private List<ParseObject> getFilteredGroups() {
        return fragment.getFilteredGroups();
    }

    private List<ParseObject> getGroups() {
        return fragment.getGroups();
    }

    /**
     * Looks up the row's views once per inflated layout, so each rebind of a recycled row only
     * sets values and listeners.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public View groupButton, profileButton;
        public TextView descriptionText, followText, membersCountText, userNameText, fullNameText;
        public ImageView coverImageView;
        public View followButton;

        public GroupViewHolder(View itemView) {
            super(itemView);

            groupButton = itemView.findViewById(ViewIds.groupAction);
            profileButton = itemView.findViewById(ViewIds.profileAction);
            descriptionText = itemView.findViewById(ViewIds.tvDescription);
            followText = itemView.findViewById(ViewIds.FollowText);
            followButton = itemView.findViewById(ViewIds.actionFollow);
            membersCountText = itemView.findViewById(ViewIds.tvMembersCount);
            userNameText = itemView.findViewById(ViewIds.tvGroupUserName);
            fullNameText = itemView.findViewById(ViewIds.tvFullName);
            coverImageView = itemView.findViewById(ViewIds.coverImage);

        }

    }
}
