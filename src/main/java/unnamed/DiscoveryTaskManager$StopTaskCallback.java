/*
 * Back-press listener for the loading dialog that stops the owning manager's current task.
 * resumeOnMain installs it and dismissOnMain clears it.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class DiscoveryTaskManager$StopTaskCallback implements LoadingDialog.DismissListener {
    public final DiscoveryTaskManager manager;

    public DiscoveryTaskManager$StopTaskCallback(DiscoveryTaskManager discoveryTaskManager) {
        this.manager = discoveryTaskManager;
    }

    @Override
    public void onBackPressed() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.manager.stopTask();
    }
}
