package unnamed;

import android.os.Handler;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Schedules onRun through one handler shared by all instances. A nonzero lastRun means a run is
 * pending.
 */
public abstract class Throttle {

  public final ThrottleRunnable runnable;

  /** Shared handler on the main looper, created on first use. */
  public static volatile ThrottleHandler mainHandler;

  public final ScreenDependencies scheduler;

  public volatile long lastRun;

  public Throttle(ScreenDependencies scheduler) {
    Preconditions.checkNotNull(scheduler);
    this.scheduler = scheduler;
    runnable = new ThrottleRunnable(this, scheduler);
  }

  public static void resetLastRun(Throttle throttle, long time) {
    throttle.lastRun = 0L;
  }

  public abstract void onRun();

  /**
   * Created lazily under the class lock. The looper comes from the first instance that asks.
   */
  private final Handler getHandler() {
    if (mainHandler != null) {
      return mainHandler;
    }
    synchronized (Throttle.class) {
      if (mainHandler == null) {
        mainHandler = new ThrottleHandler(scheduler.getContext().getMainLooper());
      }

      return mainHandler;
    }
  }

  /** Clears the last scheduled runnable from the queue and sets lastRun to 0 */
  public final void cancel() {
    lastRun = 0;
    getHandler().removeCallbacks(runnable);
  }

  /**
   * Runs the job after the delay
   *
   * @param delayMs the delay to run the task after
   */
  public final void schedule(long delayMs) {
    // Cancelling first keeps at most one pending run. A negative delay leaves the throttle
    // cancelled.
    cancel();
    if (delayMs < 0) {
      return;
    }
    lastRun = ((DefaultClock) scheduler.getSettings()).now();
    Handler handler = getHandler();
    // A rejected post is only logged, and lastRun stays set.
    if (!handler.postDelayed(runnable, delayMs)) {
      scheduler.getSession().getLogger().warn("Failed to schedule delayed post. time", delayMs);
    }
  }

  /** Returns true if the throttle has been scheduled */
  public final boolean isScheduled() {
    return lastRun != 0;
  }
}
