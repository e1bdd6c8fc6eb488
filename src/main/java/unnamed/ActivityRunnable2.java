/*
 * Runnable that calls one of two static MapLoginHandlerActivity actions on a stored activity, with
 * the choice fixed by an index given at construction.
 */
package unnamed;

import subarea.filepath.axis.dete.talent.bilateral.collinear.MapLoginHandlerActivity;

public final class ActivityRunnable2 implements Runnable {
    public final int caseIndex;
    public final MapLoginHandlerActivity activity;

    public ActivityRunnable2(MapLoginHandlerActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only index 0 selects the first tab; every other value, negative ones included, goes to
        // forwardRefreshRoot.
        switch (this.caseIndex) {
            case 0:
                MapLoginHandlerActivity.selectFirstTabOf(this.activity);
                return;
            default:
                MapLoginHandlerActivity.forwardRefreshRoot(this.activity);
                return;
        }
    }
}
