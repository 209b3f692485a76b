package vedic.socialbuzz.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.res2.SocialHelper;
import app.res2.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Fills the user avatar and name in a post's bottom sheet once the user object loads. On error the
 * sheet keeps its defaults and no message is shown.
 */
public class ProfileSocialActivity$PostActionListener$PostSheetUserLoader implements GetCallback<ParseObject> {

    public final ProfileSocialActivity$PostActionListener postListener;
    public final BottomSheetDialog sheet;

    public ProfileSocialActivity$PostActionListener$PostSheetUserLoader(ProfileSocialActivity$PostActionListener postListener, BottomSheetDialog sheet) {
        this.postListener = postListener;
        this.sheet = sheet;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null) {
            SocialHelper.loadImage((ImageView) sheet.findViewById(ViewIds.imgUserAvatar), object, SocialHelper.avatarKey);
            ((TextView) sheet.findViewById(ViewIds.tvUserName)).setText(object.getString(SocialHelper.fullnameKey));
        }
    }
}
