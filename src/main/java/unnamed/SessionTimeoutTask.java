/*
 * When run, stores a session timeout in the owner's settings and then logs that same value at
 * debug level.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {
    public final long timeoutMillis;
    public final MessagePresenter owner;

    public SessionTimeoutTask(MessagePresenter owner, long timeoutMillis) {
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        ScopedComponent owner = this.owner;
        LongSetting timeoutSetting = owner.service.getSettings().sessionTimeout;
        long timeoutMillis = this.timeoutMillis;
        // The setting is written before the log line, so the debug message reports a value already
        // stored.
        timeoutSetting.set(timeoutMillis);
        owner.service.getLog().debug().log("Session timeout duration set", timeoutMillis);
    }
}
