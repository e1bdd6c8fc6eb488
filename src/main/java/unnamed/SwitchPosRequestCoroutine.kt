/*
 * Builds an order request that moves the controller's type from one position to another and runs
 * it through CoroutineRunner, discarding the result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SwitchPosRequestCoroutine(
    private val controller: FixPopoverController,
    private val fromPosition: Int,
    private val toPosition: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val req =
            RequestParams.INSTANCE.orderRequest(controller.type, fromPosition, toPosition)
        CoroutineRunner.runTask { RoomPostCoroutine.post(true, req) }
    }
}
