/*
 * Refreshes the sheet's seek bar and elapsed-time text from the shared player's position, then
 * schedules adapter.refreshTask on adapter.handler one second later.
 */
package app.groups;

import app.res2.SocialHelper;

public class ProgressUpdateRunnable implements Runnable {
    public final AudioSheetPreparedListener preparedListener;

    public ProgressUpdateRunnable(AudioSheetPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void run() {
        if (preparedListener.listener.adapter.fragment.mediaPlayer != null) {
            // The bar counts whole seconds, so the millisecond position is divided by 1000, e.g.
            // 65400 ms gives 65; the text gets the raw milliseconds.
            int currentPosition = preparedListener.listener.adapter.fragment.mediaPlayer.getCurrentPosition() / 1000;
            preparedListener.seekBar.setProgress(currentPosition);
            preparedListener.currentLengthText.setText(SocialHelper.formatDuration(preparedListener.listener.adapter.fragment.mediaPlayer.getCurrentPosition()));
        }
        // Reschedules itself every second until the dialog is dismissed
        preparedListener.listener.adapter.handler.postDelayed(preparedListener.listener.adapter.refreshTask, 1000);
    }
}
