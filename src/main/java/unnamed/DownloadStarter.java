/*
 * Runnable that starts one download. It holds the task, key and optional callback, and passes them
 * to DownloadTask.prepare. On a non-null result it posts a DownloadCompletion through
 * MainThreadPoster, which reports the success.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class DownloadStarter implements Runnable {
    public transient long spareLong;
    public transient int spareInt;
    public transient float spareFloat;
    public final DownloadTask task;
    public final String key;
    public final DownloadTask.DownloadCallback callback;

    public DownloadStarter(DownloadTask downloadTask, String key, DownloadTask.DownloadCallback downloadCallback) {
        this.task = downloadTask;
        this.key = key;
        this.callback = downloadCallback;
    }

    public long one() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long oneFor(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float oneForPair(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null result from prepare posts nothing, so neither the callback nor notifyResult fires
        // from this path.
        if (DownloadTask.prepare(this.task, this.key, this.callback) != null) {
            MainThreadPoster.post(new DownloadCompletion(this));
        }
    }
}
