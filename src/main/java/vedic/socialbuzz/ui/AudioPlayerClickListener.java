/*
 * Opens a bottom-sheet audio player for one audio message when its play control is tapped. A fresh
 * MediaPlayer is stored on the activity, and each listener built here reads it back through
 * GroupActivity instead of holding its own reference, so they all act on whichever player is
 * current. The adapter's progress handler is replaced as well, and the prepared listener later
 * posts the once-a-second progress runnable to it. Preparation runs on a separate thread, and
 * dismissing the sheet releases the player.
 */
package vedic.socialbuzz.ui;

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

public class AudioPlayerClickListener implements View.OnClickListener {
    final GroupChatAdapter adapter;
    final ParseObject object;

    AudioPlayerClickListener(GroupChatAdapter adapter, ParseObject object) {
        this.adapter = adapter;
        this.object = object;
    }

    @Override
    public void onClick(View view) {
        final BottomSheetDialog dialog = new BottomSheetDialog(adapter.activity.context,
                StyleIds.AppBottomSheetDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_audio_player);
        dialog.show();

        //View initializations
        final SeekBar seekBar = dialog.findViewById(ViewIds.seekBar);
        // This must come before any listener below is attached, since each of them fetches the
        // player from the activity.
        GroupActivity.setMediaPlayer(adapter.activity, new MediaPlayer()); //Create media player
        final TextView positionView = dialog.findViewById(ViewIds.tvCurrentLength);
        final TextView durationView = dialog.findViewById(ViewIds.tvWholeLength);
        final ImageView playPauseIcon = dialog.findViewById(ViewIds.imgPlay);
        adapter.progressHandler = new Handler();

        ImageView avatarView = dialog.findViewById(ViewIds.imgUserAvatar);
        TextView nameView = dialog.findViewById(ViewIds.tvUserName);

        // The message's author pointer is fetched only if its data is not yet loaded, and
        // PlayerUserCallback fills the sheet's header with it.
        ParseObject userObject = object.getParseUser(SocialHelper.commentUserPointerKey);

        userObject.fetchIfNeededInBackground(new PlayerUserCallback(this, nameView, avatarView));

        dialog.findViewById(ViewIds.playPauseAction).setOnClickListener(new PlayPauseClickListener(this, playPauseIcon));

        seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this, seekBar));

        GroupActivity.getMediaPlayer(adapter.activity).setOnBufferingUpdateListener(new PlayerBufferingListener(this, seekBar));

        GroupActivity.getMediaPlayer(adapter.activity).setOnCompletionListener(new PlayerCompletionListener(this, playPauseIcon));

        new Thread(new PlayerPrepareRunnable(this, dialog)).start();

        GroupActivity.getMediaPlayer(adapter.activity)
                .setOnPreparedListener(new PlayerPreparedListener(this, playPauseIcon, durationView, seekBar, positionView));

        //Release the MediaPlayer on dismiss
        dialog.setOnDismissListener(new PlayerDismissListener(this));
    }
}
