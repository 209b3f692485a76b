/*
 * When the post sheet closes, releases the fragment's media player if one exists, tying the
 * player's lifetime to the sheet.
 */
package app.groups;

import android.content.DialogInterface;

public class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final PostItemClickListener parent;

    public SheetDismissListener(PostItemClickListener globalParent) {
        this.parent=globalParent;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (SocialSearchFragment.getPlayer(parent.fragment) != null) {
            SocialSearchFragment.getPlayer(parent.fragment).release();
        }
    }
}
