/*
 * Moves the shared player to where the user drags the sheet's seek bar, acting only when the drag
 * ends; changes during the drag are ignored.
 */
package app.groups;

import android.widget.SeekBar;

public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioSheetClickListener listener;
    public final SeekBar seekBar;

    public SeekBarChangeListener(AudioSheetClickListener listener, SeekBar seekBar) {
        this.listener = listener;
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
        // The seek happens only while playing; releasing the thumb on a paused or missing player
        // leaves its position unchanged.
        if (listener.adapter.fragment.mediaPlayer != null && listener.adapter.fragment.mediaPlayer.isPlaying()) {
            // Seek bar progress is in seconds, the player works in milliseconds
            listener.adapter.fragment.mediaPlayer.seekTo(this.seekBar.getProgress() * 1000);
        }
    }
}
