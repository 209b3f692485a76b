/*
 * Starts the shared player once it has prepared, then sets up the row's controls: the pause icon,
 * the total-duration text and a seek bar whose range is the duration in whole seconds. It then
 * starts a once-per-second ProgressTask loop on the adapter's playbackHandler, and that loop reads
 * this listener's seek bar and current-time view.
 */
package app.groups;

import app.groups.HomeFragment.FeedAdapter.AudioPlayerClickListener;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayerClickListener clickListener;
    public final ImageView playPauseIcon;
    public final TextView totalTime;
    public final SeekBar seekBar;
    public final TextView currentTime;

    public PreparedListener(AudioPlayerClickListener clickListener, ImageView playPauseIcon, TextView totalTime, SeekBar seekBar, TextView currentTime) {
        this.clickListener = clickListener;
        this.playPauseIcon = playPauseIcon;
        this.totalTime = totalTime;
        this.seekBar = seekBar;
        this.currentTime = currentTime;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            return;
        }
        HomeFragment.getPlayer(this.clickListener.adapter.fragment).start();
        this.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(HomeFragment.getContext(this.clickListener.adapter.fragment), DrawableIds.ic_pause));
        this.totalTime.setText(SocialHelper.formatDuration(HomeFragment.getPlayer(this.clickListener.adapter.fragment).getDuration()));
        // The seek bar counts in seconds, so a 185,000 ms clip gives a max of 185; ProgressTask
        // and SeekListener divide and multiply by 1000 to match.
        this.seekBar.setMax(HomeFragment.getPlayer(this.clickListener.adapter.fragment).getDuration() / 1000);
        // Stored on the adapter because ProgressTask re-posts adapter.progressRunnable; this
        // single post starts the loop one second from now.
        this.clickListener.adapter.progressRunnable = new ProgressTask(this);
        this.clickListener.adapter.playbackHandler.postDelayed(this.clickListener.adapter.progressRunnable, 1000);
    }
}
