/*
 * Toggles playback of the player sheet's audio and swaps the icon to match: pausing shows the play
 * icon, and starting shows the pause icon.
 */
package vedic.socialbuzz.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

public class PlayPauseClickListener implements View.OnClickListener {
    private final AudioPlayerClickListener playerListener;
    private final ImageView playPauseIcon;

    PlayPauseClickListener(AudioPlayerClickListener playerListener, ImageView playPauseIcon) {
        this.playerListener = playerListener;
        this.playPauseIcon = playPauseIcon;
    }

    @Override
    public void onClick(View v) {
        // The player is looked up from the activity on each tap. When none is stored, a loading
        // toast is shown instead.
        if (GroupActivity.getMediaPlayer(playerListener.adapter.activity) != null) {
            if (GroupActivity.getMediaPlayer(playerListener.adapter.activity).isPlaying()) {
                GroupActivity.getMediaPlayer(playerListener.adapter.activity).pause();
                playPauseIcon.setImageDrawable(ContextCompat.getDrawable(playerListener.adapter.activity.context, DrawableIds.ic_play));
            } else {
                // start() also works after completion, because a completed player restarts from
                // the beginning.
                GroupActivity.getMediaPlayer(playerListener.adapter.activity).start();
                playPauseIcon.setImageDrawable(ContextCompat.getDrawable(playerListener.adapter.activity.context, DrawableIds.ic_pause));
            }
        } else {
            SocialHelper.showToast(playerListener.adapter.activity.context, "Loading Audio");
        }
    }
}
