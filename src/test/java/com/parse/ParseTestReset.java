package com.parse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * parse-android keeps static state across Robolectric tests: without a reset, the next test's
 * Parse.initialize is a no-op and keeps the previous test's context and current user.
 */
public final class ParseTestReset {
  private ParseTestReset() {}

  public static void reset() {
    awaitRequests();
    ParseEventuallyQueue queue = Parse.eventuallyQueue;
    Parse.eventuallyQueue = null;
    if (queue != null) {
      try {
        queue.onDestroy();
      } catch (NullPointerException ignored) {
        // its notifier is missing when the network permission was never granted
      }
    }
    ParseCorePlugins.getInstance().reset();
    ParsePlugins.reset();
    Parse.disableLocalDatastore();
  }

  /**
   * Lets the requests that the test left running answer while Parse is still set up, so that
   * their callbacks run here and not in the next test's start, before its Parse.initialize.
   */
  private static void awaitRequests() {
    ThreadPoolExecutor network = (ThreadPoolExecutor) ParseRequest.NETWORK_EXECUTOR;
    long deadline = System.currentTimeMillis() + 5_000;
    for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < deadline; ) {
      shadowOf(Looper.getMainLooper()).idle();
      quiet = network.getActiveCount() == 0 && network.getQueue().isEmpty() ? quiet + 1 : 0;
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
