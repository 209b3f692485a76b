/*
 * When the audio sheet closes, stops the refresh task posted on the adapter's handler and releases
 * the fragment's media player.
 */
package app.groups;

import android.content.DialogInterface;

public class AudioSheetDismissListener implements DialogInterface.OnDismissListener {
    public final AudioSheetClickListener listener;

    public AudioSheetDismissListener(AudioSheetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A null player means nothing was prepared for this sheet, so there is nothing to stop.
        if (listener.adapter.fragment.mediaPlayer != null)
        {
            if (listener.adapter.handler != null)
            {
                // The task is removed before the release so it cannot run again against the
                // released player.
                listener.adapter.handler.removeCallbacks(listener.adapter.refreshTask);
            }
            listener.adapter.fragment.mediaPlayer.release();
        }
    }
}
