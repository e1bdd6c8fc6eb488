/*
 * Defers one of two static task methods on an AudioKit6AKDripActivity to whoever runs this
 * Runnable, chosen by a mode fixed at construction.
 */
package unnamed;

import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;

public final class ActivityRunnable implements Runnable {
    /**
     * Mode 0 selects runScheduledTask; every other value, negative ones included, selects
     * runDefaultTask.
     */
    public final int mode;
    public final AudioKit6AKDripActivity owner;

    public ActivityRunnable(AudioKit6AKDripActivity activity, int index) {
        this.mode = index;
        this.owner = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AudioKit6AKDripActivity.runScheduledTask(this.owner);
                return;
            default:
                AudioKit6AKDripActivity.runDefaultTask(this.owner);
                return;
        }
    }
}
