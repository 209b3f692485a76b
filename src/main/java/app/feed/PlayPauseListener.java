/*
 * Toggles the shared MediaPlayer between playing and paused from the dialog's play control, and
 * swaps the icon to show the action the next tap performs.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

public class PlayPauseListener implements View.OnClickListener {

    public final AudioPlayerClickListener clickListener;

    public final ImageView playIcon;

    public PlayPauseListener(AudioPlayerClickListener clickListener, ImageView playIcon) {
        this.clickListener = clickListener;
        this.playIcon = playIcon;
    }

    @Override
    public void onClick(View v) {

        // With no player stored on the adapter, only a Loading Audio toast is shown.
        if (FeedAdapter.getPlayer(clickListener.adapter) != null)
        {
            if (FeedAdapter.getPlayer(clickListener.adapter).isPlaying())
            {
                FeedAdapter.getPlayer(clickListener.adapter).pause();

                playIcon.setImageDrawable(ContextCompat.getDrawable(FeedAdapter.getContext(clickListener.adapter), DrawableIds.ic_play));
            }
            else
            {
                // After the track has completed, start() plays it again from the beginning;
                // CompletionListener has already reset the icon by then.
                FeedAdapter.getPlayer(clickListener.adapter).start();

                playIcon.setImageDrawable(ContextCompat.getDrawable(FeedAdapter.getContext(clickListener.adapter),DrawableIds.ic_pause));
            }
        }
        else
            SocialHelper.showToast(FeedAdapter.getContext(clickListener.adapter),"Loading Audio");
    }
}
