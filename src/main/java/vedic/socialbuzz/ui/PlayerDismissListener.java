/*
 * Cleans up when the player sheet closes. The repeating progress task is removed from the handler
 * before the player is released, so no pending tick runs against a released player.
 */
package vedic.socialbuzz.ui;

import android.content.DialogInterface;

public class PlayerDismissListener implements DialogInterface.OnDismissListener {
    private final AudioPlayerClickListener playerListener;

    PlayerDismissListener(AudioPlayerClickListener playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (GroupActivity.getMediaPlayer(playerListener.adapter.activity) != null) {

            if (playerListener.adapter.progressHandler != null) playerListener.adapter.progressHandler.removeCallbacks(
                    playerListener.adapter.progressRunnable);

            GroupActivity.getMediaPlayer(playerListener.adapter.activity).release();
        }
    }
}
