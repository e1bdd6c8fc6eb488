/*
 * Runs a coroutine body that sets up crash reporting for a newly bound user id, unless the flag
 * given at construction is true. The service's binder launches it from bindNewUid after storing
 * the new uid, so getUid inside invokeSuspend reads the value that was just set. create copies the
 * flag and the service into a fresh instance. Both invoke overloads build that instance and run
 * invokeSuspend at once with Unit.
 */
package subarea.filepath.frames.launguage.evidence;

import android.os.Build;

import com.tencent.bugly.crashreport.CrashReport;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AppConfig;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "subarea.filepath.frames.launguage.evidence.DynamicPluginRegisterService$mBinder$1$bindNewUid$1", f = "DynamicPluginRegisterService.kt", l = {}, m = "invokeSuspend")
public final class BindNewUidCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the isDeveloper argument of bindNewUid; when it is true, invokeSuspend only returns
    // Unit.
    public final  boolean flag;
    // Supplies the application context and the uid reported as the crash user id; the uid is read
    // when the body runs, not when this object is built.
    public final  DynamicPluginRegisterService service;

    public BindNewUidCoroutine(boolean flag, DynamicPluginRegisterService dynamicPluginRegisterService, Continuation<? super BindNewUidCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.flag = flag;
        this.service = dynamicPluginRegisterService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Builds a separate instance with the same flag and service for each start; the incoming
        // scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new BindNewUidCoroutine(this.flag, this.service, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((BindNewUidCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result; the body has no suspension
        // points, so it runs straight through.
        ResultKt.throwOnFailure(obj);
        // Crash reporting is set up for the new uid only when the flag is off
        if (!this.flag) {
            DynamicPluginRegisterService dynamicPluginRegisterService = this.service;
            // The final false is passed to the library as its debug switch.
            CrashReport.initCrashReport(dynamicPluginRegisterService.getApplicationContext(), AppConfig.crashReportAppId, false);
            CrashReport.setUserId(String.valueOf(dynamicPluginRegisterService.getUid()));
            CrashReport.setDeviceModel(SnsCapaAlbumExport.Companion.getAppContext(), Build.MODEL);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The coroutine builder calls this untyped Function2 entry point, which casts both
        // arguments and forwards to the typed invoke.
        return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
    }
}
