/*
 * Tears down playback when the audio sheet closes. The progress Runnable is removed from the
 * shared Handler first, so it cannot tick against a released player, and then the player is
 * released.
 */
package app.feed;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener{

    public final AudioPlayerClickListener clickListener;

    public DismissListener(AudioPlayerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        if (FeedAdapter.getPlayer(clickListener.adapter) != null)
        {
            if (FeedAdapter.getHandler(clickListener.adapter) != null)
            {
                FeedAdapter.getHandler(clickListener.adapter).removeCallbacks(FeedAdapter.getRunnable(clickListener.adapter));
            }
            FeedAdapter.getPlayer(clickListener.adapter).release();
        }
    }
}
