package vedic.socialbuzz.ui;

import android.content.DialogInterface;

import app.res2.SocialHelper;

import com.parse.ParseObject;

/**
 * Deletes one post after confirmation. position is captured when the dialog is built.
 */
public class ProfileSocialActivity$PostActionListener$DeletePostClickListener implements DialogInterface.OnClickListener {

    public final ParseObject post;
    public final ProfileSocialActivity$PostActionListener postListener;
    public final int position;

    public ProfileSocialActivity$PostActionListener$DeletePostClickListener(ProfileSocialActivity$PostActionListener postListener, ParseObject object, int position) {
        this.postListener = postListener;
        this.post = object;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The HUD stays up until DeletePostCallback runs. The local list is changed only after the
        // server confirms.
        SocialHelper.showHud(postListener.activity.context);
        post.deleteInBackground(new ProfileSocialActivity$PostActionListener$DeletePostClickListener$DeletePostCallback(this));
    }
}
