/*
 * Runs on the UI thread when PingHostsTask finds no host to check, showing a fixed message and
 * re-enabling the ping button that the click handler disabled.
 */
package subarea.filepath.frames.registery.spalsh.mosss;

import unnamed.StringDecoder;

public final class NoHostsFallbackRunnable implements Runnable {
    public final PingHostsTask task;

    public NoHostsFallbackRunnable(PingHostsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.showMessage(StringDecoder.decode("AR1HRgEcAx0=="));
        task.activity.pingButton.setEnabled(true);
    }
}
