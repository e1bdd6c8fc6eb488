/*
 * Coroutine body that ActivityTracker.launchInit launches to begin loading the account through
 * SessionManager. It has no suspension point, so invokeSuspend runs to completion on its first
 * call. onLoadResult and onFetchResult, reached through the public dispatch methods, handle the
 * results. A successful load sends device info, and a failed one fetches the current account. A
 * fetch that returns at least one account stores the first one and then sends device info.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "subarea.filepath.axis.repositry.ForumModelManager$init$1", f = "ForumModelManager.kt", l = {}, m = "invokeSuspend")
public final class ForumInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ForumInitCoroutine(Continuation<? super ForumInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    public static void dispatchFetchResult(boolean z, List list, Object obj) {
        onFetchResult(z, list, obj);
    }

    public static void dispatchLoadResult(boolean z, List list, Object obj) {
        onLoadResult(z, list, obj);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A new instance for each start keeps each launch's continuation state separate.
        return (Continuation<Unit>) (Continuation) new ForumInitCoroutine((Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((ForumInitCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any account loading starts.
        ResultKt.throwOnFailure(obj);
        SessionManager.loadAccount(new EventReporter(23));
        return Unit.INSTANCE;
    }

    private static final void onLoadResult(boolean z, List list, Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (z) {
            SessionManager.sendDeviceInfo();
        } else {
            SessionManager.fetchCurrentAccount(new EventReporter(24), true, null, null);
        }
    }

    private static final void onFetchResult(boolean z, List list, Object request) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Requires success and a non-empty list. Only element 0 is used, and a null first element
        // leaves the current account unchanged and sends nothing.
        if (z && list != null && !list.isEmpty() && list != null) {
            Account2 account = (Account2) list.get(0);
            if (account != null) {
                SessionManager.setCurrentAccount(account);
                SessionManager.sendDeviceInfo();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
