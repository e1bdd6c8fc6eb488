/*
 * Shows dialogs, popup windows and dialog fragments one at a time from a FIFO queue whose head is
 * the entry on screen. enqueue hooks the target's dismiss callback, adds the entry at the tail or
 * right behind the head, and starts display when it is the only entry. Each dismiss runs the
 * entry's onDismiss block and then advance, which drops the head and shows the next entry unless
 * the queue is empty or SnsCapaAlbumExport reports blocked. current mirrors the shown entry;
 * dismissAll empties the queue and dismisses current.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.PopupWindow;

import java.util.concurrent.ConcurrentLinkedQueue;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class DialogQueueManager {
    public static final Factory Companion = new Factory(null);
    /**
     * Created on the first getQueue call, so a manager that never enqueues allocates no queue.
     */
    public final Lazy queue$delegate = LazyKt.lazy(new LazyInitializer(1));
    /**
     * Entry whose show action last ran. It is reset to null when showNext finds the queue empty or
     * blocked, and by dismissAll.
     */
    public DialogQueueInfo current;

    public static void handleFragmentDismiss(BaseDialogFragment3 dialogFragment, DialogQueueInfo dialogQueueInfo, DialogQueueManager manager) {
        dispatchDismissAction(dialogFragment, dialogQueueInfo, manager);
    }

    public static ConcurrentLinkedQueue newQueue() {
        return createQueue();
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, showNext falls back to false.
     */
    public static void enqueue$default(DialogQueueManager manager, DialogQueueInfo dialogQueueInfo, boolean showNext, int mask, Object marker) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        manager.enqueue(dialogQueueInfo, (mask & 2) != 0 ? false : showNext);
    }

    /**
     * All three dismiss handlers share this shape: onDismiss runs inside try, and advance is
     * called exactly once whether the block returns, is absent or throws, so a failing callback
     * cannot stall the queue.
     */
    private static final void dispatchDismissAction(BaseDialogFragment3 this_apply, DialogQueueInfo dialogQueueInfo, DialogQueueManager manager) {
        Object result;
        Unit unit;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(dialogQueueInfo, "");
        Intrinsics.checkNotNullParameter(manager, "");
        try {
            Function0<Unit> block = dialogQueueInfo.getOnDismiss();
            if (block != null) {
                block.invoke();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            result = unit;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // An absent block leaves result null, which is not a Failure, so the queue still advances.
        if (!(result instanceof Result.Failure)) {
            manager.advance();
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            manager.advance();
        }
    }

    /**
     * Dialog variant of the dismiss sequence, registered through setOnDismissListener in enqueue.
     */
    private static final void onDialogDismissed(Dialog this_apply, DialogQueueInfo dialogQueueInfo, DialogQueueManager manager, DialogInterface dialogInterface) {
        Object result;
        Unit unit;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(dialogQueueInfo, "");
        Intrinsics.checkNotNullParameter(manager, "");
        try {
            Function0<Unit> block = dialogQueueInfo.getOnDismiss();
            if (block != null) {
                block.invoke();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            result = unit;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            manager.advance();
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            manager.advance();
        }
    }

    /**
     * PopupWindow variant of the same dismiss sequence.
     */
    private static final void onPopupDismissed(PopupWindow this_apply, DialogQueueInfo dialogQueueInfo, DialogQueueManager manager) {
        Object result;
        Unit unit;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(dialogQueueInfo, "");
        Intrinsics.checkNotNullParameter(manager, "");
        try {
            Function0<Unit> block = dialogQueueInfo.getOnDismiss();
            if (block != null) {
                block.invoke();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            result = unit;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            manager.advance();
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            manager.advance();
        }
    }

    /**
     * Size 1 right after an add means the queue was empty before, so nothing is on screen and
     * enqueue must start display itself.
     */
    private final boolean isSingle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getQueue().size() == 1;
    }

    private final ConcurrentLinkedQueue<DialogQueueInfo> getQueue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (ConcurrentLinkedQueue) this.queue$delegate.getValue();
    }

    private static final ConcurrentLinkedQueue createQueue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new ConcurrentLinkedQueue<>();
    }

    /**
     * Removal must come before showNext, because showNext displays whatever sits at the head.
     */
    private final void advance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        removeHead();
        showNext();
    }

    private final void removeHead() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        getQueue().poll();
    }

    private final void showNext() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // When blocked, current is cleared but the entries stay queued and this call shows none of
        // them.
        if (!getQueue().isEmpty() && !SnsCapaAlbumExport.Companion.isBlocked()) {
            // element() only peeks; the head stays queued until its own dismiss triggers advance.
            DialogQueueInfo element = getQueue().element();
            this.current = element;
            if (element != null) {
                element.getShowAction().invoke();
                return;
            }
            return;
        }
        this.current = null;
    }

    public final void enqueue(DialogQueueInfo dialogQueueInfo, boolean showNext) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialogQueueInfo, "dialogQueueInfo");
        Object obj = dialogQueueInfo.getTarget();
        if (obj instanceof Dialog) {
            Dialog dialog = (Dialog) obj;
            dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(dialog, dialogQueueInfo, this, dialogInterface));
        } else if (obj instanceof PopupWindow) {
            PopupWindow popupWindow = (PopupWindow) obj;
            popupWindow.setOnDismissListener(() -> onPopupDismissed(popupWindow, dialogQueueInfo, this));
        } else if (obj instanceof BaseDialogFragment3) {
            ((BaseDialogFragment3) obj).setDismissListener(new BaseDialogDismissCallback((BaseDialogFragment3) obj, dialogQueueInfo, this, 4));
        }
        // Without showNext, or with an empty queue, the entry simply goes to the tail.
        if (!showNext || getQueue().isEmpty()) {
            getQueue().add(dialogQueueInfo);
        } else {
            // put the new entry right behind the current head
            ConcurrentLinkedQueue<DialogQueueInfo> convertToQueue = new ConcurrentLinkedQueue<>(getQueue());
            // The queue is rebuilt from a snapshot as head, new entry, then the rest: [A, B, C]
            // plus D becomes [A, D, B, C], so the dialog on screen keeps the head.
            DialogQueueInfo element = convertToQueue.element();
            if (element != null) {
                convertToQueue.remove(element);
                getQueue().clear();
                getQueue().add(element);
                getQueue().add(dialogQueueInfo);
                getQueue().addAll(convertToQueue);
            } else {
                getQueue().add(dialogQueueInfo);
            }
        }
        // Only a queue of one shows immediately; otherwise the entry waits until dismissals
        // advance to it.
        if (isSingle()) {
            showNext();
        }
    }

    public final void dismissAll() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Clearing first matters: for Dialog and PopupWindow targets, the listener set in enqueue
        // still runs advance, which then finds an empty queue and shows nothing.
        getQueue().clear();
        DialogQueueInfo info = this.current;
        if (info != null) {
            Object target = info.getTarget();
            if (target != null) {
                if (target instanceof Dialog) {
                    ((Dialog) target).dismiss();
                } else if (target instanceof PopupWindow) {
                    ((PopupWindow) target).dismiss();
                } else if (target instanceof BaseDialogFragment3) {
                    ((BaseDialogFragment3) target).dismiss();
                }
            }
        }
        this.current = null;
    }

    /**
     * Companion holder; create returns a new manager with its own queue.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final DialogQueueManager create() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new DialogQueueManager();
        }

        private Factory() {
        }
    }
}
