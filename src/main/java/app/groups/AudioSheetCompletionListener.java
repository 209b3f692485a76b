/*
 * When the media player reaches the end of the clip, sets the audio sheet's icon back to the play
 * drawable, using the host context of the fragment that owns the adapter.
 */
package app.groups;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;

public class AudioSheetCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioSheetClickListener listener;
    public final ImageView playIcon;

    public AudioSheetCompletionListener(AudioSheetClickListener listener, ImageView playIcon) {
        this.listener = listener;
        this.playIcon = playIcon;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Only the icon changes here; the player is left for the dismiss listener to release.
        playIcon.setImageDrawable(ContextCompat.getDrawable(SocialSearchFragment.getHostContext(listener.adapter.fragment), DrawableIds.ic_play));
    }
}
