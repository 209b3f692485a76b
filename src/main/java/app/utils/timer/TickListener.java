/*
 * Countdown callbacks: each tick receives the remaining milliseconds, and completion is reported
 * separately.
 */
package app.utils.timer;

public interface TickListener {
    void onTick(long millisLeft);
    void onFinish();
}
