/*
 * Refreshes the seek bar and elapsed-time label set up by PreparedListener once a second.
 */
package app.groups;

import app.res2.SocialHelper;

public class ProgressTask implements Runnable {
    public final PreparedListener preparedListener;

    public ProgressTask(PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void run() {
        if (!(HomeFragment.getPlayer(this.preparedListener.clickListener.adapter.fragment) == null)) {
            // Progress is in seconds to match the bar's max, so 65,400 ms becomes 65, while the
            // label formats the full milliseconds.
            this.preparedListener.seekBar.setProgress(HomeFragment.getPlayer(this.preparedListener.clickListener.adapter.fragment).getCurrentPosition() / 1000);
            this.preparedListener.currentTime.setText(SocialHelper.formatDuration(HomeFragment.getPlayer(this.preparedListener.clickListener.adapter.fragment).getCurrentPosition()));
        }
        // Re-posts whatever runnable the adapter currently holds, even when the player is null, so
        // the loop keeps checking every second.
        this.preparedListener.clickListener.adapter.playbackHandler.postDelayed(this.preparedListener.clickListener.adapter.progressRunnable, 1000);
    }
}
