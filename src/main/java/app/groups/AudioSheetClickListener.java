/*
 * Opens a bottom-sheet audio player for one post: it builds a fresh MediaPlayer on the fragment,
 * wires the sheet's views to listener objects that all read back through this instance's adapter
 * and post fields, and loads the source on a background thread. Playback state lives in the shared
 * fragment.mediaPlayer and adapter.handler, so each tap replaces whatever the previous sheet left
 * there.
 */
package app.groups;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StyleIds;
import app.res2.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseObject;

public class AudioSheetClickListener implements View.OnClickListener {
    public final ParseObject post;
    public final PostAdapter adapter;

    public AudioSheetClickListener(PostAdapter postAdapter, ParseObject post) {
        this.adapter = postAdapter;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(SocialSearchFragment.getHostContext(adapter.fragment), StyleIds.AppBottomSheetDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_audio_player);
        dialog.show();
        SeekBar seekBar = dialog.findViewById(ViewIds.seekBar);

        // Replaced on every tap; the listeners below reach the player through the fragment field
        // rather than a local, so they act on whichever player is current.
        adapter.fragment.mediaPlayer = new MediaPlayer();

        final TextView currentLengthText = dialog.findViewById(ViewIds.tvCurrentLength);
        final TextView wholeLengthText = dialog.findViewById(ViewIds.tvWholeLength);
        final ImageView playIcon = dialog.findViewById(ViewIds.imgPlay);
        adapter.handler = new Handler();
        final ImageView avatar = dialog.findViewById(ViewIds.imgUserAvatar);
        final TextView userNameText = dialog.findViewById(ViewIds.tvUserName);

        post.getParseUser(SocialHelper.commentUserPointerKey).fetchIfNeededInBackground(new SheetUserCallback(this, userNameText, avatar));

        dialog.findViewById(ViewIds.playPauseAction).setOnClickListener(new PlayPauseClickListener(this, playIcon));

        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, seekBar));
        adapter.fragment.mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this, seekBar));
        adapter.fragment.mediaPlayer.setOnCompletionListener(new AudioSheetCompletionListener(this, playIcon));

        // Loading the source blocks, so it runs on a separate thread; the duration and progress
        // views are filled by the prepared listener once loading finishes.
        new Thread(
                new AudioSourceRunnable(this, dialog)
        ).start();

        adapter.fragment.mediaPlayer.setOnPreparedListener(new AudioSheetPreparedListener(this, playIcon, wholeLengthText, seekBar, currentLengthText));

        // Dismissal cleanup goes to a listener that receives this instance, so it reaches the same
        // player and handler.
        dialog.setOnDismissListener(new AudioSheetDismissListener(this));
    }
}
