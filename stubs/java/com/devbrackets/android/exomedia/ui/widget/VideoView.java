// Stand-in (stubs/) for ExoMedia's VideoView: a FrameLayout around a platform
// android.widget.VideoView that plays the source and reports prepared/error through the
// ExoMedia-style listeners.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {

    private final android.widget.VideoView player;
    private OnPreparedListener preparedListener;
    private OnErrorListener errorListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        player.setOnPreparedListener(mediaPlayer -> {
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        });
        player.setOnErrorListener((mediaPlayer, what, extra) -> {
            if (errorListener != null) {
                errorListener.onError(new Exception(
                        "Video playback failed (what=" + what + ", extra=" + extra + ")"));
            }
            // Always handled here, so the platform view shows no dialog of its own.
            return true;
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    /** Loads the source; the result arrives through the prepared or error listener. */
    public void setVideoURI(Uri uri) {
        player.setVideoURI(uri);
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Stops playback and frees the player; calling it again does nothing. */
    public void release() {
        player.stopPlayback();
    }
}
