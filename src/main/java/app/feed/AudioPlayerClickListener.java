/*
 * Opens a bottom-sheet audio player for one post when its play control is tapped. Each tap puts a
 * new MediaPlayer and Handler on the adapter, and the helper listeners reach them, the post author
 * and the progress Runnable through FeedAdapter's static accessors instead of keeping copies. The
 * player is stored before any listener is attached, the file is prepared off the main thread,
 * PreparedListener starts playback and the progress loop, and DismissListener ends both.
 */
package app.feed;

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

public class AudioPlayerClickListener implements View.OnClickListener
{
    public final ParseObject post;

    public final FeedAdapter adapter;

    public AudioPlayerClickListener(FeedAdapter adapter, ParseObject post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {

        BottomSheetDialog dialog = new BottomSheetDialog(FeedAdapter.getContext(adapter), StyleIds.AppBottomSheetDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_audio_player);
        dialog.show();
        final SeekBar seekBar = dialog.findViewById(ViewIds.seekBar);
        // Must run before the listener lines below, which attach to whatever player the adapter
        // holds at that moment.
        FeedAdapter.setPlayer(adapter, new MediaPlayer());
        final TextView currentLengthView = dialog.findViewById(ViewIds.tvCurrentLength);
        final TextView wholeLengthView = dialog.findViewById(ViewIds.tvWholeLength);
        ImageView playIcon = dialog.findViewById(ViewIds.imgPlay);
        FeedAdapter.setHandler(adapter, new Handler());
        ImageView avatarView = dialog.findViewById(ViewIds.imgUserAvatar);
        TextView userNameView = dialog.findViewById(ViewIds.tvUserName);

        // Get The User Information
        FeedAdapter.setUser(adapter, post.getParseUser(SocialHelper.userPointerKey));
        // UserFetchCallback later reads the name and avatar from the adapter field set just above,
        // a field that bindUser also overwrites when rows are bound.
        FeedAdapter.getUser(adapter).fetchIfNeededInBackground(new UserFetchCallback(this, userNameView, avatarView));

        dialog.findViewById(ViewIds.playPauseAction).setOnClickListener(new PlayPauseListener(this, playIcon));

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, seekBar));

        FeedAdapter.getPlayer(adapter).setOnBufferingUpdateListener(new BufferingListener(this,seekBar));

        FeedAdapter.getPlayer(adapter).setOnCompletionListener(new CompletionListener(this, playIcon));

        new Thread(new PrepareRunnable(this, dialog)).start();

        // Once the file is ready, this listener starts playback, sizes the seek bar and schedules
        // the first progress tick.
        FeedAdapter.getPlayer(adapter).setOnPreparedListener(new PreparedListener(this, playIcon, wholeLengthView, seekBar, currentLengthView));

        // Dismiss Listener,When The Dialog Disappeared Release The Player
        dialog.setOnDismissListener(new DismissListener(this));

    }
}
