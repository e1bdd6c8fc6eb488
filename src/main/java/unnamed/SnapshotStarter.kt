package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object SnapshotStarter {
    private val started = AtomicBoolean(false)
    private val applyPending = AtomicBoolean(false)

    fun ensureStarted() {
        // compareAndSet makes the setup run once, even if several threads call this at the same
        // time.
        if (started.compareAndSet(false, true)) {
            val channel = Channel<Unit>(capacity = 1)
            createScope(AppDispatchers.main()).launch {
                channel.consumeEach {
                    // The flag is reset before notifying, so applies made during the notification
                    // schedule another pass.
                    applyPending.set(false)
                    SnapshotHub.sendApplyNotifications()
                }
            }
            SnapshotHub.addApplyObserver { _ ->
                if (applyPending.compareAndSet(false, true))
                    channel.trySend(Unit)
            }
        }
    }
}
