/*
 * Sends Compose snapshot apply notifications on the Android main dispatcher after global snapshot
 * state writes. Only the first ensureStarted call sets this up.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object SnapshotStarter {
    private val started = AtomicBoolean(false)
    private val applyPending = AtomicBoolean(false)

    fun ensureStarted() {
        if (started.compareAndSet(false, true)) {
            val channel = Channel<Unit>(capacity = 1)
            CoroutineScope(AndroidUiDispatcher.Main).launch {
                channel.consumeEach {
                    applyPending.set(false)
                    Snapshot.sendApplyNotifications()
                }
            }
            Snapshot.registerGlobalWriteObserver { _ ->
                if (applyPending.compareAndSet(false, true))
                    channel.trySend(Unit)
            }
        }
    }
}
