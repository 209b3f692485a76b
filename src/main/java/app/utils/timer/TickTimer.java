/*
 * Counts down by having a Handler post message 1 to itself every interval. It calls onTick with
 * the time left, and calls onFinish through stop once elapsed passes duration. start resets
 * elapsed, pause lets the next message lapse, resume reposts it, and halt ends the loop without
 * onFinish.
 */
package app.utils.timer;

import android.os.Handler;
import android.os.Message;

public abstract class TickTimer implements TickListener {

    public long duration;
    public long elapsed;
    public long interval;
    public boolean paused;
    public Handler handler;
    public boolean running;

    public TickTimer(long duration, long interval) {
        setup(duration, interval);
    }

    public final void setup(long duration, long interval) {
        setDuration(duration);
        setInterval(interval);
        createHandler();
    }

    public final void createHandler() {
        // The no-argument Handler binds to the constructing thread's Looper, so that thread needs
        // one, and callbacks run on it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (!paused) {

                        // With duration 3000 and interval 1000, onTick sees 3000, 2000, 1000 and
                        // 0, then elapsed 4000 triggers stop. A message arriving while paused is
                        // not rescheduled.
                        if (elapsed <= duration) {
                            onTick(duration - elapsed);
                            elapsed += interval;
                            sendMessageDelayed(handler.obtainMessage(1), interval);
                        } else {
                            stop();
                        }
                    }
                }
            }
        };
    }

    public synchronized void pause() {
        setPaused(true);
    }

    public synchronized void resume() {
        setPaused(false);
        handler.removeMessages(1);
        handler.sendMessage(handler.obtainMessage(1));
    }

    public void setInterval(long interval) {
        if (running) return;
        // A negative value is made positive only while the stored value is zero or less, so -500
        // on a fresh timer becomes 500. Changes made while running are ignored.
        this.interval = (this.interval <= 0 && interval < 0) ? (interval * -1) : interval;
    }

    public final synchronized void setPaused(boolean state) {
        this.paused = state;
    }

    public void setDuration(long duration) {
        if (running) return;
        this.duration = (this.duration <= 0 && duration < 0) ? (duration * -1) : duration;
    }

    public void start() {
        if (running) return;
        running = true;
        paused = false;
        elapsed = 0L;
        handler.sendMessage(handler.obtainMessage(1));
    }

    public void stop() {
        running = false;
        handler.removeMessages(1);
        onFinish();
    }

    public void halt() {
        running = false;
        handler.removeMessages(1);
    }
}
