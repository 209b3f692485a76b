/*
 * Handles the fetched author of an audio post row: on success it records the user as the adapter's
 * currentAuthor and, if the holder still shows the position it had when the fetch began, fills the
 * row's name and avatar. Fetch errors are only printed.
 */
package app.groups;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class AvatarOwnerCallback implements GetCallback<ParseObject> {
    public final PostAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    private final int boundPosition;

    public AvatarOwnerCallback(PostAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        // Captured at construction so a later rebind of this recycled holder can be detected when
        // the fetch completes.
        this.boundPosition = holder.getLayoutPosition();
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null)
        {
            adapter.currentAuthor = (ParseUser) object;
            if (holder.getLayoutPosition() != boundPosition) {
                // The row now shows another post; leave its name and avatar alone.
                return;
            }
            ((PostAdapter.AudioViewHolder) holder).fullNameText.setText(object.getString(SocialHelper.fullnameKey));
            SocialHelper.loadImage(((PostAdapter.AudioViewHolder) holder).avatar, object, SocialHelper.avatarKey);
        } else
        {
            e.printStackTrace();
        }
    }
}
