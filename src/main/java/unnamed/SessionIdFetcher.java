/*
 * Looks up the current analytics session id and reports it to a callback. The stored id is used
 * only when the session-id config flag is on, analytics-storage consent is granted, the session
 * has not expired at the wall-clock time and the id is nonzero; a found id goes to the callback
 * through the event sink, and every other case calls the callback directly with null.
 */
package unnamed;

import android.os.RemoteException;

public final class SessionIdFetcher implements Runnable {
  public final MessagePresenter analyticsTask;
  public final SessionIdCallback callback;

  public SessionIdFetcher(MessagePresenter analyticsTask, SessionIdCallback callback) {
    this.analyticsTask = analyticsTask;
    this.callback = callback;
  }

  @Override
  public final void run() {
    MessagePresenter analyticsTask = this.analyticsTask;

    AnalyticsComponent measurement = analyticsTask.owner.getMeasurement();

    SyncConfigFlags.triggerSync();
    AnalyticsHost owner = measurement.owner;
    Long sessionId = null;
    if (!owner.getConfigService().isEnabled(null, ConfigKeys.SESSION_ID_FLAG)) {
      owner.getLogger().getWarnLogger().log("getSessionId has been disabled.");
    } else if (!owner.getStorage().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
      owner.getLogger().getWarnLogger().log("Analytics storage consent denied; will not get session id");
    } else {
        long time = ((WallClock) owner.getClock()).now();
      // A stored id of 0 counts as no session, the same as an expired one.
      if (owner.getStorage().isSessionExpired(time) || owner.getStorage().sessionId.get() == 0) {
        sessionId = null;
      } else {
          sessionId = owner.getStorage().sessionId.get();
      }
    }
    SessionIdCallback callback = this.callback;
    if (sessionId != null) {
      analyticsTask.owner.getEventSink().sendSessionId(callback, sessionId);
      return;
    }
    // The null reply is a remote call; its RemoteException is logged rather than thrown out of
    // run.
    try {
      callback.onSessionId(null);
    } catch (RemoteException e) {
        analyticsTask.owner.getLogger().getErrorLogger().logError("getSessionId failed with exception", e);
    }
  }
}
