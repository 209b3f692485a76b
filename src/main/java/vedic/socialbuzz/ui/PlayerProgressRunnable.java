/*
 * Updates the player sheet once a second. It sets the seek bar to the current whole second and the
 * position text to the formatted millisecond position, then posts itself again to the adapter's
 * handler.
 */
package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

public class PlayerProgressRunnable implements Runnable {
    private final PlayerPreparedListener preparedListener;

    PlayerProgressRunnable(PlayerPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void run() {
        if (GroupActivity.getMediaPlayer(preparedListener.playerListener.adapter.activity) != null) {
            int currentSeconds = GroupActivity.getMediaPlayer(preparedListener.playerListener.adapter.activity)
                    .getCurrentPosition() / 1000;

            //Set current second
            preparedListener.seekBar.setProgress(currentSeconds);

            //Set text of current position
            preparedListener.positionView.setText(SocialHelper.formatDuration(GroupActivity.getMediaPlayer(
                    preparedListener.playerListener.adapter.activity).getCurrentPosition()));
        }

        // Reposts whether or not a player is stored, so the loop continues until its callbacks are
        // removed from the handler.
        preparedListener.playerListener.adapter.progressHandler
                .postDelayed(preparedListener.playerListener.adapter.progressRunnable, 1000);
    }
}
