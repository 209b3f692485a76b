/*
 * Seeks the shared player to where the user lets go of the bar; dragging alone changes nothing.
 */
package app.feed;

import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final AudioPlayerClickListener clickListener;

    public final SeekBar seekBar;

    public SeekBarListener(AudioPlayerClickListener clickListener, SeekBar seekBar) {

        this.clickListener = clickListener;

        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar s) {

        if (FeedAdapter.getPlayer(clickListener.adapter) != null && FeedAdapter.getPlayer(clickListener.adapter).isPlaying())
        {
            // Progress is in seconds, so letting go at 45 seeks to 45,000 ms; a release while
            // paused is ignored.
            FeedAdapter.getPlayer(clickListener.adapter).seekTo(seekBar.getProgress() * 1000);
        }
    }
}
