/*
 * Runs on the UI thread after PingHostsTask has worked through its hosts, showing a fixed message
 * and re-enabling the ping button so another run can start.
 */
package subarea.filepath.frames.registery.spalsh.mosss;

import unnamed.StringDecoder;

public final class FinishPingRunnable implements Runnable {
    public final PingHostsTask task;

    public FinishPingRunnable(PingHostsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.showMessage(StringDecoder.decode("CRsJRx0HVx5HDQ4=="));
        task.activity.pingButton.setEnabled(true);
    }
}
