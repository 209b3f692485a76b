/*
 * Fills an audio row's author name and avatar once that author's user record has loaded in the
 * background. The holder's layout position is captured when the callback is built at bind time and
 * compared again on completion, so a holder recycled for a different row in the meantime keeps its
 * views.
 */
package vedic.socialbuzz.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class AudioItemUserCallback implements GetCallback<ParseObject> {
    private final GroupChatAdapter adapter;
    private final RecyclerView.ViewHolder holder;
    private final int boundPosition;

    AudioItemUserCallback(GroupChatAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.boundPosition = holder.getLayoutPosition();
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null) {
            // The loaded user is stored on the adapter before the position check, so this
            // assignment happens even when the row has moved on.
            adapter.user = (ParseUser) object;
            if (holder.getLayoutPosition() != boundPosition) {
                return;
            }
            ((GroupChatAdapter.AudioViewHolder)holder).tvFullName.setText(object.getString(SocialHelper.fullnameKey));
            SocialHelper.loadImage(((GroupChatAdapter.AudioViewHolder)holder).imgAvatar, object, SocialHelper.avatarKey);
        } else {
            e.printStackTrace();
        }
    }
}
