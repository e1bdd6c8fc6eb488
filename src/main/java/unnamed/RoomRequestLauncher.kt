/*
 * Hand-written suspend lambda that runs a RoomRequestWorker on Dispatchers.Default with the same
 * active flag and params, then returns that worker's result. label drives a two-state machine: 0
 * means not started and 1 means waiting for withContext to finish. A throw inside the try, whether
 * during the switch or from the worker's resumed result, is logged and turned into Result.Error
 * with code -1 and the no-network string.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.BuildersKt
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.ResultKt
import kotlinx.coroutines.CoroutineScope
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.Dispatchers

class RoomRequestLauncher(
    val active: Boolean,
    completion: Continuation<Any?>?,
    val params: Map<String, Any?>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Resume point of the state machine; only 0 and 1 are valid, and any other value throws
     * IllegalStateException.
     */
    var label: Int = 0

    /**
     * Builds a fresh instance bound to the new completion, so each invoke starts at label 0 with
     * the captured active flag and params.
     */
    override fun create(value: Any?, completion: Continuation<*>): RoomRequestLauncher {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return RoomRequestLauncher(active, completion as Continuation<Any?>?, params)
    }

    operator override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // create ignores the scope, and execution starts at once with Unit as the resume value.
        return (create(p1, p2) as RoomRequestLauncher).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val suspended = CoroutineUtils3.getCoroutineSuspended()
        var aw: Any? = null
        val state = label
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // On first entry a failed result is thrown outside the try, so it reaches the caller
        // instead of becoming Result.Error.
        if (state == 0) {
            ResultKt.throwOnFailure(result)
        }
        try {
            // State 1 means result is the worker's return value, or a failure that is thrown here
            // and then caught below.
            if (state != 0) {
                ResultKt.throwOnFailure(result)
                aw = result

            } else {
                val dispatcher: CoroutineDispatcher = Dispatchers.Default
                val worker: Function2<CoroutineScope, Continuation<Any?>, Any?> = RoomRequestWorker(
                    active, null, params
                )
                // label is set before withContext, so a later resume enters the state 1 branch.
                label = 1
                aw = BuildersKt.withContext(dispatcher, worker, this)
                // The suspended marker means the worker has not finished; returning it hands the
                // final value to a later invokeSuspend call.
                if (aw == suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            val failure = Result.Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
            aw = failure
        }
        return aw
    }

}
