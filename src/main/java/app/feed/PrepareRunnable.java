package app.feed;

import app.res2.SocialHelper;

/**
 * Runs on its own thread because prepare() blocks while the remote file loads. A post with no file
 * prepares nothing, and a failure is only logged.
 */
public class PrepareRunnable implements Runnable{

    public final AudioPlayerClickListener clickListener;

    public PrepareRunnable(AudioPlayerClickListener clickListener) {
        this.clickListener = clickListener;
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
        }
    }
}
