/*
 * Refreshes the audio dialog once a second from the shared player, and reposts itself through the
 * adapter's Handler until DismissListener removes it.
 */
package app.feed;

import app.res2.SocialHelper;

public class ProgressUpdater implements Runnable {

    public final PreparedListener preparedListener;

    public ProgressUpdater(PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void run() {

        if (FeedAdapter.getPlayer(preparedListener.clickListener.adapter) != null)
        {

            // Truncates to whole seconds to match the bar's max, so 62,750 ms gives progress 62,
            // while the text is formatted from the full millisecond position.
            int currentSeconds = FeedAdapter.getPlayer(preparedListener.clickListener.adapter).getCurrentPosition() / 1000;
            preparedListener.seekBar.setProgress(currentSeconds);
            preparedListener.currentLengthView.setText(SocialHelper.formatDuration(FeedAdapter.getPlayer(preparedListener.clickListener.adapter)
                    .getCurrentPosition()));
        }

        FeedAdapter.getHandler(preparedListener.clickListener.adapter).postDelayed(FeedAdapter.getRunnable(preparedListener.clickListener.adapter), 1000);

    }
}
