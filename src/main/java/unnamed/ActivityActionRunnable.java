/*
 * Defers one of several actions on a ValkyrieGeometricalChordSegmentActivity until the Runnable
 * runs. The int given to the constructor picks which static helper of the activity is called with
 * the captured activity.
 */
package unnamed;

import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;

public final class ActivityActionRunnable
implements Runnable {
    public final /* synthetic */ int action;
    public final /* synthetic */ ValkyrieGeometricalChordSegmentActivity activity;

    public /* synthetic */ ActivityActionRunnable(ValkyrieGeometricalChordSegmentActivity valkyrieGeometricalChordSegmentActivity, int n) {
        this.action = n;
        this.activity = valkyrieGeometricalChordSegmentActivity;
    }

    @Override
    public final void run() {
        // Code 0 has an empty case that leaves the switch, so only code 0 reaches runInitialLayout
        // below. Codes 1 to 5 each call their own helper. Any other value, negative ones included,
        // takes the default branch and calls runShowContent.
        switch (this.action) {
            default: {
                ValkyrieGeometricalChordSegmentActivity.runShowContent(this.activity);
                return;
            }
            case 5: {
                ValkyrieGeometricalChordSegmentActivity.runUpdateSegments(this.activity);
                return;
            }
            case 4: {
                ValkyrieGeometricalChordSegmentActivity.runRefreshChords(this.activity);
                return;
            }
            case 3: {
                ValkyrieGeometricalChordSegmentActivity.runShowGuide(this.activity);
                return;
            }
            case 2: {
                ValkyrieGeometricalChordSegmentActivity.runHideLoading(this.activity);
                return;
            }
            case 1: {
                ValkyrieGeometricalChordSegmentActivity.runScrollToCurrent(this.activity);
                return;
            }
            case 0: 
        }
        ValkyrieGeometricalChordSegmentActivity.runInitialLayout(this.activity);
    }
}
