package app.groups;

import app.groups.HomeFragment.FeedAdapter.AudioPlayerClickListener;
import app.res2.SocialHelper;

public class PrepareTask implements Runnable {
    public final AudioPlayerClickListener clickListener;

    public PrepareTask(AudioPlayerClickListener audioPlayerClickListener) {
        this.clickListener = audioPlayerClickListener;
    }

    /**
     * The data source is the post's file URL, and prepare() blocks until it is ready. Any failure,
     * including a post with no file, is only logged and the player stays unprepared.
     */
    @Override
    public void run() {
        try {
            HomeFragment.getPlayer(this.clickListener.adapter.fragment).setDataSource(this.clickListener.object.getParseFile(SocialHelper.commentImageKey).getUrl());
            HomeFragment.getPlayer(this.clickListener.adapter.fragment).prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
