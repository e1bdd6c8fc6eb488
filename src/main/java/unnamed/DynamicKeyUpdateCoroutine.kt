package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DynamicKeyUpdateCoroutine(
    private val controller: FixPopoverController,
    private val value: Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The renewed key replaces the voice config's token, then the same string is broadcast.
        val old = controller.state
        controller.state = ShowToastHelper(old.appId, value.toString(), old.channel, old.profile, old.account)
        EventDispatcher.getInstance().broadcastMessageText(value.toString())
    }
}
