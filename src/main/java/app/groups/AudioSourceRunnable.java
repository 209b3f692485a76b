package app.groups;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import app.res2.SocialHelper;

/**
 * Sets the post's audio file as the data source and prepares the player. The file's URL is read
 * from commentImageKey.
 */
public class AudioSourceRunnable implements Runnable {
    public final AudioSheetClickListener listener;
    public final Dialog dialog;

    public AudioSourceRunnable(AudioSheetClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            listener.adapter.fragment.mediaPlayer.setDataSource(listener.post.getParseFile(SocialHelper.commentImageKey).getUrl());
            // prepare() blocks while the source loads, which is why this runs off the main thread.
            // Errors are logged and shown, and the dialog is closed.
            listener.adapter.fragment.mediaPlayer.prepare();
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
