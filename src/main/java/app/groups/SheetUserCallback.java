/*
 * Fills the audio sheet's user name and avatar once the post's user pointer is fetched, storing
 * the user in the adapter's shared currentAuthor and reading the name and image back from that
 * field. It has no position check, since these views belong to the sheet rather than a recycled
 * row; errors are only printed.
 */
package app.groups;

import android.widget.ImageView;
import android.widget.TextView;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class SheetUserCallback implements GetCallback<ParseObject> {
    public final AudioSheetClickListener listener;
    public final TextView userNameText;
    public final ImageView avatar;

    public SheetUserCallback(AudioSheetClickListener listener, TextView userNameText, ImageView avatar) {
        this.listener = listener;
        this.userNameText = userNameText;
        this.avatar = avatar;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null)
        {
            listener.adapter.currentAuthor = (ParseUser) object;
            userNameText.setText(listener.adapter.currentAuthor.getString(SocialHelper.fullnameKey));
            SocialHelper.loadImage(avatar, listener.adapter.currentAuthor, SocialHelper.avatarKey);
        } else {
            e.printStackTrace();
        }
    }
}
