/*
 * When the audio reaches its end, resets the sheet's control to the play icon, so the next tap on
 * the play control starts playback again.
 */
package vedic.socialbuzz.ui;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    private final AudioPlayerClickListener playerListener;
    private final ImageView playPauseIcon;

    PlayerCompletionListener(AudioPlayerClickListener playerListener, ImageView playPauseIcon) {
        this.playerListener = playerListener;
        this.playPauseIcon = playPauseIcon;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playPauseIcon.setImageDrawable(ContextCompat.getDrawable(playerListener.adapter.activity.context, DrawableIds.ic_play));
    }
}
