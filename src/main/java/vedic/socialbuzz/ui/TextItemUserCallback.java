/*
 * Fills a text row's author name and avatar once the author's user record has loaded in the
 * background. The layout position captured at bind time must still match. Otherwise the holder now
 * shows another message, and the result is dropped before it touches the views or the adapter's
 * user field.
 */
package vedic.socialbuzz.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class TextItemUserCallback implements GetCallback<ParseObject> {
    private final GroupChatAdapter adapter;
    private final RecyclerView.ViewHolder holder;
    private final int position;

    TextItemUserCallback(GroupChatAdapter adapter, RecyclerView.ViewHolder holder) {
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
            ((GroupChatAdapter.TextViewHolder)holder).tvUserName.setText(object.getString(SocialHelper.fullnameKey));
            SocialHelper.loadImage(((GroupChatAdapter.TextViewHolder)holder).imgAvatar, object, SocialHelper.avatarKey);
        } else {
            e.printStackTrace();
        }
    }
}
