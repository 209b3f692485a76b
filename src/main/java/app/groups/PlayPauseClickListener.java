/*
 * Toggles the sheet's shared player between playing and paused and swaps the button icon to show
 * the next action: a play icon while paused, a pause icon while playing. If the fragment has no
 * player yet it only shows a loading toast.
 */
package app.groups;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

public class PlayPauseClickListener implements View.OnClickListener {
    public final ImageView playIcon;
    public final AudioSheetClickListener listener;

    public PlayPauseClickListener(AudioSheetClickListener listener, ImageView playIcon) {
        this.listener = listener;
        this.playIcon = playIcon;
    }

    @Override
    public void onClick(View view) {
        if (listener.adapter.fragment.mediaPlayer != null) {
            if (listener.adapter.fragment.mediaPlayer.isPlaying()) {
                listener.adapter.fragment.mediaPlayer.pause();
                playIcon.setImageDrawable(ContextCompat.getDrawable(SocialSearchFragment.getHostContext(listener.adapter.fragment), DrawableIds.ic_play));
            } else {
                // Start is called whenever the player is not playing, which covers both a first
                // tap and resuming after a pause.
                listener.adapter.fragment.mediaPlayer.start();
                playIcon.setImageDrawable(ContextCompat.getDrawable(SocialSearchFragment.getHostContext(listener.adapter.fragment), DrawableIds.ic_pause));
            }
        } else {
            SocialHelper.showToast(SocialSearchFragment.getHostContext(listener.adapter.fragment), "Loading Audio");
        }
    }
}
