/*
 * Seeks the audio when the user lets go of the seek bar, and only the stop-touch event acts.
 */
package vedic.socialbuzz.ui;

import android.widget.SeekBar;

public class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final AudioPlayerClickListener playerListener;
    private final SeekBar seekBar;

    PlayerSeekBarListener(AudioPlayerClickListener playerListener, SeekBar seekBar) {
        this.playerListener = playerListener;
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (GroupActivity.getMediaPlayer(playerListener.adapter.activity) != null
                && GroupActivity.getMediaPlayer(playerListener.adapter.activity).isPlaying()) {
            // The bar counts seconds, so progress 30 becomes seekTo(30000) ms. The jump happens
            // only while audio is playing, so a drag while paused moves only the bar.
            GroupActivity.getMediaPlayer(playerListener.adapter.activity).seekTo(this.seekBar.getProgress() * 1000);
        }
    }
}
