package org.nown.ciefq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.robolectric.android.controller.ActivityController;

/** Runs the main looper until work that ends on other threads is done, or about ten seconds have passed (a slow, busy machine). */
final class Idle {
  private Idle() {
  }

  static void until(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
  }

  /**
   * Destroys a screen a test opened, so that it hears no later test's room taps or chat events, and runs the work its
   * close posts: left to the next test, that work stalls Compose there.
   */
  static void close(ActivityController<?> screen) {
    screen.destroy();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
