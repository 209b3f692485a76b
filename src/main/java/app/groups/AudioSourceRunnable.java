package app.groups;

import app.res2.SocialHelper;

/**
 * Sets the post's audio file as the data source and prepares the player. The file's URL is read
 * from commentImageKey.
 */
public class AudioSourceRunnable implements Runnable {
    public final AudioSheetClickListener listener;

    public AudioSourceRunnable(AudioSheetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.adapter.fragment.mediaPlayer.setDataSource(listener.post.getParseFile(SocialHelper.commentImageKey).getUrl());
            // prepare() blocks while the source loads, which is why this runs off the main thread.
            // Errors are only logged.
            listener.adapter.fragment.mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
