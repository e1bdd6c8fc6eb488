/*
 * Coroutine body run after a notice task's download finishes, which decides from the downloaded
 * URL whether the task can go ahead. The task's onFinished launches it on the default dispatcher
 * with the URL, and invokeSuspend runs to completion in one pass without suspending. A blank URL
 * dismisses the task through its listener. A non-blank URL is stored as the task's icon URL, and
 * the listener is told the task is ready.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "subarea.filepath.frames.launguage.bach.NoticeAttentionMessageCellTask$onDownloadFinished$1", f = "NoticeAttentionMessageCellTask.kt", l = {}, m = "invokeSuspend")
public final class DownloadFinishedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;
    public final NoticeAttentionMessageCellTask task;

    public DownloadFinishedCoroutine(String url, NoticeAttentionMessageCellTask noticeAttentionMessageCellTask, Continuation<? super DownloadFinishedCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.$url = url;
        this.task = noticeAttentionMessageCellTask;
    }

    // Builds a fresh instance through create and runs its body once, with Unit as the resume
    // value.
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((DownloadFinishedCoroutine) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CoroutineUtils3.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any task state is touched.
        ResultKt.throwOnFailure(obj);
        // With a blank URL there is no icon to record, so the task is dismissed rather than marked
        // ready.
        if (UserBadgeUtils.isBlank(this.$url)) {
            TaskListener taskListener = NoticeAttentionMessageCellTask.listenerOf(this.task);
            if (taskListener != null) {
                taskListener.onDismiss(this.task);
            }
        } else {
            // The icon URL is stored before onReady because canShow on a task with content
            // requires a non-empty iconUrl. If the listener is still null, the URL is stored but
            // nobody is notified.
            this.task.getInfo().iconUrl = this.$url;
            TaskListener taskListener2 = NoticeAttentionMessageCellTask.listenerOf(this.task);
            if (taskListener2 != null) {
                taskListener2.onReady(this.task, true);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Continuation<Unit>) (Continuation) new DownloadFinishedCoroutine(this.$url, this.task, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((CoroutineScope) o, (Continuation) o1);
    }
}
