/*
 * Once the fragment's media player is prepared, starts playback and sets up the sheet's controls:
 * the pause icon, the total length text and a seek bar whose maximum is in whole seconds. It then
 * stores a ProgressUpdateRunnable built from this listener on the adapter and posts it one second
 * later on the adapter's handler, so the task can reach these same views.
 */
package app.groups;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res2.DrawableIds;
import app.res2.SocialHelper;

public class AudioSheetPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioSheetClickListener listener;
    public final ImageView playIcon;
    public final TextView wholeLengthText;
    public final SeekBar seekBar;
    public final TextView currentLengthText;

    public AudioSheetPreparedListener(AudioSheetClickListener listener, ImageView playIcon, TextView wholeLengthText, SeekBar seekBar, TextView currentLengthText) {
        this.listener = listener;
        this.playIcon = playIcon;
        this.wholeLengthText = wholeLengthText;
        this.seekBar = seekBar;
        this.currentLengthText = currentLengthText;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            listener.adapter.fragment.mediaPlayer.start();
            playIcon.setImageDrawable(ContextCompat.getDrawable(SocialSearchFragment.getHostContext(listener.adapter.fragment), DrawableIds.ic_pause));
            wholeLengthText.setText(SocialHelper.formatDuration(listener.adapter.fragment.mediaPlayer.getDuration()));
            // getDuration is in milliseconds and the division is integer, so a 95,500 ms clip
            // gives a maximum of 95.
            seekBar.setMax(listener.adapter.fragment.mediaPlayer.getDuration() / 1000);
            // The task is kept on the adapter so AudioSheetDismissListener can remove it.
            listener.adapter.refreshTask = new ProgressUpdateRunnable(this);

            // The handler must already exist on the adapter; the first update comes one second
            // after playback starts.
            listener.adapter.handler.postDelayed(listener.adapter.refreshTask, 1000);
        }
    }
}
