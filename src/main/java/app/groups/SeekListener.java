package app.groups;

import app.groups.HomeFragment.FeedAdapter.AudioPlayerClickListener;
import android.widget.SeekBar;

public class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayerClickListener clickListener;
    public final SeekBar seekBar;

    public SeekListener(AudioPlayerClickListener audioPlayerClickListener, SeekBar seekBar2) {
        this.clickListener = audioPlayerClickListener;
        this.seekBar = seekBar2;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar2, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar2) {
    }

    /**
     * The bar counts whole seconds (PreparedListener sets max to duration/1000), so progress 42
     * seeks to 42000 ms. Drags made while paused are ignored.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar2) {
        if (HomeFragment.getPlayer(this.clickListener.adapter.fragment) != null && HomeFragment.getPlayer(this.clickListener.adapter.fragment).isPlaying()) {
            HomeFragment.getPlayer(this.clickListener.adapter.fragment).seekTo(this.seekBar.getProgress() * 1000);
        }
    }
}
