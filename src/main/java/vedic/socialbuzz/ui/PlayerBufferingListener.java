package vedic.socialbuzz.ui;

import android.media.MediaPlayer;
import android.widget.SeekBar;

/**
 * Copies the player's buffering value, a percentage from 0 to 100, onto the seek bar's secondary
 * progress.
 */
public class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    private final AudioPlayerClickListener playerListener;
    private final SeekBar seekBar;

    PlayerBufferingListener(AudioPlayerClickListener playerListener, SeekBar seekBar) {
        this.playerListener = playerListener;
        this.seekBar = seekBar;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        seekBar.setSecondaryProgress(i);
    }
}
