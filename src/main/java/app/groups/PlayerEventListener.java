package app.groups;

import android.app.ProgressDialog;
import android.util.Log;

import j.r.b.b.w1;

/**
 * Holds the progress dialog shown while media loads, plus the owning click listener.
 */
public class PlayerEventListener implements w1.c_2 {

    public final PostClickListener postClickListener;
    public final ProgressDialog progressDialog;

    public PlayerEventListener(PostClickListener postClickListener, ProgressDialog progressDialog) {
        this.postClickListener = postClickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void f0(boolean playWhenReady, int playbackState) {
        Log.d("HomeFragment", "onPlayerStateChanged() called with: playWhenReady = [" + playWhenReady + "], playbackState = [" + playbackState + "]");
    }

    @Override
    public void h(boolean isLoading) {
        Log.d("HomeFragment", "onLoadingChanged() called with: isLoading = [" + isLoading + "]");
        // Only a false loading flag dismisses the dialog. The null check allows building without a
        // dialog, and isShowing skips one that is already closed.
        if (!isLoading) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
