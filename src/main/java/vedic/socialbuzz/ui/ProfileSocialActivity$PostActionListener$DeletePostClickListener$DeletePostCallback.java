package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

import com.parse.DeleteCallback;
import com.parse.ParseException;

/**
 * Removes the deleted post from the activity's list once the server delete succeeds.
 */
public class ProfileSocialActivity$PostActionListener$DeletePostClickListener$DeletePostCallback implements DeleteCallback {

    public final ProfileSocialActivity$PostActionListener$DeletePostClickListener deleteListener;

    public ProfileSocialActivity$PostActionListener$DeletePostClickListener$DeletePostCallback(ProfileSocialActivity$PostActionListener$DeletePostClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void done(ParseException e) {
        // Hidden first so the HUD goes away on both success and error.
        SocialHelper.hideHud();
        if (e == null) {
            // Removal is by int index, so position must still point at this post. Later rows shift
            // down one, hence the full refresh.
            ProfileSocialActivity.getPosts(deleteListener.postListener.activity).remove(deleteListener.position);
            ProfileSocialActivity.getRecyclerView(deleteListener.postListener.activity)
                    .getAdapter().notifyDataSetChanged();
        } else {
            // On error the list is left unchanged.
            SocialHelper.showToast(deleteListener.postListener.activity.context, e.getMessage());
        }
    }
}
