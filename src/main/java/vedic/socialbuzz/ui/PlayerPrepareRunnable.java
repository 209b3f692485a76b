package vedic.socialbuzz.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import app.res2.SocialHelper;

/**
 * Runs on a worker thread because prepare() blocks while the remote file opens. Any failure,
 * including a missing file, is logged and shown, and the dialog is closed.
 */
public class PlayerPrepareRunnable implements Runnable {
    private final AudioPlayerClickListener playerListener;
    private final Dialog dialog;

    PlayerPrepareRunnable(AudioPlayerClickListener playerListener, Dialog dialog) {
        this.playerListener = playerListener;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            GroupActivity.getMediaPlayer(playerListener.adapter.activity)
                    .setDataSource(playerListener.object.getParseFile(SocialHelper.commentImageKey).getUrl());

            GroupActivity.getMediaPlayer(playerListener.adapter.activity).prepare();
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    SocialHelper.showToast(dialog.getContext(), "Unable to play audio");
                    dialog.dismiss();
                }
            });
        }
    }
}
