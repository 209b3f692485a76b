/*
 * Mirrors the player's buffering percentage onto the sheet's seek bar as secondary progress.
 */
package app.groups;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    public final AudioSheetClickListener listener;
    public final SeekBar seekBar;

    public BufferingUpdateListener(AudioSheetClickListener listener, SeekBar seekBar) {
        this.listener = listener;
        this.seekBar = seekBar;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Scales percent to the bar's range with integer math, e.g. 40% of a 180 max gives 72.
        seekBar.setSecondaryProgress(percent * seekBar.getMax() / 100);
    }
}
