package com.hinbook.library;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/**
 * Waits for what the app hands to the main thread (Parse and Volley callbacks, re-binds): the test
 * runs on the main thread, so it drains the main looper while the network work goes on.
 */
public final class Await {
  private Await() {}

  public static void until(BooleanSupplier done) {
    until(done, 15_000);
  }

  public static void until(BooleanSupplier done, long timeoutMs) {
    long deadline = System.nanoTime() + timeoutMs * 1_000_000L;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) {
        return;
      }
      if (System.nanoTime() > deadline) {
        throw new AssertionError("timed out after " + timeoutMs + " ms");
      }
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
