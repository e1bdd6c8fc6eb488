package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.robolectric.android.controller.ActivityController;

/** Runs the main looper until work that ends on other threads is done, or about ten seconds have passed (a slow, busy machine). */
final class Idle {
  private Idle() {
  }

  /** Whether it came: a wait for what must not come runs out quietly (false). */
  static boolean until(BooleanSupplier done) throws InterruptedException {
    boolean came = false;
    for (int i = 0; i < 400 && !(came = done.getAsBoolean()); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
    return came;
  }

  /** As until, for what the test goes on to use: if it doesn't come in time, the test fails here, not on nothing later. */
  static void expect(BooleanSupplier done) throws InterruptedException {
    assertTrue("waited about ten seconds for what the next step uses; it did not come", until(done));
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
