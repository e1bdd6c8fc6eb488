/*
 * Click listener that forwards each click, with the clicked view, to one of three static handlers
 * on the activity it holds, chosen by actionId. 0 calls lambdaMoreClick, 1 calls
 * lambdaOpenMallHome, and any other value calls lambdaReportFocus.
 */
package unnamed;

import android.view.View;

import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;

/**
 * actionId 0 and 1 select the more and courting handlers. Every other value goes to the follow
 * handler, lambdaReportFocus.
 */
public final class ChordClickListener implements View.OnClickListener {
    public final int actionId;
    public final ValkyrieGeometricalChordSegmentActivity host;

	/**
	 * The activity comes first and the selector second, the reverse of the field order.
	 */
	public ChordClickListener(ValkyrieGeometricalChordSegmentActivity activity, int identifier) {
		super();
        this.actionId=identifier;
        this.host = activity;
	}

	@Override public final void onClick(View view) {
        switch (actionId) {
        default:
            ValkyrieGeometricalChordSegmentActivity.lambdaReportFocus(host, view);
            return;
        case 0:
            ValkyrieGeometricalChordSegmentActivity.lambdaMoreClick(host, view);
            return;
        case 1:
            ValkyrieGeometricalChordSegmentActivity.lambdaOpenMallHome(host, view);
        }
    }
}
