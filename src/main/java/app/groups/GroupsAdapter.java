/*
 * Shows the fragment's groups list in a RecyclerView, one item_groups card per group. Binding
 * reads each group's members list and owner pointer to pick the join or leave label and whether
 * the follow button is shown, and attaches click listeners that receive this adapter, the group
 * and the holder. The list is read live from fragment.groups, so the fragment must notify the
 * adapter whenever it changes it.
 */
package app.groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.StringRes2;
import app.res2.SocialHelper;
import app.res2.ViewIds;

import com.parse.ParseObject;
import com.parse.ParseUser;

public class GroupsAdapter extends RecyclerView.Adapter {

    public final SocialSearchFragment fragment;

    public GroupsAdapter(SocialSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item uses the same layout, so the view type is a constant and onCreateViewHolder
        // ignores it.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParseObject group = fragment.groups.get(position);
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        groupHolder.groupActionView.setOnClickListener(new GroupResultClickListener(this, group));

        // Membership is stored as objectId strings, so the label reads leave when the current
        // user's id is in the list and join otherwise; this needs a logged-in user.
        if(group.getList(SocialHelper.membersKey).contains(ParseUser.getCurrentUser().getObjectId()))
        {
            groupHolder.followText.setText(fragment.getString(StringRes2.leave));
        } else
        {
            groupHolder.followText.setText(fragment.getString(StringRes2.join));
        }
        // The owner cannot join or leave their own group; recycled holders must show the button again
        if (group.getParseObject(SocialHelper.ownerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId()))
        {
            groupHolder.followAction.setVisibility(View.GONE);
        } else
        {
            groupHolder.followAction.setVisibility(View.VISIBLE);
        }
        // A new listener is made on every bind so a recycled holder acts on the group it currently
        // shows.
        groupHolder.followAction.setOnClickListener(new GroupResultJoinClickListener(this, group, holder));

        SocialHelper.loadImage(groupHolder.coverImage, group, SocialHelper.collectionCoverKey);
        groupHolder.fullNameText.setText(group.getString(SocialHelper.collectionNameKey));
        // The short name is shown as a handle with an at sign in front.
        groupHolder.userNameText.setText("@" + group.getString(SocialHelper.shortNameKey));
        groupHolder.descriptionText.setText(group.getString(SocialHelper.collectionDescriptionKey));
        // The count is the size of the same members list used for the join check, passed to
        // formatCount for display.
        groupHolder.membersCountText.setText(SocialHelper.formatCount(group.getList(SocialHelper.membersKey).size()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_groups, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Looks up each card's views once per inflated view so binding can set them directly.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public View groupActionView;
        public ImageView coverImage;
        public TextView followText;
        public View followAction;
        public TextView membersCountText;
        public TextView userNameText;
        public TextView fullNameText;
        public TextView descriptionText;
        public View profileActionView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            groupActionView = itemView.findViewById(ViewIds.groupAction);
            profileActionView = itemView.findViewById(ViewIds.profileAction);
            descriptionText = itemView.findViewById(ViewIds.tvDescription);
            followText = itemView.findViewById(ViewIds.FollowText);
            followAction = itemView.findViewById(ViewIds.actionFollow);
            membersCountText = itemView.findViewById(ViewIds.tvMembersCount);
            userNameText = itemView.findViewById(ViewIds.tvGroupUserName);
            fullNameText = itemView.findViewById(ViewIds.tvFullName);
            coverImage = itemView.findViewById(ViewIds.coverImage);
        }
    }
}
