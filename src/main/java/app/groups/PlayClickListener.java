/*
 * Toggles the shared player held by the adapter's fragment when the play/pause icon is tapped, and
 * keeps the icon in step: pausing shows the play icon, and starting shows the pause icon.
 */
package app.groups;

import app.groups.HomeFragment.FeedAdapter.AudioPlayerClickListener;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

public class PlayClickListener implements View.OnClickListener {
    public final AudioPlayerClickListener clickListener;
    public final ImageView playPauseIcon;


    public PlayClickListener(AudioPlayerClickListener audioPlayerClickListener, ImageView imageView) {
        this.clickListener = audioPlayerClickListener;
        this.playPauseIcon = imageView;
    }

    @Override
    public void onClick(View view) {
        // A null player means audio has not been set up yet, so the tap only shows a toast and
        // changes nothing.
        if (HomeFragment.getPlayer(this.clickListener.adapter.fragment) == null) {
            SocialHelper.showToast(HomeFragment.getContext(this.clickListener.adapter.fragment), "Loading Audio");
        } else if (HomeFragment.getPlayer(this.clickListener.adapter.fragment).isPlaying()) {
            HomeFragment.getPlayer(this.clickListener.adapter.fragment).pause();
            this.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(HomeFragment.getContext(this.clickListener.adapter.fragment), DrawableIds.ic_play));
        } else {
            // Covers both a paused player and one that has finished; MediaPlayer.start() resumes a
            // paused player from its position and replays a completed one from the beginning.
            HomeFragment.getPlayer(this.clickListener.adapter.fragment).start();
            this.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(HomeFragment.getContext(this.clickListener.adapter.fragment), DrawableIds.ic_pause));
        }
    }
}
