package vedic.socialbuzz.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

/**
 * Fills a text row's author name and avatar after the comment's user pointer is fetched, and
 * records that user on the adapter. Fetch errors are only logged.
 */
public class TextItemUserCallback implements GetCallback<ParseObject> {
    private final GroupChatAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    TextItemUserCallback(GroupChatAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null) {
            adapter.user = (ParseUser) object;
            ((GroupChatAdapter.TextViewHolder)holder).tvUserName.setText(object.getString(SocialHelper.fullnameKey));
            SocialHelper.loadImage(((GroupChatAdapter.TextViewHolder)holder).imgAvatar, object, SocialHelper.avatarKey);
        } else {
            e.printStackTrace();
        }
    }
}
