package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DynamicKeyUpdateCoroutine(
    private val controller: FixPopoverController,
    private val value: Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Shows the text locally, then broadcasts the same string.
        controller.state.show(value.toString())
        EventDispatcher.getInstance().broadcastMessageText(value.toString())
    }
}
