/*
 * Fills the post sheet's header once the author's record arrives, placing the avatar image and
 * full name into the sheet's views. A fetch error leaves the header as it was, and nothing is
 * shown to the user.
 */
package app.groups;

import android.widget.ImageView;
import android.widget.TextView;

import app.res2.SocialHelper;
import app.res2.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public class UserInfoCallback implements GetCallback<ParseObject> {
    public final PostItemClickListener parent;
    public final BottomSheetDialog dialog;

    public UserInfoCallback(PostItemClickListener globalParent, BottomSheetDialog expandSheet) {
        this.parent=globalParent;
        this.dialog=expandSheet;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e == null) {
            // The views are looked up in the dialog, so its content must already be set and
            // contain these ids.
            ImageView avatar = dialog.findViewById(ViewIds.imgUserAvatar);
            SocialHelper.loadImage(avatar, object, SocialHelper.avatarKey);
            TextView fullNameTextView = dialog.findViewById(ViewIds.tvUserName);
            fullNameTextView.setText(object.getString(SocialHelper.fullnameKey));
        }
    }
}
