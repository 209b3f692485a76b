package com.parse;

/**
 * parse-android keeps static state across Robolectric tests: without a reset, the next test's
 * Parse.initialize is a no-op and keeps the previous test's context and current user.
 */
public final class ParseTestReset {
  private ParseTestReset() {}

  public static void reset() {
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
}
