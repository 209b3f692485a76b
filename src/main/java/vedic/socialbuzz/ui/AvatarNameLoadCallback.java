/*
 * Fills the dialog's avatar image and name text from a fetched user object once the background
 * fetch returns.
 */
package vedic.socialbuzz.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.res2.SocialHelper;
import app.res2.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public class AvatarNameLoadCallback implements GetCallback<ParseObject> {

    public final BottomSheetDialog dialog;
    public final ItemClickListener itemClickListener;

    public AvatarNameLoadCallback(final ItemClickListener itemClickListener, final BottomSheetDialog dialog) {
        this.itemClickListener = itemClickListener;
        this.dialog = dialog;
    }

    @Override
    public void done(ParseObject parseObject, ParseException e) {
        // When the fetch fails, nothing is changed and the views keep whatever they showed before.
        if (null == e) {
            // The image is loaded from the object's avatarKey field, and the name comes from
            // fullnameKey.
            SocialHelper.loadImage((ImageView) dialog.findViewById(ViewIds.imgUserAvatar), parseObject,
                    SocialHelper.avatarKey);
            ((TextView) dialog.findViewById(ViewIds.tvUserName)).setText(parseObject.getString(SocialHelper.fullnameKey));
        }
    }
}
