/*
 * Switches a row's play/pause icon back to the play drawable when MediaPlayer reports that
 * playback has finished.
 */
package app.groups;

import app.groups.HomeFragment.FeedAdapter.AudioPlayerClickListener;
import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayerClickListener clickListener;
    public final ImageView playPauseIcon;


    public CompletionListener(AudioPlayerClickListener audioPlayerClickListener, ImageView imageView) {
        this.clickListener = audioPlayerClickListener;
        this.playPauseIcon = imageView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The drawable is resolved with the adapter fragment's context from
        // HomeFragment.getContext; only the icon changes, and the player itself is not touched
        // here.
        this.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(HomeFragment.getContext(this.clickListener.adapter.fragment), DrawableIds.ic_play));
    }
}
