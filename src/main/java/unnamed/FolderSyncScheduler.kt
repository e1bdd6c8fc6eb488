/*
 * Merges repeated send requests for one pending item into a single dispatch that carries a count.
 * mergeSendGift either sends right away or, in merge mode, adds to retryCount and makes sure a
 * heartbeat loop is running. On each tick, the loop flushes the count to the dialog and stops once
 * nothing has built up. Mutex-guarded blocks read and write the shared pendingItem, retryCount and
 * heartbeatJob. release cancels the whole scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FolderSyncScheduler {
    // Created lazily on first use
    val scope: CoroutineScope by lazy { createScope() }

    private val mutex = Mutex()

    var pendingItem: PendingGift? = null
    private var retryCount = 0
    private var heartbeatJob: Job? = null

    fun release() {
        stopHeartbeat()
        // After this, launches from mergeSendGift or openRoomGiftPopSendMergeData do not run their
        // bodies.
        scope.cancel()
        pendingItem = null
    }

    private fun flushPending() {
        pendingItem?.let { item ->
            if (retryCount > 0) {
                dispatchRequest(retryCount, item)
            }
        }
        // The count resets even when there is no pending item or no dialog, so those counts are
        // dropped.
        retryCount = 0
    }

    private fun dispatchRequest(count: Int, item: PendingGift) {
        // The item's gift is hidden before it is handed to the dialog.
        item.gift?.isHidden = true
        val dialog = SeatDialogController.obtain().dialog
        dialog?.resendPending(item, count)
    }

    // Flushes the accumulated count periodically (at least 100 ms apart) until nothing is left
    private fun startHeartbeatLoop(intervalMs: Long) {
        heartbeatJob?.cancel()
        // There is at most one loop: any previous job is cancelled before the new one is launched.
        heartbeatJob = scope.launch(Dispatchers.IO) {
            while (isActive) {
                delay(intervalMs.coerceAtLeast(100L))

                mutex.withLock {
                    if (retryCount > 0) {
                        flushPending()
                    } else {
                        // Calling this from inside the loop cancels the loop's own job, so it ends
                        // at the next delay.
                        stopHeartbeat()
                    }
                }
            }
        }
    }

    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
        retryCount = 0
    }

    fun mergeSendGift() {
        scope.launch {
            // This is a cheap check before locking. The item is checked again under the lock
            // because it may be cleared while waiting.
            if (pendingItem == null) return@launch

            mutex.withLock {
                val item = pendingItem ?: return@launch
                val config = ConfigStore.config

                // Without merge mode (1) the request is sent right away
                if (config == null || config.mode != 1) {
                    dispatchRequest(1, item)
                    return@launch
                }

                retryCount++
                val limit = if (config.maxRetries > 0) config.maxRetries else 5
                if (retryCount > limit) { retryCount = limit }

                // Later calls reuse the running loop, which flushes everything built up so far on
                // its next tick.
                if (heartbeatJob == null || !heartbeatJob!!.isActive) {
                    startHeartbeatLoop(config.heartbeatMs)
                }
            }
        }
    }

    fun openRoomGiftPopSendMergeData() {
        scope.launch {
            mutex.withLock {
                // The built-up count is flushed first, so closing does not lose requests that are
                // still queued.
                flushPending()
                stopHeartbeat()
                pendingItem = null
            }
        }
    }

    companion object {

        private fun createScope(): CoroutineScope {
            // SupervisorJob keeps one failed child from cancelling the scope and its other jobs.
            return CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }
    }
}
