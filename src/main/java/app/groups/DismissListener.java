/*
 * Releases the fragment's ExoPlayer when the post dialog closes, so playback stops and its
 * resources are freed; when the getter returns null, the release is skipped.
 */
package app.groups;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {

    public final PostClickListener postClickListener;

    public DismissListener(PostClickListener postClickListener) {
        this.postClickListener = postClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (HomeFragment.getExoPlayer(postClickListener.fragment) != null) {
            HomeFragment.getExoPlayer(postClickListener.fragment).release();
        }
    }
}
