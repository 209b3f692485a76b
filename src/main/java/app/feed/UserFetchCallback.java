/*
 * Fills the audio dialog's author name and avatar once the post's user has been fetched. It reads
 * the user from the adapter's shared field rather than from the object passed in, and a failed
 * fetch leaves both views unchanged.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.TextView;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public class UserFetchCallback implements GetCallback<ParseObject> {

    public final AudioPlayerClickListener clickListener;

    public final TextView nameView;

    public final ImageView avatarView;

    public UserFetchCallback(AudioPlayerClickListener clickListener, TextView nameView, ImageView avatarView) {

        this.clickListener =clickListener;

        this.nameView = nameView;

        this.avatarView = avatarView;
    }

    @Override
    public void done(ParseObject object, ParseException e) {

        if (e == null)
        {
            nameView.setText(FeedAdapter.getUser(clickListener.adapter).getString(SocialHelper.fullnameKey));

            SocialHelper.loadImage(avatarView, FeedAdapter.getUser(clickListener.adapter), SocialHelper.avatarKey);
        }
    }
}
