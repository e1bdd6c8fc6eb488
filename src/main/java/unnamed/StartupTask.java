/*
 * Runnable whose run performs one action chosen by the taskId fixed at construction: 17 calls
 * PromptHelper.execute, 18 shows the dialog on the current activity, and ids without their own
 * case go to ChatMessageManager.doNothingAsync.
 */
package unnamed;


/**
 * 启动任务
 */

public final class StartupTask implements Runnable {
    public final int taskId;

    public StartupTask(int taskId) {
        this.taskId = taskId;
    }

    public final void run() {
        switch (this.taskId) {
            case 15:
                ((FileDownloader.DownloadTask) null).notifyStorageFull();
                return;
            case 17:
                PromptHelper.execute();
                return;
            case 18:
                RushingDialogFragment.Launcher.showOnCurrentActivity();
                return;
            // Catches every other id, including negatives.
            default:
                subarea.filepath.axis.dete.saves.ChatMessageManager.doNothingAsync();
                return;
        }
    }
}
