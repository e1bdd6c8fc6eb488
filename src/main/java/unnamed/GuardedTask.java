/*
 * Base task that does nothing but call onFinished once its owning client is shut down, and
 * otherwise runs doWork and reports any exception to the client. Both clock readings come from the
 * owner's clock when the task is constructed, not when it runs.
 */
package unnamed;

import android.os.RemoteException;

public abstract class GuardedTask implements Runnable {
    public final ServiceClient2 owner;
    public final long startMs;
    public final long endMs;
    public final boolean notifyOnError;

    public GuardedTask(ServiceClient2 owner, boolean notifyOnError) {
        this.owner = owner;
        this.startMs = ((ClockSource) owner.clock).wallTimeMillis();
        this.endMs = ((ClockSource) owner.clock).elapsedMillis();
        this.notifyOnError = notifyOnError;
    }

    @Override
    public final void run() {
        ServiceClient2 owner = this.owner;
        if(ServiceClient2.isShutdown(owner)) {
            this.onFinished();
        } else {
            try {
                // After a successful doWork, onFinished is not called here; only the shutdown and
                // failure paths call it.
                this.doWork();
            } catch (Exception e) {
                // The error is reported, with false and notifyOnError, before onFinished runs.
                ServiceClient2.reportError(owner, e, false, this.notifyOnError);
                this.onFinished();
            }

        }
    }

    public abstract void doWork() throws RemoteException;

    public void onFinished() {
    }
}
