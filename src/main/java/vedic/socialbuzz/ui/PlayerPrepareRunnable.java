package vedic.socialbuzz.ui;

import app.res2.SocialHelper;

/**
 * Runs on a worker thread because prepare() blocks while the remote file opens. Any failure,
 * including a missing file, is only logged.
 */
public class PlayerPrepareRunnable implements Runnable {
    private final AudioPlayerClickListener playerListener;

    PlayerPrepareRunnable(AudioPlayerClickListener playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public void run() {
        try {
            GroupActivity.getMediaPlayer(playerListener.adapter.activity)
                    .setDataSource(playerListener.object.getParseFile(SocialHelper.commentImageKey).getUrl());

            GroupActivity.getMediaPlayer(playerListener.adapter.activity).prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
