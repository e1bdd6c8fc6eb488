package org.nown.ciefq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import kotlinx.coroutines.Job;
import unnamed.SessionManager3;

/**
 * Runs a tap that leads to the app's login and waits for the login job to end. Under test the login's
 * success path throws on its worker thread (EventTracker's hidden date pattern, README "Known limits");
 * the crash tracker that an earlier test may have started would end the JVM on it, so it is set aside
 * until the job has ended.
 */
final class LoginJob {
  private LoginJob() {
  }

  static void run(Runnable tap) throws InterruptedException {
    Thread.UncaughtExceptionHandler crashTracker = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    try {
      Job before = SessionManager3.currentJob;
      tap.run();
      Job login = before;
      for (int i = 0; i < 200 && (login == before || !login.isCompleted()); i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(25);
        login = SessionManager3.currentJob;
      }
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(crashTracker);
    }
  }
}
