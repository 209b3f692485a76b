/*
 * Opens GroupActivity for the tapped group, passing the group's objectId as the "OBJECTID" extra
 * and starting the activity from the owning fragment, using its context field.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import com.parse.ParseObject;

import vedic.socialbuzz.ui.GroupActivity;

public class GroupClickListener implements View.OnClickListener {
    public final ParseObject object;
    public final GroupAdapter adapter;

    public GroupClickListener(GroupAdapter groupAdapter, ParseObject tempGroup) {
        adapter = groupAdapter;
        object = tempGroup;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.context, GroupActivity.class);
        intent.putExtra("OBJECTID", object.getObjectId());
        adapter.fragment.startActivity(intent);
    }
}
