package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.ResultKt
import kotlinx.coroutines.CoroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Suspend lambda over a CoroutineScope. label is 0 before the first run and 1 once the room
 * request has been handed to CoroutineRunner.runScoped.
 */
class StopTimingRequestContinuation(
    completion: Continuation2<Unit>?, val controller: FixPopoverController
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation2<Unit>, Any?> {

    var label: Int = 0
    var receiver: Any? = null

    /**
     * Each invocation gets a fresh instance. The scope argument is kept in receiver so
     * invokeSuspend can read it.
     */
    override fun create(value: Any?, completion: Continuation2<*>):
            StopTimingRequestContinuation {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val continuation = StopTimingRequestContinuation(completion as Continuation2<Unit>?, controller)
        continuation.receiver = value
        return continuation
    }

    operator override fun invoke(p1: CoroutineScope, p2: Continuation2<Unit>): Any? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return (create(p1, p2) as StopTimingRequestContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val suspended = CoroutineUtils3.getCoroutineSuspended()
        val state = label
        if (state != 0) {
            if (state == 1) {
                ResultKt.throwOnFailure(result)
            } else {
                // Any label other than 0 or 1 means the coroutine was resumed without being
                // started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            ResultKt.throwOnFailure(result)
            val scope: CoroutineScope = this.receiver as CoroutineScope
            val map: Map<String, Any?> = RequestParams.INSTANCE.roomRequest(controller.type)
            val sender = RequestSender
            val block = JoinRoomCoroutine(true, null, map)
            // Set before the call so that, after a suspension, the resume lands in the state 1
            // branch instead of sending the request again.
            this.label = 1
            if (CoroutineRunner.runScoped(block, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
