/*
 * A coroutine body that registers one activity-result contract on the activity's result registry
 * under a fresh key, launches it with the stored input and removes the registration afterwards.
 * The launcher is kept in a shared ObjectRef, so both the result lambda and a
 * LifecycleUnregisterObserver can unregister it. Cleanup happens when the result arrives or when
 * the activity is destroyed, whichever comes first. MediaPickerHelper.launchPickerFlow starts it
 * with a GetContentErrorHandler. The coroutine machinery calls create and then invokeSuspend, and
 * the body runs to the end without suspending.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentActivity;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "subarea.filepath.axis.hodor.subcomment.SingleVideoControllerVideoSequencerDelegateUtils$albumStartContractForResult$2", f = "SingleVideoControllerVideoSequencerDelegateUtils.kt", l = {}, m = "invokeSuspend")
public final class ContractLauncherCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured launch arguments; create copies them into each new instance so the body always sees
    // the same request.
    public final FragmentActivity $activity;
    public final ActivityResultContract $contract;
    public final Object $input;
    public final ActivityResultCallback $callback;

    public ContractLauncherCoroutine(FragmentActivity activity, ActivityResultContract contract, Object input, ActivityResultCallback callback, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$contract = contract;
        this.$input = input;
        this.$callback = callback;
    }

    // Static entry point for the result lambda; it only forwards to cleanupAndCallback.
    public static void dispatchResult(ObjectRef objectRef, FragmentActivity activity, LifecycleUnregisterObserver lifecycleUnregisterObserver, ActivityResultCallback resultCallback, Object result) {
        cleanupAndCallback(objectRef, activity, lifecycleUnregisterObserver, resultCallback, result);
    }

    // Cleanup comes before delivery. Unregistering frees the registry key, and removing the
    // observer stops a later ON_DESTROY from acting on a finished launch. Only then does the
    // caller's callback get the result.
    private static final void cleanupAndCallback(ObjectRef objectRef, FragmentActivity activity, LifecycleUnregisterObserver lifecycleUnregisterObserver, ActivityResultCallback resultCallback, Object result) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityResultLauncher launcher = (ActivityResultLauncher) objectRef.element;
        // The element is null until register has returned, so the check covers a ref that was
        // never filled.
        if (launcher != null) {
            launcher.unregister();
        }
        activity.getLifecycle().removeObserver(lifecycleUnregisterObserver);
        resultCallback.onActivityResult(result);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new ContractLauncherCoroutine(this.$activity, this.$contract, this.$input, this.$callback, continuation);
    }

    // Typed entry point: it creates the bound instance and runs its body at once with Unit as the
    // resume value.
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((ContractLauncherCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The suspended marker is not used because nothing below suspends; the body always returns
        // Unit.
        CoroutineUtils3.getCoroutineSuspended();
        // Rethrows when the coroutine was resumed with a failure, so the registration steps run
        // only on success.
        ResultKt.throwOnFailure(obj);
        // Registry key: getAndIncrement on the counter shared with StartContractCoroutine gives
        // each launch its own number. Two requests in flight therefore never share a key.
        String strFormatSafe = StringDecoder.decodeFormat("DhETRxgGAxdxEQwUExQcBjhIAR0oHEsQHAkSUgIbD08PMFRfCFI==", Boxing.boxInt(MediaPickerHelper.getRequestCounter().getAndIncrement()));
        final FragmentActivity activity = this.$activity;
        ActivityResultRegistry activityResultRegistry = activity.getActivityResultRegistry();
        // Shared holder for the launcher, filled right after register; the observer and the result
        // lambda both read it.
        final ObjectRef objectRef = new ObjectRef();
        final LifecycleUnregisterObserver lifecycleUnregisterObserver = new LifecycleUnregisterObserver(objectRef, activity);
        // Added before registering, so the launcher is still unregistered if the activity is
        // destroyed while the contract is out.
        activity.getLifecycle().addObserver(lifecycleUnregisterObserver);
        final ActivityResultCallback resultCallback = this.$callback;
        // This register overload takes no LifecycleOwner, so the registry never drops the key by
        // itself. That is why both the result path and the ON_DESTROY observer unregister
        // explicitly.
        ActivityResultLauncher launcher = activityResultRegistry.register(strFormatSafe, this.$contract, result -> ContractLauncherCoroutine.dispatchResult(objectRef, activity, lifecycleUnregisterObserver, resultCallback, result));
        // Must be set before launch so a returning result can find the launcher to unregister.
        objectRef.element = launcher;
        launcher.launch(this.$input);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
