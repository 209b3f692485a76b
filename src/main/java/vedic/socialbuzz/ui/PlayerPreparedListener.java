/*
 * Starts playback once the player has finished preparing and sets up the sheet's timing display.
 * The seek bar counts whole seconds: a duration of 125,400 ms is shown through formatDuration and
 * gives a seek bar maximum of 125. The first progress tick is posted one second later on the
 * adapter's handler, and from then on the stored runnable reposts itself.
 */
package vedic.socialbuzz.ui;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayerClickListener playerListener;
    private final ImageView playPauseIcon;
    private final TextView durationView;
    /**
     * Package-visible, like positionView, so PlayerProgressRunnable can update both on each tick.
     */
    final SeekBar seekBar;
    final TextView positionView;

    PlayerPreparedListener(AudioPlayerClickListener playerListener, ImageView playPauseIcon,
                           TextView durationView, SeekBar seekBar, TextView positionView) {
        this.playerListener = playerListener;
        this.playPauseIcon = playPauseIcon;
        this.durationView = durationView;
        this.seekBar = seekBar;
        this.positionView = positionView;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            //Start playing the audio directly
            GroupActivity.getMediaPlayer(playerListener.adapter.activity).start();
            playPauseIcon.setImageDrawable(ContextCompat.getDrawable(playerListener.adapter.activity.context, DrawableIds.ic_pause));
            durationView.setText(SocialHelper.formatDuration(GroupActivity.getMediaPlayer(
                    playerListener.adapter.activity).getDuration()));
            seekBar.setMax(GroupActivity.getMediaPlayer(playerListener.adapter.activity).getDuration() / 1000);
            // Stored on the adapter so the dismiss listener can remove it from the handler.
            playerListener.adapter.progressRunnable = new PlayerProgressRunnable(this);

            playerListener.adapter.progressHandler
                    .postDelayed(playerListener.adapter.progressRunnable, 1000);
        }
    }
}
