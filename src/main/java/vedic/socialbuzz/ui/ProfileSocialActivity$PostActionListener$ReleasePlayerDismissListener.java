package vedic.socialbuzz.ui;

import android.content.DialogInterface;

/**
 * Frees the activity's player when the sheet closes.
 */
public class ProfileSocialActivity$PostActionListener$ReleasePlayerDismissListener implements DialogInterface.OnDismissListener {
    public final ProfileSocialActivity$PostActionListener postListener;

    public ProfileSocialActivity$PostActionListener$ReleasePlayerDismissListener(ProfileSocialActivity$PostActionListener postListener) {
        this.postListener = postListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The player may not exist if nothing was played, so release is guarded.
        if (ProfileSocialActivity.getPlayer(postListener.activity) != null) {
            ProfileSocialActivity.getPlayer(postListener.activity).release();
        }
    }
}
