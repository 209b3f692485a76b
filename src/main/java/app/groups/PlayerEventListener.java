/*
 * Listens to ExoPlayer events for a post's media. It logs state and loading changes under the
 * HomeFragment tag and closes the progress dialog once loading stops.
 */
package app.groups;

import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.exoplayer2.Player;

public class PlayerEventListener implements Player.EventListener {

    public final PostClickListener postClickListener;
    public final ProgressDialog progressDialog;

    public PlayerEventListener(PostClickListener postClickListener, ProgressDialog progressDialog) {
        this.postClickListener = postClickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d("HomeFragment", "onPlayerStateChanged() called with: playWhenReady = [" + playWhenReady + "], playbackState = [" + playbackState + "]");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d("HomeFragment", "onLoadingChanged() called with: isLoading = [" + isLoading + "]");
        if (!isLoading) {
            // The dialog is optional and may already be closed, so both conditions are checked
            // before dismissing. Only the change to not loading reaches this check.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
