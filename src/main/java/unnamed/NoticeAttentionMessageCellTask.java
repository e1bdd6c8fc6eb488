/*
 * Toast-style task that shows a channel notice on a barrage view once the resources it needs are
 * in place. The constructor starts up to three fetches: the name resource through DownloadTask
 * with a 30-second timeout, the title resource when it is an HTTP link, and a video through
 * ResourceLoader when the info has content. Each callback sets a readiness value on the shared
 * ChannelConfig (showTitle, showSubtitle or iconUrl) and reports onReady or onFailed to the
 * listener. canShow checks those same values. onClosed, which the timeout also calls, detaches the
 * download callbacks and cancels the pending timeout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import java.util.Collection;

import subarea.filepath.frames.launguage.bach.securing.KGYouthBarrageViewView;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer.VideoInfo;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.collections.CollectionsKt;

public final class NoticeAttentionMessageCellTask implements ToastTaskContract, Runnable, FileDownloader.DownloadListener {
    /**
     * Shared config whose flags and paths are written by the download callbacks and read by
     * canShow.
     */
    public final ChannelConfig info;
    /**
     * Null until setListener is called; every notify path checks for null and skips the call.
     */
    public TaskListener listener;
    public SvgaParserListener svgaCallback;
    private SvgaParserListener titleCallback;
    /**
     * Set by onClosed and by failed downloads; once it is true, canShow returns false.
     */
    public boolean dismissed;
    public final KGYouthBarrageViewView view;

    public NoticeAttentionMessageCellTask(KGYouthBarrageViewView vehicleView, ChannelConfig info) {
        Intrinsics.checkNotNullParameter(vehicleView, "vehicleView");
        Intrinsics.checkNotNullParameter(info, "info");
        this.view = vehicleView;
        this.info = info;
        // Only a non-empty name that is not yet marked shown triggers a download. Otherwise
        // showTitle is forced true, so canShow does not wait on it.
        if (!TextUtils.isEmpty(info.name) && !info.showTitle) {
            this.svgaCallback = new SvgaParserListener(info, this, 0);
            DownloadTask.getInstance().addCallback(info.name, this.svgaCallback);
            // Schedules run() after 30000 ms as a timeout. onShow, onHide and onClosed remove it,
            // so it fires only while the task is still pending.
            TaskRunner2.runDelayed(this, 30000L);
        } else {
            info.showTitle = true;
        }
        // Subtitle readiness: an HTTP title is downloaded through a type 1 callback, and any other
        // title counts as ready at once.
        if (!info.showSubtitle) {
            if (UserBadgeUtils.isHttpLink(info.title)) {
                SvgaParserListener svgaParserListener2 = new SvgaParserListener(info, this, 1);
                this.titleCallback = svgaParserListener2;
                DownloadTask.getInstance().addCallback(info.title, svgaParserListener2);
            } else {
                info.showSubtitle = true;
            }
        }
        // Runs inside the constructor, before any setListener call, so a result that arrives
        // before a listener is set is recorded on the info but not reported.
        loadResources();
    }

    /**
     * Static accessor used by the coroutines and inner classes to read the listener, which may be
     * null.
     */
    public static final TaskListener listenerOf(NoticeAttentionMessageCellTask task) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return task.listener;
    }

    /**
     * Static setter the inner callback uses to mark the task dismissed.
     */
    public static final void setDismissedOf(NoticeAttentionMessageCellTask task, boolean dismissed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        task.dismissed = dismissed;
    }

    /**
     * Download callback for one resource. Type 0 is the name resource, which fills url and
     * showTitle. Type 1 is the title resource, which fills imagePath and showSubtitle.
     * SvgaDownloadCoroutine applies both cases.
     */
    public final class SvgaParserListener implements DownloadTask.DownloadCallback {
        public final ChannelConfig svgaInfo;
        public final NoticeAttentionMessageCellTask task;
        public final int type;

        public SvgaParserListener(ChannelConfig svgaInfo, NoticeAttentionMessageCellTask task, int type) {
            Intrinsics.checkNotNullParameter(svgaInfo, "svgaInfo");
            Intrinsics.checkNotNullParameter(task, "task");
            this.svgaInfo = svgaInfo;
            this.task = task;
            this.type = type;
        }

        @Override
        public void onResult(boolean success, final String path) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (success) {
                ThreadUtils.launchIO(new SvgaDownloadCoroutine(path, this, null));
            } else {
                onFailed();
            }
        }

        public final ChannelConfig getSvgaInfo() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.svgaInfo;
        }

        public final int getType() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.type;
        }

        /**
         * SvgaDownloadCoroutine calls this only once both showTitle and showSubtitle are true.
         */
        public final void notifyReady() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            NoticeAttentionMessageCellTask owner = this.task;
            TaskListener taskListener = NoticeAttentionMessageCellTask.listenerOf(owner);
            if (taskListener != null) {
                taskListener.onReady(owner, true);
            }
        }

        /**
         * Marks the task dismissed before reporting, so canShow is already false when the listener
         * hears onFailed. The enclosing instance and the task field are the same task, because
         * both are created from the task's constructor.
         */
        public final void onFailed() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            NoticeAttentionMessageCellTask.setDismissedOf(NoticeAttentionMessageCellTask.this, true);
            NoticeAttentionMessageCellTask owner = this.task;
            TaskListener taskListener = NoticeAttentionMessageCellTask.listenerOf(owner);
            if (taskListener != null) {
                taskListener.onFailed(owner);
            }
        }
    }

    /**
     * Fetches only the first video in the itemsByKey iteration order. It relies on itemsByKey
     * being non-empty whenever hasContent is true, since first throws on an empty collection.
     */
    private final void loadResources() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.info.hasContent()) {
            ResourceCache cache = ResourceCache.getInstance();
            Intrinsics.checkNotNullExpressionValue(cache, "getInstance(...)");
            Collection<VideoInfo> collectionValues = this.info.itemsByKey.values();
            Intrinsics.checkNotNullExpressionValue(collectionValues, "<get-values>(...)");
            // This task is the download listener, so completion comes back through onFinished.
            ResourceLoader.load(cache, ((VideoInfo) CollectionsKt.first((Iterable) collectionValues)).getVideo(), this);
        }
    }

    @Override
    public void onHide() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Once the notice is hidden the timeout no longer applies, so it is removed before the
        // view refreshes.
        TaskRunner2.remove(this);
        this.view.refreshLayout();
    }

    @Override
    public void onProgress(long progress, long total, long speed, String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onShow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Cancels the timeout first, so a task that is on screen is never failed by run().
        TaskRunner2.remove(this);
        PlayerOverlayController.OverlayListener overlayListener = new PlayerOverlayController.OverlayListener() {
            @Override
            public final void onMessage(String message) {
                PlayerOverlayController.OverlayListener.super.onMessage(message);
            }

            @Override
            public final void onStart() {
                PlayerOverlayController.OverlayListener.super.onStart();
            }

            // Only dismiss has its own behaviour: it reports onDismiss to the listener. The other
            // overrides defer to the interface defaults.
            @Override
            public void dismiss() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                NoticeAttentionMessageCellTask task = NoticeAttentionMessageCellTask.this;
                TaskListener taskListener = NoticeAttentionMessageCellTask.listenerOf(task);
                if (taskListener != null) {
                    taskListener.onDismiss(task);
                }
                task.getInfo().getClass();
            }

            @Override
            public final void onCancel() {
                PlayerOverlayController.OverlayListener.super.onCancel();
            }

            @Override
            public final void onComplete() {
                PlayerOverlayController.OverlayListener.super.onComplete();
            }

            @Override
            public final void onError() {
                PlayerOverlayController.OverlayListener.super.onError();
            }
        };
        KGYouthBarrageViewView vehicleView = this.view;
        // The dismiss callback is set before showInfo, so the view already holds it when it starts
        // showing the info.
        vehicleView.setDismissCallback(overlayListener);
        vehicleView.showInfo(this.info);
    }

    @Override
    public void setListener(TaskListener taskListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(taskListener, "listener");
        this.listener = taskListener;
    }

    @Override
    public void onClosed() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Setting dismissed first makes canShow false even while a download callback is still in
        // flight.
        this.dismissed = true;
        // Callbacks are removed only for keys that are HTTP links.
        if (UserBadgeUtils.isHttpLink(this.info.name)) {
            DownloadTask.getInstance().removeCallback(this.info.name, this.svgaCallback);
        }
        if (UserBadgeUtils.isHttpLink(this.info.title)) {
            DownloadTask.getInstance().removeCallback(this.info.title, this.titleCallback);
        }
        // Cancels the timeout. run() calls this method as its first step, so removal there is
        // harmless.
        TaskRunner2.remove(this);
    }

    @Override
    public boolean canShow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // With content, the task also needs a non-empty iconUrl, which DownloadFinishedCoroutine
        // sets; without content the flags alone decide. For example, dismissed=false,
        // showTitle=true, showSubtitle=true, hasContent=true and iconUrl=null give false until the
        // video download finishes.
        if (this.info.hasContent()) {
            if (!this.dismissed && this.info.showTitle && this.info.showSubtitle) {
                CharSequence iconUrl = this.info.iconUrl;
                if (iconUrl != null && iconUrl.length() != 0) return true;
            }
        } else if (!this.dismissed && this.info.showTitle && this.info.showSubtitle) {
            return true;
        }
        return false;
    }

    @Override
    public void onFinished(long downloadId, final int status, long total, final String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Status and sizes are ignored; only the URL goes to the coroutine, which checks it for
        // blankness.
        ThreadUtils.launchDefault(new DownloadFinishedCoroutine(url, this, null));
    }

    public final ChannelConfig getInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.info;
    }

    /**
     * Timeout path, 30 s after construction: it closes the task, then reports failure to the
     * listener.
     */
    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        onClosed();
        TaskListener taskListener = this.listener;
        if (taskListener != null) {
            taskListener.onFailed(this);
        }
    }
}
