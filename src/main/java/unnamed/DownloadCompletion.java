/*
 * Reports a successful download back to its listeners, given the DownloadStarter that posted it.
 * It first calls the starter's own callback when one was passed. It then tells the DownloadTask
 * through notifyResult, with success set to true and the starter's key in both calls.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class DownloadCompletion implements Runnable {
    public transient char spareChar;
    public transient long spareLong;
    public final DownloadStarter starter;

    public DownloadCompletion(DownloadStarter starter) {
        this.starter = starter;
    }

    public int one() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int oneFor(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DownloadStarter owner = this.starter;
        DownloadTask.DownloadCallback callback = owner.callback;
        if (callback != null) {
            callback.onResult(true, owner.key);
        }
        owner.task.notifyResult(true, owner.key);
    }
}
