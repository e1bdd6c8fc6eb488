/*
 * Keeps one background Handler in static state and builds it on first use: handlerLazy runs
 * createHandler, which starts a HandlerThread and binds a Handler to its Looper. post and
 * postDelayed drop any queued copy of the same Runnable before queueing it, so posting again
 * replaces the earlier copy rather than adding a second, and remove and removeAll take callbacks
 * off the same queue.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BackgroundHandler {
    public static final Lazy handlerLazy;
    public static final BackgroundHandler INSTANCE = new BackgroundHandler();

    private BackgroundHandler() {
    }

    private final Handler getHandlerInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Handler) handlerLazy.getValue();
    }

    private static final Handler createHandler() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode("CBsRSykGERpxFwEXAxAL="));
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    public static Handler getHandler() {
        // Returns the shared handler, created on first use through handlerLazy.
        return (Handler) handlerLazy.getValue();
    }

    public final void removeAll() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null token matches every entry, so this clears all pending Runnables and Messages on
        // the shared handler, including those posted by other callers.
        getHandlerInstance().removeCallbacksAndMessages(null);
    }

    public final boolean post(Runnable runnable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Removing first means a Runnable posted twice in a row is queued once, at the second
        // post's turn.
        getHandlerInstance().removeCallbacks(runnable);
        return getHandlerInstance().post(runnable);
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // As in post, an earlier pending post of this runnable is dropped before the delayed one
        // is queued.
        getHandlerInstance().removeCallbacks(runnable);
        return getHandlerInstance().postDelayed(runnable, delayMillis);
    }

    public final void remove(Runnable runnable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        getHandlerInstance().removeCallbacks(runnable);
    }

    static {
        // LazyKt.lazy with only an initializer is synchronized, so concurrent first calls still
        // create one thread and one handler.
        handlerLazy = LazyKt.lazy(BackgroundHandler::createHandler);
    }
}
