/*
 * Fills an image row's author name and avatar when the author's user record finishes loading. The
 * layout position captured at bind time is checked first. If the holder has since been rebound to
 * another row, nothing changes, including the adapter's shared user field.
 */
package vedic.socialbuzz.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class ImageItemUserCallback implements GetCallback<ParseObject> {
    private final GroupChatAdapter adapter;
    private final RecyclerView.ViewHolder holder;
    private final int position;

    ImageItemUserCallback(GroupChatAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = holder.getLayoutPosition();
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null) {
            if (holder.getLayoutPosition() != position) {
                return;
            }
            adapter.user = (ParseUser) object;
            ((GroupChatAdapter.ImageViewHolder)holder).tvUserName.setText(object.getString(SocialHelper.fullnameKey));
            SocialHelper.loadImage(((GroupChatAdapter.ImageViewHolder)holder).imgAvatar, object, SocialHelper.avatarKey);
        } else {
            e.printStackTrace();
        }
    }
}
