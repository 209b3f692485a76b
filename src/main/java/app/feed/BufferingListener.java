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

        // percent runs from 0 to 100 and is written straight into the bar's secondary progress.
        seekBar.setSecondaryProgress(percent);
    }
}
