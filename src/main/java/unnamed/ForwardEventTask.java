/*
 * Packs the arguments of one event-forwarding call into a Runnable and, when run, passes them
 * unchanged and in the same order to MessagePresenter.forwardEvent, which lets the call be posted
 * to any executor or handler. The Bundle is kept by reference, so edits made to it before run are
 * seen by the forwarded call. Each run repeats the call with the same values.
 */
package unnamed;

import android.os.Bundle;

public final class ForwardEventTask implements Runnable {
  public final MessagePresenter analyticsTask;
  public final String origin;
  public final String name;
  public final long timestamp;
  public final Bundle params;
  public final boolean hasParams;
  public final boolean isAppOpen;
  public final boolean isImplicit;
  public final String registerAnalytics;

  public ForwardEventTask(
      MessagePresenter analyticsTask,
      String origin,
      String name,
      long timestamp,
      Bundle params,
      boolean hasParams,
      boolean isAppOpen,
      boolean isImplicit,
      String registerAnalytics) {
    this.analyticsTask = analyticsTask;
    this.origin = origin;
    this.name = name;
    this.timestamp = timestamp;
    this.params = params;
    this.hasParams = hasParams;
    this.isAppOpen = isAppOpen;
    this.isImplicit = isImplicit;
    this.registerAnalytics = registerAnalytics;
  }

  @Override
  public final void run() {
      analyticsTask.forwardEvent(
          this.origin,
          this.name,
          this.timestamp,
          this.params,
          this.hasParams,
          this.isAppOpen,
          this.isImplicit,
          this.registerAnalytics);
  }
}
