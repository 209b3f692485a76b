package app.groups;

import app.groups.HomeFragment.FeedAdapter.AudioPlayerClickListener;
import android.media.MediaPlayer;
import android.widget.SeekBar;

public class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final AudioPlayerClickListener clickListener;
    public final SeekBar seekBar;

    public BufferingListener(AudioPlayerClickListener audioPlayerClickListener, SeekBar seekBar2) {
        this.clickListener = audioPlayerClickListener;
        this.seekBar = seekBar2;
    }

    /**
     * i is the buffered percentage, 0 to 100, reported by MediaPlayer.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        this.seekBar.setSecondaryProgress(i * this.seekBar.getMax() / 100);
    }
}
