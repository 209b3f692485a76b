/*
 * Resets the audio dialog's play icon to the play image when the shared MediaPlayer finishes the
 * track, so the icon again matches what the next tap on the play control does.
 */
package app.feed;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;

public class CompletionListener implements MediaPlayer.OnCompletionListener{

    public final AudioPlayerClickListener clickListener;

    public final ImageView playIcon;

    public CompletionListener(AudioPlayerClickListener clickListener, ImageView playIcon) {
        this.clickListener = clickListener;
        this.playIcon = playIcon;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        playIcon.setImageDrawable(ContextCompat.getDrawable(FeedAdapter.getContext(clickListener.adapter), DrawableIds.ic_play));
    }
}
