/*
 * Handles taps on a row of the people list, finding the person at the tapped position.
 */
package app.groups;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.res2.SocialHelper;
import app.res2.ViewIds;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import vedic.socialbuzz.ui.ProfileSocialActivity;

public class PeopleClickListener implements SocialSearchFragment.FollowActionListener {

    public final SocialSearchFragment fragment;

    public PeopleClickListener(SocialSearchFragment fragment) {

        this.fragment=fragment;
    }
    @Override
    public void onItemClick(int position, View view) {
        ParseObject target = SocialSearchFragment.getPeople(fragment).get(position);
        int id = view.getId();
        // Follow button: shows the HUD and looks up rows of the followers class whose follower
        // pointer is this person; FollowQueryCallback gets the results together with the person.
        if (id == ViewIds.actionFollow  ) {
            SocialHelper.showHud(SocialSearchFragment.getHostContext(fragment));
            final ParseQuery<ParseObject> followingQuery = ParseQuery.getQuery(SocialHelper.followersClassName);
            followingQuery.whereEqualTo(SocialHelper.followerUserPointerKey, target);

            followingQuery.findInBackground(new FollowQueryCallback(this,target));
        } else if (view.getId() == ViewIds.profileAction) {
            Intent intent = new Intent(SocialSearchFragment.getHostContext(fragment), ProfileSocialActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("OBJECTID", target.getObjectId());
            intent.putExtras(bundle);
            // Taps on any other view of the row do nothing.
            fragment.startActivity(intent);
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(int position) {

    }
}
