package vedic.socialbuzz.ui;

import android.media.MediaPlayer;
import android.widget.SeekBar;

/**
 * Scales the player's buffering value, a percentage from 0 to 100, to the seek bar's range and
 * sets it as the secondary progress.
 */
public class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    private final AudioPlayerClickListener playerListener;
    private final SeekBar seekBar;

    PlayerBufferingListener(AudioPlayerClickListener playerListener, SeekBar seekBar) {
        this.playerListener = playerListener;
        this.seekBar = seekBar;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        seekBar.setSecondaryProgress(percent * seekBar.getMax() / 100);
    }
}
