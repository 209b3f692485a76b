/*
 * Fills in an audio row's author name and avatar when an asynchronous Parse fetch of the user
 * completes. The constructor records the holder's layout position. done compares that position
 * with the current one so that a recycled row keeps what it now shows. On failure the exception is
 * only printed.
 */
package app.groups;

import app.groups.HomeFragment.FeedAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.res2.SocialHelper;

public class AvatarCallback implements GetCallback<ParseObject> {
    public final FeedAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    private final int boundPosition;

    public AvatarCallback(FeedAdapter feedAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = feedAdapter;
        this.holder = viewHolder;
        this.boundPosition = viewHolder.getLayoutPosition();
    }

    @Override
    public void done(ParseObject parseObject, ParseException e) {
        if (e == null) {
            // The adapter's author is replaced on every successful fetch, even when the row has
            // since been rebound and its views are left untouched.
            this.adapter.author = (ParseUser) parseObject;
            if (this.holder.getLayoutPosition() != this.boundPosition) {
                // The row now shows another post; leave its name and avatar alone.
                return;
            }
            ((FeedAdapter.AudioViewHolder) this.holder).fullName.setText(parseObject.getString(SocialHelper.fullnameKey));
            SocialHelper.loadImage(((FeedAdapter.AudioViewHolder) this.holder).avatar, parseObject, SocialHelper.avatarKey);
            return;
        }
        e.printStackTrace();
    }
}
