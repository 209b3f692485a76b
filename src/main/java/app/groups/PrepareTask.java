package app.groups;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import app.groups.HomeFragment.FeedAdapter.AudioPlayerClickListener;
import app.res2.SocialHelper;

public class PrepareTask implements Runnable {
    public final AudioPlayerClickListener clickListener;
    public final Dialog dialog;

    public PrepareTask(AudioPlayerClickListener audioPlayerClickListener, Dialog dialog) {
        this.clickListener = audioPlayerClickListener;
        this.dialog = dialog;
    }

    /**
     * The data source is the post's file URL, and prepare() blocks until it is ready. Any failure,
     * including a post with no file, is logged and shown, and the dialog is closed.
     */
    @Override
    public void run() {
        try {
            HomeFragment.getPlayer(this.clickListener.adapter.fragment).setDataSource(this.clickListener.object.getParseFile(SocialHelper.commentImageKey).getUrl());
            HomeFragment.getPlayer(this.clickListener.adapter.fragment).prepare();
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
