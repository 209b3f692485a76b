package app.feed;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    public final AudioPlayerClickListener clickListener;

    public final SeekBar seekBar;

    public BufferingListener(AudioPlayerClickListener clickListener, SeekBar seekBar) {

        this.clickListener = clickListener;

        this.seekBar = seekBar;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

        // percent runs from 0 to 100 and is scaled to the bar's range, which counts seconds.
        seekBar.setSecondaryProgress(percent * seekBar.getMax() / 100);
    }
}
