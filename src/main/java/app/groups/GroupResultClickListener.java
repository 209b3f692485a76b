/*
 * Click handler bound to one group row; it starts the group screen from the adapter's fragment.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import com.parse.ParseObject;

import vedic.socialbuzz.ui.GroupActivity;

/**
 * Opens GroupActivity for one group, passing only its object id under the "OBJECTID" extra.
 */
public class GroupResultClickListener implements View.OnClickListener {
    public final ParseObject group;
    public final GroupsAdapter adapter;

    public GroupResultClickListener(GroupsAdapter adapter, ParseObject group) {
        this.adapter = adapter;
        this.group = group;
    }
    @Override
    public void onClick(View v) {
        // The intent carries only the id, so the group screen must look the group up itself under
        // the same "OBJECTID" key.
        Intent intent = new Intent(adapter.fragment.context, GroupActivity.class);
        intent.putExtra("OBJECTID", group.getObjectId());
        adapter.fragment.startActivity(intent);
    }
}
