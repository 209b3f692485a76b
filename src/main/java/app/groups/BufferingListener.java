/*
 * Mirrors MediaPlayer buffering progress onto a seek bar's secondary progress.
 */
package app.groups;

import app.groups.HomeFragment.FeedAdapter.AudioPlayerClickListener;
import android.media.MediaPlayer;
import android.widget.SeekBar;

public class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final AudioPlayerClickListener clickListener;
    public final SeekBar seekBar;

    public BufferingListener(AudioPlayerClickListener clickListener, SeekBar seekBar) {
        this.clickListener = clickListener;
        this.seekBar = seekBar;
    }

    /**
     * percent is the buffered percentage, 0 to 100, reported by MediaPlayer.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Scales the percentage to the bar's range, so 50 percent with a max of 180 gives 90;
        // multiplying before dividing keeps integer division from truncating small values to zero.
        this.seekBar.setSecondaryProgress(percent * this.seekBar.getMax() / 100);
    }
}
