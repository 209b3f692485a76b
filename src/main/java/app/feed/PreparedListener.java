/*
 * Runs when the shared MediaPlayer has finished preparing. It starts playback, fills in the total
 * length, scales the seek bar to whole seconds and starts the ProgressUpdater loop, storing that
 * Runnable on the adapter so DismissListener can cancel it.
 */
package app.feed;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

public class PreparedListener  implements MediaPlayer.OnPreparedListener {


    public final AudioPlayerClickListener clickListener;

    public final ImageView playIcon;

    public final TextView wholeLengthView;

    public final SeekBar seekBar;

    public final TextView currentLengthView;

    public PreparedListener(AudioPlayerClickListener clickListener, ImageView playIcon, TextView wholeLengthView, SeekBar seekBar, TextView currentLengthView) {

        this.clickListener = clickListener;

        this.playIcon = playIcon;

        this.wholeLengthView = wholeLengthView;

        this.seekBar = seekBar;

        this.currentLengthView = currentLengthView;

    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        if (mp != null)
        {
            FeedAdapter.getPlayer(clickListener.adapter).start();

            playIcon.setImageDrawable(ContextCompat.getDrawable(FeedAdapter.getContext(clickListener.adapter), DrawableIds.ic_pause));

            // Update The WholeLengthView with the Length Of The Audio
            wholeLengthView.setText(SocialHelper.formatDuration(FeedAdapter.getPlayer(clickListener.adapter).getDuration()));

            // The bar counts seconds, so a 185,400 ms track gives a max of 185; ProgressUpdater
            // and SeekBarListener both treat bar values as seconds.
            seekBar.setMax(FeedAdapter.getPlayer(clickListener.adapter).getDuration() / 1000);

            // Schedules A Runnable That Updates The UI Based On The Audio Player State Every Second
            FeedAdapter.setRunnable(clickListener.adapter, new ProgressUpdater(this));

            // The first tick comes one second after playback starts; each ProgressUpdater run then
            // reposts itself.
            FeedAdapter.getHandler(clickListener.adapter).postDelayed(FeedAdapter.getRunnable(clickListener.adapter), 1000);
        }

    }
}
