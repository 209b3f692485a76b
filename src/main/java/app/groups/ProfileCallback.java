/*
 * Records a fetched user as the adapter's author and shows that user's full name and avatar in the
 * two views it was given. It writes to those views directly, with no layout-position check.
 */
package app.groups;

import app.groups.HomeFragment.FeedAdapter.AudioPlayerClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.res2.SocialHelper;

public class ProfileCallback implements GetCallback<ParseObject> {
    public final AudioPlayerClickListener clickListener;
    public final TextView nameView;
    public final ImageView avatarView;


    public ProfileCallback(AudioPlayerClickListener audioPlayerClickListener, TextView textView, ImageView imageView) {
        this.clickListener = audioPlayerClickListener;
        this.nameView = textView;
        this.avatarView = imageView;
    }

    @Override
    public void done(ParseObject parseObject, ParseException e) {
        if (e == null) {
            ParseUser parseUser = (ParseUser) parseObject;
            this.clickListener.adapter.author = parseUser;
            nameView.setText(parseUser.getString(SocialHelper.fullnameKey));
            // Reads the avatar from adapter.author, which was set to this same user two lines
            // above.
            SocialHelper.loadImage(avatarView, this.clickListener.adapter.author, SocialHelper.avatarKey);
            return;
        }
        // On failure the views are left as they were and the stack trace is printed.
        e.printStackTrace();
    }
}
