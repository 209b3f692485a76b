package app.feed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import app.res2.SocialHelper;

/**
 * Runs on its own thread because prepare() blocks while the remote file loads. A post with no file
 * prepares nothing. A failure is logged and shown, and the dialog is closed.
 */
public class PrepareRunnable implements Runnable{

    public final AudioPlayerClickListener clickListener;

    public final Dialog dialog;

    public PrepareRunnable(AudioPlayerClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void run() {

        try {
            if (clickListener.post.getParseFile(SocialHelper.videoKey) != null)
            {
                FeedAdapter.getPlayer(clickListener.adapter).setDataSource(clickListener.post.getParseFile(SocialHelper.videoKey).getUrl());

                FeedAdapter.getPlayer(clickListener.adapter).prepare();

            }
        }
        catch (Exception e)
        {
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
