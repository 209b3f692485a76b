/*
 * Fills the player sheet's header with the audio author's full name and avatar once the user
 * record has loaded, and stores that user on the adapter, from which the avatar is then loaded.
 * There is no position check, because these views belong to this one dialog, and failures are only
 * printed.
 */
package vedic.socialbuzz.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.res2.SocialHelper;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class PlayerUserCallback implements GetCallback<ParseObject> {
    private final AudioPlayerClickListener playerListener;
    private final TextView nameView;
    private final ImageView avatarView;

    PlayerUserCallback(AudioPlayerClickListener playerListener, TextView nameView, ImageView avatarView) {
        this.playerListener = playerListener;
        this.nameView = nameView;
        this.avatarView = avatarView;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null) {
            playerListener.adapter.user = (ParseUser) object;
            nameView.setText(object.getString(SocialHelper.fullnameKey));
            SocialHelper.loadImage(avatarView, playerListener.adapter.user, SocialHelper.avatarKey);
        } else {
            e.printStackTrace();
        }
    }
}
