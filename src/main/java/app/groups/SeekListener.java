/*
 * Moves playback to the spot where the user releases the seek bar.
 */
package app.groups;

import app.groups.HomeFragment.FeedAdapter.AudioPlayerClickListener;
import android.widget.SeekBar;

public class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayerClickListener clickListener;
    public final SeekBar seekBar;

    public SeekListener(AudioPlayerClickListener clickListener, SeekBar seekBar) {
        this.clickListener = clickListener;
        this.seekBar = seekBar;
    }

    /**
     * Changes made during a drag are ignored, and only the release in onStopTrackingTouch seeks.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only while the player is playing, so releasing the bar over a paused or absent
        // player leaves playback where it was.
        if (HomeFragment.getPlayer(this.clickListener.adapter.fragment) != null && HomeFragment.getPlayer(this.clickListener.adapter.fragment).isPlaying()) {
            // Bar progress is in seconds, so a release at 42 seeks to 42,000 ms.
            HomeFragment.getPlayer(this.clickListener.adapter.fragment).seekTo(this.seekBar.getProgress() * 1000);
        }
    }
}
